/*
 * Shows a publish preview of custom content in a WebView, publishes it, and then shares the
 * published page through the share popup. The page and the publish and share calls all read the
 * shared bean TempData.bean_CustomContentPreview. Network replies are posted to mHandler: message
 * 0 handles the publish reply, message 1 opens the share popup, and message 2 sends a share link.
 * The text on bt_ok sets what the button does. Before publishing it publishes; after a successful
 * publish the text becomes 分享 and the button opens the popup instead.
 */
package com.talvonia.tryshopping.ui.custom_content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.sdk.OpenAPI;
import com.talvonia.tryshopping.util.sdk.android.base.BaseSDKActivity;
import com.talvonia.tryshopping.util.sdk.data.TempData;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Response_get_share;
import com.talvonia.tryshopping.widgets.MyTitleBar;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.Date;

import org.json.JSONObject;

public class Activity_CustomContent_preview extends BaseSDKActivity {
    /**
     * Same object as this; set in onCreate before initView runs.
     */
    Activity activity;

    /**
     * Built in initpopwindow. Its three text views send clicks to this activity's onClick, which
     * is why onClick handles tv_cancel and the two share ids.
     */
    private PopupWindow pop_weixin_share;
    /**
     * Kept in a field because the share call is asynchronous; message 2 reads it later when it
     * calls shareWebToWeixin.
     */
    int sceneType;
    Button bt_ok;
    /**
     * Null until a publish reply with ResultInt 0 stores it in message 0; shareToWeixin sends it
     * with the share-link request.
     */
    private String mpId;// 操作标示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_custom_content_preview);
        activity = this;
        initView();
    }

    private void initView() {
        App.isWeixinFenXiang = false;

        MyTitleBar myTitleBar = new MyTitleBar(this);
        myTitleBar.setActionbarCenter(false,true, -1, "发布预览", -1);
        myTitleBar.setActionbarLeft(true,false,R.mipmap.fanhui,null,-1);

        // Runs before any click listener is attached, so pop_weixin_share is never null by the
        // time onClick or message 1 uses it.
        initpopwindow();

        bt_ok = (Button) findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(this);

        String url = TempData.bean_CustomContentPreview.htmlUrl;
        Log.d("HYLTAG", "自定义内容预览组装数据返回htmlUrl="+url);
        // Appends the current time in milliseconds as t, so each visit loads a different URL and a
        // cache keyed on the URL cannot return an earlier copy.
        url += "?t=" + (new Date()).getTime();
        WebView webview = (WebView) findViewById(R.id.webview_preview_promotion_content);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setTextZoom(100);
        //重定向
        final WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //本站的新url在当前的webview中跳转，外站交给浏览器
                Utils.loadOnOwnSite(view, TempData.bean_CustomContentPreview.htmlUrl, url);
                Log.d("HYLTAG", "shouldOverrideUrlLoading");
                // Returning true stops the WebView from loading the URL by itself. Any navigation
                // happens only inside Utils.loadOnOwnSite.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("HYLTAG", "onPageFinished");
            }

        };
        webview.setWebViewClient(client);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                Log.d("XSDK", "----onCreateWindow");
                return super.onCreateWindow(view, isDialog, isUserGesture,
                        resultMsg);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     android.webkit.JsResult result) {
                Log.d("XSDK", "----onJsAlert");

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, android.webkit.JsResult result) {
                Log.d("XSDK", "-----onJsConfirm");

                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                L.sdk("----webView onReceivedTitle...title=" + title);
                super.onReceivedTitle(view, title);
            }

        });
        Log.d("HYLTAG", "TempData.bean_CustomContentPreview="+new Gson().toJson(TempData.bean_CustomContentPreview));
        JavaScript_CustomContentPreview_webview_SetData data = new JavaScript_CustomContentPreview_webview_SetData(TempData.bean_CustomContentPreview);
        // Added before loadUrl, so the page's script can call appData.getData() as soon as it
        // loads. getData serializes the same bean logged above.
        webview.addJavascriptInterface(data, "appData"); // webview内跳转H5 时 能设置值



        webview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.actionbar_left_iv:
                finish();
                break;
            case R.id.bt_ok:
                App.isWeixinFenXiang = false;
                // The button's text selects the mode. 确定 publishes, and 分享 (set only in message 0
                // after mpId is stored) opens the share popup. Any other text does nothing.
                String okButton = bt_ok.getText().toString().trim();
                if (okButton.equals("确定")) {
                    showLoad();
                    api.publicPreview(TempData.bean_CustomContentPreview, new OpenAPI.HttpListener() {
                        @Override
                        public void notifyHttpResponse(Object obj) {
                            // The reply is passed to mHandler as message 0 instead of being
                            // handled here. The handler was created with the activity, so it runs
                            // on that thread, where bt_ok can be changed.
                            mHandler.obtainMessage(0,obj).sendToTarget();
                        }

                        @Override
                        public void failHttpResponse(int i, String s) {
                            //请求失败
                            hideLoad();
                            toast(s);
                        }
                    });
                } else if (okButton.equals("分享")) {
                    pop_weixin_share.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_cancel:
                App.isWeixinFenXiang = false;
                App.weixinFenXiangSucceed = false;
                pop_weixin_share.dismiss();
                break;
            case R.id.tv_share_to_friend:// 分享到好友
                App.isWeixinFenXiang = true;
                App.weixinFenXiangSucceed = true;
                // 0 selects the wx_single share type and 1 selects wx_group, as shareToWeixin maps
                // them.
                shareToWeixin(0);
                break;
            case R.id.tv_share_to_friends:// 分享到朋友圈
                App.isWeixinFenXiang = true;
                App.weixinFenXiangSucceed = true;
                shareToWeixin(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the flag so it does not stay true after the screen is gone.
        App.isWeixinFenXiang = false;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void shareToWeixin(int sceneType) {
        this.sceneType = sceneType;
        if(sceneType==0) {
            // Both branches send the same content type and mpId; only the share-target string
            // differs. Any sceneType other than 0 or 1 sends no request, but the popup is still
            // dismissed.
            api.getShareUrl("custom", mpId, "wx_single", ShareUrlLinstener);
        }else if(sceneType==1){
            api.getShareUrl("custom", mpId, "wx_group", ShareUrlLinstener);
        }
        pop_weixin_share.dismiss();
    }

    /**
     * A null reply and a reply with a non-zero ResultInt are both dropped without a message. Only
     * ResultInt 0 reaches message 2.
     */
    OpenAPI.HttpListener ShareUrlLinstener = new OpenAPI.HttpListener() {
        @Override
        public void notifyHttpResponse(Object object) {

            if (object == null){
                return;
            }

            JSONObject jsonobj = (JSONObject) object;
            Log.d("HYLTAG", "get share url response=" + jsonobj.toString());

            int ResultInt = jsonobj.optInt("ResultInt");

            if (ResultInt == 0) {
                // 分享链接获取成功
                Response_get_share response_get_share = (new Gson())
                        .fromJson(jsonobj.toString(), Response_get_share.class);

                mHandler.obtainMessage(2, response_get_share).sendToTarget();
            }

        }

        @Override
        public void failHttpResponse(int i, String s) {

        }
    };


    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //结果
                    hideLoad();
                    JSONObject obj = (JSONObject) msg.obj;
                    L.sdk("自定义内容:发布预览返回result=" + obj.toString());

                    // optInt gives 0 when ResultInt is missing, so a reply without that key counts
                    // as success here. mpId then becomes an empty string through optString.
                    int code = obj.optInt("ResultInt");
                    String resultString = obj.optString("ResultString");
                    if (code == 0) {
                        //成功
                        mpId = obj.optString("mpId");
                        bt_ok.setText("分享");
                        // Posting message 1 opens the share popup right away after a successful
                        // publish, unless the screen has been left meanwhile.
                        mHandler.sendEmptyMessage(1);
                    } else {
                        toast(resultString);
                    }
                    break;
                case 1:
                    //分享
                    if (!isFinishing()) {
                        pop_weixin_share.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
                    }
                    break;
                case 2:
                    Response_get_share response_get_share = (Response_get_share) msg.obj;
                    String webUrl = response_get_share.shareUrl;
                    String title = TempData.bean_CustomContentPreview.title;
                    String description = TempData.bean_CustomContentPreview.intro;
                    // The thumbnail comes from a file in the app's temp path. If the file can't be
                    // decoded, the code only logs and no share is sent.
                    Bitmap bitmap = BitmapFactory.decodeFile(api.getAppTempFilePath()+ "promotion_feimian.jpg");
                    if(bitmap == null) {
                        Log.d("HYLTAG", "fengmian.jpg null");
                    }else {
                        Log.d("HYLTAG", "fengmian.jpg not null");
                        byte[] bitmapByte = api.toByteFromBitmap(bitmap);

                        // Adds the company and staff ids with &, which expects shareUrl to already
                        // have a query string. For example, x?id=5 becomes
                        // x?id=5&companyId=C&staffId=F.
                        api.shareWebToWeixin(webUrl+"&companyId="+ PreferenceUtil.getString("CompanyId")+"&staffId="+ PreferenceUtil.getString("fid"), title,
                                description, bitmapByte, sceneType);
                        String contentType = response_get_share.contentType;
                        String contentId = response_get_share.contentId;
                        String shareTarget = response_get_share.shareTarget;
                        hideLoad();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    // 分享到微信popwindow
    private void initpopwindow() {
        View popwindow_weixin_view = api.getView(this,R.layout.d_pop_weixin_share);

        popwindow_weixin_view.findViewById(R.id.tv_share_to_friend).setOnClickListener(this);
        popwindow_weixin_view.findViewById(R.id.tv_share_to_friends).setOnClickListener(this);
        popwindow_weixin_view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // Full-screen popup with a semi-transparent background. The two true flags are passed
        // straight to api.createPopupWindow.
        pop_weixin_share = api.createPopupWindow(popwindow_weixin_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")),true,true);
    }

}
