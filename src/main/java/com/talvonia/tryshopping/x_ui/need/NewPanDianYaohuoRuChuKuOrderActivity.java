/*
 * Drives one confirmation screen for five kinds of stock order, picked by the intent extra "0"
 * stored in tag: a new stock count ("TAG_Add_New_PanDian"), a new need order ("TAG_Add_New_Need"),
 * a saved need-order draft ("TAG_YaohuoOrder_CaoGao"), stock in ("storage") and stock out
 * ("outStorage"). setView builds a header (type, warehouse, shelf, arrival date), a footer (remark
 * plus up to three photos) and a bottom bar (totals with submit and save-draft buttons), then
 * starts async requests that fill the defaults. update loads the goods rows into list, either from
 * the parsed draft or from the selection apii stored under tag. Price edits and unit picks change
 * the rows in place and call uiUpdateBottombar to recompute totals. On submit, the rows are turned
 * into StockUpBean items and sent to the confirm call for the mode; on success the stored
 * selection for tag is cleared, a list-refresh broadcast is sent and the matching list screen
 * opens.
 */
package com.talvonia.tryshopping.x_ui.need;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.common.TypeList_huojiaActivity;
import com.talvonia.tryshopping.x_ui.pandian.PandianListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.ChuKuListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_DataLine_changeGYS_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Datas_changeGYS_good_re;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_gysItem;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DataLine_select_huojia;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_NewPanDian_confirm;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_new_YaoHuo;
import com.talvonia.tryshopping.util.Utils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.widget.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The listview, adapter, layout_bottombar, api, apii, activity and the loading and toast helpers
 * are inherited from XBaseListViewActivity and are not declared here.
 */
public class NewPanDianYaohuoRuChuKuOrderActivity extends XBaseListViewActivity {

    TextView tv_type, tv_gys, tv_huojia, tv_daohuoDate, tv_cangku, tv_userName;
    TextView tv_number, tv_moneyCount;
    EditText et_remark;
    /**
     * The nine upload and delete views are later put into the images, layout_upload and iv_dels
     * arrays, so that index 0 to 2 addresses one photo slot.
     */
    ImageView iv_upload1, iv_upload2, iv_upload3, iv_del1, iv_del2, iv_del3;
    ImageView[] images;
    View layout_upload1, layout_upload2, layout_upload3;
    View[] layout_upload;
    View[] iv_dels;
    View ll_upload;
    /**
     * purchaseType is the type code sent by every submit. Both it and purchaseTypeName are
     * defaulted by getDefaultType, but a pick returned under request code 666 updates only
     * purchaseType and the label, so purchaseTypeName keeps the default's name.
     */
    String purchaseType, purchaseTypeName;
    String supplierId;
    /**
     * whsId starts with the value saved under "SP_whsId". LoaclWhsTask replaces it when the server
     * marks a warehouse as default.
     */
    String whsId;
    String productShelfId;   //盘点货架id
    /**
     * tag is the mode key, read from the intent extra "0". Nearly every method compares it with
     * equals, so the extra must be present before setView runs.
     */
    String tag;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * isChangeDaohuoTime is true only when the "NDDefaultDate" config returns extvalue 1. While it
     * is false, taps on the date row are ignored.
     */
    boolean isChangeDaohuoTime;
    int maxLint = 99999;
    /**
     * listUnit backs the unit popup adapter. Its rows are read by position in both adapter
     * callbacks.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    private PopupWindow pop_getPhoto;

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
        // The settings come from shared preferences before any view is built, because the
        // unique-code flags are later checked by every submit method while it builds its items.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        tag = getIntent().getStringExtra("0");

        setSwipeRefreshLayoutEnable(false);
        // The same local view variable is reused further down for the bottom bar, so the header
        // has to be fully wired before it is reassigned.
        View view = api.getView(activity, R.layout.c_topbar_new_caigou_old);
        tv_userName = (TextView) view.findViewById(R.id.tv_userName);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_cangku = (TextView) view.findViewById(R.id.tv_cangku);
        tv_gys = (TextView) view.findViewById(R.id.tv_gys);
        tv_huojia = (TextView) view.findViewById(R.id.tv_huojia);
        tv_daohuoDate = (TextView) view.findViewById(R.id.tv_daohuoDate);
        layout_gys = view.findViewById(R.id.layout_gys);
        layout_daohuoDate = view.findViewById(R.id.layout_daohuoDate);
        layout_daogou = view.findViewById(R.id.layout_daogou);
        layout_cangku = view.findViewById(R.id.layout_cangku);
        view.findViewById(R.id.layout_type).setOnClickListener(this);
        view.findViewById(R.id.layout_gys).setOnClickListener(this);
        view.findViewById(R.id.layout_daohuoDate).setOnClickListener(this);
        view.findViewById(R.id.layout_huojia).setOnClickListener(this);
        View view_remark = api.getView(activity, R.layout.c_remark);
        et_remark = (EditText) view_remark.findViewById(R.id.et_remark);
        ll_upload = view_remark.findViewById(R.id.ll_upload);
        iv_upload1 = (ImageView) view_remark.findViewById(R.id.iv_upload1);
        iv_upload2 = (ImageView) view_remark.findViewById(R.id.iv_upload2);
        iv_upload3 = (ImageView) view_remark.findViewById(R.id.iv_upload3);

        layout_upload1 = view_remark.findViewById(R.id.layout_upload1);
        layout_upload2 = view_remark.findViewById(R.id.layout_upload2);
        layout_upload3 = view_remark.findViewById(R.id.layout_upload3);
        iv_del1 = (ImageView) view_remark.findViewById(R.id.iv_del1);
        iv_del2 = (ImageView) view_remark.findViewById(R.id.iv_del2);
        iv_del3 = (ImageView) view_remark.findViewById(R.id.iv_del3);
        // The header and footer scroll together with the goods rows, because both are added to the
        // same listview.
        listview.addHeaderView(view);
        listview.addFooterView(view_remark);

        view = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_moneyCount = (TextView) view.findViewById(R.id.tv_moneyCount);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.tv_saveTemp).setOnClickListener(this);
        layout_bottombar.addView(view);
        // Each branch sets the title and asks getDefaultType for the first option of that mode's
        // type list. The option key must match the one getSelectType passes when the user picks a
        // type. Hiding tv_saveTemp here leaves the draft button visible only in the two need
        // modes.
        if (tag.equals("TAG_Add_New_PanDian")) {
            setXTitleBar_CenterText("确认盘点");
            getDefaultType("CkvType");
            layout_gys.setVisibility(View.GONE);
            setVisibility(R.id.tv_saveTemp, View.GONE);
            // The shelf row is shown only when shelf counting is turned on. newPandianOrder reads
            // the same preference again to require a shelf id before it submits.
            boolean isEnable = XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable");
            if (isEnable) {
                setVisibility(R.id.layout_huojia, View.VISIBLE);
                getDefaultHuojiaList();
            } else {
                setVisibility(R.id.layout_huojia, View.GONE);
            }
        } else if (tag.equals("TAG_Add_New_Need")) {
            setXTitleBar_CenterText("确认要货");
            getDefaultType("NeedOrderType");
            layout_daohuoDate.setVisibility(View.VISIBLE);
            layout_gys.setVisibility(View.GONE);
            layout_cangku.setVisibility(View.GONE);
            layout_daogou.setVisibility(View.GONE);
        } else if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
            setXTitleBar_CenterText("确认要货");
            getDefaultType("NeedOrderType");
            layout_daohuoDate.setVisibility(View.VISIBLE);
            layout_gys.setVisibility(View.GONE);
            layout_cangku.setVisibility(View.GONE);
            layout_daogou.setVisibility(View.GONE);

            // The draft arrives as JSON in extra "1". responseYaohuo must be parsed here, because
            // the second tag branch below, getDefaultDaoHuoTime and update all read it.
            String responseStr = getIntent().getStringExtra("1");
            responseYaohuo = XJsonUtils.json2Obj(responseStr, Response_needDetail.class);
            L.sdk("responseYaohuo=" + responseStr);
        } else if (tag.equals("storage")) {
            setXTitleBar_CenterText("确认入库");
            layout_gys.setVisibility(View.GONE);
            setVisibility(R.id.tv_saveTemp, View.GONE);
            getDefaultType("WhsInType");
        } else if (tag.equals("outStorage")) {
            setXTitleBar_CenterText("确认出库");
            layout_gys.setVisibility(View.GONE);
            setVisibility(R.id.tv_saveTemp, View.GONE);
            getDefaultType("WhsOutType");
        }
        // initUpLoad reads ll_upload and tag and fills the slot arrays from the footer views, so
        // it has to run after the views are bound and tag is known.
        initUnitPop();
        initUpLoad();
        tv_userName.setText(LoginManager.getUserName());
        // This second pass loads the defaults for each mode. The need modes fetch the arrival-date
        // config, and the count and stock modes fetch the default warehouse. A draft also restores
        // orderId, the type label and the remark, and orderId is later sent to confirmNewYaohuo.
        if (tag.equals("TAG_Add_New_Need")) {
            getDefaultDaoHuoTime();
        } else if (tag.equals("TAG_Add_New_PanDian")) {
            new LoaclWhsTask().send();
        } else if (tag.equals("storage")) {
            new LoaclWhsTask().send();
        } else if (tag.equals("outStorage")) {
            new LoaclWhsTask().send();
        } else if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
            orderId = responseYaohuo.needId;
            tv_type.setText(responseYaohuo.ntypeName);
            et_remark.setText(responseYaohuo.remark);
            getDefaultDaoHuoTime();
        }

        // Redrawing the list when the keyboard opens or closes lets getListViewAdapter put focus
        // back on the price field of row currentEdittextIndex.
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Selects the first shelf whose isActive is not 0. If no shelf is active, or the list is null,
     * productShelfId stays unset and newPandianOrder refuses to submit while shelf counting is on.
     */
    private void getDefaultHuojiaList() {
        showLoad(false);
        apii.pandianHuojiaList(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_pandian_select_huojiaList>() {
            @Override
            public void succeed(Response_pandian_select_huojiaList response, Map<String, String> map) {
                hideLoad();
                List<Bean_DataLine_select_huojia> huojiaList = response.DataLine;
                if (huojiaList != null) {
                    //取第一个启用的货架
                    for (Bean_DataLine_select_huojia iitem : huojiaList) {
                        if (iitem.isActive != 0) {
                            productShelfId = iitem.id;
                            tv_huojia.setText(iitem.name);
                            break;
                        }
                    }
                }
            }

            @Override
            public void failed(String errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * The photo row is visible only for "storage" and "outStorage", which are also the only
     * submits that send attachmentIds. Photos are saved to the "chongzhi" subfolder of the app
     * files path before they are uploaded.
     */
    private void initUpLoad() {
        if (tag.equals("storage") || tag.equals("outStorage")) {
            ll_upload.setVisibility(View.VISIBLE);
        }
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);
        upyunApi = UPYUN_API.getInstance();
        initGetPhotoPopWindow();

        images = new ImageView[3];
        images[0] = iv_upload1;
        images[1] = iv_upload2;
        images[2] = iv_upload3;
        layout_upload = new View[3];
        layout_upload[0] = layout_upload1;
        layout_upload[1] = layout_upload2;
        layout_upload[2] = layout_upload3;
        iv_dels = new View[3];
        iv_dels[0] = iv_del1;
        iv_dels[1] = iv_del2;
        iv_dels[2] = iv_del3;
        iv_upload1.setOnClickListener(this);
        iv_upload2.setOnClickListener(this);
        iv_upload3.setOnClickListener(this);
        iv_del1.setOnClickListener(this);
        iv_del2.setOnClickListener(this);
        iv_del3.setOnClickListener(this);
    }

    /**
     * Redraws all three slots from uploadPhotos. It first resets every slot to the add placeholder
     * with only slot 0 visible, then shows each photo with its delete icon and reveals the next
     * slot as the add slot. Example: with two photos, slots 0 and 1 show images with delete icons,
     * and slot 2 shows the placeholder.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                layout_upload[i].setVisibility(View.VISIBLE);
            } else {
                layout_upload[i].setVisibility(View.INVISIBLE);
            }
            iv_dels[i].setVisibility(View.INVISIBLE);
            images[i].setImageResource(R.mipmap.add_img_bg);
        }
        for (int i = 0; i < uploadPhotos.size(); i++) {
            Bitmap photo = uploadPhotos.get(i);
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            images[i].setImageBitmap(photo);
            // When i is 2 there is no fourth slot to reveal. This keeps index i + 1 inside the
            // three-element arrays.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    Response_needDetail responseYaohuo;
    View layout_gys, layout_daohuoDate, layout_daogou, layout_cangku;
    String daohuoTime;
    /**
     * Loads the "NDDefaultDate" config, which decides whether the date can be changed and supplies
     * the default. A new need order takes CommonData.cvalue, while a draft keeps its saved
     * needDate. If no date results, daohuoTime stays null and newYaoHuoOrder blocks the submit
     * until a date is picked.
     */
    private void getDefaultDaoHuoTime() {
        showLoad();
        apii.getType(activity, "NDDefaultDate", new XResponseListener<Response_Type>() {

            @Override
            public void succeed(Response_Type response) {
                hideLoad();
                isChangeDaohuoTime = response.extvalue==1;
                if (tag.equals("TAG_Add_New_Need")) {
                    BeanType commonData = response.CommonData;
                    if (commonData != null) {
                        daohuoTime = commonData.cvalue;
                        tv_daohuoDate.setText(daohuoTime);
                    }
                } else if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    daohuoTime = responseYaohuo.needDate;
                    tv_daohuoDate.setText(daohuoTime);
                }
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    X1Adapter_ListView adapterUnit;
    PopupWindow popUnit;

    /**
     * Builds a popup list of units, 120dp wide with a transparent background. Tapping a unit
     * copies its name, id, rate and fee onto currentItem, the row last clicked in the main list.
     * currentItem must therefore be set before the popup is used. The rate is then multiplied into
     * the money total and the total shown for the row.
     */
    private void initUnitPop() {
        View view = api.getView(activity, R.layout.c_pop_listview);
        view.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        view.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView listview = (XFixHeightListView) view.findViewById(R.id.poplistview);
        listview.setAdapter(adapterUnit = new X1Adapter_ListView(
                R.layout.d_listview_item_pop_unit,
                listUnit,
                null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder xViewHolder, int i) {
                        Bean_UnitList_searchGood item = listUnit.get(i);
                        xViewHolder.setTextView(R.id.tv_name, item.unitName);
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder xViewHolder, View view, int i) {
                        Bean_UnitList_searchGood item = listUnit.get(i);
                        currentItem.userSelectUnitName = item.unitName;
                        currentItem.userSelectUnitId = item.unitId;
                        currentItem.userSelectUnitRate = item.unitRate;
                        currentItem.userSelectUnitExpressFee = item.expressFee;
                        uiUpdateBottombar();
                        popUnit.dismiss();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder xViewHolder, View view, int i) {

                    }
                }));
        popUnit = api.createPopupWindow(view,
                api.dp2px(120),
                ViewGroup.LayoutParams.WRAP_CONTENT
                , new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * Takes the first supplier of page 1 as the default, shows its name and passes its id to
     * changeGYS so the row prices are reloaded for that supplier.
     */
    private void getDefaultGYS() {
        showLoad();
        apii.gysList(activity, 1, null, new XResponseListener<Response_gysList>() {
            @Override
            public void succeed(Response_gysList response) {
                hideLoad();
                List<Bean_gysItem> gysList = response.DataLine;
                if (gysList != null && gysList.size() != 0) {
                    supplierId = gysList.get(0).supplierId;
                    tv_gys.setText(gysList.get(0).supName);
                    changeGYS(supplierId);
                }
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * The list adapter holds this same list object. update clears and refills it instead of
     * assigning a new list, so the adapter keeps seeing the current rows.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();

    @Override
    public void update() {
        list.clear();
        if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
            List<StockDetailItemBean> stockItems = responseYaohuo.itemList;
            if (stockItems != null) {
                for (StockDetailItemBean iitem : stockItems) {
                    Bean_DataLine_SearchGood2 item = new Bean_DataLine_SearchGood2();
                    item.itemId = iitem.itemId;
                    item.specId = iitem.specId;
                    item.itemCode = iitem.itemCode;
                    item.dealPrice = iitem.dealPrice;
                    item.specPrice = iitem.dealPrice;
                    item.unit = iitem.unit;
                    item.itemName = iitem.itemName;
                    item.specName = iitem.specName;
                    item.imageUrl = iitem.imageUrlFull;
                    item.skuBarcode = iitem.skuBarcode;
                    item.isUniqueCode = iitem.isUniqueCode;
                    item.uniqueCodeType = iitem.uniqueCodeType;
                    item.quantity = iitem.itemQuantity;
                    item.userSelectUnitName = iitem.itemUnit;
                    item.userSelectPrice = iitem.dealPrice;
                    item.userSelectQuantity = item.quantity;
                    list.add(item);
                }
            }
        } else {
            List<Bean_DataLine_SearchGood2> listOld = apii.getUserSelectRecordList_GHGL2(tag);
            if (listOld != null) {
                for (Bean_DataLine_SearchGood2 iitem : listOld) {
                    int specType = iitem.specType;
                    if (specType == 0) { //无规格
                        iitem.userSelectPrice = iitem.dealPrice;
                        list.add(iitem);
                    } else { //有规格
                        List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                        for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                            sItemap.userSelectPrice = sItemap.dealPrice;
                        }
                        list.addAll(xGGiList);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        uiUpdateBottombar();
    }

    Bean_DataLine_SearchGood2 currentItem;


    /**
     * Sends each row's itemId and specId pair for the given supplier. Each returned price is
     * written to the first row that matches both ids. Only dealPrice changes, which is the price
     * shown in tv_price; the totals use userSelectPrice and so do not move.
     */
    private void changeGYS(String supplierId) {
        showLoad();
        List<Bean_Datas_changeGYS_good_re> gYDatas = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            Bean_Datas_changeGYS_good_re iitem = new Bean_Datas_changeGYS_good_re();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            gYDatas.add(iitem);
        }
        apii.changeGYS(activity, supplierId, LoginManager.getCompanyId(), gYDatas, new XResponseListener<Response_changeGYS>() {
            @Override
            public void succeed(Response_changeGYS response) {
                hideLoad();
                List<Bean_DataLine_changeGYS_goods> list_result = response.DataLine;
                if (list_result != null) {
                    for (Bean_DataLine_changeGYS_goods ritem : list_result) {
                        for (Bean_DataLine_SearchGood2 item : list) {
                            if (ritem.itemId.equals(item.itemId) && ritem.specId.equals(item.specId)) {
                                item.dealPrice = ritem.dealPrice;
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * The local list inside succeed shadows the goods list field and holds only the options. The
     * first option becomes the default code, name and label. An empty result leaves the previous
     * type unchanged.
     */
    private void getDefaultType(String option) {
        showLoad();
        apii.selectList(activity, option, new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                hideLoad();
                List<Bean_DataLine_SelectList> list = response.DataLine;
                if (list != null && list.size() != 0) {
                    purchaseType = list.get(0).code;
                    purchaseTypeName = list.get(0).content;
                    tv_type.setText(list.get(0).content);
                }
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    double sumQty = 0, sumPrice = 0;

    /**
     * The quantity total adds up userSelectQuantity in each row's chosen unit. The money total
     * multiplies quantity by unit rate by price. Example: 2 units at rate 12 and price 1.5 gives
     * 24 base units and 36.00, while the quantity total grows by only 2.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            double jinshu = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            double itemtotal = XNumberUtils.mul(jinshu, item.userSelectPrice);
            sumQty += item.userSelectQuantity;
            sumPrice += itemtotal;
        }
        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));
    }

    @Override
    public XAdapter_ListView getListViewAdapter() {
        // Binds each row and manages the price EditText. The ListView reuses row views, so focus,
        // cursor and the text watcher are set again on every bind, and are tied to
        // currentEdittextIndex and myTextWatcher rather than to the view.
        XAdapter_ListView adapter = new XAdapter_ListView(
                R.layout.d_listview_new_caigou,
                list,
                new int[]{},
                new XAdapterListener_RecyclerView_ListView() {
                    @Override
                    public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder, View view, int position) {
                        // The clicked row becomes currentItem. The unit popup and the result of
                        // request code 565 both write to it.
                        currentItem = list.get(position);
                    }

                    @Override
                    public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder_recyclerView_listView, int position) {
                        Bean_DataLine_SearchGood2 item = list.get(position);
                        final String unit = item.unit;
                        XGlideUtils.loadImage(activity, item.imageUrl,
                                xViewHolder_recyclerView_listView.getImageView(R.id.iv_img),
                                R.mipmap.defualt_square, R.mipmap.defualt_square);
                        // The barcode is added in brackets only when it is present. Otherwise just
                        // the item name is shown.
                        xViewHolder_recyclerView_listView.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                        xViewHolder_recyclerView_listView.setTextView(R.id.tv_spec, item.specName);
                        xViewHolder_recyclerView_listView.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));
                        xViewHolder_recyclerView_listView.setTextView(R.id.tv_price, item.dealPrice + (TextUtils.isEmpty(unit) ? "" : "/" + unit));
                        xViewHolder_recyclerView_listView.getItemView(R.id.ll_refoundQuantity).setVisibility(View.GONE);
                        xViewHolder_recyclerView_listView.setTextView(R.id.et_price, XNumberUtils.formatDouble(2, item.userSelectPrice));
                        // A touch records this row as the one being edited, so that later rebinds
                        // restore focus here. Returning false leaves the touch to the EditText,
                        // which still places the cursor and opens the keyboard.
                        xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                currentEdittextIndex = position;

                                xViewHolder_recyclerView_listView.getEditText(R.id.et_price).requestFocus();
                                xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setCursorVisible(true);
                                xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setSelection(xViewHolder_recyclerView_listView.getEditText(R.id.et_price).getText().toString().length());

                                return false;
                            }
                        });

                        // This restores or clears focus on each bind. Without it, a recycled view
                        // could keep focus on a row that is no longer the one being edited. The
                        // cursor is moved to the end of the text.
                        if (currentEdittextIndex == position) {
                            xViewHolder_recyclerView_listView.getEditText(R.id.et_price).requestFocus();
                            xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setCursorVisible(true);
                            xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setSelection(xViewHolder_recyclerView_listView.getEditText(R.id.et_price).getText().toString().length());
                        } else {
                            xViewHolder_recyclerView_listView.getEditText(R.id.et_price).clearFocus();
                            xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setCursorVisible(false);
                        }

                        // A single watcher is shared by all rows. It is created and attached when
                        // a price field gains focus, and removed and dropped when that field loses
                        // focus. It keeps the position of the row that created it and writes only
                        // while currentEdittextIndex still equals that position. Empty text sets
                        // the price to 0; any other text goes through Double.valueOf, which throws
                        // NumberFormatException on text it cannot parse.
                        xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    if (myTextWatcher == null) {
                                        L.sdk("myTextWatcher create---------------");
                                        myTextWatcher = new TextWatcher() {
                                            public void beforeTextChanged(CharSequence s, int start,
                                                                          int count, int after) {
                                            }

                                            public void onTextChanged(CharSequence s, int start,
                                                                      int before, int count) {
                                            }

                                            public void afterTextChanged(Editable s) {
                                                String str_count = s.toString();
                                                if (currentEdittextIndex == position) {
                                                    if (TextUtils.isEmpty(str_count)) {
                                                        list.get(currentEdittextIndex).userSelectPrice = 0;
                                                    } else {
                                                        list.get(currentEdittextIndex).userSelectPrice = Double.valueOf(str_count);
                                                    }
                                                    uiUpdateBottombar();
                                                }
                                            }
                                        };
                                    }
                                    xViewHolder_recyclerView_listView.getEditText(R.id.et_price).addTextChangedListener(myTextWatcher);
                                } else {
                                    L.sdk("myTextWatcher cancel---------------");
                                    if (myTextWatcher != null) {
                                        xViewHolder_recyclerView_listView.getEditText(R.id.et_price).removeTextChangedListener(myTextWatcher);
                                        myTextWatcher = null;
                                    }
                                }
                            }
                        });

                        // The editor action ends editing. With the index at -1, the next bind
                        // clears focus on every row. Returning true consumes the action.
                        xViewHolder_recyclerView_listView.getEditText(R.id.et_price).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                currentEdittextIndex = -1;
                                api.showOrHideSoftInput(activity);
                                return true;
                            }
                        });

                        xViewHolder_recyclerView_listView.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.GONE);
                        xViewHolder_recyclerView_listView.getItemView(R.id.layout_unit).setVisibility(View.GONE);
                        xViewHolder_recyclerView_listView.getTextView(R.id.tv_count_nochange).setVisibility(View.VISIBLE);
                        // The fixed quantity label is shown in the chosen unit. The total line
                        // appears only when that unit differs from the base unit. Example: 3 units
                        // at rate 6 shows a total of 18 in item.unit. userSelectUnitName must be
                        // non-null here, because equals is called on it.
                        xViewHolder_recyclerView_listView.setTextView(R.id.tv_count_nochange, "数量 " + XNumberUtils.formatDoubleX(item.userSelectQuantity) + (TextUtils.isEmpty(item.userSelectUnitName) ? "" : item.userSelectUnitName));
                        if (item.userSelectUnitName.equals(item.unit)) {
                            xViewHolder_recyclerView_listView.getItemView(R.id.tv_totalCount).setVisibility(View.GONE);
                        } else {
                            xViewHolder_recyclerView_listView.getItemView(R.id.tv_totalCount).setVisibility(View.VISIBLE);
                            xViewHolder_recyclerView_listView.setTextView(R.id.tv_totalCount, "总数 " + XNumberUtils.formatDoubleX(item.userSelectQuantity * item.userSelectUnitRate) + item.unit);
                        }
                        // The extra-info block stays visible only for "storage" and "outStorage".
                        if (tag.equals("TAG_Add_New_PanDian") || tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                            xViewHolder_recyclerView_listView.getItemView(R.id.layout_moreinfo).setVisibility(View.GONE);
                        }
                    }
                });
        return adapter;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[0];
    }

    /**
     * currentEdittextIndex is -1 when no price field is being edited, and otherwise it is the list
     * position of the field in use.
     */
    int currentEdittextIndex = -1;
    TextWatcher myTextWatcher;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                purchaseType = item.code;
                tv_type.setText(item.content);
            } else if (requestCode == 565) {
                List<String> list = data.getStringArrayListExtra("list");
                currentItem.uiqCodeList = list;
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == RequestCode_camera) {  //拍照
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {  //打开相册
                selectPhotoFileResponse(data);
            } else if (requestCode == 501) {
                Bean_DataLine_select_huojia item = (Bean_DataLine_select_huojia) data.getSerializableExtra("0");
                productShelfId = item.id;
                tv_huojia.setText(item.name);
            }
        }

    }

    /**
     * Opens the type picker with the same option key that setView used for the mode's default, and
     * passes the label shown now. The picker returns under request code 666.
     */
    private void getSelectType() {
        if (tag.equals("TAG_Add_New_PanDian")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "CkvType", tv_type.getText().toString().trim());
        } else if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "NeedOrderType", tv_type.getText().toString().trim());
        } else if (tag.equals("storage")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "WhsInType", tv_type.getText().toString().trim());
        } else if (tag.equals("outStorage")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "WhsOutType", tv_type.getText().toString().trim());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_type:
                getSelectType();
                break;
            // Save draft passes "ND" as the action type, while submit passes null. The draft
            // button is hidden in the count, stock-in and stock-out modes, so in practice this
            // branch runs only for the need modes.
            case R.id.tv_saveTemp:
                if (tag.equals("TAG_Add_New_PanDian")) {
                    newPandianOrder("ND");
                } else if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    newYaoHuoOrder("ND");
                }
                break;
            case R.id.tv_submit:
                if (tag.equals("TAG_Add_New_PanDian")) {
                    newPandianOrder(null);
                } else if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    newYaoHuoOrder(null);
                } else if (tag.equals("storage")) {
                    newRukuOrder(null);
                } else if (tag.equals("outStorage")) {
                    newChukuOrder(null);
                }
                break;
            case R.id.layout_daohuoDate:
                // The date row does nothing unless the date config allows changes.
                if (!isChangeDaohuoTime) {
                    return;
                }
                api.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so 1 is added, and month and day are
                        // padded to two digits. Example: year Y, month index 2 and day 5 give
                        // "Y-03-05". A date earlier than today clears daohuoTime and the label,
                        // which blocks submit. Today itself passes, because the comparison is
                        // strict.
                        daohuoTime = year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        long timeSelect = XDateUtils.getLongOfDate(daohuoTime, "yyyy-MM-dd");
                        String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                        long timeToday = XDateUtils.getLongOfDate(today, "yyyy-MM-dd");
                        if (timeSelect < timeToday) {
                            daohuoTime = null;
                            toast("选择的日期不能小于今天.");
                        }
                        tv_daohuoDate.setText(daohuoTime);
                    }
                });
                break;
            case R.id.layout_huojia:
                api.startActivityForResultSerializable(activity, TypeList_huojiaActivity.class, 501, tv_huojia.getText().toString().trim());
                break;
            // index_Photo records which slot was tapped. uploadPhotoUpYun reads it to learn which
            // existing photo, if any, is being replaced.
            case R.id.iv_upload1:  //选择图片
                index_Photo = 0;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload2:  //选择图片
                index_Photo = 1;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload3:  //选择图片
                index_Photo = 2;
                showGetPhotoPopwindow();
                break;
            // The same index is removed from both lists, so they stay in step, and later photos
            // shift down one slot. uiUploadPhoto then redraws all three slots from what remains.
            case R.id.iv_del1:  //删除图片
                attachmentIds.remove(0);
                uploadPhotos.remove(0);
                uiUploadPhoto();
                break;
            case R.id.iv_del2:  //删除图片
                attachmentIds.remove(1);
                uploadPhotos.remove(1);
                uiUploadPhoto();
                break;
            case R.id.iv_del3:  //删除图片
                attachmentIds.remove(2);
                uploadPhotos.remove(2);
                uiUploadPhoto();
                break;
            case R.id.tv_camera:  //拍照
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:  //打开相册
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
        }
    }

    /**
     * Decodes the picked image, saves a resized RGB_565 copy under a new UUID name in photoPath,
     * and uploads that file. Any exception is only logged, so nothing is uploaded and the slots
     * stay as they were.
     */
    private void selectPhotoFileResponse(Intent data) {
        Uri originalUri = data.getData();
        ContentResolver resolver = getContentResolver();
        Bitmap select_photo_bitmap;
        try {
            select_photo_bitmap = ImageUtil.decodeUri(resolver, originalUri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg"; //每次都是唯一的名字
            select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            //上传
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Reads the Bitmap from the result extras under "data", then saves and uploads it the same way
     * as a gallery pick.
     */
    private void cameraResponse(Intent data) {
        Bitmap select_photo_bitmap;
        select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg"; //每次都是唯一的名字
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        //上传
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    String imageZone;
    /**
     * Uploads in two steps. apii.getUpYun fetches an action, policy, signature and image zone for
     * the "other" area, then upyunApi posts the file with them. The result callback goes through
     * runOnUiThread before it touches views or the lists. Every path ends with hideLoad.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap photo) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final Bitmap replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad("图片上传中...", false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature,
                        new UPYUN_API.MyUPYUNListener() {
                            @Override
                            public void uploadProgress_UPYUN(final long progress, final long total) {
                            }


                            @Override
                            public void uploadComplete_UPYUN(boolean success, String result) {

                            }

                            @Override
                            public void uploadComplete_UPYUN2(boolean success, final Bean_upload_success_result beanItem) {//上传结果
                                if (!success) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoad();
                                            toast("上传失败.");
                                        }
                                    });
                                    return;
                                }
                                Bean_Files_save_upYun item = new Bean_Files_save_upYun();
                                item.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                                item.fileSize = beanItem.file_size;
                                item.fileUrl = beanItem.url;
                                item.fileFullUrl = imageZone + beanItem.url;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoad();
                                        toast("上传成功.");
                                        // This local index_Photo shadows the field and is the slot
                                        // that Utils.photoSlot reports for replacedPhoto. At slots
                                        // 0 and 1, a slot past the end of the lists gets an append
                                        // and shows the next slot as the add placeholder; a filled
                                        // slot is replaced in place. Slot 2 has no next slot to
                                        // reveal. Example: with one photo, tapping slot 1 finds a
                                        // size below 2, so the photo is appended at 1 and slot 2
                                        // appears.
                                        int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                        if (index_Photo == 0) {
                                            if (attachmentIds.size() == 0) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(photo);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, photo);
                                            }
                                        } else if (index_Photo == 1) {
                                            if (attachmentIds.size() >= 2) {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, photo);
                                            } else {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(photo);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            }
                                        } else if (index_Photo == 2) {
                                            if (attachmentIds.size() >= 3) {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, photo);
                                            } else {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(photo);
                                            }
                                        }
                                        // The image and delete icon are set after the branch,
                                        // because every branch leaves the new photo at
                                        // index_Photo.
                                        images[index_Photo].setImageBitmap(uploadPhotos.get(index_Photo));
                                        iv_dels[index_Photo].setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });

    }

    /**
     * attachmentIds holds the uploaded path (beanItem.url) and uploadPhotos holds the matching
     * bitmap at the same index. Only newRukuOrder and newChukuOrder send attachmentIds.
     */
    List<String> attachmentIds = new ArrayList<>();
    List<Bitmap> uploadPhotos = new ArrayList<>();
    String photoPath;
    UPYUN_API upyunApi;
    int index_Photo;

    /**
     * These two request codes send camera and gallery results to onActivityResult. They must not
     * collide with 666, 565 or 501.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;

    /**
     * The menu covers the whole window behind a translucent backdrop. Its camera, gallery and
     * cancel buttons all lead to onClick.
     */
    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }

    public void showGetPhotoPopwindow() {
        // The popup is anchored to the root of the content view so that it is centred over the
        // whole screen.
        pop_getPhoto.showAtLocation(this.getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }



    /**
     * Refuses to submit without an arrival date. Each row sends its chosen unit name. The quantity
     * is the number of scanned codes when unique codes apply, and otherwise userSelectQuantity in
     * that unit, not multiplied by the rate. Unique codes apply when the item has isUniqueCode 1,
     * apii enables them for the tag, the warehouse setting is on, and uniqueCodeType is 0, or is 1
     * while apii.isRu(tag) is false. orderId is null except for a draft.
     */
    private void newYaoHuoOrder(String actionType) {
        if (TextUtils.isEmpty(daohuoTime)) {
            toast("请选择到货日期.");
            return;
        }
        showLoad(false);
        List<StockUpBean> items = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (item.isUniqueCode == 1 && apii.isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode && (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag)))) {
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();
            } else {
                iitem.quantity = item.userSelectQuantity;
            }
            items.add(iitem);
        }
        apii.confirmNewYaohuo(activity, purchaseType, purchaseTypeName, items, daohuoTime, et_remark.getText().toString().trim(), actionType, orderId, new XResponseListener<Response_new_YaoHuo>() {
            @Override
            public void succeed(Response_new_YaoHuo response) {
                hideLoad();
                // After success, the selection and temporary unique codes stored for tag are
                // cleared, so the next order starts empty. Then the need list is told to refresh
                // and opened.
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_yaohuoOrder_list);
                api.startActivitySerializable(activity, NeedListActivity.class, true);
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    String orderId;

    /**
     * With shelf counting on, a shelf must be chosen. Unlike the other submits, no unit is sent,
     * and the non-code quantity is converted to base units by multiplying by userSelectUnitRate.
     * Example: 2 units at rate 12 sends 24. The warehouse and shelf ids go with the request.
     */
    private void newPandianOrder(String actionType) {
        boolean isEnable = XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable");
        if (isEnable && TextUtils.isEmpty(productShelfId)) {
            toast("请选择需要盘点的货架");
            return;
        }
        showLoad(false);
        List<StockUpBean> items = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            if (item.isUniqueCode == 1 && apii.isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode && (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag)))) {
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();
            } else {
                iitem.quantity = item.userSelectQuantity * item.userSelectUnitRate;
            }

            items.add(iitem);
        }
        apii.confirmNewPanDian(activity, purchaseType, whsId, items, et_remark.getText().toString().trim(), null, actionType, null, productShelfId, new XResponseListener<Response_NewPanDian_confirm>() {
            @Override
            public void succeed(Response_NewPanDian_confirm response) {
                hideLoad();
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pandianOrder_list);
                api.startActivitySerializable(activity, PandianListActivity.class, true);
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Builds stock-in rows the same way as a need order, with the unit name and the quantity in
     * that unit, and sends the uploaded photo paths as attachments. The actionType argument is not
     * forwarded to confirmNewRuku.
     */
    private void newRukuOrder(String actionType) {
        showLoad(false);
        List<StockUpBean> items = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (item.isUniqueCode == 1 && apii.isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode && (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag)))) {
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();
            } else {
                iitem.quantity = item.userSelectQuantity;
            }
            items.add(iitem);
        }
        apii.confirmNewRuku(activity, purchaseType, whsId, items, et_remark.getText().toString().trim(), attachmentIds, new XResponseListener<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                hideLoad();
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_rukuOrder_list);
                api.startActivitySerializable(activity, RuKuListActivity.class, true);
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Mirrors newRukuOrder for stock out. Only the confirm call, the broadcast and the list screen
     * differ.
     */
    private void newChukuOrder(String actionType) {
        showLoad(false);
        List<StockUpBean> items = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (item.isUniqueCode == 1 && apii.isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode && (item.uniqueCodeType == 0 || (item.uniqueCodeType == 1 && !apii.isRu(tag)))) {
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();
            } else {
                iitem.quantity = item.userSelectQuantity;
            }
            items.add(iitem);
        }
        apii.confirmNewChuku(activity, purchaseType, whsId, items, et_remark.getText().toString().trim(), attachmentIds, new XResponseListener<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                hideLoad();
                apii.delAllUserSelectGHGL_forRecordList(tag);
                apii.clearXTempUuid(tag);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chukuOrder_list);
                api.startActivitySerializable(activity, ChuKuListActivity.class, true);
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Fetches page 1 of the warehouse list and takes the first entry whose isDefault is "Y", in
     * any case, as whsId and label. If no entry matches, whsId keeps the value from shared
     * preferences. onStart and onFinish show and hide the loader around the request.
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoad();
        }

        @Override
        public void onNormal(PurchaseStockResponse response) {
            super.onNormal(response);
            List<PurchaseStockBean> list_whs = response.getDataLine();
            if (list_whs != null) {
                for (PurchaseStockBean iitem : list_whs) {
                    if (iitem.isDefault.equalsIgnoreCase("Y")) {
                        whsId = iitem.getId();
                        tv_cangku.setText(iitem.getWhsName());
                        break;
                    }
                }
            }
        }
    }


}
