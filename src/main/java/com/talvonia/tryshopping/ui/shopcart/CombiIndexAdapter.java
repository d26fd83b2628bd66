/*
 * Binds one combination item per row: image, name, spec, spec inventory, price and cart quantity.
 * update reads the quantity back from the rendered text and uses it to choose between the quantity
 * stepper (ll_spec) and a single add button. Decrement, increment and quantity-edit taps all go to
 * the ICouterListener given at construction. The adapter only passes each item on, and the
 * listener handles the change.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.CombiIndexItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class CombiIndexAdapter extends SingleTypeAdapter<CombiIndexItemBean> {
    private ICouterListener iCouterListener;
    Activity activity;
    public CombiIndexAdapter(Activity activity,ICouterListener iCouterListener) {
        super(activity,R.layout.combi_index_item);
        this.iCouterListener = iCouterListener;
        this.activity=activity;

    }
    @Override
    protected int[] getChildViewIds() {
        // update refers to views by their position in this array: 0 image, 5 ll_spec stepper, 6
        // delete, 7 add, 8 count, 10 single add. Index 9 is never set in update.
        return new int[]{R.id.iv_headImg,R.id.tv_name,R.id.tv_spec,R.id.tv_inq,
                R.id.tv_price,R.id.ll_spec,R.id.iv_del,R.id.iv_add,
                R.id.tv_count,R.id.tv_preferentialDescribe,R.id.iv_singleAdd};
    }
    @Override protected void update(int position, final CombiIndexItemBean item) {
        // The same placeholder image is used while loading and when loading fails.
        XGlideUtils.loadImage(activity, item.getImageUrl(), imageView(0),R.mipmap.defualt_square,R.mipmap.defualt_square);
        setText(1,item.getItemName());
        setText(2,item.getSpecName());
        setText(3,XNumberUtils.formatDoubleX2(item.getSpecInv()));
        setText(4, Utils.MoneyFormat(item.getDealPrice()));
        setText(8,XNumberUtils.formatDoubleX2(item.getShopCartQty()));
        // Throws NumberFormatException if the formatted quantity is not a plain number. The parsed
        // value decides which quantity controls the row shows.
        double qty = Double.parseDouble(textView(8).getText().toString());
        // Both views are captured as finals so the click lambdas toggle the same row's views. For
        // example, qty 0 hides the stepper and shows single add, while qty 2 does the reverse.
        final View specView = view(5);
        final View singleAddView = view(10);
        specView.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
        singleAddView.setVisibility(qty > 0 ? View.GONE : View.VISIBLE);
        view(6).setOnClickListener(v -> {
            iCouterListener.del( item);
        });
        // The views switch to the stepper at once, before the listener is told, so the row changes
        // without waiting for a refresh.
        view(10).setOnClickListener(v -> {
            specView.setVisibility(View.VISIBLE);
            singleAddView.setVisibility(View.GONE);
            iCouterListener.add(item);
        });
        view(7).setOnClickListener(v -> {
            iCouterListener.add(item);
        });
        textView(8).setOnClickListener(v -> {
            iCouterListener.editNum(item);
        });

    }
    /**
     * Callbacks through which the adapter reports a row's delete, add and count taps, each with
     * that row's item.
     */
    public interface ICouterListener {
        void add(CombiIndexItemBean item);
        void del(CombiIndexItemBean item);
        void editNum(CombiIndexItemBean item);
    }

}
