/*
 * Shows the goods chosen for a new stock count, lets the user edit their prices, attach up to
 * three photos and a remark, and submits the count as a new order. setView builds the header,
 * footer and bottom bar. For the new-count tag it also loads a default count type, a default
 * warehouse and, when shelves are enabled in preferences, a default shelf, and update reloads the
 * rows from the selection stored for that tag. Typed prices and chosen units feed
 * uiUpdateBottombar, which recomputes the totals, while photos pass through a picker popup, an
 * UpYun upload and two parallel lists that back the three slots. Submitting turns each row into a
 * StockUpBean and, on success, clears the stored selection and opens the count list.
 */
package com.talvonia.tryshopping.x_ui.need;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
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
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_DataLine_changeGYS_goods;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Datas_changeGYS_good_re;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_gysItem;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_gysList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_DataLine_select_huojia;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_select_huojiaList;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_NewPanDian_confirm;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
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
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * List screen for one count order; rows come from list, and the header, footer and bottom bar are
 * built in setView.
 */
public class NewPanDianOrderActivity extends XBaseListViewActivity {
    /**
     * Rows shown by the adapter and summed by uiUpdateBottombar. update rebuilds it: single-spec
     * goods are added as they are, and multi-spec goods are replaced by their spec entries.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    /**
     * Starts as the warehouse saved in preferences and is replaced by the default warehouse that
     * LoaclWhsTask returns; this value is what submit sends.
     */
    String whsId;
    String supplierId;
    /**
     * Mode key from the intent extra "0". Every mode check compares it with "TAG_Add_New_PanDian",
     * and it is also the key under which the selection record is read and later cleared.
     */
    String tag;
    String purchaseTypeName;
    /**
     * Code of the chosen count type, passed first to confirmNewPanDian; set by getDefaultType or
     * by the type picker result (request 666).
     */
    String purchaseType;

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    int maxLint = 99999;
    TextView tv_userName;
    TextView tv_type;
    TextView tv_cangku;
    TextView tv_gys;
    TextView tv_huojia;
    View layout_gys;
    View layout_daogou;
    View layout_cangku;
    /**
     * Read once in setView and handed to apii.isWeiyima and apii.isPici, which decide whether a
     * row is reported by unique codes, by batches or by plain quantity.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // tag is compared with equals in the mode checks below, so the extra must be present when
        // the screen starts.
        tag = getIntent().getStringExtra("0");
        setSwipeRefreshLayoutEnable(false);
        View listTop = api.getView(activity, R.layout.c_topbar_new_caigou_old);
        tv_userName = (TextView) listTop.findViewById(R.id.tv_userName);
        tv_type = (TextView) listTop.findViewById(R.id.tv_type);
        tv_cangku = (TextView) listTop.findViewById(R.id.tv_cangku);
        tv_gys = (TextView) listTop.findViewById(R.id.tv_gys);
        tv_huojia = (TextView) listTop.findViewById(R.id.tv_huojia);
        layout_gys = listTop.findViewById(R.id.layout_gys);
        layout_daogou = listTop.findViewById(R.id.layout_daogou);
        layout_cangku = listTop.findViewById(R.id.layout_cangku);
        listTop.findViewById(R.id.layout_type).setOnClickListener(this);
        listTop.findViewById(R.id.layout_gys).setOnClickListener(this);
        listTop.findViewById(R.id.layout_huojia).setOnClickListener(this);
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
        // Header and footer go into the list itself, so the type, warehouse and shelf fields and
        // the remark and photo area scroll with the rows.
        listview.addHeaderView(listTop);
        listview.addFooterView(view_remark);
        View bottombar = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        tv_number = (TextView) bottombar.findViewById(R.id.tv_number);
        tv_moneyCount = (TextView) bottombar.findViewById(R.id.tv_moneyCount);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        bottombar.findViewById(R.id.tv_saveTemp).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
        L.sdk("----tag=" + tag);

        // New-count mode: fixed title, default type from the "CkvType" option list, and no
        // supplier row or save-as-draft button, so only tv_submit reaches newPandianOrder.
        if (tag.equals("TAG_Add_New_PanDian")) {
            setXTitleBar_CenterText("确认盘点");
            getDefaultType("CkvType");
            layout_gys.setVisibility(View.GONE);
            setVisibility(R.id.tv_saveTemp, View.GONE);
            // The shelf row and the default-shelf request depend on the same preference that
            // newPandianOrder checks before it allows a submit without a shelf.
            if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable")) {
                setVisibility(R.id.layout_huojia, View.VISIBLE);
                getDefaultHuojiaList();
            } else {
                setVisibility(R.id.layout_huojia, View.GONE);
            }
        }

        // The unit popup and the photo area are set up after the header and footer views, because
        // initUpLoad builds its slot arrays from fields assigned above.
        initUnitPop();

        initUpLoad();
        tv_userName.setText(LoginManager.getUserName());
        if (tag.equals("TAG_Add_New_PanDian")) {
            new LoaclWhsTask().send();
        }
        // Opening or closing the keyboard rebinds every row; viewHolder then gives focus back to
        // the row at currentEdittextIndex, so the price being edited keeps its cursor.
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int height) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Id of the shelf being counted; it stays null until the default-shelf request or the shelf
     * picker (request 501) sets it.
     */
    String productShelfId;

    /**
     * Asks for the company's shelves and preselects the first one whose isActive is not 0. If none
     * is active, or the list is null, the shelf stays unset and the user must pick one before
     * submitting.
     */
    private void getDefaultHuojiaList() {
        showLoad(false);
        apii.pandianHuojiaList(activity, LoginManager.getCompanyId(), new XResponseListener2<Response_pandian_select_huojiaList>() {
            @Override
            public void succeed(Response_pandian_select_huojiaList response, Map<String, String> bundle) {
                hideLoad();
                List<Bean_DataLine_select_huojia> list = response.DataLine;
                if (list != null)
                    for (Bean_DataLine_select_huojia item : list) {
                        if (item.isActive != 0) {
                            productShelfId = item.id;
                            tv_huojia.setText(item.name);
                            break;
                        }
                    }
            }

            @Override
            public void failed(String errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    //先把图片存到本地的文件夹下
    String photoPath;//文件存放地址
    String orderId;
    UPYUN_API upyunApi;//upyunApi
    ImageView iv_upload1, iv_upload2, iv_upload3;
    ImageView[] images;//集合方便动态添加
    View layout_upload1, layout_upload2, layout_upload3;
    View[] layout_upload;//集合方便添加图片时候重新排列位置
    View ll_upload;//图片上传的根布局
    ImageView iv_del1, iv_del2, iv_del3;//删除图标
    View[] iv_dels;//集合方便添加图片时候添加删除图标和重新排列位置
    EditText et_remark;

    /**
     * Prepares the local folder for photos, the UpYun client and the picker popup, and then groups
     * the three slot views into arrays indexed by slot.
     */
    private void initUpLoad() {
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);
        upyunApi = UPYUN_API.getInstance();

        initGetPhotoPopWindow();

        // Index i in images, layout_upload and iv_dels is the same slot, which matches index i in
        // attachmentIds and uploadPhotos.
        images = new ImageView[]{iv_upload1, iv_upload2, iv_upload3};
        layout_upload = new View[]{layout_upload1, layout_upload2, layout_upload3};
        iv_dels = new View[]{iv_del1, iv_del2, iv_del3};
        iv_upload1.setOnClickListener(this);
        iv_upload2.setOnClickListener(this);
        iv_upload3.setOnClickListener(this);
        iv_del1.setOnClickListener(this);
        iv_del2.setOnClickListener(this);
        iv_del3.setOnClickListener(this);
    }

    /**
     * Kept parallel: entry i of attachmentIds is the uploaded URL and entry i of uploadPhotos is
     * the bitmap for slot i. Both are added, replaced and removed together, and hold three entries
     * at most.
     */
    List<String> attachmentIds = new ArrayList<>();
    List<Bitmap> uploadPhotos = new ArrayList<>();

    /**
     * Redraws the slots from uploadPhotos alone. It first resets them all (slot 0 visible as an
     * empty add slot, the others hidden), then fills one slot per photo and reveals the next.
     * Example: with two photos, slots 0 and 1 show images with delete icons and slot 2 shows the
     * add placeholder.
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
            Bitmap bm = uploadPhotos.get(i);
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            images[i].setImageBitmap(bm);
            // Slot 2 is the last one, so filling it reveals nothing further.
            if (i != 2)
                layout_upload[i + 1].setVisibility(View.VISIBLE);
        }
    }

    X1Adapter_ListView adapterUnit;
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    PopupWindow popUnit;

    /**
     * Builds the unit chooser as a popup list over listUnit. Picking an entry copies its name, id,
     * rate and express fee onto currentItem, the row last clicked, and then refreshes the totals
     * and the rows.
     */
    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                holder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                currentItem.userSelectUnitName = itemUnit.unitName;
                currentItem.userSelectUnitId = itemUnit.unitId;
                currentItem.userSelectUnitRate = itemUnit.unitRate;
                currentItem.userSelectUnitExpressFee = itemUnit.expressFee;
                uiUpdateBottombar();
                popUnit.dismiss();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        }));
        // 120dp wide, as tall as its content, transparent background.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * Loads the first page of suppliers, takes the first one as the supplier and reprices the rows
     * for it through changeGYS.
     */
    private void getDefaultGYS() {
        showLoad();
        apii.gysList(activity, 1, null, new XResponseListener<Response_gysList>() {
            @Override
            public void succeed(Response_gysList response) {
                hideLoad();
                List<Bean_gysItem> list = response.DataLine;
                if (list != null && list.size() != 0) {
                    supplierId = list.get(0).supplierId;
                    tv_gys.setText(list.get(0).supName);
                    changeGYS(supplierId);
                }
            }

            @Override
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Rebuilds list from the selection stored under tag and resets each row's editable price to
     * its dealPrice, so edits made earlier on this screen are dropped. A null record leaves the
     * list empty.
     */
    @Override
    public void update() {
        list.clear();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;
                // specType 0 is a single-spec good and is added itself; otherwise its xGGiList
                // entries are added in its place.
                if (specType == 0) {
                    iitem.userSelectPrice =  iitem.dealPrice;
                    list.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                        sItemap.userSelectPrice =  sItemap.dealPrice;
                    }
                    list.addAll(xGGiList);
                }
            }
        }
        adapter.notifyDataSetChanged();
        uiUpdateBottombar();
    }

    /**
     * Sends the itemId and specId of every row for the given supplier and copies each returned
     * dealPrice onto the row with the same itemId and specId. Rows with no match keep their old
     * price, and userSelectPrice is not changed here.
     */
    private void changeGYS(String supplierId) {
        showLoad();
        List<Bean_Datas_changeGYS_good_re> datas = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            Bean_Datas_changeGYS_good_re iitem = new Bean_Datas_changeGYS_good_re();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            datas.add(iitem);
        }
        apii.changeGYS(activity, supplierId, LoginManager.getCompanyId(), datas, new XResponseListener<Response_changeGYS>() {
            @Override
            public void succeed(Response_changeGYS response) {
                hideLoad();
                List<Bean_DataLine_changeGYS_goods> responseList = response.DataLine;
                if (responseList != null) {
                    for (Bean_DataLine_changeGYS_goods ritem : responseList) {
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
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Loads the options named optionName and takes the first one's code and text as the default
     * type. An empty list leaves purchaseType unset.
     */
    private void getDefaultType(String optionName) {
        showLoad();
        apii.selectList(activity, optionName, new XResponseListener<Response_SelectList>() {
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
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    TextView tv_number;
    TextView tv_moneyCount;
    /**
     * Totals for the bottom bar, recomputed from scratch on every call.
     */
    double sumQty = 0;
    double sumPrice = 0;

    /**
     * sumQty adds the quantities in the chosen units, while sumPrice converts to base units before
     * it applies the price. Example: quantity 2, rate 12, price 1.5 gives count 24 and money 36,
     * and sumQty grows by 2.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            double count = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            double money = XNumberUtils.mul(count, item.userSelectPrice);
            sumQty = sumQty + item.userSelectQuantity;
            sumPrice = sumPrice + money;
        }
        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));
    }

    @Override
    public XAdapter_ListView getListViewAdapter() {
        // Binds one good per row. Only the price field is editable; units and extra info are
        // hidden, and the count is shown as fixed text.
        return new XAdapter_ListView(R.layout.d_listview_new_caigou, list, new int[]{}, new XAdapterListener_RecyclerView_ListView() {

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView x1BaseViewHolder, final int position) {
                final Bean_DataLine_SearchGood2 item = list.get(position);
                String unit = item.unit;
                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The SKU barcode is appended in brackets only when it is not empty, such as "Tea
                // [6901]".
                x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));//被动
                x1BaseViewHolder.setTextView(R.id.tv_price, item.dealPrice + (TextUtils.isEmpty(unit) ? "" : "/" + unit));//被动
                x1BaseViewHolder.getItemView(R.id.ll_refoundQuantity).setVisibility(View.GONE);//主动
                x1BaseViewHolder.setTextView(R.id.et_price, XNumberUtils.formatDouble(2, item.userSelectPrice));
                // Touching a price field marks its row as the one being edited, so later rebinds
                // give it focus again with the cursor at the end.
                x1BaseViewHolder.getEditText(R.id.et_price).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        currentEdittextIndex = position;
                        x1BaseViewHolder.getEditText(R.id.et_price).requestFocus();
                        EditText mEditText = x1BaseViewHolder.getEditText(R.id.et_price);
                        mEditText.setCursorVisible(true);//关键这个方法
                        mEditText.setSelection(mEditText.getText().toString().length());//这个方法使光标到最后的位置
                        // Returning false lets the EditText still handle the touch itself and open
                        // the keyboard.
                        return false;
                    }
                });
                // Rebinding after notifyDataSetChanged would otherwise lose focus; only the marked
                // row regains it, and the others drop focus and hide their cursor.
                if (currentEdittextIndex == position) {
                    x1BaseViewHolder.getEditText(R.id.et_price).requestFocus();
                    EditText mEditText = x1BaseViewHolder.getEditText(R.id.et_price);
                    mEditText.setCursorVisible(true);//关键这个方法
                    mEditText.setSelection(mEditText.getText().toString().length());//这个方法使光标到最后的位置
                } else {
                    x1BaseViewHolder.getEditText(R.id.et_price).clearFocus();
                    x1BaseViewHolder.getEditText(R.id.et_price).setCursorVisible(false);
                }
                // One watcher is shared by all rows. It is attached when a price field gains focus
                // and detached and dropped when it loses focus, so typing updates only the focused
                // row.
                x1BaseViewHolder.getEditText(R.id.et_price).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // The watcher keeps the position of the row whose focus created it; a
                            // later focus on another row reuses it until a focus loss sets it back
                            // to null.
                            if (myTextWatcher == null) {
                                L.sdk("myTextWatcher create---------------");
                                myTextWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        String str_count = s.toString();
                                        // The position check ignores text set during binding of
                                        // other rows. Empty or non-numeric text stores a price of 0.
                                        if (currentEdittextIndex == position) {
                                            if (TextUtils.isEmpty(str_count))
                                                list.get(currentEdittextIndex).userSelectPrice = 0;
                                            else{
                                                try {
                                                    list.get(currentEdittextIndex).userSelectPrice = Double.valueOf(str_count);
                                                } catch (NumberFormatException e) {
                                                    list.get(currentEdittextIndex).userSelectPrice = 0;
                                                }
                                            }
                                            uiUpdateBottombar();
                                        }
                                    }
                                };
                            }
                            x1BaseViewHolder.getEditText(R.id.et_price).addTextChangedListener(myTextWatcher);
                        } else {
                            L.sdk("myTextWatcher cancel---------------");
                            if (myTextWatcher != null) {
                                x1BaseViewHolder.getEditText(R.id.et_price).removeTextChangedListener(myTextWatcher);
                                myTextWatcher = null;
                            }
                        }
                    }
                });
                // The keyboard action ends editing: no row is marked any more, and the soft input
                // is toggled through api.showOrHideSoftInput.
                x1BaseViewHolder.getEditText(R.id.et_price).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        currentEdittextIndex = -1;
                        api.showOrHideSoftInput(activity);
                        return true;
                    }
                });
                x1BaseViewHolder.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.GONE);//主动
                x1BaseViewHolder.getItemView(R.id.layout_unit).setVisibility(View.GONE);//主动
                x1BaseViewHolder.getTextView(R.id.tv_count_nochange).setVisibility(View.VISIBLE);
                // Shows the quantity in the chosen unit, with the unit name appended only when it
                // is not empty.
                x1BaseViewHolder.setTextView(R.id.tv_count_nochange, "数量 " + XNumberUtils.formatDoubleX(item.userSelectQuantity) + (TextUtils.isEmpty(item.userSelectUnitName) ? "" : item.userSelectUnitName));

                // The base-unit total appears only when the chosen unit differs from the good's
                // base unit. Example: 3 boxes at rate 24 with base unit "pcs" shows "总数 72pcs".
                if (item.userSelectUnitName.equals(item.unit)) {
                    x1BaseViewHolder.getItemView(R.id.tv_totalCount).setVisibility(View.GONE);
                } else {
                    x1BaseViewHolder.getItemView(R.id.tv_totalCount).setVisibility(View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_totalCount, "总数 " + XNumberUtils.formatDoubleX(item.userSelectQuantity * item.userSelectUnitRate) + item.unit);
                }

                // Count rows hide the extra-info block.
                if (tag.equals("TAG_Add_New_PanDian")) {
                    x1BaseViewHolder.getItemView(R.id.layout_moreinfo).setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView x1BaseViewHolder, View view, int position) {
                // Records the row for the unit popup and for the unique-code result (request 565),
                // both of which write into currentItem.
                currentItem = list.get(position);
            }
        });
    }

    /**
     * -1 means no price field is being edited; set on touch and cleared by the keyboard action.
     */
    int currentEdittextIndex = -1;
    Bean_DataLine_SearchGood2 currentItem;

    TextWatcher myTextWatcher;

    /**
     * No ids are returned because setView and initUpLoad attach their click listeners directly.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    /**
     * Opens the type picker with the "CkvType" list and the current text; the result comes back as
     * request 666.
     */
    private void getSelectType() {
        if (tag.equals("TAG_Add_New_PanDian"))
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "CkvType", tv_type.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the current
        // values as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                purchaseType = item.code;
                tv_type.setText(item.content);
            } else if (requestCode == 565) {
                // The returned codes replace the row's unique-code list, and the row's quantity
                // becomes their count, so three codes give quantity 3.
                List<String> list = data.getStringArrayListExtra("list");
                currentItem.uiqCodeList = list;
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            } else if (requestCode == 501) {
                // The shelf picker returns the chosen shelf under extra "0"; its id is what submit
                // sends.
                Bean_DataLine_select_huojia itemHuojia = (Bean_DataLine_select_huojia) data.getSerializableExtra("0");
                productShelfId = itemHuojia.id;
                tv_huojia.setText(itemHuojia.name);
            }
        }
    }

    /**
     * Handles the header rows, the bottom bar, the photo slots and the picker popup; super.onClick
     * runs first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_camera:
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            // Deleting slot N removes entry N from both parallel lists, and uiUploadPhoto then
            // redraws, so later photos shift one slot left.
            case R.id.iv_del1:
                attachmentIds.remove(0);
                uploadPhotos.remove(0);
                uiUploadPhoto();
                break;
            case R.id.iv_del2:
                attachmentIds.remove(1);
                uploadPhotos.remove(1);
                uiUploadPhoto();
                break;
            case R.id.iv_del3:
                attachmentIds.remove(2);
                uploadPhotos.remove(2);
                uiUploadPhoto();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            // Tapping a slot only records which slot the next photo is for; the photo itself
            // arrives in onActivityResult.
            case R.id.iv_upload1:
                index_Photo = 0;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload2:
                index_Photo = 1;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload3:
                index_Photo = 2;
                showGetPhotoPopwindow();
                break;
            case R.id.layout_type:
                getSelectType();
                break;
            case R.id.layout_huojia:
                // The shelf picker gets the current shelf name and returns request 501.
                api.startActivityForResultSerializable(activity, TypeList_huojiaActivity.class, 501, tv_huojia.getText().toString().trim());
                break;
            // Draft save passes "ND" as the save type, while tv_submit passes null; in new-count
            // mode this button is hidden.
            case R.id.tv_saveTemp:
                if (tag.equals("TAG_Add_New_PanDian"))
                    newPandianOrder("ND");
                break;
            case R.id.tv_submit:
                if (tag.equals("TAG_Add_New_PanDian")) {
                    newPandianOrder(null);
                }
                break;
        }
    }

    //选择照片，照片的路径
    private void selectPhotoFileResponse(Intent data) {
        // Decodes the chosen image, saves it under a random UUID name in photoPath through
        // api.saveBitmap with 600, 800 and RGB_565, and uploads that file together with the
        // returned bitmap.
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        try {
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, bitmap);
        } catch (Exception e) {
            // Any failure while reading or saving is only logged, so the user sees no change and
            // nothing is uploaded.
            L.sdk(e);
        }
    }

    //拍照，返回的bitmap
    private void cameraResponse(Intent data) {
        // The camera result carries its bitmap in the "data" extra; it is saved and uploaded the
        // same way as a picked photo.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    /**
     * Request codes for the camera and the gallery, checked in onActivityResult.
     */
    private final int RequestCode_camera = 9999;//相机的返回
    private final int RequestCode_photo = 9998;//图库的返回
    String imageZone;
    /**
     * Slot last tapped (0 to 2); uploadPhotoUpYun reads it at the start of an upload.
     */
    int index_Photo;
    //上传图片到upYun
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final Bitmap replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        // Each upload first fetches the UpYun action, policy and signature and the image zone from
        // the server, then sends the file.
        showLoad("图片上传中...", false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long completedSize, long totalSize) {
                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean error, String msg) {
                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean isSuccess, final Bean_upload_success_result beanItem) {
                        // A failed or empty upload result only hides the loader and shows a toast,
                        // posted with runOnUiThread so the views are touched on the UI thread
                        // whatever thread the listener runs on; both photo lists stay unchanged.
                        if (!isSuccess || beanItem == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoad();
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoad();
                                toast("上传成功.");
                                // This local shadows the field, so the branches below use the slot
                                // found for the replaced photo and not the slot tapped most
                                // recently.
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                // For each slot, a new photo is appended when the lists do not
                                // reach that slot yet and replaces the entry when they do.
                                // Example: with one photo stored, a slot-1 upload appends and
                                // reveals slot 2 as the add placeholder.
                                if (index_Photo == 0) {
                                    if (attachmentIds.size() == 0) {
                                        attachmentIds.add(beanItem.url);
                                        uploadPhotos.add(bitmap);
                                        // After the first photo, slot 1 is revealed as an empty
                                        // add slot.
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, beanItem.url);
                                        uploadPhotos.set(index_Photo, bitmap);
                                    }
                                } else if (index_Photo == 1) {
                                    if (attachmentIds.size() < 2) {
                                        attachmentIds.add(beanItem.url);
                                        uploadPhotos.add(bitmap);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, beanItem.url);
                                        uploadPhotos.set(index_Photo, bitmap);
                                    }
                                } else if (index_Photo == 2) {
                                    // Slot 2 is the last, so no further slot is revealed.
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(beanItem.url);
                                        uploadPhotos.add(bitmap);
                                    } else {
                                        attachmentIds.set(index_Photo, beanItem.url);
                                        uploadPhotos.set(index_Photo, bitmap);
                                    }
                                }
                                // The slot then shows the stored bitmap and its delete icon.
                                images[index_Photo].setImageBitmap(uploadPhotos.get(index_Photo));
                                iv_dels[index_Photo].setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Loads page 1 of the warehouses and selects the first one marked isDefault "Y" (any case),
     * which replaces the whsId read from preferences. The loader is shown in onStart and hidden in
     * onFinish.
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);
            List<PurchaseStockBean> DataLine = res.getDataLine();
            if (DataLine != null)
                for (PurchaseStockBean iitem : DataLine) {
                    // If no entry is marked default, whsId keeps the value read from preferences
                    // and the warehouse label stays empty.
                    if (iitem.isDefault.equalsIgnoreCase("Y")) {
                        whsId = iitem.getId();
                        tv_cangku.setText(iitem.getWhsName());
                        break;
                    }
                }
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return NewPanDianOrderActivity.this.activity;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            NewPanDianOrderActivity.this.hideLoad();
        }

        @Override
        public void onStart() {
            NewPanDianOrderActivity.this.showLoad();
        }
    }

    //初始化Popwindow
    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The popup fills the parent, over a half-transparent dark background.
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }

    private PopupWindow pop_getPhoto;

    //弹出选择图片的Popwindow
    public void showGetPhotoPopwindow() {
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Submits the count. With shelves enabled it refuses to go on until a shelf is chosen. Each
     * row becomes a StockUpBean whose quantity depends on how the row is tracked, and the order is
     * sent with the type, warehouse, trimmed remark, save type and shelf.
     */
    private void newPandianOrder(String saveType) {
        if (XSharePreferencesUtils.getBoolean("SP_pandian_huojia_isEnable") && org.apache.http.util.TextUtils.isEmpty(productShelfId)) {
            toast("请选择需要盘点的货架");
            return;
        }
        showLoad(false);
        List<StockUpBean> itemList = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            // Unique-code rows report their scanned codes, and the quantity is the number of
            // codes.
            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();
            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                // Batch rows send their batches converted through a JSON string into BeanPdaPici
                // entries; each entry's quantity is set from its userSelectQuantity, and the row
                // keeps its own userSelectQuantity.
                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                for (BeanPdaPici pici : iitem.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                }
                iitem.quantity = item.userSelectQuantity;
            } else {
                // Other rows report base units: quantity 2 in a unit of rate 12 sends 24.
                iitem.quantity = item.userSelectQuantity * item.userSelectUnitRate;
            }
            itemList.add(iitem);
        }
        apii.confirmNewPanDian(activity, purchaseType, whsId, itemList, et_remark.getText().toString().trim(), null, saveType, null,
                productShelfId, new XResponseListener<Response_NewPanDian_confirm>() {
                    @Override
                    public void succeed(Response_NewPanDian_confirm response) {
                        hideLoad();
                        // On success the stored selection and the temporary uuid for this tag are
                        // cleared, a broadcast asks the count list to refresh, and the count list
                        // is opened.
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        apii.clearXTempUuid(tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pandianOrder_list);
                        api.startActivitySerializable(activity, PandianListActivity.class, true);
                    }

                    @Override
                    public void failed(int errorCode, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }

}
