package com.dratavo.common_uses;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a multipart/form-data POST over HttpURLConnection (HttpsURLConnection for https URLs). The
 * body is streamed in chunks as the parts are added; finish() ends it and returns the reply body.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    private static final int BUFFER_SIZE = 4096;

    private final String boundary;
    private final String charset;
    private final HttpURLConnection connection;
    private final OutputStream outputStream;
    private ProgressListener progressListener;

    /**
     * The headers updater runs before the connection opens, so it can still set request headers.
     */
    public MultipartUtility(String requestURL, String charset, RequestHeadersUpdater headersUpdater)
            throws IOException {
        this.charset = charset;
        boundary = "===" + System.currentTimeMillis() + "===";
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setChunkedStreamingMode(BUFFER_SIZE);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (headersUpdater != null) {
            headersUpdater.updateHeaders(connection);
        }
        outputStream = connection.getOutputStream();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED
                + "Content-Type: text/plain; charset=" + charset + LINE_FEED
                + LINE_FEED
                + value + LINE_FEED);
    }

    /**
     * Streams the file, reporting the percentage sent after each chunk. Stops with an IOException
     * when the given task is cancelled.
     */
    public void addFilePart(String fieldName, File uploadFile, AsyncTask task) throws IOException {
        String fileName = uploadFile.getName();
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\""
                + LINE_FEED
                + "Content-Type: " + (contentType != null ? contentType : "application/octet-stream") + LINE_FEED
                + "Content-Transfer-Encoding: binary" + LINE_FEED
                + LINE_FEED);

        long total = uploadFile.length();
        long sent = 0;
        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                if (task != null && task.isCancelled()) {
                    connection.disconnect();
                    throw new IOException("Upload cancelled");
                }
                outputStream.write(buffer, 0, read);
                sent += read;
                if (progressListener != null) {
                    progressListener.onProgress((int) (sent * 100 / total));
                }
            }
        }
        write(LINE_FEED);
    }

    /**
     * Ends the body and returns the reply; a status other than 2xx throws an IOException.
     */
    public String finish() throws IOException {
        write("--" + boundary + "--" + LINE_FEED);
        outputStream.close();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("Server returned status " + status);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream inputStream = connection.getInputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    reply.write(buffer, 0, read);
                }
            }
            return reply.toString(charset);
        } finally {
            connection.disconnect();
        }
    }

    private void write(String text) throws IOException {
        outputStream.write(text.getBytes(charset));
    }

    public interface RequestHeadersUpdater {
        void updateHeaders(HttpURLConnection connection);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
