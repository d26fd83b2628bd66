/*
 * Shares a coupon as a poster. Like the card screen, it parses coupon-detail JSON from intent
 * extra "0" and then fetches the coupon's QR code. Instead of building a card from the coupon's
 * fields, it shows the poster image from couponSetShare. Save and share capture layout_sharePhoto,
 * the poster area, as a bitmap.
 */
package com.talvonia.tryshopping.x_ui.youhuiquan;

import android.graphics.Bitmap;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_Data_youhuiquan_qr;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_qrcode;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

public class ShareYouhuiquanHaibaoActivity extends XBaseActivity {
    /**
     * Must be set before getQR, because the QR request and its callback read coupon.couponId and
     * couponSetShare.shareType from it.
     */
    Response_youhuiquan_detail current_response;

    @Override
    public int getContentView() {
        return R.layout.a_activity_share_youhuiquan_haibao;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity,"#000000");


        String json=getIntent().getStringExtra("0");
        current_response=XJsonUtils.json2Obj(json,Response_youhuiquan_detail.class);
        // The poster is loaded fit-center from posterImageUrlFull, so couponSetShare must be
        // present in the detail. The default square image is used while loading and on error.
        XGlideUtils.loadImage_fitCenter(activity,current_response.couponSetShare.posterImageUrlFull,getImageView(R.id.iv_share_photo),R.mipmap.defualt_square,R.mipmap.defualt_square);
        getQR();
    }

    /**
     * Same flow as the card screen. The loading indicator is hidden on either outcome, and a
     * shareType of 0 hides the code line, while any other value shows "NO:" followed by
     * randomCode.
     */
    private void getQR() {
        showLoad();
        apii.getYouhuiquanQR(activity, current_response.coupon.couponId, new XResponseListener2<Response_youhuiquan_qrcode>() {
            @Override
            public void succeed(Response_youhuiquan_qrcode response, Map<String, String> map) {
                hideLoad();
                Bean_Data_youhuiquan_qr data = response.data;
                String url = data.url;
                XGlideUtils.loadImage(activity,url,getImageView(R.id.iv_qr), R.mipmap.defualt_square,R.mipmap.defualt_square);
                if (current_response.couponSetShare.shareType == 0) {
                    setVisibility(R.id.tv_youhuiquan_ma,View.GONE);
                }else {
                    setVisibility(R.id.tv_youhuiquan_ma,View.VISIBLE);
                    setTextView(R.id.tv_youhuiquan_ma,"NO:"+data.randomCode);
                }
            }

            @Override
            public void failed(String requestCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    /**
     * Close, share and save are routed to onClick through these ids.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.iv_close,
                R.id.layout_shareWX,R.id.layout_saveLocal
        };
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
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.layout_saveLocal) {
            // The bitmap is taken from layout_sharePhoto at click time, so a poster or QR that has
            // not loaded yet is captured as its placeholder. The toast is shown without checking
            // the result of the save.
            Bitmap bitmap1 = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
            String photoName="000"+api.getAndroid_UUID()+".jpg";
            api.saveBitmapToCamera(bitmap1, photoName);
            toast("保存成功!");
        } else if (id == R.id.layout_shareWX) {
            Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
            api.shareImage2Weixin(activity, bitmap);
        }
    }

}
