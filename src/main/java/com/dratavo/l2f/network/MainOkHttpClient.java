/*
 * Builds an OkHttp client with 20-second connect and read timeouts and two interceptors: the
 * logging interceptor passed in, then a response interceptor. The response interceptor throws
 * before sending anything when the device reports no network, then forwards the request. For a 200
 * reply, a JSON array body is replaced by the "data" field of its first element, and a JSON object
 * body with "result" false or a "code" other than 200 is closed and turned into a thrown
 * NetworkError. A 400 reply is rebuilt so its status and message come from the JSON error object
 * in its body. The interceptors are registered only on the client held in the field and returned
 * by getOkHttpClient.
 */
package com.dratavo.l2f.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.data.entity.ResponseStatus;
import com.dratavo.common_uses.exception.NetworkError;
import com.dratavo.common_uses.exception.NetworkNotAvailable;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainOkHttpClient extends OkHttpClient {

    /**
     * Used for both the connect and the read timeout.
     */
    private static int TIMEOUT_SEC = 20;
    private OkHttpClient okHttpClient;
    /**
     * Key of the server status code in 200 replies; processError reads the same key as a literal.
     */
    private static String CODE = "code";

    public MainOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS);
        clientBuilder.readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS);
        // The logging interceptor is added first, so it wraps the response interceptor: it logs
        // the reply after that reply has been rewritten, and exceptions thrown below pass through
        // it.
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        clientBuilder.addInterceptor(new ResponseInterceptor());

        okHttpClient = clientBuilder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    private static class ResponseInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Runs before proceed, so when offline no request goes out and the caller gets the
            // exception instead of a response.
            checkNetwork();
            boolean serverHandlerError = false;
            Response response = chain.proceed(chain.request());

            if (response.code() == 200) {
                // The body is only peeked, so it stays readable for the rewrite below and for
                // whoever consumes the response.
                String responseString = getResponseString(response);
                // No trimming is done, so only a body whose very first character is '[' counts as
                // an array; this branch ignores the content type.
                if (responseString.startsWith("[")) {
                    response = getNewParsedResponse(response, responseString);
                } else if (!responseString.isEmpty() && response.body() != null && response.body().contentType() != null && "application/json".equals(response.body().contentType().type() + "/" + response.body().contentType().subtype())) {
                    // Only non-empty object replies get these checks, whatever charset the JSON
                    // type names.
                    JsonObject json = new JsonParser().parse(responseString).getAsJsonObject();
                    // For example {"result":false} marks a server-side error even when no code is
                    // present.
                    if (json.has("result") && !json.get("result").getAsBoolean()) {
                        serverHandlerError = true;
                    }
                    // A missing "code" counts as success.
                    int code = 200;
                    if (json.has(CODE)) {
                        code = json.get(CODE).getAsInt();
                    }
                    // For example {"result":true,"code":401} throws. The response is closed first
                    // because it is never returned, so nothing else would release it.
                    if (serverHandlerError || code != 200) {
                        response.close();
                        throw NetworkError.getNetworkError(json, FormFillerApplication.getAppContext());
                    }
                }
            }

            // Neither 200 branch changes the status, so only replies that arrived as 400 get here.
            if (response.code() == 400) {
                try {
                    response = processError(response);
                } catch (JsonParseException | IllegalStateException | IndexOutOfBoundsException e) {
                    // A body without a JSON error object leaves the 400 reply as it came.
                }
            }
            return response;
        }

        /**
         * Takes the first element of an array or the object itself, then copies its code (0 if
         * absent) and message ("" if absent) into the status line. For example
         * [{"code":1001,"message":"Bad form"}] yields status 1001, message "Bad form" and body
         * {"code":1001,"message":"Bad form"}. An empty array or a non-object body throws, and the
         * caller keeps the original reply.
         */
        private Response processError(Response response) throws IOException {
            String responseString = getResponseString(response);
            JsonElement jelement = new JsonParser().parse(responseString);

            JsonObject jsonObject;
            if (jelement.isJsonArray()) {
                jsonObject = jelement.getAsJsonArray().get(0).getAsJsonObject();
            } else {
                jsonObject = jelement.getAsJsonObject();
            }

            int code = 0;
            if (jsonObject.has("code")) {
                code = jsonObject.get("code").getAsInt();
            }
            String message = "";
            if (jsonObject.has("message")) {
                message = jsonObject.get("message").getAsString();
            }
            response = response.newBuilder()
                    .code(code)
                    .message(message)
                    .body(ResponseBody.create(response.body().contentType(), jsonObject.toString()))
                    .build();
            return response;
        }

        /**
         * Reads connectivity through the application context, since the interceptor has no context
         * of its own.
         */
        protected void checkNetwork() throws NetworkNotAvailable {
            Context context = FormFillerApplication.getAppContext();
            boolean hasNetwork = Utils.isNetworkAvailable(context);
            if (!hasNetwork) {
                String networkErrorMessage = context.getString(R.string.social_login_error);
                throw new NetworkNotAvailable(networkErrorMessage);
            }
        }

        /**
         * request(Long.MAX_VALUE) loads the whole body into the source's buffer; decoding a clone
         * leaves the original bytes unread. The text is always decoded as UTF-8, whatever charset
         * the reply declares.
         */
        public String getResponseString(Response response) throws IOException {
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Buffer bufferClone = buffer.clone();
            return bufferClone.readString(Charset.forName("UTF-8"));
        }

        // Replaces an array-wrapped response with the "data" field of its first element
        private Response getNewParsedResponse(Response oldResponse, String responseString) {
            JSONObject jsonObject;
            ResponseStatus status;
            ResponseBody responseBody;
            Response response = oldResponse;
            try {
                // For example [{"code":200,"data":{"id":5}}] becomes a body of {"id":5}. When the
                // text can't be parsed or has no "data" key, the JSONException is printed and the
                // original response is returned unchanged, its body still unread.
                jsonObject = (JSONObject) new JSONArray(responseString).get(0);
                status = new Gson().fromJson(jsonObject.toString(), ResponseStatus.class);
                String data = jsonObject.getString("data");
                responseBody = ResponseBody.create(oldResponse.body().contentType(), data);
                response = oldResponse.newBuilder().body(responseBody).build();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
    }
}
