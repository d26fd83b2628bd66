/*
 * Lets the user pick a quantity and packaging unit for one goods item and pushes the result into
 * StockUtil. setView reads a tag and a GoodsBean from the intent, fills the header, builds the
 * unit popup and wires the quantity box, then seeds the screen from the bean in handlerResponse.
 * The GoodsBean is shared state: the text watcher, the plus and minus buttons and the popup all
 * write its quantity and unit fields. updateUICache recomputes the total amount and price from
 * those fields. Confirm hands the tag and bean to StockUtil.addDisplayX, and both finish and back
 * press send StockUtil's update broadcast.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodOneSpecUnitListActivity extends XBaseActivity {

    PopupWindow popUnit;

    String tag;

    /**
     * Goods from intent extra "1". All quantity and unit choices are written into this object,
     * which confirm hands to StockUtil.
     */
    GoodsBean item;

    /**
     * Backs adapterUnit. It is refilled in place from item.unitList so the popup adapter keeps the
     * same list.
     */
    List<Bean_UnitList_searchGood> listUnit=new ArrayList<>();
    X1Adapter_ListView adapterUnit;

    //只有一个规格的包装单位
    String minUnitName;

    /**
     * Upper bound for the quantity, enforced both when typing and by the plus button.
     */
    int maxLinit=999999;

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_onespec_unitlist;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        tag=getIntent().getStringExtra("0");
        item= (GoodsBean) getIntent().getSerializableExtra("1");
        // Without a bean nothing below runs, so the quantity box, handler and popup stay unset.
        if (item==null)return;

        String imageUrl=item.imageUrl;
        XGlideUtils.loadImage(activity,imageUrl,getImageView(R.id.iv_goodItem),R.mipmap.defualt_square,R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName,item.itemName);
        minUnitName=item.unit;

        setTextView(R.id.tv_price,""+item.dealPrice);
        setTextView(R.id.tv_unit,!TextUtils.isEmpty(minUnitName) ? ("/"+minUnitName) : "");

        // Must come before handlerResponse, which calls notifyDataSetChanged on the adapter
        // created here.
        initUnitPop();

        api.setEditTextClearForce(getEditText(R.id.et_count));

        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rewrites item.currentTotal from the text. Empty text counts as 0, so
                // clearing the box zeroes the quantity.
                String countStr=getStringByEditText(R.id.et_count);
                double userCount=0;
                if (!TextUtils.isEmpty(countStr)){
                    // Non-numeric text such as "." or "-" is treated as 0 here.
                    try {
                        userCount= Double.valueOf(countStr);
                    } catch (NumberFormatException e) {
                        userCount=0;
                    }
                    // Example: typing 1000000 shows the limit toast and rewrites the box to
                    // "999999.0". That rewrite fires this watcher again, which stores 999999 and
                    // posts the refresh.
                    if (userCount>maxLinit){
                        toast("超出最大限制数");
                        userCount=maxLinit;
                        item.currentTotal =userCount;
                        setEditText(R.id.et_count,""+item.currentTotal);
                        return;
                    }
                }
                item.currentTotal =userCount;
                // The screen refresh is posted to xHandler rather than run directly, so xHandler
                // has to be assigned before any text is set.
                xHandler.obtainMessage(0).sendToTarget();
            }
        });

        // Assigned before handlerResponse, whose setEditText fires the watcher above and posts
        // message 0 to this handler.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateUICache();
                }
            }
        };

        handlerResponse(item);
    }

    /**
     * Loads the bean's unit options into the popup and chooses a default unit when no quantity is
     * set yet. It then puts the quantity in the box and refreshes the totals.
     */
    private void handlerResponse(GoodsBean item) {
        listUnit.clear();
        List<Bean_UnitList_searchGood> uList=item.unitList;
        if (uList!=null){
            listUnit.addAll(uList);
            adapterUnit.notifyDataSetChanged();
        }

        double userSelectQuantity=item.currentTotal;
        L.sdk("---userSelectQuantity="+userSelectQuantity);
        // A quantity of 0 means nothing is chosen yet, so the first unit becomes the selection. A
        // non-zero quantity keeps the unit the bean already carries.
        if ((userSelectQuantity==0) && listUnit.size()!=0){//如果等于0
            item.userSelectUnitName=listUnit.get(0).unitName;
            item.userSelectUnitId=listUnit.get(0).unitId;
            // The rate is the multiplier updateUICache uses to turn the quantity into base units.
            item.userSelectUnitRate=listUnit.get(0).unitRate;//重要
            item.userSelectUnitExpressFee=listUnit.get(0).expressFee;
        }

        setEditText(R.id.et_count,  XNumberUtils.formatDoubleX2(userSelectQuantity)  );

        updateUICache();
    }

    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5),0,api.dp2px(5),0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        // Rows show unit names. A tap copies that unit's name, id, rate and express fee into the
        // bean, refreshes the totals and closes the popup.
        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                holder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                item.userSelectUnitName=itemUnit.unitName;
                item.userSelectUnitId=itemUnit.unitId;
                item.userSelectUnitRate=itemUnit.unitRate;
                item.userSelectUnitExpressFee=itemUnit.expressFee;

                updateUICache();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        unitListView.setAdapter(adapterUnit);
        // 120dp wide with a transparent background.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * Shows the chosen unit, the total in base units and the money for it. Example: quantity 2
     * with a unit rate of 12 gives 24 base units, and a dealPrice of 3.5 then gives 84.
     */
    private void updateUICache() {
        setTextView(R.id.tv_userUnit,item.userSelectUnitName);

        double totalCount= XNumberUtils.mul(item.currentTotal,item.userSelectUnitRate);

        setTextView(R.id.tv_totalCount,XNumberUtils.formatDoubleXX(totalCount)+minUnitName);
        double money= XNumberUtils.mul(totalCount,Double.valueOf(item.dealPrice));
        setTextView(R.id.tv_money,XNumberUtils.formatDouble(2,money));
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close,R.id.tv_ok,R.id.layout_unit,R.id.iv_jian,R.id.iv_jia};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.iv_close://关闭
                finish();
                break;

            case R.id.iv_jia://加一
                String countStr1=getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1)){
                    // The plus step starts from item.currentTotal, which the watcher keeps in step
                    // with the text. An empty box is reset to 0 instead of going to 1.
                    double count= item.currentTotal;
                    if (count<maxLinit){
                        count++;
                        // Setting the text fires the watcher, which stores the same count and
                        // posts the refresh, so the assignment below only repeats it.
                        setEditText(R.id.et_count,""+count);
                        item.currentTotal =count;
                    }else {
                        toast("超出最大限制数");
                    }
                }else{
                    setEditText(R.id.et_count,"0");
                    item.currentTotal =0;
                }
                break;

            case R.id.iv_jian://减一
                String countStr2=getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2)){
                    double count= item.currentTotal;
                    // Minus stops at 0. Values like 0.5 go to 0, and a negative value is left as
                    // it is.
                    if (count>0){
                        count=Math.max(0,count-1);
                        setEditText(R.id.et_count,""+count);
                        item.currentTotal =count;
                    }
                }else{
                    setEditText(R.id.et_count,"0");
                    item.currentTotal =0;
                }
                break;

            case R.id.layout_unit://单位
                api.hideSoftKeyboard(activity);
                // The keyboard is hidden first, then the popup opens below the tapped unit row.
                popUnit.showAsDropDown(v);
                break;

            case R.id.tv_ok://确认
                String countStr3=getStringByEditText(R.id.et_count);
                // Only an empty box is refused; "0" passes and is handed to StockUtil as it is.
                if (TextUtils.isEmpty(countStr3)){
                    toast("请输入数量");
                    return;
                }
                StockUtil.addDisplayX(tag,item);
                // finish() below sends this broadcast again, so a confirm sends it twice.
                StockUtil.sendReceiverUpdateData();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and finish both send StockUtil's update broadcast and use a fade transition.
        StockUtil.sendReceiverUpdateData();
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    @Override
    public void finish() {
        StockUtil.sendReceiverUpdateData();
        super.finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
