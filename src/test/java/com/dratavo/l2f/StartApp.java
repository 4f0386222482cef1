package com.dratavo.l2f;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dratavo.stubserver.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README: mvn -B -q test-compile exec:exec@start): starts the backend stand-in of
 * stubs/server on a free port, runs the manifest's launcher under Robolectric pointed at it, follows
 * the screens it opens and prints the screen reached with its visible texts. Surefire does not run it
 * (its name matches none of surefire's test patterns).
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        System.setProperty("stubserver.port", String.valueOf(server.start(0)));
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() {
            Screens.useServer(Integer.parseInt(System.getProperty("stubserver.port")));
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (intent != null) {
                screen = Screens.start(intent);
                System.out.println("Started " + screen.getClass().getSimpleName());
                intent = Screens.nextStarted(screen, 3000);
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n"
                    + Screens.visibleTexts(screen)
                    + (ShadowToast.getTextOfLatestToast() == null ? "" : "Toast: " + ShadowToast.getTextOfLatestToast()));
        }
    }
}
