/*
 * Binds each GoodsBean to a row of the place_detail_line_item layout, showing name, price, stock
 * and count, and gives the row's delete, add and count-edit views the listeners held by this
 * adapter. The item is set as each clickable view's tag, so one shared listener can tell which
 * goods was tapped.
 */
package com.talvonia.tryshopping.ui.place.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class GoodsDetailLineItemAdapter extends SingleTypeAdapter<GoodsBean> {

    private View.OnClickListener add;
    private View.OnClickListener del;
    private View.OnClickListener editNum;
    /**
     * When 1, only the current C name is shown; any other value shows the C name and S name joined
     * by a space.
     */
    private int isTwo;
    /**
     * When true, the stock cell shows "***" in place of the inventory figure.
     */
    boolean isHasInvQtyKey;

    public GoodsDetailLineItemAdapter(Activity activity, int isTwo,
                                      boolean isHasInvQtyKey,
                                      View.OnClickListener del, View.OnClickListener add) {
        super(activity, R.layout.place_detail_line_item);
        this.isTwo = isTwo;
        this.isHasInvQtyKey = isHasInvQtyKey;
        this.del = del;
        this.add = add;
    }

    @Override
    protected int[] getChildViewIds() {
        // Positions in this array are the indexes passed to setText and view in update; positions
        // 3 and 6 both name tv_count, so the count text and the count-edit click target are the
        // same view.
        return new int[]{R.id.tv_itemName, R.id.tv_price, R.id.tv_store, R.id.tv_count,
                R.id.iv_del, R.id.iv_add, R.id.tv_count, R.id.tv_quantity};
    }

    @Override
    protected void update(int position, GoodsBean item) {
        setText(0, isTwo == 1 ? item.getCurrentCName() : String.format("%s %s", item.getCurrentCName(), item.getCurrentSName()));
        setText(1, item.getCurrentPrice() + "");
        if (isHasInvQtyKey) {
            setText(2, "***");
        } else {
            setText(2, XNumberUtils.formatDoubleX(item.getCurrentIvn()));
        }
        setText(3, XNumberUtils.formatDoubleX(item.getCurrentTotal()));
        // The quantity cell repeats the same total with an "x " prefix ahead of the formatted
        // number.
        setText(7, "x " + XNumberUtils.formatDoubleX(item.getCurrentTotal()));
        ImageView del = (ImageView) view(4);
        // The GoodsBean itself is the tag, so a listener reads the clicked item from the view it
        // receives.
        del.setTag(item);
        del.setOnClickListener(this.del);
        ImageView add = (ImageView) view(5);
        add.setTag(item);
        add.setOnClickListener(this.add);
        TextView editNum = (TextView) view(6);
        editNum.setTag(item);
        editNum.setOnClickListener(this.editNum);
    }
}
