/*
 * Shows a member's points balance and a paged two-column grid of redeemable gifts, and redeems the
 * gift the user taps. A tap on an item whose button reads "兑换" stores it in currentGoods, then
 * either opens the multi-spec picker or, for a single-spec item, opens the fixed-BOM, batch or
 * unique-code entry screen, or redeems at once. Entry screens report back through onActivityResult
 * under request codes 855, 822 and 565. Each result must amount to exactly one unit before
 * duihuan() calls the redemption API and opens the confirmation screen with the response as JSON.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.member.IntegralActivity;
import com.talvonia.tryshopping.x_ui.base.X1BasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Bean_GiftInfo_jifengood;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_jifen_goodsList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//可兑换的礼品
public class MemberIntegraActivity extends X1BasePageListActivity {
    /**
     * Passed to every apii type check and to each entry screen it opens.
     */
    String tag="TAG_Member_jifen_duihuan";
    String memberId;

    /**
     * Loaded from shared preferences in initializeView; the two flags are handed to
     * isPici/isWeiyima so the warehouse settings decide whether batch or unique-code entry is
     * needed.
     */
    String whsId;
    boolean isCangkuEnableUniqueCode,isCangkuEnablePici;//仓库是否开启唯一码、批次

    TextView tv_intergra;

    /**
     * Backs the adapter; the first page's response replaces its contents and later pages append to
     * it.
     */
    List<Bean_DataLine_SearchGood2> list=new ArrayList<>();

    @Override
    public void initializeView() {
        whsId=XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode=XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici=XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // The member whose points and gifts are shown, taken from intent extra "0" and sent with
        // every list, redemption and detail request.
        memberId=getIntent().getStringExtra("0");


        setXTitleBar_CenterText("会员积分");
        setXTitleBar_RightText("明细");
        setXTitleBar_RightTextColor(R.color.talvonia_color_4);

        // Header view added above the grid; tv_intergra is refreshed with the balance on every
        // page response.
        View topbar= api.getView(activity, R.layout.c_topbar_member_integra);
        tv_intergra= (TextView) topbar.findViewById(R.id.tv_intergra);
        layout_topbar.addView(topbar);

        setGridToRecyclerView(2,1,false,false);
        recyclerview.setPadding(api.dp2px(8),0,api.dp2px(8),0);

    }

    @Override
    public void updateOfPage(final int pageIndex) {
        apii.getJFGoodsList(activity, pageIndex, memberId, new XResponseListener<Response_jifen_goodsList>() {
            @Override
            public void succeed(Response_jifen_goodsList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Stores the server's paging position in the inherited PageIndex/PageCount fields,
                // which the page-1 check below relies on.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;

                double integral=response.integral;
                tv_intergra.setText(XNumberUtils.formatDoubleX2(integral));

                List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                // A response for page 1 (e.g. after pull-to-refresh) clears the list, so items are
                // not duplicated; any other page is appended.
                if (PageIndex == 1){
                    list.clear();
                }
                if(DataLine!=null){
                   for(Bean_DataLine_SearchGood2 iitem:DataLine){
                       // Copies giftName into itemName and blanks unit, so the object carries the
                       // gift name under itemName and no unit when it is serialized for the entry
                       // screens.
                       iitem.itemName=iitem.giftName;
                       iitem.unit="";
                       list.add(iitem);
                   }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failed(int statusCode, String error_msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(error_msg);
            }
        });


    }

    /**
     * Set on each item click and read later by getBomItems, duihuan and onActivityResult, so it
     * must still be the tapped item when an entry screen returns.
     */
    Bean_DataLine_SearchGood2 currentGoods;
    /**
     * Loads the components of a fixed BOM for currentGoods. If none of them needs a batch or
     * unique code and editTag is "+", it redeems directly; otherwise it opens BomItemsActivity for
     * entry.
     */
    private void getBomItems(final String editTag){
        showLoad();
        apii.bomDetail(activity, currentGoods.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                hideLoad();

                List<Bean_DataLine_SearchGood2> bomItems=response.DataLine;
                if(bomItems!=null&&bomItems.size()!=0){
                    // Becomes true as soon as one component needs batch or unique-code entry; the
                    // loop stops at the first such component.
                    boolean isHasUP=false;
                    //1、遍历是否有批次或唯一码，确定是否弹窗填写数量
                    for(Bean_DataLine_SearchGood2 iitem:bomItems){
                        if(apii.isPici(tag,iitem,isCangkuEnablePici)){
                            isHasUP=true;
                            break;
                        }
                        if(apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                            isHasUP=true;
                            break;
                        }
                    }

                    if(isHasUP){//弹窗填写
                        // On a repeat visit, quantities, batches and barcodes already entered are
                        // copied onto the freshly fetched components, matched by equals(). On the
                        // first visit the fetched list is stored as the item's component list.
                        if(currentGoods.userBomItemList!=null&&currentGoods.userBomItemList.size()!=0){
                            //从oldItem恢复已录入的数据
                            for(Bean_DataLine_SearchGood2 iitem:bomItems)
                                for(Bean_DataLine_SearchGood2 oldItem:currentGoods.userBomItemList)
                                    if(iitem.equals(oldItem)){
                                        iitem.userSelectQuantity=oldItem.userSelectQuantity;
                                        iitem.batchList=oldItem.batchList;
                                        iitem.barcodeList=oldItem.barcodeList;
                                    }
                        }else
                        currentGoods.userBomItemList=bomItems;

                        // A JSON round trip makes a separate copy, so setting quantity 1 and a
                        // blank unit here does not change the item shown in the grid.
                        Bean_DataLine_SearchGood2 newItem= XJsonUtils.json2Obj(XJsonUtils.obj2String(currentGoods),Bean_DataLine_SearchGood2.class);
                        newItem.quantity=1;
                        newItem.unit="";
                        api.startActivityForResultSerializable(activity, BomItemsActivity.class,855, tag,null,null, XJsonUtils.obj2String(newItem),null);

                    }else{
                        if("+".equalsIgnoreCase(editTag))
                            duihuan();
                    }
                }else{
                    // A null or empty component list only shows a message; nothing is redeemed.
                    toast("bom商品明细为空.");
                }
            }
            @Override
            public void failed(String description, String statusCode) {
                hideLoad();
                toast(statusCode);
            }
        });
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Only clicks on tv_duihuan are acted on; the other adapter callbacks fill or ignore rows.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_jifen_good, new int[]{R.id.tv_duihuan}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                currentGoods=list.get(position);
                int specType=currentGoods.specType;

                if (view.getId() == R.id.tv_duihuan) {
                    // The text set in viewHolder drives the action: only "兑换" proceeds, while
                    // "不可兑" and "已兑完" do nothing.
                    String str=((TextView) view).getText().toString().trim();
                    if(str.equals("兑换")){
                        // specType 0 is treated as single-spec. The checks run in order (fixed
                        // BOM, then batch, then unique code), and the first match decides the
                        // path. An item matching none is redeemed at once.
                        if(specType==0){
                            if(apii.isBom_Guding(tag,currentGoods)){
                                getBomItems("+");
                            }else if(apii.isPici(tag,currentGoods,isCangkuEnablePici)){
                                Bean_DataLine_SearchGood2 newItem= XJsonUtils.json2Obj(XJsonUtils.obj2String(currentGoods),Bean_DataLine_SearchGood2.class);
                                newItem.quantity=1;
                                // Opens batch entry with a one-unit copy of the item; its result
                                // comes back under 822.
                                api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag,null,null, XJsonUtils.obj2String(newItem),"11111");
                            }else if(apii.isWeiyima(tag,currentGoods,isCangkuEnableUniqueCode)){
                                // Its unique-code result comes back under 565.
                                startActivityForResult(AddUniqueCodeActivity.createIntent(activity,tag, currentGoods),565);
                            }else
                                duihuan();
                        }else{//多规格商品
                            // Multi-spec gifts hand member and gift ids to the spec picker as
                            // positional extras; no redemption happens on this screen.
                            startActivityWithAnim(MemberIntegraGoodMoreSpecSelectActivity.class,false,memberId,currentGoods.id,currentGoods.sourceTypeCode,currentGoods.coponsId,currentGoods.itemId,currentGoods.specId);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataLine_SearchGood2 item=list.get(position);

                XGlideUtils.loadImage(activity, item.imageUrlFull,viewHolder.getImageView(R.id.iv_photo),R.mipmap.defualt_square,R.mipmap.defualt_square);

                viewHolder.setTextView(R.id.tv_title,item.giftName);

                 // A zero price shows points only; otherwise the cash price is appended after
                 // "积分+¥", e.g. integral 100 and price 5.0 show the points followed by "+¥5.0".
                 if(item.price==0){
                     viewHolder.setTextView(R.id.tv_jifen,XNumberUtils.formatDoubleX2(item.integral)+"积分");
                 }else{
                     viewHolder.setTextView(R.id.tv_jifen,XNumberUtils.formatDoubleX2(item.integral)+"积分+¥"+item.price);
                 }
                viewHolder.setTextView(R.id.tv_yuanjia,"¥"+XNumberUtils.formatDouble(2,item.salePrice));

                // The original sale price is shown struck through for comparison.
                api.setTextDeleteLine(viewHolder.getTextView(R.id.tv_yuanjia),true);

                // Gifts the server marks as not exchangeable get a grey "不可兑" button, and the
                // stock rules below are skipped.
                if(!item.canExchange){
                    viewHolder.setTextView(R.id.tv_duihuan,"不可兑");
                    viewHolder.getTextView(R.id.tv_duihuan).setBackgroundResource(R.drawable.bg_e4e4e4_2);
                    return;
                }

                String sourceTypeCode=item.sourceTypeCode;//gift:礼品库，sales:销售信息表
                double quantity=item.quantity;
                double invQty=item.invQty;

                int isNegativeStock,isStock;
                isNegativeStock=item.isNegativeStock;//负库存
                isStock=item.isStock;//是否看库存

                // A "gift" source needs quantity > 0, and when isStock is not 0 it also needs
                // invQty > 0 or isNegativeStock == 1. For example, quantity 3, isStock 1, invQty 0
                // and isNegativeStock 1 still allows redemption. Any other source, or a null
                // source, needs both quantity > 0 and invQty > 0.
                boolean isUserCanDH=false;
                if(sourceTypeCode!=null&&sourceTypeCode.equals("gift")){
                    if(isStock==0){
                        if(quantity>0) isUserCanDH=true;
                    }else{
                        if(quantity>0)
                            if(invQty>0||isNegativeStock==1){
                                isUserCanDH=true;
                            }
                    }
                }else{
                    if(quantity>0&&invQty>0){
                        isUserCanDH=true;
                    }
                }

                if(isUserCanDH){
                    viewHolder.setTextView(R.id.tv_duihuan,"兑换");
                    viewHolder.getTextView(R.id.tv_duihuan).setBackgroundResource(R.drawable.bg_primary_color_3);
                }else{
                    viewHolder.setTextView(R.id.tv_duihuan,"已兑完");
                    viewHolder.getTextView(R.id.tv_duihuan).setBackgroundResource(R.drawable.bg_e4e4e4_2);
                }
            }
        });
    }

    /**
     * Redeems currentGoods for the member using its gift, source, coupon, item and spec ids.
     */
    private void duihuan() {
        String giftId=currentGoods.id;
        String sourceTypeCode=currentGoods.sourceTypeCode;
        String coponsId=currentGoods.coponsId;
        String itemId=currentGoods.itemId;
        String specId=currentGoods.specId;

        showLoad();
        apii.jifenGood(activity, memberId, giftId,sourceTypeCode,coponsId,itemId,specId, new XResponseListener<Response_jifen_good>() {
            @Override
            public void succeed(Response_jifen_good response) {
                hideLoad();

                Bean_GiftInfo_jifengood giftInfo=response.giftInfo;
                
                //补充参数
                giftInfo.isBatch=currentGoods.isBatch;
                // The batch, unique-code and BOM details entered on this screen are copied from
                // currentGoods onto giftInfo before the response is forwarded.
                giftInfo.batchList=currentGoods.batchList;
                giftInfo.isUniqueCode=currentGoods.isUniqueCode;
                giftInfo.uniqueCodeType=currentGoods.uniqueCodeType;
                giftInfo.barcodeList=currentGoods.barcodeList;
                
                giftInfo.bomId=currentGoods.bomId;
                giftInfo.bomType=currentGoods.bomType;
                giftInfo.userBomItemList=currentGoods.userBomItemList;
                giftInfo.userSelectQuantity=currentGoods.userSelectQuantity;
                
                // The whole response, including the copied selections, is passed as a JSON string
                // to the confirmation screen.
                startActivityWithAnim(MemberIntegraGoodActivity.class,false, XJsonUtils.obj2String(response));
            }

            @Override
            public void failed(int statusCode, String error_msg) {
                hideLoad();
                toast(error_msg);
            }
        });
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f4f4f4;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The "明细" title-bar text opens the member's points history.
        if(v.getId()==R.id.x_titlebar_right_tv){
            startActivityWithAnim(IntegralActivity.class,false,memberId);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled entry screen leaves currentGoods unchanged and
        // redeems nothing.
        if(resultCode== Activity.RESULT_OK)switch (requestCode){
            case 565:
                String jsonList=data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode>unicodeList=XJsonUtils.jsonToListX(jsonList,Bean_Items_detail_uniqueCode.class);

                // One redemption is one unit, so exactly one unique code must come back; zero or
                // two codes abort with a message.
                if(unicodeList.size()!=1){
                    toast("录入的唯一码数量不等于1");
                    return;
                }

                // This local list shadows the list field and only collects the barcode strings for
                // uiqCodeList.
                List<String> list=new ArrayList<String>();
                for(Bean_Items_detail_uniqueCode iitem:unicodeList){
                    list.add(iitem.barcode);
                }
                currentGoods.uiqCodeList=list;

                currentGoods.barcodeList=unicodeList;
                currentGoods.userSelectQuantity=currentGoods.barcodeList.size();

                duihuan();
                break;
            case 822:
                String json_piciList=data.getStringExtra("0");
                List<BeanPdaPici>newbatchList=XJsonUtils.jsonToListX(json_piciList,BeanPdaPici.class);
                double totalPiciCount=0;//小计多少件
                for(BeanPdaPici pici:newbatchList){
                    // Sums the quantities chosen across batches with XNumberUtils.add. Batches of
                    // 0.5 and 0.5 total 1 and are accepted; 1 and 1 total 2 and are rejected.
                    totalPiciCount=XNumberUtils.add(totalPiciCount,pici.userSelectQuantity);
                }

                if(totalPiciCount!=1){
                    toast("录入的批次数量不等于1");
                    return;
                }

                currentGoods.batchList=newbatchList;
                currentGoods.userSelectQuantity=totalPiciCount;

                duihuan();
                break;
            case 855:
                String json_bomItem= data.getStringExtra("0");
                Bean_DataLine_SearchGood2 bomItem=XJsonUtils.json2Obj(json_bomItem,Bean_DataLine_SearchGood2.class);

                // The fixed-BOM entry must also come back as exactly one unit before its component
                // selections are stored and redeemed.
                if(bomItem.userSelectQuantity!=1){
                    toast("录入的固定bom数量不等于1");
                    return;
                }

                currentGoods.userSelectQuantity=bomItem.userSelectQuantity;
                currentGoods.userBomItemList=bomItem.userBomItemList;

                duihuan();
        }
    }
}
