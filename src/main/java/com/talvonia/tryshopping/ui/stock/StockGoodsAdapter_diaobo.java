/*
 * Fills one goods row for stock transfer screens. It shows or hides the quantity, total and in/out
 * rows based on the type, allotType, goodsInStatus and notAllowModifyReceiptQty strings given at
 * construction. Count, minus and plus taps are passed to the CounterEtChageListener with the row's
 * GoodsBean, and the caller makes every quantity change. The unit row is always hidden here.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.widgets.RoundImageView;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class StockGoodsAdapter_diaobo extends SingleTypeAdapter<GoodsBean>
{
    Activity activity;
    /**
     * type must be non-null, because update calls equals on it.
     */
    private String type,allotType,goodsInStatus,notAllowModifyReceiptQty;

    private CounterEtChageListener counterEtChageListener;

    public StockGoodsAdapter_diaobo(Activity activity, String type,String allotType, String goodsInStatus, CounterEtChageListener counterEtChageListener,String notAllowModifyReceiptQty)
    {
        super(activity, R.layout.common_product_item);
        this.activity = activity;
        this.type = type;
        this.allotType = allotType;
        this.goodsInStatus = goodsInStatus;
        this.counterEtChageListener = counterEtChageListener;
        this.notAllowModifyReceiptQty = notAllowModifyReceiptQty;
    }

    /**
     * Each callback receives the bound row's GoodsBean. update routes iv_del to
     * delOnClickListener, iv_add to addOnClickListener and the count text to getChangeListener.
     */
    public static interface CounterEtChageListener
    {
        public abstract void delOnClickListener(GoodsBean goodsBean);

        public abstract void addOnClickListener(GoodsBean goodsBean);

        public abstract void getChangeListener(GoodsBean goodsBean);
    }

    @Override
    protected int[] getChildViewIds()
    {
        // update addresses views by their index in this array, for example 9 is ll_outNum and 17
        // is tv_number_total, so the order must match those calls.
        return new int[]{
                R.id.iv_img, R.id.tv_name, R.id.tv_spec, R.id.tv_number, R.id.tv_price,
                R.id.ll_add_and_del, R.id.tv_count,R.id.iv_del, R.id.iv_add,
                R.id.ll_outNum, R.id.tv_outNum, R.id.ll_inNum, R.id.tv_inNum, R.id.ll_alreadyInNum, R.id.tv_alreadyInNum,R.id.tv_unit
                ,R.id.tv_userUnit,R.id.tv_number_total
        };
    }

    @Override
    protected void update(int position, GoodsBean item)
    {
        final RoundImageView imageView = (RoundImageView) view(0);
        XGlideUtils.loadImage(activity, item.getImageUrlFull(), imageView,
                R.mipmap.defualt_square, R.mipmap.defualt_square);
        String unit = item.getUnit();

        // The barcode is appended in brackets only when non-empty; for example, "Tea" with "123"
        // becomes "Tea [123]".
        setText(1, item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
        setText(2, item.getSpecName());

        if(type.equals("allotTemp") || type.equalsIgnoreCase("allotOrderDetail")){
            setText(3, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
            // Row 17 stays hidden when unit is null or equals itemUnit, since the total would
            // repeat the quantity line.
            if(item.unit == null || item.unit.equals(item.itemUnit)){
                view(17).setVisibility(View.GONE);
            }else{
                view(17).setVisibility(View.VISIBLE);
                setText(17, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
            }
        }else{
            setText(3, "数量 " + XNumberUtils.formatDoubleX(item.getCurrentTotal()) + item.userSelectUnitName);
            if(item.unit == null || item.unit.equals(item.userSelectUnitName)){
                view(17).setVisibility(View.GONE);
            }else{
                view(17).setVisibility(View.VISIBLE);
                // The total in unit is the selected-unit count times userSelectUnitRate; for
                // example, 3 at a rate of 6 shows 18 followed by item.unit.
                setText(17, "总数 " + XNumberUtils.formatDoubleX(item.getCurrentTotal() * item.userSelectUnitRate) + item.unit);
            }
        }
        setText(4, item.getCurrentPrice() + "");
        setText(15, TextUtils.isEmpty(unit) ? "" : "/" + unit);

        final TextView ctottal = (TextView) view(6);
        // Listeners are reassigned on every update, so a reused row view always reports its
        // current item.
        ctottal.setOnClickListener(v ->  counterEtChageListener.getChangeListener(item));
        ctottal.setText(XNumberUtils.formatDoubleX(item.getCurrentTotal()));

        final ImageView del = (ImageView) view(7);
        del.setOnClickListener(v -> counterEtChageListener.delOnClickListener(item));

        final ImageView add = (ImageView) view(8);
        add.setOnClickListener(v ->  counterEtChageListener.addOnClickListener(item));

        // The plus/minus row is visible only when type is exactly "allotTemp".
        if(type.equals("allotTemp") && !type.equalsIgnoreCase("allotOrderDetail")){
            linearLayout(5).setVisibility(View.VISIBLE);
        }else{
            linearLayout(5).setVisibility(View.GONE);
        }

        // 出库，入库
        if (StringUtil.isNotEmpty(allotType) && allotType.equals("调拨入库")) {
            linearLayout(9).setVisibility(View.VISIBLE);
            linearLayout(11).setVisibility(View.VISIBLE);
            setText(10, XNumberUtils.formatDoubleX2(item.unitOutQuantity));
            setText(12, XNumberUtils.formatDoubleX2(item.unitInQuantity));
            ctottal.setText(XNumberUtils.formatDoubleX2(item.getCurrentTotal()));
        }else if (StringUtil.isNotEmpty(allotType) && allotType.equals("进货入库")) {
            // Row 13, with getInQuantity, is shown only when goodsInStatus is "部分收货".
            if (StringUtil.isNotEmpty(goodsInStatus) && (goodsInStatus.equals("部分收货"))) {
                linearLayout(13).setVisibility(View.VISIBLE);
                setText(14, item.getInQuantity() + "");
            }
            linearLayout(9).setVisibility(View.GONE);
            linearLayout(11).setVisibility(View.GONE);
        }  else {
            linearLayout(9).setVisibility(View.GONE);
        }

        // When notAllowModifyReceiptQty is "1", only the plus/minus icons change; the listeners
        // attached above still fire. Putting the constant first keeps null values from throwing.
        if ("调拨入库".equals(allotType) && "1".equals(notAllowModifyReceiptQty)) {
            add.setImageResource(R.mipmap.jia_hui);
            del.setImageResource(R.mipmap.jian_huise);
        }else {
            add.setImageResource(R.mipmap.jia);
            del.setImageResource(R.mipmap.jian_hui);
        }

        // 调拨单位
        view(16).setVisibility(View.GONE);
    }
}
