/*
 * Shows a web page named in the launching intent, with a title bar and an optional share button.
 * initView reads the four extras written by createIntent and sets up the WebView. It passes page
 * links to Utils.loadOnOwnSite and exposes an ExhibitionInterface to page scripts as appJs. A
 * share click runs ShareTask, which sends a ShareRequest, loads the returned image through the
 * activity's Volley queue and passes link, title, description and image to WXShare. The queue is
 * created in initView and stopped in onDestroy. The bitmap field carries the image from the Volley
 * callback to share.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

import hyl.xsdk.sdk.api.android.utils.L;

public class CommonH5PageActivity extends BaseActivity{

    /**
     * These fields must stay package-visible because CommonH5PageActivity$$ViewBinder, in the same
     * package, assigns them directly.
     */
    WebView web;
    ImageView ivFengxiang;
    LinearLayout viewGone;
    TextView tvTitle;

    /**
     * Copied from intent extras in initView. shareType and contentId go into the ShareRequest, and
     * url is passed to Utils.loadOnOwnSite with each clicked link.
     */
    private String url,title,shareType,contentId;

    private RequestQueue mQueue;
    private Bitmap bitmap;

    /**
     * The extra keys written here must match the ones initView reads. code becomes the shareType
     * extra, so passing an empty code produces a page without the share icon.
     */
    public static Intent createIntent(Context context, String title,String url, String code,String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("shareType", code);
        bundle.putString("contentId", contentId);
        return new Intent(context, CommonH5PageActivity.class).putExtras(bundle);
    }

    // 暂停时重新加载页面
    @Override
    protected void onPause() {
        super.onPause();
        web.reload();
    }

    @Override
    protected int getContentView() {
        return R.layout.exhibition_detail;
    }

    @Override
    protected void onDestroy() {
        // mQueue is only assigned in initView, so this check covers an activity destroyed before
        // that point.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        shareType = intent.getStringExtra("shareType");
        contentId = intent.getStringExtra("contentId");

        tvTitle.setText(title);

        L.sdk("shareType="+shareType);

        Utils.setWebviewMode(web);
        // When StringUtil.isNotEmpty(shareType) is false, the share icon is hidden and viewGone is
        // shown in its place. Otherwise the icon shows and viewGone is removed from the layout.
        if (!StringUtil.isNotEmpty(shareType)){
            ivFengxiang.setVisibility(View.GONE);
            viewGone.setVisibility(View.VISIBLE);
        }else {
            ivFengxiang.setVisibility(View.VISIBLE);
            viewGone.setVisibility(View.GONE);
        }
        // Created here so that ShareTask.readBitmap has a queue to add its image request to.
        mQueue= Volley.newRequestQueue(this);
        //重写WebViewClient，本站链接在当前web中跳转，外站交给系统浏览器
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //开始重定向
                // The activity's own url is passed along with the clicked link. Returning true
                // stops the WebView from loading the link itself and leaves that to loadOnOwnSite.
                Utils.loadOnOwnSite(view, CommonH5PageActivity.this.url, url);
                return true;
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        // Fixes page text scaling at 100 percent, so the system font size setting does not enlarge
        // the page.
        web.getSettings().setTextZoom(100);
        web.loadUrl(url);
        //与js交互
        ExhibitionInterface eInterface=new ExhibitionInterface(activity);
        // Page scripts reach the bridge methods under the name appJs, for example
        // appJs.getTokenId().
        web.addJavascriptInterface(eInterface, "appJs");

    }

    public void OnClick_Fxiang() {
        // which is the index of the share target chosen in the dialog. A new ShareTask per choice
        // keeps that index tied to its own request.
        ShareDialogUtil.showShareDialog(activity, (dialog, which)-> new ShareTask(which).send());
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> {

        /**
         * Both switchKey and share branch on this index: 0 is a chat share and 1 a group share.
         */
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest(shareType, switchKey(),contentId);
        }

        /**
         * Maps the target index to the channel key sent to the server. 0 gives wx_single, 1 gives
         * wx_group, and any other index leaves the key empty.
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

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            // The WXShare call waits for the share image, so it happens in the image request's
            // callbacks, not here.
            readBitmap(res.getShareUrl(),res.getTitle(),res.getShareDescription(),res.getImageUrl());
        }

        /**
         * A which other than 0 or 1 matches no case and sends nothing. A description for which
         * isNotEmpty is false is sent as an empty string.
         */
        public void share(String url,String title,String description,String imgUrl) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity, url, title,
                            StringUtil.isNotEmpty(description) ? description : "",
                            bitmap);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title,
                            StringUtil.isNotEmpty(description) ? description : "",
                            bitmap);
                    break;
            }
        }

        public void readBitmap(final String url, final String title, final String description, final String imgUrl) {
            // Volley decodes the image scaled down to fit within 300 by 200 pixels, in ARGB_8888.
            ImageRequest imgRequest=new ImageRequest(imgUrl, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Stored on the activity so that share can hand it to WXShare.
                    bitmap=response;
                    share(url,title,description,imgUrl);
                }
            }, 300, 200, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed image load still shares, using whatever the bitmap field holds at
                    // that moment.
                    share(url,title,description,imgUrl);
                }
            });
            mQueue.add(imgRequest);
        }

    }
}
