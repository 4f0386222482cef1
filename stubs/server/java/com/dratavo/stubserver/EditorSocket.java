/*
 * Backend stand-in (stubs/server): the editor's WebSocket session, over TLS (wss://127.0.0.1:<port>/, any
 * path; host and port come from ws/connection/config). It speaks the protocol the editor's session
 * (stubs/android com.dratavo.editor.activity.AbsEditorViewModel) documents, one JSON text frame each,
 * shaped as com.dratavo.protocol.Message:
 *
 * 1. Client, first frame: the protocol Auth3, {"properties":{"projectId","viewerId","sessionHash",...}}.
 *    projectId = the editor project from linktofill/auth, viewerId = its user's id, sessionHash = the
 *    user's token (or the sessionHash that ws/connection/config returned for the project).
 *    Refused: {"error":{"errorCode":403,"message":..}}, then the socket closes.
 *    Accepted: {"auth":{"projectId","viewerId"},"operations":[the editor operation {"properties":{
 *    "group":"editor","mode":"edit","pdf":{"url":<absolute PDF URL for ApiHelper.downloadPDF>,"version":"1"},
 *    "pages":[{"source":0,"rotation":0,"visible":true}],"toolbar":[{"id":"text","label":"Text","visible":true}]}},
 *    then one per field {"id":{"clientId":"server","localId":n},"properties":{"group":"tools","type":"add",
 *    "name":..,"content":<stored value>,"validators":["required"]}} (validators only on a required field)]}.
 * 2. Client, a field's value: {"operations":[{"id":{..},"properties":{"group":"tools","type":"update",
 *    "name":<field name>,"content":<value>}}]}. The server stores it (unknown names are ignored); no answer.
 * 3. Client, Done: {"operations":[{"properties":{"group":"editor","type":"finalize"}}]}. The server marks
 *    the project finished with the values stored and closes the socket with code 1000.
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
                authenticate(conn, message);
                return;
            }
            if (!message.has("operations")) return;
            for (JsonElement op : message.getAsJsonArray("operations")) {
                JsonObject props = op.getAsJsonObject().getAsJsonObject("properties");
                String group = str(props, "group"), type = str(props, "type"), name = str(props, "name");
                if ("tools".equals(group) && "update".equals(type) && p.values.containsKey(name)) {
                    p.values.put(name, str(props, "content") == null ? "" : str(props, "content"));
                } else if ("editor".equals(group) && "finalize".equals(type)) {
                    p.finished = true;
                    System.out.println("[editor] project " + p.id + " finished: " + p.values);
                    conn.close(1000);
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
        List<Object> operations = new ArrayList<>();
        operations.add(BackendServer.obj("properties", BackendServer.obj("group", "editor", "mode", "edit",
                "pdf", BackendServer.obj("url", p.base + "/files/" + p.id + "/form.pdf", "version", "1"),
                "pages", Collections.singletonList(BackendServer.obj("source", 0, "rotation", 0, "visible", true)),
                "toolbar", Collections.singletonList(BackendServer.obj("id", "text", "label", "Text", "visible", true)))));
        for (JsonElement f : p.form.getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            String name = field.get("name").getAsString();
            Map<String, Object> tool = BackendServer.obj("group", "tools", "type", "add", "name", name, "content", p.values.get(name));
            if (field.has("required") && field.get("required").getAsBoolean()) tool.put("validators", Collections.singletonList("required"));
            operations.add(BackendServer.obj("id", BackendServer.obj("clientId", "server", "localId", operations.size()), "properties", tool));
        }
        conn.send(BackendServer.GSON.toJson(BackendServer.obj("auth", BackendServer.obj("projectId", p.id, "viewerId", p.userId),
                "operations", operations)));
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
