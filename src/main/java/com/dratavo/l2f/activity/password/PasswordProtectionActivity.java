/*
 * Password prompt for one project. The id arrives as the PROJECT_ID intent extra, and each edit of
 * the field goes to PasswordProtectionPresenter, which picks one of three screen states: an
 * empty-field hint, the continue button, or an error. Tapping continue, or the keyboard's Go or
 * Done action, hands the id and typed text to the presenter. The presenter shows the spinner,
 * checks the password through ApiHelper and reports back through the PasswordProtectionView
 * methods. A confirmed password ends the screen with RESULT_OK. The presenter is created and
 * attached in onCreate and detached in onDestroy.
 */
package com.dratavo.l2f.activity.password;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dratavo.common_uses.utils.EditTextUtils;
import com.dratavo.common_uses.utils.KeyboardUtils;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.data.FormRequest;

public class PasswordProtectionActivity extends AbstractBlockableActivity implements PasswordProtectionView {

    public static final String PROJECT_ID = "projectId";
    public static final int ACTIVITY_PASS = 1233;

    @BindView(R.id.contentLayout) LinearLayout contentLayout;
    @BindView(R.id.bnt_continue) Button confirmPassButton;
    @BindView(R.id.et_password_underline) View viewUnderline;
    @BindView(R.id.et_password) EditText passEditText;
    @BindView(R.id.pass_incorrect_textview) TextView passIncorrectTextView;
    @BindView(R.id.empty_pass_hint_textview) TextView emptyPassHintTextView;
    @BindView(R.id.iv_show_pass) ImageView showPassImageView;

    @BindView(R.id.loading_indicator_container) RelativeLayout loadingContainer;
    @BindView(R.id.loading_indicator) ImageView loadingIndicator;

    private String projectId;
    private RotateAnimation rotateAnimation;
    private PasswordProtectionPresenter presenter;
    private FormRequest formRequest;
    private boolean activityStopped;

    @OnEditorAction(R.id.et_password)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Go and Done are routed through performClick so a keyboard submit takes the same path as
        // tapping the button, hiding the keyboard included. Returning true consumes the action;
        // any other action returns false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            confirmPassButton.performClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.close_imageview) void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.bnt_continue) void onConfirmPassButtonClicked() {
        // The text is read at click time, and getCurrentFocus() is evaluated before clearFocus()
        // runs, so the keyboard is hidden for the view that still holds focus.
        presenter.onConfirmPassButtonClicked(projectId, passEditText.getText().toString());
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        passEditText.clearFocus();
    }

    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // The watcher calling this is attached by ButterKnife.bind in onCreate, before the
        // presenter is assigned, so the field's text must not change between those two steps.
        presenter.afterTextChanged(s.toString());
    }

    @OnClick(R.id.iv_show_pass) void onShowPassClicked(View view) {
        EditTextUtils.showOrHidePass(view, passEditText);
        // Changing the input type to a password variation can switch the field to a monospace
        // font, so the default typeface is set again after each toggle, as it is after
        // setInputType in onCreate.
        passEditText.setTypeface(Typeface.DEFAULT);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_protection_layout);
        ButterKnife.bind(this);

        passEditText.requestFocus();

        // Null if the starting intent carries no such extra; the value is passed to the presenter
        // unchecked.
        projectId = getIntent().getStringExtra(PROJECT_ID);

        ApiHelper apiHelper = DataManager.getInstance(getApplicationContext()).getApiHelper();

        presenter = new PasswordProtectionPresenter(apiHelper);
        presenter.attachView(this);

        passEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passEditText.setTypeface(Typeface.DEFAULT);

        showPassImageView.setSelected(true);

        initLoading();
        // The field starts empty and afterTextChanged only fires on the first edit, so the empty
        // state is set here explicitly.
        showEmptyHintPass();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStopped = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityStopped = false;
        // Focus is requested again on each resume so the cursor returns to the field when the user
        // comes back to this screen.
        passEditText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's request callbacks test getView() for null before
        // touching the UI.
        presenter.detachView();
    }

    @Override
    public void showCustomDialog(int txtId) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), txtId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCustomDialog(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void initLoading() {
        // Loading indicator animation
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(750);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void showLoading() {
        // The label is blanked while the spinner shows. dismissLoading does not put it back;
        // showConfirmPassButton restores it on the next non-empty edit.
        confirmPassButton.setText("");
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIndicator.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    @Override
    public void dismissLoading() {
        rotateAnimation.cancel();
        loadingIndicator.clearAnimation();
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyHintPass() {
        // The three state methods each set the button, both message views and the underline colour
        // together, so exactly one state is visible at a time.
        confirmPassButton.setVisibility(View.GONE);
        passIncorrectTextView.setVisibility(View.GONE);
        emptyPassHintTextView.setVisibility(View.VISIBLE);
        viewUnderline.setBackgroundColor(getResources().getColor(R.color.simple_action_bar_button_text));
    }

    @Override
    public void showConfirmPassButton() {
        confirmPassButton.setVisibility(View.VISIBLE);
        confirmPassButton.setText(getString(R.string.pass_dialog_btn));
        passIncorrectTextView.setVisibility(View.GONE);
        emptyPassHintTextView.setVisibility(View.GONE);
        viewUnderline.setBackgroundColor(getResources().getColor(R.color.simple_action_bar_button_text));
    }

    @Override
    public void showPassError() {
        confirmPassButton.setVisibility(View.GONE);
        passIncorrectTextView.setVisibility(View.VISIBLE);
        emptyPassHintTextView.setVisibility(View.GONE);
        // The underline takes a different colour only in the error state; the other two states
        // share one colour.
        viewUnderline.setBackgroundColor(getResources().getColor(R.color.encrypted_f_dialog_2_text));
    }

    @Override
    public void passConfirmed() {
        // The caller, started for a result, receives RESULT_OK only on this path.
        setResult(RESULT_OK);
        finish();
    }

}
