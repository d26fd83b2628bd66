/*
 * Binds each Spec row of a goods item: name, deal price, stock quantity, and a count read from
 * StockUtil for the current placeType. The count field and its delete icon are hidden while that
 * count is zero. The click listener for the delete icon is supplied by the caller, which gets the
 * row's Spec back from the view tag.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class GoodsSpecAdapter extends SingleTypeAdapter<Spec> {
    private View.OnClickListener del;
    private String itemId;
    private String placeType;

    public GoodsSpecAdapter(Activity activity, View.OnClickListener del, String itemId,String placeType) {
        super(activity, R.layout.place_order_spec_item);
        this.del = del;
        this.itemId = itemId;
        this.placeType=placeType;
    }

    @Override
    protected int[] getChildViewIds() {
        // The view(n) and setText(n) indices follow this order: 0 name, 1 price, 2 iv_del, 3
        // stock, 4 count, 5 delete icon.
        return new int[]{R.id.tv_specName, R.id.tv_price, R.id.iv_del, R.id.tv_store,R.id.tv_pCount,R.id.iv_delItem};
    }

    @Override
    protected void update(int position, Spec item) {
        setText(0, item.getSpecName());  //设置类型
        setText(1, "" + item.getDealPrice());  //设置价格

        // A temporary bean built only to look up this spec's count; it carries the item id, spec
        // id and the spec's inventory.
        GoodsBean bean = new GoodsBean();
        bean.setItemId(itemId);
        bean.setSpecId(item.getSpecId());
        bean.setIsSpec(true);
        bean.setHasSpec("Y");
        bean.setInvQty(item.getSpecInv());
        final double orderSpecCount = getItemCount(bean);

        TextView tv_pCount=(TextView) view(4);
        tv_pCount.setText(XNumberUtils.formatDoubleX(orderSpecCount));

        ImageView iv_delItem = (ImageView) view(5);
        // The Spec is stored as the tag so the shared del listener can tell which row was tapped.
        iv_delItem.setTag(item);
        iv_delItem.setOnClickListener(del);
        // With a count of 0, both the delete icon and the count are set to GONE.
        GoodsSpecAdapter.this.show(orderSpecCount == 0,iv_delItem,tv_pCount);
        setText(3, ""+ XNumberUtils.formatDoubleX(item.getSpecInv()));
    }

    /**
     * A null placeType reads the order spec count. The five known place types are each passed
     * through unchanged to getDisplaySpecCount, and any other value gives 0.
     */
    public double getItemCount(GoodsBean bean) {
        if(placeType==null){
            return StockUtil.getOrderSpecCount(bean);
        }else{
            if(placeType.equals("storage")){
                return StockUtil.getDisplaySpecCount("storage",bean);
            }else if(placeType.equals("outStorage")){
                return StockUtil.getDisplaySpecCount("outStorage",bean);
            }else if(placeType.equals("display")){
                return StockUtil.getDisplaySpecCount("display",bean);
            }else if(placeType.equals("check")){
                return StockUtil.getDisplaySpecCount("check",bean);
            }else if(placeType.equals("purchase")){
                return StockUtil.getDisplaySpecCount("purchase",bean);
            }
        }

        return  0;
    }

    // hides the given views when isShow is true
    public void show(boolean isShow, View... views) {
        for (View v : views) {
            v.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        }
    }
}
