package com.dratavo.l2f.entity;

import com.google.gson.annotations.Expose;
import com.dratavo.common_uses.data.entity.Response;

/**
 * The form owner's ERSD options: the logo shown over the default one and the owner's name and
 * email that fill the {*OWNER*} and {*OWNER_EMAIL*} placeholders.
 */
public class ErsdOptionsResponse extends Response<ErsdOptionsResponse.ErsdOptions> {

    public class ErsdOptions {
        /**
         * The logo's URL; read through toString(), so any JSON value is accepted.
         */
        @Expose
        public Object customLogo;
        @Expose
        public String ownerName;
        @Expose
        public String ownerEmail;
    }
}
