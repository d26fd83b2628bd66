/*
 * Shows the promotion plans available either for one shopping-cart item or for the order being
 * confirmed, lets the user pick one, and submits that choice. Intent extra "0" picks the mode:
 * "购物车" also reads an item key and main spec id from extras "1" and "2", while "确认订单" reads
 * nothing more. update loads plans into the shared list, and the adapter's click handler keeps a
 * single boolCurrent flag. The OK button then sends the flagged plan's ids to the matching change
 * request, broadcasts a refresh and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_ProductPromotionPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiaoList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectShopCartCuXiaoListActivity extends XBaseRecyclerViewActivity {
    /**
     * Mode read from extra "0". update and the OK handler act only on the two literal values, so
     * any other value leaves the list empty and OK only shows the prompt toast.
     */
    String tag;
    /**
     * Set only in cart mode and passed to both the cart plan query and the cart change request.
     */
    String itemKey, mainSpecId;

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(activity, "#000000");
        tag = getIntent().getStringExtra("0");
        if ("购物车".equals(tag)) {
            itemKey = getIntent().getStringExtra("1");
            mainSpecId = getIntent().getStringExtra("2");
        } else if ("确认订单".equals(tag)) {

        }

        // The default title bar is replaced by a custom top bar with two close icons and a title.
        // Clicks on those icons and on the bottom OK button are routed to this activity's onClick.
        setXTitleBar_Hide();
        View topbar = api.getView(activity, R.layout.c_topbar_select_translucency);
        topbar.findViewById(R.id.iv_close1).setOnClickListener(this);
        topbar.findViewById(R.id.iv_close2).setOnClickListener(this);
        ((TextView) topbar.findViewById(R.id.tv_topbar_title)).setText("修改优惠");
        layout_topbar.addView(topbar);
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void update() {
        if ("购物车".equals(tag)) {
            // Each successful load rebuilds the list in place rather than replacing it, because
            // the adapter holds this same list object.
            apii.get_GWC_ProductPromotionPlan(activity, itemKey, mainSpecId, new XResponseListener2<Response_get_gwc_ProductPromotionPlan>() {
                @Override
                public void succeed(Response_get_gwc_ProductPromotionPlan response, Map<String, String> headerMap) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    list.clear();
                    List<Bean_Data_ProductPromotionPlan> data = response.data;
                    // A null data field is treated as no plans, so the list then holds only the
                    // opt-out row.
                    if (data != null)
                        list.addAll(data);
                    // extra entry letting the user opt out of any promotion
                    Bean_Data_ProductPromotionPlan xNoJoinItem = new Bean_Data_ProductPromotionPlan();
                    xNoJoinItem.planName = "不参与促销";
                    // On success the opt-out row always comes last and carries only a name. Its
                    // planId and projectId keep the bean's defaults, and those are what the change
                    // request sends if this row is chosen.
                    list.add(xNoJoinItem);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String msg) {
                    // On failure the previous list is kept; only the refresh spinner stops and the
                    // message is shown.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(msg);
                }
            });
        } else if ("确认订单".equals(tag)) {
            // Order mode sends no item key or spec id; apart from that, the result handling
            // matches cart mode.
            apii.get_GWC_order_cuxiaoList(activity, new XResponseListener2<Response_get_gwc_order_cuxiaoList>() {
                @Override
                public void succeed(Response_get_gwc_order_cuxiaoList response, Map<String, String> headerMap) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    list.clear();
                    List<Bean_Data_ProductPromotionPlan> data = response.data;
                    if (data != null)
                        list.addAll(data);
                    Bean_Data_ProductPromotionPlan xNoJoinItem = new Bean_Data_ProductPromotionPlan();
                    xNoJoinItem.planName = "不参与促销";
                    list.add(xNoJoinItem);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String msg) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(msg);
                }
            });
        }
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
        // Rows are bound from list with the select_cx item layout. The position i given to the
        // callbacks is used directly as an index into list.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listiview_item_select_cx, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_Data_ProductPromotionPlan item = list.get(i);
                // Clearing every flag before setting the tapped one keeps at most one plan
                // selected. For example, tapping row 2 after row 0 leaves only row 2 flagged.
                for (Bean_Data_ProductPromotionPlan iitem : list)
                    iitem.boolCurrent = false;
                item.boolCurrent = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_Data_ProductPromotionPlan item = list.get(i);
                // TextUtils.isEmpty also covers null, so rows without a type name, such as the
                // opt-out row, hide the label instead of showing blank text.
                if (TextUtils.isEmpty(item.spTypeName)) {
                    x1BaseViewHolder.setVisibility(R.id.tv_sptypeName, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_sptypeName, View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_sptypeName, item.spTypeName);
                }
                x1BaseViewHolder.setTextView(R.id.tv_planTitle, item.planName);
                if (item.boolCurrent) {
                    x1BaseViewHolder.setImageView(R.id.iv_slc, R.mipmap.select_xuanzhong);
                } else {
                    x1BaseViewHolder.setImageView(R.id.iv_slc, R.mipmap.select_weixuanzhong);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns an empty array because the top and bottom bar listeners are attached by hand in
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
                boolean isSelect = false;
                Bean_Data_ProductPromotionPlan selectItem = null;
                // The first flagged plan wins. Because the click handler keeps one flag, that is
                // the user's choice. If nothing is flagged, the method returns before the loading
                // dialog is shown.
                for (Bean_Data_ProductPromotionPlan iitem : list)
                    if (iitem.boolCurrent) {
                        isSelect = true;
                        selectItem = iitem;
                        break;
                    }
                if (!isSelect) {
                    toast("请选择促销.");
                    return;
                }
                showLoad();
                if ("购物车".equals(tag)) {
                    apii.change_GWC_Cuxiao(activity, selectItem.planId, selectItem.projectId, itemKey, mainSpecId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse, Map<String, String> headerMap) {
                            hideLoad();
                            // The action is prefixed with the app name and version code, so only
                            // receivers registered with that same composed string refresh the
                            // cart.
                            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                            finish();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            // On failure the screen stays open with the selection intact, so the
                            // user can try again.
                            hideLoad();
                            toast(msg);
                        }
                    });
                } else if ("确认订单".equals(tag)) {
                    apii.change_GWC_order_cuxiao(activity, selectItem.planId, selectItem.projectId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                            hideLoad();
                            // Order mode broadcasts a different composed action from cart mode,
                            // the one for refreshing the order-submission cart.
                            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                            finish();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shared by update, the adapter and onClick. It is created when the activity object is
     * constructed, so it exists before any of them run, and it must be changed in place, never
     * reassigned.
     */
    List<Bean_Data_ProductPromotionPlan> list = new ArrayList<>();
}
