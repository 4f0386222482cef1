/*
 * Response to a resolve request: a result flag, a message and, in data, an L2FInfo with the
 * resolved item's files, flags and collection settings.
 */
package com.dratavo.l2f.entity;

import com.google.gson.annotations.Expose;

public class ResponseResolve {

    @Expose
    public boolean result;
    @Expose
    public String message;
    @Expose
    public L2FInfo data;

    public static class L2FInfo {
        /**
         * Field names match the JSON keys exactly as written, mostly snake_case with isPaid as the
         * exception, so renaming a field breaks its mapping.
         */
        @Expose
        public String project_id;
        @Expose
        public String id;
        @Expose
        public String logo;
        @Expose
        public String filename;
        @Expose
        public String preview;
        @Expose
        public String message;
        @Expose
        public boolean allow_download;
        @Expose
        public boolean isPaid;
        @Expose
        public boolean collect_emails;
        @Expose
        public boolean collect_names;
        @Expose
        public boolean welcome_agreement;
        @Expose
        public String welcome_agreement_text;
        @Expose
        public String welcome_message;
        @Expose
        public boolean password_protected;
        @Expose
        public boolean required_fields;
        @Expose
        public boolean enable_ersd;
        /**
         * Gson builds L2FInfo through its no-argument constructor, so this initializer runs and a
         * reply without signature_stamp keeps 1. Gson skips static fields, so the constant itself
         * is never serialized.
         */
        @Expose
        public int signature_stamp = SIGNATURE_STAMP_ON;
        @Expose
        public String video_url;

        private static final int SIGNATURE_STAMP_ON = 1;
    }

}
