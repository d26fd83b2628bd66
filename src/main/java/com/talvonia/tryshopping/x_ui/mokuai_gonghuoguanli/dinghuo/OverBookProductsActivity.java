/*
 * Shows the over-quantity products of one order, with their total quantity and amount in a bar
 * under the list. The order id comes from the launching intent in setView, which also builds the
 * bottom bar. update fetches the products for that id and, on success, replaces the shared
 * listData and writes the two totals. The adapter draws each row from listData on a shared item
 * layout, hiding the parts of it this screen does not use.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_OverBook_Product;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_OverBook_Products_Info;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_OverBook_Products;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.List;
import java.util.Map;

public class OverBookProductsActivity extends XBaseRecyclerViewActivity<Bean_OverBook_Product> {
    /**
     * Read from intent extra "0" in setView and passed to every fetch in update; it is null if the
     * extra is absent.
     */
    private String orderId;
    @Override
    public void setView() {
        setXTitleBar_CenterText("超量订货商品");
        // Read with getSerializableExtra and cast, so the extra must have been put as a String, or
        // the cast fails.
        orderId = (String) getIntent().getSerializableExtra("0");
        initBottomBar();
    }
    /**
     * Set only in initBottomBar; the success callback in update writes to them, so they must exist
     * before a response arrives.
     */
    private TextView tv_bottom_totalCount, tv_bottom_totalMoney;
    private void initBottomBar() {
        // The inflated bar is added to the base class's bottom container, so it sits outside the
        // scrolling list.
        View bottomBar = api.getView(activity, R.layout.c_over_book_product_bottom);
        tv_bottom_totalCount = (TextView) bottomBar.findViewById(R.id.obp_total);
        tv_bottom_totalMoney = (TextView) bottomBar.findViewById(R.id.obp_money);
        layout_bottombar.addView(bottomBar);
    }

    @Override
    public void update() {
        // The spinner is turned off in both callbacks, so it stops on success and on failure
        // alike.
        setSwipeRefreshLayoutIsRefreshing(true);
        //获取超量订货详情
        apii.getOverBookProducts(activity,orderId,
                new XResponseListener2<Response_OverBook_Products>() {
                    @Override
                    public void succeed(Response_OverBook_Products response, Map<String, String> headers) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        Bean_OverBook_Products_Info bean = response.data;
                        // With no data in the response the old rows and totals stay on screen;
                        // only the spinner is stopped.
                        if (bean!=null){
                            List<Bean_OverBook_Product> list = bean.overBookProducts;
                            // The rows from the last load are dropped even when the new list is
                            // empty or null, so the list always matches the totals below.
                            listData.clear();
                            if (null!=list && list.size()>0){
                                listData.addAll(list);
                            }
                            tv_bottom_totalCount.setText("总数 "+bean.totalOverbookQty);
                            // The amount goes through the shared number formatter, while the count
                            // is shown raw after the label.
                            tv_bottom_totalMoney.setText(XNumberUtils.formatDoubleXX(bean.totalOverbookAmount));
                            // Called after clear and addAll so the adapter redraws from the
                            // replaced list.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void failed(String code, String message) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(message);
                    }
                });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new XAdapter_RecyclerView(listData,R.layout.d_listview_userselect_record_item_ghgl,null,
                new XAdapterListener_RecyclerView_ListView(){
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_OverBook_Product item = listData.get(position);

                // The item layout is shared with other screens; this row keeps only the read-only
                // count and hides the count editor, stock, spec and freight sections.
                holder.getItemView(R.id.tv_selectCount).setVisibility(View.VISIBLE);
                holder.getItemView(R.id.layout_changeCount).setVisibility(View.GONE);
                holder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);
                holder.getItemView(R.id.ll_orderspec).setVisibility(View.GONE);
                holder.getItemView(R.id.layout_yunfei).setVisibility(View.GONE);
                //imageView
                XGlideUtils.loadImage(activity,item.headImage,holder.getImageView(R.id.iv_headImg),
                        R.mipmap.defualt_square,R.mipmap.defualt_square
                );
                holder.setTextView(R.id.tv_name,item.itemName);
                // Unit price and unit joined with a slash, so a price of 12.5 with unit 箱 reads
                // "12.5/箱".
                holder.setTextView(R.id.tv_price,item.overbookPrice+"/"+item.overbookUnit);
                // The same quantity appears twice: here with a space ("3 箱"), and below without
                // one ("3箱").
                holder.setTextView(R.id.tv_selectCount,item.overbookQty+" "+item.overbookUnit);
                holder.setTextView(R.id.tv_totalCount,item.overbookQty+item.overbookUnit);
                // Uses the raw amount field, not the formatter used for the bottom-bar total.
                holder.setTextView(R.id.tv_money,"¥ "+item.overbookAmount);
            }
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra views get click listeners.
        return new int[0];
    }

}
