/*
 * Binds each GoodsBean row with its image, code plus name, price or price range, stock quantity,
 * and the ordered count read from StockUtil. Depending on whether that count is zero, the row
 * shows either addControl or the spec panel with the count. The add and delete listeners come from
 * the caller and find the goods through the item stored as each view's tag. Tapping addControl
 * either switches a no-spec item straight to the count controls or opens the spec picker.
 */
package com.talvonia.tryshopping.ui.stack;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.place.PlaceOrderSubSpecActivity;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class StackUniAdapter extends SingleTypeAdapter<GoodsBean> {

    private View.OnClickListener add, del, hasPec;
    private Activity activity;

    public StackUniAdapter(Activity context, View.OnClickListener add, View.OnClickListener del, View.OnClickListener hasPec) {
        super(context, R.layout.stackuni_sub_item);
        this.add = add;
        this.del = del;
        this.hasPec = hasPec;
        this.activity = context;
    }

    @Override
    protected int[] getChildViewIds() {
        // The position of each ID in this array is the index used by view(n) and textView(n) in
        // update: 0 is the image and 8 is the add button.
        return new int[]{R.id.iv_headImg, R.id.tv_goodsName, R.id.tv_price, R.id.tv_saleCount, R.id.addControl, R.id.ll_spec, R.id.tv_count, R.id.iv_del, R.id.iv_add};
    }

    @Override
    protected void update(int position, final GoodsBean item) {
        ImageView imageView = view(0);
        ImageLoaderUtils.loader(item.getImageUrlFull(),imageView);
        textView(1).setText(item.getItemCode()+item.getItemName());
        TextView price = view(2);
        // A non-empty hasSpec other than "n" or "N" shows a range: a minimum of 5 and a maximum of
        // 8 give "5~8", and equal values give just "5".
        if (StringUtil.isNotEmpty(item.getHasSpec()) && !item.getHasSpec().toUpperCase().equals("N")){
            price.setText(item.getMinPrice() == item.getMaxPrice() ? item.getMinPrice() + "" : item.getMinPrice()+"~"+item.getMaxPrice());
        }else {
            price.setText(Double.valueOf(item.getSalePrice()).equals("")?"0":item.getSalePrice()+"");
        }
        textView(3).setText(XNumberUtils.formatDoubleX(item.getInvQty()));
        final LinearLayout addControl = view(4);
        final LinearLayout spec = view(5);
        TextView count = view(6);
        // This check is case-sensitive and treats a null hasSpec as no spec. Spec items count the
        // order through getOrderSpecCount2.
        if ("Y".equals(item.getHasSpec())) {
            double orderCount = StockUtil.getOrderSpecCount2(item);
            count.setText(orderCount + "");
            // A count of 0 shows addControl and hides spec; any other count does the reverse.
            show(orderCount == 0, addControl, spec);
        } else {
            double orderCount = StockUtil.getOrderCount(item);
            count.setText("" + orderCount);
            show(orderCount == 0, addControl, spec);
        }
        ImageView delGoods = view(7);
        // The tag carries the item, so the caller's shared listeners can tell which goods were
        // tapped.
        delGoods.setTag(item);
        delGoods.setOnClickListener(del);
        ImageView addGoods = view(8);
        addGoods.setTag(item);
        addGoods.setOnClickListener(add);
        addControl.setTag(item);
        addControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a null or "N" hasSpec, the row switches to the count controls at once and
                // forwards the tap to the add listener. The view passed on is addControl, whose
                // tag is the item.
                if (item.getHasSpec() == null || item.getHasSpec().equals("N")) {
                    addControl.setVisibility(View.GONE);
                    spec.setVisibility(View.VISIBLE);
                    add.onClick(v);
                } else {
                    // Items with specs open the spec picker with request code 1000, started from
                    // the adapter's activity.
                    activity.startActivityForResult(PlaceOrderSubSpecActivity.createIntent(activity, item.getItemId()), 1000);
                }
            }
        });

    }

    /**
     * isShow true means nothing is ordered yet: only addControl is visible. Otherwise only spec is
     * visible.
     */
    public void show(boolean isShow, LinearLayout addControl, LinearLayout spec) {
        if (isShow) {
            addControl.setVisibility(View.VISIBLE);
            spec.setVisibility(View.GONE);
        } else {
            addControl.setVisibility(View.GONE);
            spec.setVisibility(View.VISIBLE);
        }
    }

}
