/*
 * Shows one of four bundled HTML attachment pages in a zoomable WebView, with the action bar
 * hidden. The launching screen picks the page through the integer extra "st_slike", and goBack
 * closes the screen.
 */
package com.rallerel.etz.nihstrokescale;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class AttachmentsActivity extends AppCompatActivity {
    /**
     * Page selector read from the launching Intent. Only 1 to 4 map to a page, so any other value
     * leaves the WebView blank. That includes 0, which Bundle.getInt returns when the key is
     * absent.
     */
    private int st_slike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachments);

        WebView nihwebImage = findViewById(R.id.webViewAttachm);
        nihwebImage.getSettings().setBuiltInZoomControls(true);
        nihwebImage.getSettings().setDisplayZoomControls(true);
        nihwebImage.getSettings().setSupportZoom(true);

        Bundle extras = getIntent().getExtras();

        st_slike = extras.getInt("st_slike");

        switch (st_slike) {
            case 1:
                // Pages 1 and 2 are laid out against a wide viewport and zoomed out to fit the
                // screen width. Pages 3 and 4 keep the WebView's default layout.
                nihwebImage.getSettings().setUseWideViewPort(true);
                nihwebImage.getSettings().setLoadWithOverviewMode(true);
                nihwebImage.loadUrl("file:///android_asset/attachment1.html");
                break;
            case 2:
                nihwebImage.getSettings().setUseWideViewPort(true);
                nihwebImage.getSettings().setLoadWithOverviewMode(true);
                nihwebImage.loadUrl("file:///android_asset/attachment2.html");
                break;
            case 3:
                nihwebImage.loadUrl("file:///android_asset/attachment3.html");
                break;
            case 4:
                nihwebImage.loadUrl("file:///android_asset/attachment4.html");
                break;
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

    }

    /**
     * Click handler that finishes this activity, returning to whichever screen started it.
     */
    public void goBack(View view) {
        finish();

    }
}
