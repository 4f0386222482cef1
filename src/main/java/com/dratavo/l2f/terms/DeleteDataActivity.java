/*
 * Shows the how-to-delete-data screen. The first "Privacy Policy" in the bound text becomes a
 * tappable link that opens the privacy policy address in WebSiteActivity. The action bar is
 * swapped for a custom bar with a title and a back-arrow button that goes back. clickify wraps the
 * action in a ClickSpan, sets that span over the matched text and switches the view to
 * LinkMovementMethod so taps reach the span.
 */
package com.dratavo.l2f.terms;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavo.editor.activity.WebSiteActivity;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;

import io.reactivex.functions.Action;

public class DeleteDataActivity extends AbstractBlockableActivity {

    @BindView(R.id.terms_textview)
    TextView termsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_data);
        // Binding needs the inflated layout, so it must follow setContentView; termsTextView is
        // null before it.
        ButterKnife.bind(this);
        termsTextView.setLinkTextColor(ContextCompat.getColor(this, R.color.link_color));
        // The match is exact and case-sensitive; if the layout text lacks this phrase, no link is
        // added.
        clickify(termsTextView, "Privacy Policy", () -> {
            String link = getString(TermsAdapter.Terms.PRIVACY_POLICY.linkRes);
            // A link resource that is not a web address makes the tap do nothing.
            if (Patterns.WEB_URL.matcher(link).matches()) {
                startActivity(WebSiteActivity.getIntent(this, link,
                        getString(TermsAdapter.Terms.PRIVACY_POLICY.textRes),R.drawable.back_arrow, false));
            }
        });
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Passing only DISPLAY_SHOW_CUSTOM replaces every other display option, so the
            // standard title and home button are hidden.
            actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.ab_close);
            View actionBarView = actionBar.getCustomView();
            TextView title = actionBarView.findViewById(R.id.title);
            actionBar.getCustomView().findViewById(R.id.close).setOnClickListener(v -> onBackPressed());
            title.setText(R.string.how_to_delete_my_data);

            ImageButton button = actionBar.getCustomView().findViewById(R.id.close);
            button.setImageResource(R.drawable.back_arrow);
        }
    }

    /**
     * Runs its Action on click. Action.run may throw any Exception, so failures are printed rather
     * than passed to the click dispatcher, and a null action makes the click do nothing.
     */
    private class ClickSpan extends ClickableSpan {

        private Action action;

        public ClickSpan(Action action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            if (action != null) {

                try {

                    action.run();

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Only the first occurrence is linked. For example, with text "Read our Privacy Policy", start
     * is 9 and end is 23.
     */
    private void clickify(TextView view, final String spanText,
                          final Action action) {
        CharSequence text = view.getText();
        String string = text.toString();
        ClickSpan span = new ClickSpan(action);

        int start = string.indexOf(spanText);
        int end = start + spanText.length();
        if (start == -1) {
            return;
        }

        // A Spannable is changed in place. Other text is copied into a SpannableString and set
        // back, because plain text can't hold spans.
        if (text instanceof Spannable) {

            ((Spannable) text).setSpan(span, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {

            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        MovementMethod m = view.getMovementMethod();
        // Without LinkMovementMethod a ClickableSpan gets no clicks; an existing
        // LinkMovementMethod is kept.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
