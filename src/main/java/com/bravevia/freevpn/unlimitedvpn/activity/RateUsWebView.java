/*
 * Shows a WebView that loads the URL from the starting intent's "link" string extra, once in
 * onCreate, with no WebView client or settings changed, so default handling applies.
 */
package com.bravevia.freevpn.unlimitedvpn.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravevia.freevpn.unlimitedvpn.R;

public class RateUsWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us_web_view);
        String link = getIntent().getStringExtra("link");
        WebView wv =  findViewById(R.id.webview_view);
        wv.loadUrl(link);
    }
}
