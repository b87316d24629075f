/*
 * Displays the bundled HTML page mypage.html from the app's assets inside the WebView of the
 * terms_new layout.
 */
package com.valbemex.main.bww;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class TermsNew extends AppCompatActivity {
WebView myBrowser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_new);
        myBrowser=(WebView) findViewById(R.id.webView);
        myBrowser.loadUrl("file:///android_asset/mypage.html");
    }
}
