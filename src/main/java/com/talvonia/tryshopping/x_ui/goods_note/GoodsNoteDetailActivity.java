/*
 * Shows one goods item fetched by its id and lets a user holding the "mitem:shelves" permission
 * put it on or take it off the shelf from a title-bar popup menu. setView reads the id, builds the
 * popup and then requests the detail. handleRespanse renders the item and rebuilds the one-entry
 * menu from its shelf state. A successful shelf change patches the cached item and re-renders it
 * through the same method. Leaving by the back key or the title-bar left icon broadcasts the id
 * and final shelf state so list screens can update their rows.
 */
package com.talvonia.tryshopping.x_ui.goods_note;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_Item_good;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_detail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsNoteDetailActivity extends XBaseActivity {

    /**
     * Id taken from intent extra "0"; it is used for the detail request and the shelf request, and
     * it is sent in the exit broadcasts.
     */
    String itemId;
    /**
     * Last rendered item; it stays null until a detail response arrives, and exit broadcasts are
     * skipped while it is null.
     */
    Bean_Item_good item;

    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    /**
     * Backing list of the popup adapter, shared by reference, so clearing and refilling it
     * followed by a notify updates the menu.
     */
    List<String> list_pop = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_goodsnote_detail;
    }

    @Override
    public void setView() {
        itemId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("商品详情");

        // initPop must run before update because handleRespanse calls helper.adapter, and helper
        // is assigned only in initPop.
        initPop();

        update();
    }

    private void update() {
        showLoad();
        apii.goodDetailForSPDA(activity, itemId, new XResponseListener2<Response_good_detail>() {
            @Override
            public void succeed(Response_good_detail response, Map<String, String> headers) {
                hideLoad();
                // A null response.item makes handleRespanse return at once, leaving the screen
                // unfilled and item still null.
                handleRespanse(response.item);
            }

            @Override
            public void failed(String specialCode, String detailMsg) {
                hideLoad();
                toast(detailMsg);
            }
        });
    }

    private void handleRespanse(Bean_Item_good item) {
        if (item == null) return;
        this.item = item;

        int isMutiSpec = item.isMutiSpec; // 是否多规格 1是 0否
        String unit = item.unit;       // 单位
        if (isMutiSpec == 0) {
            setVisibility(R.id.layout_ggmx, View.GONE);
            // Single-spec items append their barcodes in brackets, e.g. itemName "Milk" with
            // barCodes "690123" shows "Milk [690123]"; empty barcodes add nothing.
            setTextView(R.id.tv_title, item.itemName + (TextUtils.isEmpty(item.barCodes) ? "" : String.format(" [%s]", item.barCodes)));
        } else {
            setVisibility(R.id.layout_ggmx, View.GONE);
            setTextView(R.id.tv_title, item.itemName);
        }
        XGlideUtils.loadImage(activity, item.imageUrlFull, getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

        // Example: salePrice 12.5 with unit "box" shows "¥ 12.5 /box"; an empty unit drops the "
        // /" suffix.
        setTextView(R.id.tv_price, "¥ " + item.salePrice + (TextUtils.isEmpty(unit) ? "" : " /" + unit)); //售价
        // The list screen saves this flag from its response headers; when it is false the stock is
        // masked as "***".
        if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemOnHandQtyForSPDA")) {
            setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.onHandQty));//库存数量
        } else {
            setTextView(R.id.tv_invQty, "***");
        }

        // Only 0 counts as off-shelf; any other value is shown as on-shelf.
        if (item.isShelves == 0) {
            setTextView(R.id.tv_itemStatus, "已下架");
            getTextView(R.id.tv_itemStatus).setTextColor(Color.parseColor("#666666"));
        } else {
            setTextView(R.id.tv_itemStatus, "已上架");
            getTextView(R.id.tv_itemStatus).setTextColor(getResources().getColor(R.color.talvonia_color_4));
        }

        // Without the permission the right icon is hidden, so the popup can never be opened; with
        // it the menu offers only the opposite of the current state.
        if (Utils.funs("mitem:shelves")) {
            setXTitleBar_RightImage(R.mipmap.more);

            list_pop.clear();
            if (item.isShelves == 0) {
                list_pop.add("上架");
            } else {
                list_pop.add("下架");
            }
            helper.adapter.notifyDataSetChanged();
        } else {
            setXTitleBar_HideRight();
        }
    }

    XRecyclerViewHelper helper;

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // Popup width comes from App.menu_pop_listview_width converted from dp, with a fully
        // transparent background.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), LinearLayout.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop,
                new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
                    @Override
                    public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                        holder.setTextView(R.id.tv_name, list_pop.get(position));
                        // The divider under the last entry is hidden; with the single entry set by
                        // handleRespanse it is always hidden.
                        if (position == list_pop.size() - 1) {
                            holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                        } else {
                            holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                        String vaule = list_pop.get(position);
                        // The popup is dismissed before the request starts so it does not sit over
                        // the loading view.
                        topPopWindow.dismiss();
                        // Menu labels map to shelf values: "上架" sends 1 and "下架" sends 0.
                        if (vaule.equals("上架")) {
                            goodUpDown(1);
                        } else if (vaule.equals("下架")) {
                            goodUpDown(0);
                        }
                    }
                }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Sends a one-element id list, with shelves turned into the string "1" or "0".
     */
    private void goodUpDown(final int shelves) {
        showLoad();

        List<String> itemIds = new ArrayList<>();
        itemIds.add(itemId);

        apii.goodsUpOrDown(activity, shelves + "", itemIds, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                hideLoad();
                // The detail is not fetched again; the cached item is patched and re-rendered,
                // which flips the status text and the menu entry.
                item.isShelves = shelves;
                handleRespanse(item);
                if (shelves == 1) {
                    toast("上架成功！");
                } else {
                    toast("下架成功！");
                }
            }

            @Override
            public void failed(String specialCode, String detailMsg) {
                hideLoad();
                toast(detailMsg);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onBackPressed() {
        if (item != null) {
            // The action string is app name + version code + a constant, matching the one
            // GoodsNoteListActivity registers; its receiver reads the id and state from extras "0"
            // and "1".
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteList, itemId, item.isShelves);
            // Same payload under the search-list action.
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteSearchList, itemId, item.isShelves);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Title-bar back does the same work as onBackPressed, broadcasting before finishing.
            case R.id.x_titlebar_left_iv:
                if (item != null) {
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteList, itemId, item.isShelves);
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteSearchList, itemId, item.isShelves);
                }
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // The popup drops below the icon; list_pop already holds the entry for the current
                // state.
                topPopWindow.showAsDropDown(v);
                break;
        }
    }
}
