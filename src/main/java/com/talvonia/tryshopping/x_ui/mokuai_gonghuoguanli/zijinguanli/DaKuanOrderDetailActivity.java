/*
 * Shows one payment order: it fetches the order by id, fills the labels and up to three attachment
 * thumbnails, and builds a title-bar menu whose entries depend on the order's state. onResume
 * reads the id from intent extra "0" and calls update. update stores the response and rebuilds
 * list_pop, and the menu popup built in initPop later reads both when an entry is tapped.
 * Cancelling goes through a confirmation dialog and then a cancel request, and a successful cancel
 * runs update again. Tapping a thumbnail opens that attachment full screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan.Response_cancelDakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_dakuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderDetail;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DaKuanOrderDetailActivity extends XBaseActivity {
    /**
     * Set from each detail response; showPop indexes it with the tapped thumbnail's position, so
     * thumbnail n maps to attachment n.
     */
    List<Bean_dakuanOrder_img> attachments;
    AlertDialog cancelDialog;
    Response_DaKuanOrderDetail detailResponse;
    XRecyclerViewHelper helper;
    /**
     * Exactly three thumbnails; update's hide loop and the click ids in onClick both assume this
     * count.
     */
    ImageView[] imageViews;
    RecyclerView listview_pop;
    String orderId;
    PopupWindow pop_BigPhoto;
    PopupWindow topPopWindow;
    /**
     * Shared by the menu adapter and update, which changes it in place; reassigning the field
     * would leave the adapter holding the old list.
     */
    List<String> list_pop = new ArrayList<>();

    public int getContentView() {
        return R.layout.a_activity_dakuan_order_detail;
    }

    public void setView() {
        setXTitleBar_CenterText("打款单详情");
        this.imageViews = new ImageView[]{getImageView(R.id.iv_1), getImageView(R.id.iv_2), getImageView(R.id.iv_3)};
        initPop();
        initDialog();
    }

    private void initDialog() {
        // Built once in setView and reused by every show() from the menu, so it reads orderId at
        // click time rather than at creation.
        this.cancelDialog = this.api.createAlertDialog(this.activity, "是否确认取消?", "是", "否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // Any button other than "是" only closes the dialog and sends no request.
                if (i != DialogInterface.BUTTON_POSITIVE) {
                    DaKuanOrderDetailActivity.this.cancelDialog.dismiss();
                    return;
                }
                DaKuanOrderDetailActivity.this.cancelDialog.dismiss();
                DaKuanOrderDetailActivity.this.showLoad();
                // Uses the orderId read in the latest onResume.
                DaKuanOrderDetailActivity.this.apii.cancelDaKuanOrder(DaKuanOrderDetailActivity.this.activity, DaKuanOrderDetailActivity.this.orderId, null, new XResponseListener2<Response_cancelDakuanOrder>() {
                    public void succeed(Response_cancelDakuanOrder response, Map<String, String> headers) {
                        DaKuanOrderDetailActivity.this.hideLoad();
                        // Reloading refreshes the status labels and hides or rebuilds the menu for
                        // the order's new state.
                        DaKuanOrderDetailActivity.this.update();
                    }

                    public void failed(String errorCode, String info) {
                        DaKuanOrderDetailActivity.this.hideLoad();
                        DaKuanOrderDetailActivity.this.toast(info);
                    }
                });
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Read on every resume, not once, so coming back from the pay or edit screen fetches fresh
        // data.
        this.orderId = getIntent().getStringExtra("0");
        update();
    }

    private void initPop() {
        View view_menu_list = this.api.getView(this.activity, R.layout.pop_menu_listview);
        this.listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The fully transparent background lets the popup's own layout supply the visuals.
        this.topPopWindow = this.api.createPopupWindow(view_menu_list, this.api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
        // The adapter renders list_pop directly, so entries appear only after update fills the
        // list and calls notifyDataSetChanged.
        this.helper = new XRecyclerViewHelper(this.activity, this.listview_pop, new XAdapter_RecyclerView(this.list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                // Entries are matched by their displayed text, so these literals must match the
                // strings update adds.
                String vaule = DaKuanOrderDetailActivity.this.list_pop.get(position);
                DaKuanOrderDetailActivity.this.topPopWindow.dismiss();
                if (vaule.equals("去支付")) {
                    // The whole stored detail response is handed on; it holds the response from
                    // the most recent successful update.
                    DaKuanOrderDetailActivity.this.startActivityWithAnim(ReChongZhi_for_ZJGLActivity.class, false, DaKuanOrderDetailActivity.this.detailResponse);
                } else if (vaule.equals("取消")) {
                    DaKuanOrderDetailActivity.this.cancelDialog.show();
                } else if (vaule.equals("编辑")) {
                    DaKuanOrderDetailActivity.this.startActivityWithAnim(UnderLineRePayChongZhiSettingActivity.class, false, "编辑", DaKuanOrderDetailActivity.this.detailResponse);
                }
            }

            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int i) {
                xViewHolder.setTextView(R.id.tv_name, DaKuanOrderDetailActivity.this.list_pop.get(i));
                // The last row hides its divider; with the entries "取消" and "去支付", row 0 shows the
                // line and row 1 hides it.
                if (i == DaKuanOrderDetailActivity.this.list_pop.size() - 1) {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        this.helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Builds a new full-screen popup on each call and overwrites pop_BigPhoto. Index i is only
     * reachable from a visible thumbnail, and update makes a thumbnail visible only when
     * attachments has an element at that index.
     */
    private void showPop(int i) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        XGlideUtils.loadImage_fitCenter(this.activity, this.attachments.get(i).fileFullUrl, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the enlarged image closes the popup that holds it.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (DaKuanOrderDetailActivity.this.pop_BigPhoto != null) {
                    DaKuanOrderDetailActivity.this.pop_BigPhoto.dismiss();
                }
            }
        });
        this.pop_BigPhoto = this.api.createPopupWindowFullScreen(imageView, true, true);
        this.api.showAtLocationPopWindow(this.activity, this.pop_BigPhoto);
    }

    /**
     * Shows the loader, and both callbacks hide it. A success with a null DataLine stores the
     * response but changes no views.
     */
    private void update() {
        showLoad();
        this.apii.DakuanOrderDetail_forGongHuoGuanLi(this.activity, this.orderId, new XResponseListener<Response_DaKuanOrderDetail>() {
            public void succeed(Response_DaKuanOrderDetail response) {
                DaKuanOrderDetailActivity.this.hideLoad();
                DaKuanOrderDetailActivity.this.detailResponse = response;
                Bean_DataLine_dakuanOrderDetail bean = response.DataLine;
                if (bean != null) {
                    String str = bean.payStatus;
                    String str2 = bean.status;
                    // The menu appears only when payStatus is "NP" and status is "NA", both
                    // compared ignoring case; in every other state the right icon is hidden.
                    if (str.equalsIgnoreCase("NP") && str2.equalsIgnoreCase("NA")) {
                        DaKuanOrderDetailActivity.this.setXTitleBar_RightImage(R.mipmap.more);
                        DaKuanOrderDetailActivity.this.list_pop.clear();
                        DaKuanOrderDetailActivity.this.list_pop.add("取消");
                        // The menu always has two entries: "取消", plus "编辑" for the "UnderLinePay"
                        // type code or "去支付" for any other code, including null.
                        if (!"UnderLinePay".equals(bean.payTypeCode)) {
                            DaKuanOrderDetailActivity.this.list_pop.add("去支付");
                        } else {
                            DaKuanOrderDetailActivity.this.list_pop.add("编辑");
                        }
                        DaKuanOrderDetailActivity.this.helper.adapter.notifyDataSetChanged();
                    } else {
                        DaKuanOrderDetailActivity.this.setXTitleBar_HideRight();
                    }
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_orderName, bean.orderNo);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_payStatus, bean.payStatusName);
                    // The color string from getStatusColor goes to Color.parseColor, which throws
                    // IllegalArgumentException if the string is not a color it can parse.
                    DaKuanOrderDetailActivity.this.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(DaKuanOrderDetailActivity.this.apii.getStatusColor(bean.payStatusName)));
                    DaKuanOrderDetailActivity.this.getTextView(R.id.tv_payStatus).setVisibility(View.VISIBLE);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_orderStatus, bean.statusName);
                    DaKuanOrderDetailActivity.this.getTextView(R.id.tv_orderStatus).setVisibility(View.VISIBLE);
                    DaKuanOrderDetailActivity.this.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(DaKuanOrderDetailActivity.this.apii.getStatusColor(bean.statusName)));
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_creater, bean.createName);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_createTime, bean.createDate);
                    // This check is case-sensitive, unlike the menu check above, so it hides the
                    // section only when payStatus is exactly "NP".
                    if (str.equals("NP")) {
                        DaKuanOrderDetailActivity.this.getItemView(R.id.layout_skfs).setVisibility(View.GONE);
                    } else {
                        DaKuanOrderDetailActivity.this.getItemView(R.id.layout_skfs).setVisibility(View.VISIBLE);
                    }
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_type, bean.typeName);
                    String payDate = bean.payDate;
                    // A value longer than 10 characters keeps only its first 10; for example, a
                    // 19-character value shows characters 0–9. Null, empty and shorter values pass
                    // through unchanged.
                    if (!TextUtils.isEmpty(payDate)) {
                        payDate = bean.payDate.length() > 10 ? bean.payDate.substring(0, 10) : payDate;
                    }
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_payDate, payDate);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_payType, bean.payTypeName);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_payTypeMoney, XNumberUtils.formatDoubleXX(2, bean.money));
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_shouKuanZhangHao, bean.receivableAccount);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_yinHang, bean.bankName);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_yinHangZhangHao, bean.bankAccount);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_remark, bean.remark);
                    DaKuanOrderDetailActivity.this.setTextView(R.id.tv_shouKuanFang, bean.receivableAccount);
                    // All thumbnails are hidden first so that images from an earlier load don't
                    // remain when the new order has fewer attachments.
                    for (int i = 0; i < 3; i++) {
                        DaKuanOrderDetailActivity.this.imageViews[i].setVisibility(View.GONE);
                    }
                    DaKuanOrderDetailActivity.this.attachments = response.attachments;
                    if (DaKuanOrderDetailActivity.this.attachments == null || DaKuanOrderDetailActivity.this.attachments.size() == 0) {
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.tv_nullfujian, View.VISIBLE);
                    } else {
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.tv_nullfujian, View.GONE);
                        // Stops at whichever is smaller, the attachment count or the three views,
                        // so a fourth or later attachment is never shown or clickable.
                        for (int i2 = 0; i2 < DaKuanOrderDetailActivity.this.attachments.size() && i2 < DaKuanOrderDetailActivity.this.imageViews.length; i2++) {
                            DaKuanOrderDetailActivity.this.imageViews[i2].setVisibility(View.VISIBLE);
                            XGlideUtils.loadImage(DaKuanOrderDetailActivity.this.activity, DaKuanOrderDetailActivity.this.attachments.get(i2).fileFullUrl, DaKuanOrderDetailActivity.this.imageViews[i2], R.mipmap.defualt_square, R.mipmap.defualt_square);
                        }
                    }
                    // Offline payments ("UnderLinePay") show the date, account, attachment and
                    // remark sections and hide the receiver row. The return skips the opposite
                    // settings below.
                    if ("UnderLinePay".equals(bean.payTypeCode)) {
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_payDate, View.VISIBLE);
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_shouKuanInfo, View.VISIBLE);
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_fujian, View.VISIBLE);
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_remark, View.VISIBLE);
                        DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_shouKuanFang, View.GONE);
                        return;
                    }
                    DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_payDate, View.GONE);
                    DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_shouKuanInfo, View.GONE);
                    DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_fujian, View.GONE);
                    DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_remark, View.GONE);
                    DaKuanOrderDetailActivity.this.setVisibility(R.id.layout_shouKuanFang, View.VISIBLE);
                }
            }

            // A failure leaves the previously shown data and menu as they were.
            public void failed(int i, String str) {
                DaKuanOrderDetailActivity.this.hideLoad();
                DaKuanOrderDetailActivity.this.toast(str);
            }
        });
    }

    /**
     * Only the thumbnails are registered here; onClick also handles the title-bar icon id.
     */
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3};
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_1:
                showPop(0);
                return;
            case R.id.iv_2:
                showPop(1);
                return;
            case R.id.iv_3:
                showPop(2);
                return;
            case R.id.x_titlebar_right_iv:
                // The dropdown is anchored to the tapped icon and lists whatever update last put
                // into list_pop.
                this.topPopWindow.showAsDropDown(view);
                return;
            default:
                return;
        }
    }
}
