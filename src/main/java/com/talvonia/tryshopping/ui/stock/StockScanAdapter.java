/*
 * Binds each stock-check GoodsBean to one list row. It fills in the image, name, price, an
 * optional spec line and the current count. The row's add and remove icons get the two click
 * listeners supplied by the fragment that owns the list.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class StockScanAdapter extends SingleTypeAdapter<GoodsBean> {

    private View.OnClickListener add;
    private View.OnClickListener del;

    public StockScanAdapter(Activity activity, View.OnClickListener add, View.OnClickListener del) {
        super(activity, R.layout.stockscan_adapter);
        this.add = add;
        this.del = del;
    }

    /**
     * view(n) in update reads this array by position, so the order here must match those indices:
     * 0 image, 5 remove icon, 6 add icon.
     */
    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_img,
                R.id.tv_name,
                R.id.tv_price,
                R.id.tv_spec,
                R.id.tv_count,
                R.id.iv_del,
                R.id.iv_add
        };
    }

    @Override
    protected void update(int position, GoodsBean item) {
        RoundImageView logo = (RoundImageView) view(0);
        ImageLoaderUtils.loaderAvatar(item.getImageUrlFull(), logo);

        setText(1, item.getItemName());
        setText(2, "" + item.getCurrentPrice());
        TextView tv_spec = (TextView) view(3);
        // Rows without a spec hide the spec line with GONE rather than INVISIBLE, so it takes no
        // space; views are reused, so both branches must set visibility.
        if (item.isSpec()) {// 里头有规格
            tv_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(item.getSpecName());
        } else {
            tv_spec.setVisibility(View.GONE);
        }

        setText(4, "" + item.getCurrentTotal());

        // Tagging each icon with its row's item lets one shared listener find which GoodsBean was
        // tapped; the tag must be reset on every bind because rows are recycled.
        ImageView iv_del = (ImageView) view(5);
        iv_del.setTag(item);
        iv_del.setOnClickListener(del);
        ImageView iv_add = (ImageView) view(6);
        iv_add.setTag(item);
        iv_add.setOnClickListener(add);


    }
}
