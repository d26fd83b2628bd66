/*
 * Shows a coupon as a shareable card, built from coupon-detail JSON passed in intent extra "0".
 * setView parses that detail first, then fills the type tag and title, price, usage conditions,
 * validity and a block that depends on the coupon type. Last, it calls getQR, which reads the same
 * parsed detail to request and show the coupon's QR code. The close button finishes the screen.
 * The save and share buttons render the card view to a bitmap and either save it to the gallery or
 * hand it to the image-share call.
 */
package com.talvonia.tryshopping.x_ui.youhuiquan;

import android.graphics.Bitmap;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_Coupon;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_Data_youhuiquan_qr;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_shiyong_condition;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_qrcode;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareYouhuiquanActivity extends XBaseActivity {
    /**
     * Set in setView before getQR runs. The QR callback reads coupon.couponId and couponSetShare
     * from it.
     */
    Response_youhuiquan_detail current_response;
    @Override
    public int getContentView() {
        return R.layout.a_activity_share_youhuiquan;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity,"#000000");

        String json = getIntent().getStringExtra("0");
        current_response = XJsonUtils.json2Obj(json, Response_youhuiquan_detail.class);
        // coupon fields are read directly below, so the parsed detail must contain a coupon.
        Bean_Coupon coupon = current_response.coupon;
        //上面加标签
        XTagsTextView tv_name = (XTagsTextView) getItemView(R.id.tv_tagtext);
        // A single tag, the coupon type name, is shown before the title.
        List<String> tags=new ArrayList<>();
        tags.add(coupon.couponTypeName);
        tv_name.setTextAndTags(tags,R.layout.c_layout_tags_text_maincolor,coupon.title);

        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2,coupon.price));
        int useLimit = coupon.useLimit;
        List<Bean_shiyong_condition> useLimits = current_response.useLimits;
        // The server's useLimits list takes precedence and adds one segment per rule, each ending
        // in "; ". Example: rules (100, 1) and (300, 2) give two segments. When the list is null
        // or empty, a useLimit of 0 adds one threshold segment from useLimitAmt. Any other
        // useLimit leaves the text empty.
        String use_conditions="";
        if (useLimits!=null&&useLimits.size()!=0) {
            for (Bean_shiyong_condition ud : useLimits) {
                use_conditions+="商品金额每满"+ud.amount+"可用"+ud.canUseQty+"张; ";
            }
        }else {
            if (useLimit==0) {
                use_conditions+="商品金额每满"+XNumberUtils.formatDoubleX(coupon.useLimitAmt)+"可用";
            }
        }
        setTextView(R.id.tv_shiyongtiaojian,use_conditions);
        //有效日期显示+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        String dateTypeCode = coupon.dateTypeCode;
        // "FixedDays", in any letter case, shows a count of days. Any other code shows a range
        // built from the first ten characters of beginDate and endDate. Those strings must be at
        // least ten characters long, or substring throws StringIndexOutOfBoundsException.
        if ("FixedDays".equalsIgnoreCase(dateTypeCode)) {
            setTextView(R.id.tv_youxiaoqi,coupon.days+"天");
        }else {
            setTextView(R.id.tv_youxiaoqi,coupon.beginDate.substring(0,10)+"~"+coupon.endDate.substring(0,10));
        }
        setTextView(R.id.tv_shiyongshuoming,coupon.detail);

        //优惠券类型显示+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        if (coupon.couponType==0) {
            setVisibility(R.id.layout_jine,View.VISIBLE);
            setVisibility(R.id.layout_zhekou,View.GONE);
            setVisibility(R.id.tv_duihuan,View.GONE);
            setTextView(R.id.tv_money,XNumberUtils.formatDouble(2,coupon.price));
        }else if (coupon.couponType==1) {
            setVisibility(R.id.layout_jine,View.GONE);
            setVisibility(R.id.layout_zhekou,View.VISIBLE);
            setVisibility(R.id.tv_duihuan,View.GONE);
            setTextView(R.id.tv_zhekou,coupon.discount+"");
        }else if (coupon.couponType==2) {
            setVisibility(R.id.layout_jine,View.GONE);
            setVisibility(R.id.layout_zhekou,View.GONE);
            setVisibility(R.id.tv_duihuan,View.VISIBLE);
            setTextView(R.id.tv_duihuan,"兑换");
        }



        // Called last because the request and its callback read current_response, which is set
        // above.
        getQR();

    }

    /**
     * The loading indicator is hidden on both success and failure. On success the QR image is
     * loaded from the returned url, with the default square image used as placeholder and on
     * error. A shareType of 0 hides the code line; any other value shows "NO:" followed by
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
     * These views have their clicks routed to onClick.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.iv_close,
                R.id.layout_shareWX,R.id.layout_saveLocal
        };
    }

    /**
     * Fade in on open and fade out on close, taken from the framework's built-in animations.
     */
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
            L.sdk("----iv_close");
            finish();
        } else if (id == R.id.layout_saveLocal) {
            // The bitmap is taken from layout_top at click time, so it holds whatever is shown
            // then, including the QR only if it has loaded. The success toast is shown without
            // checking the result of the save.
            Bitmap bitmap1 = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_top));
            String photoName="000"+api.getAndroid_UUID()+".jpg";
            api.saveBitmapToCamera(bitmap1, photoName);
            toast("保存成功!");
        } else if (id == R.id.layout_shareWX) {
            Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_top));
            api.shareImage2Weixin(activity, bitmap);
        }
    }

}
