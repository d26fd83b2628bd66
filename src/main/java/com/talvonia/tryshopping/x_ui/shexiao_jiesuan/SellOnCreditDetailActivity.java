/*
 * Shows one credit settlement statement, fetched by the id read from the launching intent, with
 * the documents linked to it, and offers a menu to collect the remaining payment or cancel the
 * statement. Loading runs as a chain: getSellOnCreditDetail fills the header fields and the menu,
 * then calls getRelatedDocuments, whose callback hides the loader. The list adapter and the popup
 * adapter are bound once to the fields list and list_pop, which are then only cleared and refilled
 * in place. A cancel reloads the same detail and sets App.isSellOnCreditListRefresh, which the
 * list screen checks in onResume.
 */
package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_related_documents;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_sell_on_credit_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_related_documents;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_sell_on_credit_detail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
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
 * 赊销详情
 */
public class SellOnCreditDetailActivity extends XBaseActivity {


    /**
     * Drop-down menu for the title bar's right icon; it is built once in initPop and shown from
     * onClick.
     */
    private PopupWindow topPopWindow;
    /**
     * Labels for the drop-down menu, rebuilt by initPopList after each detail load. The menu
     * adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<String> list_pop = new ArrayList<>();
    private RecyclerView listview_pop;
    private XRecyclerViewHelper helper;


    /**
     * Rows of related documents shown in listview_settlement; getRelatedDocuments changes it in
     * place for the same reason as list_pop.
     */
    private List<Bean_related_documents> list = new ArrayList<>();
    private X1Adapter_ListView adapter;

    /**
     * Statement id taken from intent extra "0"; every request on this screen, including the
     * payment task, is sent with it.
     */
    private String id;
    /**
     * Passed as an extra when opening the order detail screen and the pay screen.
     */
    private String tag = "TAG_Add_Sell_On_Credit";
    /**
     * Member fields copied from the last detail response and passed on to the pay screen by
     * PayInfoTask.
     */
    private String memberId;
    private String memberPhone;

    @Override
    public int getContentView() {
        return R.layout.a_act_sell_on_credit_detail;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("赊销结算单详情");
        // Both views are set up before the first request, because its callbacks call
        // notifyDataSetChanged on both adapters.
        id = getIntent().getStringExtra("0");
        initPop();
        initListView();
        getSellOnCreditDetail();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the detail for the id read in setView; the new intent's extras are not read.
        getSellOnCreditDetail();
    }

    private void initListView() {
        XFixHeightListView listview_settlement = (XFixHeightListView) findViewById(R.id.listview_settlement);
        listview_settlement.setDividerHeight(0);
        // The adapter is kept in the field so getRelatedDocuments can refresh it after refilling
        // list.
        listview_settlement.setAdapter(adapter = new X1Adapter_ListView(R.layout.d_listview_item_guanlian,
                list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_related_documents bean = list.get(position);
                // Opens the order behind the tapped row, passing its orderId and tag.
                startActivityWithAnim(OrderDetailActivity.class, false, bean.orderId, tag);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_related_documents bean = list.get(position);
                // Builds the row label: for example, docTypeName "A", orderNo "N1" and
                // thisPaidAmount 5 give "A单(N1)   ￥5".
                StringBuilder builder = new StringBuilder();
                builder.append(bean.docTypeName).append("单");
                builder.append("(").append(bean.orderNo).append(")   ￥");
                builder.append(bean.thisPaidAmount);
                holder.setTextView(R.id.tv_item, builder.toString());
            }
        }));
    }

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);

        // The popup width is App.menu_pop_listview_width converted from dp to pixels, and its
        // height wraps the content.
        topPopWindow = api.createPopupWindow(view_menu_list,
                api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop,
                R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int index) {
                holder.setTextView(R.id.tv_name, list_pop.get(index));
                // The divider is hidden under the last entry and shown again on every other row,
                // so a reused holder never keeps the wrong state. With two entries, index 1 hides
                // it.
                if (index == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                // Only the two labels added by initPopList are handled; any other label just
                // closes the menu.
                if (vaule.equals("补收银")) {
                    // The first entry asks the server for the amount still owed and, on success,
                    // opens the pay screen.
                    new PayInfoTask(id).send();
                } else if (vaule.equals("取消")) {
                    api.createAlertDialog(activity, "提示", "是否确认取消当前结算单？",
                            "确定", "取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The second entry cancels only on the positive button; the
                                    // negative button just closes the dialog.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        cancelSellOnCredit();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }
            }
        }));
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);

    }

    private void getSellOnCreditDetail() {
        // The loader shown here stays up until getRelatedDocuments finishes, or is hidden at once
        // when the response has no data.
        showLoad();
        apii.getSellOnCreditDetail(activity, id, new XResponseListener2<Response_sell_on_credit_detail>() {
            @Override
            public void succeed(Response_sell_on_credit_detail response, Map<String, String> requestMap) {
                // With no data, the header, the menu and the related rows keep what they showed
                // before.
                if (response.data != null) {
                    memberId = response.data.memberId;
                    memberPhone = response.data.memberPhone;
                    initData(response.data);
                    initPopList(response.data);
                    // Related documents are requested only after the detail succeeds; a failed
                    // detail request skips them.
                    getRelatedDocuments();
                } else {
                    hideLoad();
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    private void getRelatedDocuments() {
        apii.getRelatedDocuments(activity, id, new XResponseListener2<Response_related_documents>() {
            @Override
            public void succeed(Response_related_documents response, Map<String, String> requestMap) {
                hideLoad();
                // The previous rows are always cleared; missing data or content leaves the list empty.
                list.clear();
                if (response.data != null && response.data.content != null) {
                    list.addAll(response.data.content);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    private void cancelSellOnCredit() {
        showLoad();
        apii.cancelSellOnCredit(activity, id, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> requestMap) {
                hideLoad();
                // Tells the list screen to reload when it next resumes, then reloads this detail
                // so the status and menu show the cancel.
                App.isSellOnCreditListRefresh = true;
                getSellOnCreditDetail();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    private void initData(Bean_sell_on_credit_detail data) {
        setTextView(R.id.tv_orderName, data.orderNo);
        setTextView(R.id.tv_creater, data.createName);
        setTextView(R.id.tv_createTime, data.createDate);
        //设置单据状态和颜色
        setVisibility(R.id.tv_payStatus, View.VISIBLE);
        setTextView(R.id.tv_payStatus, data.payStatusName);
        // Each status label is colored with the color string that apii.getStatusColor returns for
        // its name.
        String payStatusName_color = apii.getStatusColor(data.payStatusName);
        getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusName_color));

        setVisibility(R.id.tv_orderStatus, View.VISIBLE);
        setTextView(R.id.tv_orderStatus, data.statusName);
        String statusName_color = apii.getStatusColor(data.statusName);
        getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusName_color));

        String member;
        // Without a member name the fixed retail-member label is shown. Otherwise the phone is
        // added in brackets when present, so name "A" and phone "123" give "A(123)".
        if (TextUtils.isEmpty(data.memberName)) {
            member = "零售会员";
        } else {
            // This local memberPhone shadows the field of the same name, which stays unchanged
            // here.
            String memberPhone = TextUtils.isEmpty(data.memberPhone) ? "" : "(" + data.memberPhone + ")";
            member = data.memberName + memberPhone;
        }
        setTextView(R.id.tv_member, member);

        setTextView(R.id.tv_type, data.orderDocTypeName);
        setTextView(R.id.tv_date, data.payDate);
        setTextView(R.id.tv_staff, data.staffName);

        setTextView(R.id.tv_remark, data.remark);

        // Amounts are shown as "￥" followed by the value's string form, with no extra formatting.
        setTextView(R.id.tv_jsPrice, "￥" + data.totalPaidAmount);
        setTextView(R.id.tv_yhPrice, "￥" + data.totalDiscountAmount);
        setTextView(R.id.tv_ysPrice, "￥" + data.totalRealAmount);


        //已支付
        if (data.payStatus.equals("YP")) {
            // The paid-amount and payment-info rows are shown only when payStatus is "YP" and
            // hidden otherwise, so a reload after a status change updates them both ways.
            setVisibility(R.id.layout_shPrice, View.VISIBLE);
            setVisibility(R.id.layout_payInfo, View.VISIBLE);

            setTextView(R.id.tv_shPrice, "￥" + data.totalRealPaidAmount);

            setTextView(R.id.tv_payName, data.payTypeName);
            setTextView(R.id.tv_payPrice, "￥" + data.totalRealPaidAmount);

        } else {
            setVisibility(R.id.layout_shPrice, View.GONE);
            setVisibility(R.id.layout_payInfo, View.GONE);
        }
    }


    private void initPopList(Bean_sell_on_credit_detail data) {
        list_pop.clear();
        // Only status 3 gets menu entries. For any other status the list stays empty and the right
        // icon is hidden, so the menu cannot be opened.
        if (data.status == 3) {
            list_pop.add("补收银");
            list_pop.add("取消");
        }
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        // The popup adapter is refreshed here because list_pop was refilled in place.
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // Shows the menu under the tapped right icon.
                topPopWindow.showAsDropDown(v);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the amount still owed on the statement and opens the pay screen with it; the loader
     * covers the request from onStart to onFinish.
     */
    public class PayInfoTask extends AsyncHttpTask<ToResiduePayResponse> {

        private String orderId;

        public PayInfoTask(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ToResiduePayResponse res) {
            super.onNormal(res);
            // If the screen is finishing when the response arrives, the pay screen is not opened.
            if (isFinishing())
                return;

            // 跳转到收银台上去
            api.startActivitySerializable(activity, PayTypeListActivity.class, false, tag, id, res.orderType, res.realMoney, memberId, memberPhone);
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries the id given to the constructor, which is the statement id, with
            // "CreditStatement" as its type.
            return new ToResiduePayRequest(orderId, "CreditStatement");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
}
