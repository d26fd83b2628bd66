/*
 * Draws one gift or trade-up row for a ShopcartGiftsItemBean and reports quantity taps to a
 * CounterEtChageListener; the listener's owner makes any quantity change. The selection map comes
 * from the caller, so the caller's later changes to it show on the next redraw. Whether a
 * shopCartId was given decides which controls a row shows.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.ShopcartGiftsItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.HashMap;
import java.util.Map;

public class RebuyAndGiftsAdapter extends SingleTypeAdapter<ShopcartGiftsItemBean> {

    private CounterEtChageListener counterEtChageListener;
    private String shopCartId;
    public Map<Integer, Boolean> isChoose = new HashMap<>();
    private Context context;
    private ColorStateList priceColors;

    public RebuyAndGiftsAdapter(Activity activity, Map<Integer, Boolean> isChoose, CounterEtChageListener counterEtChageListener, String shopCartId) {
        super(activity, R.layout.rebuy_gifts_adapter);
        // Replaces the field initialiser's empty map with the caller's map, which may be null;
        // update checks for null before reading it.
        this.isChoose = isChoose;
        context = activity;
        this.counterEtChageListener = counterEtChageListener;
        this.shopCartId = shopCartId;

    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_tagName,
                R.id.tv_title,
                R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_spec,
                R.id.tv_price,
                R.id.tv_quantity,
                R.id.iv_choose,
                R.id.tv_count,
                R.id.iv_del,
                R.id.iv_add,
                R.id.tv_inq,
                R.id.ll_inq,
                R.id.ll_add_and_del,
        };
    }

    @Override
    protected void update(final int position, final ShopcartGiftsItemBean item) {

        // With no shopCartId, the inventory and add/minus areas are hidden and the choose icon and
        // quantity are shown. With a shopCartId nothing is changed here, so the layout's own
        // visibility holds.
        if (!StringUtil.isNotEmpty(shopCartId)) {
            linearLayout(12).setVisibility(View.GONE);
            linearLayout(13).setVisibility(View.GONE);
            imageView(7).setVisibility(View.VISIBLE);
            textView(6).setVisibility(View.VISIBLE);
        }


        setText(0, item.getTagName());
        setText(1, item.getTitle());

        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            ImageLoaderUtils.loaderAvatar(item.getImageUrl(), ((ImageView) view(2)));
        } else {
            ImageLoaderUtils.clear((ImageView) view(2));
        }

        // The barcode is appended in brackets when present: name Tea with barcode 123 shows Tea
        // [123].
        setText(3, item.getItemName() + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
        setText(4, item.getSpecName());
        setText(5, String.format("￥%s", Utils.MoneyFormat(item.getDealPrice())));
        // Free items get a grey price; other items get the layout's original price colour back.
        if (priceColors == null) {
            // Taken from the first row bound, before any recolouring, so it holds the layout's
            // colour that later rows are reset to.
            priceColors = textView(5).getTextColors();
        }
        if (item.getDealPrice() == 0.0) {
            textView(5).setTextColor(context.getResources().getColor(R.color.text_CCC));
        } else {
            textView(5).setTextColor(priceColors);
        }
        setText(6, String.format("x%s", XNumberUtils.formatDoubleX2(item.getQuantity())));

        setText(11, XNumberUtils.formatDoubleX2(item.getSpecInv()));

        TextView ctottal = (TextView) view(8);
        ctottal.setText(XNumberUtils.formatDoubleX2(item.getQuantity()));
        // Listeners are set on every bind, so a recycled row reports the item it now shows rather
        // than an earlier one.
        ctottal.setOnClickListener(v -> {
            counterEtChageListener.getChangeListener(item);
        });
        ImageView del = (ImageView) view(9);
        del.setOnClickListener(v -> counterEtChageListener.delOnClickListener(item));
        ImageView add = (ImageView) view(10);
        add.setOnClickListener(v -> {
            counterEtChageListener.addOnClickListener(item);
        });

        // Only available items show a selected or unselected icon. If the map is given, it needs
        // an entry for each such position, since a missing one unboxes null. Other items get the
        // grey icon.
        if (item.getIsAvailable().equals("Y")) {
            if (isChoose != null && isChoose.get(position)) {
                imageView(7).setImageResource(R.mipmap.d_xuanzhong);
            } else {
                imageView(7).setImageResource(R.mipmap.select_weixuanzhong);
            }
        } else {
            imageView(7).setImageResource(R.mipmap.xuanzhong_gray);
        }
    }

    /**
     * Each callback receives the row's item, for a tap on the count text, the minus icon or the
     * plus icon.
     */
    public interface CounterEtChageListener {

        void getChangeListener(ShopcartGiftsItemBean item);

        void delOnClickListener(ShopcartGiftsItemBean item);

        void addOnClickListener(ShopcartGiftsItemBean item);

    }
}
