/*
 * Shows each MaterialBean in a list row built from goods_index_item. The row has an image, the
 * code and name, a price or price range, and the inventory quantity.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.MaterialBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class MaterialAdapter extends SingleTypeAdapter<MaterialBean> {

    public MaterialAdapter(Activity activity) {
        super(activity, R.layout.goods_index_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_goodsName,
                R.id.tv_price,
                R.id.tv_saleCount};
    }

    /**
     * Child views are reached by their index in getChildViewIds, so reordering that array changes
     * which view each line fills.
     */
    @Override
    protected void update(int position, MaterialBean item) {

        ImageLoaderUtils.loader(item.getImageUrlFull(), imageView(0));
        // Code and name are joined with no separator.
        textView(1).setText(item.getItemCode()+item.getItemName());
        TextView textView = (TextView) view(2);
        // An item whose hasSpec is set and is not N in any case shows a range. Min 5 and max 8
        // give MoneyFormat(5)~MoneyFormat(8), and equal values give a single amount. Otherwise an
        // empty salePrice shows 0, and a non-numeric one makes parseDouble throw.
        if(StringUtil.isNotEmpty(item.getHasSpec()) && !item.getHasSpec().toUpperCase().equals("N"))
            textView.setText(item.getMinPrice()==item.getMaxPrice() ? Utils.MoneyFormat(item.getMinPrice()) : Utils.MoneyFormat(item.getMinPrice())+"~"+Utils.MoneyFormat(item.getMaxPrice()));
        else
            textView.setText("".equals(item.getSalePrice()) ? "0"  : Utils.MoneyFormat(Double.parseDouble(item.getSalePrice())));
        textView(3).setText(XNumberUtils.formatDoubleX(item.getInvQty()));
    }
}
