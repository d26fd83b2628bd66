/*
 * Lets the user set how many units of a bill-of-materials product to take and enter batch or
 * unique-code details for its child products, then hands the edited product back. setView reads
 * warehouse switches from shared preferences and the tag, source, source value, product JSON and
 * order id from intent extras "0" to "4". It also builds a header with minus, plus and count
 * controls and an OK button. update fills list with the children that need batch or unique-code
 * entry, and editor results arrive in onActivityResult and change the tapped child in place. OK
 * checks each listed child against num × BOM quantity, writes quantities onto userBomItemList and
 * returns the product JSON by broadcast or activity result, depending on the source.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BomItemsActivity extends XBaseRecyclerViewActivity{



    /**
     * These warehouse switches are read in setView and passed to apii.isWeiyima and apii.isPici to
     * decide whether a child needs unique-code or batch entry.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;



    TextView tv_count;

    /**
     * Holds the children that need batch or unique-code entry, filled by update(). Entries are the
     * same objects held in bomItem.userBomItemList, so edits made through list change those
     * objects too.
     */
    List<Bean_DataLine_SearchGood2> list =new ArrayList<>();
    /**
     * This is the row last tapped; onActivityResult writes editor results onto it, so a row tap
     * must come before request 565 or 822 returns.
     */
    Bean_DataLine_SearchGood2 currentSelectItem;
    /**
     * This is the BOM product being edited; its userSelectQuantity is the number of BOM units and
     * scales every child's required amount.
     */
    Bean_DataLine_SearchGood2 bomItem;
    String tag;
    String comefrom;
    String comefromValue;
    String orderId;
    String whsId;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode= XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici=  XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");


        setXTitleBar_CenterText("BOM商品");
        setSwipeRefreshLayoutEnable(false);
        tag=getIntent().getStringExtra("0");
        comefrom=getIntent().getStringExtra("1");
        comefromValue=getIntent().getStringExtra("2");
        String json_item=getIntent().getStringExtra("3");
        L.sdk("----json_item="+json_item);
        bomItem=XJsonUtils.json2Obj(json_item,Bean_DataLine_SearchGood2.class);
        orderId =getIntent().getStringExtra("4");
        // A product arriving with no chosen quantity starts at 1 so the children's required
        // amounts (num × quantity) are not all zero.
        if(bomItem.userSelectQuantity==0d){
            bomItem.userSelectQuantity=1d;
        }



        View topbar= api.getView(activity,R.layout.c_topbar_item_bomitems);


        ImageView iv_item_photo= (ImageView) topbar.findViewById(R.id.iv_item_photo);
        XGlideUtils.loadImage(activity,bomItem.imageUrlFull, iv_item_photo, R.mipmap.defualt_square, R.mipmap.defualt_square);

        TextView tv_itemName= (TextView) topbar.findViewById(R.id.tv_itemName);
        TextView tv_price= (TextView) topbar.findViewById(R.id.tv_price);
        TextView tv_item_count= (TextView) topbar.findViewById(R.id.tv_item_count);
        topbar.findViewById(R.id.iv_del).setOnClickListener(this);
        topbar.findViewById(R.id.iv_add).setOnClickListener(this);
        tv_count= (TextView) topbar.findViewById(R.id.tv_count);
        tv_count.setOnClickListener(this);


        tv_itemName.setText(bomItem.itemName);
        // Shows salePrice unless it is 0, in which case dealPrice is used; for example, salePrice
        // 0, dealPrice 12.5 and unit box gives 12.5/box.
        tv_price.setText((bomItem.salePrice==0?bomItem.dealPrice:bomItem.salePrice)+"/"+bomItem.unit);
        tv_item_count.setText(XNumberUtils.formatDoubleX(bomItem.quantity)+bomItem.unit);
        tv_count.setText(XNumberUtils.formatDoubleX(bomItem.userSelectQuantity));


        layout_topbar.addView(topbar);
        View bottombar= api.getView(activity,R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);


    }


    @Override
    public void update() {

        // The list is rebuilt from bomItem.userBomItemList on each call. Children needing neither
        // batch nor unique-code entry are left out, and their quantities are set only when OK is
        // pressed.
        list.clear();
        List<Bean_DataLine_SearchGood2> userBomItems=bomItem.userBomItemList;

        if(userBomItems!=null){
            for(Bean_DataLine_SearchGood2 item:userBomItems){
                if(apii.isPici(tag,item,isCangkuEnablePici)){
                    // For a batch child the entered total is the sum of userSelectQuantity over
                    // its batches; for example, batches of 2 and 3 give 5, and no batch list gives
                    // 0.
                    double totalcount=0;
                    if(item.batchList!=null){
                        for(BeanPdaPici iitem:item.batchList){
                            totalcount= XNumberUtils.add(totalcount,iitem.userSelectQuantity);
                        }
                    }
                    item.userSelectQuantity=totalcount;
                    list.add(item);
                }else if(apii.isWeiyima(tag,item,isCangkuEnableUniqueCode)){
                    // For a unique-code child each scanned code counts as one unit, so the total
                    // is the size of barcodeList, or 0 when it is null.
                    double totalcount=item.barcodeList==null?0:item.barcodeList.size();
                    item.userSelectQuantity=totalcount;
                    list.add(item);
                }
            }
        }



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
        return new X1Adapter_RecyclerView_addHeaderFooter<Bean_DataLine_SearchGood2>(list,
                R.layout.d_listview_order_detail_goods_item, new int[0], new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                currentSelectItem = list.get(position);
                if (apii.isWeiyima(tag, currentSelectItem, isCangkuEnableUniqueCode)) {
                    // Opens the unique-code editor for this child; the chosen codes come back
                    // under request code 565.
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity,tag,currentSelectItem), 565);
                } else if (apii.isPici(tag, currentSelectItem, isCangkuEnablePici)) {
                    // The batch editor receives the required amount as quantity; for example, num
                    // 2 with a BOM quantity of 3 sends 6. The result returns under 822.
                    currentSelectItem.quantity=currentSelectItem.num* bomItem.userSelectQuantity;
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822
                            , tag,null, null,XJsonUtils.obj2String(currentSelectItem),orderId);
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item=list.get(position);
                XTagsTextView tv_name= (XTagsTextView) holder.getItemView(R.id.tv_name);

                tv_name.setText(item.itemName+(TextUtils.isEmpty(item.skuBarcode)?"":String .format(" [%s]",item.skuBarcode)));
                XGlideUtils.loadImage(activity,item.imageUrlFull,holder.getImageView(R.id.iv_img),R.mipmap.defualt_square,R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_spec,item.specName);
                holder.setTextView(R.id.tv_price,item.dealPrice+(TextUtils.isEmpty(item.unit)?"":"/"+item.unit));
                // The required amount is recomputed on each bind from num × BOM quantity, which is
                // why the minus, plus and count handlers call notifyDataSetChanged.
                holder.setTextView(R.id.tv_number,"数量 "+ XNumberUtils.formatDoubleX( item.num*bomItem.userSelectQuantity)+(TextUtils.isEmpty(item.unit)?"":item.unit));


                holder.setVisibility(R.id.iv_right,View.VISIBLE);
                holder.setVisibility(R.id.tv_select_count,View.VISIBLE);
                // Shows what the user has entered so far, for comparison with the required amount
                // in tv_number.
                holder.setTextView(R.id.tv_select_count,XNumberUtils.formatDoubleX( item.userSelectQuantity)+(!TextUtils.isEmpty(item.unit)?item.unit:""));

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_del:
                    // Steps down by 1 but never below 0: 3 becomes 2, 1 becomes 0, 0.5 becomes 0,
                    // and 0 stays 0.
                    if(bomItem.userSelectQuantity>1){
                        bomItem.userSelectQuantity=XNumberUtils.sub(bomItem.userSelectQuantity,1);
                    }else if(bomItem.userSelectQuantity>0){
                        bomItem.userSelectQuantity=0;
                    }

                    tv_count.setText(XNumberUtils.formatDoubleX(bomItem.userSelectQuantity));
                    adapter.notifyDataSetChanged();

                break;
            case R.id.iv_add:
                // Adds 1 with no upper bound, then refreshes the header count and the rows'
                // required amounts.
                bomItem.userSelectQuantity=XNumberUtils.add(bomItem.userSelectQuantity,1);
                tv_count.setText(XNumberUtils.formatDoubleX(bomItem.userSelectQuantity));
                adapter.notifyDataSetChanged();

                break;
            case R.id.tv_count:

                // Opens the count editor with the current BOM quantity; the new value returns
                // under 555 and is applied in onActivityResult.
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555
                        , android.R.anim.fade_in,android.R.anim.fade_out,tag,bomItem.userSelectQuantity,-1d);

                break;
            case R.id.bt_bottom_ok:


                //需要判断子商品的总数量=商品数量

                boolean isCountEqual=true;
                // 判断子商品总数量是否等于 输入的数量
                for(Bean_DataLine_SearchGood2 item:list){
                    // Uses exact decimal equality: a child must have exactly num × quantity
                    // entered, e.g. num 2, quantity 3 needs 6. If the BOM quantity is 0, every
                    // child needs 0.
                    BigDecimal totalcount= BigDecimal.valueOf(item.num).multiply(BigDecimal.valueOf(bomItem.userSelectQuantity));
                    if(totalcount.compareTo(BigDecimal.valueOf(item.userSelectQuantity))!=0){
                        isCountEqual=false;
                        break;
                    }
                }
                // One mismatching child stops the loop and blocks OK with a toast. Only children
                // in list are checked, so children without batch or unique-code entry never block
                // it.
                if(!isCountEqual){
                    toast("请录入对应的子商品的数量");
                    return;
                }


                // Copies batch or unique-code details and entered quantities from list back onto
                // the matching entries of userBomItemList, matched with equals.
                List<Bean_DataLine_SearchGood2> userBomItems=bomItem.userBomItemList;
                if(userBomItems!=null){
                    for(Bean_DataLine_SearchGood2 item:list){
                        for(Bean_DataLine_SearchGood2 iitem:userBomItems){
                            if(item.equals(iitem)){
                                if(apii.isPici(tag,item,isCangkuEnablePici)){
                                    iitem.batchList=item.batchList;
                                    iitem.userSelectQuantity=item.userSelectQuantity;
                                }else if(apii.isWeiyima(tag,item,isCangkuEnableUniqueCode)){
                                    iitem.barcode=item.barcode;
                                    iitem.barcodeList=item.barcodeList;
                                    iitem.userSelectQuantity=item.userSelectQuantity;
                                }
                                break;
                            }
                        }
                    }
                    // Children without batch or unique-code entry get the required amount
                    // directly; for example, num 2 with BOM quantity 3 gives 6.
                    for(Bean_DataLine_SearchGood2 iitem:userBomItems){
                        if(!apii.isPici(tag,iitem,isCangkuEnablePici)){
                            if(!apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                                iitem.userSelectQuantity=iitem.num* bomItem.userSelectQuantity;
                            }
                        }
                    }
                }

                L.sdk("-----bomItem="+XJsonUtils.obj2String(bomItem));
                // The source in extra "1" picks the return path. Each of the two fragment sources
                // gets a broadcast whose action is comefromValue plus its own App action constant,
                // after which the activity finishes. Any other source gets the JSON as an activity
                // result.
                if("GoodsItemList_DingHuoTuiHouFragment".equalsIgnoreCase(comefrom)){
                    api.sendBroadcastSerializable(comefromValue+App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items_new,XJsonUtils.obj2String(bomItem));
                    finish();
                }else if("GoodsListsRightFragment".equalsIgnoreCase(comefrom)){
                    api.sendBroadcastSerializable(comefromValue+App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items,XJsonUtils.obj2String(bomItem));
                    finish();
                }else{
                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(bomItem));
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode : 565 唯一码, 822 批次, 555 修改数量
        if(resultCode==RESULT_OK) {
            if (requestCode == 565) {
                // Each returned code object adds its barcode string to uiqCodeList while the full
                // objects go into barcodeList; the entered quantity becomes the number of codes.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);


                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                currentSelectItem.uiqCodeList = list;
                currentSelectItem.barcodeList = unicodeList;
                currentSelectItem.userSelectQuantity = currentSelectItem.uiqCodeList.size();
                adapter.notifyDataSetChanged();
            }
            if (requestCode == 822) {
                String json_piciList = data.getStringExtra("0");
                currentSelectItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                double totalPiciCount=0;
                // Each batch's quantity is overwritten with what the user entered, and those
                // values summed give the child's total; for example, 2 and 1.5 give 3.5.
                for(BeanPdaPici pici:currentSelectItem.batchList){
                    pici.quantity=pici.userSelectQuantity;
                    totalPiciCount= XNumberUtils.add(totalPiciCount,pici.userSelectQuantity);

                }
                currentSelectItem.userSelectQuantity=totalPiciCount;


                adapter.notifyDataSetChanged();
            } else if (requestCode == 555) {
                // A missing extra reads as 0, which sets the BOM quantity to 0 and makes every
                // child's required amount 0.
                double count = data.getDoubleExtra("0", 0);
                bomItem.userSelectQuantity = count;
                adapter.notifyDataSetChanged();
                tv_count.setText(XNumberUtils.formatDoubleX(bomItem.userSelectQuantity));
            }
        }

    }

}
