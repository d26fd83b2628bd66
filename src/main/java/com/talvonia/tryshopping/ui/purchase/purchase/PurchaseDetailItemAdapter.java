/*
 * Fills purchase_detail_item rows from PurchaseDetailItem: the image, code plus name, spec,
 * quantity and purchase price. The last column is chosen by the sType given at construction.
 * "purchase" shows the received quantity, "arrival" shows the returned quantity, and any other
 * value leaves it blank; the comparison ignores case.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

/**
 * 采购单，明细-商品列表adapter
 *
 */
public class PurchaseDetailItemAdapter extends SingleTypeAdapter<PurchaseDetailItem> {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same last-column mode.
     */
    private String sType;

    public PurchaseDetailItemAdapter(Activity context,String sType) {
        super(context, R.layout.purchase_detail_item);
        this.sType=sType;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.iv_img, R.id.tv_name,R.id.tv_spec, R.id.tv_number, R.id.tv_price, R.id.tv_yTotal};
    }

    @Override
    protected void update(int position, PurchaseDetailItem item) {
        // An empty URL is passed when there is no image. The next line clears the drawable so a
        // reused row does not keep a previous item's picture.
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrlFull()) ? item.getImageUrlFull() : "", imageView(0));
        if (!StringUtil.isNotEmpty(item.getImageUrlFull())) imageView(0).setImageDrawable(null);
        // Code and name are joined with no separator, so "A01" and "Rice" show as "A01Rice".
        setText(1, item.getItemCode() + item.getItemName());
        setText(2,item.getSpecName());
        setText(3, String.valueOf(item.getQuantity()));
        setText(4, Utils.MoneyFormat(item.getPurchasePrice()));
        if(sType.equalsIgnoreCase("purchase")) {
            // Shows the delivered quantity, e.g. 5 delivered and 2 returned show 5.
            setText(5, String.format("已收数量  %s", String.valueOf(item.getDeliveryQty())));
        }
        else if(sType.equalsIgnoreCase("arrival"))
        {
            setText(5, String.format("已退数量  %s", String.valueOf(item.getReturnQty())));
        }
        else
        {
            // Any sType other than purchase or arrival blanks the column, so a reused row keeps no
            // earlier text.
            setText(5, String.format(""));
        }
    }

}
