/*
 * Gson model of the auth-options reply: a message, a result flag and a data block holding options,
 * wsService and project. Each field carries Expose, so when Gson is built with
 * excludeFieldsWithoutExposeAnnotation every listed field is read; without that setting the
 * annotation has no effect.
 */
package com.dratavo.l2f.activity.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthOptionsResponse {

    public static final int ENABLED = 1;

    @Expose
    public String message;

    @Expose
    public boolean result;

    @Expose
    public Data data;

    public class Data {

        @Expose
        public Options options;

        @Expose
        public WsService wsService;

        @Expose
        public Project project;
    }

    /**
     * SerializedName maps the snake_case JSON keys; all switches here are ints except
     * brandingIsEnabled, which is a boolean, so an int key absent from the JSON stays 0.
     */
    public class Options {

        @Expose
        @SerializedName("custom_logo")
        public String customLogo;

        @Expose
        @SerializedName("auth_with_phone")
        public int authWithPhone;

        @Expose
        @SerializedName("auth_with_photo")
        public int authWithPhoto;

        @Expose
        @SerializedName("auth_with_social")
        public int authWithSocial;

        @Expose
        @SerializedName("branding_is_enabled")
        public boolean brandingIsEnabled;

        @Expose
        @SerializedName("email_required")
        public int emailRequired;

        @Expose
        @SerializedName("name_required")
        public int nameRequired;
    }

    public class WsService {
        @Expose
        public String uid;

        @Expose
        public String event;
    }

    public class Project {

        @Expose
        public boolean isProtected;

        @Expose
        public String pdfUrl;
    }
}
