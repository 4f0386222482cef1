/*
 * Backend stand-in (stubs/server): a small HTTPS server on 127.0.0.1 answering every call the app makes
 * (ApiServerInterface, the attachment upload, the PDF / preview / logo files, ws/connection/config), from
 * the forms in stubs/server/forms.json; EditorSocket runs the editor's WebSocket session. Every mail and
 * SMS it "sends" goes to the outbox: printed, returned by outbox()/lastMessageTo(), and served at /outbox.
 *
 * Paths (the app's "/api_v3" prefix is optional here); JSON replies are "application/json", errors are
 * {"result":false,"code":c,"message":m} with HTTP status c. Calls marked * need the headers userId/token
 * of a user made by users/createEmpty. {pid} = a form's projectId, {eid} = an editor project made by auth.
 *   POST users/createEmpty (header appKey)       -> {"result":true,"userId","token"}
 *   POST linktofill/mobileStatsInfo * device_id  -> {"result":true,"mobileStatsInfo":{"actions":[..]}}
 *   POST linktofill/mobileStats * device_id, action_id (1..8) -> the same, action added
 *   POST linktofill/resolveCode * {"code"} / resolveUrl * {"url": ".../fill/<link>"} -> {"result":true,
 *        "data":L2FInfo}; unknown 404; unpublished 400; paid isPaid:true; password-protected 403 unless the
 *        user opened a fill with mobileStatsInfo (a plain look-up, as settings' kiosk id check does)
 *   POST linktofill/validatePassword/{pid} * {"password"} -> {"result":true,..} or {"result":false,"message"}
 *   POST linktofill/getAuthOptions/{pid} *        -> {"result":true,"data":{"options","wsService":{"uid"},"project"}}
 *   POST authentication/sendVerifySms * phone, uid -> SMS with a 6-digit code to the outbox
 *   POST authentication/verifyPhone * authType, code, uid -> {"result":true,"data":{"phone"}} or result false
 *   POST linktofill/auth/{pid} * uid, authType, authName, authEmail, name, email, authPhoto
 *        -> {"result":true,"data":{"project_id":eid,"location"}}; result false when a required name, email
 *        or sign-in (authType empty or "0") is missing; 403 on a protected form not unlocked by its password
 *   GET  linktofill/getAttachments/{eid} *        -> {"result":true,"data":{"docs":[{"id","name"}]}}
 *   POST linktofill/saveAttachment/{eid} * multipart documentId, upload_file (15 MB) -> {"id":n}
 *        (the URL ServerQueries.getl2fSaveAttachmentQuery(eid) should give)
 *   POST linktofill/deleteAttachment/{eid} * id   -> {"code":200,"message"}
 *   POST projects/sendDocumentCopy/{eid} * email  -> {"code":200,"message"}; mail with the field values
 *   POST app/tryEmail * email                     -> {"code":200,"message"}; mail
 *   POST ersd/linkToFill/textConstants *          -> {"result":true,"data":{"ERSD_..":..}} (placeholders kept)
 *   GET  linktofill/getErsdOptions/{eid} *        -> {"result":true,"data":{"customLogo","ownerName","ownerEmail"}}
 *   POST linktofill/sendErsdEmail/{eid} * {"email"} -> {"result":true,"message","data":{"redirect_url"}}; mail
 *   GET  ws/connection/config * project_id=eid, viewerId=userId, ... -> WSSettings {"result":true,"data":
 *        {"host","port","properties":{"projectId","sessionHash",..}}}
 *   GET  files/{pid or eid}/form.pdf | preview.png | logo.png; GET /outbox; GET the pages of forms.json
 */
package com.dratavo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MAX_UPLOAD = 15 * 1024 * 1024;

    /** An editor project: the filler's copy of a form. */
    static class Project {
        String id, userId, sessionHash, base;
        JsonObject form;
        final Map<String, String> filler = new LinkedHashMap<>();
        final Map<String, String> values = new LinkedHashMap<>();
        final Map<Long, String> attachments = new LinkedHashMap<>();
        boolean finished;
    }

    /** A sign-in session handed out by getAuthOptions (its uid). */
    private static class Filler {
        JsonObject form;
        String userId, phone, code, verifiedPhone;
    }

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final File dir;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> users = new HashMap<>();
    final Map<String, Project> projects = new HashMap<>();
    private final Set<String> filling = new HashSet<>();
    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, List<Integer>> stats = new HashMap<>();
    private final Map<String, Filler> fillers = new HashMap<>();
    private final List<Map<String, String>> outbox = new ArrayList<>();
    private long nextId = 1;
    private HttpsServer http;
    private ExecutorService executor;
    private EditorSocket socket;

    /** dir: the folder holding forms.json, files/ and server.p12 (default: stubs/server). */
    public BackendServer(File dir) throws IOException {
        this.dir = dir;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "forms.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public BackendServer() throws IOException {
        this(new File(System.getProperty("stubserver.dir", "stubs/server")));
    }

    /** Starts HTTPS on 127.0.0.1:port (0 = a free port) and the editor's WebSocket; returns the HTTPS port. */
    public synchronized int start(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        socket = new EditorSocket(this, ssl);
        socket.startAndWait();
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return port();
    }

    public int port() { return http.getAddress().getPort(); }

    public int wsPort() { return socket.getPort(); }

    public synchronized void stop() throws InterruptedException {
        http.stop(0);
        executor.shutdownNow();
        socket.stop(1000);
    }

    /** Every mail and SMS sent so far: maps with kind ("mail"/"sms"), to, subject, body. */
    public synchronized List<Map<String, String>> outbox() { return new ArrayList<>(outbox); }

    /** Body of the newest mail or SMS to this address or phone, or null. */
    public synchronized String lastMessageTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).get("to").equals(to)) return outbox.get(i).get("body");
        }
        return null;
    }

    /** The field values stored for an editor project (name -> value), or null for an unknown project. */
    public synchronized Map<String, String> fieldValues(String projectId) {
        Project p = projects.get(projectId);
        return p == null ? null : new LinkedHashMap<>(p.values);
    }

    public synchronized boolean isFinished(String projectId) {
        Project p = projects.get(projectId);
        return p != null && p.finished;
    }

    /** Uploaded attachments of an editor project: id -> "documentId/file name (size bytes)". */
    public synchronized Map<Long, String> attachments(String projectId) {
        Project p = projects.get(projectId);
        return p == null ? null : new LinkedHashMap<>(p.attachments);
    }

    /** The stats actions a device reported, in order, repeats included. */
    public synchronized List<Integer> statsActions(String deviceId) {
        return new ArrayList<>(stats.getOrDefault(deviceId, new ArrayList<>()));
    }

    synchronized void send(String kind, String to, String subject, String body) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("kind", kind);
        item.put("to", to);
        item.put("subject", subject);
        item.put("body", body);
        outbox.add(item);
        System.out.println("[outbox] " + kind + " to " + to + ": " + subject + "\n" + body);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json";
        byte[] reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result;
            synchronized (this) {
                result = route(ex, body);
            }
            if (result instanceof byte[]) {
                reply = (byte[]) result;
                String path = ex.getRequestURI().getPath();
                type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png" : "text/html";
            } else {
                reply = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            reply = GSON.toJson(obj("result", false, "code", f.code, "message", f.getMessage()))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = GSON.toJson(obj("result", false, "code", 500, "message", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private Object route(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/api_v3/", "/");
        String base = "https://" + ex.getRequestHeaders().getFirst("Host");
        String method = ex.getRequestMethod();
        String[] seg = path.split("/");
        if (method.equals("GET") && data.getAsJsonObject("pages").has(path)) {
            return ("<html><body><p>" + data.getAsJsonObject("pages").get(path).getAsString() + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (method.equals("GET") && path.equals("/outbox")) return obj("outbox", outbox);
        if (method.equals("GET") && seg.length == 4 && seg[1].equals("files")) return file(seg[2], seg[3]);
        if (seg.length < 3) throw new Fail(404, "No such call");
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) q.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(params(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType.startsWith("multipart/form-data")) {
            q.putAll(multipart(body, contentType));
        }
        String arg = seg.length > 3 ? seg[3] : "";
        String call = method + " " + seg[1] + "/" + seg[2];
        if (call.equals("POST users/createEmpty")) {
            if (empty(ex.getRequestHeaders().getFirst("appKey"))) throw new Fail(401, "appKey is missing");
            String userId = String.valueOf(900000 + nextId++);
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            users.put(userId, token);
            return obj("result", true, "userId", userId, "token", token);
        }
        String user = ex.getRequestHeaders().getFirst("userId");
        if (user == null || !String.valueOf(ex.getRequestHeaders().getFirst("token")).equals(users.get(user))) {
            throw new Fail(401, "Unknown user or token");
        }
        switch (call) {
            case "POST linktofill/mobileStatsInfo":
            case "POST linktofill/mobileStats": {
                List<Integer> actions = stats.computeIfAbsent(need(q, "device_id"), k -> new ArrayList<>());
                if (call.endsWith("Stats")) {
                    int action = Integer.parseInt(need(q, "action_id"));
                    if (action < 1 || action > 8) throw new Fail(400, "Unknown action " + action);
                    actions.add(action);
                } else {
                    filling.add(user);
                }
                return obj("result", true, "mobileStatsInfo", obj("actions", actions));
            }
            case "POST linktofill/resolveCode":
            case "POST linktofill/resolveUrl": {
                JsonObject form = call.endsWith("Code") ? find("code", need(q, "code"))
                        : find("link", need(q, "url").replaceFirst("[?#].*", "").replaceFirst(".*/fill/", ""));
                if (form == null) throw new Fail(404, "Form not found");
                if (flag(form, "unpublished")) throw new Fail(400, "This form is not published");
                if (form.has("password") && !filling.contains(user)) throw new Fail(403, "This form is password protected");
                return obj("result", true, "data", info(form, base));
            }
            case "POST linktofill/validatePassword": {
                JsonObject form = form(arg, null);
                if (!form.has("password")) throw new Fail(400, "This form has no password");
                if (!form.get("password").getAsString().equals(q.get("password"))) {
                    return obj("result", false, "message", "Wrong password");
                }
                unlocked.add(user + "/" + arg);
                return obj("result", true, "data", obj("project_id", arg));
            }
            case "POST linktofill/getAuthOptions": {
                JsonObject form = form(arg, user);
                Filler filler = new Filler();
                filler.form = form;
                filler.userId = user;
                String uid = Long.toHexString(random.nextLong());
                fillers.put(uid, filler);
                Map<String, Object> options = obj("custom_logo", form.has("logo") ? base + "/files/" + arg + "/logo.png" : "",
                        "branding_is_enabled", form.has("welcome"));
                for (String o : new String[] {"auth_with_phone", "auth_with_photo", "auth_with_social", "email_required", "name_required"}) {
                    options.put(o, auth(form, o));
                }
                return obj("result", true, "data", obj("options", options, "wsService", obj("uid", uid, "event", "linktofill"),
                        "project", obj("isProtected", form.has("password"), "pdfUrl", base + "/files/" + arg + "/form.pdf")));
            }
            case "POST authentication/sendVerifySms": {
                Filler filler = filler(q, user);
                String phone = need(q, "phone");
                if (!phone.matches("\\+?[0-9 ()-]{6,20}")) return obj("result", false, "message", "Phone number is not valid");
                filler.phone = phone;
                filler.code = String.format("%06d", random.nextInt(1000000));
                send("sms", phone, "Verification code", "Your verification code is " + filler.code);
                return obj("result", true, "data", obj("phone", phone));
            }
            case "POST authentication/verifyPhone": {
                Filler filler = filler(q, user);
                if (filler.code == null || !filler.code.equals(q.get("code"))) return obj("result", false, "message", "Wrong code");
                filler.verifiedPhone = filler.phone;
                return obj("result", true, "data", obj("phone", filler.phone));
            }
            case "POST linktofill/auth": {
                JsonObject form = form(arg, user);
                Filler filler = filler(q, user);
                if (filler.form != form) throw new Fail(400, "The sign-in session belongs to another form");
                String name = empty(q.get("name")) ? q.get("authName") : q.get("name");
                String email = empty(q.get("email")) ? q.get("authEmail") : q.get("email");
                if (auth(form, "name_required") == 1 && empty(name)) return obj("result", false, "message", "Name is required");
                if (auth(form, "email_required") == 1 && (empty(email) || !EMAIL.matcher(email).matches())) {
                    return obj("result", false, "message", "A valid email is required");
                }
                if ((auth(form, "auth_with_phone") == 1 || auth(form, "auth_with_photo") == 1
                        || auth(form, "auth_with_social") == 1) && (empty(q.get("authType")) || q.get("authType").equals("0"))) {
                    return obj("result", false, "message", "Sign-in is required");
                }
                Project p = new Project();
                p.id = String.valueOf(800000000000L + nextId++);
                p.userId = user;
                p.form = form;
                String photo = q.get("authPhoto");
                String[][] info = {{"name", name}, {"email", email}, {"authType", q.get("authType")},
                        {"phone", filler.verifiedPhone}, {"photo", photo == null ? null : photo.length() + " chars"}};
                for (String[] kv : info) if (!empty(kv[1])) p.filler.put(kv[0], kv[1]);
                for (JsonElement f : form.getAsJsonArray("fields")) {
                    p.values.put(f.getAsJsonObject().get("name").getAsString(), "");
                }
                projects.put(p.id, p);
                return obj("result", true, "data", obj("project_id", p.id, "location", base + "/editor/" + p.id));
            }
            case "GET linktofill/getAttachments": {
                JsonElement docs = project(arg, user).form.get("docs");
                return obj("result", true, "data", obj("docs", docs == null ? new ArrayList<>() : docs));
            }
            case "POST linktofill/saveAttachment": {
                Project p = project(arg, user);
                String doc = need(q, "documentId");
                if (!isDoc(p.form, doc)) throw new Fail(400, "The form requests no document " + doc);
                String name = need(q, "upload_file.filename");
                int size = Integer.parseInt(q.get("upload_file.size"));
                if (size > MAX_UPLOAD) throw new Fail(413, "The file is larger than 15 MB");
                long id = nextId++;
                p.attachments.put(id, doc + "/" + name + " (" + size + " bytes)");
                return obj("id", id);
            }
            case "POST linktofill/deleteAttachment": {
                if (project(arg, user).attachments.remove(Long.parseLong(need(q, "id"))) == null) {
                    throw new Fail(404, "No such attachment");
                }
                return obj("code", 200, "message", "Attachment deleted");
            }
            case "POST projects/sendDocumentCopy": {
                Project p = project(arg, user);
                StringBuilder mail = new StringBuilder("Your copy of \"" + s(p.form, "name") + "\" ("
                        + (p.finished ? "finished" : "not finished") + "): " + base + "/files/" + p.id + "/form.pdf\n");
                p.values.forEach((k, v) -> mail.append(k).append(": ").append(v).append('\n'));
                p.attachments.values().forEach(a -> mail.append("Attachment: ").append(a).append('\n'));
                send("mail", email(q), "Your copy of " + s(p.form, "name"), mail.toString());
                return obj("code", 200, "message", "The copy was sent");
            }
            case "POST app/tryEmail":
                send("mail", email(q), "Subscription", "You will get news and offers at this address.");
                return obj("code", 200, "message", "Subscribed");
            case "POST ersd/linkToFill":
                if (!arg.equals("textConstants")) throw new Fail(404, "No such call");
                return obj("result", true, "data", data.get("ersdTexts"));
            case "GET linktofill/getErsdOptions":
            case "POST linktofill/sendErsdEmail": {
                JsonObject form = projects.containsKey(arg) ? project(arg, user).form : form(arg, user);
                if (!form.has("ersd")) throw new Fail(404, "This form asks no ERSD consent");
                JsonObject ersd = form.getAsJsonObject("ersd");
                if (call.startsWith("GET")) {
                    return obj("result", true, "data", obj("customLogo", form.has("logo") ? base + "/files/" + arg + "/logo.png" : "",
                            "ownerName", s(ersd, "ownerName"), "ownerEmail", s(ersd, "ownerEmail")));
                }
                StringBuilder mail = new StringBuilder();
                for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("ersdTexts").entrySet()) {
                    mail.append(t.getValue().getAsString().replace("{*OWNER*}", s(ersd, "ownerName"))
                            .replace("{*OWNER_EMAIL*}", s(ersd, "ownerEmail")).replace("{*SUPPORT_EMAIL*}", "the app's support")
                            .replaceAll("<[^>]*>", "")).append('\n');
                }
                send("mail", email(q), "Electronic Record and Signature Disclosure", mail.toString());
                return obj("result", true, "message", "Sent", "data", obj("redirect_url", base + "/files/" + arg + "/form.pdf"));
            }
            case "GET ws/connection": {
                Project p = project(q.get("project_id"), user);
                if (!arg.equals("config") || !user.equals(q.get("viewerId"))) throw new Fail(403, "Not the project's viewer");
                p.sessionHash = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                p.base = base;
                return obj("result", true, "data", obj("host", "127.0.0.1", "port", String.valueOf(wsPort()),
                        "properties", obj("projectId", p.id, "sessionHash", p.sessionHash, "clientVersion", q.get("clientVersion"),
                                "clientType", q.get("clientType"), "viewerId", user, "launch", q.get("launch"),
                                "urlParams", obj("projectId", p.id), "headers", obj("IP", ex.getRemoteAddress().getAddress().getHostAddress()))));
            }
            default:
                throw new Fail(404, "No such call: " + call);
        }
    }

    /** L2FInfo of a form. */
    private Map<String, Object> info(JsonObject form, String base) {
        String pid = s(form, "projectId");
        JsonObject welcome = form.has("welcome") ? form.getAsJsonObject("welcome") : new JsonObject();
        boolean required = false;
        for (JsonElement f : form.getAsJsonArray("fields")) required |= flag(f.getAsJsonObject(), "required");
        return obj("project_id", pid, "id", s(form, "code"), "filename", s(form, "name") + ".pdf",
                "preview", base + "/files/" + pid + "/preview.png", "logo", form.has("logo") ? base + "/files/" + pid + "/logo.png" : null,
                "allow_download", true, "isPaid", flag(form, "paid"), "collect_emails", auth(form, "email_required") == 1,
                "collect_names", auth(form, "name_required") == 1, "welcome_agreement", form.has("welcome"),
                "welcome_agreement_text", s(welcome, "agreement"), "welcome_message", s(welcome, "message"),
                "video_url", s(welcome, "video_url"), "password_protected", form.has("password"),
                "required_fields", required, "enable_ersd", form.has("ersd"), "signature_stamp", 1);
    }

    private Object file(String id, String kind) throws IOException {
        Project p = projects.get(id);
        JsonObject form = p != null ? p.form : find("projectId", id);
        if (form == null) throw new Fail(404, "Form not found");
        if (kind.equals("form.pdf")) {
            List<String> lines = new ArrayList<>();
            for (JsonElement f : form.getAsJsonArray("fields")) {
                String name = s(f.getAsJsonObject(), "name");
                String value = p == null ? "" : p.values.getOrDefault(name, "");
                lines.add(name + (flag(f.getAsJsonObject(), "required") ? " *" : "") + ": " + (value.isEmpty() ? "________" : value));
            }
            return pdf(s(form, "name"), lines);
        }
        String image = kind.equals("preview.png") ? s(form, "preview") : kind.equals("logo.png") ? s(form, "logo") : null;
        if (image == null) throw new Fail(404, "No such file");
        return Files.readAllBytes(new File(dir, "files/" + image).toPath());
    }

    /** A one-page PDF: the title, then one line per text. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 740 Td (" + pdfText(title) + ") Tj /F1 12 Tf");
        for (String line : lines) text.append(" 0 -28 Td (").append(pdfText(line)).append(") Tj");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private JsonObject find(String key, String value) {
        for (JsonElement f : data.getAsJsonArray("forms")) {
            if (value.equals(s(f.getAsJsonObject(), key))) return f.getAsJsonObject();
        }
        return null;
    }

    /** A form by projectId; with a user, a protected form must have been unlocked by that user's password. */
    private JsonObject form(String projectId, String user) {
        JsonObject form = find("projectId", projectId);
        if (form == null) throw new Fail(404, "Form not found");
        if (flag(form, "unpublished")) throw new Fail(400, "This form is not published");
        if (user != null && form.has("password") && !unlocked.contains(user + "/" + projectId)) {
            throw new Fail(403, "This form is password protected");
        }
        return form;
    }

    private Project project(String id, String user) {
        Project p = projects.get(id);
        if (p == null) throw new Fail(404, "Unknown project");
        if (!p.userId.equals(user)) throw new Fail(403, "Not your project");
        return p;
    }

    private Filler filler(Map<String, String> q, String user) {
        Filler filler = fillers.get(need(q, "uid"));
        if (filler == null || !filler.userId.equals(user)) throw new Fail(404, "Unknown sign-in session");
        return filler;
    }

    private static boolean isDoc(JsonObject form, String id) {
        if (!form.has("docs")) return false;
        for (JsonElement d : form.getAsJsonArray("docs")) if (id.equals(s(d.getAsJsonObject(), "id"))) return true;
        return false;
    }

    private static String email(Map<String, String> q) {
        String email = need(q, "email");
        if (!EMAIL.matcher(email).matches()) throw new Fail(400, "The email address is not valid");
        return email;
    }

    private static int auth(JsonObject form, String option) {
        JsonObject auth = form.getAsJsonObject("auth");
        return auth != null && auth.has(option) ? auth.get(option).getAsInt() : 0;
    }

    private static boolean flag(JsonObject o, String key) { return o.has(key) && o.get(key).getAsBoolean(); }

    private static String s(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : null; }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static String need(Map<String, String> q, String key) {
        if (empty(q.get(key))) throw new Fail(400, key + " is missing");
        return q.get(key);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Text parts by name; a file part gives "<name>.filename" and "<name>.size". */
    private static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> map = new HashMap<>();
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                map.put(name.group(1) + ".filename", file.group(1));
                map.put(name.group(1) + ".size", String.valueOf(value.length()));
            } else {
                map.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Runs the server by hand: optional argument the HTTPS port (default 8443, 0 = a free port). */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Backend stand-in on https://127.0.0.1:" + port + " (WebSocket wss://127.0.0.1:"
                + server.wsPort() + "); point the app at it with prefs server_url/api_url = 127.0.0.1:" + port);
    }
}
