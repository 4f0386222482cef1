package com.dratavo.common_uses;

/**
 * Backend endpoints in use. ServiceSettingsDialog overwrites BASE_URL and WS_URL with the values
 * stored in the "server_url" preferences and then calls reInit.
 */
public class Constants {

    /** Scheme without "://"; callers add the separator. */
    public static final String BASE_URL_SCHEME = "https";

    /** API host without a scheme, as ServiceSettingsDialog stores it under "api_url". */
    public static String BASE_URL = "www.app-host.example";

    public static String WS_URL = "wss://ws.app-host.example/";

    public static final int GOOGLE_PLUS_SERVER_CLIENT_ID_RES_ID = R.string.common_google_server_client_id;

    /**
     * Called after the endpoints or the debug-endpoint flag change. Nothing in this app is derived
     * from the endpoints, so there is nothing to rebuild: readers use the fields above directly.
     */
    public static void reInit(boolean isDebugEndpoint) {
    }
}
