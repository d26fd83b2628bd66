/*
 * Shows the detail of one goods request order whose id comes from the intent extra "0": a header
 * view with receiver, order, acceptance and linked-order info sits above a paged RecyclerView of
 * goods lines. initializeView builds the header, the linked-order list, the delete dialog and the
 * pop menu, in that order. Each page is fetched by updateOfPage through apii.needDetail, and every
 * successful response refills the header, the title bar menu, the goods list and the linked-order
 * list. The search box keeps its text in keywork, which is read when a page is requested. When the
 * order status is G, the title bar's right icon opens a menu that either reloads all goods lines
 * and opens the edit screen, or confirms and deletes the order, broadcasts a list update and
 * finishes.
 */
package com.talvonia.tryshopping.x_ui.need;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouAcceptListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Bean_guanlian_item;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 叫货单的详情
 */
public class NeedDetailActivity extends XBasePageListActivity {

    /**
     * Order id read from intent extra "0"; it is sent with every detail and delete request and
     * handed to the serial-code screen.
     */
    private String id;


    /**
     * Goods lines under the header; a response for page 1 replaces them and later pages append.
     */
    List<StockDetailItemBean> list = new ArrayList<>();

    @Override
    public void initializeView() {
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("要货详情");
        // initTopBar must run before initGuanlianList, because listview_guanlian is only looked up
        // inside the header that initTopBar inflates.
        initTopBar();
        initGuanlianList();
        initDialog();
        initPop();
    }

    private void initGuanlianList() {
        listview_guanlian.setDividerHeight(0);
        // Rows come from list_guanlian, which updateOfPage refills on each response before calling
        // notifyDataSetChanged.
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_guanlian_item item = list_guanlian.get(i);
                // Only the two listed types open a detail screen, and the match ignores case; a
                // row of any other type does nothing when tapped.
                String Type = item.Type;
                //DGoodsInOrder：采购、dallotorder：调拨
                if ("DGoodsInOrder".equalsIgnoreCase(Type)) {
                    startActivityWithAnim(CaigouOrderDetailActivity.class, false, item.OrderID);
                } else if ("dallotorder".equalsIgnoreCase(Type)) {
                    startActivityWithAnim(AllotOrderDetailActivity.class, false, item.OrderID);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_guanlian_item item = list_guanlian.get(i);
                String orderTypeName = item.TypeName;
                // Shows type name, order number in brackets and the creation date; a CreateDate
                // longer than 10 characters keeps only its first 10, and a shorter one is shown
                // whole.
                x1BaseViewHolder.setTextView(R.id.tv_item, orderTypeName + "(" + item.OrderNo + ")" + "   " + (item.CreateDate.length() > 10 ? item.CreateDate.substring(0, 10) : item.CreateDate));
            }
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    /**
     * Acceptance records from the latest response, kept so onClick can open the full list.
     */
    List<Bean_acceptRecords> acceptRecords;

    /**
     * Copies the header fields from a detail response; it runs on every page response, so the
     * header always reflects the newest one.
     */
    private void uiTopView(Response_needDetail res) {
        tv_name.setText(res.consignee);
        tv_phone.setText(res.contactNumber);
        // Province, city, district and street are joined with no separator.
        tv_address.setText(res.province + res.city + res.district + res.receivingAddress);

        tv_deliveryType.setText(res.orderDeliveryTypeName);
        tv_orderName.setText(res.needNo);
        tv_orderStatus.setText(res.needStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The colour string comes from apii.getStatusColor keyed by the status name and is parsed
        // by Color.parseColor.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.needStatusName)));
        tv_creater.setText(res.createName);
        tv_createTime.setText(res.createDate);

        tv_type.setText(res.ntypeName);
        String needDate = res.needDate;
        // A date longer than 10 characters is cut to its first 10; null, empty or shorter values
        // pass through unchanged.
        if (!TextUtils.isEmpty(needDate) && needDate.length() > 10) {
            needDate = needDate.substring(0, 10);
        }
        tv_daohuoDate.setText(needDate);
        tv_remark.setText(res.remark);

        tv_number.setText(XNumberUtils.formatDoubleX(res.totalQuantity));
        tv_money.setText(Utils.MoneyFormat(res.totalMoney));

        acceptRecords = res.acceptRecords;
        // With no records the acceptance section is hidden; otherwise only the first record is
        // shown inline.
        if (acceptRecords == null || acceptRecords.size() == 0) {
            layout_slInfo.setVisibility(View.GONE);
        } else {
            layout_slInfo.setVisibility(View.VISIBLE);
            Bean_acceptRecords slItem = acceptRecords.get(0);
            tv_slcaozuoren.setText(slItem.modifyName);
            tv_slcaozuoTime.setText(slItem.modifyDate);
            tv_slResult.setText(slItem.statusName);
            tv_slRemark.setText(slItem.remark);

            // The arrow only appears when there is more than one record, which matches the check
            // in onClick that opens the full list.
            if (acceptRecords.size() > 1) {
                iv_sl.setVisibility(View.VISIBLE);
            } else {
                iv_sl.setVisibility(View.GONE);
            }
        }
    }

    TextView tv_name;
    TextView tv_phone;
    TextView tv_address;
    TextView tv_deliveryType;
    TextView tv_orderName;
    TextView tv_orderStatus;
    TextView tv_creater;
    TextView tv_createTime;
    TextView tv_type;
    TextView tv_daohuoDate;
    TextView tv_remark;
    TextView tv_slcaozuoren;
    TextView tv_slcaozuoTime;
    TextView tv_slResult;
    TextView tv_slRemark;

    //关联单据
    View layout_guanlian;
    /**
     * Linked orders shown inside the header; its section layout_guanlian is hidden when there are
     * none.
     */
    XFixHeightListView listview_guanlian;
    List<Bean_guanlian_item> list_guanlian = new ArrayList<>();
    X1Adapter_ListView adapter_guanlian;

    //数量/列表/金额
    TextView tv_number;
    TextView tv_money;
    //搜索
    EditText et_Search;
    ImageView iv_clear;

    /**
     * Acceptance section; tapping it is handled in onClick.
     */
    View layout_slInfo;
    ImageView iv_sl;

    private void initTopBar() {
        // Header inflated once and added to the goods adapter, so it scrolls with the goods lines.
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_need);
        // The header spans the list width and takes its own height.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_name = orderInfoView.findViewById(R.id.tv_name);
        tv_phone = orderInfoView.findViewById(R.id.tv_phone);
        tv_address = orderInfoView.findViewById(R.id.tv_address);

        tv_deliveryType = orderInfoView.findViewById(R.id.tv_deliveryType);
        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);

        tv_type = orderInfoView.findViewById(R.id.tv_type);
        tv_daohuoDate = orderInfoView.findViewById(R.id.tv_daohuoDate);
        tv_remark = orderInfoView.findViewById(R.id.tv_remark);

        iv_sl = orderInfoView.findViewById(R.id.iv_sl);
        tv_slcaozuoren = orderInfoView.findViewById(R.id.tv_slcaozuoren);
        tv_slcaozuoTime = orderInfoView.findViewById(R.id.tv_slcaozuoTime);
        tv_slResult = orderInfoView.findViewById(R.id.tv_slResult);
        tv_slRemark = orderInfoView.findViewById(R.id.tv_slRemark);
        layout_slInfo = orderInfoView.findViewById(R.id.layout_slInfo);
        // Clicks from the header views go to this activity's onClick.
        layout_slInfo.setOnClickListener(this);

        layout_guanlian = orderInfoView.findViewById(R.id.layout_guanlian);
        listview_guanlian = orderInfoView.findViewById(R.id.listview_guanlian);
        tv_number = orderInfoView.findViewById(R.id.tv_number);
        tv_money = orderInfoView.findViewById(R.id.tv_money);

        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = orderInfoView.findViewById(R.id.et_Search);
        // Any editor action, whatever its actionId, restarts paging from the first page with the
        // current keyword; returning true consumes the event.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                restartToGetFristPage();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is updated on every edit, but no request is sent here; a search only
                // runs on an editor action or a tap on iv_query. The clear icon shows only while
                // the trimmed text is non-empty.
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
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
        // initTopBar casts the adapter to X1Adapter_RecyclerView_addHeaderFooter, so this method
        // must keep returning that type; tv_number is registered as the clickable child in each
        // row.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                StockDetailItemBean item = list.get(i);
                switch (view.getId()) {
                    case R.id.tv_number:
                        // Only lines with isUniqueCode equal to 1 open the serial-code screen,
                        // which receives the order id and the line's detailId.
                        if (item.isUniqueCode != 1) return;
                        //查看串码详情
                        api.startActivitySerializable(activity, OrderDetailItemUUIDActivity.class, false, id, item.detailId);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                StockDetailItemBean item = list.get(i);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);

                XGlideUtils.loadImage(activity, item.getImageUrlFull(), x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                tv_name.setText(item.getItemName() + (TextUtils.isEmpty(item.getSkuBarcode()) ? "" : String.format(" [%s]", item.getSkuBarcode())));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.getSpecName());

                // Serial-coded lines get an underlined blue quantity to mark it as tappable; other
                // lines get plain grey text.
                if (item.isUniqueCode == 1) {
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number), true);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number), false);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }

                // The price is followed by "/unit" only when unit is non-empty.
                x1BaseViewHolder.setTextView(R.id.tv_price, item.salePrice + (TextUtils.isEmpty(item.unit) ? "" : "/" + item.unit));
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                // Total is itemQuantity times unitRate in the base unit, e.g. 2 boxes with
                // unitRate 12 gives 24, formatted by XNumberUtils.formatDoubleX.
                x1BaseViewHolder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.itemQuantity * item.unitRate) + (!TextUtils.isEmpty(item.unit) ? item.unit : ""));
                // The total row is shown only when unit is set and differs from itemUnit, ignoring
                // case; when both units are equal it would repeat the quantity.
                if ((!TextUtils.isEmpty(item.unit)) && (!item.unit.equalsIgnoreCase(item.itemUnit))) {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.GONE);
                }

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; the header wires its own click listeners in initTopBar.
        return new int[0];
    }

    /**
     * Goods count of the last load made without a keyword; getTotalGoods uses it as the page size.
     */
    int TotalCount;


    /**
     * Search keyword, null until the user types; it is sent as-is with each page request.
     */
    String keywork;

    @Override
    public void updateOfPage(int PageIndex) {
        // The keyword is captured when the request is sent, so text typed while it is in flight
        // does not change how its response is handled.
        final String requestKeyword = keywork;
        apii.needDetail(activity, PageIndex, 20, id, keywork, new XResponseListener<Response_needDetail>() {
            @Override
            public void succeed(Response_needDetail res) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // A filtered response is not allowed to overwrite TotalCount, so the edit screen
                // still receives the full goods count.
                if (TextUtils.isEmpty(requestKeyword)) TotalCount = res.TotalCount;
                uiTopView(res);
                handlePop(res);

                // Paging state is taken from the server's reply rather than from the page that was
                // asked for.
                NeedDetailActivity.this.PageIndex = res.PageIndex;
                PageCount = res.PageCount;

                // A first-page reply clears the earlier lines, so refreshing or searching does not
                // stack results.
                if (NeedDetailActivity.this.PageIndex == 1) list.clear();
                List<StockDetailItemBean> itemList = res.itemList;
                if (itemList != null) list.addAll(itemList);
                adapter.notifyDataSetChanged();

                //关联单据
                list_guanlian.clear();
                // Linked orders are replaced on every reply, whatever the page; null or empty
                // hides the section.
                List<Bean_guanlian_item> needOrderSends = res.needOrderSends;
                if (needOrderSends != null) {
                    list_guanlian.addAll(needOrderSends);
                    if (list_guanlian.size() != 0) {
                        layout_guanlian.setVisibility(View.VISIBLE);
                    } else {
                        layout_guanlian.setVisibility(View.GONE);
                    }
                    adapter_guanlian.notifyDataSetChanged();
                } else {
                    layout_guanlian.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMsg);
            }

        });
    }

    private void initDialog() {
        // Confirmation before the order is deleted; it is shown from the pop menu's delete entry.
        delOrderDialog = api.createAlertDialog(activity, "是否确认删除当前草稿单?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than the positive one only closes the dialog.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    delOrderDialog.dismiss();
                    return;
                }
                //删除单据
                delOrderDialog.dismiss();
                showLoad();
                apii.delYaoHuoOrder(activity, id, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> map) {
                        hideLoad();

                        // The broadcast lets the request-order list refresh before this screen
                        // closes.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_yaohuoOrder_list);
                        finish();
                    }

                    @Override
                    public void failed(String s, String s1) {
                        hideLoad();
                        toast(s1);
                    }
                });
            }
        });
    }

    AlertDialog delOrderDialog;


    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    /**
     * Labels for the pop menu; handlePop fills it and the click handler matches on the same label
     * text.
     */
    List<String> list_pop = new ArrayList<>();

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        // The popup width comes from App.menu_pop_listview_width in dp and uses a fully
        // transparent background.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView dataHolder, View view, int postion) {
                // The popup is closed before acting; the action is chosen by comparing label text,
                // so these strings must match those added in handlePop.
                String vaule = list_pop.get(postion);
                topPopWindow.dismiss();
                if (vaule.equals("编辑")) {
                    getTotalGoods();
                } else if (vaule.equals("删除")) {
                    delOrderDialog.show();
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView dataHolder, int postion) {
                dataHolder.setTextView(R.id.tv_name, list_pop.get(postion));
                // The separator line is hidden on the last row only.
                if (postion == list_pop.size() - 1) {
                    dataHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    dataHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        // The vertical layout manager is attached here to listview_pop.
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
    }

    XRecyclerViewHelper helper;


    private void getTotalGoods() {
        showLoad(false);
        // Asks for one page sized to the TotalCount of the last unfiltered load, so the edit screen gets
        // every goods line in one response. Before any load TotalCount is 0.
        apii.needDetail(activity, 1, TotalCount, id, null, new XResponseListener<Response_needDetail>() {
            @Override
            public void succeed(Response_needDetail res) {
                hideLoad();

                //跳转到草稿单编辑页
                startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, "TAG_YaohuoOrder_CaoGao", XJsonUtils.obj2String(res));
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    // 状态为 G 时才能编辑、删除
    private void handlePop(Response_needDetail res) {
        // The menu and the right icon are reset on each response and restored only while the
        // status is G, ignoring case, so a change of status removes the edit and delete options.
        list_pop.clear();
        setXTitleBar_HideRight();
        String needStatus = res.needStatus;
        if (!TextUtils.isEmpty(needStatus) && needStatus.equalsIgnoreCase("G")) {
            setXTitleBar_RightImage(R.mipmap.more);
            if (!list_pop.contains("编辑")) list_pop.add("编辑");
            if (!list_pop.contains("删除")) list_pop.add("删除");
        }
        // helper is created in initPop, which initializeView calls before any page is loaded.
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // The menu drops down beneath the title bar's right icon.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_slInfo:
                // The full list opens only when there is more than one record; a single record is
                // already shown in the header.
                if (acceptRecords != null && acceptRecords.size() > 1) {
                    startActivityWithAnim(CaigouAcceptListActivity.class, false, XJsonUtils.obj2String(acceptRecords));
                }
                break;
            case R.id.iv_query:// 查询
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Emptying the text fires afterTextChanged, which sets keywork to an empty string
                // and hides the clear icon; no reload is started here.
                et_Search.setText("");
                break;
        }
    }
}
