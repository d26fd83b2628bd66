/*
 * Adapter for a supplier's product grid. Each cell shows image, name, formatted sale price and a
 * consign button. Items whose isAgency is "Y" get a disabled grey button. Any other item,
 * including a null flag, gets an enabled button whose tag is the item id and whose click goes to
 * the listener supplied by the owner. The owner reads that tag to know which product to consign.
 * toDxBackground lets recycled cells get back the button look they had before being greyed.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.SourceCompanyProductBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class ProductAdapter extends SingleTypeAdapter<SourceCompanyProductBean> {
    private View.OnClickListener listener;
    // Background the consign button had before it was greyed out, shared by all rows.
    private Drawable.ConstantState toDxBackground;

    public ProductAdapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.source_product_item);
        this.listener = listener;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids fixes the indexes used in update: 0 image, 1 name, 2 price, 3
        // consign button.
        return new int[]{R.id.iv_headImg, R.id.tv_goodsName, R.id.tv_price, R.id.tv_toDX};
    }

    @Override
    protected void update(int position, SourceCompanyProductBean item) {
        ImageLoaderUtils.loader(item.getImageUrl(), imageView(0));
        textView(1).setText(item.getItemName());
        textView(2).setText(Utils.MoneyFormat(item.getSalePrice()));

        TextView to_dx = (TextView) view(3);
        if (item.getIsAgency() != null && item.getIsAgency().equals("Y")) {
            // The background is captured only while the button is still enabled. A disabled
            // recycled button already wears the grey colour, and capturing it would store grey as
            // the original. The ConstantState is kept so each restore builds its own Drawable
            // through newDrawable instead of sharing one instance between cells.
            if (to_dx.isEnabled()) {
                Drawable bg = to_dx.getBackground();
                toDxBackground = bg == null ? null : bg.getConstantState();
            }
            to_dx.setEnabled(false);
            // 204,204,204 is a light grey fill that replaces the captured background.
            to_dx.setBackgroundColor(Color.rgb(204, 204, 204));
        } else {
            // Recycled rows from an earlier "Y" item get their enabled state and background back.
            if (!to_dx.isEnabled()) {
                to_dx.setEnabled(true);
                to_dx.setBackground(toDxBackground == null ? null : toDxBackground.newDrawable());
            }
            // The tag must be the item id as a String, because ProductFragment's listener casts
            // the tag to String to build the consign request.
            to_dx.setTag(item.getItemId());
            to_dx.setOnClickListener(listener);
        }
    }
}
