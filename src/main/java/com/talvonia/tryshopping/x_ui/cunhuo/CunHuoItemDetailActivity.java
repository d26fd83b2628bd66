/*
 * Shows a simple product detail screen for a stock item passed as serialized extra "0". Name,
 * price and image come from that item at once; update then fetches more detail with
 * apii.itemDetailOfCunHuo and fills category, brand, series, origin, supplier and prices. The
 * bottom info block and the cost and minimum-price rows start hidden. They become visible only
 * when the response headers lack the matching key and the item's specType is 0.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_DataLine_cunhuoItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemDetail;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

/**
 * @description: 存货 商品详情类，简易版
 */
public class CunHuoItemDetailActivity extends XBaseActivity {



    /**
     * Assigned in setView before update runs; update and its callback read itemId, unit, specType
     * and isUniqueCode from it.
     */
    Bean_cunhuo_item item;

    @Override
    public int getContentView() {
        return R.layout.a_activity_cunhuo_item_detail;
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void setView() {
        item=(Bean_cunhuo_item) getIntent().getSerializableExtra("0");

        setXTitleBar_CenterText("商品详情");
        setTextView(R.id.tv_itemName,item.itemName);
        // Price text is built from the intent item, e.g. dealPrice 12.5 and unit "box" give
        // "¥12.5/box".
        setTextView(R.id.tv_itemPrice,"¥"+item.dealPrice+"/"+item.unit);
        XGlideUtils.loadImage(activity, item.imageUrl,
                getImageView(R.id.iv_item),R.mipmap.defualt_square,R.mipmap.defualt_square);
        // Called only after item is assigned, since the request uses item.itemId.
        update();
    }

    private void update() {
        // All three sections are hidden before the request, so they appear only if the success
        // callback turns them on; a failure leaves them hidden.
        setVisibility(R.id.layout_bottomInfo,View.GONE);
        setVisibility(R.id.layout_cb_price,View.GONE);
        setVisibility(R.id.layout_zd_price,View.GONE);
        showLoad();
        //商品详情--存货
        apii.itemDetailOfCunHuo(activity, item.itemId,new XResponseListener2<Response_cunhuoItemDetail>() {
            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }

            @Override
            public void succeed(Response_cunhuoItemDetail response, Map<String, String> headers) {
                hideLoad();
                Bean_DataLine_cunhuoItemDetail DataLine=response.DataLine;
                // A null DataLine leaves the text views unchanged, but visibility is still decided
                // from the headers below.
                if (DataLine!=null){
                    setTextView(R.id.tv_fenlei,DataLine.itemTypefName);
                    setTextView(R.id.tv_pinpai,DataLine.brandName);
                    setTextView(R.id.tv_xilie,DataLine.seriesName);
                    setTextView(R.id.tv_chandi,DataLine.orgin);
                    setTextView(R.id.tv_gys,DataLine.preferredSupplierName);
                    setTextView(R.id.tv_cb_price,DataLine.costPrice+"/"+item.unit);
                    setTextView(R.id.tv_zd_price,DataLine.minSalePrice+"/"+item.unit);
                }

                // A row is shown when its header key is absent. For example, headers containing
                // costPrice but not minSalePrice on a specType 0 item show the bottom block and
                // the minimum-price row while the cost row stays hidden.
                boolean isHasCBPrice=apii.isHasKeyFromResponseHeader(headers,"costPrice");
                boolean isHasZDPrice=apii.isHasKeyFromResponseHeader(headers,"minSalePrice");
                if (!isHasCBPrice||!isHasZDPrice){
                    //true,说明没有 costPrice  ||  !isHasZDPrice  ||minSalePrice
                    if (item.specType==0){
                        /**
                         * 只有 【存货--常规商品】,才有部分详情,才允许展示
                         */
                        setVisibility(R.id.layout_bottomInfo,View.VISIBLE);
                        // The cost row additionally requires isUniqueCode to be 0, so unique-code
                        // items never show it even when costPrice is absent.
                        if (item.isUniqueCode==0&&!isHasCBPrice){
                            setVisibility(R.id.layout_cb_price,View.VISIBLE);
                        }
                        if (!isHasZDPrice){
                            setVisibility(R.id.layout_zd_price,View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
