package com.talvonia.tryshopping.ui.mine.mydata;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;

/**
 * Shows one web page inside a screen: an http(s) address is loaded, any other text is shown as
 * HTML content.
 */
public class WebViewFragment extends BaseFragment {

    public static WebViewFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("page", page);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void xInitView(View view) {
        super.xInitView(view);
        WebView webView = (WebView) view.findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String page = getArguments() != null ? getArguments().getString("page") : null;
        if (page == null) page = "";
        if (page.startsWith("http://") || page.startsWith("https://")) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
    }
}
