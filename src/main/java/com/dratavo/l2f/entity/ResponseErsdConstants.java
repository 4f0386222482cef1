/*
 * Describes a Response whose type argument is ErsdConstants, a flat set of string fields named
 * after ERSD text keys. Parsing a reply therefore yields those texts as plain fields. No logic
 * lives here; callers read each value from the field with the matching name.
 */
package com.dratavo.l2f.entity;

import com.google.gson.annotations.Expose;
import com.dratavo.common_uses.data.entity.Response;

public class ResponseErsdConstants extends Response<ResponseErsdConstants.ErsdConstants> {

    /**
     * This is an inner, non-static class, so code outside needs an enclosing ResponseErsdConstants
     * instance to construct one with new.
     */
    public class ErsdConstants {
        @Expose
        public String ERSD_TITLE;
        @Expose
        public String ERSD_SUBTITLE;
        @Expose
        public String ERSD_ERSD;
        @Expose
        public String ERSD_ACKNOWLEDGING;
        @Expose
        public String ERSD_I_CAN_ACCESS;
        @Expose
        public String ERSD_VALID_AND_CURRENT;
        @Expose
        public String ERSD_PLEASE_FILL;
        @Expose
        public String ERSD_ALLOW_COOKIE;
        @Expose
        public String ERSD_GETTING_PAPER;
        @Expose
        public String ERSD_RESOLUTION;
        @Expose
        public String ERSD_MIN_RESOLUTION;
        @Expose
        public String ERSD_ACROBAT;
        @Expose
        public String ERSD_YOUR_CURRENT;
        @Expose
        public String ERSD_BROWSERS;
        @Expose
        public String ERSD_THESE_MIN;
        @Expose
        public String ERSD_ENABLED_SECURITY;
        @Expose
        public String ERSD_WE_WILL;
        @Expose
        public String ERSD_TO_CONFIRM;
        @Expose
        public String ERSD_I_CAN_PRINT;
        @Expose
        public String ERSD_PDF_READER;
        @Expose
        public String ERSD_IMMEDIATELY;
        @Expose
        public String ERSD_FOR_TIME;
        @Expose
        public String ERSD_UNTIL_OR_UNLESS;
        @Expose
        public String ERSD_IF_YOU_DECIDE;
        @Expose
        public String ERSD_ALL_NOTICES;
        @Expose
        public String ERSD_IF_YOU_ELECT;
        @Expose
        public String ERSD_RECORD_AND;
        @Expose
        public String ERSD_COPY_OF;
        @Expose
        public String ERSD_REQUIRED;
        @Expose
        public String ERSD_WITHDRAWING;
        @Expose
        public String ERSD_CONSEQUENCES;
        @Expose
        public String ERSD_OPERATING_SYSTEMS;
        @Expose
        public String ERSD_WINDOWS;
        @Expose
        public String ERSD_FINAL_RELEASE;
        @Expose
        public String ERSD_START_BUTTON;
        @Expose
        public String ERSD_MODAL_INPUT_EMAIL_PLACEHOLDER;
        @Expose
        public String ERSD_MODAL_TITLE;
        @Expose
        public String ERSD_MODAL_DESCRIPTION;
        @Expose
        public String ERSD_MODAL_SEND_COPY;
        /**
         * Gson ignores any key in the reply that has no matching field here, rather than raising
         * an error.
         */
        @Expose
        public String ERSD_LINK_FOR_MODAL;
    }
}
