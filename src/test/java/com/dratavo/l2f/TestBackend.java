package com.dratavo.l2f;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.dratavo.l2f.activity.auth.AuthInfoContainer;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.mydocs.fragments.ServiceSettingsDialog;
import com.dratavo.stubserver.BackendServer;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend stand-in on a free port, and a filling opened on it as the flow opens one. */
final class TestBackend {

    private TestBackend() {
    }

    /** Starts the server and points the app at it the way the service settings do; the device gets an id. */
    static BackendServer start() throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(0);
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        app.getSharedPreferences(ServiceSettingsDialog.SERVER_URL, Context.MODE_PRIVATE).edit()
                .putString(ServiceSettingsDialog.KEY_API_URL, "127.0.0.1:" + port).commit();
        ServiceSettingsDialog.initEndPoints(app);
        ((FormFillerApplication) app).recreateDataManager();
        return server;
    }

    static ApiHelper api() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getApiHelper();
    }

    /** createEmptyUser, getAuthOptions and sendCollectedInfo of a form without sign-in; returns the editor project. */
    static String openFilling(String formProjectId) {
        await(api().createEmptyUser());
        String uid = await(api().getAuthOptions(formProjectId)).data.wsService.uid;
        String editorProjectId = await(api().sendCollectedInfo(new AuthInfoContainer(formProjectId, uid)))
                .data.editorProjectId;
        FormFillerPreferenceHelper.getInstance().storeEditorProjectId(editorProjectId);
        return editorProjectId;
    }

    static <T> T await(Single<T> single) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(result::set, error::set);
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /** Idles the main looper while background work runs, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
