/*
 * Shows the bundled NIHSS help page in a WebView beneath a banner ad, and turns on the action
 * bar's up arrow.
 */
package com.rallerel.etz.nihstrokescale;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AdView mAdView = findViewById(R.id.adViewhelp);
        // Devices registered with addTestDevice are served test ads, while every other device gets
        // live ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("220C7E97A521F40848D151CD8455DA41").build();
        mAdView.loadAd(adRequest);

        WebView webViewHelp = findViewById(R.id.webViewHelp);
        webViewHelp.loadUrl("file:///android_asset/nihsshelp.html");

    }

}
