/*
 * Builds TermsActivityPort through Robolectric and expects the terms list to show three rows. It
 * then clicks the first row and checks that the activity started is WebSiteActivity, with the
 * terms-of-service link in its "url" extra.
 */
package com.dratavo.l2f.terms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavo.editor.activity.WebSiteActivity;
import com.dratavo.l2f.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void theTermsOfServiceRowOpensItsPageInWebSiteActivity() {
        // setup() takes the activity through resume and makes it visible, so the RecyclerView has
        // laid out its rows before they are counted.
        TermsActivity activity = Robolectric.buildActivity(TermsActivityPort.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.terms_recyclerview);
        assertEquals(3, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.terms_item_root).performClick();
        // Robolectric records the started intent instead of launching it; getNextStartedActivity
        // returns that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.link_terms_of_service), intent.getStringExtra("url"));
    }
}
