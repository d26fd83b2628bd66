/*
 * Builds and submits a goods return. Rows come from an order fetched by ToExchangeTask when an
 * orderId extra is present, or otherwise from locally stored selection records keyed by tag. Each
 * row tap sets currentItem and then changes its quantity, unit, price, delivery number, batches,
 * unique codes or BOM parts. Some changes happen inline and others through child screens, whose
 * results onActivityResult writes back into currentItem. After every change uiTotalCountAndMoney
 * recomputes the totals in tv_number and tvMoneyCount. Submit checks the return type, total and
 * member, then either posts a credit-sale refund directly or hands the selection to
 * TuiKuanPayTypeListActivity.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.request.exchange.ToExchangeRequest;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.entity.response.exchange.ToExchangeResponse;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DoubleUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.FixHeightListView;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList_static_select_tihuopeisong_order_Activity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchList_ItemDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_deliveryNos;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refundPay_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_return_good_type;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuan;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 退货/换货确认
 */
public class ExchangeConfrimVer2Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_exchange_confrim_ver2;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Runs the whole setup in a fixed order. It reads warehouse flags and intent extras, builds
     * the three adapters, and only then loads rows. The early steps must come first because
     * loading ends in adapter.notifyDataSetChanged and uiTotalCountAndMoney, which use the adapter
     * and total views.
     */
    @Override
    public void setView() {
        // These flags are passed to apii.isPici and apii.isWeiyima on every row. They decide
        // whether an item goes through the batch screen, the unique-code screen or plain quantity
        // steps.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // The receiver registered here stays active until onDestroy unregisters it. While active
        // it can replace or clear the member at any time.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("退货确认");
        // Among the factory methods below, only createIntent(context, tag, member) puts a "member"
        // extra. Every other entry leaves the member panel untouched until the order response or a
        // broadcast supplies one.
        if ((member = (MemberItemBean) getIntent().getSerializableExtra("member")) != null) {
            L.sdk("-----member != null");
            setMenberInfo(member);
        } else {
            L.sdk("-----member = null");
        }
        // orderId decides the whole mode. When it is non-empty the screen works from an order.
        // When it is empty it works from the selection records stored under tag.
        orderId = getIntent().getStringExtra("orderId");
        // refundApplyId is set only by createIntent_tuihuoshenqin. It is forwarded unchanged to
        // the order request, the refund call and the pay-type screen.
        refundApplyId = getIntent().getStringExtra("refundApplyId");
        tag = getIntent().getStringExtra("tag");
        // docType from the intent is provisional. ToExchangeTask.onNormal overwrites it with the
        // order's own docType.
        docType = getIntent().getStringExtra("docType");
        // isDelivery stays a string. At submit only the exact value "1" becomes true for the
        // pay-type screen, while the order request receives the raw string.
        isDelivery = getIntent().getStringExtra("isDelivery");//是否是配送单退货
        deliveryId = getIntent().getStringExtra("deliveryId");//配送单id
        // The popup, row and deposit adapters are created before any data arrives. The keyboard
        // callback and both loading branches below call notifyDataSetChanged on them.
        initUnitPop();
        initListview();
        initDepositListView();

        //键盘变化监听
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            // Redraws every row whenever the soft keyboard opens or closes, so the rows are laid
            // out again for the new window height.
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }
        });
        // Order mode first deletes any stored selection records for this tag, so the order
        // response is the only row source. It then starts the request, and the list and totals are
        // filled in onNormal.
        if (StringUtil.isNotEmpty(orderId)) {
            apii.delAllUserSelectGHGL_forRecordList(tag);
            new ToExchangeTask().send();
        } else {
            // Local mode flattens the stored records. A record with specType 0 becomes one row.
            // Any other specType contributes each entry of its xGGiList instead of the parent.
            // Every row's editable price starts at its dealPrice.
            list.clear();
            List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
            if (recordList != null) {
                for (Bean_DataLine_SearchGood2 iitem : recordList) {
                    int specType = iitem.specType;
                    if (specType == 0) {
                        iitem.userSelectPrice = iitem.dealPrice;
                        list.add(iitem);
                    } else {
                        List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                            sItemap.userSelectPrice = sItemap.dealPrice;
                        }
                        list.addAll(xGGiList);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            uiTotalCountAndMoney();
        }
        // The guide defaults to the logged-in user and the "fid" preference. In order mode the
        // response later replaces both with the order's guide.
        gName.setText(LoginManager.getUserName());
        staffId = PreferenceUtil.getString("fid");
        // The give-back switch starts on with isGiveBack 1. isBuyBack keeps its int default 0
        // until stUse fires its listener.
        stGive.setChecked(true);
        isGiveBack = 1;
        // Each switch maps its state to a 0/1 flag that is sent at submit. Calling setChecked with
        // the state it already has does not fire the listener again, so these calls do not loop.
        stUse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                stUse.setChecked(true);
                isBuyBack = 1;
            } else {
                stUse.setChecked(false);
                isBuyBack = 0;
            }
        });
        stGive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                stGive.setChecked(true);
                isGiveBack = 1;
            } else {
                stGive.setChecked(false);
                isGiveBack = 0;
            }
        });
        // Fetches the return types, which fills in a default typeCode and returnType. Submit
        // refuses to proceed while typeCode is still empty.
        getReturnGoodTypeList();
    }

    XFixHeightListView listview_refundDeposit;
    LinearLayout ll_refundDeposit;
    Switch stGive;
    Switch stUse;
    LinearLayout ll_returnDiscount;
    LinearLayout ll_give;
    LinearLayout ll_use;
    /**
     * 0/1 flags mirrored from stGive and stUse. Submit passes them to the direct refund call and
     * to the pay-type screen.
     */
    private int isGiveBack, isBuyBack;

    /**
     * Deposit orders from the order response. Submit pairs each entry by index with the EditText
     * of the row at the same position in listview_refundDeposit.
     */
    private List<Bean_deduct_depositOrder> list_depositOrders = new ArrayList<>();
    private X1Adapter_ListView adapter_deposit;

    private void initDepositListView() {
        // Separates deposit rows with a 1-pixel dotted divider. The empty id array means no view
        // inside a row reports clicks.
        listview_refundDeposit.setDivider(getResources().getDrawable(R.drawable.x_dotted_line));
        listview_refundDeposit.setDividerHeight(1);
        adapter_deposit = new X1Adapter_ListView(
                R.layout.d_listview_item_refund_deposit,
                list_depositOrders,
                new int[]{},
                new X1BaseListener() {

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_deduct_depositOrder item = list_depositOrders.get(position);
                        holder.setTextView(R.id.tv_orderNo, item.retailDepositOrderNo);
                        // Shows the deposit order's deduction amount next to its number for
                        // reference. The editable field below is what submit reads.
                        holder.setTextView(R.id.tv_price, " ( 金额￥" + item.deductionMoney + " )");
                        // Pre-fills the refund field with refundableMoney. Submit reads the edited
                        // text back and rejects any value above this same refundableMoney.
                        holder.setEditText(R.id.et_price, "" + item.refundableMoney);//可退金额
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }
                });
        listview_refundDeposit.setAdapter(adapter_deposit);
    }

    /**
     * Request codes matched in onActivityResult. The inline codes 330, 822, 855, 300 and 306 are
     * used alongside them for price, batch, BOM, unique-code and delivery-number results.
     */
    private static final int DOCTYPE = 1000;
    private static final int MEMBER_LIST = 1001;
    private static final int SELECT_GUIDE = 1002;
    TextView tvType;
    TextView tvReturnType;
    TextView tvRemark;
    LinearLayout llSaleMember;
    LinearLayout llSelectUser;
    TextView gName;
    X1Adapter_ListView adapterUnit;
    /**
     * tag selects the per-screen rules, such as the return-application and sales-detail branches.
     * It also keys the stored selection records that are read, cleared and shown.
     */
    String tag;
    /**
     * typeCode is the chosen return type's code and is required at submit. returnType is that
     * type's extinfo. A returnType of "CreditSale" requires a member and sends submit straight to
     * the refund call.
     */
    private String typeCode;
    private String returnType;
    private MemberItemBean member;
    /**
     * memberId is set only through setMenberInfo and cleared by the no-member broadcast. A
     * "CreditSale" returnType with an empty memberId blocks submit.
     */
    private String memberId, orderId;
    /**
     * isDelivery1 is copied from the order response. For CreditSale sales-detail orders, 0 caps
     * the return at delivered minus refunded, and any other value caps it at ordered minus
     * delivered minus refunded.
     */
    private int isDelivery1;
    private String staffId;
    X1Adapter_ListView adapter;
    /* 非会员*/ LinearLayout llNotMember;
    /* 有会员 */ LinearLayout llMemberInfo;
    ImageView memberSex;
    TextView memberName;
    TextView memberPhone;
    TextView ivGrade;

    PopupWindow popUnit;

    XFixHeightListView listview;
    TextView tv_number;
    TextView tvMoneyCount;
    ScrollView scrollView;
    /**
     * Shared backing list for the unit popup. The tv_userUnit click refills it from the tapped
     * row's unitList each time.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    /**
     * The row most recently tapped. The unit popup, getBomItems, refreshUnitPrice's callers and
     * every child-screen result write into it. It must therefore be assigned (see onItemClick)
     * before any of those paths start.
     */
    Bean_DataLine_SearchGood2 currentItem;

    private void initUnitPop() {
        // Builds a borderless list view and wraps it in a popup 80dp wide, so it can drop down
        // under a row's unit label.
        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);
        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22,
                listUnit,
                null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                        holder.setTextView(R.id.tv_name, itemUnit.unitName);
                    }

                    // Switching the unit keeps the entered count and rechecks it at the new rate.
                    // For example, 3 selected at unitRate 12 is 36 base units. With
                    // returnableQuantity 30 that is rejected, and the old unit stays.
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                        // On a Booking sales-detail order the cap is quantity minus
                        // deliveryQuantity minus refundQuantity. For example, 10 − 4 − 1 allows 5
                        // base units. Every other case uses returnableQuantity.
                        if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                            if (currentItem.userSelectQuantity * itemUnit.unitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                toast("超过最大数量");
                                return;
                            }
                        } else {
                            if (currentItem.userSelectQuantity * itemUnit.unitRate > currentItem.returnableQuantity) {
                                toast("超过最大数量");
                                return;
                            }
                        }
                        // The name and rate change only after the check passes. The totals are
                        // then recomputed, because every total multiplies by userSelectUnitRate.
                        currentItem.userSelectUnitName = itemUnit.unitName;
                        currentItem.userSelectUnitRate = itemUnit.unitRate;
                        adapter.notifyDataSetChanged();
                        uiTotalCountAndMoney();
                        popUnit.dismiss();
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }
                });
        unitListView.setAdapter(adapterUnit);

        // Passes a fully transparent background so only the list's own bg_ccc_2 drawable shows.
        popUnit = api.createPopupWindow(unitListView,
                api.dp2px(80), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    private String docType;
    private String deliveryId;
    private String isDelivery;


    /**
     * 验证是否有bom
     */
    private void getBomItems(final String editTag) {
        // Edits a fixed-BOM row and expects currentItem to be that row. If any component is batch-
        // or unique-code-tracked, the whole edit moves to BomItemsActivity (result 855). Otherwise
        // "-" and "+" step by one, and any other editTag opens the numeric dialog.
        List<Bean_DataLine_SearchGood2> bomItems = currentItem.userBomItemList;
        if (bomItems == null || bomItems.size() == 0) {
            toast("bom商品明细为空.");
            return;
        }
        // One tracked component is enough to send the edit to BomItemsActivity, so the loop stops
        // at the first match.
        boolean isHasUP = false;
        for (Bean_DataLine_SearchGood2 iitem : bomItems) {
            if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                isHasUP = true;
                break;
            } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                isHasUP = true;
                break;
            }
        }
        if (isHasUP) {
            api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, tag, null, null, XJsonUtils.obj2String(currentItem), null);
            return;
        }
        // The decrement floors at zero. A quantity below 1, such as 0.5, becomes 0, while 2.5
        // becomes 1.5. Unlike the "+" step, neither step here checks a cap.
        if ("-".equalsIgnoreCase(editTag)) {
            if (currentItem.userSelectQuantity < 1) {
                currentItem.userSelectQuantity = 0;
            } else {
                currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
            }
            adapter.notifyDataSetChanged();
            uiTotalCountAndMoney();
            return;
        } else if ("+".equalsIgnoreCase(editTag)) {
            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
            adapter.notifyDataSetChanged();
            uiTotalCountAndMoney();
            return;
        }

        // A one-element array, so the dialog's click lambda can assign the parsed number.
        final double[] goodsNum = {0};
        // The dialog is seeded with the current quantity truncated to an int, so 2.5 shows as 2.
        final Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, (int) currentItem.userSelectQuantity);
        dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
            //键盘消失
            api.hideSoftKeyboard(activity);
            EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
            // An empty field leaves the dialog open and changes nothing.
            if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                return;
            }
            // Text that is not a number keeps the dialog open and changes nothing.
            try {
                goodsNum[0] = Double.valueOf(tvCount.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // The dialog closes before the cap check. An entry that is too large therefore ends
            // with only a toast, and the old quantity is kept.
            dialogEditgoods.dismiss();
            InputMethodUtil.hideSoftInputFromWindow(tvRemark);
            // Both Booking and CreditSale sales-detail orders are capped here at ordered minus
            // delivered minus refunded, in base units. For example, entering 4 at rate 2 against
            // 10 − 3 − 0 gives 8 > 7, which is rejected.
            if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                if (goodsNum[0] * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                    toast("超过最大数量");
                    return;
                }
            } else if ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType)) {

                if (goodsNum[0] * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                    toast("超过最大数量");
                    return;
                }
            } else {
                if (goodsNum[0] * currentItem.userSelectUnitRate > currentItem.returnableQuantity) {
                    toast("超过最大数量");
                    return;
                }
            }
            // The stored quantity is in the selected unit. uiTotalCountAndMoney converts it to
            // base units with userSelectUnitRate.
            currentItem.userSelectQuantity = goodsNum[0];
            adapter.notifyDataSetChanged();
            uiTotalCountAndMoney();
        });
    }

    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    String whsId;

    private void initListview() {
        listview = (XFixHeightListView) getItemView(R.id.listview);
        listview.setDividerHeight(0);
        // Each id in the array reports its clicks to onItemClick below, which branches on the
        // clicked view's id.
        adapter = new X1Adapter_ListView(R.layout.exchange_confrim_goodsinfo_item, list, new int[]{R.id.tv_count, R.id.iv_add, R.id.iv_del, R.id.tv_userUnit, R.id.et_price, R.id.ll_tihuopeisong_order}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                // Order-only sections are hidden first and shown again only in order mode.
                // Recycled rows therefore never keep a visibility from another mode.
                holder.setVisibility(R.id.ll_refoundQuantity, View.GONE);
                holder.setVisibility(R.id.ll_yiti, View.GONE);
                holder.setVisibility(R.id.ll_add_and_del, View.GONE);
                if (StringUtil.isNotEmpty(orderId)) {
                    holder.setVisibility(R.id.ll_yiti, View.VISIBLE);
                    holder.setVisibility(R.id.ll_refoundQuantity, View.VISIBLE);
                    holder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);
                    holder.setTextView(R.id.tv_refoundQuantity, XNumberUtils.formatDoubleX(item.refundQuantity) + item.unit);
                    holder.setTextView(R.id.tv_deliveryQuantity, XNumberUtils.formatDoubleX(item.deliveryQuantity) + item.unit);
                    holder.setTextView(R.id.tv_productTypeName, item.productTypeName);
                    // A null productType or "MItem" hides the product-type label. Any other type
                    // shows productTypeName.
                    if (item.productType == null || "MItem".equalsIgnoreCase(item.productType)) {
                        holder.setVisibility(R.id.layout_productType, View.GONE);
                    } else {
                        holder.setVisibility(R.id.layout_productType, View.VISIBLE);
                    }
                    holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                    // On the return-application tag, the plus and minus icons look active only for
                    // unique-code or batch items. The click handlers apply the same test and
                    // ignore taps on the other rows.
                    if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                        if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici)) {
                            holder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                            holder.setImageView(R.id.iv_add, R.mipmap.jia);
                        } else {
                            holder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                            holder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                        }
                    } else {
                        holder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                        holder.setImageView(R.id.iv_add, R.mipmap.jia);
                    }
                }
                XGlideUtils.loadImage(activity, item.headImageFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_daogou, item.staffName);
                holder.setTextView(R.id.tv_spec, item.specName);
                // tv_price shows the order's dealPrice per unit. et_price shows userSelectPrice,
                // the price the return is actually valued at and sent with.
                holder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                holder.setTextView(R.id.et_price, "" + item.userSelectPrice);
                holder.setTextView(R.id.tv_name, item.itemName + String.format(" [%s]", item.skuBarcode));
                holder.setTextView(R.id.tv_userUnit, item.itemUnit);
                holder.setTextView(R.id.tv_unit, item.itemUnit);
                // The advised refund price appears only on the two order-detail tags, and only
                // when it is above zero.
                if ((tag.equals("TAG_Delivery_Detail_Order_tihuo") || tag.equals("TAG_Detail_Order_xiaoshou")) && item.adviseRefundPrice > 0) {
                    holder.setVisibility(R.id.ll_adviseRefundPrice, View.VISIBLE);
                    holder.setTextView(R.id.tv_adviseRefundPrice, "" + item.adviseRefundPrice);
                }
                // In order mode the quantity label shows the ordered quantity. Otherwise it shows
                // the selected quantity, because local rows have no order quantity.
                if (StringUtil.isNotEmpty(orderId)) {
                    holder.setTextView(R.id.tv_quantity, "数量 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                } else {
                    holder.setTextView(R.id.tv_quantity, "数量 " + XNumberUtils.formatDoubleX(item.userSelectQuantity) + item.unit);
                }
                // Return-application rows swap the unit selector for a delivery-number picker. The
                // picker's arrow is hidden when the item has no deliveryNos to choose from.
                if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                    holder.setVisibility(R.id.ll_tihuopeisong_order, View.VISIBLE);
                    holder.setVisibility(R.id.tv_userUnit, View.GONE);
                    holder.setVisibility(R.id.tv_unit, View.VISIBLE);
                    // userSelectDelivery is pre-set to the first deliveryNos entry in onNormal,
                    // and it can be replaced by the 306 result. A null value shows "无".
                    if (item.userSelectDelivery != null) {
                        holder.setTextView(R.id.tv_tihuopeisong_order, item.userSelectDelivery.deliveryNo);
                    } else {
                        holder.setTextView(R.id.tv_tihuopeisong_order, "无");
                    }
                    if (item.deliveryNos == null || item.deliveryNos.size() == 0) {
                        holder.setVisibility(R.id.iv_tihuopeisong_order, View.GONE);
                    } else {
                        holder.setVisibility(R.id.iv_tihuopeisong_order, View.VISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.ll_tihuopeisong_order, View.GONE);
                    holder.setVisibility(R.id.tv_userUnit, View.VISIBLE);
                    holder.setVisibility(R.id.tv_unit, View.GONE);
                }
                // Rows carrying member service-card purchases get a nested list of those cards.
                // Their quantity and price then come only from which cards are ticked.
                if (item.memberServiceBuys != null && item.memberServiceBuys.size() > 0) {
                    holder.setVisibility(R.id.layout_fuWu, View.VISIBLE);
                    initFWListView((FixHeightListView) holder.getItemView(R.id.listView_FW), item.memberServiceBuys, position);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // currentItem is assigned before the switch, so every branch below and every
                // child-screen result that comes back later acts on this row.
                currentItem = list.get(position);
                switch (v.getId()) {
                    case R.id.et_price:
                        // 会员服务卡商品不可修改单价数量
                        if (currentItem.memberServiceBuys != null && currentItem.memberServiceBuys.size() > 0) {
                            toast("会员服务卡只能通过选择列表修改数量.");
                            return;
                        }
                        // Opens the price editor with the current price. Request 330 writes the
                        // returned price back to currentItem.
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 330, android.R.anim.fade_in, android.R.anim.fade_out, tag, currentItem.userSelectPrice, -1);
                        break;
                    case R.id.iv_add:
                        // 会员服务卡商品不可修改单价数量
                        if (currentItem.memberServiceBuys != null && currentItem.memberServiceBuys.size() > 0) {
                            toast("会员服务卡只能通过选择列表修改数量.");
                            return;
                        }
                        // On the return-application tag, only unique-code or batch items can be
                        // increased. Other rows return silently, matching their greyed icons.
                        if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                            if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) || apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            } else {
                                return;
                            }
                        }
                        // The cap is checked for one more unit, in base units. For a Booking
                        // order, (q + 1) × rate must not exceed quantity − deliveryQuantity −
                        // refundQuantity.
                        if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                            if ((currentItem.userSelectQuantity + 1) * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                toast("超过最大数量");
                                return;
                            }
                        } else if ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType)) {
                            // For CreditSale with isDelivery1 0, the cap is delivered minus
                            // refunded. For example, deliveryQuantity 6, refundQuantity 2, q 4 and
                            // rate 1 gives 5 > 4, which is rejected.
                            if (isDelivery1 == 0) {
                                if ((currentItem.userSelectQuantity + 1) * currentItem.userSelectUnitRate > (currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                    toast("超过最大数量");
                                    return;
                                }
                            } else {
                                if ((currentItem.userSelectQuantity + 1) * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                    toast("超过最大数量");
                                    return;
                                }
                            }
                        } else {
                            if ((currentItem.userSelectQuantity + 1) * currentItem.userSelectUnitRate > currentItem.returnableQuantity) {
                                toast("超过最大数量");
                                return;
                            }
                        }
                        L.sdk("---------------specId=" + currentItem.specId + "," + apii.getCurrentShouYinOrderType());
                        // Booking orders, and CreditSale orders whose current ZTPS type equals
                        // PS_type, step the quantity directly. They skip the BOM, batch and
                        // unique-code flows entirely.
                        if (("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) || ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType) && apii.getCurrentZTPSType().equalsIgnoreCase(TryShopping_API.PS_type))) {
                            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);//累加 1
                            adapter.notifyDataSetChanged();
                            uiTotalCountAndMoney();
                        } else {
                            // Otherwise the item kind picks the path. A fixed BOM goes through
                            // getBomItems. A batch item goes to ItemEditPiciActivity (822), which
                            // replaces the quantity with the batch total. A unique-code item goes
                            // to AddUniqueCodeActivity (300). A plain item adds one.
                            if (apii.isBom_Guding(tag, currentItem)) {
                                //如果当前商品类型是 固定bom 则
                                getBomItems("+");
                            } else if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), orderId);
                            } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                                startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                            } else {
                                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                                adapter.notifyDataSetChanged();
                                uiTotalCountAndMoney();
                            }
                        }
                        break;
                    case R.id.iv_del:
                        // 会员服务卡商品不可修改单价数量
                        if (currentItem.memberServiceBuys != null && currentItem.memberServiceBuys.size() > 0) {
                            toast("会员服务卡只能通过选择列表修改数量.");
                            return;
                        }
                        if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                            if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) || apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            } else {
                                return;
                            }
                        }
                        if (currentItem.userSelectQuantity > 0) {
                            if (("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) || ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType) && apii.getCurrentZTPSType().equalsIgnoreCase(TryShopping_API.PS_type))) {
                                // Floors at zero instead of going negative. For example, 0.4
                                // becomes 0 and 3 becomes 2.
                                if (currentItem.userSelectQuantity < 1) {
                                    currentItem.userSelectQuantity = 0;
                                } else {
                                    currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                                }
                                adapter.notifyDataSetChanged();
                                uiTotalCountAndMoney();
                            } else {
                                if (apii.isBom_Guding(tag, currentItem)) {
                                    getBomItems("-");
                                } else if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), orderId);
                                } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                                } else {
                                    if (currentItem.userSelectQuantity < 1) {
                                        currentItem.userSelectQuantity = 0;
                                    } else {
                                        currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1);
                                    }
                                    adapter.notifyDataSetChanged();
                                    uiTotalCountAndMoney();
                                }
                            }
                        }
                        break;
                    case R.id.tv_userUnit:
                        // Units cannot be changed on the return-application tag, where the row
                        // shows tv_unit instead of the selector.
                        if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                            return;
                        }
                        // The popup list is rebuilt from this row's unitList. A null unitList
                        // leaves it empty, and the popup still opens.
                        listUnit.clear();
                        if (currentItem.unitList != null) {
                            listUnit.addAll(currentItem.unitList);
                        }
                        adapterUnit.notifyDataSetChanged();
                        popUnit.showAsDropDown(v);
                        break;
                    case R.id.ll_tihuopeisong_order:
                        //提货配送单号
                        if (currentItem.deliveryNos == null || currentItem.deliveryNos.size() == 0) {
                        } else {
                            // Opens the delivery-number picker (306) with the row's deliveryNos as
                            // JSON and the current deliveryId, or "" when none is chosen. Nothing
                            // opens when the list is empty.
                            api.startActivityForResultSerializable(activity, TypeList_static_select_tihuopeisong_order_Activity.class, 306, XJsonUtils.obj2String(currentItem.deliveryNos), (currentItem.userSelectDelivery != null ? currentItem.userSelectDelivery.deliveryId : ""));
                        }
                        break;
                    case R.id.tv_count:
                        // 会员服务卡商品不可修改单价数量
                        if (currentItem.memberServiceBuys != null && currentItem.memberServiceBuys.size() > 0) {
                            toast("会员服务卡只能通过选择列表修改数量.");
                            return;
                        }
                        if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                            if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) || apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            } else {
                                return;
                            }
                        }
                        // For direct-edit orders the numeric dialog opens at once. Any other row
                        // first goes through the item-kind routing in the else branch.
                        if (("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) || ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType) && apii.getCurrentZTPSType().equalsIgnoreCase(TryShopping_API.PS_type))) {
                            final double[] goodsNum = {0};
                            final Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, (int) currentItem.userSelectQuantity);
                            dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v1 -> {
                                //键盘消失
                                api.hideSoftKeyboard(activity);
                                EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                                // An empty field keeps the dialog open without touching the
                                // quantity.
                                if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                                    return;
                                }
                                try {
                                    goodsNum[0] = Double.valueOf(tvCount.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                dialogEditgoods.dismiss();
                                InputMethodUtil.hideSoftInputFromWindow(tvRemark);
                                if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                                    if (goodsNum[0] * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                        toast("超过最大数量");
                                        return;
                                    }
                                } else if ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType)) {

                                    // Here the CreditSale cap depends on isDelivery1. With 0 the
                                    // cap is delivered − refunded, for example 6 − 2 = 4.
                                    // Otherwise it is ordered − delivered − refunded, for example
                                    // 10 − 6 − 2 = 2.
                                    if (goodsNum[0] * currentItem.userSelectUnitRate > (isDelivery1 == 0 ? (currentItem.deliveryQuantity - currentItem.refundQuantity) : (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity))) {
                                        toast("超过最大数量");
                                        return;
                                    }
                                } else {
                                    if (goodsNum[0] * currentItem.userSelectUnitRate > currentItem.returnableQuantity) {
                                        toast("超过最大数量");
                                        return;
                                    }
                                }
                                currentItem.userSelectQuantity = goodsNum[0];
                                adapter.notifyDataSetChanged();
                                uiTotalCountAndMoney();
                            });
                        } else {
                            // An empty editTag makes getBomItems skip the ±1 steps and open its
                            // own numeric dialog, unless a component is tracked.
                            if (apii.isBom_Guding(tag, currentItem)) {
                                getBomItems("");
                            } else if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), orderId);
                            } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                                startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, orderId), 300);
                            } else {
                                // Plain items get the same dialog and the same three-way cap as
                                // the direct-edit branch above.
                                final double[] goodsNum = {0};
                                final Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, (int) currentItem.userSelectQuantity);
                                dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v1 -> {
                                    //键盘消失
                                    api.hideSoftKeyboard(activity);
                                    EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                                    if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                                        return;
                                    }
                                    try {
                                        goodsNum[0] = Double.valueOf(tvCount.getText().toString());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    dialogEditgoods.dismiss();
                                    InputMethodUtil.hideSoftInputFromWindow(tvRemark);
                                    if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                                        if (goodsNum[0] * currentItem.userSelectUnitRate > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                                            toast("超过最大数量");
                                            return;
                                        }
                                    } else if ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType)) {

                                        if (goodsNum[0] * currentItem.userSelectUnitRate > (isDelivery1 == 0 ? (currentItem.deliveryQuantity - currentItem.refundQuantity) : (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity))) {
                                            toast("超过最大数量");
                                            return;
                                        }
                                    } else {
                                        if (goodsNum[0] * currentItem.userSelectUnitRate > currentItem.returnableQuantity) {
                                            toast("超过最大数量");
                                            return;
                                        }
                                    }
                                    currentItem.userSelectQuantity = goodsNum[0];
                                    adapter.notifyDataSetChanged();
                                    uiTotalCountAndMoney();
                                });
                            }
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
        listview.setAdapter(adapter);
    }

    //初始化 该商品的服务卡信息
    private void initFWListView(FixHeightListView listView, final List<Bean_DataLine_memberFWList> fwList, final int parentPosition) {
        // Binds one row's service-card list. Ticking a card flips its isUserSelect and recomputes
        // the parent row through refreshUnitPrice. The tick icon is updated in place instead of
        // rebinding the list.
        listView.setDivider(getResources().getDrawable(R.drawable.x_dotted_line));
        listView.setDividerHeight(1);
        X1Adapter_ListView fw_adapter = new X1Adapter_ListView(R.layout.d_listview_item_fw_tuihuo,
                fwList,
                new int[]{},
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_DataLine_memberFWList item = fwList.get(position);
                        // Shows the total times bought and the remaining times for each card.
                        holder.setTextView(R.id.tv_totalCount, "共 " + item.buyTimes + " 次");//已购买 number 次
                        holder.setTextView(R.id.tv_surplusNumber, "" + item.surplusTimes);//剩余次数
                        holder.setImageView(R.id.iv_isCheck, (item.isUserSelect ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong));
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_DataLine_memberFWList item = fwList.get(position);
                        item.isUserSelect = !item.isUserSelect;
                        // parentPosition is the outer row's index. It lets refreshUnitPrice find
                        // the row whose cards were changed.
                        refreshUnitPrice(parentPosition);
                        holder.setImageView(R.id.iv_isCheck, (item.isUserSelect ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong));
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }
                });
        listView.setAdapter(fw_adapter);
    }

    //根据已选择的会员服务列表计算每一个的单价
    private void refreshUnitPrice(int p) {
        // Sets the row's price to the mean refundAmount of the ticked cards, rounded to 2
        // decimals, and its quantity to the number ticked. For example, cards of 30 and 45 give
        // 37.5 × 2. With none ticked, both become 0.
        double totalPrice = 0;
        int selectCount = 0;
        for (Bean_DataLine_memberFWList bean : list.get(p).memberServiceBuys) {
            if (bean.isUserSelect) {
                selectCount = selectCount + 1;
                totalPrice = totalPrice + bean.refundAmount;
            }
        }
        list.get(p).userSelectPrice = XNumberUtils.doubleByBigDecimal(2, (selectCount > 0) ? (totalPrice / selectCount) : 0);
        list.get(p).userSelectQuantity = selectCount;
        // Writes the new price and count straight into the row view at index p instead of
        // notifying the adapter. The totals are then refreshed from the data.
        TextView textView_price = (TextView) listview.getChildAt(p).findViewById(R.id.et_price);
        textView_price.setText("" + list.get(p).userSelectPrice);
        TextView tv_count = (TextView) listview.getChildAt(p).findViewById(R.id.tv_count);
        tv_count.setText("" + list.get(p).userSelectQuantity);
        uiTotalCountAndMoney();
    }

    private void uiTotalCountAndMoney() {
        // Count and money are both summed in base units, quantity × unit rate. For example, 2
        // boxes at rate 6 and price 1.5 give count 12 and money 18.00, so the price acts as a
        // price per base unit.
        double totalCount = 0;
        double totalPrice = 0;
        for (Bean_DataLine_SearchGood2 g : list) {
            totalCount = XNumberUtils.add(totalCount, (g.userSelectQuantity * g.userSelectUnitRate));
            totalPrice = DoubleUtil.add(totalPrice, DoubleUtil.mul(g.userSelectQuantity * g.userSelectUnitRate, g.userSelectPrice));
        }
        // Submit reads this text back with Double.valueOf to test for an empty selection, so it
        // must stay a plain number.
        tv_number.setText("" + XNumberUtils.formatDoubleX(totalCount));
        tvMoneyCount.setText(XNumberUtils.formatDouble(2, totalPrice));
        L.sdk("------totalCount=" + totalCount + ",totalPrice=" + totalPrice);
    }

    @Override
    public void onBackPressed() {
        // Clears the "orderExchange" display and finishes directly, without the default back
        // handling.
        StockUtil.clearDisplay("orderExchange");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notMember://非会员
                api.startActivitySerializable(activity, MemberSearchListActivity.class, false, null, tag);
                break;
            case R.id.ll_selectMember:
                // For order-based returns the member comes from the order and cannot be swapped
                // here.
                if (StringUtil.isNotEmpty(orderId)) {
                    toast("基于订单的退货，会员信息不可修改");
                    return;
                }
                api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class, false, member.memberId, null, tag);
                break;
            case R.id.ll_selectUser:
                // The SELECT_GUIDE result replaces staffId and the guide name shown.
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class, SELECT_GUIDE);
                break;
            case R.id.ll_type:
                // Opens the "RGType" type list with the current label. The DOCTYPE result sets
                // typeCode, returnType and both labels.
                startActivityForResult(DocTypeActivity.createIntent(activity, "RGType", tvType.getText().toString().trim()), DOCTYPE);
                break;
            case R.id.x_titlebar_left_iv:
                StockUtil.clearDisplay("orderExchange");
                finish();
                break;
            case R.id.tv_submit:


                // The checks run in a fixed order: a return type, a non-zero total count, and a
                // member when returnType is "CreditSale". Each failure toasts and stops.
                if (!StringUtil.isNotEmpty(typeCode)) {
                    toast("请选择类型");
                    return;
                }
                if (Double.valueOf(tv_number.getText().toString().trim()) == 0) {
                    toast("请选择商品.");
                    return;
                }
                if ("CreditSale".equals(returnType) && TextUtils.isEmpty(memberId)) {
                    toast("请选择会员.");
                    return;
                }
                // Only rows with a positive quantity are submitted. Zero rows stay on screen but
                // are left out.
                List<Bean_DataLine_SearchGood2> uplist = new ArrayList<>();
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (iitem.userSelectQuantity > 0) {
                        uplist.add(iitem);
                    }
                }

                // Builds one deposit refund per deposit order from its row's edited text. A parse
                // failure or an amount above refundableMoney, for example 60 against 50, stops the
                // whole submit with a toast naming that deposit order.
                List<Bean_refundPay_depositOrder> depositDeductionRefunds = new ArrayList<>();
                if (list_depositOrders.size() > 0) {
                    for (int i = 0; i < list_depositOrders.size(); i++) {
                        Bean_refundPay_depositOrder bean = new Bean_refundPay_depositOrder();
                        bean.retailDepositOrderId = list_depositOrders.get(i).retailDepositOrderId;
                        View view = listview_refundDeposit.getChildAt(i);
                        EditText et_price = (EditText) view.findViewById(R.id.et_price);
                        String price = et_price.getText().toString().trim();
                        try {
                            bean.refundMoney = XNumberUtils.string2Double(price);
                            if (bean.refundMoney > list_depositOrders.get(i).refundableMoney) {
                                toast("订金单" + list_depositOrders.get(i).retailDepositOrderNo + "的退款金额超过该订金单付款的金额.");
                                return;
                            }
                            depositDeductionRefunds.add(bean);
                        } catch (Exception e) {
                            toast("请正确输入订金单" + list_depositOrders.get(i).retailDepositOrderNo + "的金额.");
                            L.sdk(e);
                            return;
                        }
                    }
                }

                // The refund is posted here directly when the order is an unpaid (payStatus "NP")
                // CreditSale, or when the chosen returnType is "CreditSale". Every other case
                // opens TuiKuanPayTypeListActivity with the same data as JSON, and there
                // isDelivery becomes true only for "1".
                if (("CreditSale".equalsIgnoreCase(docType) && "NP".equalsIgnoreCase(payStatus)) || "CreditSale".equals(returnType)) {
                    showLoad();

                    double totalWeiTuiKuan = 0.00D;
                    List<ExchangeSubmitUpbean> exchangeSubmitUpbean = new ArrayList<>();

                    for (Bean_DataLine_SearchGood2 sItem : uplist) {
                        ExchangeSubmitUpbean newItem;
                        // The order line id is orderItemId, or the row's id when orderItemId is
                        // empty.
                        newItem = new ExchangeSubmitUpbean(
                                sItem.itemId,
                                sItem.specId,
                                sItem.userSelectQuantity,
                                sItem.dealPrice,
                                sItem.userSelectPrice,
                                TextUtils.isEmpty(sItem.orderItemId) ? sItem.id : sItem.orderItemId, sItem.uiqCodeList,
                                sItem.userSelectUnitName,
                                sItem.userSelectUnitRate,
                                sItem.userSelectDelivery == null ? null : sItem.userSelectDelivery.deliveryId);
                        // The batch list is rebuilt from a JSON string of the row's batches. Each
                        // batch's quantity is then set to its selected quantity, so the server
                        // receives the returned amounts.
                        newItem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(sItem.batchList), BeanPdaPici.class);
                        for (BeanPdaPici pici : newItem.batchList) {
                            pici.quantity = pici.userSelectQuantity;
                        }
                        exchangeSubmitUpbean.add(newItem);

                        // Uses the same base-unit formula as uiTotalCountAndMoney and is then
                        // rounded to 2 decimals. For example, 3 × 1 × 9.99 gives 29.97.
                        totalWeiTuiKuan = DoubleUtil.add(totalWeiTuiKuan, DoubleUtil.mul(sItem.userSelectQuantity * sItem.userSelectUnitRate, sItem.userSelectPrice));
                    }
                    totalWeiTuiKuan = XNumberUtils.d2d(2, totalWeiTuiKuan);


                    // Sends the refund as "CreditSaleRefund" along with the switches, items and
                    // deposit refunds.
                    apii.tuikuan(activity, staffId, typeCode, memberId, orderId, tvRemark.getText().toString(),
                            isGiveBack, isBuyBack, "CreditSaleRefund", totalWeiTuiKuan, exchangeSubmitUpbean, null, null, null,
                            isDelivery, deliveryId, null, null, refundApplyId, depositDeductionRefunds,
                            new XResponseListener<Response_tuiKuan>() {
                                @Override
                                public void succeed(Response_tuiKuan response) {
                                    // On success it clears the tag's display and stored records so
                                    // they do not reload later, then moves to NavActivity. On
                                    // failure it only shows the message, so the user can retry.
                                    hideLoad();
                                    //本地数据的清除
                                    StockUtil.clearDisplay(tag);
                                    apii.delAllUserSelectGHGL_forRecordList(tag);//要清除数据
                                    startActivityWithAnim(NavActivity.class, false);
                                }

                                @Override
                                public void failed(int errorType, String error_msg) {
                                    hideLoad();
                                    toast(error_msg);
                                }
                            });
                } else {
                    //选择退款方式
                    api.startActivitySerializable(activity, TuiKuanPayTypeListActivity.class, false, "", member, tag,
                            orderId, null, typeCode, tvRemark.getText().toString(), staffId, isBuyBack, isGiveBack, 0,
                            0, 0, 0, "1".equals(isDelivery), deliveryId, XJsonUtils.obj2String(uplist), refundApplyId, XJsonUtils.obj2String(depositDeductionRefunds));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens change nothing. Every handled code writes into form state or into
        // currentItem, the row tapped before launching.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DOCTYPE://退货类型
                    CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                    // The chosen type sets both typeCode and returnType. returnType decides the
                    // submit path and whether a member is required.
                    typeCode = dcb.getCode();
                    tvType.setText(dcb.getContent());
                    tvReturnType.setText(dcb.extinfo2);
                    returnType = dcb.extinfo;
                    break;
                case MEMBER_LIST:
                    MemberItemBean mem = (MemberItemBean) data.getSerializableExtra("item");
                    setMenberInfo(mem);
                    break;
                case SELECT_GUIDE: //员工ID
                    staffId = data.getStringExtra("id");
                    gName.setText(data.getStringExtra("name"));
                    break;
                case 330://修改单价
                    // The new price comes back under extra "0" and falls back to 0 when absent.
                    double price = data.getDoubleExtra("0", 0);
                    currentItem.userSelectPrice = price;
                    adapter.notifyDataSetChanged();
                    uiTotalCountAndMoney();
                    break;
                case 822://添加批次
                    String json_piciList = data.getStringExtra("0");
                    currentItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                    double totalPiciCount = 0;
                    // The row's quantity becomes the sum of the batch selections, for example 2 +
                    // 3 = 5. This result is not checked against a cap.
                    for (BeanPdaPici pici : currentItem.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    currentItem.userSelectQuantity = totalPiciCount;
                    adapter.notifyDataSetChanged();
                    uiTotalCountAndMoney();
                    break;
                case 855:
                    String json_bomItem = data.getStringExtra("0");
                    Bean_DataLine_SearchGood2 bomItem = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                    // The BOM editor returns the whole row as JSON. Its quantity and component
                    // list are copied into both userBomItemList and bmItems.
                    currentItem.userSelectQuantity = bomItem.userSelectQuantity;
                    currentItem.userBomItemList = bomItem.userBomItemList;
                    currentItem.bmItems = bomItem.userBomItemList;
                    adapter.notifyDataSetChanged();
                    uiTotalCountAndMoney();
                    break;
                case 300://唯一码
                    String jsonList = data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                    List<String> list1 = new ArrayList<>();
                    // Collects the barcode of each returned unique code. These become uiqCodeList,
                    // which is sent at submit.
                    for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                        list1.add(iitem.barcode);
                    }

                    // Checks the number of codes, without the unit rate, against the same cap the
                    // row uses. A rejected list leaves currentItem unchanged.
                    if ("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) {
                        if (unicodeList.size() > (currentItem.quantity - currentItem.deliveryQuantity - currentItem.refundQuantity)) {
                            toast("超过最大数量");
                            return;
                        }
                    } else {
                        if (unicodeList.size() > currentItem.returnableQuantity) {
                            toast("超过最大数量");
                            return;
                        }
                    }

                    currentItem.uiqCodeList = list1;
                    // Each unique code counts as one unit, so the quantity is the number of codes.
                    currentItem.userSelectQuantity = list1.size();
                    currentItem.barcodeList = unicodeList;
                    adapter.notifyDataSetChanged();
                    uiTotalCountAndMoney();
                    break;
                case 306://提货单号
                    // Only the delivery choice changes, so the totals are not recomputed.
                    currentItem.userSelectDelivery = (Bean_deliveryNos) data.getSerializableExtra("0");
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //退货申请处理
    private String refundApplyId; // 退货申请的id

    private void setMenberInfo(MemberItemBean mem) {
        // Selecting a member swaps the non-member panel for the member panel.
        llNotMember.setVisibility(View.GONE);
        llMemberInfo.setVisibility(View.VISIBLE);


        // member is replaced by a new bean holding only id, name, grade, phone and the consignee
        // address. This copy is what later goes to the pay-type screen and the member detail
        // screen.
        member = new MemberItemBean();
        member.setMemberId(mem.getMemberId());
        member.setUserName(mem.getUserName());
        member.setGradeName(mem.getGradeName());
        member.setAddress(mem.getConsigneeAddr());
        member.setPhone(mem.getPhone());

        // The display prefers userName and falls back to memberName.
        memberName.setText(StringUtil.isNotEmpty(mem.getUserName()) ? mem.getUserName() : mem.getMemberName());
        memberPhone.setText(mem.getPhone());
        ivGrade.setText(mem.getGradeName());
        Utils.setSexBg(mem.getSex(), memberSex);
        memberId = member.getMemberId();
        // An order with no member id hides both member panels and shows llSaleMember instead.
        if (!StringUtil.isNotEmpty(mem.getMemberId()) && StringUtil.isNotEmpty(orderId)) {
            llNotMember.setVisibility(View.GONE);
            llMemberInfo.setVisibility(View.GONE);
            llSaleMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows backing the main adapter. Totals, submit and every row handler index into this list.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    private List<ExchangeSubmitUpbean> itemList;
    /**
     * payStatus comes from the order response. "NP" on a CreditSale order sends submit straight to
     * the refund call.
     */
    String payStatus;
    String orderStatus;


    @Override
    public void onDestroy() {
        // Unregisters the receiver added in setView before the base teardown runs.
        unregisterReceiver();
        super.onDestroy();
    }

    private class ToExchangeTask extends AsyncHttpTask<ToExchangeResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ToExchangeResponse res) {
            // Returns early if the screen is already closing, since everything below updates
            // views.
            if (isFinishing()) return;
            setMenberInfo(res.getMember());
            // Order facts are stored for the later cap checks and for the submit-path choice.
            isDelivery1 = res.isDelivery;
            docType = res.order.docType;
            payStatus = res.order.payStatus;
            orderStatus = res.order.orderStatus;
            staffId = res.getGuideInfo().getStaffId();
            gName.setText(res.getGuideInfo().getStaffName());

            //退定金去处理
            if (res.depositOrders != null && res.depositOrders.size() > 0) {
                // The deposit section shows only when the order has deposit orders, and their list
                // replaces any earlier one.
                ll_refundDeposit.setVisibility(View.VISIBLE);
                list_depositOrders.clear();
                list_depositOrders.addAll(res.depositOrders);
                adapter_deposit.notifyDataSetChanged();
            } else {
                ll_refundDeposit.setVisibility(View.GONE);
            }

            // Rebuilds the rows from scratch. A line with deliveryNos starts with its first
            // delivery selected.
            list.clear();
            for (int i = 0; i < res.getOrderItem().size(); i++) {
                Bean_DataLine_SearchGood2 aitem = res.getOrderItem().get(i);
                List<Bean_deliveryNos> deliveryNos = aitem.deliveryNos;
                if (deliveryNos != null && deliveryNos.size() != 0) {
                    aitem.userSelectDelivery = deliveryNos.get(0);
                }
                if (("TAG_Detail_Order_xiaoshou".equals(tag) && "Booking".equalsIgnoreCase(docType)) || ("TAG_Detail_Order_xiaoshou".equals(tag) && "CreditSale".equalsIgnoreCase(docType) && apii.getCurrentZTPSType().equalsIgnoreCase(TryShopping_API.PS_type))) {
                    // Direct-edit orders keep only lines with some quantity left. For example, 10
                    // − 6 − 4 = 0 is dropped, and lines start at their incoming quantity.
                    if ((aitem.quantity - aitem.deliveryQuantity - aitem.refundQuantity) > 0) {//已发货的和退货中的商品不能再退货
                        list.add(aitem);
                    }
                } else {
                    // All other cases keep only lines with returnableQuantity above zero.
                    if (aitem.returnableQuantity > 0) {
                        // On the return-application tag, tracked items are added without a preset
                        // quantity, leaving the user to pick codes or batches. Untracked items are
                        // preset to their full returnableQuantity in the item's own unit.
                        if (tag.equals("TAG_TuihuoShenqin_Detail_tihuo")) {
                            if (apii.isWeiyima(tag, aitem, isCangkuEnableUniqueCode) || apii.isPici(tag, aitem, isCangkuEnablePici)) {
                                list.add(aitem);
                            } else {
                                if (apii.isBom_Guding(tag, aitem)) {
                                    //固定bom：判断bom商品明细中是否含有批次 或者 唯一码
                                    aitem.userBomItemList = aitem.bmItems;
                                    // A fixed BOM with no components is added as it came.
                                    // Otherwise each component is preset to its full quantity.
                                    if (aitem.userBomItemList == null || aitem.userBomItemList.size() == 0) {
                                        list.add(aitem);
                                    } else {
                                        boolean isHasUP = false;
                                        for (Bean_DataLine_SearchGood2 iitem : aitem.userBomItemList) {
                                            if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                                                isHasUP = true;
                                            } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                                                isHasUP = true;
                                            }
                                            iitem.userSelectQuantity = iitem.quantity;
                                        }
                                        // A BOM with any tracked component is added without a
                                        // preset quantity. A BOM with none is preset to the full
                                        // returnableQuantity.
                                        if (isHasUP) {
                                            list.add(aitem);
                                        } else {   //bom明细中都没有含有批次 或者 唯一码
                                            aitem.userSelectQuantity = aitem.returnableQuantity;
                                            aitem.userSelectUnitName = aitem.itemUnit;
                                            list.add(aitem);
                                        }
                                    }
                                } else {
                                    aitem.userSelectQuantity = aitem.returnableQuantity;
                                    aitem.userSelectUnitName = aitem.itemUnit;
                                    list.add(aitem);
                                }
                            }
                        } else {
                            // Outside return applications, a fixed BOM with no components is left
                            // out. One with components follows the same tracked and untracked
                            // split as above, and other lines are added as they came.
                            if (apii.isBom_Guding(tag, aitem)) {
                                //固定bom：判断bom商品明细中是否含有批次 或者 唯一码
                                aitem.userBomItemList = aitem.bmItems;
                                if (aitem.userBomItemList == null || aitem.userBomItemList.size() == 0) {
                                } else {
                                    boolean isHasUP = false;
                                    for (Bean_DataLine_SearchGood2 iitem : aitem.userBomItemList) {
                                        if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                                            isHasUP = true;
                                        } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                                            isHasUP = true;
                                        }
                                        iitem.userSelectQuantity = iitem.quantity;
                                    }
                                    if (isHasUP) {
                                        list.add(aitem);
                                    } else {   //bom明细中都没有含有批次 或者 唯一码
                                        aitem.userSelectQuantity = aitem.returnableQuantity;
                                        aitem.userSelectUnitName = aitem.itemUnit;
                                        list.add(aitem);
                                    }
                                }
                            } else {
                                list.add(aitem);
                            }
                        }
                    }
                }
            }

            // Finds each row's unit rate by matching itemUnit to a unitList name, ignoring case.
            // An empty itemUnit is first filled from unit. For example, "box" at rate 12 gives 12.
            // With no match the rate stays 0 and then becomes 1.
            for (Bean_DataLine_SearchGood2 iitem : list) {
                List<Bean_UnitList_searchGood> unitList = iitem.unitList;
                if (unitList != null) {
                    for (Bean_UnitList_searchGood uitem : unitList) {
                        if (TextUtils.isEmpty(iitem.itemUnit)) {
                            iitem.itemUnit = iitem.unit == null ? "" : iitem.unit;
                        }
                        if (iitem.itemUnit.equalsIgnoreCase(uitem.unitName)) {
                            iitem.userSelectUnitRate = uitem.unitRate;
                            break;
                        }
                    }
                }
                if (iitem.userSelectUnitRate == 0) {
                    iitem.userSelectUnitRate = 1;
                }
                // Service-card rows keep their price, which refreshUnitPrice sets from the ticked
                // cards. Every other row starts priced at dealPrice.
                if(iitem.memberServiceBuys != null && iitem.memberServiceBuys.size() > 0){
                }else  {
                    iitem.userSelectPrice = iitem.dealPrice;
                }
            }
            adapter.notifyDataSetChanged();
            uiTotalCountAndMoney();

            // The discount section is hidden only when both counts are non-zero. Each switch row
            // is hidden on its own when its count is non-zero.
            if (res.getOrder().getGiveCount() != 0 && res.getOrder().getUseCount() != 0) {
                ll_returnDiscount.setVisibility(View.GONE);
            } else {
                ll_returnDiscount.setVisibility(View.VISIBLE);
            }

            if (res.getOrder().getGiveCount() != 0) {
                ll_give.setVisibility(View.GONE);
            } else {
                ll_give.setVisibility(View.VISIBLE);
            }
            if (res.getOrder().getUseCount() != 0) {
                ll_use.setVisibility(View.GONE);
            } else {
                ll_use.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries orderId together with the delivery and return-application
            // extras. These may be null for the order-only factory.
            return new ToExchangeRequest(orderId, deliveryId, isDelivery, refundApplyId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class DocTypeTask extends AsyncHttpTask<DocTypeResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(DocTypeResponse res) {
            // Takes the first type with eXTVALUE 1 as the default, or the first type when none is
            // marked. An empty result leaves typeCode unset.
            List<CommonTypeBean> DataLine = res.DataLine;
            if (DataLine == null || DataLine.size() == 0) {
                return;
            }
            for (CommonTypeBean iitem : DataLine) {
                if (iitem.eXTVALUE == 1) {
                    typeCode = iitem.getCode();
                    tvType.setText(iitem.getContent());
                    return;
                }
            }
            CommonTypeBean item = DataLine.get(0);
            typeCode = item.getCode();
            tvType.setText(item.getContent());
        }

        @Override
        protected BaseRequest getRequest() {
            DocTypeRequest request = new DocTypeRequest("RGType");
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //获取退货类型列表
    private void getReturnGoodTypeList() {
        // Loads the company's "RGType" return types and picks the default: the first with extvalue
        // 1, otherwise the first entry. It sets typeCode, returnType and both labels.
        showLoad();
        apii.getReturnGoodTypeList(activity, "RGType", LoginManager.getCompanyId(), new XResponseListener2<Response_return_good_type>() {
            @Override
            public void succeed(Response_return_good_type response, Map<String, String> headers) {
                hideLoad();
                List<CommonTypeBean> DataLine = response.data;
                // An empty list keeps typeCode empty, so submit asks for a type until one is
                // picked manually.
                if (DataLine == null || DataLine.size() == 0) {
                    return;
                }
                for (CommonTypeBean iitem : DataLine) {
                    if (iitem.extvalue == 1) {
                        typeCode = iitem.code;
                        tvType.setText(iitem.content);
                        tvReturnType.setText(iitem.extinfo2);
                        returnType = iitem.extinfo;
                        return;
                    }
                }
                CommonTypeBean item = DataLine.get(0);
                typeCode = item.code;
                tvType.setText(item.content);
                tvReturnType.setText(item.extinfo2);
                returnType = item.extinfo;
            }

            @Override
            public void failed(String errorCode, String error_msg) {
                hideLoad();
                // On failure the message is shown and no default is set.
                toast(error_msg);
            }
        });
    }


    //////////////////////广播////////////////////////

    public void registerBroadcastReceiver() {
        // Both actions are the app name plus its version code plus a constant. onReceive builds
        // the same strings to tell the two actions apart.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_tuihuo_xiaoshou,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_tuihuo_xiaoshou);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Two actions are handled. The select action applies the member in extra "0" when it
            // is not null. The clear action drops member and memberId and shows the non-member
            // panel again.
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_tuihuo_xiaoshou)) {
                member = (MemberItemBean) intent.getSerializableExtra("0");
                if (member != null) {
                    setMenberInfo(member);
                }
            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_tuihuo_xiaoshou)) {
                // Only the panels change here. llSaleMember keeps whatever visibility it had.
                member = null;
                memberId = null;
                llNotMember.setVisibility(View.VISIBLE);
                llMemberInfo.setVisibility(View.GONE);
            }
        }
    };

    public static Intent createIntent(Context context, String tag, MemberItemBean member) {
        // Local-record mode with a member preset, since no orderId extra is set.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        bundle.putSerializable("member", member);
        return new Intent(context, ExchangeConfrimVer2Activity.class).putExtras(bundle);
    }

    public static Intent createIntent(Context context, String tag) {
        // Local-record mode without a member. The rows come from the selection records stored
        // under tag.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        return new Intent(context, ExchangeConfrimVer2Activity.class).putExtras(bundle);
    }

    public static Intent createIntent(Context context, String tag, String orderId, String docType) {
        // Order mode. docType here is replaced by the order's own docType once the response
        // arrives.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        bundle.putSerializable("orderId", orderId);
        bundle.putSerializable("docType", docType);
        return new Intent(context, ExchangeConfrimVer2Activity.class).putExtras(bundle);
    }
    //配送单退货
    public static Intent createIntent(Context context, String tag, String orderId, String deliveryId, String isDelivery) {
        // Delivery-note return. isDelivery is a string, and only "1" counts as true when submit
        // hands off to the pay-type screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        bundle.putSerializable("orderId", orderId);
        bundle.putSerializable("deliveryId", deliveryId);
        bundle.putSerializable("isDelivery", isDelivery);
        return new Intent(context, ExchangeConfrimVer2Activity.class).putExtras(bundle);
    }

    //退货申请
    public static Intent createIntent_tuihuoshenqin(Context context, String tag, String orderId, String refundApplyId) {
        // Return-application mode. refundApplyId travels with the order request and with both
        // submit paths.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        bundle.putSerializable("orderId", orderId);
        bundle.putSerializable("refundApplyId", refundApplyId);
        return new Intent(context, ExchangeConfrimVer2Activity.class).putExtras(bundle);
    }
}
