package com.dratavo.l2f;

import com.dratavo.l2f.activity.auth.AuthInfoContainer;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.stubserver.BackendServer;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend stand-in on a free port with the app pointed at it, and calls made on it as the flow makes them. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts the server and points the app at it (Screens.useServer); the caller stops it. */
    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer();
        Screens.useServer(server.start(0));
        return server;
    }

    public static ApiHelper api() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getApiHelper();
    }

    /** Creates the user whose token later calls send; returns its id. */
    public static String createUser() {
        return await(api().createEmptyUser()).userId;
    }

    /** getAuthOptions and sendCollectedInfo of a form without sign-in, for the user created; returns the editor project. */
    public static String openFilling(String formProjectId) {
        String uid = await(api().getAuthOptions(formProjectId)).data.wsService.uid;
        String editorProjectId = await(api().sendCollectedInfo(new AuthInfoContainer(formProjectId, uid)))
                .data.editorProjectId;
        FormFillerPreferenceHelper.getInstance().storeEditorProjectId(editorProjectId);
        return editorProjectId;
    }

    /** The single's value, running the main looper while it works (Screens.await); its error fails the test. */
    public static <T> T await(Single<T> single) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(result::set, error::set);
        Screens.await(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }
}
