package com.dratavo.common_uses.data.entity;

/**
 * The status part of an array-wrapped reply ([{"result":..., "data":...}]). The interceptor only
 * parses it; the payload it keeps is "data".
 */
public class ResponseStatus {
}
