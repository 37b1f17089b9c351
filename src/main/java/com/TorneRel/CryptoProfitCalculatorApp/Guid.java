/*
 * Shows the bundled Guid.html asset in a WebView, with an up arrow in the action bar.
 */
package com.TorneRel.CryptoProfitCalculatorApp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Guid extends AppCompatActivity{
    private WebView webview;

    @SuppressLint({"MissingInflatedId", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webview = findViewById(R.id.guidid);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webview.setWebViewClient(new WebViewClient());
            webview.loadUrl("file:///android_asset/Guid.html");
            webview.getSettings().setJavaScriptEnabled(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setDisplayZoomControls(false);
            webview.getSettings().setAllowContentAccess(true);
            webview.getSettings().setAllowFileAccess(true);
    }
}
