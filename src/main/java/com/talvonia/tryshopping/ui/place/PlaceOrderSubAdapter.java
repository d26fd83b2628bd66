/*
 * Binds each GoodsBean into a place_order_sub_item row showing its image, name, price or price
 * range with unit, inventory, an optional cost price and a quantity badge with a delete button.
 * update looks up child views by their index in getChildViewIds. placeType chooses where the
 * quantity comes from: null means the shopping cart, where the count is read from the bean and
 * off-shelf items are greyed out. Otherwise StockUtil supplies the count for that place type. The
 * delete listener supplied by the caller finds the clicked goods through the button's tag.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;

/**
 * 订购单子项适配
 */
public class PlaceOrderSubAdapter extends SingleTypeAdapter<GoodsBean> {
    /**
     * Null selects shopping-cart behaviour: the count comes from getShopCartQty and the off-shelf
     * styling is applied; any other value is passed on to StockUtil.
     */
    private String placeType;
    private View.OnClickListener del;
    private Context context;

    private static int shopCartQty = 0;

    public PlaceOrderSubAdapter(Activity ctx, View.OnClickListener del, String placeType) {
        super(ctx, R.layout.place_order_sub_item);
        this.del = del;
        this.placeType = placeType;
        context = ctx;
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: update refers to these views by their position here, so index 8 is
        // ll_costPrice (a linear layout) and 9 is the off-shelf marker iv_xiajia.
        return new int[]{R.id.iv_headImg, R.id.tv_gName, R.id.tv_price_s, R.id.tv_saleQ, R.id.iv_delItem, R.id.rl_tran, R.id.tv_tcount, R.id.tv_price_c, R.id.ll_costPrice, R.id.iv_xiajia, R.id.tv_price_s1, R.id.tv_saleQ1};
    }

    @Override
    protected void update(int position, final GoodsBean item) {

        ImageView iv_headImg = (ImageView) view(0);
        XGlideUtils.loadImage(context, item.getImageUrlFull(), iv_headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);

        // 显示成本价
        if (StockUtil.isZyxcAndNeed(context, placeType)) {
            // The cost-price row is only made visible in this method, and only when
            // StockUtil.isZyxcAndNeed approves the current placeType.
            linearLayout(8).setVisibility(View.VISIBLE);
            textView(7).setText(item.getCostPrice());
        }

        textView(1).setText(item.getItemName());
        TextView tv_price_s = (TextView) view(2);

        String unit = item.getUnit();
        // Goods with a spec type show a range, for example min 5 and max 8 with unit "box" gives
        // "5~8/box", while equal bounds give "5/box"; other goods show the deal price, and an
        // empty string is shown as "0".
        if (item.getSpecType() != 0) {
            String min = item.getMinPrice() == item.getMaxPrice() ? item.getMinPrice() + "" : item.getMinPrice() + "~" + item.getMaxPrice();
            tv_price_s.setText(min + (TextUtils.isEmpty(unit) ? "" : "/" + unit));
        } else
            tv_price_s.setText(("".equals(item.getDealPrice()) ? "0" : item.getDealPrice()) + (TextUtils.isEmpty(unit) ? "" : "/" + unit));
        // An empty inventory string is shown as "0"; any other value goes through
        // Utils.getInteger.
        textView(3).setText(("".equals(item.getInvQty()) ? "0" : Utils.getInteger(item.getInvQty())) + "");

        ImageView iv_delItem = (ImageView) view(4);
        RelativeLayout rl_tran = (RelativeLayout) view(5);
        TextView tv_tcount = (TextView) view(6);

        // The shared delete listener reads this tag to know which goods the tapped row holds.
        iv_delItem.setTag(item);
        iv_delItem.setOnClickListener(del);

        int count;
        if (placeType == null)//购物车
            count = (int) item.getShopCartQty();
        else
            count = StockUtil.getAdapterCount(item, placeType);
        // A zero count hides the delete button, badge and count text; any other count shows all
        // three.
        show(count == 0, iv_delItem, rl_tran, tv_tcount);
        // Labelled goods never show the delete button, even when the count is above zero.
        if (item.hasLabel == 1) {//有标签的
            iv_delItem.setVisibility(View.GONE);
        }
        tv_tcount.setText(String.valueOf(count));


        if (placeType == null) {
            // Each branch sets the marker and every text colour, so a row view that is reused does
            // not keep the styling of the goods it showed before.
            if (item.isShelves == 0) {//已下架
                view(9).setVisibility(View.VISIBLE);
                textView(1).setTextColor(Color.parseColor("#cccccc"));
                textView(2).setTextColor(Color.parseColor("#cccccc"));
                textView(3).setTextColor(Color.parseColor("#cccccc"));
                textView(7).setTextColor(Color.parseColor("#cccccc"));
                textView(10).setTextColor(Color.parseColor("#cccccc"));
                textView(11).setTextColor(Color.parseColor("#cccccc"));
            } else {//未下架
                view(9).setVisibility(View.GONE);
                textView(1).setTextColor(Color.parseColor("#333333"));
                textView(2).setTextColor(Color.parseColor("#666666"));
                textView(3).setTextColor(Color.parseColor("#666666"));
                textView(7).setTextColor(Color.parseColor("#666666"));
                textView(10).setTextColor(Color.parseColor("#999999"));
                textView(11).setTextColor(Color.parseColor("#999999"));
            }
        }

    }

    /**
     * True hides the views with GONE and false makes them VISIBLE.
     */
    public void show(boolean isShow, View... v) {
        for (View view : v)
            view.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

}
