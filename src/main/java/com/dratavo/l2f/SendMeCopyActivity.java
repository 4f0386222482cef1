/*
 * Picks the closing screen by whether the stored link code is the sample's, then validates an
 * email address and sends one request through the API helper before finishing. The real-form path
 * stores the accepted address and asks the server to send a copy of the stored editor project. The
 * sample path subscribes the address instead. A progress dialog shows while a request runs;
 * success hides it and finishes, and failure hides it, logs the error and shows a server error
 * dialog. Pending requests are dropped on destroy.
 */
package com.dratavo.l2f;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.data.StatsPreferenceHelper;
import com.dratavo.l2f.databinding.FinishFillingBinding;
import com.dratavo.l2f.databinding.SampleFinishFillingBinding;
import com.dratavo.l2f.databinding.SubscribleDratavoBinding;
import com.dratavo.l2f.network.ApiHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Last screen of a filling. A real form offers the filled copy by email (finish_filling), prefilled
 * with the "email" extra; the sample thanks the user (sample_finish_filling) and then offers the
 * email subscription (subscrible_dratavo). Every way forward sets RESULT_OK.
 */
public class SendMeCopyActivity extends AbstractBlockableActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ApiHelper apiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiHelper = DataManager.getInstance(getApplicationContext()).getApiHelper();
        if (FormFillerPreferenceHelper.getInstance().isSample()) {
            SampleFinishFillingBinding binding = SampleFinishFillingBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.btnContinue.setOnClickListener(v -> showSubscription());
        } else {
            showFinishFilling();
        }
    }

    /**
     * The field shows while the switch is on. Continue with the switch on sends the copy (stat 6);
     * with it off nothing is sent (stat 7).
     */
    private void showFinishFilling() {
        FinishFillingBinding binding = FinishFillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String email = getIntent().getStringExtra("email");
        binding.etEmail.setText(email);
        binding.sbEmailVisible.setOnCheckedChangeListener((button, checked) ->
                binding.etEmailPanel.setVisibility(checked ? View.VISIBLE : View.GONE));
        // The switch is on when an address was prefilled, and off when the extra is null or empty.
        binding.sbEmailVisible.setChecked(!TextUtils.isEmpty(email));
        // setChecked calls the listener only when the state changes, so this line covers the case
        // where the switch already had the wanted state.
        binding.etEmailPanel.setVisibility(binding.sbEmailVisible.isChecked() ? View.VISIBLE : View.GONE);
        binding.emailTriggerPanel.setOnClickListener(v -> binding.sbEmailVisible.toggle());
        binding.btnContinue.setOnClickListener(v -> {
            if (!binding.sbEmailVisible.isChecked()) {
                StatsPreferenceHelper.trackEvent(StatsPreferenceHelper.EXPORT_TYPE_COMPLETE_DONT_SEND_COPY, this);
                finishWithOk();
                return;
            }
            // Invalid input leaves the screen open with a toast, and nothing is stored or sent.
            String address = validEmail(binding.etEmail);
            if (address == null) {
                return;
            }
            // The address is stored before the request, so it is kept even if sending fails.
            FormFillerPreferenceHelper.getInstance().storeEmail(address);
            String projectId = FormFillerPreferenceHelper.getInstance().getEditorProjectId();
            showProgress("");
            compositeDisposable.add(apiHelper.sendMeCopy(projectId, address).subscribe(response -> {
                hideProgress();
                // The stat is tracked only after the server answers, so a failed send tracks
                // nothing.
                StatsPreferenceHelper.trackEvent(StatsPreferenceHelper.EXPORT_TYPE_COMPLETE_SEND_COPY, this);
                finishWithOk();
            }, this::onError));
        });
    }

    /** The sample's offer: subscribe the entered address (tryEmail) or skip. */
    private void showSubscription() {
        SubscribleDratavoBinding binding = SubscribleDratavoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSkip.setOnClickListener(v -> finishWithOk());
        binding.btnSubscrDratavo.setOnClickListener(v -> {
            String address = validEmail(binding.etEmail);
            if (address == null) {
                return;
            }
            showProgress("");
            // Unlike the copy path, this path does not store the address and tracks no stat.
            compositeDisposable.add(apiHelper.subscribePdfByEmail(address).subscribe(response -> {
                hideProgress();
                finishWithOk();
            }, this::onError));
        });
    }

    /** The trimmed address, or null after telling the user it is not valid. */
    private String validEmail(EditText field) {
        String address = field.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            Toast.makeText(this, R.string.send_copy_email_not_valid, Toast.LENGTH_LONG).show();
            return null;
        }
        return address;
    }

    private void onError(Throwable throwable) {
        hideProgress();
        FormFillerApplication.logThrowable(getClass().getSimpleName(), throwable);
        showCustomDialog(R.string.common_error_server);
    }

    private void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes of requests still running, so their callbacks no longer touch the
        // finished screen.
        compositeDisposable.clear();
    }
}
