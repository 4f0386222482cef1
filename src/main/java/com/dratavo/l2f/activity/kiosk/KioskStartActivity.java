/*
 * Kiosk start screen that shows a form's name and preview image for the document id held in
 * settings. onCreate takes KioskPresenter from the application and sets it up, then either
 * requests metadata or, when restoring with cached info, shows the preview directly. Get Started
 * launches the anonymous login with the document id in a formfiller URI. Its result clears the
 * user preferences, while other results either reload metadata or go to the presenter.
 */
package com.dratavo.l2f.activity.kiosk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.l2f.AnonymLoginActivity;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractFormFillerStartActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.terms.TermsActivity;
import com.squareup.picasso.Picasso;

public class KioskStartActivity extends AbstractFormFillerStartActivity<KioskPresenter>
        implements KioskActivityView {
    @BindView(R.id.preview)
    ImageView preview;
    @BindView(R.id.name)
    TextView formNameTv;
    private SettingsPreferenceHelper settingsPrefs;

    @OnClick(R.id.get_started)
    void getStarted() {
        Intent intent = AnonymLoginActivity.getIntent(this);
        intent.setData(Uri.parse("formfiller://code=" + settingsPrefs.getDocumentID()));
        startActivityForResult(intent, AnonymLoginActivity.ANONYM_LOGIN_REQUEST_CODE);
    }

    @OnClick(R.id.terms)
    public void onTermsClick() {
        startActivity(Utils.getIntentLandOrPort(this, TermsActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApiHelper apiHelper = DataManager.getInstance(getApplicationContext()).getApiHelper();
        FormFillerPreferenceHelper userPrefs = FormFillerPreferenceHelper.getInstance();
        settingsPrefs = new SettingsPreferenceHelper(this);

        // The presenter is set, initialized and attached before super.onCreate runs. It is
        // attached again in onResume and onActivityResult.
        this.presenter = ((FormFillerApplication) getApplication())
                .getOrCreatePresenter(KioskPresenter.class);

        this.presenter.init(apiHelper);
        this.presenter.attachView(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kiosk_start);

        ButterKnife.bind(this);

        // A fresh start, or a restore with no cached info, fetches metadata. Only a restore that
        // has cached info shows the preview without a request.
        if (savedInstanceState == null || userPrefs.getL2FInfo() == null) {
            presenter.requestMetaData(settingsPrefs.getDocumentID());
        } else {
            showPreview();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.attachView(this);
    }

    @Override
    public void showLoading() {
        super.showProgress(null);
    }

    @Override
    public void dismissLoading() {
        super.hideProgress();
    }

    @Override
    public void showPreview() {
        // Reads the cached info from preferences, not from a parameter. The name and the image are
        // each set only when not empty, so an empty value leaves the current view content in
        // place.
        String name = FormFillerPreferenceHelper.getInstance().getL2FInfo().filename;
        if(!TextUtils.isEmpty(name)){
            formNameTv.setText(name);
        }
        String previewUrl = FormFillerPreferenceHelper.getInstance().getL2FInfo().preview;
        if (!TextUtils.isEmpty(previewUrl)) {
            Picasso.get().load(previewUrl).into(preview);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.presenter.attachView(this);
        // Check which request we're responding to
        if (requestCode == AnonymLoginActivity.ANONYM_LOGIN_REQUEST_CODE) {
            // Once the anonymous login returns, whatever its result code, the stored user
            // preferences are cleared.
            FormFillerPreferenceHelper.getInstance().clear();
        } else if (requestCode == 2) {
            presenter.requestMetaData(settingsPrefs.getDocumentID());
        } else {
            presenter.processOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showCustomDialog(int stringRes) {

    }

    @Override
    public void showCustomDialog(String message) {

    }

    @Override
    public void showCustomDialog(String header, String message) {
       DialogFactory.showErrorDialogCustomHeader(getSupportFragmentManager(), this, message, header);
    }
}
