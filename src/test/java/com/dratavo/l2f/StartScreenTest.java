package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dratavo.common_uses.Utils;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.l2f.activity.editor.FormFillerEditorActivity;
import com.dratavo.l2f.activity.kiosk.KioskStartActivity;
import com.dratavo.l2f.activity.password.PasswordProtectionActivity;
import com.dratavo.l2f.activity.splash.SplashScreenActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.ersd.ErsdActivity;
import com.dratavo.l2f.login.AnonymLoginPresenter;
import com.dratavo.mydocs.fragments.ServiceSettingsDialog;
import com.dratavo.stubserver.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Launches the manifest's launcher (with the link, if any) and opens the screen it asks for. */
    private Activity launch(Uri link) {
        // The launcher starts the splash; the screen the splash then starts is built too. A null
        // link leaves the intent without data.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Screens.start(Screens.nextStarted(Screens.start(launcher.setData(link))));
    }

    /** The start screen past the first run's help pages. */
    /** Each event once; they are sent on background threads, so in any order. */
    private List<Integer> sortedStats(BackendServer backend) {
        // Sorts a copy so the comparison does not depend on the order the background threads
        // delivered the actions in.
        List<Integer> actions = new ArrayList<>(backend.statsActions(Utils.getDeviceId(app)));
        Collections.sort(actions);
        return actions;
    }

    private AnonymLoginActivity startScreen() {
        AnonymLoginActivity login = (AnonymLoginActivity) launch(null);
        // A first launch also starts the help pages; that intent is taken here and not opened,
        // which leaves the start screen in front.
        Screens.nextStarted(login);
        return login;
    }

    private Intent fill(AnonymLoginActivity login, String id) {
        ((EditText) login.findViewById(R.id.et_form_id)).setText(id);
        login.findViewById(R.id.btn_fill_form).performClick();
        // Returns whatever the start screen opens next (editor, password or ErsdActivity screen)
        // and fails if nothing is started.
        return Screens.nextStarted(login);
    }

    private Intent scan(AnonymLoginActivity login, String contents) {
        login.findViewById(R.id.btn_qr).performClick();
        Intent capture = Screens.nextStarted(login);
        // The capture screen is started, then answered with a QR result carrying contents, the way
        // the scanner returns it.
        Screens.start(capture);
        Intent scanned = CaptureManager.resultIntent(
                new BarcodeResult(new Result(contents, null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(login).receiveResult(capture, Activity.RESULT_OK, scanned);
        // Waits only 5 s and may return null, because a scan that names no form opens nothing.
        return Screens.nextStarted(login, 5000);
    }

    /** Fills the editor's required fields and taps Done, as a person does; returns the finished editor. */
    private static Activity fillInEditor(Intent editorIntent) {
        FormFillerEditorActivity editor = (FormFillerEditorActivity) Screens.start(editorIntent);
        // The editor loads its tools in the background, so the wait ensures they exist and the
        // editor is ready before any field is set.
        Screens.await(() -> editor.getTools() != null && editor.isEditorReady());
        for (Tool tool : editor.getTools()) {
            // Only required fields are filled, each with the same text, which the first test later
            // reads back from the server as Full name.
            if (tool.required) {
                ((EditText) tool.getView()).setText("Ann");
            }
        }
        // Advances the looper clock by one second so work the edits scheduled with a delay runs
        // before Done is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.editorDoneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done asks for confirmation, and only the positive button submits the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(editor::isFinishing);
        return editor;
    }

    private static String editorProject(Intent intent) {
        assertEquals(FormFillerEditorActivity.class.getName(), intent.getComponent().getClassName());
        // The project comes from the L2F info the start flow stored, not from the intent.
        return FormFillerPreferenceHelper.getInstance().getL2FInfo().project_id;
    }

    @Test
    public void aFormFilledByItsIdRunsTheFlowBackToTheStartScreen() {
        // The splash is kept in the test so the start screen's final result can be returned to it.
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent loginIntent = Screens.nextStarted(splash);
        AnonymLoginActivity login = (AnonymLoginActivity) Screens.start(loginIntent);
        Screens.nextStarted(login);
        Intent editorIntent = fill(login, "100000000001");
        // The twelve-digit id is shown in groups of four: 100000000001 becomes 1000 0000 0001.
        assertEquals("1000 0000 0001", ((TextView) login.findViewById(R.id.et_form_id)).getText().toString());
        assertEquals("70001", editorProject(editorIntent));
        // Read before the editor runs, so the field values the server saved for this project can
        // be looked up at the end.
        String filled = FormFillerPreferenceHelper.getInstance().getEditorProjectId();
        Screens.returnResult(login, editorIntent, fillInEditor(editorIntent));

        // After the editor, the start screen opens the send-a-copy screen; Continue with no
        // address typed still finishes it.
        Intent copyIntent = Screens.nextStarted(login);
        Activity copy = Screens.start(copyIntent);
        copy.findViewById(R.id.btn_continue).performClick();
        Screens.await(copy::isFinishing);
        Screens.returnResult(login, copyIntent, copy);
        Screens.await(login::isFinishing);
        // Once the chain ends the start screen finishes, and the splash, given that result, starts
        // a new start screen.
        Screens.returnResult(splash, loginIntent, login);
        assertTrue(Screens.nextStarted(splash).getComponent().getClassName().startsWith(AnonymLoginActivity.class.getName()));
        assertEquals("Ann", server.fieldValues(filled).get("Full name"));
    }

    @Test
    public void theSampleFromTheHelpPagesGoesThroughTheEditorToSendMeACopy() {
        AnonymLoginActivity login = (AnonymLoginActivity) launch(null);
        Intent helpIntent = Screens.nextStarted(login);
        Activity help = Screens.start(helpIntent);
        ViewPager pager = help.findViewById(R.id.pager);
        // Jumps to the last help page, where the fill-sample button is found by its text.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> buttons = new ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(buttons, help.getString(R.string.fill_sample), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Screens.returnResult(login, helpIntent, help);

        Intent editorIntent = Screens.nextStarted(login);
        // The sample chosen on the help pages opens project 70009 in the editor.
        assertEquals("70009", editorProject(editorIntent));
        Screens.returnResult(login, editorIntent, fillInEditor(editorIntent));
        assertTrue(Screens.nextStarted(login).getComponent().getClassName().startsWith(SendMeCopyActivity.class.getName()));
    }

    @Test
    public void firstLaunchRoutesToTheHelpPagesOnce() {
        Intent help = Screens.nextStarted(launch(null));
        assertTrue(help.getComponent().getClassName().startsWith(HelpPagesActivity.class.getName()));
        // The second launch is not routed to the help pages; the 1000 ms wait returns null.
        assertNull(Screens.nextStarted(launch(null), 1000));
    }

    @Test
    public void unknownIdShowsTheWrongIdDialog() {
        AnonymLoginActivity login = startScreen();
        ((EditText) login.findViewById(R.id.et_form_id)).setText("9999 9999 9999");
        login.findViewById(R.id.btn_fill_form).performClick();
        // An unknown id is answered by the dialog fragment tagged wrong_id_error.
        Screens.await(() -> login.getSupportFragmentManager().findFragmentByTag("wrong_id_error") != null);
    }

    @Test
    public void aFormLinkThroughTheSplashPrefillsTheId() {
        Activity login = launch(Uri.parse("formfiller://code=100000000001"));
        // The link's code is prefilled in grouped form, and no further screen is started.
        assertEquals("1000 0000 0001", ((TextView) login.findViewById(R.id.et_form_id)).getText().toString());
        assertNull(Screens.nextStarted(login, 1000));
    }

    @Test
    public void aLinkOpenedWhileTheSplashRunsReachesTheStartScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // The splash first starts the start screen without data. A new intent carrying a link must
        // make it start the screen again with that link.
        assertNull(Screens.nextStarted(splash.get()).getData());
        Uri link = Uri.parse("formfiller://code=100000000001");
        splash.newIntent(new Intent(launcher).setData(link));
        assertEquals(link, Screens.nextStarted(splash.get()).getData());
    }

    @Test
    public void scansOfAnIdAndOfAUrlFillTheirFormsOnceCountedElseTheToast() {
        // Granted so the scan button starts capture without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AnonymLoginActivity login = startScreen();
        assertEquals("70001", editorProject(scan(login, "100000000001")));
        assertEquals("70006", editorProject(scan(login, "https://127.0.0.1:" + server.port() + "/fill/documents")));
        // A scan that names no form opens nothing and shows the matcher toast.
        assertNull(scan(login, "no form here"));
        assertEquals(login.getString(R.string.main_scr_form_id_matcher_error), ShadowToast.getTextOfLatestToast());
        Screens.await(() -> server.statsActions(Utils.getDeviceId(app)).size() == 3);
        // The three actions, sorted, must be exactly 1, 2 and 3, each counted once.
        assertEquals(Arrays.asList(1, 2, 3), sortedStats(server));
    }

    @Test
    public void passwordFormOpensThePasswordScreenAndItsCloseEndsTheFlow() {
        AnonymLoginActivity login = startScreen();
        Intent password = fill(login, "100000000002");
        assertTrue(password.getComponent().getClassName().startsWith(PasswordProtectionActivity.class.getName()));
        // The password screen gets the project id as the projectId extra, and cancelling it
        // finishes the start screen.
        assertEquals("70002", password.getStringExtra("projectId"));
        shadowOf(login).receiveResult(password, Activity.RESULT_CANCELED, null);
        Screens.await(login::isFinishing);
    }

    @Test
    public void declinedErsdEndsTheChainBeforeTheEditorAndTheClosedScreenIsLetGo() {
        Intent loginIntent = Screens.nextStarted(Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // AnonymLoginActivityPort is built through a controller so the test can destroy it later.
        ActivityController<AnonymLoginActivityPort> screen = Robolectric.buildActivity(AnonymLoginActivityPort.class, loginIntent).setup();
        AnonymLoginActivity login = screen.get();
        Screens.nextStarted(login);
        Intent ersd = fill(login, "100000000004");
        assertTrue(ersd.getComponent().getClassName().startsWith(ErsdActivity.class.getName()));
        // Cancelling the ErsdActivity screen finishes the start screen, and the 500 ms wait shows
        // that no editor is started.
        shadowOf(login).receiveResult(ersd, Activity.RESULT_CANCELED, null);
        Screens.await(login::isFinishing);
        assertNull(Screens.nextStarted(login, 500));
        screen.destroy();
        // After destroy, the presenter the application keeps for the start screen must hold no
        // view.
        assertNull(((FormFillerApplication) app).getOrCreatePresenter(AnonymLoginPresenter.class).getView());
    }

    @Test
    public void screenResultsThatComeBeforeTheChainAskedForThemAreDropped() {
        AnonymLoginActivity login = startScreen(); // as after a restart: a new presenter, no chain
        // Results arrive for request codes 1233, 9876 and 1234 with no chain waiting for them;
        // none of them may finish the screen.
        for (int request : new int[] {1233, 9876, 1234}) {
            shadowOf(login).callOnActivityResult(request, Activity.RESULT_OK, null);
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void sevenQuickTapsOnOrRestartTheAppOnTheNewHost() throws Exception {
        BackendServer newHost = new BackendServer();
        int port = newHost.start(0);
        try {
            AnonymLoginActivity login = startScreen();
            for (int i = 0; i < 7; i++) {
                // Seven taps on orContainer open the service settings dialog; idling after each
                // tap lets it be handled in turn.
                login.findViewById(R.id.orContainer).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One second on the looper clock lets the dialog appear before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ServiceSettingsDialog settings = (ServiceSettingsDialog) ShadowDialog.getLatestDialog();
            ((EditText) settings.findViewById(com.dratavo.common_uses.R.id.api)).setText("127.0.0.1:" + port);
            settings.findViewById(com.dratavo.common_uses.R.id.apply).performClick();

            // Applying the settings starts a new chain from the start screen, and the start screen
            // two steps on is filled as the restarted app.
            Activity restarted = Screens.start(Screens.nextStarted(Screens.start(Screens.nextStarted(login))));
            fill((AnonymLoginActivity) restarted, "100000000001");
            // Two actions must reach the new host, sorted 1 and 2, which shows that requests now
            // go there.
            Screens.await(() -> newHost.statsActions(Utils.getDeviceId(app)).size() == 2);
            assertEquals(Arrays.asList(1, 2), sortedStats(newHost));
        } finally {
            newHost.stop();
        }
    }

    @Test
    public void kioskModeShowsTheFormAndGetStartedFillsIt() {
        // A stored document id makes the launch open KioskStartActivity, which loads the form's
        // name from the server.
        new SettingsPreferenceHelper(app).setDocumentId("100000000001");
        Activity kiosk = launch(null);
        assertTrue(kiosk instanceof KioskStartActivity);
        TextView name = kiosk.findViewById(R.id.name);
        Screens.await(() -> "Plain form.pdf".contentEquals(name.getText()));

        kiosk.findViewById(R.id.get_started).performClick();
        // Get started opens the start screen, which goes straight to the editor for project 70001.
        Activity login = Screens.start(Screens.nextStarted(kiosk));
        assertEquals("70001", editorProject(Screens.nextStarted(login)));
    }
}
