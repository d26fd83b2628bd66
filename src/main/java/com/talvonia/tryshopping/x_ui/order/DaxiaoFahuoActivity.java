/*
 * Lets the user choose which items of an order to send as drop-ship and submits that choice.
 * setView reads the order from extra "0", builds the list view, and then update copies the
 * eligible order items into list. Tapping a row flips the isUserSelect flag kept on the item
 * itself. Submit sends the ids of the selected items, with the order id and the remark, and closes
 * the screen on success; on failure it shows the message and keeps the selection.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_OrderItems_shangpin_daifa;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择代发商品页面
 */
public class DaxiaoFahuoActivity extends XBaseActivity {

    /**
     * Assigned in initListview. update notifies it, so initListview must run before update.
     */
    X1Adapter_ListView adapter_listView;

    /**
     * Must be present in the Intent; update and the submit request both dereference it.
     */
    OrderDetailResponse orderDetailResponse;
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_daixiaofahuo;
    }

    @Override
    public void setView() {
        orderDetailResponse = (OrderDetailResponse) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("确认代发");

        // The adapter has to exist before update calls notifyDataSetChanged.
        initListview();

        update();
    }

    private void update() {
        // Clearing first means a repeated call rebuilds the list instead of duplicating rows.
        list.clear();

        // An item is kept only if maySupplyingOrder is 1, orderitemExpand is non-null,
        // supplyingProduct is 1 and supplyingStatus is 0 or -1. For example, an item with
        // supplyingStatus 2 is skipped.
        List<Bean_DataLine_SearchGood2> orderItem = orderDetailResponse.orderItem;
        if (orderItem != null) {
            for (Bean_DataLine_SearchGood2 bean : orderItem) {
                if (bean.maySupplyingOrder != 1)//是否可以代发
                    continue;
                Bean_daixiaofahuo orderitemExpand = bean.orderitemExpand;
                if (orderitemExpand == null)
                    continue;
                if (orderitemExpand.supplyingProduct != 1)//是否是代发商品
                    continue;
                if (orderitemExpand.supplyingStatus != 0 && orderitemExpand.supplyingStatus != -1)
                    continue;
                list.add(bean);
            }
        }

        adapter_listView.notifyDataSetChanged();

    }

    private void initListview() {
        XFixHeightListView itemlistview = (XFixHeightListView) getItemView(R.id.itemlistview);
        itemlistview.setDividerHeight(0);
        // The adapter field is assigned inside the setAdapter call, so update and onItemClick can
        // notify it later.
        itemlistview.setAdapter(adapter_listView = new X1Adapter_ListView(R.layout.d_listview_order_detail_goods_item, list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, final int position) {
                Bean_DataLine_SearchGood2 bean = list.get(position);

                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                //商品类型：Item：商品,MItem：厂家商品,Exchange：兑换,Gift：赠送',
                if (StringUtil.isNotEmpty(bean.productType) && (bean.productType.equals("Exchange") || bean.productType.equals("Gift"))) {
                    List<String> tags = new ArrayList<>();
                    tags.add(bean.productTypeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                } else {
                    tv_name.setText(bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                }
                XGlideUtils.loadImage(activity, bean.headImageFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_spec, bean.specName);
                holder.setTextView(R.id.tv_spec, bean.specName);
                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(bean.itemQuantity) + bean.itemUnit);
                holder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(bean.quantity) + bean.unit);
                //当主单位和下单单位不一样的时候尽显示总数
                if (TextUtils.isEmpty(bean.unit) || bean.unit.equalsIgnoreCase(bean.itemUnit)) {
                    holder.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }

                //商品类型：Item：商品,MItem：厂家商品,Exchange：兑换,Gift：赠送',
                if (!"MItem".equals(bean.productType)) {
                    holder.setTextView(R.id.tv_price, bean.dealPrice + "/" + bean.unit);
                } else {
                    holder.setTextView(R.id.tv_price, bean.listPrice + "/" + bean.unit);
                }


                // The shared goods layout is reused here, so the checkbox is shown explicitly.
                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                if (bean.isUserSelect) {
                    holder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_02);
                } else {
                    holder.setImageView(R.id.iv_select, R.mipmap.dd_weixuan);
                }

                // The last row hides its bottom separator line.
                if (position == list.size() - 1) {
                    holder.setVisibility(R.id.iv_bottom_line, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_bottom_line, View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_DataLine_SearchGood2 bean = list.get(position);
                // The selection is stored on the bean, so it survives redraws and is what submit
                // reads.
                bean.isUserSelect = !bean.isUserSelect;
                adapter_listView.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_submit};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int v_id = v.getId();
        if (v_id == R.id.tv_submit) {
            //确认代发
            List<Bean_OrderItems_shangpin_daifa> orderItems = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 bean : list) {
                if (bean.isUserSelect) {
                    Bean_OrderItems_shangpin_daifa iitem = new Bean_OrderItems_shangpin_daifa();
                    iitem.oItemId = bean.id;
                    orderItems.add(iitem);
                }
            }
            // With nothing selected, no request is made.
            if (orderItems.size() == 0) {
                toast("请选择代发商品");
                return;
            }

            // The loading indicator is hidden in both callbacks.
            showLoad();
            apii.shangpinDaifa(activity, orderDetailResponse.order.orderId, getStringByEditText(R.id.et_remark), orderItems, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                    hideLoad();
                    // Success closes the screen without setting a result.
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });

        }
    }
}
