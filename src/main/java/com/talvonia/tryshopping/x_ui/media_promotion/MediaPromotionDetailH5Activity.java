/*
 * Shows one promotion content page in a WebView and, for the category "资讯", a bottom bar with like
 * state, comment count, comment input and a comment list. initView reads the extras packed by
 * createIntent, configures the WebView, exposes ExhibitionInterface to page scripts as "appJs" and
 * loads pageURL. Server calls run as inner AsyncHttpTask classes that share contextId and update
 * zan, isPraise, title and count. Sharing goes from ShareTask to a Volley image load on mQueue to
 * WXShare. In onResume the App.isWeixinFenXiang and App.weixinFenXiangSucceed flags decide whether
 * a forwarding count is reported.
 */
package com.talvonia.tryshopping.x_ui.media_promotion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddConsultCommentRequest;
import com.talvonia.tryshopping.entity.request.find.CollectRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultDetailCountRequest;
import com.talvonia.tryshopping.entity.response.find.AddConsultCommentResponse;
import com.talvonia.tryshopping.entity.response.find.CollectResponse;
import com.talvonia.tryshopping.entity.response.find.ConsultDetailCountResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.ui.find.FindFragment;
import com.talvonia.tryshopping.ui.find.consult.CommentActivity;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_addReadCount_mediaPromotion;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class MediaPromotionDetailH5Activity extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder, which is why they are package-private
     * and not private.
     */
    WebView webView;
    LinearLayout layout_bottombar;
    ImageView zan;
    EditText context;
    TextView count;

    /**
     * Item id sent by every task request and by the read count call.
     */
    private String contextId;

    /**
     * Created in initView and stopped in onDestroy; it carries only the share image request.
     */
    private RequestQueue mQueue;
    /**
     * Mirrors the selected state of zan as last reported by the server.
     */
    private boolean isPraise;
    /**
     * Request code used when opening CommentActivity.
     */
    private final int LIST = 1000;

    /**
     * Image passed to WXShare. If an image load fails it keeps its previous value, which is null
     * until a load succeeds.
     */
    private Bitmap bitmap;
    private String title;

    private String srId;
    private String userId;
    private String pageURL;
    private String typeName;


    @Override
    protected int getContentView() {
        return R.layout.a_activity_mediapromotion_detail_h5;
    }

    /**
     * The extra keys here must match the ones read in initView.
     */
    public static Intent createIntent(Context context, String srId,String userId, String contextId, String pageURL, String typeName) {
        Intent intent = new Intent(context, MediaPromotionDetailH5Activity.class)
                .putExtra("srId", srId)
                .putExtra("userId",userId)
                .putExtra("contextId", contextId)
                .putExtra("pageURL", pageURL)
                .putExtra("typeName", typeName);
        return intent;
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when a comment screen or share flow opens on top of this
        // page.
        webView.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared share flag so it is not carried past this page.
        App.isWeixinFenXiang = false;
        if (mQueue != null) {
            mQueue.stop();
        }

        super.onDestroy();
    }

    /**
     * Each callback only logs and then falls back to the default WebChromeClient behaviour. It is
     * a field initializer, so it exists before initView installs it.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            L.sdk("webView onCreateWindow...");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            L.sdk("webView onJsAlert...");
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, JsResult result) {
            L.sdk("webView onJsConfirm...");
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.sdk("webView onReceivedTitle...title=" + title);
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        App.isWeixinFenXiang = false;
        // Runs before the settings below, so any setting it applies that is also set here is
        // overridden.
        Utils.setWebviewMode(webView);
        srId = getIntent().getStringExtra("srId");
        userId = getIntent().getStringExtra("userId");
        contextId = getIntent().getStringExtra("contextId");
        pageURL = getIntent().getStringExtra("pageURL");
        typeName =getIntent().getStringExtra("typeName");

        // The queue must exist before any ShareTask result reaches readBitmap.
        mQueue = Volley.newRequestQueue(this);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        String cacheDirPath = activity.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setSupportZoom(true);

        webSettings.setTextZoom(100);

        // setMixedContentMode only exists from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(webChromeClient);
         ExhibitionInterface eInterface = new ExhibitionInterface(activity);
         // Page JavaScript can reach the ExhibitionInterface instance under the name "appJs".
         webView.addJavascriptInterface(eInterface, "appJs");

        L.sdk("---pageURL=" + pageURL);
        webView.loadUrl(pageURL);

        // Only the "资讯" category shows the bottom bar and fetches like and count data; any other
        // value hides the bar and sends no count request.
        if (typeName.equals("资讯") ) {
            layout_bottombar.setVisibility(View.VISIBLE);
            new DetailConsultCountTask().send();
        } else {
            layout_bottombar.setVisibility(View.GONE);
        }
        // The IS_PASS gate is the same as in OnClick_List. The keyboard is hidden on every path,
        // and returning true consumes the editor action.
        context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (FindFragment.IS_PASS == false) {
                    new AddCommentTask().send();
                } else {
                    if (FindFragment.passAccredit()) {
                        startActivity(BindCompanyActivity.createIntent(activity));
                    } else {
                        toast("账号信息审核中，请耐心等待");
                    }
                }
                InputMethodUtil.hideSoftInputFromWindow(context);
                return true;
            }
        });
    }

    public void OnClick_List() {

        // When IS_PASS is false, the comment list opens for a result, so onActivityResult can
        // refresh the counts on return.
        if (FindFragment.IS_PASS == false)
            startActivityForResult(CommentActivity.createIntent(activity, contextId), LIST);
        else {
            if (FindFragment.passAccredit()) {
                startActivity(BindCompanyActivity.createIntent(activity));
            } else {
                toast("账号信息审核中，请耐心等待");
            }
        }
    }

    public void OnClick_Zan() {
        // zan's selected state comes from the server's reply in CollectTask, not from a local
        // toggle.
        new CollectTask(contextId).send();
    }

    public void OnClick_Fxiang() {
        // The flag is cleared before the dialog opens; the index of the chosen option becomes
        // ShareTask.which.
        App.isWeixinFenXiang = false;
        ShareDialogUtil.showShareDialog_mediaPromotionH5(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ShareTask(which).send();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked. A RESULT_OK return exits without a refresh, while any other
        // result, such as a cancel, refetches the counts.
        if (resultCode == RESULT_OK) {
            return;
        } else {
            new DetailConsultCountTask().send();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags must be true. The flag is cleared before the call, so one successful share
        // sends one "forwarding" count even if onResume runs again.
        if (App.isWeixinFenXiang && App.weixinFenXiangSucceed) {
            L.sdk("-----onResume 分享成功，数据+1");
            App.isWeixinFenXiang = false;
            showLoading();
            apii.addReadCountForMediaPromotion(activity,srId,contextId,null,userId,"forwarding", new XResponseListener<Response_addReadCount_mediaPromotion>() {
                @Override
                public void succeed(Response_addReadCount_mediaPromotion r) {
                    dismissLoading();
                    L.sdk("....增加分享成功数量 succeed.");
                }

                @Override
                public void failed(int code, String desc) {
                    dismissLoading();

                    L.sdk(desc);
                }
            });
        } else {
            L.sdk("-----onResume 分享失败");
        }
    }

    /**
     * Sends a collect request for the given id and sets zan from the reply.
     */
    private class CollectTask extends AsyncHttpTask<CollectResponse> {
        private String id;

        public CollectTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(CollectResponse res) {
            super.onNormal(res);

            // Skips view updates when the activity is already finishing.
            if (isFinishing()) return;
            // Only "N" clears the selection; any other value, including "Y", selects it.
            if (res.getIsCollect().equals("N")) {
                isPraise = false;
                zan.setSelected(false);
            } else {
                isPraise = true;
                zan.setSelected(true);
            }
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new CollectRequest(id);
        }
    }

    /**
     * Fetches like state, title and comment count for contextId, with the loading dialog shown
     * from onStart until onFinish.
     */
    private class DetailConsultCountTask extends AsyncHttpTask<ConsultDetailCountResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConsultDetailCountResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Unlike CollectTask, only an exact "Y" counts as selected here.
            zan.setSelected(res.getIsCollect().equals("Y"));
            isPraise = res.getIsCollect().equals("Y");

            title = res.getHouseholdInfo().getTitle();
            // The count is shown as text, e.g. 12 comments show "12".
            count.setText(res.getHouseholdInfo().getCommentCount() + "");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConsultDetailCountRequest(contextId);
        }
    }

    /**
     * Posts the comment text. On success it clears the input and refetches the counts so the new
     * total is shown.
     */
    private class AddCommentTask extends AsyncHttpTask<AddConsultCommentResponse> {
        @Override
        public void onNormal(AddConsultCommentResponse res) {
            if (isFinishing()) return;
            context.setText("");
            toast("操作成功");
            new DetailConsultCountTask().send();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            // The text is read when the request is built, so it is whatever the field holds at
            // send time.
            return new AddConsultCommentRequest(
                    contextId,
                    context.getText().toString());
        }
    }

    /**
     * Index 0 shares to a single chat and index 1 to a group; any other index sends an empty key
     * and share does nothing.
     */
    private class ShareTask extends AsyncHttpTask<ShareResponse> {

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
            // The content type comes from typeName through getFenXiangType and the channel key
            // from switchKey.
            return new ShareRequest(getFenXiangType(typeName), switchKey(), contextId,srId );
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Maps the four known category names to request codes; any other name yields null.
         */
        public String getFenXiangType(String code) {
            if (code.equals("资讯")) {
                return "Household";
            } else if (code.equals("橱窗")) {
                return "scene";
            } else if (code.equals("自定义")) {
                return "custom";
            } else if (code.equals("营销活动")) {
                return "act";
            } else {
                return null;
            }
        }

        public String switchKey() {
            String key = "";
            switch (which) {
                case 0:
                    key = "wx_single";
                    break;
                case 1:
                    key = "wx_group";
                    break;
                default:
                    break;
            }
            return key;
        }

        public void share( String url,String title,String description, String imgUrl) {
            switch (which) {
                case 0:
                    // A null or empty description is replaced by an empty string, and the bitmap
                    // field is sent as it is.
                    WXShare.sendUrlToChat(activity, url , title,StringUtil.isNotEmpty(description)?description:"", bitmap);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title, StringUtil.isNotEmpty(description)?description:"", bitmap);
                    break;
                default:
                    break;
            }
        }

        /**
         * The image is decoded to fit within 300 by 200 pixels as ARGB_8888. The share goes ahead
         * on both success and error, so an image failure only drops the thumbnail.
         */
        public void readBitmap(final String url,final String title, final String description, final String imgUrl) {
            ImageRequest imgRequest = new ImageRequest(imgUrl, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap b) {
                    bitmap = b;
                    share(url, title, description, imgUrl);
                }
            }, 300, 200, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    share(url, title, description, imgUrl);
                }
            });
            mQueue.add(imgRequest);
        }
    }


}
