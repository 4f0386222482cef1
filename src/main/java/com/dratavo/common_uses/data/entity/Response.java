package com.dratavo.common_uses.data.entity;

import com.google.gson.annotations.Expose;

/**
 * Reply envelope whose payload is under "data".
 */
public class Response<T> {
    @Expose
    private T data;

    public T getData() {
        return data;
    }
}
