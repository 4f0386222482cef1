/*
 * Shows an ERSD consent screen whose text blocks come from the server. onCreate wires the buttons,
 * attaches an ErsdPresenter and asks it for constants and options. initErsdInfo later fills, shows
 * or hides each block and then enables both buttons. Start returns RESULT_OK, while close,
 * onFinish and back with no copy fragment open return RESULT_CANCELED. Send opens the get-copy
 * dialog on tablets or an ErsdGetCopyFragment on phones. A positive click in the dialog reaches
 * setEmail, which stores the address and has the presenter send the copy, and the presenter then
 * calls emailSent to show a confirmation dialog.
 */
package com.dratavo.l2f.ersd;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.databinding.ActivityErsdBinding;
import com.dratavo.l2f.entity.ResponseErsdConstants;
import com.squareup.picasso.Picasso;

public class ErsdActivity extends AbstractBlockableActivity implements ErsdView {
    public static final int ERSD_REQUEST_CODE = 9876;
    /**
     * Bundle key under which email survives activity recreation; onSaveInstanceState writes it and
     * onRestoreInstanceState reads it back.
     */
    private static final String EMAIL_KEY = "emailKey";
    private ActivityErsdBinding binding;

    /**
     * Last address passed to setEmail; null until the user has entered one.
     */
    private String email;
    /**
     * Created in onCreate; every later presenter call relies on it being attached and initialised
     * there.
     */
    private ErsdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityErsdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both buttons stay disabled until initErsdInfo has filled the text, so the user can
        // neither accept nor ask for a copy of an empty screen; if loading fails, initErsdInfo is
        // never called and they stay disabled.
        binding.startButton.setEnabled(false);
        binding.sendButton.setEnabled(false);

        // The large_screen flag picks the send label and whether the close icon shows; on phones
        // the icon is GONE, leaving back and the start button as the ways out.
        boolean isTablet = getResources().getBoolean(R.bool.large_screen);
        binding.sendButton.setText(getString(isTablet ? R.string.send_via_email_tablet : R.string.send_via_email));
        binding.closeImageview.setVisibility(isTablet ? View.VISIBLE : View.GONE);
        // onFinish ignores its View argument, so passing null here is fine.
        binding.closeImageview.setOnClickListener(v -> onFinish(null));
        binding.startButton.setOnClickListener(v -> finishWithOkStatus());
        binding.sendButton.setOnClickListener(v -> sendButtonClick());

        // Order matters: the view must be attached and init given the ApiHelper before any
        // request, because both presenter requests call getView() and apiHelper.
        presenter = new ErsdPresenter();
        presenter.attachView(this);
        presenter.init(DataManager.getInstance(getApplicationContext()).getApiHelper());

        // Content depends on the current editor project; the combined result arrives later through
        // initErsdInfo.
        String projectId = FormFillerPreferenceHelper.getInstance().getEditorProjectId();
        presenter.getErsdConstantsAndOptions(projectId);
    }

    /**
     * Same large_screen check as onCreate, so the choice of dialog or fragment always matches the
     * layout variant.
     */
    private void sendButtonClick() {
        boolean isTablet = getResources().getBoolean(R.bool.large_screen);
        if (isTablet) {
            // The dialog is given the e-mail already stored in preferences, which setEmail keeps
            // up to date; its positive click comes back through onClickPositive with
            // GET_COPY_DIALOG_ID.
            DialogFactory.showGetCopyDialog(getSupportFragmentManager(), FormFillerPreferenceHelper.getInstance().getEmail());
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Any copy fragment still present is removed in the same transaction, so that two are
            // never stacked. Its back-stack entry is popped only when state is not saved yet,
            // since popBackStackImmediate throws an IllegalStateException after
            // onSaveInstanceState.
            Fragment oldFragment = fm.findFragmentByTag("ErsdGetCopyFragment");
            if (oldFragment != null) {
                transaction.remove(oldFragment);
                if (!fm.isStateSaved()) {
                    fm.popBackStackImmediate();
                }
            }

            // The fragment is added on top of the root view's id under the same tag that
            // onBackPressed looks up.
            ErsdGetCopyFragment fragment = new ErsdGetCopyFragment();
            transaction.add(binding.getRoot().getId(), fragment, "ErsdGetCopyFragment");
            // The back-stack entry lets onBackPressed close the fragment by popping instead of
            // finishing the activity.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Back first closes an open copy fragment; only when none is found does it end the screen as
     * cancelled.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ErsdGetCopyFragment");
        if (fragment != null) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the entered address across recreation, such as a rotation; the key matches the one
        // read in onRestoreInstanceState.
        outState.putString(EMAIL_KEY, email);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // The framework calls this only when a saved bundle exists, so state is non-null here.
        email = state.getString(EMAIL_KEY);
    }

    @Override
    public void emailSent(String email) {
        // Called by the presenter only after the server reported success, with the address the
        // copy went to.
        DialogFactory.showErsdSendEmailDialog(getSupportFragmentManager(), email);
    }

    @Override
    public void finishWithOkStatus() {
        // The only path in this class that returns RESULT_OK; close, onFinish and back without a
        // fragment all return RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClickPositive(Object data, int caller) {
        // super handles the click first. Only the get-copy dialog is acted on here, and its data
        // is cast to String, so that dialog must pass the address as a String.
        super.onClickPositive(data, caller);
        switch (caller) {
            // get-copy dialog returns the entered e-mail
            case DialogFactory.GET_COPY_DIALOG_ID:
                setEmail((String) data);
                break;
        }
    }

    /**
     * Keeps the address for state saving and stores it in preferences, where sendButtonClick reads
     * it for the next tablet dialog. It then sends the copy for the current editor project, and
     * loading, the result and any errors come back through the ErsdView callbacks.
     */
    public void setEmail(String email) {
        this.email = email;
        FormFillerPreferenceHelper.getInstance().storeEmail(email);

        String projectId = FormFillerPreferenceHelper.getInstance().getEditorProjectId();
        presenter.sendErsdEmail(email, projectId);
    }

    @Override
    public void showLoading() {
        // Shows progress with an empty message, so no text appears beside the indicator.
        showProgress("");
    }

    @Override
    public void dismissLoading() {
        // Runs from the presenter's doFinally, after success and error alike, so the counter is
        // reset to 0 and progress is hidden whatever the outcome.
        saveCounter(0);
        hideProgress();
    }

    /**
     * Also used by the close icon with null, which is fine because view is never read.
     */
    public void onFinish(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Fills each text block from the server constants. A block is shown only when each of its
     * strings is non-empty; otherwise every view it owns, including any dot or divider, is hidden,
     * so a half-filled entry never appears. Strings are parsed as HTML, and body texts that may
     * hold links get LinkMovementMethod so the links can be tapped. The method ends by enabling
     * both buttons.
     */
    @Override
    public void initErsdInfo(ErsdInfo ersdInfo) {
        ResponseErsdConstants.ErsdConstants constants = ersdInfo.getResponseErsdConstants();
        // The logo view is always made visible. A non-empty customLogo is loaded into it by
        // Picasso in the background; otherwise the layout's own image stays.
        binding.dratavoLogo.setVisibility(View.VISIBLE);
        if (ersdInfo.getErsdOptionsResponse().getData().customLogo != null && !TextUtils.isEmpty(ersdInfo.getErsdOptionsResponse().getData().customLogo.toString())) {
            Picasso.get().load(ersdInfo.getErsdOptionsResponse().getData().customLogo.toString()).into(binding.dratavoLogo);
        }

        // Title and subtitle each depend on a single string and take no link handling.
        if (!TextUtils.isEmpty(constants.ERSD_TITLE)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(Html.fromHtml(constants.ERSD_TITLE));
        } else {
            binding.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_SUBTITLE)) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(Html.fromHtml(constants.ERSD_SUBTITLE));
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }

        // ersd and forTime are shown or hidden together, and only forTime gets tappable links.
        if (!TextUtils.isEmpty(constants.ERSD_ERSD) && !TextUtils.isEmpty(constants.ERSD_FOR_TIME)) {
            binding.ersd.setVisibility(View.VISIBLE);
            binding.ersd.setText(Html.fromHtml(constants.ERSD_ERSD));

            binding.forTime.setVisibility(View.VISIBLE);
            binding.forTime.setText(Html.fromHtml(constants.ERSD_FOR_TIME));
            binding.forTime.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.ersd.setVisibility(View.GONE);
            binding.forTime.setVisibility(View.GONE);
        }

        // The same pattern holds for the next six blocks: a bullet dot, a heading and a body, all
        // shown only when both strings exist, with link handling on the body only.
        if (!TextUtils.isEmpty(constants.ERSD_ALL_NOTICES) && !TextUtils.isEmpty(constants.ERSD_WE_WILL)) {
            binding.dotAllNotices.setVisibility(View.VISIBLE);
            binding.allNotices.setVisibility(View.VISIBLE);
            binding.weWill.setVisibility(View.VISIBLE);
            binding.allNotices.setText(Html.fromHtml(constants.ERSD_ALL_NOTICES));
            binding.weWill.setText(Html.fromHtml(constants.ERSD_WE_WILL));
            binding.weWill.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotAllNotices.setVisibility(View.GONE);
            binding.allNotices.setVisibility(View.GONE);
            binding.weWill.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_VALID_AND_CURRENT) && !TextUtils.isEmpty(constants.ERSD_YOUR_CURRENT)) {
            binding.validAndCurrent.setVisibility(View.VISIBLE);
            binding.yourCurrent.setVisibility(View.VISIBLE);
            binding.dotValid.setVisibility(View.VISIBLE);
            binding.validAndCurrent.setText(Html.fromHtml(constants.ERSD_VALID_AND_CURRENT));
            binding.yourCurrent.setText(Html.fromHtml(constants.ERSD_YOUR_CURRENT));
            binding.yourCurrent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.validAndCurrent.setVisibility(View.GONE);
            binding.yourCurrent.setVisibility(View.GONE);
            binding.dotValid.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_COPY_OF) && !TextUtils.isEmpty(constants.ERSD_IMMEDIATELY)) {
            binding.copyOf.setVisibility(View.VISIBLE);
            binding.immediately.setVisibility(View.VISIBLE);
            binding.dotCopyOf.setVisibility(View.VISIBLE);
            binding.copyOf.setText(Html.fromHtml(constants.ERSD_COPY_OF));
            binding.immediately.setText(Html.fromHtml(constants.ERSD_IMMEDIATELY));
            binding.immediately.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.copyOf.setVisibility(View.GONE);
            binding.immediately.setVisibility(View.GONE);
            binding.dotCopyOf.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_GETTING_PAPER) && !TextUtils.isEmpty(constants.ERSD_PLEASE_FILL)) {
            binding.dotGettingPaper.setVisibility(View.VISIBLE);
            binding.gettingPaper.setVisibility(View.VISIBLE);
            binding.pleaseFill.setVisibility(View.VISIBLE);
            binding.gettingPaper.setText(Html.fromHtml(constants.ERSD_GETTING_PAPER));
            binding.pleaseFill.setText(Html.fromHtml(constants.ERSD_PLEASE_FILL));
            binding.pleaseFill.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotGettingPaper.setVisibility(View.GONE);
            binding.gettingPaper.setVisibility(View.GONE);
            binding.pleaseFill.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_WITHDRAWING) && !TextUtils.isEmpty(constants.ERSD_IF_YOU_DECIDE)) {
            binding.dotWithdrawing.setVisibility(View.VISIBLE);
            binding.withdrawing.setVisibility(View.VISIBLE);
            binding.ifYouDecide.setVisibility(View.VISIBLE);
            binding.withdrawing.setText(Html.fromHtml(constants.ERSD_WITHDRAWING));
            binding.ifYouDecide.setText(Html.fromHtml(constants.ERSD_IF_YOU_DECIDE));
            binding.ifYouDecide.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotWithdrawing.setVisibility(View.GONE);
            binding.withdrawing.setVisibility(View.GONE);
            binding.ifYouDecide.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_CONSEQUENCES) && !TextUtils.isEmpty(constants.ERSD_IF_YOU_ELECT)) {
            binding.dotConsequences.setVisibility(View.VISIBLE);
            binding.consequences.setVisibility(View.VISIBLE);
            binding.ifYouElect.setVisibility(View.VISIBLE);
            binding.consequences.setText(Html.fromHtml(constants.ERSD_CONSEQUENCES));
            binding.ifYouElect.setText(Html.fromHtml(constants.ERSD_IF_YOU_ELECT));
            binding.ifYouElect.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotConsequences.setVisibility(View.GONE);
            binding.consequences.setVisibility(View.GONE);
            binding.ifYouElect.setVisibility(View.GONE);
        }

        // Single-string block: only ERSD_REQUIRED is checked, and its text gets no link handling.
        if (!TextUtils.isEmpty(constants.ERSD_REQUIRED)) {
            binding.dotRequired.setVisibility(View.VISIBLE);
            binding.required.setVisibility(View.VISIBLE);
            binding.required.setText(Html.fromHtml(constants.ERSD_REQUIRED));
        } else {
            binding.dotRequired.setVisibility(View.GONE);
            binding.required.setVisibility(View.GONE);
        }

        // The requirement rows for operating systems, browsers, PDF reader and resolution each
        // pair a label with a value and a divider, and none of them get link handling.
        if (!TextUtils.isEmpty(constants.ERSD_OPERATING_SYSTEMS) && !TextUtils.isEmpty(constants.ERSD_WINDOWS)) {
            binding.operatingSystems.setVisibility(View.VISIBLE);
            binding.windows.setVisibility(View.VISIBLE);
            binding.dividerOperatingSystems.setVisibility(View.VISIBLE);
            binding.operatingSystems.setText(Html.fromHtml(constants.ERSD_OPERATING_SYSTEMS));
            binding.windows.setText(Html.fromHtml(constants.ERSD_WINDOWS));
        } else {
            binding.operatingSystems.setVisibility(View.GONE);
            binding.windows.setVisibility(View.GONE);
            binding.dividerOperatingSystems.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_BROWSERS) && !TextUtils.isEmpty(constants.ERSD_FINAL_RELEASE)) {
            binding.browsers.setVisibility(View.VISIBLE);
            binding.finalRelease.setVisibility(View.VISIBLE);
            binding.dividerBrowsers.setVisibility(View.VISIBLE);
            binding.browsers.setText(Html.fromHtml(constants.ERSD_BROWSERS));
            binding.finalRelease.setText(Html.fromHtml(constants.ERSD_FINAL_RELEASE));
        } else {
            binding.browsers.setVisibility(View.GONE);
            binding.finalRelease.setVisibility(View.GONE);
            binding.dividerBrowsers.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_PDF_READER) && !TextUtils.isEmpty(constants.ERSD_ACROBAT)) {
            binding.pdfReader.setVisibility(View.VISIBLE);
            binding.acrobat.setVisibility(View.VISIBLE);
            binding.dividerPdfReader.setVisibility(View.VISIBLE);
            binding.pdfReader.setText(Html.fromHtml(constants.ERSD_PDF_READER));
            binding.acrobat.setText(Html.fromHtml(constants.ERSD_ACROBAT));
        } else {
            binding.pdfReader.setVisibility(View.GONE);
            binding.acrobat.setVisibility(View.GONE);
            binding.dividerPdfReader.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_RESOLUTION) && !TextUtils.isEmpty(constants.ERSD_MIN_RESOLUTION)) {
            binding.resolution.setVisibility(View.VISIBLE);
            binding.minResolution.setVisibility(View.VISIBLE);
            binding.dividerResolution.setVisibility(View.VISIBLE);
            binding.resolution.setText(Html.fromHtml(constants.ERSD_RESOLUTION));
            binding.minResolution.setText(Html.fromHtml(constants.ERSD_MIN_RESOLUTION));
        } else {
            binding.resolution.setVisibility(View.GONE);
            binding.minResolution.setVisibility(View.GONE);
            binding.dividerResolution.setVisibility(View.GONE);
        }

        // This pair has no dot or divider, only the two texts.
        if (!TextUtils.isEmpty(constants.ERSD_ENABLED_SECURITY) && !TextUtils.isEmpty(constants.ERSD_ALLOW_COOKIE)) {
            binding.enabledSecurity.setVisibility(View.VISIBLE);
            binding.allowCookie.setVisibility(View.VISIBLE);
            binding.enabledSecurity.setText(Html.fromHtml(constants.ERSD_ENABLED_SECURITY));
            binding.allowCookie.setText(Html.fromHtml(constants.ERSD_ALLOW_COOKIE));
        } else {
            binding.enabledSecurity.setVisibility(View.GONE);
            binding.allowCookie.setVisibility(View.GONE);
        }

        // A single trailing note under the requirement rows, shown only when its string is
        // non-empty.
        if (!TextUtils.isEmpty(constants.ERSD_THESE_MIN)) {
            binding.theseMin.setVisibility(View.VISIBLE);
            binding.theseMin.setText(Html.fromHtml(constants.ERSD_THESE_MIN));
        } else {
            binding.theseMin.setVisibility(View.GONE);
        }

        // Acknowledgement block: a dot, a heading and a body with tappable links, following the
        // same both-or-nothing rule.
        if (!TextUtils.isEmpty(constants.ERSD_ACKNOWLEDGING) && !TextUtils.isEmpty(constants.ERSD_TO_CONFIRM)) {
            binding.dotAcknowledging.setVisibility(View.VISIBLE);
            binding.acknowledging.setVisibility(View.VISIBLE);
            binding.toConfirm.setVisibility(View.VISIBLE);
            binding.acknowledging.setText(Html.fromHtml(constants.ERSD_ACKNOWLEDGING));
            binding.toConfirm.setText(Html.fromHtml(constants.ERSD_TO_CONFIRM));
            binding.toConfirm.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotAcknowledging.setVisibility(View.GONE);
            binding.acknowledging.setVisibility(View.GONE);
            binding.toConfirm.setVisibility(View.GONE);
        }

        // The last three blocks each depend on a single string, and their links stay tappable.
        if (!TextUtils.isEmpty(constants.ERSD_I_CAN_ACCESS)) {
            binding.dotICanAccess.setVisibility(View.VISIBLE);
            binding.iCanAccess.setVisibility(View.VISIBLE);
            binding.iCanAccess.setText(Html.fromHtml(constants.ERSD_I_CAN_ACCESS));
            binding.iCanAccess.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.dotICanAccess.setVisibility(View.GONE);
            binding.iCanAccess.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_I_CAN_PRINT)) {
            binding.iCanPrint.setVisibility(View.VISIBLE);
            binding.dotICanPrint.setVisibility(View.VISIBLE);
            binding.iCanPrint.setText(Html.fromHtml(constants.ERSD_I_CAN_PRINT));
            binding.iCanPrint.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.iCanPrint.setVisibility(View.GONE);
            binding.dotICanPrint.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(constants.ERSD_UNTIL_OR_UNLESS)) {
            binding.untilOrUnless.setVisibility(View.VISIBLE);
            binding.dotUntilOrUnless.setVisibility(View.VISIBLE);
            binding.untilOrUnless.setText(Html.fromHtml(constants.ERSD_UNTIL_OR_UNLESS));
            binding.untilOrUnless.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.untilOrUnless.setVisibility(View.GONE);
            binding.dotUntilOrUnless.setVisibility(View.GONE);
        }

        // Enabled only once every block is set, which undoes the disabling done in onCreate.
        binding.startButton.setEnabled(true);
        binding.sendButton.setEnabled(true);
    }
}
