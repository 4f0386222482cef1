/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.service;

import com.dratavo.protocol.Properties;

/**
 * Stand-in for the editor engine's session answer: where the project's PDF is, its version and
 * how its pages are laid out (Properties.pdf and Properties.pages of the server's editor
 * operation).
 */
public class WSResponse {
    private final String pdfUrl;
    private final String pdfVersion;
    private final Properties.Page[] pages;

    public WSResponse(String pdfUrl, String pdfVersion, Properties.Page[] pages) {
        this.pdfUrl = pdfUrl;
        this.pdfVersion = pdfVersion;
        this.pages = pages;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPdfVersion() {
        return pdfVersion;
    }

    public Properties.Page[] getPages() {
        return pages;
    }
}
