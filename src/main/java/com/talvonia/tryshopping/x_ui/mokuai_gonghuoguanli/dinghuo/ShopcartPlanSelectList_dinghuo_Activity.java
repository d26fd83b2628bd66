/*
 * A promotion-plan picker: it loads the plans open to one cart item or to a whole order, lets the
 * user mark exactly one, and submits that choice. setView reads the mode tag and the cart keys
 * from the intent and adds the top and bottom bars. update fills the shared list for the current
 * mode, and the adapter draws from that list. A row tap moves the single current flag. The OK
 * button sends the flagged plan's ids, broadcasts an update and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_list_shoppingcartItemPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartItemPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartOrderPromotionPlanForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateShoppingcartPromotionPlanForDinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品项可参与的优惠有哪些
 */
public class ShopcartPlanSelectList_dinghuo_Activity extends XBaseRecyclerViewActivity {
    /**
     * Mode switch read from intent extra "0". Any value other than the two exact strings,
     * including null from a missing extra, makes both update and the OK button do nothing.
     */
    String tag;
    /**
     * Set only in cart mode and passed only to the cart-mode requests, so it stays null in order
     * mode.
     */
    String itemKey;
    String mainSpecId;

    @Override
    public void setView() {
        // 设置沉浸色
        api.setTopStatusBarBackgroundColor(activity, "#000000");
        // 接收数据
        tag = getIntent().getStringExtra("0"); //购物车 or 确认订单
        // Calling equals on the literal keeps a missing extra from throwing.
        if ("购物车".equals(tag)) {
            itemKey = getIntent().getStringExtra("1");
            mainSpecId = getIntent().getStringExtra("2");
        } else if ("确认订单".equals(tag)) {

        }
        /**
         * 标题栏
         */
        setXTitleBar_Hide();
        View topbar = api.getView(activity, R.layout.c_topbar_select_translucency);
        // Both close icons route to onClick, which finishes the screen.
        topbar.findViewById(R.id.iv_close1).setOnClickListener(this);
        topbar.findViewById(R.id.iv_close2).setOnClickListener(this);
        ((TextView) topbar.findViewById(R.id.tv_topbar_title)).setText("修改优惠");
        layout_topbar.addView(topbar);
        /**
         * 底部确定按钮
         */
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        // The list background is forced to white under the translucent top bar.
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void update() {
        if ("购物车".equals(tag)) {
            // Cart mode asks for the plans of one item, identified by its item key and main spec
            // id.
            apii.listShoppingcartItemPromotionPlanForDinghuo(activity, itemKey, mainSpecId, new XResponseListener2<Response_listShoppingcartItemPromotionPlanForDinghuo>() {
                @Override
                public void succeed(Response_listShoppingcartItemPromotionPlanForDinghuo response, Map<String, String> headers) {
                    // The refresh spinner is stopped on both success and failure, so a failed load
                    // does not leave it spinning.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // Clearing before adding makes a repeated refresh replace the rows instead of
                    // appending. Null data leaves the list empty.
                    list.clear();
                    List<Bean_Data_list_shoppingcartItemPromotionPlan> data = response.data;
                    if (data != null) {
                        list.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String errorInfo) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errorInfo);
                }
            });
        } else if ("确认订单".equals(tag)) {
            // Order mode needs no item keys. Its response carries the same bean type, so one list
            // and one adapter serve both modes.
            apii.listOrderPromotionPlanForDinghuo(activity, new XResponseListener2<Response_listShoppingcartOrderPromotionPlanForDinghuo>() {
                @Override
                public void succeed(Response_listShoppingcartOrderPromotionPlanForDinghuo response, Map<String, String> headers) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    list.clear();
                    List<Bean_Data_list_shoppingcartItemPromotionPlan> data = response.data;
                    if (data != null) {
                        list.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String errorInfo) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errorInfo);
                }
            });
        }
    }

    /**
     * 数据适配
     */
    List<Bean_Data_list_shoppingcartItemPromotionPlan> list = new ArrayList<>();

    /**
     * Zero height, together with the null colour below, gives no visible dividers.
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    /**
     * 分隔线的颜色
     */
    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter keeps this same list object, so the clear and addAll calls in update show up
        // after notifyDataSetChanged. The null argument means no header or footer.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listiview_item_select_cx, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Data_list_shoppingcartItemPromotionPlan item = list.get(position);
                // The type name line is hidden when the name is null or empty, so the row does not
                // leave an empty gap.
                if (TextUtils.isEmpty(item.spTypeName)) {
                    holder.setVisibility(R.id.tv_sptypeName, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_sptypeName, View.VISIBLE);
                    holder.setTextView(R.id.tv_sptypeName, item.spTypeName);
                }
                holder.setTextView(R.id.tv_planTitle, item.planName);
                // The check icon reflects the row's boolCurrent flag, which onItemClick rewrites.
                if (item.boolCurrent) {
                    holder.setImageView(R.id.iv_slc, R.mipmap.d_xuanzhong);
                } else {
                    holder.setImageView(R.id.iv_slc, R.mipmap.select_weixuanzhong);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Data_list_shoppingcartItemPromotionPlan item = list.get(position);
                // Single selection: every flag is cleared first, then the tapped row is set. For
                // example, tapping the second of three rows leaves the flags false, true, false.
                for (Bean_Data_list_shoppingcartItemPromotionPlan iitem : list) {
                    iitem.boolCurrent = false;
                }
                item.boolCurrent = true;
                // A full refresh is needed because the previously checked row must also redraw its
                // icon.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No views are registered through the base class; the listeners are attached directly in
        // setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close1:
            case R.id.iv_close2:
                finish();
                break;
            case R.id.bt_bottom_ok:
                // The first row with boolCurrent set, in list order, is the one submitted.
                boolean isSelect = false;
                Bean_Data_list_shoppingcartItemPromotionPlan selectItem = null;
                for (Bean_Data_list_shoppingcartItemPromotionPlan iitem : list) {
                    if (iitem.boolCurrent) {
                        isSelect = true;
                        selectItem = iitem;
                        break;
                    }
                }
                // With no flagged row, the user is asked to choose and no request is sent.
                if (!isSelect) {
                    toast("请选择促销.");
                    return;
                }
                // Each success and failure callback below calls hideLoad to close this loading
                // state.
                showLoad();
                if ("购物车".equals(tag)) {
                    // Sends the cart keys received at start together with the chosen row's planId
                    // and projectId.
                    apii.updateShoppingcartPromotionPlanForDinghuo(activity, itemKey, mainSpecId, selectItem.planId, selectItem.projectId, new XResponseListener2<Response_updateShoppingcartPromotionPlanForDinghuo>() {
                        @Override
                        public void succeed(Response_updateShoppingcartPromotionPlanForDinghuo response, Map<String, String> headers) {
                            hideLoad();
                            // The broadcast tells the cart screen to reload before this screen
                            // closes. On failure, the screen stays open so the user can retry.
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                            finish();
                        }

                        @Override
                        public void failed(String code, String errorInfo) {
                            hideLoad();
                            toast(errorInfo);
                        }
                    });
                } else if ("确认订单".equals(tag)) {
                    // Order mode sends only the chosen plan and project ids.
                    apii.updateOrderPromotionPlanForDinghuo(activity, selectItem.planId, selectItem.projectId, new XResponseListener2<BaseResponse_Page_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Page_Talvonia response, Map<String, String> headers) {
                            hideLoad();
                            // A different broadcast action is used here, aimed at the order-submit
                            // screen rather than the cart.
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                            finish();
                        }

                        @Override
                        public void failed(String code, String errorInfo) {
                            hideLoad();
                            toast(errorInfo);
                        }
                    });
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fade transition for leaving by the back key.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // Applying the fade here also covers the close icons and both successful submits, since
        // they all call finish.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
