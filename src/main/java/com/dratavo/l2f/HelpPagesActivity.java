/*
 * Shows a swipeable series of help pages, each a fragment that inflates one layout resource.
 * onCreate picks the page set from an intent extra and writes it into the static PAGE_LAYOUTS,
 * which the nested adapter reads for its count and its items, so that choice must be made before
 * the adapter is attached. The page indicator hides itself on the last page. The action bar is
 * replaced by a full-width custom bar. Button handlers end the screen: the sample action returns a
 * form id with RESULT_OK, and skip returns RESULT_CANCELED.
 */
package com.dratavo.l2f;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratavo.common_uses.MainUtils;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.WsEvent;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class HelpPagesActivity extends AbstractBlockableActivity {
    public static final int ACTIVITY_HELP = 1232;
    public static final String KEY_L2F_ID = "l2f_id";
    public static final String KEY_L2F_URL = "l2f_url";
    public static final String ONLY_KIOSK_KEY = "ONLY_KIOSK_KEY";

    public static final String KEY_FORM_REQUEST = "form_request";

    private static final int[] ALL_PAGE_LAYOUTS = {
            R.layout.help_page1,
            R.layout.kiosk_welcome_page,
            R.layout.help_page2,
            R.layout.help_page3,
            R.layout.help_page4,
    };
    /**
     * Static so that the static nested adapter can read it without an activity reference. Each
     * onCreate overwrites it, so the most recently created instance decides the pages for every
     * adapter in the process.
     */
    private static int[] PAGE_LAYOUTS = ALL_PAGE_LAYOUTS;

    private CirclePageIndicator mIndicator;

    public static Intent getIntent(final Context context) {
        return Utils.getIntentLandOrPort(context, HelpPagesActivity.class);
    }

    /**
     * With only set to true the pager holds just the kiosk welcome page. With false it shows all
     * five layouts, the same as getIntent.
     */
    public static Intent getKioskIntent(final Context context, final boolean only) {
        return getIntent(context).putExtra(ONLY_KIOSK_KEY, only);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_pager);

        Intent intent = getIntent();
        // This must run before the adapter is set, because getCount reads PAGE_LAYOUTS.
        PAGE_LAYOUTS = intent.getBooleanExtra(ONLY_KIOSK_KEY, false)
                ? new int[]{R.layout.kiosk_welcome_page} : ALL_PAGE_LAYOUTS;

        HelpPagerAdapter mHelpPagerAdapter = new HelpPagerAdapter(getSupportFragmentManager());
        final ViewPager mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mHelpPagerAdapter);

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Example: with all five layouts, selecting index 4 gives GONE, and swiping back to
            // any index from 0 to 3 makes the indicator VISIBLE again.
            @Override
            public void onPageSelected(int position) {
                // Hide the indicator on the last page
                mIndicator.setVisibility(position == PAGE_LAYOUTS.length - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mIndicator.setViewPager(mViewPager);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setHomeButtonEnabled(false);

            final View customNav = getLayoutInflater().inflate(R.layout.skip_ab, null);
            ab.setCustomView(customNav, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
            ab.setElevation(0);

            // This cast expects the action bar's custom view to sit directly inside a Toolbar.
            // Clearing its padding and content insets lets the skip bar span the full width.
            Toolbar parent = (Toolbar) customNav.getParent();
            parent.setPadding(0, 0, 0, 0);
            parent.setContentInsetsAbsolute(0, 0);
        }
    }

    public void launchAppDrataVo(View v) {
        MainUtils.launchInstalledDrataVo(this);
    }

    /**
     * Saves the sample id under "link_code" in the "userData" preferences and also hands it back
     * to the caller as KEY_L2F_ID. apply() writes asynchronously, so the result does not wait for
     * the disk write.
     */
    public void fillSample(View v) {
        final Intent intent = new Intent();
        getSharedPreferences("userData", Context.MODE_PRIVATE).edit().putString("link_code",
                getString(R.string.sample_form_id)).apply();
        intent.putExtra(KEY_L2F_ID, getString(R.string.sample_form_id));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onSkipClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * For event type 8 the stored version_code is set to -1. commit() writes synchronously, so the
     * value is saved before finish() is called.
     */
    public void onEvent(WsEvent event) {
        if (event.type == 8) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("version_code", -1).commit();
            finish();
        }
    }

    /**
     * Reads PAGE_LAYOUTS on every call instead of copying it, so the count and the items always
     * match the array's current contents.
     */
    public static class HelpPagerAdapter extends FragmentPagerAdapter {
        public HelpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return HelpPageBuilderFragment.newInstance(PAGE_LAYOUTS[position]);
        }

        @Override
        public int getCount() {
            return PAGE_LAYOUTS.length;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles are zero-based, so the first page is "Page 0".
            return "Page " + position;
        }
    }

    public static class HelpPageBuilderFragment extends Fragment {
        /**
         * Layout resource id to inflate. It is 0 when the arguments lack the key.
         */
        private int pageLayoutFragment;

        /**
         * The id travels in the arguments Bundle so that a fragment the framework re-creates can
         * still find its layout.
         */
        public static HelpPageBuilderFragment newInstance(int layoutId) {
            final HelpPageBuilderFragment fragment = new HelpPageBuilderFragment();
            Bundle args = new Bundle();
            args.putInt("pageLayoutFragment", layoutId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This needs arguments set by newInstance, because getArguments() returns null for a
            // fragment built any other way.
            pageLayoutFragment = getArguments().getInt("pageLayoutFragment", 0);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view to its container
            // itself.
            return inflater.inflate(pageLayoutFragment, container, false);
        }
    }
}
