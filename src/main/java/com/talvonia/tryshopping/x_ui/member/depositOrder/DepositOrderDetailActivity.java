/*
 * Shows the detail screen for a deposit order, or for one deposit refund order, choosing the mode
 * by whether intent extra "0" carries an order id. With an id it fetches the detail through
 * apii.getDepositTypeDetail, then fills the header, payment list, attachment grid and refund-order
 * list, and builds a title-bar menu whose one action opens AddDepositOrderActivity. Without an id
 * it reads a Bean_refund_depositOrder from extra "1" and shows it with relabelled sections.
 * Adapters are built first in setView over list fields they share with the init*Data methods,
 * which refill those lists in place and notify. Tapping a refund row reopens this same activity in
 * refund mode.
 */
package com.talvonia.tryshopping.x_ui.member.depositOrder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refund_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositOrderDetail;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFitGridView;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepositOrderDetailActivity extends XBaseActivity {

    /**
     * The record every header field and the menu action read: the server's retailDepositOrder in
     * detail mode, or the inner depositRefundOrder of the passed refund bean in refund mode.
     */
    private Bean_depositOrder bean;
    /**
     * Empty or null means refund mode; setView and initDepositInfo both test it, so it selects the
     * layout as well as whether a fetch happens.
     */
    private String id;

    /**
     * Menu pieces created only by initPop, so in refund mode they stay null.
     */
    RecyclerView listview_pop;
    PopupWindow topPopWindow;
    XRecyclerViewHelper helper;

    /**
     * Each adapter below is built over the list field next to it, so data is replaced with
     * clear/addAll on that same instance followed by notifyDataSetChanged; assigning a new list
     * would leave the adapter showing the old one.
     */
    private X1Adapter_ListView adapter_payTypes;
    private List<PaymentBean> list_payment = new ArrayList<>();

    private X1Adapter_ListView adapter_Annex;
    private List<Bean_dakuanOrder_img> list_Annex = new ArrayList<>();

    private X1Adapter_ListView adapter_refundOrders;
    private List<Bean_refund_depositOrder> list_refundOrders = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_act_detail_deposit_order;
    }

    @Override
    public void setView() {
        // Key "0" carries the order id; key "1" carries a refund bean, as sent by the refund rows'
        // click handler.
        id = getIntent().getStringExtra("0");
        // Both modes fill payments and attachments, so these two adapters are built before
        // branching.
        initPayTypeList();
        initAnnex();

        if (!TextUtils.isEmpty(id)) {
            setXTitleBar_CenterText("订金单详情");
            // Must run before getDepositTypeDetail, since initPopList, reached from the response,
            // uses helper.adapter, which initPop creates.
            initPop();
            initRefundOrder();
            getDepositTypeDetail();
        } else {
            // Without an order id, a refund order passed in directly is shown
            setXTitleBar_CenterText("订金退款单");
            Bean_refund_depositOrder bean = (Bean_refund_depositOrder) getIntent().getSerializableExtra("1");
            if (bean != null) {
                // Only the inner order record is kept in this.bean; its attachments and payments
                // sit beside it on the outer bean and go straight to the list fillers.
                this.bean = bean.depositRefundOrder;
                initDepositInfo();
                initAnnexData(bean.attachments);
                initPayListData(bean.payments);
            }
        }
    }

    private void initPayTypeList() {
        XFixHeightListView listview_paytype = (XFixHeightListView) findViewById(R.id.listview_paytype);
        listview_paytype.setDividerHeight(0);
        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                PaymentBean bean = list_payment.get(position);

                // The bracketed card number is appended only in the single-currency branch below.
                String entityCardNo = "";
                if(!TextUtils.isEmpty(bean.entityCardNo)){
                    entityCardNo = "(" + bean.entityCardNo + ")";
                }

                holder.setTextView(R.id.tv_name, bean.payTypeName);
                // The doubles are compared exactly; with payAmount 100 and payAmountOtherCurrency
                // 14.5 the row shows the yuan amount followed by the other currency's symbol and
                // amount in brackets, while an other-currency amount of 0 or equal to 100 falls to
                // the else branch.
                if(bean.payAmount != bean.payAmountOtherCurrency && bean.payAmountOtherCurrency != 0) {
                    holder.setTextView(R.id.tv_Price, "¥" + XNumberUtils.formatDouble(2, bean.payAmount) +
                            "(" + bean.currencySymbol + XNumberUtils.formatDouble(2, bean.payAmountOtherCurrency) + ")");
                } else {
                    holder.setTextView(R.id.tv_Price, "¥" + XNumberUtils.formatDouble(2, bean.payAmount) + entityCardNo);
                }
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
        listview_paytype.setAdapter(adapter_payTypes);
    }

    private void initAnnex() {
        XFitGridView gridview_Annex = (XFitGridView) findViewById(R.id.gridview);
        // The onItemClick below acts only when the clicked view has id iv_gv_pic, the id passed in
        // these arrays.
        adapter_Annex = new X1Adapter_ListView(R.layout.d_gridview_item_pic, list_Annex, new int[]{R.id.iv_gv_pic}, new int[]{R.id.iv_gv_pic}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_dakuanOrder_img bean = list_Annex.get(position);
                XGlideUtils.loadImage(activity, bean.fileFullUrl, holder.getImageView(R.id.iv_gv_pic), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                if (view.getId() == R.id.iv_gv_pic) {
                    showbigImagePop(list_Annex.get(position).fileFullUrl);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        gridview_Annex.setAdapter(adapter_Annex);
    }

    private void initRefundOrder() {
        XFixHeightListView listview_refund = (XFixHeightListView) findViewById(R.id.listview_refund);
        listview_refund.setDividerHeight(0);
        adapter_refundOrders = new X1Adapter_ListView(R.layout.d_listview_item_deposit_refund_order, list_refundOrders, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_depositOrder depositRefundOrder = list_refundOrders.get(position).depositRefundOrder;
                holder.setTextView(R.id.tv_orderName, "订金退款单 (" + depositRefundOrder.retailDepositRefundOrderNo + ")");
                // Shows only the first 10 characters when the timestamp is longer, so a "date
                // time" string is cut to its date part; shorter strings show unchanged.
                holder.setTextView(R.id.tv_orderNo, depositRefundOrder.createDate.length() > 10 ? depositRefundOrder.createDate.substring(0, 10) : depositRefundOrder.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Intent intent = new Intent(activity, DepositOrderDetailActivity.class);
                // Opens a new copy of this activity with only extra "1", so setView finds no id
                // and takes the refund branch for this row.
                intent.putExtra("1", (Serializable) list_refundOrders.get(position));
                activity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
        listview_refund.setAdapter(adapter_refundOrders);
    }

    private void initPop() {
        View view = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view.findViewById(R.id.listView_menu_pop);
        // Width is App.menu_pop_listview_width converted from dp, height wraps its rows, and the
        // background is fully transparent.
        topPopWindow = api.createPopupWindow(view, api.dp2px(App.menu_pop_listview_width), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider under the last row is hidden; others are reset to visible because
                // holders are recycled.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                // The action is matched by its label text, so this string must stay identical to
                // the one added in initPopList; the current bean goes to AddDepositOrderActivity
                // under key "refundDeposit".
                if (vaule.equals("退回订金")) {
                    api.startActivitySerializable(activity, AddDepositOrderActivity.class, false, "refundDeposit", bean);
                }
            }
        }));
        helper.setLinearToRecyclerView(LinearLayout.VERTICAL, 0, null);
    }
    /**
     * Field initializers run at construction, before setView, so the adapter built in initPop and
     * initPopList both use this one list despite its position.
     */
    List<String> list_pop = new ArrayList<>();

    private void getDepositTypeDetail() {
        // Each callback below calls hideLoad, so the loading indicator ends on success and on
        // failure.
        showLoad();
        apii.getDepositTypeDetail(activity, id, new XResponseListener2<Response_depositOrderDetail>() {
            @Override
            public void succeed(Response_depositOrderDetail obj, Map<String, String> info) {
                hideLoad();
                initData(obj);
            }

            @Override
            public void failed(String errCode, String errInfo) {
                hideLoad();
                toast(errInfo);
            }
        });
    }

    private void initData(Response_depositOrderDetail obj) {
        // A null response or data changes nothing; a null order still lets payments, attachments
        // and refund orders be filled.
        if (obj != null && obj.data != null) {
            bean = obj.data.retailDepositOrder;
            if (bean != null) {
                initDepositInfo();
                initPopList(bean);
            }

            initPayListData(obj.data.payments);
            initAnnexData(obj.data.attachments);

            List<Bean_refund_depositOrder> refundOrders = obj.data.refundOrders;
            // The whole refund section is hidden when the list is null or empty.
            if (refundOrders != null && refundOrders.size() > 0) {
                setVisibility(R.id.layout_refund, View.VISIBLE);
                list_refundOrders.clear();
                list_refundOrders.addAll(refundOrders);
                adapter_refundOrders.notifyDataSetChanged();
            } else {
                setVisibility(R.id.layout_refund, View.GONE);
            }
        }
    }

    private void initDepositInfo() {
        // Same mode test as setView: detail mode shows both status badges and the money summary.
        if(!TextUtils.isEmpty(id)) {
            setTextView(R.id.tv_orderName, bean.retailDepositOrderNo);
            setVisibility(R.id.tv_payStatus, View.VISIBLE);
            setTextView(R.id.tv_payStatus, bean.payStatusName);
            // apii maps the status name to a colour string, which Color.parseColor turns into the
            // text colour.
            String statusColor = apii.getStatusColor(bean.payStatusName);
            getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(statusColor));
            setVisibility(R.id.tv_orderStatus, View.VISIBLE);
            setTextView(R.id.tv_orderStatus, bean.orderStatusName);
            String statusColor2 = apii.getStatusColor(bean.orderStatusName);
            getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusColor2));
            setVisibility(R.id.layout_deducted, View.VISIBLE);
            setTextView(R.id.tv_depositMoney, "￥ " + bean.depositMoney);
            setTextView(R.id.tv_deductMoney, "￥ " + bean.deductedMoney);
            setTextView(R.id.tv_refundMoney, "￥ " + bean.refundMoney);
            setTextView(R.id.tv_availableMoney, "￥ " + bean.availableMoney);
        } else {
            setTextView(R.id.tv_orderName, bean.retailDepositRefundOrderNo);
            // Refund mode hides the amount block and relabels the type, payment and attachment
            // headings for a refund.
            setVisibility(R.id.layout_amount, View.GONE);
            setTextView(R.id.text_type, "退款类型");
            setTextView(R.id.text_paylist_name, "退款方式");
            setTextView(R.id.text_annex_name, "退款附件");
        }
        setTextView(R.id.tv_creater, bean.createName);
        setTextView(R.id.tv_createTime, bean.createDate);
        // An empty member name shows a fixed retail-member label; name "A" with phone "123" shows
        // A(123), and an empty phone leaves the bare name.
        setTextView(R.id.tv_member, TextUtils.isEmpty(bean.memberName) ? "零售会员" : bean.memberName + (TextUtils.isEmpty(bean.memberPhone) ? "" : "(" + bean.memberPhone + ")"));
        setTextView(R.id.tv_type, bean.orderDocTypeName);
        // The raw number is concatenated here, unlike the "￥ "-prefixed figures in the detail
        // header.
        setTextView(R.id.tv_amount, "" + bean.depositMoney);
        setTextView(R.id.tv_date, bean.postingDate.length() > 10 ? bean.postingDate.substring(0, 10) : bean.postingDate);
        setTextView(R.id.tv_company, bean.companyName);
        setTextView(R.id.tv_staff, bean.staffName);
        setTextView(R.id.tv_remark, bean.remark);
    }

    private void initAnnexData(List<Bean_dakuanOrder_img> attachments) {
        // Null or empty attachments only show the no-attachment placeholder text.
        if (attachments != null && attachments.size() > 0) {
            setVisibility(R.id.tv_nullfujian, View.GONE);
            list_Annex.clear();
            list_Annex.addAll(attachments);
            adapter_Annex.notifyDataSetChanged();
        } else {
            setVisibility(R.id.tv_nullfujian, View.VISIBLE);
        }
    }

    private void initPayListData(List<PaymentBean> payments) {
        // Null or empty payments hide the whole payment section instead of showing a placeholder.
        if (payments != null && payments.size() > 0) {
            setVisibility(R.id.layout_paylist, View.VISIBLE);
            list_payment.clear();
            list_payment.addAll(payments);
            adapter_payTypes.notifyDataSetChanged();
        } else {
            setVisibility(R.id.layout_paylist, View.GONE);
        }
    }

    private void initPopList(Bean_depositOrder bean) {
        list_pop.clear();
        // Only an order whose orderStatus is "PROCESSING" gets the refund entry; an empty menu
        // hides the title-bar right control, otherwise the more icon appears.
        if (bean.orderStatus.equals("PROCESSING")) {
            list_pop.add("退回订金");
        }
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        // list_pop is the menu adapter's data, so it must be told of the refill.
        helper.adapter.notifyDataSetChanged();
    }

    /**
     * Holds the latest full-screen popup so the image's click listener can dismiss it; each call
     * to showbigImagePop replaces it with a new popup.
     */
    private PopupWindow pop_BigPhoto;
    private void showbigImagePop(String imageUrlFull) {
        // The view is built in code: a black background, CENTER_INSIDE scaling and a fit-centre
        // load of the full URL, filling its parent.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        XGlideUtils.loadImage_fitCenter(activity,imageUrlFull, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_BigPhoto != null) {
                    pop_BigPhoto.dismiss();
                }
            }
        });
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView,true,true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are returned here; onClick below still compares against the title bar's
        // right icon.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.x_titlebar_right_iv) {
            // The menu drops down anchored under the tapped icon.
            topPopWindow.showAsDropDown(v);
        }
    }


}
