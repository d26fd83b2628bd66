/*
 * Shows a purchase page whose address comes from the server in a WebView. initView turns on
 * JavaScript and sends the request, and onNormal loads the address from the response. webView is
 * used directly in initView, so it must already be bound when initView runs.
 */
package com.talvonia.tryshopping.ui.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.analysis.PurchaseAnalysisRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.analysis.PurchaseAnalysisResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class PurchaseAnalysisActivity extends BaseActivity {

    /**
     * 供他人调用的方法
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PurchaseAnalysisActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void initView() {
        // JavaScript is set before the request is sent, so it holds for the page loaded later in
        // onNormal.
        webView.getSettings().setJavaScriptEnabled(true);
        new UrlTask().send();
    }

    private class UrlTask extends AsyncHttpTask<PurchaseAnalysisResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new PurchaseAnalysisRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(PurchaseAnalysisResponse res) {
            super.onNormal(res);
            // Loads only after a normal response, so the view stays without content until one
            // arrives.
            webView.loadUrl(res.getPage());
        }
    }

    WebView webView;
}
