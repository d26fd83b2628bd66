/*
 * Builds a shareable card for one goods item from two intent extras: the mode string under key "0"
 * and the serialized item under key "1". setView fills in the store logo and name, then the item's
 * picture, title, price, type and label. It then requests a share QR image, draws it into the card
 * and keeps the returned originalId and page in public fields. Save and share both capture the
 * layout_sharePhoto view as it looks at click time, so whatever has loaded into it by then is what
 * ends up in the bitmap.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwu_shareGoodQr;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

public class ShareGoodActivity extends XBaseActivity {

    String id;//0平铺 1sku
    Bean_Content_rwDetailGoods item;
    /**
     * originalId and page stay null until createShareQr succeeds with non-null data.
     */
    public String originalId;//小程序原始id
    public String page;//小程序页面路径
    @Override
    public int getContentView() {
        return R.layout.a_activity_share_good;
    }
    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity,"#000000");
        // Sets up the WeChat helper with the configured app id before any share button can be
        // pressed.
        XWeiXinUtils.init(activity, apii.getXConfig().WX_APPID);
        id = getIntent().getStringExtra("0");
        item=(Bean_Content_rwDetailGoods)getIntent().getSerializableExtra("1");
        XGlideUtils.loadImage(activity, XSharePreferencesUtils.getString("XBrandLogo"), getImageView(R.id.iv_dianpu),R.mipmap.companylogo_default,R.mipmap.companylogo_default);
        setTextView(R.id.tv_dianpu, LoginManager.getCompanyName());
        if(item!=null) {
            // Falls back to imageUrlFull when imgUrl is null or empty; this writes into the item
            // object itself, so later reads of item.imgUrl see the fallback too.
            if(TextUtils.isEmpty(item.imgUrl)){
                item.imgUrl=item.imageUrlFull;
            }
            XGlideUtils.loadImage_fitCenter(activity, item.imgUrl, getImageView(R.id.iv_item_logo),R.mipmap.defualt_square,R.mipmap.defualt_square);
            setTextView(R.id.tv_title, item.itemName);

            // Mode "0" shows activityPrice whenever hasActivityPrice is non-zero, otherwise
            // dealPrice for specType 0 and minPrice for any other specType. Any other id,
            // including null, shows specPrice. Example: id "0", hasActivityPrice 0 and specType 1
            // show "¥" followed by minPrice.
            if ("0".equals(id)) {//平铺
                //若有货品活动价，取货品活动价
                if(item.hasActivityPrice!=0){
                    setTextView(R.id.tv_price1, "¥"+ item.activityPrice);
                }else{
                    if (item.specType == 0) {
                        setTextView(R.id.tv_price1, "¥" + item.dealPrice);
                    } else {
                        setTextView(R.id.tv_price1, "¥" + item.minPrice);
                    }
                }
            } else{//sku
                setTextView(R.id.tv_price1, "¥"+item.specPrice);
            }
            // Type and label tags follow the same rule: the view is hidden when the text is null
            // or empty, otherwise it is made visible and given that text.
            if(TextUtils.isEmpty(item.typeName)){
                setVisibility(R.id.tv_type,View.GONE);
            }else{
                setVisibility(R.id.tv_type,View.VISIBLE);
                setTextView(R.id.tv_type,item.typeName);
            }
            if(TextUtils.isEmpty(item.labelTitle)){
                setVisibility(R.id.tv_labelTitle,View.GONE);
            }else{
                setVisibility(R.id.tv_labelTitle,View.VISIBLE);
                setTextView(R.id.tv_labelTitle,item.labelTitle);
            }
        }

        // The QR request is sent after the card is filled, with the mode id and item.itemId.
        createShareQr();
    }

    private void createShareQr() {
        showLoad();
        // The loader is hidden in both callbacks. On success with null data nothing is loaded into
        // the QR view, and on failure the server's errorInfo is toasted.
        apii.createGoodQr(activity, id, item.itemId,new XResponseListener2<Response_renwu_shareGoodQr>() {
            @Override
            public void succeed(Response_renwu_shareGoodQr response, Map<String, String> header) {
                hideLoad();
                Bean_Data_shareGoodQr data = response.data;
                if (data != null) {
                    String imgUrl = data.imgUrl;
                    originalId = data.originalId;
                    page = data.page;
                    XGlideUtils.loadImage(activity, imgUrl, getImageView(R.id.iv_qr),R.mipmap.defualt_square,R.mipmap.defualt_square);
                }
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
        // These are the views whose clicks the base class routes to onClick.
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
                // Save renders layout_sharePhoto to a bitmap and writes it to the camera store
                // under "000" plus the device UUID plus ".jpg".
                Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
                String photoName = "000" + api.getAndroid_UUID() + ".jpg";
                api.saveBitmapToCamera(bitmap, photoName);
                toast("保存成功!");
                break;
            case R.id.layout_shareWX:
                // Share renders the same view again and passes the fresh bitmap to the WeChat
                // image share.
                Bitmap bitmap2 = XBitmapUtils.viewOfShow2Bitmap(getItemView(R.id.layout_sharePhoto));
                api.shareImage2Weixin(activity,bitmap2);

                break;
        }
    }
}
