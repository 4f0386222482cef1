/*
 * Checks how the OkHttpClient built by MainOkHttpClient reshapes replies. Each test enqueues
 * canned JSON on a MockWebServer and calls the client synchronously. A body with result false must
 * be thrown as a NetworkError carrying the body's message. An array reply is unwrapped to the data
 * of its first element. A 400 reply whose body is an array takes its code and message from that
 * first element. The server is shut down after each test.
 */
package com.dratavo.l2f.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dratavo.common_uses.exception.NetworkError;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainOkHttpClientTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * HttpLoggingInterceptor starts at level NONE, so it logs nothing here.
     */
    private final OkHttpClient client = new MainOkHttpClient(new HttpLoggingInterceptor()).getOkHttpClient();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aReplyWhoseBodySaysResultFalseFailsWithTheServerMessage() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"result\":false,\"message\":\"This form is closed\"}"));
        try {
            client.newCall(new Request.Builder().url(server.url("/resolve")).build()).execute();
            // Reached only if execute returns normally, which means the client let the
            // result-false reply through.
            fail("a reply with result false must fail");
        } catch (NetworkError e) {
            assertEquals("This form is closed", e.getMessage());
        }
    }

    @Test
    public void aReplyInAnArrayIsReturnedAsTheDataOfItsFirstElementOrAsItIsAsIsAnEmptyReply() throws Exception {
        // Trace of the expectation: the first reply is longer than 2 characters, so the test
        // expects the body "{\"id\":5}". "[]" has length 2 and "" has length 0, so both are
        // expected to come back unchanged. MockWebServer serves the replies in the order they were
        // enqueued.
        for (String reply : new String[] {"[{\"result\":true,\"data\":{\"id\":5}}]", "[]", ""}) {
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(reply));
            // try-with-resources closes each response, which releases its connection before the
            // next loop pass.
            try (Response response = client.newCall(new Request.Builder().url(server.url("/docs")).build()).execute()) {
                assertEquals(reply.length() > 2 ? "{\"id\":5}" : reply, response.body().string());
            }
        }
    }

    @Test
    public void aBadRequestTakesTheCodeAndMessageOfItsBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                .setBody("[{\"code\":404,\"message\":\"No form with this id\"}]"));
        try (Response response = client.newCall(new Request.Builder().url(server.url("/resolve")).build()).execute()) {
            // The status expected is 404, taken from the body, although the server sent 400.
            assertEquals(404, response.code());
            assertEquals("No form with this id", response.message());
            // The array wrapper is expected to be stripped, leaving only its first element as the
            // body.
            assertEquals("{\"code\":404,\"message\":\"No form with this id\"}", response.body().string());
        }
    }
}
