/*
 * Builds a new unpack or assembly bill. The user picks a main good, sets its quantity (typed in,
 * or summed from batch entries), adds a remark and a list of component goods, then submits
 * everything through apii.addGoodUnpackAssemble. Component goods live in a selection record list
 * keyed by tag. The goods, scan and record screens fill that list, and so does a BOM lookup when
 * the main good has a BOM flag. A broadcast makes this screen recompute its totals, and
 * itemCostPrice, from that list. On success the screen opens GoodUnpackAssembleList and clears the
 * tag's selection list.
 */
package com.talvonia.tryshopping.x_ui.unpack_assemble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.cunhuo.CunHuoListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Bean_item_unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * currentItem stays null until a main good is chosen, and both quantity editing and submission
 * refuse to go on while it is null.
 */
public class AddGoodUnpackAssemble extends XBaseActivity {

    /**
     * Holds the display label for the bill type. The radio group switches it, and doSubmit maps it
     * to "Unpacking" or "Assembly". It starts as the unpack label, so that is the type when the
     * radio group is never touched.
     */
    private String billType = "拆包";//拆包/组装

    private Bean_DataLine_SearchGood2 currentItem;
    private String whsId;

    /**
     * Read from the intent extra "0", defaulting to false. When true, the cost price row is
     * hidden, although the price is still computed and sent.
     */
    private boolean isHasCBPrice;
    /**
     * The chosen main good's own cost, taken from the item for single goods or from the spec for
     * multi-spec goods. It is shown and submitted for unpack bills.
     */
    private double costPrice = 0.0;//新增单的成本价
    /**
     * Sum of cost × selected quantity over all component lines, rebuilt from zero in
     * uiUpdateBottomBar. For assembly bills it is divided by count to give a per-unit cost.
     */
    private double itemCostPrice = 0.0;//新增单的成本价
    /**
     * Quantity of the main good. It starts at 1 and is reset to 0 when a batched good is chosen,
     * so its quantity then has to come from the batch screen.
     */
    private double count = 1;

    private boolean isCangkuEnableUniqueCode;//是否支持唯一码
    private boolean isCangkuEnablePici;//是否支持批次

    /**
     * Key for the shared selection record list. Every child screen opened from here is given this
     * tag, so they all read and write the same list.
     */
    private String tag = "TAG_Good_Unpack_Assemble";

    /*-----------------------------------------------------------------------------------------*/
    @Override
    public int getContentView() {
        return R.layout.a_act_add_good_unpack_assemble;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("新增拆装单");
        isHasCBPrice = getIntent().getBooleanExtra("0", false);
        whsId = XSharePreferencesUtils.getString("SP_whsId");

        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        setTextView(R.id.tv_submit, "确定");
        setTextView(R.id.tv_yuangong, LoginManager.getUserName());
        ((RadioGroup) getItemView(R.id.rg_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_chaibao) {
                    billType = "拆包";
                } else if (checkedId == R.id.rb_zuzhuang) {
                    billType = "组装";
                }
                // The displayed cost depends on the bill type, so it is redrawn on each switch.
                setCostPrice();
            }
        });

        // Paired with the unregister call in onDestroy. The first bottom-bar pass then picks up
        // any selections already stored under tag.
        registerBroadcastReceiver();
        uiUpdateBottomBar();

        setVisibility(R.id.layout_costPrice, (isHasCBPrice) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_submit, R.id.tv_goodName,
                R.id.iv_scanGoods, R.id.iv_selectGoods,
                R.id.ll_orderDetail, R.id.layout_remark,
                R.id.tv_count};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_scanGoods:
                startActivity(ScanActivity_SingTask.createIntent(activity, tag));
                break;
            case R.id.iv_selectGoods://选商品
                // The goods list and its totals are told to refresh before that screen opens, so
                // it reflects the current selection list.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, tag);
                break;
            case R.id.layout_remark://备注
                api.startActivityForResultSerializable(activity, RemarkActivity.class, CODE_REMARK, null, remark);
                break;
            case R.id.ll_orderDetail:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
                startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);
                break;
            case R.id.tv_count://数量
                if (currentItem != null) {
                    // Batched goods return their quantity through CODE_BATCH as a list of batches.
                    // Other goods return a single double under extra "0" through CODE_COUNT,
                    // seeded with the current count.
                    if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {//有批次，不可输入（走批次界面）
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, CODE_BATCH
                                , tag, null, null, XJsonUtils.obj2String(currentItem), null);
                    } else {
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, CODE_COUNT
                                , android.R.anim.fade_in, android.R.anim.fade_out, null, count, -1);
                    }
                } else {
                    toast("请先选择主商品.");
                }
                break;
            case R.id.tv_goodName://商品名称
                api.startActivityForResultSerializable(activity, CunHuoListActivity.class, CODE_CHOOSE_GOOD, tag);
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        if (currentItem == null) {
            toast("请选择主商品.");
            return;
        }
        // This guard also keeps the assembly cost division below from dividing by zero.
        if (count <= 0) {
            toast("商品数量不能少于0.");
            return;
        }
        String bill = "";
        if (billType.equals("拆包")) {
            bill = "Unpacking";
        } else if (billType.equals("组装")) {
            bill = "Assembly";
        }

        // Flattens the selection list. Single goods (specType 0) are added as they are, while
        // multi-spec goods contribute each line of xGGiList. Every line's userSelectPrice is
        // overwritten with its dealPrice.
        List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;//0：单品；1：多规格
                if (specType == 0) {
                    iitem.userSelectPrice = iitem.dealPrice;
                    list.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                        sItemap.userSelectPrice = sItemap.dealPrice;
                    }
                    list.addAll(xGGiList);
                }
            }
        }

        List<Bean_item_unpack_assemble> listUp = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 bean : list) {
            Bean_item_unpack_assemble item = new Bean_item_unpack_assemble();
            item.itemId = bean.itemId;
            item.specId = bean.specId;
            item.costPrice = bean.costPrice;
            // Unique-code goods and plain goods send userSelectQuantity. Batched goods send the
            // sum of their batches' userSelectQuantity; for example, batches of 2 and 3 give a
            // quantity of 5.
            if (bean.isUniqueCode == 1) {//唯一码商品
                item.quantity = bean.userSelectQuantity;
            } else if (bean.isBatch == 1) {//有批次
                double q = 0;
                for (BeanPdaPici pici : bean.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                    q += pici.userSelectQuantity;
                }
                // The JSON round trip gives the request item its own BeanPdaPici list, with
                // quantity already copied from userSelectQuantity, rather than sharing bean's
                // batch objects.
                item.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(bean.batchList), BeanPdaPici.class);
                item.quantity = q;
            } else {
                item.quantity = bean.userSelectQuantity;
            }

            listUp.add(item);
        }
        showLoad();
        // Assembly bills send the per-unit component cost (for example, components totalling 30
        // for a count of 3 send 10). Unpack bills send costPrice. The main good's batchList is set
        // only through the batch screen and otherwise stays as built by setGoodData.
        apii.addGoodUnpackAssemble(activity, bill, whsId/*仓库id*/
                , currentItem.itemId, currentItem.specId, count/*本单总数*/
                , (billType.equals("组装")) ? itemCostPrice / count : costPrice//商品成本价
                , currentItem.batchList, remark/*备注*/, listUp, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                        hideLoad();
                        api.startActivitySerializable(activity, GoodUnpackAssembleList.class, true);
                        // The selection list is cleared only on success, so after a failure the
                        // user can resubmit without reselecting anything.
                        apii.delAllUserSelectGHGL_forRecordList(tag);//清空已选商品列表
                    }

                    @Override
                    public void failed(String url, String error) {
                        hideLoad();
                        toast(error);
                    }
                });
    }

    /**
     * Loads the BOM lines for fid. Each line's num becomes both its selected and stock quantity,
     * unitRate and the full image URL are copied over, and the line is saved into the tag
     * selection list before the totals are recomputed. A null response only hides the loading
     * state.
     */
    private void getItemBomGoods(String fid) {
        showLoad();
        apii.bomDetail(activity, fid, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> headers) {
                if (response != null) {
                    List<Bean_DataLine_SearchGood2> dataLine = response.DataLine;
                    for (Bean_DataLine_SearchGood2 bean : dataLine) {
                        bean.userSelectQuantity = bean.num;//Bom数量
                        bean.quantity = bean.num;
                        bean.userSelectUnitRate = bean.unitRate;
                        bean.imageUrl = bean.imageUrlFull;
                        apii.saveUserSelectItemGHGL_forScanIsAdd(tag, bean, 1);
                    }
                    uiUpdateBottomBar();
                }
                hideLoad();
            }

            @Override
            public void failed(String url, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Null until RemarkActivity returns a value. It is passed to that screen as the starting text
     * and sent with the bill exactly as it is.
     */
    private String remark;

    /**
     * Request codes that tell the four child screens apart in onActivityResult.
     */
    private static final int CODE_CHOOSE_GOOD = 10011;
    private static final int CODE_REMARK = 10012;
    private static final int CODE_COUNT = 10013;
    private static final int CODE_BATCH = 10014;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored for every request code.
        if (data == null) return;
        switch (requestCode) {
            case CODE_CHOOSE_GOOD:
                // Extra "0" carries the main item and extra "1" its spec detail, which may be null
                // for single goods.
                Bean_cunhuo_item item = (Bean_cunhuo_item) data.getSerializableExtra("0");
                Bean_cunhuo_item_ggmx item1 = (Bean_cunhuo_item_ggmx) data.getSerializableExtra("1");
                if (item != null) {
                    setGoodData(item, item1);
                    // BOM lines are fetched and stored as component selections, so picking a BOM
                    // good fills the component list.
                    if (item.isBom.equals("1")) {//有BOM标志，获取该商品BOM清单商品数据
                        getItemBomGoods(item.bomId);
                    }
                    // Display fields and costPrice come from the item for single goods and from
                    // the spec for multi-spec goods. If a multi-spec result has no spec,
                    // currentItem is still replaced but the labels and costPrice are left
                    // unchanged.
                    if (item.specType == 0) {//0：单品；1：多规格
                        setTextView(R.id.tv_goodName, item.itemName);
                        setTextView(R.id.tv_skcCode, item.skuBarcode);
                        setTextView(R.id.tv_retailPrice, "￥" + item.salePrice);
                        costPrice = item.costPrice;
                        setCostPrice();
                    } else {
                        if (item1 != null) {
                            // Shows name, then colour, then " / size", leaving out the size part
                            // when it is empty.
                            setTextView(R.id.tv_goodName, item.itemName + " " + item1.colourName + (TextUtils.isEmpty(item1.sizeName) ? "" : (" / " + item1.sizeName)));
                            setTextView(R.id.tv_skcCode, item1.skuBarcode);
                            setTextView(R.id.tv_retailPrice, "￥" + item1.specPrice);
                            costPrice = item1.costPrice;
                            setCostPrice();
                        }
                    }
                }
                break;
            case CODE_REMARK:
                remark = data.getStringExtra("0");
                setTextView(R.id.tv_remark, remark);
                break;
            case CODE_COUNT:
                setCount(data.getDoubleExtra("0", 0.0));
                break;
            case CODE_BATCH://商品数量,是有批次商品
                String json = data.getStringExtra("0");
                List<BeanPdaPici> piciList = XJsonUtils.jsonToListX(json, BeanPdaPici.class);
                // This local shadows the field and is summed with XNumberUtils.add. Attaching the
                // batches to currentItem lets doSubmit send them with the main good.
                double count = 0;
                for (BeanPdaPici bean : piciList) {
                    bean.quantity = bean.userSelectQuantity;
                    count = XNumberUtils.add(count, bean.userSelectQuantity);
                }
                currentItem.batchList = piciList;
                setCount(count);
                break;
        }
    }

    /**
     * Every quantity change goes through here, because the assembly unit cost shown depends on
     * count.
     */
    private void setCount(double count) {
        this.count = count;
        setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(count));
        setCostPrice();
    }

    /**
     * Replaces currentItem with a fresh bean. A batched good resets count to 0 first. Single goods
     * use itemId as specId, while multi-spec goods take their ids, unit and specName from the
     * spec, or stay blank if there is none.
     */
    private void setGoodData(Bean_cunhuo_item item, Bean_cunhuo_item_ggmx item1) {
        if (item.isBatch == 1) {
            setCount(0);
        }
        currentItem = new Bean_DataLine_SearchGood2();
        currentItem.itemName = item.itemName;
        currentItem.isBatch = item.isBatch;
        if (item.specType == 0) {//0：单品；1：多规格
            currentItem.specId = item.itemId;
            currentItem.unit = item.unit;
            currentItem.itemId = item.itemId;
            currentItem.specId = item.itemId;
        } else {
            if (item1 != null) {
                currentItem.specId = item1.specId;
                currentItem.unit = item1.unit;
                currentItem.specName = item1.specName;
                currentItem.itemId = item1.itemId;
                currentItem.specId = item1.specId;
            }
        }

    }

    /**
     * Assembly shows itemCostPrice / count, and 0.0 while count is 0 (for example, just after a
     * batched good is picked); components totalling 30 with a count of 3 show ￥10.0. Unpack shows
     * costPrice unchanged.
     */
    private void setCostPrice() {
        if (billType.equals("组装")) {
            setTextView(R.id.tv_costPrice, "￥" + (count == 0 ? 0.0 : itemCostPrice / count));
        } else {
            setTextView(R.id.tv_costPrice, "￥" + costPrice);
        }
    }


    /**
     * Reacts only to the update action, which other screens send after changing the selection
     * list, and then recomputes the totals.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(App.BroadcastReceiver_Action_update_addGoodUnpackAssemble)) {
                uiUpdateBottomBar();
            }
        }
    };

    public void registerBroadcastReceiver() {
        // The receiver listens only for the update action.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_addGoodUnpackAssemble);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    /**
     * Rebuilds all totals from the selection list. For example, a line with quantity 2, unitRate
     * 1, dealPrice 5 and cost 3 adds 2 to the count, 10 to the money and 6 to itemCostPrice. Unit
     * rate affects the money but not the cost.
     */
    private void uiUpdateBottomBar() {
        // totalCount is a double, so fractional quantities are kept in the displayed count.
        double totalCount = 0;
        double totalMoney = 0.0;
        // Reset here because the loop only adds to it, and each refresh has to reflect the current
        // list alone.
        itemCostPrice = 0.0;
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        L.sdk("---recordList=" + XJsonUtils.obj2String(recordList));
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;//0：单品；1：多规格
                if (specType == 0) {
                    totalCount += iitem.userSelectQuantity;
                    totalMoney += (iitem.userSelectQuantity * iitem.userSelectUnitRate * iitem.dealPrice);
                    itemCostPrice += iitem.costPrice * iitem.userSelectQuantity;
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                        totalCount += sItemap.userSelectQuantity;
                        totalMoney += (sItemap.userSelectQuantity * sItemap.userSelectUnitRate * sItemap.dealPrice);
                        itemCostPrice += (sItemap.costPrice * sItemap.userSelectQuantity);
                    }
                }
            }
        }
        setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(totalCount));
        // The same two-decimal money total fills both the money and price labels.
        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, totalMoney));
        setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, totalMoney));
        // itemCostPrice may have changed, so the assembly cost display is refreshed.
        setCostPrice();
    }
}
