package com.dratavo.l2f.entity;

import com.dratavo.common_uses.data.entity.Response;
import com.google.gson.annotations.Expose;

/**
 * The form owner's ERSD options. customLogo is untyped: the reply may carry a URL or no logo.
 */
public class ErsdOptionsResponse extends Response<ErsdOptionsResponse.ErsdOptions> {

    public static class ErsdOptions {
        @Expose
        public Object customLogo;
        @Expose
        public String ownerName;
        @Expose
        public String ownerEmail;
    }
}
