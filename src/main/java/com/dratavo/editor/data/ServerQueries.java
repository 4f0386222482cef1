package com.dratavo.editor.data;

import com.dratavo.common_uses.Constants;

/**
 * Full URLs of server requests made outside Retrofit.
 */
public class ServerQueries {

    /**
     * Where a file the form requests is uploaded (multipart) for the project.
     */
    public static String getl2fSaveAttachmentQuery(String projectId) {
        return Constants.BASE_URL_SCHEME + "://" + Constants.BASE_URL + "/api_v3/linktofill/saveAttachment/" + projectId;
    }
}
