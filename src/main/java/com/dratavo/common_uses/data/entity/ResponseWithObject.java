package com.dratavo.common_uses.data.entity;

import com.google.gson.annotations.Expose;

/**
 * Reply with a result flag and an untyped payload: Gson makes a JSON object a LinkedTreeMap.
 */
public class ResponseWithObject {
    @Expose
    public boolean result;
    @Expose
    public Object data;
}
