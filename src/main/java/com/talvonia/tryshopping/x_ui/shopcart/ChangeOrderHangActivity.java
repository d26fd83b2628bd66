/*
 * Shows the goods of a whole-order gift or add-on purchase, which arrive as JSON in intent extra
 * "1", and lets the user set the rebate, the 换倍 rate and the price on the last row only. update()
 * rebuilds the list and fills in a missing 换倍 amount. A tap on the last row stores currentItem and
 * opens a picker under request code 525, 526 or 330. onActivityResult writes the picked value back
 * into currentItem and rebinds the list. The confirm button sends the last row's three values
 * through apii.updateOrderGiftHBFDForXDSY. On success it broadcasts a shop-cart refresh and
 * closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_Content_hblList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian.Bean_DataLine_FDList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_fandian;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_huanbeilv;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeOrderHangActivity extends XBaseRecyclerViewActivity {
    
    /**
     * Comes from intent extra "0". It is compared with "整单赠品" and "整单加价购" to pick the submitted
     * type, and it is forwarded to ChangePriceActivity.
     */
    String tag;
    List<Bean_DataLine_SearchGood2> list=new ArrayList<>();
    /**
     * The row tapped last. onActivityResult writes into it, so a row must be tapped before any
     * picker result arrives.
     */
    Bean_DataLine_SearchGood2 currentItem;
    
    @Override
    public void setView() {
        tag=getIntent().getStringExtra("0");
        
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("返点/换倍");
        View bottombar=api.getView(activity,R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
        
    }

    @Override
    public void update() {
        // Clearing first keeps a repeated update() from adding the intent's rows a second time.
        list.clear();
        String json=getIntent().getStringExtra("1");
        List<Bean_DataLine_SearchGood2> itemList=XJsonUtils.jsonToListX(json,Bean_DataLine_SearchGood2.class);
        for (Bean_DataLine_SearchGood2 giftHGitem : itemList) {
            // Rows without a redoubled bean keep whatever userDefalutStoreSallPrice they arrived
            // with.
            if(giftHGitem.redoubled!=null){
                double bhl= XNumberUtils.string2Double(giftHGitem.redoubled.redoubledIdValue);
                double hbMoney=giftHGitem.redoubled.redoubledMoney;
                // A redoubledMoney of -1 means no amount was given, so it becomes unit price ×
                // quantity × rate; for example 12.5 × 2 × 1.5 = 37.5. Any other value is used as
                // it stands.
                if(hbMoney==-1) hbMoney=(giftHGitem.dealUnitPrice*giftHGitem.quantity)*bhl;
                giftHGitem.userDefalutStoreSallPrice=hbMoney;
            }
            list.add(giftHGitem);
        }
        
    
        // The adapter was built over this same list, so clearing and refilling it and then
        // notifying is enough to redraw.
        adapter.notifyDataSetChanged();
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
        // Clicks are registered only for these three child views, so onItemClick fires for taps on
        // them.
        return new X1Adapter_RecyclerView_addHeaderFooter(list
                , R.layout.d_listview_shopcart_item_fd_order
                , new int[]{R.id.tv_fdType,R.id.tv_hbl,R.id.tv_defalutMoney}
                , new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // currentItem is set for any tapped row, but only the last row opens a picker.
                currentItem=list.get(i);
                if(i==(list.size()-1)){
                    //最后一项，决定价格的项
                    switch (view.getId()){
                        case R.id.tv_fdType:
                            api.startActivityForResultSerializable(activity, SelectFDTypeListActivity.class,525,currentItem);
                            break;
                        case R.id.tv_hbl:
                            api.startActivityForResultSerializable(activity, SelectHBLListActivity.class,526,currentItem);
                            break;
                        case R.id.tv_defalutMoney:
                            // Passes the tag, the current price and -1 to the price editor. The
                            // new price comes back under request code 330.
                            api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class,330 , android.R.anim.fade_in, android.R.anim.fade_out,tag,currentItem.userDefalutStoreSallPrice,-1);
                            break;
                    }
                    
                }
            }
            
            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }
            
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_SearchGood2 item=list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName);
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_price, "¥" + item.dealUnitPrice);
                x1BaseViewHolder.setTextView(R.id.tv_count, "数量" + XNumberUtils.formatDoubleX(item.quantity));
                XGlideUtils.loadImage(activity,item.headImage,x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);
    
                // Rows are recycled, so all three sections are hidden first and only the last row
                // shows them again.
                x1BaseViewHolder.setVisibility(R.id.layout_fdhb,View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_fd,View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_hb,View.GONE);
                if(i==(list.size()-1)){
                    //最后一项，决定价格的项
                    if(item.rebatesReward!=null){
                        x1BaseViewHolder.setTextView(R.id.tv_fdType,item.rebatesReward.rebatesRewardCode);
                    }else{
                        x1BaseViewHolder.setTextView(R.id.tv_fdType,"");
                    }
                    
                    if(item.redoubled!=null){
                        x1BaseViewHolder.setTextView(R.id.tv_hbl,""+XNumberUtils.string2Double(item.redoubled.redoubledIdValue));
                    }else{
                        x1BaseViewHolder.setTextView(R.id.tv_hbl,"");
                    }
                    x1BaseViewHolder.setTextView(R.id.tv_defalutMoney,XNumberUtils.formatDoubleX(item.userDefalutStoreSallPrice));
                    // layout_fdhb is shown when either App flag is nonzero. The rebate and 换倍
                    // parts each follow their own flag.
                    if(App.fd_openFunction!=0){
                        x1BaseViewHolder.setVisibility(R.id.layout_fdhb,View.VISIBLE);
                        x1BaseViewHolder.setVisibility(R.id.layout_fd,View.VISIBLE);
                        
                    }
                    if(App.hb_openFunction!=0){
                        x1BaseViewHolder.setVisibility(R.id.layout_fdhb,View.VISIBLE);
                        x1BaseViewHolder.setVisibility(R.id.layout_hb,View.VISIBLE);
                    }
                }
                
            }
        });
    }
    
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A cancelled picker changes nothing on currentItem.
        if(resultCode==RESULT_OK){
            if(requestCode == 525){
                // 选择返点
    
                Bean_DataLine_FDList fdItem=(Bean_DataLine_FDList) data.getSerializableExtra("0");
                // A null extra means no rebate was chosen, so the existing rebate is removed.
                if(fdItem==null){
                    currentItem.rebatesReward=null;
                }else{
                    // An existing bean is reused and only its id, code and value are overwritten.
                    if(currentItem.rebatesReward==null)currentItem.rebatesReward=new Bean_fandian();
                    currentItem.rebatesReward.rebatesRewardId=fdItem.fid;
                    currentItem.rebatesReward.rebatesRewardCode=fdItem.ckey;
                    currentItem.rebatesReward.rebatesRewardValue=fdItem.cvalue;
                }
                adapter.notifyDataSetChanged();
            }else if(requestCode == 526){
                // 选择换倍
    
                Bean_Content_hblList hblItem=(Bean_Content_hblList) data.getSerializableExtra("0");
                if(hblItem==null){
                    currentItem.redoubled=null;
                }else{
                    if(currentItem.redoubled==null)currentItem.redoubled=new Bean_huanbeilv();
                    currentItem.redoubled.redoubledId=hblItem.id;
                    currentItem.redoubled.redoubledName=XNumberUtils.formatDoubleX(hblItem.value);
                    currentItem.redoubled.redoubledIdValue=XNumberUtils.formatDoubleX(hblItem.value);
                    
                    // Choosing a rate recomputes the price and replaces any price typed earlier;
                    // for example 10 × 3 × 2 = 60. The flag is set false to mark the price as
                    // derived.
                    double hbMoney= (currentItem.dealUnitPrice*currentItem.quantity)*hblItem.value;
                    currentItem.userDefalutStoreSallPrice=hbMoney;
                    currentItem.isChangeDefalutStoreSallPrice=false;
                }
                adapter.notifyDataSetChanged();
            }else if(requestCode == 330){
                // 更改价格
                double price=data.getDoubleExtra("0",0);
                currentItem.userDefalutStoreSallPrice=price;
                // Marks the price as entered by hand. A later rate choice resets this flag to
                // false.
                currentItem.isChangeDefalutStoreSallPrice=true;
                adapter.notifyDataSetChanged();
            }
        }
        
    }
    
    private void submitOrderFDHBL(){
        // Only the last row is submitted, so the list needs at least one row.
        Bean_DataLine_SearchGood2 iitem=list.get(list.size()-1);
        
        String type=null;
        String rebatesRewardId=null;//返点id
        String redoubledId=null;//换倍id
        double redoubledMoney; //优惠后金额
    
        // Any other tag leaves type null in the request.
        if("整单赠品".equals(tag)) {
            type="gift";
        }else if("整单加价购".equals(tag)) {
            type="add";
        }
        
        Bean_fandian fdItem= iitem.rebatesReward;
        if(fdItem!=null){
            rebatesRewardId=fdItem.rebatesRewardId;
        }
        Bean_huanbeilv hbItem= iitem.redoubled;
        if(hbItem!=null){
            redoubledId=hbItem.redoubledId;
        }
    
        // Sends whatever price the last row holds, whether derived or typed by hand.
        redoubledMoney=iitem.userDefalutStoreSallPrice;
        
        showLoad();
        apii.updateOrderGiftHBFDForXDSY(activity, type, rebatesRewardId, redoubledId, redoubledMoney, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response_shopcartList, Map<String, String> headers) {
                hideLoad();
                
                // The action is app name + version code + the App constant. A receiver must build
                // the same string to hear it.
                api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                finish();
            }
            
            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                // On failure the screen stays open with its edits, so the user can submit again.
                toast(errorInfo);
            }
        });

    }
 
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_bottom_ok:
                // 提交
                submitOrderFDHBL();
                break;
        }
    }
}
