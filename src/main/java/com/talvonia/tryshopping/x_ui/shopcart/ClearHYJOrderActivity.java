/*
 * Loads a goods list from apii.getClearHYJOrder and shows each row with a checkbox, its sale price
 * and its 优惠价. A tap toggles the row's isUserSelect flag, which is stored on the item itself in
 * listData. Confirm collects the itemKey and specId of the selected rows and sends them through
 * apii.clearHYJOrder. On success it returns RESULT_OK and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_clearHYJOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_getClearHYJOrder;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClearHYJOrderActivity extends XBaseRecyclerViewActivity<Bean_DataLine_SearchGood2> {

    @Override
    public void setView() {
        setXTitleBar_CenterText("选择商品");

        View bottombar=api.getView(activity,R.layout.c_button_ok);
		bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);

        layout_bottombar.addView(bottombar);

        setSwipeRefreshLayoutEnable(false);
    }

    @Override
    public void update() {
        // Loading starts from update(), and the list stays empty until the request succeeds.
        showLoad();
        apii.getClearHYJOrder(activity, new XResponseListener2<Response_getClearHYJOrder>() {
            @Override
            public void succeed(Response_getClearHYJOrder response, Map<String, String> headers) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> list=response.data;

                // setXListData fills listData, which the adapter below reads.
                setXListData(list);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // No child view ids are passed, so a tap anywhere on a row reaches onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_order_detail_goods_item, new int[]{}
                , new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_DataLine_SearchGood2 item=listData.get(i);
                // Selection state lives on the bean, so it survives rebinding and is what onClick
                // reads later.
                item.isUserSelect=!item.isUserSelect;
                if(item.isUserSelect) {
                    x1BaseViewHolder.setVisibility(R.id.tv_otherPrice, View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.tv_otherPrice, View.VISIBLE);
                }
                // Rebinding redraws the checkbox image from the toggled flag.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_SearchGood2 item=listData.get(i);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                // The barcode is appended only when it is present; for example a barcode of 123
                // gives "name [123]".
                tv_name.setText(item.itemName+(TextUtils.isEmpty(item.skuBarcode)?"":String.format(" [%s]",item.skuBarcode)));
                XGlideUtils.loadImage(activity,item.headImage,x1BaseViewHolder.getImageView(R.id.iv_img),R.mipmap.defualt_square,R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);

                x1BaseViewHolder.setVisibility(R.id.iv_select, View.VISIBLE);
                // xuanzekuang_02 is the checked image and xuanzekuang_01 the unchecked one.
                if(item.isUserSelect){
                    x1BaseViewHolder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_02);
                }else{
                    x1BaseViewHolder.setImageView(R.id.iv_select, R.mipmap.xuanzekuang_01);
                }

                x1BaseViewHolder.setVisibility(R.id.tv_price, View.VISIBLE);
                // Shown as price/unit, for example "5.0/瓶".
                x1BaseViewHolder.setTextView(R.id.tv_price, item.saleUnitPrice + "/" + item.unit);
                x1BaseViewHolder.setVisibility(R.id.tv_otherPrice, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_otherPrice, "优惠价￥" + item.dealUnitPrice + "/" + item.unit);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
		switch (v.getId()){
            case R.id.bt_bottom_ok:
                // Only itemKey and specId of each selected row are sent.
                List<Bean_clearHYJOrder> list=new ArrayList<>();
                for (Bean_DataLine_SearchGood2 bean : listData) {
                    if(bean.isUserSelect) {
                        Bean_clearHYJOrder bean2 = new Bean_clearHYJOrder();
                        bean2.itemKey = bean.itemKey;
                        bean2.specId = bean.specId;
                        list.add(bean2);
                    }
                }

                // With nothing selected, a toast is shown and no request is made.
                if(list.size()<=0){
                    toast("当前无选择商品.");
                    return;
                }

                showLoad();
                apii.clearHYJOrder(activity, list, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response_clearHYJOrder, Map<String, String> headers) {
                        hideLoad();
                        // RESULT_OK tells the calling screen that the clear succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void failed(String errorCode, String errorInfo) {
                        hideLoad();
                        toast(errorInfo);
                    }
                });


                break;
        }
    }
}
