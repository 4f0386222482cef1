/*
 * Checks HelpPagesActivity through HelpPagesActivityPort. The fill-sample button on the last page
 * must finish with RESULT_OK and the sample form id under KEY_L2F_ID. An activity built from the
 * kiosk intent must show one page, and one built from a plain start must show five.
 */
package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesActivityTest {

    @Test
    public void fillSampleOnTheLastPageReturnsTheSampleFormId() {
        HelpPagesActivity activity = Robolectric.buildActivity(HelpPagesActivityPort.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Passing false jumps straight to the last page without scrolling; idling the main looper
        // then lets the pager lay out that page, so its button is in the view tree before the
        // search.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its fill_sample text across the whole window; get(0) throws if
        // the last page was not laid out.
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(R.string.fill_sample),
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.sample_form_id),
                shadowOf(activity).getResultIntent().getStringExtra(HelpPagesActivity.KEY_L2F_ID));
    }

    @Test
    public void theHelpPagesShowAllPagesAgainAfterTheKioskOnlyPage() {
        HelpPagesActivity kiosk = Robolectric.buildActivity(HelpPagesActivityPort.class,
                HelpPagesActivity.getKioskIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // Each activity reads its own intent, so the kiosk start with true gives one page while
        // the fresh start on the next lines, without that intent, gives all five.
        assertEquals(1, ((ViewPager) kiosk.findViewById(R.id.pager)).getAdapter().getCount());
        HelpPagesActivity help = Robolectric.buildActivity(HelpPagesActivityPort.class).setup().get();
        assertEquals(5, ((ViewPager) help.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
