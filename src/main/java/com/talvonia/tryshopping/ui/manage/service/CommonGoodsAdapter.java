/*
 * Fills each row from a CommonGoodsInfoBean: selection mark, image, name, spec, quantity and sale
 * price.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class CommonGoodsAdapter extends SingleTypeAdapter<CommonGoodsInfoBean> {

  public CommonGoodsAdapter(Activity activity) {
    super(activity, R.layout.common_shopcart_item);
  }

  @Override
  protected int[] getChildViewIds() {
    // The indexes 0 to 5 used in update refer to these ids in this order.
    return new int[]{R.id.iv_select, R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.tv_number,
      R.id.tv_price};
  }

  @Override
  protected void update(int position, CommonGoodsInfoBean item) {

    ImageView select = imageView(0);
    ImageView iv_img = imageView(1);

    // The null check comes first, so a missing isSelect counts as unselected; only "Y" marks the
    // row.
    if (item.getIsSelect() != null && item.getIsSelect().equals("Y")) {
      select.setSelected(true);
    }

    ImageLoaderUtils.loader(item.getHeadImageFull(), iv_img);

    setText(2, item.getItemName());
    setText(3, item.getSpecName());
    // Numbers are shown by string concatenation, e.g. quantity 2 shows "2".
    setText(4, item.getQuantity() + "");
    setText(5, item.getSalePrice() + "");

  }
}
