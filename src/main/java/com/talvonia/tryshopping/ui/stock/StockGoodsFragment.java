/*
 * Shows the goods of one stock operation as a list and routes each quantity edit to the screen or
 * store update that fits the item. The factories pack a Gson JSON copy of the goods and the
 * operation settings into the arguments, and onCreate reads them back. Adapter callbacks record
 * the tapped item in currentItem, then open a batch editor (822), a unique-code screen (450) or a
 * quantity screen (666), or change the store directly through StockUtil. onActivityResult applies
 * the returned values to currentItem and writes it back. initDate then reloads the list from
 * StockUtil and broadcasts the change.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountUnitModeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class StockGoodsFragment extends ItemListFragment<GoodsBean, ListView> {

    /**
     * Stores the goods as a Gson JSON string, not as objects, so onCreate must parse it back with
     * a matching TypeToken; every other value goes in under the key that onCreate reads.
     */
    public static StockGoodsFragment newInstance(List<GoodsBean> list, String type, String allotType, String goodsInStatus, String notAllowModifyReceiptQty,boolean isSelectMore,String orderId,String isBatchItemReceivingAutoBringOut) {
        Bundle arg = new Bundle();
        arg.putString("list", new Gson().toJson(list));
        arg.putString("type", type);
        arg.putString("allotType", allotType);
        arg.putString("goodsInStatus",goodsInStatus);
        arg.putString("notAllowModifyReceiptQty", notAllowModifyReceiptQty);
        arg.putString("orderId", orderId);
        arg.putBoolean("isSelectMore", isSelectMore);
        arg.putString("isBatchItemReceivingAutoBringOut", isBatchItemReceivingAutoBringOut);

        StockGoodsFragment fragment = new StockGoodsFragment();
        fragment.setArguments(arg);
        return fragment;
    }
    /**
     * Sets only list, type and orderId. onCreate then turns the missing allotType into "",
     * isSelectMore falls back to true, and a null notAllowModifyReceiptQty never blocks quantity
     * edits.
     */
    public static StockGoodsFragment newInstance(List<GoodsBean> list, String type, String orderId) {
        Bundle arg = new Bundle();
        arg.putString("list", new Gson().toJson(list));
        arg.putString("type", type);
        arg.putString("orderId", orderId);

        StockGoodsFragment fragment = new StockGoodsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    String whsId;                 //当前仓库的id
    String orderId;              //调出单id
    String isBatchItemReceivingAutoBringOut;
    /**
     * Loaded from shared preferences in onCreate; each listener checks it together with the item's
     * isBatch flag before opening the batch editor.
     */
    boolean isCangkuEnablePici; //仓库开启批次管理
    boolean isCangkuEnableUniqueCode; //仓库开启唯一码模式


    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The items argument is not passed on; the adapter gets the operation fields and the
        // shared listener, and rows come later through setData.
        return new StockGoodsAdapter(activity,type,allotType, goodsInStatus,counterEtChageListener,notAllowModifyReceiptQty);
    }

    public List<GoodsBean> list;
    private String type;
    private String allotType;
    private String goodsInStatus;
    private String notAllowModifyReceiptQty;    //判断是否允许改数量  1代表不允许
    boolean isSelectMore=true;
    //列表数量输入框，值改变接口
    private StockGoodsAdapter.CounterEtChageListener counterEtChageListener=new StockGoodsAdapter.CounterEtChageListener() {
        // Runs when a row's quantity field is tapped. The checks run in a fixed order: batch, then
        // unique code, then the allot-in lock, then the quantity screen. A batch item that also
        // has unique codes therefore always goes to the batch editor.
        @Override
        public void getChangeListener(GoodsBean item) {
            if (api.filterClickMore()){
                currentItem=item;
                if (currentItem.isBatch==1&&apii.isPlaceTypeEnableUuid(type) && isCangkuEnablePici){
                    goToItemEditPici();
                }else if (currentItem.isUniqueCode==1&&apii.isPlaceTypeEnableUuid(type)&&isCangkuEnableUniqueCode&&(currentItem.uniqueCodeType==0 || (currentItem.uniqueCodeType==1&&!apii.isRu(allotType)))){
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, type, allotType,
                            currentItem.getItemName(), currentItem.getSpecName(),
                            XJsonUtils.obj2String(StockUtil.getUiqAttrList(type, currentItem)), currentItem), 450);
                }  else  if(allotType.equals("调拨入库")&&"1".equals(notAllowModifyReceiptQty)){
                    toast("不允许修改数量");
                }else{
                    // Sends the current total, a 0.0 value, the last mode, the base unit, the
                    // chosen unit name and the unit list as JSON; the answer comes back under
                    // request code 666.
                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666,
                            android.R.anim.fade_in, android.R.anim.fade_out, type,
                            currentItem.currentTotal, 0.0,currentItem.userSelectMode,currentItem.unit,currentItem.userSelectUnitName,XJsonUtils.obj2String(currentItem.unitList));
                }
            }
        }
        @Override
        public void addOnClickListener(GoodsBean item) {
            if (api.filterClickMore()) {
                currentItem = item;
                if (currentItem.isBatch == 1&&apii.isPlaceTypeEnableUuid(type) && isCangkuEnablePici) {
                    goToItemEditPici();
                }else if (item.isUniqueCode==1&&apii.isPlaceTypeEnableUuid(type)&&isCangkuEnableUniqueCode&&(item.uniqueCodeType==0 || (item.uniqueCodeType==1&&!apii.isRu(allotType)))){
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, type,allotType,
                            item.getItemName(), item.getSpecName(),
                            XJsonUtils.obj2String(StockUtil.getUiqAttrList(type,item)),item), 450);
                }else  if(allotType.equals("调拨入库")&&"1".equals(notAllowModifyReceiptQty)){
                    toast("不允许修改数量");
                }else {
                    // Allot-in goods are kept through addAlltOutGoods and other goods through
                    // addDisplay; initDate then shows the store's new state.
                    if (allotType.equals("调拨入库")){
                        StockUtil.addAlltOutGoods(type, item);
                    }else{
                        StockUtil.addDisplay(type, item);
                    }
                    initDate();
                }
            }
        }
        // Copies currentItem into a Bean_DataLine_SearchGood2 by a JSON round trip, so only fields
        // with matching names carry over; the batch list returns under request code 822.
        private void goToItemEditPici() {
            Bean_DataLine_SearchGood2 bean = XJsonUtils.json2Obj(XJsonUtils.obj2String(currentItem), Bean_DataLine_SearchGood2.class);
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                    allotType, null,null, XJsonUtils.obj2String(bean), orderId,isBatchItemReceivingAutoBringOut);
        }

        @Override
        public void delOnClickListener(GoodsBean item) {
            if (api.filterClickMore()) {
                currentItem = item;
                if (currentItem.isBatch == 1&&apii.isPlaceTypeEnableUuid(type) && isCangkuEnablePici) {
                    goToItemEditPici();
                }else if (item.isUniqueCode==1&&apii.isPlaceTypeEnableUuid(type)&&isCangkuEnableUniqueCode&&(item.uniqueCodeType==0 || (item.uniqueCodeType==1&&!apii.isRu(allotType)))){
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, type,allotType,
                            item.getItemName(), item.getSpecName(),
                            XJsonUtils.obj2String(StockUtil.getUiqAttrList(type,item)),item), 450);
                }else  if(allotType.equals("调拨入库")&&"1".equals(notAllowModifyReceiptQty)){
                    toast("不允许修改数量");
                }else {
                    if (allotType.equals("调拨入库")){
                        L.sdk("--------调拨入库");
                        if (item.getCurrentTotal()>0) {
                            StockUtil.delAllotGoods(type, item, true);
                            initDate();
                        }
                    }else{
                        L.sdk("--------other");
                        if (item.getCurrentTotal()>0) {
                            StockUtil.delDisplay(type, item, true);
                            initDate();
                        }
                    }

                }
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Warehouse settings come from shared preferences each time the fragment is created, not
        // from the arguments.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Starts as an empty list, so missing arguments or a JSON value that parses to null still
        // leave a usable, empty list.
        list = new ArrayList<>();
        if (getArguments() != null) {
            List<GoodsBean> temp = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<GoodsBean>>() {
            }.getType());
            if (temp != null) {
                list.addAll(temp);
            }
        }
        type = getArguments().getString("type");
        allotType = getArguments().getString("allotType");
        goodsInStatus = getArguments().getString("goodsInStatus");
        orderId = getArguments().getString("orderId");
        isBatchItemReceivingAutoBringOut = getArguments().getString("isBatchItemReceivingAutoBringOut");
        notAllowModifyReceiptQty = getArguments().getString("notAllowModifyReceiptQty");
        isSelectMore = getArguments().getBoolean("isSelectMore", true);
        // Blank values become "" so the later equals calls on allotType and type cannot meet null.
        if (!StringUtil.isNotEmpty(allotType)) allotType="";
        if (!StringUtil.isNotEmpty(type)) type="";
        L.sdk("-----------StockGoodsFragment,type="+type+",allotType="+allotType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the goods from the arguments; every later refresh comes from the store through
        // initDate.
        setData(list);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        //动态计算listView的高度！
        if (type.equals("allotTemp") || type.equalsIgnoreCase("allotOrderDetail")) {
            if ("调拨出库".equals(allotType)) {
                if (!TextUtils.isEmpty(goodsInStatus) && goodsInStatus.equals("部分调拨出库")) {
                    absListView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 + DisplayUtil.dip2px(211)) * list.size()));
                } else {
                    absListView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 + DisplayUtil.dip2px(152)) * list.size()));
                }
            } else {
                absListView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 + DisplayUtil.dip2px(211)) * list.size()));
            }
        } else {
            absListView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 + DisplayUtil.dip2px(120)) * list.size()));
        }
        // The +1 pixel per row in the height above is separate from this; dividers are switched
        // off here.
        absListView.setDividerHeight(0);
    }
    /**
     * 所选商品数量有变化，都要调用此方法
     */
    private void initDate() {
        // Reloads this fragment's type's display list, the store the edits above wrote to, so the
        // list shown after any edit comes from that store rather than from the arguments passed
        // at creation.
        List<GoodsBean> temp = StockUtil.getDisplayList(type);
        setData(temp);
        notifyDataSetChanged();
        // Fires after each reload so local receivers registered for DISPLAY_RECEIVER can refresh
        // totals that depend on this list.
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.DISPLAY_RECEIVER));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("----fragment ,onActivityResult,requestCode="+requestCode);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode==450){
                // The unique-code screen is given the item itself, so here the list is only
                // reloaded from the store.
                initDate();
            }else if (requestCode== 822){
                //批次对象集合
                String json_piciList=data.getStringExtra("0");
                // Extra "0" holds the chosen batches as a JSON list, and it replaces the item's
                // batch list whole.
                currentItem.batchList=XJsonUtils.jsonToListX(json_piciList,BeanPdaPici.class);

                // Sums each batch's userSelectQuantity with XNumberUtils.add. For example, 2.5 +
                // 1.5 = 4.0 against a quantity of 3 shows a toast and returns, so currentTotal and
                // the store stay as they were.
                double ttt=0;
                for (BeanPdaPici item : currentItem.batchList) {
                    ttt= XNumberUtils.add(ttt,item.userSelectQuantity);
                }
                if (ttt>currentItem.quantity){
                    toast("超出可选数量.");
                    return;
                }
                currentItem.currentTotal=ttt;
                StockUtil.addDisplayX(type,currentItem);
                initDate();
            }else if (requestCode==666){
                L.sdk("----fragment ,onActivityResult,requestCode,修改数量");
                //增加或减去 某个（个箱件-----单位）  数量
                double quntity=data.getDoubleExtra("0",0);
                int mode=data.getIntExtra("1",0);
                String unitName=data.getStringExtra("2");
                currentItem.userSelectMode = mode; //0 修改数量   1新增    2 减去
                currentItem.userSelectUnitName = unitName;

                //盘点时把所选单位的数量换算成商品原本单位的数量
                if ("TAG_Add_New_PanDian".equals(type) || "check".equals(type)) {
                    if (currentItem.unitList != null) {
                        for (Bean_UnitList_searchGood item : currentItem.unitList) {
                            if (item.unitName.equals(unitName)) {
                                quntity *= item.unitRate;
                                break;
                            }
                        }
                    }
                    currentItem.userSelectUnitName = currentItem.unit;
                } else {
                    // Other types keep the amount in the chosen unit and only record that unit's
                    // rate on the item.
                    if (currentItem.unitList != null) {
                        for (Bean_UnitList_searchGood item : currentItem.unitList) {
                            if (item.unitName.equals(unitName)) {
                                currentItem.userSelectUnitRate = item.unitRate;
                                break;
                            }
                        }
                    }
                }

                // With a total of 5, mode 1 and 3 give 8; mode 2 and 8 give -3, which is clamped
                // to 0; mode 0 sets the total to the amount. Any other mode leaves the total
                // unchanged.
                if (mode == 0) {
                    currentItem.currentTotal = quntity;
                } else if (mode == 1) {
                    currentItem.currentTotal = XNumberUtils.add(currentItem.currentTotal, quntity);
                } else if (mode == 2) {
                    currentItem.currentTotal = XNumberUtils.sub(currentItem.currentTotal, quntity);
                    if (currentItem.currentTotal < 0)
                        currentItem.currentTotal = 0;
                }
                // Writes the changed item into the store before initDate reloads from it; without
                // this the reload would show the old total.
                StockUtil.addDisplayX(type,currentItem);
                initDate();
            }
        }

    }

    /**
     * Set by each listener before a child screen opens and read when its result returns; it holds
     * only the last tapped item.
     */
    GoodsBean currentItem;
    Dialog dialogEditgoods=null;

}
