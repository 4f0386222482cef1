/*
 * Holds a WebSocket configuration parsed from JSON with Gson through parseWSSetting: a result
 * flag, then host, port and nested session properties with request headers. Field names must match
 * the JSON keys exactly, including the upper-case header keys. Keys missing from the JSON leave
 * their fields null or false.
 */
package com.dratavo.network;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

/**
 * Разобрать websocket config
 */

public class WSSettings {

    @Expose
    public boolean result;

    @Expose
    public Data data;

    @Override
    public String toString() {
        // A plain new Gson() ignores @Expose, so all non-null fields are written out as JSON.
        return new Gson().toJson(this);
    }

    public class Data {
        @Expose
        public String host;

        @Expose
        public String port;

        @Expose
        public Properties properties;
    }

    public class Properties {
        @Expose
        public String projectId;

        @Expose
        public String sessionHash;

        @Expose
        public String clientVersion;

        @Expose
        public String clientType;

        @Expose
        public String viewerId;

        @Expose
        public String launch;

        /**
         * Declared as Object, so Gson fills it with generic maps, lists or primitives depending on
         * the JSON shape.
         */
        @Expose
        public Object urlParams;

        @Expose
        public Headers headers;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public class Headers {
        @Expose
        public String IP;

        @Expose
        public String COUNTRY;

        @Expose
        public String COUNTRY_CODE;

        @Expose
        public String REGION;

        @Expose
        public String CITY;

        @Expose
        public String LONGITUDE;

        @Expose
        public String LATITUDE;
    }

    public static WSSettings parseWSSetting(String json) {
        // Malformed JSON makes Gson throw JsonSyntaxException, and null or empty input returns
        // null, so callers must handle both.
        return new Gson().fromJson(json, WSSettings.class);
    }
}
