/*
 * Shows a stock page whose address comes from the server in a WebView. initView turns on
 * JavaScript and sends the request, and onNormal loads the returned address. webView is used
 * directly in initView, so it must be bound before initView runs.
 */
package com.talvonia.tryshopping.ui.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.analysis.StockAnalysisRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.analysis.StockAnalysisResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class StockAnalysisActivity extends BaseActivity {

    /**
     * 供他人调用的方法
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, StockAnalysisActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void initView() {
        // JavaScript is turned on before the request, so it is in effect when the page loads in
        // onNormal.
        webView.getSettings().setJavaScriptEnabled(true);
        new UrlTask().send();
    }

    private class UrlTask extends AsyncHttpTask<StockAnalysisResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new StockAnalysisRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(StockAnalysisResponse res) {
            super.onNormal(res);
            // Loads only on a normal response; until then the WebView has no page.
            webView.loadUrl(res.getPage());
        }
    }

    WebView webView;
}
