/*
 * Confirms a pick: it loads the goods the user selected under a tag taken from the intent, shows
 * them with running totals, and submits them with a remark. update flattens the stored selection
 * into one row per product or spec, seeds each row's price, and refreshes the bottom bar totals.
 * The submit click turns each row into a Bean_PickOrderItems and sends it with the order id, pick
 * type and warehouse type held in App static fields. On success it clears the stored selection for
 * the tag, broadcasts the pick-list update and returns to PickListActivity.
 */
package com.talvonia.tryshopping.x_ui.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Bean_PickOrderItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("All")
public class SubmitPickOrderActivity extends XBaseListViewActivity {

    /**
     * Set from intent extra "0"; it chooses which stored selection is loaded and cleared, and
     * "TAG_pick_in" picks the inbound title over the outbound one.
     */
    String tag;
    String whsId;
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    TextView tv_type, tv_shouhuoshanghu, tv_userName;
    EditText et_remark;
    TextView tv_number, tv_moneyCount;
    int maxLint = 99999;
    PopupWindow popUnit;
    Bean_DataLine_SearchGood2 currentItem;

    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        tag = getIntent().getStringExtra("0");
        // 添加头部
        setSwipeRefreshLayoutEnable(false);
        // The header shows the logged-in user name and the type and company names from App static
        // fields; the footer holds the remark that is sent on submit.
        View listTop = api.getView(activity, R.layout.c_topbar_pick);
        tv_userName = (TextView) listTop.findViewById(R.id.tv_userName);
        tv_type = (TextView) listTop.findViewById(R.id.tv_type);
        tv_shouhuoshanghu = (TextView) listTop.findViewById(R.id.tv_shouhuoshanghu);

        View view_remark = api.getView(activity, R.layout.c_remark);
        et_remark = (EditText) view_remark.findViewById(R.id.et_remark);

        listview.addHeaderView(listTop);
        listview.addFooterView(view_remark);

        // 在底部显示不同的button
        View bottombar = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        tv_number = (TextView) bottombar.findViewById(R.id.tv_number);
        tv_moneyCount = (TextView) bottombar.findViewById(R.id.tv_moneyCount);
        // Both buttons route to onClick, but the save-draft button is hidden just below, so only
        // submit is reachable.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        bottombar.findViewById(R.id.tv_saveTemp).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        setVisibility(R.id.tv_saveTemp, View.GONE);

        if (tag.equals("TAG_pick_in")) {
            setXTitleBar_CenterText("确认拣配入库");
        } else {
            setXTitleBar_CenterText("确认拣配出库");
        }
        tv_userName.setText(LoginManager.getUserName());
        tv_type.setText(App.whsTypeName);
        tv_shouhuoshanghu.setText(App.inCompanyName);
    }

    @Override
    public void update() {
        // The list is rebuilt from the stored selection on each call, so the rows always mirror
        // what is stored under tag.
        list.clear();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType; // 0-无规格
                if (specType == 0) {
                    // userSelectPrice is seeded from dealPrice here because the money total in
                    // uiUpdateBottombar uses userSelectPrice.
                    iitem.userSelectPrice = iitem.dealPrice;
                    list.add(iitem);
                } else {
                    // An item with specs adds its spec children instead of itself, so the list
                    // holds only leaf rows; for example, an item with 3 specs yields 3 rows.
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                        sItemap.userSelectPrice = sItemap.dealPrice;
                    }
                    list.addAll(xGGiList);
                }
            }
        }

        // Totals are recomputed after the rows change so the bottom bar matches the new list.
        adapter.notifyDataSetChanged();
        uiUpdateBottombar();
    }

    /**
     * The quantity total adds raw userSelectQuantity, while money uses quantity × unit rate ×
     * price; for example, quantity 2, rate 6 and price 1.5 add 2 to the quantity and 18 to the
     * money.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        // 汇总数量和金额(金额 = 数量*单位换算率*价格)
        for (Bean_DataLine_SearchGood2 item : list) {
            double count = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            double money = XNumberUtils.mul(count, item.userSelectPrice);
            sumQty += item.userSelectQuantity;
            sumPrice += money;
        }
        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        // Money is always shown with 2 decimals; the quantity goes through formatDoubleX2.
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));
    }

    /**
     * Both totals are reset to 0 at the start of each uiUpdateBottombar, so they never carry over
     * between refreshes.
     */
    double sumQty = 0, sumPrice = 0;

    @Override
    public XAdapter_ListView getListViewAdapter() {
        return new XAdapter_ListView(R.layout.d_listview_order_detail_goods_item, list, new int[]{}, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int pos) {
                Bean_DataLine_SearchGood2 item = list.get(pos);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square); // 商品图像
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));// 商品名称
                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_price, item.dealPrice + (TextUtils.isEmpty(item.unit) ? "" : "/" + item.unit));
                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));

                holder.getItemView(R.id.layout_moreInfo).setVisibility(View.VISIBLE);
                holder.getItemView(R.id.layout_moreInfo1).setVisibility(View.VISIBLE);
                holder.getItemView(R.id.layout_moreInfo2).setVisibility(View.VISIBLE);
                holder.getItemView(R.id.layout_moreInfo3).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_moreInfo_key1, "已拣配");
                holder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.pickQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                holder.setTextView(R.id.tv_moreInfo_key2, "待拣配数量");
                // The pending figure is ordered minus already picked; for example, 10 ordered and
                // 4 picked shows 6.
                holder.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.itemQuantity - item.pickQuantity));
                holder.setTextView(R.id.tv_moreInfo_key3, "本次拣配数量");
                holder.setTextView(R.id.tv_moreInfo_value3, XNumberUtils.formatDoubleX(item.userSelectQuantity));
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int pos) {
                // The tapped row is only remembered in currentItem; nothing else happens on tap.
                currentItem = list.get(pos);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:

                // One request line is built per list row, so each spec is sent as its own line.
                List<Bean_PickOrderItems> pickOrderItems = new ArrayList<>();
                for (Bean_DataLine_SearchGood2 item : list
                ) {
                    Bean_PickOrderItems iitem = new Bean_PickOrderItems();

                    iitem.itemId = item.itemId;
                    iitem.itemCode = item.itemCode;
                    iitem.specId = item.specId;
                    iitem.skuBarcode = item.skuBarcode;
                    iitem.orderItemId = item.orderItemId;
                    // Quantity and itemQuantity both carry the user-selected amount, with unitRate
                    // fixed at 1.
                    iitem.quantity = item.userSelectQuantity;
                    iitem.unit = item.unit;
                    iitem.itemQuantity = item.userSelectQuantity;
                    iitem.itemUnit = item.itemUnit;
                    iitem.unitRate = 1D;
                    iitem.remark = item.remark;

                    iitem.barCodes = item.uiqCodeList;
                    iitem.barcodeList = item.barcodeList;

                    // The JSON round trip builds new BeanPdaPici objects, so setting quantity
                    // below changes only the copies sent, not the batches held on the row.
                    iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                    for (BeanPdaPici pici : iitem.batchList) {
                        // Each batch sends the amount the user chose for that batch as its
                        // quantity.
                        pici.quantity = pici.userSelectQuantity;
                    }

                    pickOrderItems.add(iitem);
                }
                showLoad();
                // The order id, pick type and warehouse type come from App static fields set
                // elsewhere; the remark is trimmed before sending.
                apii.submitPick(activity, App.pickOrderId, App.pickTypeCode, App.whsTypeCode
                        , et_remark.getText().toString().trim()
                        , pickOrderItems
                        , new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                hideLoad();
                                // The stored selection for this tag is cleared only after the
                                // server accepts the pick, so a failed submit keeps it for a
                                // retry.
                                apii.delAllUserSelectGHGL_forRecordList(tag);
                                // This broadcast makes a live PickListActivity reload its first
                                // page.
                                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pickOrder_list);
                                startActivityWithAnim(PickListActivity.class, true);
                            }

                            @Override
                            public void failed(String errorType, String errorInfo) {
                                hideLoad();
                                toast(errorInfo);
                            }
                        });
                break;
        }
    }
}
