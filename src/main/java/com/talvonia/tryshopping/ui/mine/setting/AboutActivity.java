/*
 * Shows the about screen and lets the user share it. initView sizes the logo area and fills in the
 * version line and a fixed description. The share icon opens a dialog, and the item the user picks
 * sets the index that drives a ShareTask. That task asks the server for a share URL and
 * description keyed by the index, then hands them to WXShare for one of two share targets.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.UaInfo;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

public class AboutActivity extends BaseActivity{

    LinearLayout linearLayout;

    TextView versionCode;

    TextView content;
    @Override
    protected int getContentView() {
        return R.layout.about;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();

        // The height is 65% of the screen width, so a 1080 px wide screen gives a logo block
        // (int)(1080*0.65) = 702 px tall; the cast drops any fraction.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(DisplayUtil.getScreenWidth()*0.65)));

        // fromHtml lets the V and the version name after it show in their own color while the
        // leading name keeps the default style.
        versionCode.setText(Html.fromHtml("体验购<font color='#5A821A'>V"+ UaInfo.GetVersionName()+"</font>"));

        content.setText(Html.fromHtml("<font color='#000000'>体验购</font>，" +
                "为互联网+家居建材商贸城打造的专业线上平台，" +
                "实现进驻商户的线下门店与线上商铺同时运营，" +
                "通过商品展示、内容运营、需求发布等吸引更多线上客源到店交易。平台更为商户们提供抱团采购和优质服务，" +
                "提高商户的留存率和进驻率，最终实现传统商贸城互联网化和服务的转型升级。"));
    }

    public void OnClick_Fxiang(){
        ShareDialogUtil.showShareDialog(activity,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The item index i picks both the request key and the share target, so the order
                // of the dialog's items must match the cases in switchKey and share.
                new ShareTask(i).send();
            }
        });
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> {

        private int  which;

        public ShareTask(int which) {
            this.which=which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            // Runs only for a normal response, and passes on the server's URL and description with
            // the index captured at click time.
            share(res.getShareUrl(),res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("aboutus",switchKey(),null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Index 0 maps to wx_single and 1 to wx_group; any other index keeps the initial empty
         * key, and the request is still sent.
         */
        public String switchKey(){
            String key="";
            switch (which){
                case 0://微信好友
                    key="wx_single";
                    break;
                case 1://朋友圈
                    key="wx_group";
                    break;
            }

            return key;
        }

        public void share(String shareUrl,String description){
            switch (which){
                case 0://微信好友
                    // When StringUtil.isNotEmpty rejects the description, an empty string is
                    // passed in its place; the title is fixed.
                    WXShare.sendUrlToChat(activity, shareUrl, "关于我们", !StringUtil.isNotEmpty(description)?"":description, null);
                    break;
                case 1://朋友圈
                    WXShare.sendUrlToCircle(activity,shareUrl,"关于我们",!StringUtil.isNotEmpty(description)?"":description,null);
                    break;
            }
        }
    }
}
