/*
 * Shows one property notice in a web view. The notice id arrives as the "id" intent extra, and
 * initView stores it and then sends DetailPageTask. That task shows a loading indicator, fetches
 * the notice page URL and loads it, then sends ReadTask with the same id. Both requests read the
 * shared noticeId field, so it must be set before either task is sent.
 */
package com.talvonia.tryshopping.ui.service.propertynotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.NoticeReadRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyNoticeDetailPageRequest;
import com.talvonia.tryshopping.entity.response.service.NoticeReadResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyNoticeDetailPageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class PropertyNoticeDetailActivity extends BaseActivity {

    WebView webView;
    TextView content;
    private String noticeId;

    /**
     * The id goes under the "id" extra key, which initView reads back, so the two keys must match.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, PropertyNoticeDetailActivity.class).putExtra("id", id);
    }

    public void OnClick_Return() {
        OkFinish();
    }

    @Override
    protected int getContentView() {
        return R.layout.property_detail;
    }

    @Override
    protected void initView() {
        noticeId = getIntent().getStringExtra("id");
        new DetailPageTask().send();

    }

    private class ReadTask extends AsyncHttpTask<NoticeReadResponse>{

        @Override
        public void onNormal(NoticeReadResponse res) {
            super.onNormal(res);
        }

        @Override
        protected BaseRequest getRequest() {
            return new NoticeReadRequest(noticeId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    private class DetailPageTask extends AsyncHttpTask<PropertyNoticeDetailPageResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PropertyNoticeDetailPageResponse res) {
            super.onNormal(res);
            // The response can arrive after the user has left, and skipping it then avoids
            // touching the views of a closing activity.
            if (isFinishing()) {
                return;
            }
            webView.loadUrl(res.getNoticePage());
            webView.getSettings().setJavaScriptEnabled(true);
            // ReadTask is sent from here, so it runs only when the page request succeeds and the
            // activity is still open.
            new ReadTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new PropertyNoticeDetailPageRequest(noticeId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
