/*
 * Pairs the options response with the placeholder-filled constants. ErsdPresenter builds it inside
 * its zip, and ErsdActivity.initErsdInfo receives both in one call. It has no setters, so its
 * contents do not change after construction.
 */
package com.dratavo.l2f.ersd;

import com.dratavo.l2f.entity.ErsdOptionsResponse;
import com.dratavo.l2f.entity.ResponseErsdConstants;

public class ErsdInfo {
    private ErsdOptionsResponse ersdOptionsResponse;
    private ResponseErsdConstants.ErsdConstants responseErsdConstants;

    public ErsdInfo(ErsdOptionsResponse ersdOptionsResponse, ResponseErsdConstants.ErsdConstants responseErsdConstants) {
        this.ersdOptionsResponse = ersdOptionsResponse;
        this.responseErsdConstants = responseErsdConstants;
    }

    public ErsdOptionsResponse getErsdOptionsResponse() {
        return ersdOptionsResponse;
    }

    public ResponseErsdConstants.ErsdConstants getResponseErsdConstants() {
        return responseErsdConstants;
    }
}
