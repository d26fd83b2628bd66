/*
 * Shows a web page chosen by the "entrance" extra and, for the about-us page, offers sharing to
 * WeChat. initView maps the entrance to a URL, a title and the visibility of the share icon, then
 * loads the page with JavaScript and an "appJs" bridge. A share flows from the icon to the dialog,
 * then to a ShareTask with the chosen index and its ShareRequest, and finally to readBitmap.
 * readBitmap fetches a thumbnail through the Volley queue before calling WXShare. The queue is
 * created in initView and stopped in onDestroy.
 */
package com.talvonia.tryshopping.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import android.util.Log;

import java.util.Date;

public class CommonWebviewActivity extends BaseActivity {

    @Bind(R.id.wv)
    WebView web;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_fengxiang)
    ImageView ivFengxiang;
    @Bind(R.id.iv_kong)
    ImageView ivKong;
    
    private String url;
    private String entrance;
    /**
     * Volley queue that fetches share thumbnails. Stopping it in onDestroy keeps pending image
     * requests from delivering after the screen is gone.
     */
    private RequestQueue mQueue;
    private Bitmap bitmap;

    public static Intent createIntent(Context context, String entrance) {
        return new Intent(context, CommonWebviewActivity.class).putExtra("entrance", entrance);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void onDestroy() {
        // mQueue is set only once initView reaches the queue creation, so it can still be null
        // here.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        entrance = getIntent().getStringExtra("entrance");
        if (entrance.equals("preformance")) {
            // The millisecond timestamp in "v=" changes on every open, which keeps HTTP caches
            // from serving an old copy of the page.
            url = getResources().getString(R.string.exhibition_url) + "/htmlForApp/report_self_sales.html?v=" + new Date().getTime();
            tvTitle.setText("我的业绩");
            ivFengxiang.setVisibility(View.GONE);
            ivKong.setVisibility(View.VISIBLE);
        } else if ("award".equals(entrance)) {
            url = getResources().getString(R.string.exhibition_url) + "/htmlForApp/my_award.html?v=" + new Date().getTime();
            tvTitle.setText("我的奖励");
            ivFengxiang.setVisibility(View.GONE);
            ivKong.setVisibility(View.VISIBLE);
        } else if ("shopsGuide".equals(entrance)) {
            // The tutorial URL comes from the stored "coursePath" preference as it is, with no
            // timestamp added.
            url = PreferenceUtil.getString("coursePath");
            tvTitle.setText("商家教程");
            ivFengxiang.setVisibility(View.GONE);
            ivKong.setVisibility(View.VISIBLE);
        } else if ("saleSituation".equals(entrance)) {
            url = getResources().getString(R.string.exhibition_url) + "/htmlForApp/sale_situation.html?v=" + new Date().getTime();
            tvTitle.setText("销售概况");
            ivFengxiang.setVisibility(View.GONE);
            ivKong.setVisibility(View.VISIBLE);
        } else {
            url = getResources().getString(R.string.exhibition_url) + "/htmlForApp/aboutus.html?v=" + new Date().getTime();
            tvTitle.setText("关于我们");
            ivFengxiang.setVisibility(View.VISIBLE);
            ivKong.setVisibility(View.GONE);
        }
        Log.e("url", url);
        // Every link click goes through Utils.loadOnOwnSite with the starting page and the target.
        // Returning true stops the WebView from loading the link by itself. The parameter shadows
        // the field, hence the qualified CommonWebviewActivity.this.url.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Utils.loadOnOwnSite(view, CommonWebviewActivity.this.url, url);
                return true;
            }
        });
        mQueue = Volley.newRequestQueue(this);
        Utils.setWebviewMode(web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setTextZoom(100);
        web.loadUrl(url);
        ExhibitionInterface eInterface = new ExhibitionInterface(activity);
        web.addJavascriptInterface(eInterface, "appJs");
    }

    @OnClick(R.id.iv_fengxiang)
    public void onClick() {
        // The dialog's which index picks the share target that ShareTask uses for both the request
        // key and the WXShare call.
        ShareDialogUtil.showShareDialog(activity, (dialog, which) -> {
            new ShareTask(which).send();
        });
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        /**
         * 0 means share to a chat and 1 means share to the circle, as switchKey and readBitmap
         * show.
         */
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            readBitmap(res.getShareUrl(), res.getTitle(), res.getShareDescription(), res.getImageUrl());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("aboutus", switchKey());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Maps 0 to "wx_single" and 1 to "wx_group". Any other index leaves the key empty.
         */
        public String switchKey() {
            String key = "";
            switch (which) {
                case 0:
                    key = "wx_single";
                    break;
                case 1:
                    key = "wx_group";
                    break;
            }
            return key;
        }

        /**
         * With an image URL, the share is sent only from the image callback, after the thumbnail
         * loads. Without one, the share is sent at once with a null thumbnail. An index other than
         * 0 or 1 sends nothing.
         */
        public void readBitmap(String url, String title, String description, String imgUrl) {
            if (StringUtil.isNotEmpty(imgUrl)) {
                // Volley decodes the image to fit within 300 by 200 pixels as ARGB_8888 before the
                // callback runs.
                ImageRequest imgRequest = new ImageRequest(
                        imgUrl,
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap result) {
                                // The thumbnail is kept in the activity field as well as passed to
                                // the share call.
                                bitmap = result;
                                switch (which) {
                                    case 0:
                                        WXShare.sendUrlToChat(activity, url, title,
                                                StringUtil.isNotEmpty(description) ? description : "", bitmap);
                                        break;
                                    case 1:
                                        WXShare.sendUrlToCircle(activity, url, title,
                                                StringUtil.isNotEmpty(description) ? description : "", bitmap);
                                        break;
                                }
                            }
                        },
                        300, 200,
                        Bitmap.Config.ARGB_8888,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                mQueue.add(imgRequest);
            } else {
                switch (which) {
                    case 0:
                        WXShare.sendUrlToChat(activity, url, title,
                                                StringUtil.isNotEmpty(description) ? description : "", null);
                        break;
                    case 1:
                        WXShare.sendUrlToCircle(activity, url, title,
                                                StringUtil.isNotEmpty(description) ? description : "", null);
                        break;
                }
            }
        }
    }
}
