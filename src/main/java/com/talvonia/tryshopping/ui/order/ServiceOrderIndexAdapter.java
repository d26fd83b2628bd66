/*
 * Binds search-result goods to rows showing image, name, price with a yuan sign, and cart
 * quantity. Taps on the quantity, add and delete controls are passed to the CounterEtChageListener
 * given at construction. The adapter changes no quantities itself, so the listener must update the
 * items and refresh the list.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class ServiceOrderIndexAdapter extends SingleTypeAdapter<Bean_DataLine_SearchGood2> {

    private CounterEtChageListener counterEtChageListener;

    public ServiceOrderIndexAdapter(Activity activity, CounterEtChageListener counterEtChageListener) {
        super(activity, R.layout.item_service_order_index);
        this.counterEtChageListener = counterEtChageListener;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_headImg, R.id.tv_itemName, R.id.tv_price, R.id.tv_count, R.id.iv_add, R.id.iv_del};
    }

    @Override
    protected void update(int position, Bean_DataLine_SearchGood2 item) {
        ImageLoaderUtils.loader(item.imageUrlFull,imageView(0));
        setText(1, item.itemName);
        setText(2, "￥" + item.salePrice);
        setText(3, XNumberUtils.formatDoubleX(item.newShopCartQty));
        // Each lambda captures the item bound in this call, so the callback always receives the
        // goods record of this row.
        textView(3).setOnClickListener(v -> {
            counterEtChageListener.getChangeListener(item);
        });
        view(4).setOnClickListener(v -> {
            counterEtChageListener.addOnClickListener(item);
        });
        view(5).setOnClickListener(v -> {
            counterEtChageListener.delOnClickListener(item);
        });
    }

    /**
     * Callbacks for the three row controls; each one receives the goods record of the tapped row.
     */
    public interface CounterEtChageListener {
        void getChangeListener(Bean_DataLine_SearchGood2 item);

        void addOnClickListener(Bean_DataLine_SearchGood2 item);

        void delOnClickListener(Bean_DataLine_SearchGood2 item);
    }
}
