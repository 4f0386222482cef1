/*
 * Lists the Terms entries in a vertical RecyclerView through TermsAdapter, with a divider drawable
 * between rows, and goes back when the close button is tapped.
 */
package com.dratavo.l2f.terms;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;

public class TermsActivity extends AbstractBlockableActivity {

    @BindView(R.id.terms_recyclerview)
    RecyclerView termsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Binding must follow setContentView so the recycler view exists.
        ButterKnife.bind(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        termsRecyclerView.setLayoutManager(layoutManager);
        TermsAdapter adapter = new TermsAdapter(this);
        termsRecyclerView.setAdapter(adapter);

        // The divider takes its orientation from the layout manager, vertical by default.
        final DividerItemDecoration divider = new DividerItemDecoration(
                this,
                layoutManager.getOrientation());

        final Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.terms_divider);
        // If the drawable can't be loaded, the divider keeps its default look.
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        termsRecyclerView.addItemDecoration(divider);
    }

    /**
     * Wired to the close view by the binder, not by a listener set here.
     */
    @OnClick(R.id.close)
    void onCloseClick() {
        onBackPressed();
    }

}
