/*
 * Shows one row per Terms constant, in declaration order, with the text of its textRes. Tapping a
 * row calls that constant's handleOnClick. By default this opens linkRes in WebSiteActivity when
 * it is a web address. HOW_TO_DELETE instead starts DeleteDataActivity through
 * Utils.getIntentLandOrPort.
 */
package com.dratavo.l2f.terms;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavo.common_uses.Utils;
import com.dratavo.editor.activity.WebSiteActivity;
import com.dratavo.l2f.R;

public class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermsViewHolder> {

    /**
     * Used to inflate rows, resolve strings and start activities.
     */
    private AppCompatActivity activity;

    public TermsAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public TermsViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.terms_item, group, false);
        return new TermsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TermsViewHolder holder, int position) {
        // position indexes Terms.values() directly; getItemCount returns the same length, so it
        // stays in range.
        holder.textView.setText(activity.getString(Terms.values()[position].textRes));
        // Set on every bind, so a recycled row's old listener is replaced.
        holder.termsRoot.setOnClickListener(view -> {
            Terms.values()[position].handleOnClick(view, activity);
        });
    }

    @Override
    public int getItemCount() {
        // One row per constant, three in all.
        return Terms.values().length;
    }

    static class TermsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.terms_textview)
        public TextView textView;

        @BindView(R.id.terms_item_root)
        public RelativeLayout termsRoot;

        public TermsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public enum Terms {

        TERMS_OF_SERVICE(R.string.terms_of_service, R.string.link_terms_of_service),
        PRIVACY_POLICY(R.string.privacy_policy, R.string.link_privacy_policy),
        /**
         * Its handleOnClick override never reads linkRes, so the second resource here is not used
         * as a link.
         */
        HOW_TO_DELETE(R.string.how_to_delete_my_data, R.string.how_to_delete_my_data_full_text) {
            @Override
            void handleOnClick(View view, AppCompatActivity activity) {
                activity.startActivity(Utils.getIntentLandOrPort(activity, DeleteDataActivity.class));
            }
        };

        public int textRes;
        public int linkRes;

        Terms(int textRes, int linkRes) {
            this.textRes = textRes;
            this.linkRes = linkRes;
        }

        /**
         * For example, tapping PRIVACY_POLICY resolves link_privacy_policy; if it matches WEB_URL,
         * WebSiteActivity opens with the privacy_policy text as title and a back arrow, otherwise
         * nothing happens.
         */
        void handleOnClick(View view, AppCompatActivity activity) {
            String link = activity.getString(linkRes);
            if (Patterns.WEB_URL.matcher(link).matches()) {
                activity.startActivity(WebSiteActivity.getIntent(activity, link,
                        activity.getString(textRes),R.drawable.back_arrow, false));
            }
        }
    }
}
