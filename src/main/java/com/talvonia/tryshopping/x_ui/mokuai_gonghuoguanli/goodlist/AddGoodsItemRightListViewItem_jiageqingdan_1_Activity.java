/*
 * Shows a good with several specs and lets the user set a price for each spec before saving.
 * setView parses the item and tag from intent extras "1" and "0", binds a list adapter directly to
 * item.xGGiList, and then calls update. update fetches the good's detail and handlerResponse
 * merges each spec into that same list. Tapping a row's price opens ChangePriceActivity with
 * request 330 for that row; the batch button uses 340 for every row. Both results come back
 * through onActivityResult. Confirm saves the whole item, including its spec list, and broadcasts
 * list refreshes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemColours_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemSize_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_MitemData_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;
import java.util.Map;

public class AddGoodsItemRightListViewItem_jiageqingdan_1_Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_jiageqingdan_1;
    }

    String tag;
    Bean_DataLine_SearchGood2 item;
    int maxLinit=999999;

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");

        setXTitleBar_Hide();

        tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        L.sdk("---json="+json);

        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        if(item==null)return;

        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        // Set before anything else, so the flag goes with the item when it is saved on confirm.
        item.xIs2WeiShow = true;
        setTextView(R.id.tv_unit, "/"+item.unit);
        // Shows the price range, for example minPrice 10.0 and maxPrice 25.0 display as
        // "¥10.0~25.0".
        setTextView(R.id.tv_price, "¥"+item.minPrice+"~"+item.maxPrice);


        // The list must be built before update runs, because handlerResponse calls
        // notifyDataSetChanged on this adapter.
        initSelectListView();

        update();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.tv_changeAll};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ok:
                L.sdk("----item="+ XJsonUtils.obj2String(item));

                // Saves item with every entry in xGGiList at its current userSelectPrice. The
                // third argument is 0, as in the single-price screen.
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);

                finish();
                break;

            case R.id.tv_changeAll:
                // Request 340 changes every row at once. Both starting values passed are 0.0.
                api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out, "批量修改价格", 0.0, 0.0);
                break;

            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Tags in the listed set look up the detail by item.specId; all other tags use item.itemId.
     * The two callbacks do the same work.
     */
    private void update(){
        showLoad();

        if(tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouOrder_CaoGao")
                || tag.equals("TAG_Add_New_Need")
                || tag.equals("TAG_Add_New_DingHuo_Order") || tag.equals("TAG_Add_New_TuiHuo_Order")
                || tag.equals("TAG_Add_New_BaoJia_Order")){
            apii.goodDetail_forGongHuoGuanLi2(activity, item.specId,  null,
                    apii.getSearchFilterType(tag), null, new XResponseListener2<Response_SearchGoodDetail2>() {
                        @Override
                        public void succeed(Response_SearchGoodDetail2 response, Map<String, String> extraDataMap) {
                            hideLoad();

                            Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                            // A success with no mitemData only hides the loading indicator and
                            // leaves the list as it is.
                            if(mitemData!=null){
                                handlerResponse(mitemData);
                            }
                        }

                        @Override
                        public void failed(String faileCode, String faileMessage) {
                            hideLoad();
                            // On failure the list keeps only the entries item already carried in
                            // its JSON.
                            toast(faileMessage);
                        }
                    });
        }
        else {
            apii.goodDetail_forGongHuoGuanLi2(activity, item.itemId,  null,
                    apii.getSearchFilterType(tag), null, new XResponseListener2<Response_SearchGoodDetail2>() {
                        @Override
                        public void succeed(Response_SearchGoodDetail2 response, Map<String, String> extraDataMap) {
                            hideLoad();

                            Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                            if(mitemData!=null){
                                handlerResponse(mitemData);
                            }
                        }

                        @Override
                        public void failed(String faileCode, String faileMessage) {
                            hideLoad();
                            toast(faileMessage);
                        }
                    });
        }
    }

    /**
     * Merges the detail's specs into item.xGGiList by specId. A colour that has sizes adds one
     * entry per size; a colour with none becomes a single entry built from colour-level fields. An
     * entry that already exists only gets its stock (invQty) refreshed, so a price the user set
     * earlier is kept. Each entry already in the list needs a non-null specId for the match.
     */
    private void handlerResponse(Bean_MitemData_xGoodDetail mitemData){
        List<Bean_ItemColours_xGoodDetail> itemColours = mitemData.itemColours;
        if (itemColours != null && itemColours.size()!=0) {



            for (Bean_ItemColours_xGoodDetail gg1 : itemColours) {

                List<Bean_ItemSize_Detail> itemSize = gg1.itemSize;

                if (itemSize != null && itemSize.size()!=0) {
                    for (Bean_ItemSize_Detail gg2 : itemSize) {
                        double specPrice = gg2.specPrice;
                        String specId = gg2.specId;
                        // Spec name joins colour and size with a space, so "Red" and "M" become
                        // "Red M".
                        String specName = gg1.colourName + " " + gg2.sizeName;
                        String skuBarcode = gg2.skuBarcode;
                        boolean isHas = false;
                        for (Bean_DataLine_SearchGood2 cItem : item.xGGiList) {
                            if (cItem.specId.equals(specId)) {
                                isHas = true;
                                cItem.invQty = gg2.specInv;
                                break;
                            }
                        }
                        if (!isHas) {
                            Bean_DataLine_SearchGood2 currentSpecItem = new Bean_DataLine_SearchGood2();
                            currentSpecItem.itemId = item.itemId;
                            currentSpecItem.itemName = item.itemName;
                            currentSpecItem.specId = specId;
                            currentSpecItem.specName = specName;
                            currentSpecItem.dealPrice = specPrice;
                            currentSpecItem.specPrice = specPrice;
                            // A new spec starts at its own specPrice, with quantity 1 and the
                            // changed flag already set.
                            currentSpecItem.userSelectPrice = specPrice;
                            currentSpecItem.userSelectPriceHasChange = true;
                            currentSpecItem.unit = item.unit;
                            currentSpecItem.skuBarcode = skuBarcode;
                            currentSpecItem.imageUrl = item.imageUrl;
                            currentSpecItem.supplierName = item.supplierName;
                            currentSpecItem.unitList = item.unitList;
                            currentSpecItem.isUniqueCode = item.isUniqueCode;
                            currentSpecItem.invQty = gg2.specInv;
                            currentSpecItem.userSelectQuantity = 1;
                            item.xGGiList.add(currentSpecItem);
                        }
                    }
                } else {
                    // Colour without sizes: the colour's own specId, price, barcode and stock are
                    // used, and its name is the colour name alone.
                    double specPrice = gg1.specPrice;
                    String specId = gg1.specId;
                    String specName = gg1.colourName;
                    String skuBarcode = gg1.skuBarcode;
                    boolean isHas = false;
                    for (Bean_DataLine_SearchGood2 cItem : item.xGGiList) {
                        if (cItem.specId.equals(specId)) {
                            isHas = true;
                            cItem.invQty = gg1.specInv;
                            break;
                        }
                    }
                    if (!isHas) {
                        Bean_DataLine_SearchGood2 currentSpecItem = new Bean_DataLine_SearchGood2();
                        currentSpecItem.itemId = item.itemId;
                        currentSpecItem.itemName = item.itemName;
                        currentSpecItem.specId = specId;
                        currentSpecItem.specName = specName;
                        currentSpecItem.dealPrice = specPrice;
                        currentSpecItem.specPrice = specPrice;
                        currentSpecItem.userSelectPrice = specPrice;
                        currentSpecItem.userSelectPriceHasChange = true;
                        currentSpecItem.unit = item.unit;
                        currentSpecItem.skuBarcode = skuBarcode;
                        currentSpecItem.imageUrl = item.imageUrl;
                        currentSpecItem.supplierName = item.supplierName;
                        currentSpecItem.unitList = item.unitList;
                        currentSpecItem.isUniqueCode = item.isUniqueCode;
                        currentSpecItem.invQty = gg1.specInv;
                        currentSpecItem.userSelectQuantity = 1;
                        item.xGGiList.add(currentSpecItem);
                    }
                }

            }


            // The adapter is refreshed once, after all specs are merged.
            adapter_listView_Select.notifyDataSetChanged();
        }else{
            // A null or empty colour list closes the screen with a message, and nothing is saved.
            toast("该商品所有规格已下架!");
            finish();
        }
    }

    X1Adapter_ListView adapter_listView_Select;
    /**
     * Row chosen by the last price tap; request 330 writes its result here.
     */
    Bean_DataLine_SearchGood2 sItem;
    private void initSelectListView(){
        XFixHeightListView listView_Select = (XFixHeightListView) getItemView(R.id.listView_Select);
        listView_Select.setDividerHeight(0);
        // Only tv_caigouPrice is registered for clicks, so tapping elsewhere on a row does
        // nothing.
        listView_Select.setAdapter(adapter_listView_Select = new X1Adapter_ListView(R.layout.d_listview_jiageqingdan, item.xGGiList, new int[]{R.id.tv_caigouPrice}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // The row is recorded before ChangePriceActivity opens so the returned price goes
                // to that row.
                sItem = item.xGGiList.get(i);

                int id = view.getId();
                if(id==R.id.tv_caigouPrice){
                    api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 330, android.R.anim.fade_in, android.R.anim.fade_out, "修改价格", sItem.userSelectPrice, 0.0);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                // This local variable shadows the field, so binding rows never changes which row
                // is selected.
                Bean_DataLine_SearchGood2 sItem = item.xGGiList.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_itemName, sItem.specName);
                x1BaseViewHolder.setTextView(R.id.tv_caigouPrice, ""+sItem.userSelectPrice);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and prices stay as they were.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==330){
                // If extra "0" is missing, the price becomes 0.
                double price = data.getDoubleExtra("0", 0);

                sItem.userSelectPrice = price;

                adapter_listView_Select.notifyDataSetChanged();
            }else if(requestCode==340){
                double price = data.getDoubleExtra("0", 0);

                // The batch price overwrites every spec, including prices already set one by one.
                for (Bean_DataLine_SearchGood2 iitem : item.xGGiList) {
                    iitem.userSelectPrice = price;
                }

                adapter_listView_Select.notifyDataSetChanged();
            }
        }
    }

}
