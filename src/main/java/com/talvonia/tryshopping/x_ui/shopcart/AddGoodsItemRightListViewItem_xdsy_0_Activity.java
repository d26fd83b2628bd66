/*
 * A pop-up style screen for picking a quantity and purchase unit for one goods item, then adding
 * it to the cart or changing the cart line it already has. setView parses the item from the
 * intent, shows its image, name and price, builds the unit pop-up, wires the count field and
 * starts GoodsDetailTask. That task fills the unit list and preloads the quantity and unit from
 * the first returned spec. Typed counts, the minus and plus buttons and unit picks all write into
 * the shared item and end in updateUICache, which recomputes the total amount and money. The
 * confirm button sends either an add or a change request, and on success broadcasts a stock update
 * and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_caigouUnit;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddGoodsItemRightListViewItem_xdsy_0_Activity extends XBaseActivity {
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_xdsy_0;
    }
    String tag;
    /**
     * Parsed from intent extra "1"; it also carries the user's choices (quantity, unit name, id,
     * rate, express fee), which the text watcher, the unit pop-up, the detail task and the confirm
     * button all read and write.
     */
    Bean_DataLine_SearchGood2 item;
    PopupWindow popUnit;
    /**
     * Upper bound for the quantity: typed values above it are clamped to it, and the plus button
     * refuses to go past it.
     */
    int maxLinit=999999;
    /**
     * Backing list of adapterUnit; GoodsDetailTask refills it, and the pop-up reads it by row
     * position.
     */
    List<Bean_caigouUnit> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        setVisibility(R.id.layout_intqy,View.GONE);
        // Message 0 runs updateUICache; the text watcher posts this message, so the totals are
        // recomputed on a later pass of the main-thread queue rather than inside the edit
        // callback.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateUICache();
                }
            }
        };
        tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        L.sdk("---json=" + json);
        // If the JSON does not parse, setView stops here, so no views are filled, no count
        // listener is added and no detail request is sent.
        if (item==null) {
            return;
        }
        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem),
                R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        setTextView(R.id.tv_price, "¥ " + item.dealPrice);
        // For example, unit "kg" shows "/kg", and an empty unit shows nothing.
        setTextView(R.id.tv_unit, TextUtils.isEmpty(item.unit) ? "" : "/"+item.unit);

        //单位选择 弹出框
        {
            // The adapter must exist before GoodsDetailTask.onNormal runs, because that method
            // calls adapterUnit.notifyDataSetChanged.
            initUnitPop();
        }

        setViewNoLimitClick(new int[]{R.id.iv_jian,R.id.iv_jia});
        api.setEditTextClearForce(getEditText(R.id.et_count));
        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as quantity 0. For example, typing 1000000 sets 999999 and
                // rewrites the field; the rewrite runs this watcher again, and that second pass
                // posts the update, so the early return avoids posting twice.
                String countStr = getStringByEditText(R.id.et_count);
                double userCount = 0;
                if (!TextUtils.isEmpty(countStr)) {
                    userCount = Utils.parseDouble(countStr);
                    if (userCount>maxLinit) {
                        toast("超出最大限制数");
                        userCount = maxLinit;
                        item.userSelectQuantity = userCount;
                        setEditText(R.id.et_count, ""+item.userSelectQuantity);
                        return;
                    }
                }
                item.userSelectQuantity = userCount;
                xHandler.obtainMessage(0).sendToTarget();
            }
        });
        update();
    }
    private void update() {
        // Loads the unit list and any existing cart entry for this item's itemId.
        new GoodsDetailTask(item.itemId).send();
    }

    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5),0,api.dp2px(5),0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        // A tapped row copies that unit's name, id, rate and express fee into item, refreshes the
        // totals and closes the pop-up.
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit,listUnit,null,new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_caigouUnit itemUnit = listUnit.get(i);
                item.userSelectUnitName = itemUnit.unitName;
                item.userSelectUnitId = itemUnit.unitId;
                item.userSelectUnitRate = itemUnit.unitRate;
                item.userSelectUnitExpressFee = itemUnit.expressFee;
                updateUICache();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_caigouUnit itemUnit = listUnit.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name,itemUnit.unitName);
            }
        }));

        // 120 dp wide with a transparent background.
        popUnit = api.createPopupWindow(unitpopView,
                api.dp2px(120),//宽度想写多少就写多少
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")),
                true, true);
    }

    /**
     * Fetches item details for the given id, with "Y" as the request's second argument, and shows
     * a loading indicator for the life of the call.
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {

        private String id;

        public GoodsDetailTask(String id) {
            this.id = id;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(id,"Y");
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
        public void onNormal(GoodsDetailResponse res) {
            // Once the screen is closing, the response is dropped so that no views are touched.
            if (isFinishing()) {
                return;
            }
            // The list is cleared before it is refilled, so repeated loads do not duplicate units;
            // a null unitList leaves the pop-up empty.
            listUnit.clear();
            List<Bean_caigouUnit> unitList = res.unitList;
            if (unitList!=null) {
                listUnit.addAll(unitList);
            }
            adapterUnit.notifyDataSetChanged();
            //处理 shopCarts
            List<Spec> shopCarts = res.specList;
            // Only the first spec is used: its newShopCartUnitQty becomes the quantity, and its
            // unit name is used unless empty, in which case item.itemUnit is used.
            if (shopCarts!=null && shopCarts.size()!=0) {
                Spec spItem = shopCarts.get(0);
                item.userSelectQuantity = spItem.newShopCartUnitQty;
                item.userSelectUnitName = TextUtils.isEmpty(spItem.itemUnit)?item.itemUnit:spItem.itemUnit;
                Bean_caigouUnit uitem;//遍历匹配是否 可以找到该单位
                Iterator<Bean_caigouUnit> iterator = listUnit.iterator();
                while (iterator.hasNext()) {
                    uitem = iterator.next();
                    // Units are matched by name, ignoring case; if none matches, the unit id and
                    // rate keep their earlier values.
                    if (uitem.unitName.equalsIgnoreCase(item.userSelectUnitName)) {
                        item.userSelectUnitId = uitem.unitId;
                        item.userSelectUnitRate = uitem.unitRate;
                        break;
                    }
                }
            }
            // Setting the field fires the text watcher, which reads the formatted value back into
            // userSelectQuantity and posts another update.
            setEditText(R.id.et_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));
            updateUICache();
        }
    }

    private void updateUICache() {
        setTextView(R.id.tv_userUnit,item.userSelectUnitName);
        // The quantity in the chosen unit times that unit's rate gives the amount in the base
        // unit. For example, 3 of a unit with rate 12 gives 36, shown with item.unit; with
        // dealPrice 2.5 the money is 90, formatted by formatDouble with 2.
        double totalCount = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
        setTextView(R.id.tv_totalCount,""+XNumberUtils.formatDoubleX(totalCount)+item.unit);
        // dealPrice must be a numeric string, or Double.valueOf throws NumberFormatException.
        double money = XNumberUtils.mul(totalCount, Double.valueOf(item.dealPrice));
        setTextView(R.id.tv_money,""+ XNumberUtils.formatDouble(2, money));
    }

    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close,R.id.tv_ok,R.id.layout_unit,R.id.iv_jian,R.id.iv_jia};
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // One is subtracted when the count is 1 or more; a count between 0 and 1 drops to 0; 0
            // or a negative count is left as it is. For example, 2.5 becomes 1.5 and 0.4 becomes
            // 0. An empty field becomes "0". The new text reaches item through the watcher.
            case R.id.iv_jian: {
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    double count = Utils.parseDouble(countStr);
                    if (count>=1) {
                        count = XNumberUtils.sub(count,1);
                    }else if (count>0.0) {
                        count = 0;
                    }
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                }else {
                    setEditText(R.id.et_count, "0");
                }
            }
            break;
            // One is added while the count is below maxLinit, so 2.5 becomes 3.5; at or above the
            // limit only a toast is shown. An empty field becomes "0", not 1.
            case R.id.iv_jia: {
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    double count = Utils.parseDouble(countStr);
                    if (count<maxLinit) {
                        count = XNumberUtils.add(count,1);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                    }else {
                        toast("超出最大限制数");
                    }
                }else {
                    setEditText(R.id.et_count, "0");
                }
            }
                break;
            case R.id.layout_unit: {
                // The keyboard is hidden first, and then the unit pop-up opens below the unit row.
                api.hideSoftKeyboard(activity);
                popUnit.showAsDropDown(v);
            }
                break;
            case R.id.tv_ok: {
                // Only the field text is checked for emptiness; the quantity that is sent is
                // item.userSelectQuantity, which the watcher keeps in step with the field.
                String countStr = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(countStr)) {
                    toast("请输入数量");
                    return;
                }
                // With no itemKey the item is added as a new cart line; otherwise the existing
                // line with that key is changed.
                if (TextUtils.isEmpty(item.itemKey)) {
                    addGWC_item(item.specId, item.userSelectQuantity, item.userSelectUnitName,
                            null,null,null,null);
                } else {
                    changeGWC(item.userSelectQuantity,item.userSelectUnitName,null,null,null);
                }
            }
            break;
        }
    }
    /**
     * From this screen the label, unique-code and batch lists are all null. On failure the loader
     * is hidden and the server message is shown, and the screen stays open so the user can retry.
     */
    private void addGWC_item(String specId, double quantity, String itemUnit, List<String> uniqueCodeSet,
                             List<Bean_Items_detail_uniqueCode> unicodes, List<String> labelSet, List<BeanPdaPici> batchList) {
        showLoad(false);
        apii.addGWC_item(activity,specId,quantity,itemUnit,labelSet,uniqueCodeSet,unicodes,batchList,new XResponseListener2<Response_add_gwc>(){
            @Override
            public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                hideLoad();
                // Other screens get a stock update broadcast before this one closes.
                StockUtil.sendReceiverUpdateData();
                finish();
            }
            @Override
            public void failed(String throwable, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    private void changeGWC(double quantity, String itemUnit, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> unicodes, List<BeanPdaPici> batchList) {
        showLoad(false);
        // The cart line is identified by item.itemKey and item.specId, together with the new
        // quantity and unit name.
        apii.changeGWC(activity,item.itemKey,item.specId,null,uniqueCodeSet,unicodes,quantity,itemUnit,null,batchList,new XResponseListener2<Response_change_gwc>(){
            @Override
            public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.sendReceiverUpdateData();
                finish();
            }
            @Override
            public void failed(String throwable, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Adds a fade transition whenever the screen closes, whether through close, confirm or
        // back.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
