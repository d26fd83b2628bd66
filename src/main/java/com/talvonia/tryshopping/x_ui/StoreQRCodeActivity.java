/*
 * Shows the signed-in user's store QR code. When the code is of the WeChat type, it also polls the
 * server to learn who scanned it. setView fills the header from stored preferences and login data,
 * builds the share popup and the polling handler, then sends MemberCodeTask. That reply stores the
 * code's sn in QrCode, which MemberInfoTask later sends. The handler and MemberInfoTask form a
 * loop: each tick queues one scan lookup plus the next tick five seconds later, until a normal
 * reply clears the queue and routes to a member screen or back to the caller.
 */
package com.talvonia.tryshopping.x_ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberCodeRequest;
import com.talvonia.tryshopping.entity.request.member.MemberScanInfoRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberCodeResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberScanInfoResponse;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode.Response_getShareWdQRCode;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

public class StoreQRCodeActivity extends XBaseActivity {
    /**
     * Address of the code image, set by MemberCodeTask's reply.
     */
    String QrCodeUrl;
    /**
     * The code's sn, sent by every MemberInfoTask; polling is only started after MemberCodeTask
     * has set it.
     */
    String QrCode;
    /**
     * Read from extra "0". When it is null, a scan result opens MemberIndexActivity; any other
     * value leads to a member's detail or a returned result.
     */
    private String entraceType;

    @Override
    public int getContentView() {
        return R.layout.a_activity_store_qr_code;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(activity, "#0d1321");
        setXTitleBar_CenterText("我的店铺二维码");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_BackgroundColor("#0d1321");
        setXTitleBar_HideBottomLine();
        String group = PreferenceUtil.getString("COMPANYNAME");
        setTextView(R.id.tv_group, group);
        String userName = LoginManager.getUserName();
        setTextView(R.id.user_name, userName);
        String roleName = LoginManager.getUserTypeName();
        setTextView(R.id.tv_sf, roleName);
        XGlideUtils.loadImage(activity, PreferenceUtil.getString("userImage"), getImageView(R.id.iv_user), R.mipmap.defualt_square, R.mipmap.defualt_square);
        // The popup and xHandler must exist before MemberCodeTask is sent, since its reply
        // schedules on xHandler.
        initpopwindow();
        initHandler();

        Intent intent = getIntent();
        entraceType = intent.getStringExtra("0");

        // The WeChat helper is given the configured app id before any share through XWeiXinUtils.
        XWeiXinUtils.init(activity, apii.getXConfig().WX_APPID);

        new MemberCodeTask().send();
    }

    private void initpopwindow() {
        View popwindow_weixin_view = api.getView(this, R.layout.d_pop_weixin_share);
        popwindow_weixin_view.findViewById(R.id.tv_share_to_friend).setOnClickListener(this);
        popwindow_weixin_view.findViewById(R.id.tv_share_to_friends).setOnClickListener(this);
        popwindow_weixin_view.findViewById(R.id.tv_make_photo).setOnClickListener(this);
        popwindow_weixin_view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        pop_weixin_share = api.createPopupWindow(popwindow_weixin_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                new ColorDrawable(Color.parseColor("#88000000")),
                true, true);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    private void initHandler() {
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Clearing every pending message first keeps at most one poll queued, even if a
                // tick was scheduled twice.
                removeCallbacksAndMessages(null);
                new MemberInfoTask().send();
                // Reschedules whatever the lookup returns, so with MemberInfoTask.onError doing
                // nothing, polling goes on every 5000 ms until a normal reply stops it.
                sendEmptyMessageDelayed(0, 5 * 1000);
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        switch (vId) {
            case R.id.x_titlebar_right_iv:
                // The snapshot is taken when the popup opens, so the three share actions below use
                // the card as it looked then; shareBitmap stays null until this runs.
                shareBitmap = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_makePhoto));
                pop_weixin_share.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_share_to_friend:
                api.shareImage2Weixin(activity, shareBitmap);
                pop_weixin_share.dismiss();
                break;
            case R.id.tv_share_to_friends:
                api.shareImage2WexinFriends(activity, shareBitmap);
                pop_weixin_share.dismiss();
                break;
            case R.id.tv_make_photo:
                String photoName = "000" + api.getAndroid_UUID() + ".jpg";
                api.saveBitmapToCamera(shareBitmap, photoName);
                toast("保存成功!");
                pop_weixin_share.dismiss();
                break;
            case R.id.tv_cancel:
                pop_weixin_share.dismiss();
                break;
        }
    }

    /**
     * Fetches a share link, title and text from the server, then shares them as a web page to the
     * given WeChat scene, with the bundled qr image as thumbnail.
     */
    private void shareToWeixin(final int scene) {
        showLoad();
        apii.getShareWdQRCode(activity, new XResponseListener<Response_getShareWdQRCode>() {
            @Override
            public void succeed(Response_getShareWdQRCode response) {
                hideLoad();
                Bitmap bm = XBitmapUtils.getBitmap(activity, R.mipmap.qr);
                XWeiXinUtils.shareWebToWeixin(response.URL, response.title, response.contant, bm, scene);
            }

            @Override
            public void failed(int statusCode, String failedInfo) {
                hideLoad();
                toast(failedInfo);
            }
        });
        // The popup closes as soon as the request is sent, not when it answers; the loader covers
        // the wait.
        pop_weixin_share.dismiss();
    }

    PopupWindow pop_weixin_share;
    Bitmap shareBitmap;

    /**
     * Loads the store code once at start; its reply decides whether scan polling begins.
     */
    public class MemberCodeTask extends AsyncHttpTask<MemberCodeResponse> {

        @Override
        public void onNormal(MemberCodeResponse res) {
            L.sdk("res=" + new Gson().toJson(res));
            // A reply that arrives after the screen has begun closing is dropped, so no view or
            // handler work is done on it.
            if (isFinishing()) {
                return;
            }
            QrCodeUrl = res.getQrcodeUrl();
            QrCode = res.getSn();
            XGlideUtils.loadImage(activity, QrCodeUrl, getImageView(R.id.iv_img));
            String qrCodeType = (res.qrCodeType);
            // Exact, case-sensitive match with the literal first, so a null type is safe; any
            // other type shows the image but never starts polling.
            if ("Wx".equals(qrCodeType)) {
                xHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberCodeRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * One scan lookup per handler tick, keyed by QrCode.
     */
    public class MemberInfoTask extends AsyncHttpTask<MemberScanInfoResponse> {

        /**
         * Errors are ignored, so the next tick already queued by the handler simply retries.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
        }

        @Override
        public void onNormal(MemberScanInfoResponse res) {
            if (isFinishing()) {
                return;
            }
            // Any normal reply ends polling, the not-found case below included.
            xHandler.removeCallbacksAndMessages(null);
            // Checked in order: no entry type opens MemberIndexActivity; a scanned member with a
            // phone opens their detail; a member flagged Y in either case is returned to the
            // caller as extras; anything else only shows a toast.
            if (entraceType == null) {
                api.startActivitySerializable(activity, MemberIndexActivity.class, true);
            } else if (StringUtil.isNotEmpty(res.getMemberInfo().getPhone())) {
                startActivity(MemberDetailActivity.createIntent(activity, res.getMemberId()));
            } else if (StringUtil.isNotEmpty(res.getIsMember()) && res.getIsMember().toUpperCase().equals("Y")) {
                // sex 1 maps to the first label, and every other value, 0 included, maps to the
                // second.
                api.startActivityWithResultIntent(activity, new Intent()
                                .putExtra("openID", res.getOpenID())
                                .putExtra("nickName", res.getNickName())
                                .putExtra("sex", res.getSex() == 1 ? "男" : "女")
                                .putExtra("province", res.getProvince())
                                .putExtra("city", res.getCity())
                                .putExtra("memberId", res.getMemberId())
                                .putExtra("headImage", res.getHeadImgUrl())
                );
            } else {
                toast("此会员不存在");
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberScanInfoRequest(QrCode);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
