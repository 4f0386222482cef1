/*
 * Static helpers that build each CustomDialog from an id, a title, a message and two button
 * labels, some with an input field, and pass it to the private show, which attaches the listener
 * and adds it under a tag. Ids let one listener tell answers apart: fixed flows use the constants
 * here, and the others take the caller's id. The no-connection dialog takes its own path: it is
 * added at most once, without a listener, and removed by tag through hideBlockableFragmentDialog.
 */
package com.dratavo.common_uses.dialog;

import android.content.Context;
import android.text.InputType;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dratavo.common_uses.R;

/**
 * Builds and shows the app's dialogs. The ids are the ones the screens' onClickPositive and
 * onNegativeClick react to. Dialogs shown without a listener answer the hosting activity.
 */
public class DialogFactory {
    /**
     * Ids a listener compares dialogId against to know which dialog answered, so they must differ
     * from each other.
     */
    public static final int GO_TO_SETTINGS_DIALOG_ID = 117;
    public static final int GET_COPY_DIALOG_ID = 202;
    public static final int OFFLINE_EDITOR_DONE_DIALOG_ID = 131;
    public static final int COMPLETE_REQUIRED_FIELDS_DIALOG_ID = 142;
    public static final int S2S_DONE_DIALOG_ID = 143;
    /**
     * Tag by which the no-connection dialog is added, found and dismissed.
     */
    private static final String BLOCKABLE_TAG = "blockableDialog";
    /**
     * Button labels are the platform's ok and cancel strings.
     */
    private static final int OK = android.R.string.ok;
    private static final int CANCEL = android.R.string.cancel;

    public static void showErrorDialog(FragmentManager fm, CustomDialog.ClickListener listener, String message) {
        // Id 0, the fixed error title, a free-text message, and OK and 0 in the two button slots.
        show(fm, listener, CustomDialog.newInstance(0, R.string.common_error_title, message, OK, 0), "errorDialog");
    }

    public static void showErrorDialogCustomHeader(FragmentManager fm, CustomDialog.ClickListener listener,
                                                   String message, String header) {
        // As showErrorDialog, but the title is a caller-supplied String.
        show(fm, listener, CustomDialog.newInstance(0, header, message, OK, 0), "errorDialog");
    }

    /** Positive opens the app's settings page (AbstractFragmentActivityWithProgress, id 117). */
    public static void showGoToSettingsDialog(FragmentManager fm, CustomDialog.ClickListener listener, String message) {
        show(fm, listener, CustomDialog.newInstance(GO_TO_SETTINGS_DIALOG_ID, R.string.common_permission_title,
                message, R.string.common_open_settings, CANCEL), "goToSettingsDialog");
    }

    /** Positive carries the typed phone number. */
    public static void showAuthViaPhoneNumberDialog(FragmentManager fm, CustomDialog.ClickListener listener, int dialogId) {
        // Phone input type, starting empty; the caller's dialogId tells this step apart from the
        // code step.
        show(fm, listener, CustomDialog.newInstance(dialogId, R.string.common_phone_title, R.string.common_phone_message,
                R.string.common_send_code, CANCEL).withInput(InputType.TYPE_CLASS_PHONE, ""), "authViaPhoneDialog");
    }

    /** Positive carries the typed SMS code. */
    public static void showAuthenticateDialog(FragmentManager fm, CustomDialog.ClickListener listener, int dialogId) {
        show(fm, listener, CustomDialog.newInstance(dialogId, R.string.common_code_title, R.string.common_code_message,
                R.string.common_verify, CANCEL).withInput(InputType.TYPE_CLASS_NUMBER, ""), "authenticateDialog");
    }

    public static void showAuthRequiredDialog(FragmentManager fm, CustomDialog.ClickListener listener, int dialogId) {
        show(fm, listener, CustomDialog.newInstance(dialogId, R.string.common_auth_required_title,
                R.string.common_auth_required_message, OK, 0), "authRequiredDialog");
    }

    /** Prefilled with the last address; positive carries the typed address with id 202. */
    public static void showGetCopyDialog(FragmentManager fm, String email) {
        // No listener is passed; an email-address input is prefilled with email, which the user
        // may edit before sending.
        show(fm, null, CustomDialog.newInstance(GET_COPY_DIALOG_ID, R.string.common_get_copy_title,
                R.string.common_get_copy_message, R.string.common_send, CANCEL)
                .withInput(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email), "getCopyDialog");
    }

    public static void showErsdSendEmailDialog(FragmentManager fm, String email) {
        // Id 0 and no listener; email goes to withMessageArg for the message text.
        show(fm, null, CustomDialog.newInstance(0, R.string.common_get_copy_title, R.string.common_copy_sent, OK, 0)
                .withMessageArg(email), "ersdEmailSentDialog");
    }

    /** Covers the screen until hideBlockableFragmentDialog; the user cannot dismiss it. */
    public static void showBlockableFragmentDialog(Context context, FragmentManager fm) {
        // Returns early when a fragment with this tag exists, so repeated calls never stack a
        // second copy.
        if (fm.findFragmentByTag(BLOCKABLE_TAG) != null) {
            return;
        }
        CustomDialog dialog = CustomDialog.newInstance(0, R.string.common_no_connection_title,
                R.string.common_no_connection_message, 0, 0);
        // Back and taps outside cannot close it.
        dialog.setCancelable(false);
        // Added directly rather than through show, so setClickListener is never called on it.
        fm.beginTransaction().add(dialog, BLOCKABLE_TAG).commitAllowingStateLoss();
    }

    public static void hideBlockableFragmentDialog(FragmentManager fm) {
        Fragment dialog = fm.findFragmentByTag(BLOCKABLE_TAG);
        // Nothing to do when it is not shown; the cast holds since in this class only
        // showBlockableFragmentDialog adds a fragment under this tag.
        if (dialog != null) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /** The request code is the dialog id. */
    public static void showOfflineDialog(FragmentManager fm, String message, String title, int requestCode) {
        show(fm, null, CustomDialog.newInstance(requestCode, title, message, OK, 0), "offlineDialog");
    }

    /** Id 131: positive keeps editing, negative leaves the editor. */
    public static void showOfflineEditorDoneDialog(FragmentManager fm, CustomDialog.ClickListener listener, String tag) {
        show(fm, listener, CustomDialog.newInstance(OFFLINE_EDITOR_DONE_DIALOG_ID, R.string.common_offline_title,
                R.string.common_offline_done_message, R.string.common_keep_editing, R.string.common_exit), tag);
    }

    public static void showFirstTimeOfflineDialog(FragmentManager fm, CustomDialog.ClickListener listener, String tag) {
        // Id 0, with OK and 0 as the buttons; the caller picks the tag.
        show(fm, listener, CustomDialog.newInstance(0, R.string.common_offline_title,
                R.string.common_offline_first_time_message, OK, 0), tag);
    }

    /** Id 143: positive finishes the document, negative keeps it as a draft. */
    public static void showS2SDoneDialog(FragmentManager fm, CustomDialog.ClickListener listener) {
        show(fm, listener, CustomDialog.newInstance(S2S_DONE_DIALOG_ID, R.string.common_done_title,
                R.string.common_done_message, R.string.common_done, R.string.common_save_draft), "s2sDoneDialog");
    }

    /** Id 142: positive goes back to filling, negative keeps the document as a draft. */
    public static void showCompleteTheRequiredFieldsDialog(FragmentManager fm, CustomDialog.ClickListener listener) {
        show(fm, listener, CustomDialog.newInstance(COMPLETE_REQUIRED_FIELDS_DIALOG_ID, R.string.common_required_title,
                R.string.common_required_message, R.string.common_keep_editing, R.string.common_save_draft),
                "completeRequiredFieldsDialog");
    }

    private static void show(FragmentManager fm, CustomDialog.ClickListener listener, CustomDialog dialog, String tag) {
        // The listener is set before the dialog is added, and may be null. No tag check is made,
        // so two calls add two dialogs under one tag. commitAllowingStateLoss commits even after
        // the activity saved its state, in which case the dialog is not restored after recreation.
        dialog.setClickListener(listener);
        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }
}
