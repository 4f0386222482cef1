package com.dratavo.utils;

import com.dratavo.protocol.Properties;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * What identifies a downloaded copy of a project's PDF.
 */
public class PDFFileMetaData {
    private final String userId;
    private final String projectId;
    private final String systemId;
    private final String pdfUrl;
    private final String pdfVersion;
    private final Properties.Page[] pages;

    public PDFFileMetaData(String userId, String projectId, String systemId, String pdfUrl, String pdfVersion,
                           Properties.Page[] pages) {
        this.userId = userId;
        this.projectId = projectId;
        this.systemId = systemId;
        this.pdfUrl = pdfUrl;
        this.pdfVersion = pdfVersion;
        this.pages = pages;
    }

    /**
     * The cache file's name: the project id and a hash of all the fields, so the same data give
     * the same name and a new version or page layout a new one.
     */
    public String generateFileName() {
        String key = userId + "|" + projectId + "|" + systemId + "|" + pdfUrl + "|" + pdfVersion + "|"
                + Arrays.toString(pages);
        return projectId + "_" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".pdf";
    }
}
