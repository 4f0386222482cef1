package com.dratavo.l2f;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.stubserver.BackendServer;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the backend stand-in on a free port with the app pointed at it (prefs "server_url",
 * "api_url"), and waits that run the main looper while Rx works on its io threads.
 */
public final class Backend {
    public final BackendServer server;

    private Backend(BackendServer server) {
        this.server = server;
    }

    /** Starts the server, points the app at it and creates the user whose token later calls send. */
    public static Backend startWithUser() throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("server_url", Context.MODE_PRIVATE).edit()
                .putString("api_url", "127.0.0.1:" + port).commit();
        DataManager.getInstance(context).recreate(context);
        // Android creates the manifest's providers before the app starts; Robolectric does not.
        Robolectric.buildContentProvider(PicassoProvider.class).create("com.dratavo.l2f.com.squareup.picasso");
        Backend backend = new Backend(server);
        backend.await(backend.api().createEmptyUser());
        return backend;
    }

    public ApiHelper api() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getApiHelper();
    }

    public <T> T await(Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void stop() throws Exception {
        server.stop();
    }
}
