/*
 * Shows a poster and a QR code for sharing, taking the poster URL from extra "0" and
 * liveCodePersonId from extra "1". setView loads the poster and then calls getQR, which requests
 * the QR image for that id and draws it into iv_qr. Close finishes the screen. Save and share each
 * render layout_sharePhoto to a bitmap, then either store it under a "000"-prefixed UUID file name
 * or hand it to the WeChat image share.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.graphics.Bitmap;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_zhibomaQR;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_zhibomaQr;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

public class SharezhibomaActivity extends XBaseActivity {

    String photoUrl;
    String liveCodePersonId;//计算二维码时必要的参数

    @Override
    public int getContentView() {
        return R.layout.a_activity_share_zhiboma;
    }
    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity,"#000000");
        photoUrl = getIntent().getStringExtra("0");
        liveCodePersonId = getIntent().getStringExtra("1");
        // fitCenter scales the whole poster to fit inside the view while keeping its aspect ratio.
        XGlideUtils.loadImage_fitCenter(activity, photoUrl, getImageView(R.id.iv_share_photo),R.mipmap.defualt_square,R.mipmap.defualt_square);
        getQR();
    }

    private void getQR() {
        showLoad();
        // The loader is hidden in both callbacks; on failure the server's errorInfo is shown as a
        // toast.
        apii.getZhibomaQR(activity, liveCodePersonId,new XResponseListener2<Response_zhibomaQr>() {
            @Override
            public void succeed(Response_zhibomaQr response, Map<String, String> header) {
                hideLoad();
                Bean_Data_zhibomaQR data=response.data;
                String imgUrl = data.imgUrl;
                XGlideUtils.loadImage(activity, imgUrl, getImageView(R.id.iv_qr),R.mipmap.defualt_square,R.mipmap.defualt_square);
            }
            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.layout_shareWX, R.id.layout_saveLocal};
    }

    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.layout_saveLocal:
                // The capture includes whatever QR image has loaded by the time of the click.
                Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
                String photoName = "000" + api.getAndroid_UUID() + ".jpg";
                api.saveBitmapToCamera(bitmap, photoName);
                toast("保存成功!");
                break;
            case R.id.layout_shareWX:
                // Each share renders a new bitmap rather than reusing one from an earlier save.
                Bitmap bitmap2 = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
                api.shareImage2Weixin(activity,bitmap2);
                break;
        }
    }
}
