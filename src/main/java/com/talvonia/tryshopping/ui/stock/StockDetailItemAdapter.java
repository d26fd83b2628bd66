/*
 * Adapter that fills common_product_item rows from StockDetailItemBean: product image, name with
 * barcode, spec, quantity, deal price and an optional unit, each written to the child view at the
 * matching index of getChildViewIds.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.text.TextUtils;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;

public class StockDetailItemAdapter extends SingleTypeAdapter<StockDetailItemBean> {


    public StockDetailItemAdapter(Activity activity) {
        super(activity, R.layout.common_product_item);
    }

    @Override
    protected int[] getChildViewIds() {
        // The array order sets the indexes used in update: 0 image, 1 name, 2 spec, 3 quantity, 4
        // price, 5 unit.
        return new int[]  {R.id.iv_img,R.id.tv_name,R.id.tv_spec,R.id.tv_number,R.id.tv_price,R.id.tv_unit};
    }

    @Override
    protected void update(int position, StockDetailItemBean item) {
        ImageLoaderUtils.loader(item.getImageUrlFull(), imageView(0));
        // The barcode is appended in brackets, so a name "Milk" with barcode 123 reads "Milk
        // [123]".
        setText(1, item.getItemName() +String.format(" [%s]", item.getSkuBarcode()));
        setText(2, item.getSpecName());
        setText(3, item.getQuantity() + "");
        // The price is read from the public dealPrice field rather than through a getter.
        setText(4, Utils.MoneyFormat(item.dealPrice));
        if(!TextUtils.isEmpty(item.getUnit())){
            // A unit such as "box" appears as "/box" after the price.
            setText(5, "/" +item.getUnit());
        }else {
            // The unit text is cleared explicitly so a reused row view never keeps a previous
            // item's unit.
            setText(5, "");
        }
    }
}
