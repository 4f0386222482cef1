/*
 * Backend stand-in (stubs/server): the editor's WebSocket session, over TLS (wss://127.0.0.1:<port>/, any
 * path; host and port come from ws/connection/config). Every frame is one JSON text frame shaped as
 * com.dratavo.protocol.Message: {"operations":[{"properties":{...}}]} or {"error":{"errorCode","message"}}.
 *
 * 1. Client -> server, first frame: the protocol Auth3 as Gson writes it, {"properties":{"projectId",
 *    "viewerId","sessionHash",...}}, bare or wrapped as {"auth":{"properties":{...}}}. projectId = the
 *    editor project from linktofill/auth, viewerId = its user's id, sessionHash = the sessionHash that
 *    ws/connection/config returned for the project (the user's token is accepted too).
 *    Refused: {"error":{"errorCode":403,"message":..}}, then the socket closes.
 *    Accepted: server -> client {"operations":[{"properties":{"group":"editor","type":"list",
 *    "subType":"fields","name":<form name>,"content":[{"name","required","value"},...],
 *    "pdf":{"status":"ready","url":<absolute PDF URL for ApiHelper.downloadPDF>,"version":"1"},
 *    "pages":[{"source":0,"rotation":0,"visible":true}]}}]}
 * 2. Client -> server, a field value: {"operations":[{"properties":{"group":"editor","type":"update",
 *    "name":<field name>,"content":<value text>}}]}. The server stores it and echoes the operation with
 *    "status":{"code":"saved"}; an unknown field gets {"error":{"errorCode":404,...}}.
 * 3. Client -> server, Done: {"operations":[{"properties":{"group":"tools","type":"update","subType":"done"}}]}.
 *    With every required field filled the project is marked finished and the operation comes back with
 *    "status":{"code":"finished"}; otherwise {"error":{"errorCode":400,"message":"Required fields are empty: .."}}.
 */
package com.dratavo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

class EditorSocket extends WebSocketServer {
    private final BackendServer backend;
    private final CountDownLatch started = new CountDownLatch(1);

    EditorSocket(BackendServer backend, SSLContext ssl) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.backend = backend;
        setReuseAddr(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (backend) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            BackendServer.Project p = conn.getAttachment();
            if (p == null) {
                authenticate(conn, message.has("auth") ? message.getAsJsonObject("auth") : message);
                return;
            }
            if (!message.has("operations")) return;
            for (JsonElement op : message.getAsJsonArray("operations")) {
                JsonObject props = op.getAsJsonObject().getAsJsonObject("properties");
                String group = str(props, "group"), type = str(props, "type"), name = str(props, "name");
                if ("tools".equals(group) && "update".equals(type) && "done".equals(str(props, "subType"))) {
                    List<String> empty = new ArrayList<>();
                    for (JsonElement f : p.form.getAsJsonArray("fields")) {
                        JsonObject field = f.getAsJsonObject();
                        String fieldName = field.get("name").getAsString();
                        if (field.has("required") && field.get("required").getAsBoolean() && p.values.get(fieldName).isEmpty()) {
                            empty.add(fieldName);
                        }
                    }
                    if (!empty.isEmpty()) {
                        error(conn, 400, "Required fields are empty: " + String.join(", ", empty));
                        continue;
                    }
                    p.finished = true;
                    System.out.println("[editor] project " + p.id + " finished: " + p.values);
                    reply(conn, op.getAsJsonObject(), "finished");
                } else if ("editor".equals(group) && "update".equals(type) && name != null) {
                    if (!p.values.containsKey(name)) {
                        error(conn, 404, "Unknown field: " + name);
                        continue;
                    }
                    p.values.put(name, props.has("content") && !props.get("content").isJsonNull()
                            ? props.get("content").getAsString() : "");
                    reply(conn, op.getAsJsonObject(), "saved");
                }
            }
        }
    }

    private void authenticate(WebSocket conn, JsonObject auth) {
        JsonObject props = auth.has("properties") ? auth.getAsJsonObject("properties") : new JsonObject();
        BackendServer.Project p = backend.projects.get(str(props, "projectId"));
        String hash = str(props, "sessionHash");
        if (p == null || !p.userId.equals(str(props, "viewerId"))
                || hash == null || !(hash.equals(p.sessionHash) || hash.equals(backend.users.get(p.userId)))) {
            error(conn, 403, "Not authorized for this project");
            conn.close();
            return;
        }
        conn.setAttachment(p);
        List<Object> fields = new ArrayList<>();
        for (JsonElement f : p.form.getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            String name = field.get("name").getAsString();
            fields.add(BackendServer.obj("name", name, "required", field.has("required") && field.get("required").getAsBoolean(),
                    "value", p.values.get(name)));
        }
        String pdfUrl = p.base + "/files/" + p.id + "/form.pdf";
        Map<String, Object> props2 = BackendServer.obj("group", "editor", "type", "list", "subType", "fields",
                "name", p.form.get("name").getAsString(), "content", fields,
                "pdf", BackendServer.obj("status", "ready", "url", pdfUrl, "version", "1"),
                "pages", Collections.singletonList(BackendServer.obj("source", 0, "rotation", 0, "visible", true)));
        conn.send(BackendServer.GSON.toJson(BackendServer.obj("operations",
                Collections.singletonList(BackendServer.obj("properties", props2)))));
    }

    private static void reply(WebSocket conn, JsonObject op, String status) {
        JsonObject status2 = new JsonObject();
        status2.addProperty("code", status);
        op.getAsJsonObject("properties").add("status", status2);
        conn.send(BackendServer.GSON.toJson(BackendServer.obj("operations", Collections.singletonList(op))));
    }

    private static void error(WebSocket conn, int code, String message) {
        conn.send(BackendServer.GSON.toJson(BackendServer.obj("error", BackendServer.obj("errorCode", code, "message", message))));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
