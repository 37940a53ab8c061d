/*
 * Full-screen WebView that loads one URL from a string resource, with JavaScript, DOM storage,
 * script-opened windows and screen-width fitting enabled; page navigation events go to a
 * WebClientHandler built with this activity.
 */
package com.velnelia.thegamescompany.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import app.gameweb.WebClientHandler;

public class WebviewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = this.findViewById(R.id.webview);

        WebClientHandler bridge = new WebClientHandler(this);
        webView.setWebViewClient(bridge);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Together with overview mode, this honors the page's viewport meta tag and zooms the page
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load fetch from the network, ignoring cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // Disable cache

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(getString(R.string.qureka_link));
    }
}
