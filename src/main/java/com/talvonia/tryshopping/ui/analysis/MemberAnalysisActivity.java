/*
 * Shows a page whose address comes from the server in a WebView. initView turns on JavaScript and
 * sends a request, and onNormal loads the page address from the response. webView is used directly
 * in initView, so it must be bound before initView runs.
 */
package com.talvonia.tryshopping.ui.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDevelopRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDevelopResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class MemberAnalysisActivity extends BaseActivity {

    /**
     * 供他人调用的方法
     */
    public static Intent createIntent(Context context){
        return new Intent(context, MemberAnalysisActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void initView() {
        // JavaScript is switched on before the request goes out, so it is already on when the page
        // loads in onNormal.
        webView.getSettings().setJavaScriptEnabled(true);
        new LoadUrlTask().send();
    }

    public class LoadUrlTask extends AsyncHttpTask<MemberDevelopResponse>{

        @Override
        protected BaseRequest getRequest() {
            return new MemberDevelopRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(MemberDevelopResponse res) {
            super.onNormal(res);
            // The page is loaded only from onNormal, so the WebView shows nothing until a normal
            // response arrives.
            webView.loadUrl(res.getPage());
        }
    }

    WebView webView;
}
