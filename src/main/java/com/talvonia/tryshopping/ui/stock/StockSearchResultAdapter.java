/*
 * Binds each ProductSearchBean search result to a stock_search_result_item row: getChildViewIds
 * fixes the view order, and update fills the views by that index.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class StockSearchResultAdapter extends SingleTypeAdapter<ProductSearchBean> {

    private Context context;
    private String placeType;

    public StockSearchResultAdapter(Activity activity, String placeType) {
        super(activity, R.layout.stock_search_result_item);
        context = activity;
        this.placeType = placeType;
    }

    @Override
    protected int[] getChildViewIds() {
        // update addresses these views by position (0 image through 5 spec), so the order here
        // must match it.
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_kucun,
                R.id.tv_price,
                R.id.tv_unit,
                R.id.tv_guige
        };
    }

    @Override
    protected void update(int position, ProductSearchBean item) {
        // The default square image serves as both the placeholder and the error image.
        XGlideUtils.loadImage(context, item.getImageUrl(), imageView(0),  R.mipmap.defualt_square, R.mipmap.defualt_square);
        // Appends the barcode in brackets; for example, "Tea" with barcode "123" shows "Tea
        // [123]".
        setText(1, item.itemName+String.format(" [%s]", item.getSkuBarcode()));
        setText(2, XNumberUtils.formatDoubleX( item.getSpecInv()));
        setText(3, ""+item.getDealPrice());
        String unit = item.getUnit();
        // A null or empty unit shows nothing; "kg" shows " /kg".
        setText(4, !TextUtils.isEmpty(unit) ? " /"+unit : "");
        setText(5, item.specName);
    }

}
