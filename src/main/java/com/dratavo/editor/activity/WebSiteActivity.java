/*
 * Opens one web page inside the app. getIntent packs the url, title, back icon and JavaScript flag
 * into extras, and onCreate reads them back to set up the action bar and a WebView built in code.
 * The up button closes the screen.
 */
package com.dratavo.editor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page under an action bar with the given title and back icon.
 */
public class WebSiteActivity extends AppCompatActivity {
    /**
     * Extra keys shared by getIntent and onCreate; both sides must use the same names.
     */
    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";
    private static final String BACK_ICON_KEY = "back_icon";
    private static final String JAVA_SCRIPT_KEY = "java_script";

    /**
     * backIcon is a drawable resource, 0 for the theme's up arrow.
     */
    public static Intent getIntent(Context context, String url, String title, int backIcon, boolean javaScriptEnabled) {
        return new Intent(context, WebSiteActivity.class)
                .putExtra(URL_KEY, url)
                .putExtra(TITLE_KEY, title)
                .putExtra(BACK_ICON_KEY, backIcon)
                .putExtra(JAVA_SCRIPT_KEY, javaScriptEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra(TITLE_KEY));
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing extra reads as 0, the same as passing 0.
            actionBar.setHomeAsUpIndicator(getIntent().getIntExtra(BACK_ICON_KEY, 0));
        }
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript stays off unless the extra says true.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(JAVA_SCRIPT_KEY, false));
        webView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes this activity; other items go to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
