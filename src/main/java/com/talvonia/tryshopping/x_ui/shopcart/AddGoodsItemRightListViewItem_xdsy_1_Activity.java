/*
 * Lets the user choose specs of one goods item by colour and then by size, set a count and a unit
 * for each, and submit them. The goods JSON and a tag arrive as intent extras. update() fetches
 * the detail, fills the unit list, the colour and size flow views, and list_selectGoods with specs
 * that already hold newShopCartUnitQty, then preselects the first colour and size. Each selection
 * goes through addOrDelSelectSpecItem, which makes currentSpecItem the spec that the count field,
 * the plus and minus buttons and the unit pop-up edit, while addOrDelSelectSpecItemForEditText
 * keeps list_selectGoods to the specs with a non-zero quantity. tv_ok sends that list in one
 * apii.changeGWC_moreItem call, but when apii.isPici or apii.isWeiyima holds, plus and minus open
 * a child screen whose result is sent at once for the current spec, after which update() reloads
 * everything.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.goods.GoodsColor;
import com.talvonia.tryshopping.entity.model.goods.GoodsSize;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_item_gwc_pici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_UpdateRequestList_changeGWCMoreItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_caigouUnit;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddGoodsItemRightListViewItem_xdsy_1_Activity extends XBaseActivity {

    /**
     * Units from the detail response, cleared and refilled by each update(). The first entry
     * supplies the default unit for a newly built Spec, and adapterUnit shows the list inside
     * popUnit.
     */
    List<Bean_caigouUnit> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;
    /**
     * Last unit picked in popUnit; its id, name and rate are copied into currentSpecItem at the
     * moment of the pick.
     */
    Bean_caigouUnit currentUnitItem;

    String whsId;

    /**
     * Upper bound for the count. A typed value above it is stored as this value, and the plus
     * button stops adding once the field reaches it.
     */
    int maxLinit = 999999;

    /**
     * URL of the picture in iv_goodItem and in the full-screen pop-up. It starts as the goods
     * image, and chooseSpec swaps in the first image of a matching spec.
     */
    private String imageUrlFull;
    /***是否存在invQty字段*/
    boolean isHasInvQtyKey;

    //------------- 规格  ------------ //
    View layout_gg2;
    /**
     * Colour options of the goods, rebuilt by update(); each colour carries its own itemSize list.
     */
    List<GoodsColor> list_gg1 = new ArrayList<>();
    /**
     * Sizes of the currently chosen colour only. The list is replaced whenever a colour is chosen
     * and left empty when the colour has none.
     */
    List<GoodsSize> list_gg2 = new ArrayList<>();
    X1Adapter_X1FlowView adapter_flowview1;
    X1Adapter_X1FlowView adapter_flowview2;
    /**
     * Adapter over list_selectGoods; every change to that list in this class is followed by
     * notifyDataSetChanged on it.
     */
    X1Adapter_ListView adapter_listView_Select;
    //======================= 当前选中的规格 ==========================//
    private List<Spec> specList;
    /**
     * Chosen colour and size. A null size means the colour alone names the spec, and a null colour
     * is what remains after the colour is deselected.
     */
    GoodsColor currentGG1;
    GoodsSize currentGG2;
    /**
     * Spec that the count field and the unit pop-up edit. It is either an entry of
     * list_selectGoods or a fresh Spec not yet in that list, and it stays null until the first
     * successful update().
     */
    Spec currentSpecItem;
    //=================================================================================//

    List<Spec> list_selectGoods = new ArrayList<>();

    /**
     * Goods parsed from intent extra "1"; its itemId keys the detail request and its unit labels
     * the prices and totals in the selected list.
     */
    Bean_DataLine_SearchGood2 item;
    /**
     * Intent extra "0". It is passed to apii.isPici and apii.isWeiyima and forwarded to both child
     * screens.
     */
    String tag; //标识
    /**是否存在仓库启用批号*/
    boolean isCangkuEnablePici;
    /**是否存在仓库启用唯一码*/
    boolean isCangkuEnableUniqueCode;

    /**
     * Pop-up listing listUnit, shown below layout_unit.
     */
    PopupWindow popUnit;
    Bean_DataLine_SearchGood2 rrentGGItem;

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_xdsy_1;
    }

    @Override
    public void setView() {
        // The two flags read here decide, together with tag and item, whether apii.isPici or
        // apii.isWeiyima applies to this goods item.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();

        // Message 0 comes from the count watcher and refreshes list_selectGoods for
        // currentSpecItem. Because of the message, the refresh runs on a later pass of this
        // thread's looper instead of inside afterTextChanged.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    addOrDelSelectSpecItemForEditText();
                }
            }
        };

        // Extra "0" holds the tag and extra "1" holds the goods as JSON.
        tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        L.sdk("---json=" + json);
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);

        layout_gg2 = getItemView(R.id.layout_gg2);

        // Without a parsed goods object the rest of setup is skipped, so no adapters, unit pop-up
        // or detail request are created.
        if (item == null) {
            return;
        }
        imageUrlFull = item.imageUrl;
        // Shows the goods-level image until chooseSpec finds a spec image.
        XGlideUtils.loadImage(activity, this.imageUrlFull, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        setTextView(R.id.tv_unit, "/" + item.unit);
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
                // Empty text leaves the stored quantity unchanged, so clearing the field does not
                // remove the spec from list_selectGoods.
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    // Text that is not a number yet, such as a lone ".", is ignored like an
                    // empty field.
                    double userCount;
                    try {
                        userCount = Double.valueOf(countStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: typing 1234567 stores 999999 after the toast, while the field
                    // itself still shows the typed text.
                    if (userCount > maxLinit) {
                        toast("超出最大限制数");
                        userCount = maxLinit;
                    }
                    // currentSpecItem is first set by addOrDelSelectSpecItem after the detail
                    // request succeeds, so text typed before that point is ignored here.
                    if (currentSpecItem == null) {
                        return;
                    }
                    // The typed value becomes the spec's quantity in its chosen unit; message 0
                    // then adds the spec to list_selectGoods or removes it from the list.
                    currentSpecItem.userSelectQuantity = userCount;
                    xHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // These three create the adapters that the success callback of update() notifies, so they
        // must run before update().
        initX1FlowView();
        initUnitListPop();
        initSelectListView();

        setViewNoLimitClick(new int[]{R.id.iv_jian, R.id.iv_jia});

        // Loads the detail. Its callback preselects the first colour and size and sets
        // currentSpecItem.
        update();
    }

    /**
     * Builds a new full-screen pop-up on each call with the current imageUrlFull, which may be a
     * spec image; tapping the picture dismisses it.
     */
    private void showbigImagePop() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        XGlideUtils.loadImage_fitCenter(activity, imageUrlFull, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_BigPhoto != null) {
                    pop_BigPhoto.dismiss();
                }
            }
        });
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }

    PopupWindow pop_BigPhoto;

    @Override
    public int[] getOnClickListenerViewIds() {
        // Views whose clicks reach onClick below; iv_goodItem opens the enlarged picture.
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.layout_unit, R.id.iv_jian, R.id.iv_jia, R.id.iv_goodItem};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_goodItem:
                showbigImagePop();
                break;
            case R.id.iv_jia:
                // For goods that apii.isPici or apii.isWeiyima marks, plus and minus do not step
                // the count. They open ItemEditPiciActivity or AddUniqueCodeActivity for
                // currentSpecItem instead, and the result is submitted in onActivityResult.
                if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    getPiciOfGoodInGWCAndToEditPiciActivity();
                    return;
                }
                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    getUuidsOfGoodInGWC();
                    return;
                }
                // The new text reaches currentSpecItem through the count watcher registered in
                // setView.
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1)) {
                    // Example: "2.5" becomes 3.5. At 999999 or above a toast shows and the value
                    // stays as it is.
                    double count = Utils.parseDouble(countStr1);
                    if (count < maxLinit) {
                        count = XNumberUtils.add(count, 1.0);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                    } else {
                        toast("超出最大限制数");
                    }
                } else {
                    // An empty field becomes "0" rather than 1.
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.iv_jian:
                if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    getPiciOfGoodInGWCAndToEditPiciActivity();
                    return;
                }
                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    getUuidsOfGoodInGWC();
                    return;
                }
                String countStr2 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2)) {
                    double count = Utils.parseDouble(countStr2);
                    // Steps down by one while the count is at least 1. A fraction below 1 drops to
                    // 0, and zero or negative values are written back unchanged. Example: 3
                    // becomes 2, and 0.4 becomes 0.
                    if (count >= 1) {
                        count = XNumberUtils.sub(count, 1.0);
                    } else {
                        if (count > 0) {
                            count = 0;
                        }
                    }
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.layout_unit:
                // Hides the keyboard before showing the unit list under the tapped row.
                api.hideSoftKeyboard(activity);
                popUnit.showAsDropDown(v);
                break;
            case R.id.tv_ok:
                // In these modes each spec was already submitted from onActivityResult, so
                // confirming only broadcasts the refresh through StockUtil and closes the screen.
                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici)) {
                    StockUtil.sendReceiverUpdateData();
                    finish();
                    return;
                }
                // list_selectGoods holds only specs with a non-zero quantity, so an empty list
                // means there is nothing to submit.
                if (list_selectGoods.size() == 0) {
                    toast("请添加规格数量");
                    return;
                }
                List<Bean_UpdateRequestList_changeGWCMoreItem> updateRequestList = new ArrayList<>();

                // One request entry per selected spec, with the chosen unit name and quantity.
                // Specs built by addOrDelSelectSpecItem are never given an itemKey here, while
                // specs from the detail response keep theirs. The loop variable item shadows the
                // goods field.
                for (Spec iitem : list_selectGoods) {
                    Bean_UpdateRequestList_changeGWCMoreItem item = new Bean_UpdateRequestList_changeGWCMoreItem();
                    item.itemKey = iitem.itemKey;
                    item.specId = iitem.specId;
                    item.uniqueCodeSet = null;
                    item.quantity = iitem.userSelectQuantity;
                    item.itemUnit = iitem.userSelectUnitName;
                    updateRequestList.add(item);
                }
                showLoad(false);
                // On success the screen broadcasts through StockUtil and closes. On failure it
                // stays open with list_selectGoods intact.
                apii.changeGWC_moreItem(activity, updateRequestList, new XResponseListener2<Response_change_gwc>() {
                    @Override
                    public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                        hideLoad();
                        if (!TextUtils.isEmpty(response.msg)) {
                            toast(response.msg);
                        }
                        StockUtil.sendReceiverUpdateData();
                        finish();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
                break;

        }
    }

    /**
     * Copies currentSpecItem into a Bean_DataLine_SearchGood2 through a JSON round trip, so a new
     * object is parsed and edits to the copy's batchList do not touch the spec itself.
     */
    private void getPiciOfGoodInGWCAndToEditPiciActivity() {
        if (currentSpecItem == null) {
            return;
        }
        String currentSpecItem_json = XJsonUtils.obj2String(currentSpecItem);
        Bean_DataLine_SearchGood2 goodsBean = XJsonUtils.json2Obj(currentSpecItem_json, Bean_DataLine_SearchGood2.class);

        showLoad();
        // Batches are looked up by specId and itemKey. A null data keeps whatever batchList came
        // with the copy, and a null list becomes an empty one, so the child screen always receives
        // a list.
        apii.get_GWC_item_pici(activity, goodsBean.specId, goodsBean.itemKey, new XResponseListener2<Response_get_gwc_itemPici>() {
            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> headerMap) {
                hideLoad();
                Bean_Data_item_gwc_pici data = response.data;
                if (data != null) {
                    goodsBean.batchList = data.batchList;
                }
                if (goodsBean.batchList == null) {
                    goodsBean.batchList = new ArrayList<>();
                } else {
                    // Each batch starts fully selected: a batch with quantity 8 opens showing 8.
                    for (BeanPdaPici pici : goodsBean.batchList) {
                        //默认选中,可选数量为最大数
                        pici.userSelectQuantity = pici.quantity;
                    }
                }
                // Request code 822 is matched in onActivityResult.
                api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(goodsBean), null);
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    //获取唯一码
    private void getUuidsOfGoodInGWC() {
        if (currentSpecItem == null) {
            return;
        }
        showLoad();
        // Same JSON copy as the batch path, with itemId taken from the goods object.
        String currentSpecItem_json = XJsonUtils.obj2String(currentSpecItem);
        Bean_DataLine_SearchGood2 goodsBean = XJsonUtils.json2Obj(currentSpecItem_json, Bean_DataLine_SearchGood2.class);
        goodsBean.itemId = item.itemId;

        // Codes are looked up by specId alone. When data is null the loading indicator is hidden
        // and no screen opens. Otherwise the existing barcodeList goes to the scan screen as JSON
        // under request code 300.
        apii.get_GWC_item_uniqueCodeSet(activity, goodsBean.specId, new XResponseListener2<Response_get_gwc_itemUniqueCodeSet>() {
                    @Override
                    public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                        hideLoad();
                        Bean_Data_itemUniqueCodeSet data = response.data;
                        if (data != null) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent_scan_xdsy(activity, tag, goodsBean, XJsonUtils.obj2String(data.barcodeList)), 300);
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fade transition for the back key.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // Every close, including finish() from request callbacks, uses the fade transition.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initUnitListPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5.0F), 0, api.dp2px(5.0F), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Rows exist only after update() succeeds, and that same callback sets
                // currentSpecItem, so it is non-null here. Only id, name and rate are copied, and
                // the quantity keeps its number in the new unit.
                currentUnitItem = listUnit.get(position);
                currentSpecItem.userSelectUnitId = currentUnitItem.unitId;
                currentSpecItem.userSelectUnitName = currentUnitItem.unitName;
                currentSpecItem.userSelectUnitRate = currentUnitItem.unitRate;

                // Refreshes the selected list so the row totals use the new rate.
                addOrDelSelectSpecItemForEditText();

                popUnit.dismiss();
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_caigouUnit itemUnit = listUnit.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }
        }));
        // 120dp wide, height wrapping the list, with a transparent background.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(120.0F), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    // ==========================================================================//
    //  FlowView
    // ==========================================================================//
    private void initX1FlowView() {
        X1FlowListView flowview1 = (X1FlowListView) getItemView(R.id.flowview1);
        flowview1.setAdapter(adapter_flowview1 = new X1Adapter_X1FlowView<GoodsColor>(R.layout.d_listview_item_dinghuo_tuihou_gg, null, list_gg1, 1, new X1Listener_X1FlowView() {
            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray sparseBooleanArray, int position) {
                // The flow view reports both select and deselect through this callback; b is the
                // tapped colour's resulting selection state.
                currentGG1 = list_gg1.get(position);
                boolean b = sparseBooleanArray.get(position);
                // The size list always resets to the tapped colour's own sizes.
                list_gg2.clear();
                if (b) {
                    List<GoodsSize> itemSize = currentGG1.itemSize;
                    if (itemSize != null) {
                        list_gg2.addAll(itemSize);
                    }
                    // A colour without sizes hides the size row and is its own spec. Otherwise its
                    // first size is preselected.
                    if (list_gg2.size() == 0) {
                        currentGG2 = null;
                        layout_gg2.setVisibility(View.GONE);
                    } else {
                        currentGG2 = list_gg2.get(0);
                        layout_gg2.setVisibility(View.VISIBLE);
                        adapter_flowview2.resetIsSelectTagArray();
                        adapter_flowview2.setItemSelect(0, true);
                    }
                    // Resolves currentSpecItem for the new colour and size and fills the price,
                    // stock, unit and count.
                    addOrDelSelectSpecItem();
                } else {
                    // Deselecting clears both levels. currentSpecItem is not changed, so the count
                    // field keeps editing the previous spec.
                    currentGG1 = null;
                    currentGG2 = null;
                    layout_gg2.setVisibility(View.GONE);
                }
                // chooseSpec ignores a null colour, so after a deselect the picture stays as it
                // was.
                chooseSpec(currentGG1, currentGG2);
                adapter_flowview2.notifyDataSetChanged();
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int position, int status, boolean isSelect) {
                GoodsColor ggItem1 = list_gg1.get(position);
                x1ViewHolder.setTextView(R.id.tv_name, ggItem1.colourName);
                if (isSelect) {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {
            }
        }));
        X1FlowListView flowview2 = (X1FlowListView) getItemView(R.id.flowview2);
        flowview2.setAdapter(adapter_flowview2 = new X1Adapter_X1FlowView<GoodsSize>(R.layout.d_listview_item_dinghuo_tuihou_gg, null, list_gg2, 1, new X1Listener_X1FlowView() {
            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray sparseBooleanArray, int position) {
                // currentGG2 is set before chooseSpec even on a deselect, so the image follows the
                // tapped size; the size is cleared afterwards.
                currentGG2 = list_gg2.get(position);
                chooseSpec(currentGG1, currentGG2);
                boolean b = sparseBooleanArray.get(position);
                if (b) {
                    // Sizes are listed only while a colour is chosen, so currentGG1 is set when
                    // addOrDelSelectSpecItem reads it.
                    addOrDelSelectSpecItem();
                } else {
                    currentGG2 = null;
                }
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int position, int status, boolean isSelect) {
                GoodsSize ggItem2 = list_gg2.get(position);
                x1ViewHolder.setTextView(R.id.tv_name, ggItem2.sizeName);
                if (isSelect) {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {

            }
        }));
    }

    private void update() {  //更新后，默认选择第一个颜色规格，如果有尺码就默认选择第一个颜色的第一个尺码，默认选择第一个
        showLoad();
        // Fetches the goods detail for item.itemId with the fixed arguments "Y" and null. It also
        // runs after each addGWC_item or changeGWC success, which resets the selection to the
        // first colour.
        apii.goodItemDetail(activity, item.itemId, "Y", null, new XResponseListener2<GoodsDetailResponse>() {
            @Override
            public void succeed(GoodsDetailResponse res, Map<String, String> headerMap) {
                hideLoad();
                // When isHasKeyFromResponseHeader finds invQty among the response headers, stock
                // figures on this screen show as ***.
                isHasInvQtyKey=apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                specList = res.specList;
                listUnit.clear();
                List<Bean_caigouUnit> unitList = res.unitList;
                if (unitList != null) {
                    listUnit.addAll(unitList);
                }
                adapterUnit.notifyDataSetChanged();

                // Rebuilds list_selectGoods from the specs that already have newShopCartUnitQty
                // above 0, taking itemUnit as the chosen unit. The unit's id and rate come from
                // the first unit whose name matches ignoring case, and stay as parsed when none
                // matches. Example: itemUnit "BOX" matches unit "box".
                list_selectGoods.clear();
                List<Spec> shopCarts = res.specList;
                if (shopCarts != null) {
                    for (Spec item : shopCarts) {
                        if (item.newShopCartUnitQty > 0) {
                            item.userSelectUnitName = item.itemUnit;
                            item.userSelectQuantity = item.newShopCartUnitQty;
                            for (Bean_caigouUnit uitem : listUnit) {
                                if (uitem.unitName.equalsIgnoreCase(item.userSelectUnitName)) {
                                    item.userSelectUnitId = uitem.unitId;
                                    item.userSelectUnitRate = uitem.unitRate;
                                    break;
                                }
                            }
                            list_selectGoods.add(item);
                        }
                    }
                }
                adapter_listView_Select.notifyDataSetChanged();

                list_gg1.clear();
                list_gg2.clear();

                List<GoodsColor> gColorList = res.getItemColours();
                if (gColorList != null) {
                    list_gg1.addAll(gColorList);
                }
                // With no colours no spec can be chosen, so the screen closes.
                if (list_gg1.size() == 0) {
                    toast("该商品所有规格已下架!");
                    finish();
                    return;
                }

                //默认选择列表第一个
                currentGG1 = null;
                // Always true after the check above. The first colour, and its first size if any,
                // are preselected.
                if (list_gg1.size() != 0) {
                    currentGG1 = list_gg1.get(0);
                    adapter_flowview1.resetIsSelectTagArray();
                    adapter_flowview1.setItemSelect(0, true);

                    List<GoodsSize> itemSize = currentGG1.itemSize;
                    if (itemSize != null) {
                        list_gg2.addAll(itemSize);
                    }
                    currentGG2 = null;
                    if (list_gg2.size() != 0) {
                        currentGG2 = list_gg2.get(0);
                        layout_gg2.setVisibility(View.VISIBLE);
                        adapter_flowview2.resetIsSelectTagArray();
                        adapter_flowview2.setItemSelect(0, true);
                    }
                }
                // Updates the picture for the preselected colour and size.
                chooseSpec(currentGG1, currentGG2);
                adapter_flowview1.notifyDataSetChanged();
                adapter_flowview2.notifyDataSetChanged();

                // Sets currentSpecItem. If the first spec was prefilled from the response, its
                // quantity appears in the count field.
                addOrDelSelectSpecItem();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Loads the first image of a spec that matches the colour and, when a size is given, the size;
     * specs without images are skipped. The loop does not stop at a match, so the last match wins,
     * and with no size that is the last spec of the colour that has images. With no match the
     * picture is left as it was.
     */
    private void chooseSpec(GoodsColor item1, GoodsSize item2) {
        if (specList != null && specList.size() > 0 && item1 != null) {
            for (Spec bean : specList) {
                if (item1.colourId.equals(bean.colourId)) {
                    if (bean.itemSpecImgList != null && bean.itemSpecImgList.size() > 0) {
                        if (item2 == null || item2.sizeId.equals(bean.sizeId)) {
                            imageUrlFull = bean.itemSpecImgList.get(0).imageUrlFull;
                            XGlideUtils.loadImage(activity, imageUrlFull, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        }
                    }
                }
            }
        }
    }

    /***按当前选中的规格显示价格和库存,并取出已选列表中的对应项,没有则新建一个*/
    private void addOrDelSelectSpecItem() {
        String specId;
        String specName;
        double specPrice;
        double specIvy;
        // A chosen size names the spec, otherwise the colour does. Example: colour "Red" with size
        // "M" gives specName "Red M" and the size's specId, price and stock. currentGG1 must be
        // non-null on both paths.
        if (currentGG2 != null) {
            specId = currentGG2.specId;
            specName = currentGG1.colourName + " " + currentGG2.sizeName;
            specPrice = currentGG2.specPrice;
            specIvy = currentGG2.specInv;
        } else {
            specId = currentGG1.specId;
            specName = currentGG1.colourName;
            specPrice = currentGG1.specPrice;
            specIvy = currentGG1.specInv;
        }
        setTextView(R.id.tv_price, "¥ " + specPrice);
        // Stock is masked when the detail response flagged invQty.
        if (isHasInvQtyKey) {
            setTextView(R.id.tv_intqy, "" + "***");
        } else {
            setTextView(R.id.tv_intqy, XNumberUtils.formatDoubleX(specIvy));
        }

        // Searches the selected entries by specId, so a spec that already has a quantity is edited
        // in place.
        boolean isHas = false;
        for (Spec cItem : list_selectGoods) {
            if (cItem.specId.equals(specId)) {
                currentSpecItem = cItem;

                isHas = true;
                // A known unit name refreshes the rate and expressFee from the unit with that
                // exact, case-sensitive name. An empty name falls back to the first unit, or to ""
                // with rate 1 when there are no units.
                if (!TextUtils.isEmpty(currentSpecItem.userSelectUnitName)) {
                    for (Bean_caigouUnit unitItem : listUnit) {
                        if (unitItem.unitName.equals(currentSpecItem.userSelectUnitName)) {
                            currentSpecItem.userSelectUnitRate = unitItem.unitRate;
                            currentSpecItem.userSelectUnitExpressFee = unitItem.expressFee;
                            break;
                        }
                    }
                } else {
                    currentSpecItem.userSelectUnitName = listUnit.size() == 0 ? "" : listUnit.get(0).unitName;
                    currentSpecItem.userSelectUnitRate = listUnit.size() == 0 ? 1 : listUnit.get(0).unitRate;
                }
                break;
            }
        }

        // A spec not yet selected gets a fresh Spec whose quantity is not set here, with defaults
        // from the first unit: id "", rate 1 and fee 0 when listUnit is empty. It joins
        // list_selectGoods only once its quantity is non-zero.
        if (!isHas) {
            currentSpecItem = new Spec();
            currentSpecItem.specId = specId;
            currentSpecItem.specName = specName;
            currentSpecItem.userSelectUnitId = listUnit.size() == 0 ? "" : listUnit.get(0).unitId;
            currentSpecItem.userSelectUnitName = listUnit.size() == 0 ? "" : listUnit.get(0).unitName;
            currentSpecItem.dealPrice = specPrice;
            currentSpecItem.specInv = specIvy;
            currentSpecItem.userSelectUnitRate = listUnit.size() == 0 ? 1 : listUnit.get(0).unitRate;
            currentSpecItem.userSelectUnitExpressFee = listUnit.size() == 0 ? 0 : listUnit.get(0).expressFee;
        }

        setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);
        // Pushes the spec's own quantity into the count field, so switching specs shows each
        // spec's count.
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));
        addOrDelSelectSpecItemForEditText();
    }

    /**
     * Keeps list_selectGoods equal to the specs with a non-zero quantity: zero removes
     * currentSpecItem, and any other value adds it once. Requires currentSpecItem to be set.
     */
    private void addOrDelSelectSpecItemForEditText() {
        setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);
        if (currentSpecItem.userSelectQuantity == 0) {
            if (list_selectGoods.contains(currentSpecItem)) {
                list_selectGoods.remove(currentSpecItem);
            }
        } else {
            if (!list_selectGoods.contains(currentSpecItem)) {
                list_selectGoods.add(currentSpecItem);
            }
        }
        adapter_listView_Select.notifyDataSetChanged();
    }

    //============= SelectListView ============//
    private void initSelectListView() {
        XFixHeightListView listView_Select = (XFixHeightListView) getItemView(R.id.listView_Select);
        listView_Select.setDividerHeight(0);
        listView_Select.setAdapter(adapter_listView_Select = new X1Adapter_ListView(R.layout.d_listview_xdsy_gooddetail, list_selectGoods, null, new X1BaseListener() {
            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Tapping a selected row reselects its colour and size in the flow views and makes
                // it the current spec.
                Spec sItem = list_selectGoods.get(position);
                String select_specId = sItem.specId;

                for (int k = 0; k < list_gg1.size(); k++) {
                    GoodsColor gg1 = list_gg1.get(k);
                    List<GoodsSize> itemSize = gg1.itemSize;
                    // A colour without sizes is matched by its own specId. The size row is emptied
                    // and the search ends.
                    if (itemSize == null || itemSize.size() == 0) {
                        if (select_specId.equals(gg1.specId)) {
                            //没有第二层了,所以清空
                            list_gg2.clear();
                            adapter_flowview2.notifyDataSetChanged();

                            adapter_flowview1.selectItemAutoToChange(k);

                            currentGG1 = gg1;
                            currentGG2 = null;
                            addOrDelSelectSpecItem();

                            return;
                        }
                    } else {
                        // Otherwise each size of the colour is compared. On a match the size list
                        // becomes that colour's sizes and both levels are selected. break leaves
                        // only the size loop, so later colours are still scanned.
                        for (int j = 0; j < itemSize.size(); j++) {
                            GoodsSize gg2 = itemSize.get(j);
                            if (select_specId.equals(gg2.specId)) {
                                list_gg2.clear();
                                list_gg2.addAll(itemSize);

                                adapter_flowview1.selectItemAutoToChange(k);
                                adapter_flowview2.selectItemAutoToChange(j);

                                currentGG1 = gg1;
                                currentGG2 = gg2;
                                addOrDelSelectSpecItem();

                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Spec sItem = list_selectGoods.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_itemName, sItem.specName);
                // Price is labelled per item.unit, the goods unit, not per the chosen unit.
                x1BaseViewHolder.setTextView(R.id.tv_price, "￥" + sItem.dealPrice + " /" + item.unit);
                if (isHasInvQtyKey) {
                    x1BaseViewHolder.setTextView(R.id.tv_invQty, "库存 " + "***");
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_invQty, "库存 " + XNumberUtils.formatDoubleX(sItem.specInv));
                }
                // Totals convert to the goods unit through the unit rate. Example: quantity 3 at
                // rate 12 and dealPrice 1.5 shows 36 and 54, the money passed through formatDouble
                // with 2.
                x1BaseViewHolder.setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(sItem.userSelectQuantity * sItem.userSelectUnitRate) + item.unit);
                x1BaseViewHolder.setTextView(R.id.tv_totalMoney, "¥" + XNumberUtils.formatDouble(2, sItem.userSelectQuantity * sItem.userSelectUnitRate * sItem.dealPrice));
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) { //如果是唯一码
                // The scan screen returns the chosen code objects as JSON in extra "0". Their
                // barcodes form the code list and their count is the quantity: 4 codes give
                // quantity 4.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);

                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                L.sdk("------------------唯一码返回:list=" + unicodeList.size());

                // A spec without itemKey goes to addGWC_item, and one with itemKey goes to
                // changeGWC.
                if (TextUtils.isEmpty(currentSpecItem.itemKey)) {
                    addGWC_item(currentSpecItem, unicodeList.size(), list, unicodeList, null);
                } else {
                    changeGWC(currentSpecItem, unicodeList.size(), list, unicodeList, null);
                }
            } else if (requestCode == 822) {
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                double totalPiciCount = 0;
                // Each batch's chosen amount becomes its quantity, and the amounts sum to the spec
                // quantity. Example: batches of 2 and 3.5 give 5.5.
                for (BeanPdaPici pici : userPiciList) {
                    //userSelectQuantity的值,保存了使用数量.所以以此数量为最终数,进货单数量.
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }

                // Same split by itemKey as the code path, sending batches instead of codes.
                if (TextUtils.isEmpty(currentSpecItem.itemKey)) {
                    addGWC_item(currentSpecItem, totalPiciCount, null, null, userPiciList);
                } else {
                    changeGWC(currentSpecItem, totalPiciCount, null, null, userPiciList);
                }

            }
        }
    }

    /**
     * Sends specId, quantity and the chosen unit name with either codes or batches, the other left
     * null. Success reloads through update(), which shows its own loading indicator, so only
     * failure hides it here.
     */
    private void addGWC_item(Spec goodsBean, double quantity, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList) {
        showLoad(false);
        apii.addGWC_item(activity, goodsBean.specId, quantity, goodsBean.userSelectUnitName, null, uniqueCodeSet, barcodeList, batchList, new XResponseListener2<Response_add_gwc>() {
            @Override
            public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                update();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Changes the existing entry by itemKey and specId. The unit sent is the spec's itemUnit from
     * the detail response, not userSelectUnitName. Success reloads through update().
     */
    private void changeGWC(Spec goodsBean, double quantity, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode>
            barcodeList, List<BeanPdaPici> batchList) {
        showLoad(false);
        apii.changeGWC(activity, goodsBean.itemKey, goodsBean.specId, null, uniqueCodeSet, barcodeList, quantity, goodsBean.itemUnit, null, batchList, new XResponseListener2<Response_change_gwc>() {
            @Override
            public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                update();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

}
