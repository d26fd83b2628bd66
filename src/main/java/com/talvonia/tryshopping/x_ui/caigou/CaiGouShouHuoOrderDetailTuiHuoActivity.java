/*
 * Lets the user pick how much of each line of a received purchase order to return, edit the
 * returned counts and prices, and submit the return. update() loads the order lines and sets their
 * starting quantities; taps on a row go through onItemClick, either changing the row in place or
 * opening an editor activity. The chosen row is kept in currentSelectItem, so onActivityResult
 * applies each editor's result to the row that was tapped just before it opened.
 * uiUpdateBottombar() recomputes the totals after every change, and onClick() builds the submit
 * payload from the rows with a nonzero quantity.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList_tuihuoOfCaigoushouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_Purchase_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_tuihuoOfCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CaiGouShouHuoOrderDetailTuiHuoActivity extends XBaseListViewActivity {
    /**
     * Place type read from intent extra "0"; passed unchanged to the apii unique-code and batch
     * checks and to every editor activity opened from here.
     */
    String placeType;
    /**
     * Id of the order being returned, read from intent extra "1"; used both to load the lines and
     * to submit the return.
     */
    String purchaseId;
    /**
     * Rows of the order shown by the main list; the adapter, the totals and the submit loop all
     * read this same list.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();
    /**
     * Backing list of the unit popup, refilled from the tapped row's unitList each time the popup
     * opens.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<Bean_UnitList_searchGood>();
    X1Adapter_ListView adapterUnit;
    /**
     * Row tapped most recently; the unit popup and every onActivityResult branch write into it, so
     * it must be set before any editor or popup is opened.
     */
    Bean_DataLine_SearchGood2 currentSelectItem;
    EditText et_remark;
    TextView tv_userName;
    TextView tv_cangku;
    TextView tv_gys;
    TextView tv_number;
    TextView tv_moneyCount;
    TextView tv_type;
    TextWatcher myTextWatcher;
    int currentEdittextIndex = -1;

    String whsId = "";//仓库id

    /**
     * Warehouse switches read from shared preferences in setView(); they feed apii.isWeiyima and
     * apii.isPici, which decide whether a row is edited by count or through a unique-code or batch
     * screen.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    /**
     * Builds the screen once: reads the warehouse flags and intent extras, adds the header, remark
     * footer and bottom bar to the list, prepares the unit popup, and then requests the default
     * return type.
     */
    public void setView() {

        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        L.sdk("---------------------isCangkuEnableUniqueCode=" + isCangkuEnableUniqueCode);

        // Extras are keyed by position ("0", "1"); the launcher must put them in that order.
        placeType = this.getIntent().getStringExtra("0");
        purchaseId = this.getIntent().getStringExtra("1");

        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("确认退货");

        View listTop = api.getView(activity, R.layout.c_topbar_tuihuo_for_caigoushouhuo);
        tv_userName = (TextView) listTop.findViewById(R.id.tv_userName);
        tv_type = (TextView) listTop.findViewById(R.id.tv_type);
        tv_cangku = (TextView) listTop.findViewById(R.id.tv_cangku);
        tv_gys = (TextView) listTop.findViewById(R.id.tv_gys);

        // Only the type row in the header is clickable; its tap reaches onClick() and opens the
        // type picker with request code 666.
        listTop.findViewById(R.id.layout_type).setOnClickListener(this);

        View view_remark = api.getView(activity, R.layout.c_remark);
        et_remark = (EditText) view_remark.findViewById(R.id.et_remark);

        // Header and footer scroll with the rows, so the remark is edited at the end of the list.
        listview.addHeaderView(listTop);
        listview.addFooterView(view_remark);


        View bottombar = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        tv_number = (TextView) bottombar.findViewById(R.id.tv_number);
        tv_moneyCount = (TextView) bottombar.findViewById(R.id.tv_moneyCount);
        // Submit is handled in onClick(); the save-draft button from the shared layout is hidden
        // because this screen has no draft step.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        bottombar.findViewById(R.id.tv_saveTemp).setVisibility(View.GONE);

        layout_bottombar.addView(bottombar);

        // Redraws every row whenever the soft keyboard opens or closes.
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }
        });
        initUnitPop();

        // Runs as soon as the view is built, so a return type is normally chosen before the user
        // can submit.
        getDefaultType("PurchaseReturnType");
    }

    /**
     * Fetches the options for optionName and takes the first one as the default, storing its code
     * in purchaseType and showing its text in the type row.
     */
    private void getDefaultType(String optionName) {
        showLoad();
        apii.selectList(activity, optionName, new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList selectListResponse) {
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = selectListResponse.DataLine;
                // With an empty or missing list purchaseType stays as it was (null on first load)
                // and the label is left blank; a failed call only shows a toast.
                if (DataLine != null && DataLine.size() != 0) {
                    purchaseType = DataLine.get(0).code;
                    setTextView(R.id.tv_type, DataLine.get(0).content);
                }
            }

            @Override
            public void failed(int code, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Builds the unit chooser once and keeps it in popUnit; the layout_unit tap only refills
     * listUnit and shows it under the tapped view.
     */
    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);

        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                holder.setTextView(R.id.tv_name, itemUnit.unit);
            }

            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                // Only the chosen unit's name, id, rate and fee change; userSelectQuantity keeps
                // its number, so 3 of a rate-1 unit becomes 3 of a rate-12 unit and the total is
                // recomputed at the new rate.
                currentSelectItem.userSelectUnitName = itemUnit.unit;
                currentSelectItem.userSelectUnitId = itemUnit.unitId;
                currentSelectItem.userSelectUnitRate = itemUnit.unitRate;
                currentSelectItem.userSelectUnitExpressFee = itemUnit.expressFee;

                uiUpdateBottombar();
                popUnit.dismiss();

                adapter.notifyDataSetChanged();
            }

            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        }));
        // Popup is 120dp wide with a transparent background; the two true flags are passed to
        // api.createPopupWindow as given.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * Reloads the whole order (page 1, size 9999, so every line arrives in one request) and resets
     * every row's editable fields, discarding any earlier edits.
     */
    @Override
    public void update() {
        showLoad();
        apii.caigouShouHuoOrderDetail(activity, 1, 9999, purchaseId, null, new XResponseListener<Response_caigouShouhuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouShouhuoOrderDetail response) {
                hideLoad();
                if (response.purchase != null)
                    uiTopView(response.purchase);

                List<Bean_DataLine_SearchGood2> purchaseItem = response.purchaseItem;
                // Cleared only after a successful response; on failure the old rows stay on
                // screen.
                list.clear();
                if (purchaseItem != null) {
                    for (Bean_DataLine_SearchGood2 iitem : purchaseItem) {
                        // Starting return price is the price on the order, parsed from its text
                        // form; a value that cannot be parsed makes Double.valueOf throw.
                        iitem.userSelectPrice = Double.valueOf(iitem.purchasePrice);
                        /**
                         * 唯一码或者批次
                         */
                        if (!(apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode) || apii.isPici(placeType, iitem, isCangkuEnablePici))) {
                            iitem.userSelectQuantity = XNumberUtils.sub(iitem.itemQuantity, iitem.returnQty);//剩余可退的数量
                        } else {
                            // Unique-code and batch rows start at zero with their barcodes
                            // cleared, because their quantity may only come from the codes or
                            // batches picked later (request codes 450 and 822); other rows start
                            // at everything still returnable, e.g. 10 received minus 3 returned
                            // gives 7.
                            iitem.userSelectQuantity = 0;
                            if (iitem.barcodeList != null)
                                iitem.barcodeList.clear();
                        }
                        // Rows start in the order's own unit and rate.
                        iitem.userSelectUnitName = iitem.itemUnit;
                        iitem.userSelectUnitRate = iitem.unitRate;
                        list.add(iitem);
                    }
                }
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            }

            @Override
            public void failed(int code, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Totals kept between calls; onClick() checks sumQty to refuse an empty submit, so it is only
     * as current as the last uiUpdateBottombar() run.
     */
    double sumQty = 0;//数量
    double sumPrice = 0;//金额

    /**
     * Rebuilds both totals from scratch. The money figure converts each row to the base unit
     * before pricing: 2 units at rate 12 and price 1.5 give 2 × 12 × 1.5 = 36. sumQty adds the row
     * quantities unconverted, so that row adds 2.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            double qty = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);

            double money = XNumberUtils.mul(qty, item.userSelectPrice);

            sumQty += item.userSelectQuantity;
            sumPrice += money;
        }
        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));


    }

    /**
     * Sends the current row to its special editor when it needs one (unique codes, request 450,
     * checked first; batches, request 822) and returns true so the caller stops. It returns false
     * for ordinary rows, which are edited in place.
     */
    private boolean isWeiYiMaOrPiCi() {
        if (apii.isWeiyima(placeType, currentSelectItem, isCangkuEnableUniqueCode)) {
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentSelectItem.itemName, currentSelectItem.specName, XJsonUtils.obj2String(currentSelectItem.barcodeList), currentSelectItem), 450);
            return true;
        }

        if (apii.isPici(placeType, currentSelectItem, isCangkuEnablePici)) {
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentSelectItem), purchaseId);
            return true;
        }
        return false;
    }

    /**
     * Row layout for the main list; the id array names the child views whose taps are handled in
     * onItemClick below.
     */
    public XAdapter_ListView getListViewAdapter() {
        return new XAdapter_ListView(R.layout.d_listview_shouhuoforcaigou, list
                , new int[]{R.id.layout_unit, R.id.iv_del, R.id.iv_add, R.id.tv_count, R.id.et_price}
                , new XAdapterListener_RecyclerView_ListView() {
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);

                XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_quantity, XNumberUtils.formatDoubleX2(item.itemQuantity) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                holder.setTextView(R.id.tv_price, item.purchasePrice);


                // Each row shows the amount already returned next to the amount received, both in
                // the order's unit.
                holder.getItemView(R.id.ll_refoundQuantity).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_refoundQuantity, XNumberUtils.formatDoubleX2(item.returnQty) + (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));

                holder.getItemView(R.id.ll_add_and_del).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.et_price, XNumberUtils.formatDoubleX2(item.userSelectPrice));
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));
                // Unit selector is hidden for rows without a chosen unit name.
                if (!TextUtils.isEmpty(item.userSelectUnitName)) {
                    holder.getItemView(R.id.layout_unit).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.tv_userUnit, item.userSelectUnitName);
                } else {
                    holder.getItemView(R.id.layout_unit).setVisibility(View.GONE);
                }
            }

            // Records the tapped row in currentSelectItem first, because the unit popup and every
            // editor result later write into that field.
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, final int position) {
                currentSelectItem = list.get(position);

                switch (v.getId()) {
                    case R.id.layout_unit:
                        // Rows flagged isUniqueCode == 1 cannot change unit; the unit switch is
                        // refused with a toast.
                        if (currentSelectItem.isUniqueCode == 1) {/**开启了唯一码管理的商品*/
                            toast("该商品已开启唯一码管理.");
                            return;
                        }
                        List<Bean_UnitList_searchGood> unitList = currentSelectItem.unitList;
                        if (unitList == null || unitList.size() == 0)
                            return;
                        // Popup list is swapped to this row's units; rows without any units ignore
                        // the tap.
                        listUnit.clear();
                        listUnit.addAll(unitList);
                        adapterUnit.notifyDataSetChanged();
                        api.hideSoftKeyboard(activity);
                        popUnit.showAsDropDown(v);
                        break;
                    case R.id.iv_add:
                        if (isWeiYiMaOrPiCi())
                            return;

                        // Adds one only if at least one more chosen unit still fits, all counted
                        // in base units: received 10 × 1 minus returned 3 × 1 minus chosen 6 × 1
                        // leaves 1, which is ≥ rate 1, so the count becomes 7; at 7 the remainder
                        // 0 is below 1 and a toast is shown.
                        if ((currentSelectItem.itemQuantity * currentSelectItem.unitRate - currentSelectItem.returnQty * currentSelectItem.unitRate - currentSelectItem.userSelectQuantity * currentSelectItem.userSelectUnitRate) >= currentSelectItem.userSelectUnitRate) {
                            currentSelectItem.userSelectQuantity = XNumberUtils.add(currentSelectItem.userSelectQuantity, 1);
                            adapter.notifyDataSetChanged();
                            uiUpdateBottombar();
                        } else {
                            toast("不能超出订单数量.");
                        }
                        break;
                    case R.id.iv_del:
                        if (isWeiYiMaOrPiCi())
                            return;

                        // Decrements never go below zero; a fractional count under 1, such as 0.5,
                        // drops straight to 0.
                        if (currentSelectItem.userSelectQuantity >= 1) {
                            currentSelectItem.userSelectQuantity = XNumberUtils.sub(currentSelectItem.userSelectQuantity, 1);
                            adapter.notifyDataSetChanged();
                            uiUpdateBottombar();
                        } else if (currentSelectItem.userSelectQuantity > 0) {
                            currentSelectItem.userSelectQuantity = 0;
                            adapter.notifyDataSetChanged();
                            uiUpdateBottombar();
                        }

                        // Decrementing does not clear an over-limit state that arose from a unit
                        // change, such as 7 items switched to a rate-12 unit; the toast only warns
                        // that the chosen amount still exceeds what is left.
                        if ((currentSelectItem.itemQuantity * currentSelectItem.unitRate - currentSelectItem.returnQty * currentSelectItem.unitRate - currentSelectItem.userSelectQuantity * currentSelectItem.userSelectUnitRate) < 0) {
                            toast("已经超出订单数量.");
                        }
                        break;
                    case R.id.tv_count:
                        if (isWeiYiMaOrPiCi())
                            return;

                        // Count editor returns through request 555, where the remaining-quantity
                        // check is applied.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentSelectItem.userSelectQuantity, -1);
                        break;
                    case R.id.et_price:
                        // Price is editable even for unique-code and batch rows, since it does not
                        // go through isWeiYiMaOrPiCi; request 340 stores the result with no limit
                        // check.
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentSelectItem.userSelectPrice, 0);
                        break;
                }
            }
        });
    }


    /**
     * Unit chooser built by initUnitPop() and shown from the layout_unit tap.
     */
    PopupWindow popUnit;

    /**
     * No views are registered here; the clickable views are wired directly in setView().
     */
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Fills the header from the order; the operator is the logged-in user, not a field of the
     * order, and the order's remark pre-fills the editable remark box.
     */
    private void uiTopView(Bean_Purchase_caigoushouhuoOrderDetail purchase) {
        tv_userName.setText(LoginManager.getUserName());
        tv_cangku.setText(purchase.whsName);
        tv_gys.setText(purchase.supName);

        et_remark.setText(purchase.remark);

    }


    /**
     * Handles the two views registered in setView(): the return-type row and the submit button.
     */
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_type:
                api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "PurchaseReturnType", tv_type.getText().toString());
                break;
            case R.id.tv_submit:
                // Comparing with 0 works because unused rows hold exactly 0 and sumQty is a sum of
                // quantities that are never negative.
                if (sumQty == 0) {
                    toast("没有选择商品.");
                    return;
                }
                showLoad(false);

                List<Bean_ItemList_tuihuoOfCaigoushouhuoOrder> itemList = new ArrayList<Bean_ItemList_tuihuoOfCaigoushouhuoOrder>();
                for (Bean_DataLine_SearchGood2 item : list) {
                    // Rows left at zero are not sent.
                    if (item.userSelectQuantity == 0)
                        continue;

                    Bean_ItemList_tuihuoOfCaigoushouhuoOrder iitem = new Bean_ItemList_tuihuoOfCaigoushouhuoOrder();
                    iitem.purchaseItemId = item.purchaseItemId;

                    iitem.purchasePrice = item.userSelectPrice;
                    iitem.unit = item.userSelectUnitName;
                    /**
                     * 唯一码
                     */
                    if (apii.isWeiyima(placeType, item, isCangkuEnableUniqueCode)) {
                        // For unique-code rows the quantity sent is the number of codes chosen;
                        // within this screen a nonzero quantity on such a row is only set by
                        // request 450, which fills uiqCodeList at the same time.
                        iitem.quantity = item.uiqCodeList.size();
                        iitem.barcodes = item.uiqCodeList;
                        iitem.barcodeList = item.barcodeList;
                    } else {
                        /**
                         * 批次
                         */
                        if (apii.isPici(placeType, item, isCangkuEnablePici)) {
                            // JSON round-trip makes new batch objects, so writing quantity below
                            // leaves the row's own batchList unchanged; each batch sends the
                            // amount picked in it.
                            iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);

                            for (BeanPdaPici pici : iitem.batchList) {
                                pici.quantity = pici.userSelectQuantity;
                            }
                            iitem.quantity = item.userSelectQuantity;
                        } else {
                            iitem.quantity = item.userSelectQuantity;
                        }
                    }
                    itemList.add(iitem);
                }

                // Sends the trimmed remark and purchaseType, which is null if no return type was
                // ever loaded or picked.
                apii.tuihuoOfCaigouShouHuoOrder(activity, purchaseId, et_remark.getText().toString().trim(), purchaseType, itemList, new XResponseListener<Response_tuihuoOfCaigouShouhuoOrder>() {
                    @Override
                    public void succeed(Response_tuihuoOfCaigouShouhuoOrder response) {
                        hideLoad();
                        // On success the app moves on to the purchase-receipt list instead of
                        // staying on this screen.
                        startActivityWithAnim(CaiGouShouHuoListActivity.class, true);
                    }

                    @Override
                    public void failed(int code, String error) {
                        hideLoad();
                        toast(error);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Code of the chosen return type; set by getDefaultType() and by the 666 result, and sent with
     * the submit.
     */
    String purchaseType;

    /**
     * Applies an editor's result to currentSelectItem by request code; cancelled results are
     * ignored, so the row keeps its values.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // Unique-code result: the row's codes are replaced and its quantity becomes the code
            // count, e.g. 4 codes give a quantity of 4. There is no remaining-quantity check in
            // this branch.
            if (requestCode == 450) {
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<String>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }

                currentSelectItem.uiqCodeList = list;
                currentSelectItem.barcodeList = unicodeList;
                currentSelectItem.userSelectQuantity = currentSelectItem.uiqCodeList.size();

                adapter.notifyDataSetChanged();
                uiUpdateBottombar();


            } else if (requestCode == 822) {
                //  批次返回更新
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> piciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                double totalPiciCount = 0;
                for (BeanPdaPici pici : piciList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // Batch picks are summed and accepted only if the sum fits what is left in base
                // units: received 10 minus returned 2 leaves 8, so batches of 5 and 3 at rate 1
                // pass, while 5 and 4 are refused and the row keeps its old batches.
                if ((currentSelectItem.itemQuantity * currentSelectItem.unitRate - currentSelectItem.returnQty * currentSelectItem.unitRate - currentSelectItem.userSelectUnitRate * totalPiciCount) >= 0) {
                    currentSelectItem.batchList = piciList;
                    currentSelectItem.userSelectQuantity = totalPiciCount;
                    uiUpdateBottombar();
                    adapter.notifyDataSetChanged();
                } else {
                    toast("不能超出订单数量.");
                }

            } else if (requestCode == 555) {
                double count = data.getDoubleExtra("0", 0);

                // The same remaining-quantity check as the plus button, but for the whole new
                // count: 10 received, 3 returned, rate 1 allows any count up to 7.
                if ((currentSelectItem.itemQuantity * currentSelectItem.unitRate - currentSelectItem.returnQty * currentSelectItem.unitRate - currentSelectItem.userSelectUnitRate * count) >= 0) {

                    currentSelectItem.userSelectQuantity = count;
                    adapter.notifyDataSetChanged();
                    uiUpdateBottombar();
                } else {
                    toast("不能超出订单数量.");
                }
            } else if (requestCode == 340) {
                double price = data.getDoubleExtra("0", 0);
                // Price results are stored as returned; a missing extra reads as 0.
                currentSelectItem.userSelectPrice = price;
                adapter.notifyDataSetChanged();
                api.hideSoftKeyboard(activity);

                uiUpdateBottombar();
            } else if (requestCode == 666) {//退货类型返回
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                purchaseType = item.code;
                setTextView(R.id.tv_type, item.content);

                String extvalue2 = item.extvalue2;
                try {
                    // extvalue2 of exactly 1 enables the apii flag; an empty value, any other
                    // number, or text that is not a number disables it, the last through the
                    // catch.
                    if (!TextUtils.isEmpty(extvalue2) && 1 == Double.parseDouble(extvalue2)) {
                        apii.setEnbaleShouli(true);
                    } else {
                        apii.setEnbaleShouli(false);
                    }
                } catch (Exception e) {
                    apii.setEnbaleShouli(false);
                }
            }
        }
    }

    /**
     * Rows are drawn with no divider gap between them.
     */
    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

}
