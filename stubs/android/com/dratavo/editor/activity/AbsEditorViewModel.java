/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.dratavo.common_uses.NewMessage;
import com.dratavo.common_uses.Utils;
import com.dratavo.editor.activity.container.WsConnectedData;
import com.dratavo.editor.activity.ws.DocumentState;
import com.dratavo.editor.activity.ws.EditorState;
import com.dratavo.editor.model.PdfDocument;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.network.WSSettings;
import com.dratavo.protocol.Auth3;
import com.dratavo.protocol.Message;
import com.dratavo.protocol.Operation;
import com.dratavo.protocol.Properties;
import com.dratavo.service.WSResponse;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for the editor engine's session (the real engine renders the PDF and speaks its full
 * protocol). It runs the project's own steps: loadWsSettings() -> a WebSocket (OkHttp) to
 * wss://host:port/ of the settings -> Auth3 -> downloadFile(WSResponse) -> the document and
 * initEditorLiveData.
 *
 * Messages, one JSON text frame each, written with the com.dratavo.protocol classes (the backend
 * stand-in's side is stubs/server EditorSocket):
 * <ul>
 * <li>client, once the socket is open: the Auth3, {"properties":{"projectId":..,"viewerId":
 * user id,"sessionHash":token,"clientType":..,"launch":..,"mode":"edit","api_hash":token,
 * "timestamp":..,"checkAuth":false,"urlParams":{..},"token":..,"appVersion":..,"appName":..,
 * "location":..,"allowExtraData":[..]}} (clientType, launch and appVersion from the settings'
 * properties: clientType, launch, clientVersion).</li>
 * <li>server, the answer: a Message {"auth":{"projectId":..,"viewerId":..},"operations":[..]}
 * with one editor operation {"properties":{"group":"editor","mode":"edit"|"sign"|"read",
 * "pdf":{"url":URL for ApiHelper.downloadPDF,"version":..},"pages":[{"source":0,
 * "rotation":0,"visible":true}],"toolbar":[{"id":..,"label":..,"visible":true}]}} and one per
 * field {"id":{"clientId":..,"localId":1},"properties":{"group":"tools","type":"add","name":..,
 * "content":value,"validators":["required"]}} (validators only on a required field); or, refused,
 * {"error":{"errorCode":..,"message":..}}. A Message without auth or error is ignored.</li>
 * <li>client, per change of a field: {"operations":[{"id":{..},"properties":{"group":"tools",
 * "type":"update","name":..,"content":value}}]}, stored by the server without an answer; a change
 * made offline is sent after the next answer.</li>
 * <li>client, on Done (finalizeDocAndDestroy): {"operations":[{"properties":{"group":"editor",
 * "type":"finalize"}}]}; the server stores the values and closes the socket (code 1000), which
 * destroys the session: the editor finishes.</li>
 * </ul>
 * Properties is written by a plain Gson, so its primitive fields (alpha, linkId, ...) come too.
 * A socket that fails moves the editor offline (OFFLINE_WITH_INTERNET while the network is up);
 * "try to connect" opens a new session.
 */
public abstract class AbsEditorViewModel extends EditorViewModel {
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    protected final String projectId;
    protected final String systemId;
    protected final WsProvider wsProvider = new WsProvider();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<NewMessage> unsent = new ArrayList<>();
    private Disposable initialization;

    public AbsEditorViewModel(String projectId, String systemId, Bundle bundle, SavedStateHandle stateHandle) {
        this.projectId = projectId;
        this.systemId = systemId;
    }

    public abstract Context getContext();

    public abstract String getUserId();

    public abstract String getToken();

    protected abstract Single<Boolean> downloadFile(WSResponse response);

    protected abstract Single<WSSettings> loadWsSettings();

    @Override
    public void initProject() {
        if (document == null) {
            closeSession();
            openSession();
        }
    }

    @Override
    public void connect(Activity activity) {
        if (wsProvider.instance == null) {
            openSession();
        }
    }

    @Override
    public void saveOperationsAndConnectSocket(Activity activity) {
        setEditorState(EditorState.CONNECTING);
        closeSession();
        openSession();
    }

    @Override
    public void sendTextMessage(NewMessage message) {
        WsClient client = wsProvider.instance;
        if (!isOnline() || client == null || !client.socket.send(message.toString())) {
            unsent.add(message);
        }
    }

    @Override
    public void disconnect(boolean forced, boolean byUser) {
        closeSession();
        finishActivityLiveData.setValue(true);
    }

    @Override
    public void disconnectAndSave() {
        closeSession();
        finishActivityLiveData.setValue(true);
    }

    @Override
    public void terminate() {
        closeSession();
        disposeCurrentProjectInitialization();
    }

    @Override
    public void disposeCurrentProjectInitialization() {
        if (initialization != null) {
            initialization.dispose();
        }
    }

    private void openSession() {
        loadingBehaviourSubject.onNext(true);
        initialization = loadWsSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openSocket, e -> onLost());
    }

    private void openSocket(WSSettings settings) {
        WSSettings.Properties properties = settings.data.properties;
        Auth3 auth3 = new Auth3(projectId, getUserId(), properties.clientType, properties.launch, getToken(),
                systemId, properties.clientVersion, getContext().getPackageName());
        WsClient client = new WsClient(auth3);
        wsProvider.instance = client;
        Request request = new Request.Builder().url("wss://" + settings.data.host + ":" + settings.data.port + "/").build();
        client.socket = HTTP_CLIENT.newWebSocket(request, client);
    }

    private void closeSession() {
        WsClient client = wsProvider.instance;
        wsProvider.instance = null;
        if (client != null) {
            client.socket.close(1000, null);
        }
    }

    private void onAnswer(WsClient client, Message message) {
        if (message.error != null) {
            loadingBehaviourSubject.onNext(false);
            errorLiveData.setValue(message.error.getMessage());
            return;
        }
        if (message.auth == null) {
            return;
        }
        Properties editor = null;
        List<Tool> tools = new ArrayList<>();
        for (Operation operation : message.operations) {
            Properties properties = operation.properties;
            if (Properties.GROUP_EDITOR.equals(properties.group)) {
                editor = properties;
            } else if (Properties.GROUP_TOOLS.equals(properties.group)) {
                tools.add(new Tool(operation.id, properties.name, isRequired(properties),
                        properties.content == null ? "" : properties.content.toString()));
            }
        }
        setEditorState(EditorState.ONLINE);
        onWSConnectedLiveData.setValue(new WsConnectedData(Arrays.asList(message.operations), tools, client.auth3, false));
        if (document == null) {
            download(editor, tools);
        } else {
            List<NewMessage> pending = new ArrayList<>(unsent);
            unsent.clear();
            for (NewMessage pendingMessage : pending) {
                sendTextMessage(pendingMessage);
            }
        }
    }

    private static boolean isRequired(Properties properties) {
        return properties.validators != null && properties.validators.isJsonArray()
                && properties.validators.getAsJsonArray().contains(new JsonPrimitive("required"));
    }

    private void download(Properties editor, List<Tool> tools) {
        WSResponse response = new WSResponse(editor.pdf.url, editor.pdf.version, editor.pages);
        loadingBehaviourSubject.onNext(true);
        initialization = downloadFile(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pagesRotated -> {
                    loadingBehaviourSubject.onNext(false);
                    document = new PdfDocument(tools);
                    DocumentState state = "read".equals(editor.mode) ? DocumentState.READ_ONLY
                            : "sign".equals(editor.mode) ? DocumentState.SIGN_ONLY : DocumentState.EDIT;
                    state.features = editor;
                    initEditorLiveData.setValue(state);
                }, e -> {
                    loadingBehaviourSubject.onNext(false);
                    showFinishDialogLiveData.setValue(true);
                });
    }

    private void onLost() {
        wsProvider.instance = null;
        loadingBehaviourSubject.onNext(false);
        setEditorState(Utils.isNetworkAvailable(getContext()) ? EditorState.OFFLINE_WITH_INTERNET : EditorState.OFFLINE);
    }

    /**
     * The session's current socket client, null while there is none.
     */
    public static class WsProvider {
        private WsClient instance;

        public WsClient getInstance() {
            return instance;
        }
    }

    /**
     * One socket of the session. Its events are handled on the main thread, and only while it is
     * the session's current client.
     */
    public class WsClient extends WebSocketListener {
        private final Auth3 auth3;
        private WebSocket socket;

        WsClient(Auth3 auth3) {
            this.auth3 = auth3;
        }

        public void finalizeDocAndDestroy() {
            Operation operation = new Operation();
            operation.properties = new Properties();
            operation.properties.group = Properties.GROUP_EDITOR;
            operation.properties.type = "finalize";
            socket.send(new Message(operation).toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            webSocket.send(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(auth3));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            onMain(() -> onAnswer(this, Message.parse(text)));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onMain(() -> {
                wsProvider.instance = null;
                onEventConnectionDestroyedLiveData.setValue(code);
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onMain(AbsEditorViewModel.this::onLost);
        }

        private void onMain(Runnable runnable) {
            mainHandler.post(() -> {
                if (wsProvider.instance == this) {
                    runnable.run();
                }
            });
        }
    }
}
