/*
 * Shows a member's shopping cart, loaded from the server, as a recycler list whose row layout
 * changes with each line's product type, plan type and promotion type. From the cart the user can
 * change quantities, label entries and promotion choices, delete or clear lines, and go on to
 * order confirmation. Every change ends in gwclist(), which fetches the whole cart again, rewrites
 * the header and footer totals, rebuilds the popup menu and refills the shared list in place.
 * onResumeTryCatch picks the member before each reload. currentShopCartItemBean holds the last row
 * tapped, so the tag broadcast knows which product to add. The receiver is registered in setView
 * and removed in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.PromotisonPlanInshopItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.TagGoodBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartDelItemRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGiftMergeRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCartDelResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGiftMergeResponse;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.shopcart.CombiIndexActivity;
import com.talvonia.tryshopping.ui.shopcart.DiscountIndexActivity;
import com.talvonia.tryshopping.ui.shopcart.EditPreferentiaActivity;
import com.talvonia.tryshopping.ui.shopcart.RebuyAndGiftsActivity;
import com.talvonia.tryshopping.ui.shopcart.TrunGiftIndexActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.order.taozhuang.ShopCart_TaoZhuang_Activity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopcartItemRemarkActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Bean_barcodes;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.widget.XFixHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen built on the recycler base activity. The base supplies the title bar, the top and
 * bottom bar containers, the adapter field and the api/apii helpers that this class calls.
 */
public class ShopCartActivity extends XBaseRecyclerViewActivity {

    /**
     * Both set on every resume. A member stored in preferences wins over the intent extras.
     * memberId goes into the cart list, merge and remark requests.
     */
    private MemberItemBean member;
    private String memberId;
    /**
     * Header and footer text views created in setView. They are filled only by a successful
     * gwclist response.
     */
    public TextView tv_top_count;
    public TextView tv_price;
    public TextView tv_totalRealMoney;
    public TextView tv_totalPromotionMoney;
    /**
     * Stays null until the first successful cart load, then is replaced on every reload by
     * initPop. The title-bar icon shows it only when it is not null.
     */
    private PopupWindow pop;
    /**
     * Taken from the last cart response and passed to the fixed-discount screen when that menu
     * item is tapped.
     */
    private double minDiscount;
    /**
     * Null when the three-argument createIntent was used. It decides whether submit opens order
     * confirmation or returns a result at once.
     */
    private String entrance;
    /**
     * Set on every tap that goes through the main adapter's onItemClick. The tag broadcast
     * receiver reads it. Buttons on inflated combination sub-rows call their handlers directly and
     * do not change it.
     */
    ShopCartItemBean currentShopCartItemBean;
    /**
     * Sets no entrance extra, so getStringExtra returns null and submit opens the confirm-order
     * screen.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String memberId) {
        return new Intent(context, ShopCartActivity.class)
                .putExtra("member", member)
                .putExtra("memberId", memberId)
                ;
    }
    /**
     * Adds an entrance extra. Any non-null value makes submit return a result to the caller
     * instead of opening order confirmation.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String memberId,String entrance) {
        return new Intent(context, ShopCartActivity.class)
                .putExtra("member", member)
                .putExtra("memberId", memberId)
                .putExtra("entrance", entrance)
                ;
    }



    /**
     * Returns no ids. The clear and submit views get this activity as their listener by hand in
     * setView.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
    /**
     * Registers the tag receiver here, once per creation, to pair with the unregister in
     * onDestroy. Pull-to-refresh is turned off because reloads come from resume, results and
     * completed requests.
     */
    @Override
    public void setView() {
        setXTitleBar_CenterText("已选商品");
        setXTitleBar_RightImage(R.mipmap.more);
        //
        registerBroadcastReceiver();
        //
        setSwipeRefreshLayoutEnable(false);
        //
        View topbar = api.getView(activity, R.layout.c_shopcartlist_top);
        tv_top_count = (TextView) topbar.findViewById(R.id.tv_top_count);
        // Clear-all: onClick shows a confirmation and then sends a delete task with isclear set to
        // "Y".
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);
        //
        View bottombar = api.getView(activity, R.layout.c_shopcartlist_bottom);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        tv_totalRealMoney = (TextView) bottombar.findViewById(R.id.tv_totalRealMoney);
        tv_totalPromotionMoney = (TextView) bottombar.findViewById(R.id.tv_totalPromotionMoney);
        // Submit is handled in onClick, which checks the header count before leaving the cart.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
    }
    /**
     * Empty on purpose here. The cart loads in onResumeTryCatch, so it runs again each time the
     * screen comes back into view.
     */
    @Override
    public void update() {
    }
    /**
     * Runs on every resume, so returning from any child screen reloads the cart even when
     * onActivityResult ignores that request code. Example: a member object in preferences makes
     * the intent's memberId extra be ignored.
     */
    @Override
    public void onResumeTryCatch() {
        super.onResumeTryCatch();
        if (PreferenceUtil.getObject("member") != null) {
            member = (MemberItemBean) PreferenceUtil.getObject("member");
            memberId = member.getMemberId();
        } else {
            member = (MemberItemBean) getIntent().getSerializableExtra("member");
            memberId = getIntent().getStringExtra("memberId");
        }

        // Read again on each resume from the same launch intent, so it does not change while the
        // screen lives.
        entrance= getIntent().getStringExtra("entrance");

        // The member must be resolved first, because the list request sends memberId.
        gwclist();
    }

    /**
     * Fetches the label choices for one product and opens the tag picker, passing the list as JSON
     * under the key shopcarList. A null list gives a toast. A non-null but empty list still opens
     * the picker. The tag broadcast handled by myBroadcastReceiver adds the product for
     * currentShopCartItemBean, which the tag-select tap set before calling this.
     */
    final void getGoodItemTags(String itemId) {
        showLoad();
        apii.goodItemTags(activity,itemId, new XResponseListener<Response_goodItemTags>() {
            @Override
            public void succeed(Response_goodItemTags response) {
                hideLoad();
                List<Bean_Tags> DataLine =  response.DataLine;
                if(DataLine!=null) {
                    api.startActivitySerializable(activity, TagsActivity.class, false, "shopcarList", XJsonUtils.obj2String(DataLine));
                }else{
                    toast("没有标签.");
                }
            }
            @Override
            public void failed(int statudCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Edits the quantity of one label entry under a cart line. item supplies the cart line id and
     * iitem supplies the label entry id. The success path does not hide the loader itself, because
     * gwclist hides it when the reload finishes.
     */
    final void changeGoodTag(ShopCartItemBean item,TagGoodBean iitem) {
        Dialog dialogEditgoods= AlertDialogUtil.showEditTagGoodsNum(activity,item,iitem);
        dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
            EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
            // Empty input returns without dismissing, so the dialog stays open for another try.
            // The check runs on the untrimmed text, while the parse below trims it and needs a
            // decimal int.
            if (!StringUtil.isNotEmpty(tvCount.getText().toString())) return;
            dialogEditgoods.dismiss();
            showLoad();
            // Sends the absolute new count, the current order type and memberId. The two null
            // arguments are unused by this screen.
            apii.editTagGoodItemToGWC(activity,item.getId(),Integer.valueOf(tvCount.getText().toString().trim()),apii.getCurrentShouYinOrderType(),memberId,iitem.id,null,null, new XResponseListener<Response_EditTagGoodItemToGWC>() {
                @Override
                public void succeed(Response_EditTagGoodItemToGWC response_editTagGoodItemToGWC) {
                    gwclist();
                }
                @Override
                public void failed(int i, String s) {
                    hideLoad();
                    toast(s);
                }
            });
        });
    }

    /**
     * Lets the user type an absolute quantity for a line. goodsNum is a one-slot array so the
     * click lambda can write a value the compiler sees as effectively final. The request branch is
     * chosen in the same order as addOneCount, but here the typed number is sent instead of the
     * current count plus one.
     */
    final void changeCount(ShopCartItemBean item) {
        int[] goodsNum = {0};
        Dialog dialogEditgoods= AlertDialogUtil.showEditGoodsNum(activity,item);
        dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
            EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
            if (!StringUtil.isNotEmpty(tvCount.getText().toString())) return;
            dialogEditgoods.dismiss();
            //判断是不是唯一码商品
            if(item.getIsUniqueCode()==1&&!apii.getCurrentShouYinOrderType().equals("Booking")) {
                List<Bean_barcodes> barcodes=item.getBarcodes();
                List<String> uuidCode=new ArrayList<>();
                if (barcodes!=null){
                    for(Bean_barcodes ib:barcodes){
                        uuidCode.add(ib.barcode);
                    }
                }
                startActivityForResult(AddUniqueCodeActivity.createIntent(activity,null, item.getItemName(),item.getSpecName(),uuidCode,item),123);
            }else {
                // Integer.valueOf needs digits only, because this parse does not trim.
                goodsNum[0] = Integer.valueOf(tvCount.getText().toString());
                // Shows a warning only. The merge request below is still sent.
                if (goodsNum[0] > item.getInvQty()) {
                    ToastUtil.showMessage("当前商品库存不足");
                }
                // Plan type P003 is checked first, so a Suit or Discount product inside a P003
                // plan takes this branch and is sent with isSuit "N" and no pType.
                if (item.getPlanType().equals("P003")) {
                    //组合  type
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), goodsNum[0], "N", item.getPlanId(), null, null).send();
                } else if (item.getProductType().equalsIgnoreCase("Suit")) {
                    //单品和参加的套装活动 是
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), goodsNum[0], "Y", item.getPlanId(), null, null).send();
                } else if (item.getProductType().equalsIgnoreCase("Discount")) {
                    // Discount products send pType "discount" so the server applies the
                    // fixed-discount plan.
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), goodsNum[0], "N", item.getPlanId(), "discount", null).send();
                }else if (item.getProductType().equals("Gift")){
                    // Gift lines are updated by their cart line id, not by item and spec.
                    new ShopCartGiftMergeTask(item.getId(),goodsNum[0]).send();
                }else {
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), goodsNum[0], "N", item.getPlanId(), null,null).send();
                }
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }
    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Backing rows for the adapter. gwclist clears and refills this same object instead of
     * assigning a new list, and then notifies the adapter.
     */
    List<ShopCartItemBean> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
       // Only the views in this id array send taps to onItemClick and onItemLongClick. Views
       // inside inflated sub-rows get their listeners in viewHolder.
       return new X1Adapter_RecyclerView_addHeaderFooter<ShopCartItemBean>(list, R.layout.d_listview_item_shopcartlist, new int[]{R.id.ll_rebuyOrgiftItem, R.id.ll_goPromotion, R.id.tv_edit,R.id.tv_count, R.id.iv_del, R.id.iv_add,R.id.tv_suitcount,R.id.iv_suitdel,R.id.iv_suitadd,R.id.tv_tagSelect,R.id.ll_bmItems_show}, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder xViewHolder, View view, int i) {
                        //根据ID获取button的实例，并设置响应事件
                        final ShopCartItemBean item = list.get(i);
                        // Stored before the switch, so any tapped row, even a BOM toggle, becomes
                        // the target of the next tag broadcast.
                        currentShopCartItemBean=item;
                        switch (view.getId()) {

                            // Flips the expand flag stored on the bean. viewHolder reads it when
                            // it draws the BOM section, so the state lasts through rebinds until
                            // gwclist replaces the beans.
                            case R.id.ll_bmItems_show:
                                if(currentShopCartItemBean.userIsShowBom){
                                    currentShopCartItemBean.userIsShowBom=false;
                                }else{
                                    currentShopCartItemBean.userIsShowBom=true;
                                }
                                // Rebinds every row so the toggled row redraws its BOM list.
                                adapter.notifyDataSetChanged();
                                break;

                            case R.id.iv_add:
                                addOneCount(item);
                                break;

                            case R.id.iv_del:
                                delOneCount(item);
                                break;

                            case R.id.tv_count:
                                changeCount(item);
                                break;

                            case R.id.tv_tagSelect:
                                getGoodItemTags(item.itemId);
                                break;

                            // Adding one suit is refused when any member of the suit has a unique
                            // code. The return leaves onItemClick, so addOneCount is not called.
                            case R.id.iv_suitadd:
                                List<PromotisonPlanInshopItemBean> items = item.items;

                                L.sdk("items=" + XJsonUtils.obj2String(items));
                                //有唯一码的商品不能单独添加
                                for (PromotisonPlanInshopItemBean uuidItem : items) {
                                    if (uuidItem.isUniqueCode == 1) {
                                        toast("增加套装请重新选择商品");
                                        return;
                                    }
                                }
                                addOneCount(item);
                                break;

                            case R.id.iv_suitdel:
                                delOneCount(item);
                                break;

                            // For suits that contain a unique-code member, the tap does nothing
                            // and shows no message.
                            case R.id.tv_suitcount:
                                List<PromotisonPlanInshopItemBean> items1 = item.items;

                                L.sdk("items1=" + XJsonUtils.obj2String(items1));
                                //有唯一码的商品不能在此修改套装数量
                                for (PromotisonPlanInshopItemBean uuidItem : items1) {
                                    if (uuidItem.isUniqueCode == 1) {
                                        return;
                                    }
                                }
                                //单品和套装改数量
                                changeCount(item);
                                break;
                            // Combination plans with status N open the page for adding more items.
                            // Other rows open suit reselection for buySuit, or the rebuy and gift
                            // picker for other promotion types.
                            case R.id.ll_goPromotion:
                                if (item.getPlanType().equals("P003") && item.getPlanStatus().equals("N")) {
                                    //组合去凑单
                                    startActivityForResult(CombiIndexActivity.createIntent(activity, item.getId(), "shopcart"), COMBI);
                                } else {
                                    //怎么重新选择套装
                                    if (item.getSpType().equals("buySuit")) {
                                        // onActivityResult has no case for REBUYGIFTPACKAGE_CODE.
                                        // The cart is refreshed by the reload in onResumeTryCatch
                                        // when the screen comes back.
                                        startActivityForResult(ShopCart_TaoZhuang_Activity.createIntent(activity, item.getId()), REBUYGIFTPACKAGE_CODE);
                                    } else {
                                        //选择换购领赠
                                        startActivityForResult(RebuyAndGiftsActivity.createIntent(activity, item.getId(), item.getSpType(), item.getPlanTitle()), REBUYGIFTPACKAGE_CODE);
                                    }
                                }
                                break;
                            case R.id.tv_edit:
                                toEditPreperntia(item);
                                break;
                            default:
                                break;
                        }

                    }

                    // Long press only acts on the gift or rebuy block. After confirmation it
                    // deletes one cart line, the first entry of item.getItems(), with isclear "N".
                    @Override
                    public void onItemLongClick(X1BaseViewHolder xViewHolder, View view, int i) {
                        ShopCartItemBean item = list.get(i);
                        if (view.getId() == R.id.ll_rebuyOrgiftItem) {
                            List<String> shopcartId = new ArrayList<>();
                            AlertDialogUtil.show(activity, "确认删除吗？", (dialog1, which) -> {
                                // Only the first sub-item's id is collected, even when the block
                                // lists several entries.
                                shopcartId.add(item.getItems().get(0).getId());
                                new ShopCartDelItemTask("N", shopcartId).send();
                            });
                        }
                    }

                    // Recycled holders keep old state, so the binder first puts each optional
                    // section back to a default state and empties the three containers filled with
                    // inflated views. It then draws, in order: combination sub-rows, labels, the
                    // promotion block, P003 overrides, plan choice, counts and BOM. Later steps
                    // override earlier visibility, so moving a block changes the result.
                    @Override
                    public void viewHolder(X1BaseViewHolder xViewHolder, int i) {
                        final ShopCartItemBean item = list.get(i);
                        XGlideUtils.loadImage(activity,item.getHeadImageFull(),xViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);
                        // Name is followed by the SKU barcode in brackets.
                        xViewHolder.setTextView(R.id.tv_name,item.getItemName()+String.format(" [%s]",item.getSkuBarcode()));
                        xViewHolder.setTextView(R.id.tv_spec,item.getSpecName());
                        xViewHolder.setTextView(R.id.tv_inq,item.getInvQty()+"");
                        //划线价
                        if ("Gift".equals(item.getProductType())){
                            xViewHolder.setTextView(R.id.tv_price,item.getDealPrice());
                        }else {
                            xViewHolder.setTextView(R.id.tv_price,item.getListPrice());
                        }
                        //会员价
                        if ("MemberPrice".equals(item.getBasePrice())){
                            xViewHolder.getItemView(R.id.ll_memberPrice).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_memberPrice,Utils.MoneyFormat(item.getMemberPrice()));
                        }else{
                            xViewHolder.getItemView(R.id.ll_memberPrice).setVisibility(View.GONE);
                        }
                        // The type label is shown only for gift lines, matched without regard to
                        // case.
                        if (item.getProductType().equalsIgnoreCase("Gift")) {
                            xViewHolder.getItemView(R.id.tv_TypeName).setVisibility(View.VISIBLE);
                        }else {
                            xViewHolder.getItemView(R.id.tv_TypeName).setVisibility(View.GONE);
                        }
                        //单品
                        xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                        //套装
                        xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                        //单品优惠金额
                        xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                        //套装和单品 - +按钮
                        xViewHolder.getItemView(R.id.ll_addordel).setVisibility(View.VISIBLE);
                        //套装数量+金额
                        xViewHolder.getItemView(R.id.ll_packagecount).setVisibility(View.GONE);
                        //清空，重新渲染
                        ((LinearLayout)xViewHolder.getItemView(R.id.fl_content)).removeAllViews();
                        ((LinearLayout)xViewHolder.getItemView(R.id.ll_mainProduct_content)).removeAllViews();
                        ((LinearLayout)xViewHolder.getItemView(R.id.ff_giftOrReBuy_content)).removeAllViews();

                        //循环 组合商品
                     if (item.getPlanType().equals("P003")){

                            // For each product in a combination plan, inflates its own sub-row.
                            // Each sub-row wires its count, minus, plus and edit buttons straight
                            // to the shared handlers with that sub-product, so those taps bypass
                            // onItemClick and leave currentShopCartItemBean unchanged.
                            for (ShopCartItemBean combiItem : item.getCombiItems()) {

                                LinearLayout combiItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.shopcart_combi_item, null);
                                RoundImageView iv_headImg = (RoundImageView) combiItemLayout.findViewById(R.id.iv_headImg);
                                TextView tv_name = (TextView) combiItemLayout.findViewById(R.id.tv_name);
                                TextView tv_spec = (TextView) combiItemLayout.findViewById(R.id.tv_spec);
                                TextView tv_price = (TextView) combiItemLayout.findViewById(R.id.tv_price);
                                TextView tv_inq = (TextView) combiItemLayout.findViewById(R.id.tv_inq);
                                TextView tv_count = (TextView) combiItemLayout.findViewById(R.id.tv_count);
                                ImageView iv_del = (ImageView) combiItemLayout.findViewById(R.id.iv_del);
                                ImageView iv_add = (ImageView) combiItemLayout.findViewById(R.id.iv_add);
                                LinearLayout ll_preferential = (LinearLayout) combiItemLayout.findViewById(R.id.ll_preferential);
                                TextView tv_preferentialDescribe = (TextView) combiItemLayout.findViewById(R.id.tv_preferentialDescribe);
                                TextView tv_edit = (TextView) combiItemLayout.findViewById(R.id.tv_edit);
                                TextView tv_memberPrice = (TextView) combiItemLayout.findViewById(R.id.tv_memberPrice);
                                LinearLayout ll_memberPrice = (LinearLayout) combiItemLayout.findViewById(R.id.ll_memberPrice);
                                // The image is loaded only for a non-empty URL. Every bind
                                // inflates fresh sub-rows, so no earlier image stays behind.
                                if (StringUtil.isNotEmpty(combiItem.getHeadImageFull())) {
                                    ImageLoaderUtils.loaderAvatar(combiItem.getHeadImageFull(), iv_headImg);
                                }
                                // The barcode suffix is added only when the barcode is non-empty.
                                // Example: name A with barcode B shows "A [B]", and with no
                                // barcode shows just "A".
                                tv_name.setText(combiItem.getItemName() + (TextUtils.isEmpty(combiItem.getSkuBarcode()) ? "" : String.format(" [%s]", combiItem.getSkuBarcode())));
                                tv_spec.setText(combiItem.getSpecName());
                                tv_price.setText(combiItem.getListPrice());
                                //会员价
                                if ("MemberPrice".equals(combiItem.getBasePrice())) {
                                    ll_memberPrice.setVisibility(View.VISIBLE);
                                    tv_memberPrice.setText(Utils.MoneyFormat(combiItem.getMemberPrice()));
                                } else {
                                    ll_memberPrice.setVisibility(View.GONE);
                                }

                                tv_inq.setText("" + combiItem.getInvQty());
                                tv_count.setText("" + combiItem.getQuantity());
                                tv_count.setOnClickListener(v -> changeCount(combiItem));
                                iv_del.setOnClickListener(v -> delOneCount(combiItem));
                                iv_add.setOnClickListener(v -> addOneCount(combiItem));

                                //优惠方案按钮
                                if (CollectionUtil.isNotEmpty(combiItem.getPlans()) && combiItem.getPlans().size() > 1) {
                                    ll_preferential.setVisibility(View.VISIBLE);
                                    int len = combiItem.getPlans().size();
                                    for (int j = 0; j < len; j++) {
                                        if (combiItem.getPlans().get(j).getIsCurrent().equals("Y")) {
                                            tv_preferentialDescribe.setText(combiItem.getPlans().get(j).getPlanTitle());
                                        }
                                    }
                                } else {
                                    ll_preferential.setVisibility(View.GONE);
                                }

                                // Opens plan editing for the sub-product, not for the combination
                                // row.
                                tv_edit.setOnClickListener(v -> toEditPreperntia(combiItem));

                                ((LinearLayout) xViewHolder.getItemView(R.id.ll_mainProduct_content)).addView(combiItemLayout);
                            }
                        }

                        //标签商品
                        XFixHeightListView listview_tagGoods=(XFixHeightListView)xViewHolder.getItemView(R.id.listview_tagGoods);
                        // Label entries are drawn inside the row with no dividers.
                        listview_tagGoods.setDividerHeight(0);
                        List<TagGoodBean> labelItems = item.labelItems;
                        // A line with labels (hasLabel 1 and a non-null list) swaps the plus and
                        // minus buttons for the tag-select button and a list of label entries,
                        // because quantities are then edited per label. This runs after the reset
                        // above and before the promotion block, and buySuit can hide the buttons
                        // again.
                        if (item.hasLabel==1&&labelItems!=null) {
                            xViewHolder.setVisibility(R.id.tv_tagSelect, View.VISIBLE);
                            xViewHolder.setVisibility(R.id.ll_addordel, View.GONE);
                            listview_tagGoods.setVisibility(View.VISIBLE);
                            // A new adapter is built on every bind. Tapping an entry opens the
                            // quantity dialog for that label entry under this line.
                            X1Adapter_ListView adapter_goodTag=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist_goodtag, labelItems, null, new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                    final TagGoodBean iitem = labelItems.get(i);
                                    x1BaseViewHolder.setTextView(R.id.tv_tagName, iitem.labelTitle);
                                    // A label with zero money hides the amount. Otherwise the
                                    // amount is shown after a currency sign.
                                    if(iitem.labelMoney==0){
                                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.GONE);
                                    }else{
                                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.VISIBLE);
                                        x1BaseViewHolder.setTextView(R.id.tv_tagMoney,"¥" + iitem.labelMoney);
                                    }
                                    x1BaseViewHolder.setTextView(R.id.tv_tagcount, iitem.quantity + "");
                                }

                                @Override
                                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    // The tapped label and its parent line go to changeGoodTag,
                                    // which sends the line id and the label entry id.
                                    final TagGoodBean iitem = labelItems.get(i);
                                    changeGoodTag(item,iitem);
                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                }
                            });
                            listview_tagGoods.setAdapter(adapter_goodTag);
                        }else{
                            listview_tagGoods.setVisibility(View.GONE);
                            xViewHolder.setVisibility(R.id.ll_addordel, View.VISIBLE);
                            xViewHolder.setVisibility(R.id.tv_tagSelect, View.GONE);
                        }

                        //单品显示
                        L.sdk("------item.getSpType()=" + item.getSpType());
                        // A non-empty promotion type shows the promotion block. The type then
                        // picks one of three paths: gift, rebuy or suit; "without", which hides
                        // the block again; or any other type, which shows the discount amount.
                        if (StringUtil.isNotEmpty(item.getSpType())) {
                            xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_promotion,item.getSpTypeName());
                            //只有单品
                            if (item.getSpType().equals("buyGive") || item.getSpType().equals("buyAddPrice") || item.getSpType().equals("buySuit")) {
                                //选择换购领赠
                                if (item.getPlanStatus().equals("Y")) {
                                    xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                } else {
                                    xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                }

                                //是否有 优惠商品
                                if (CollectionUtil.isNotEmpty(item.getItems()) || item.getProductType().equalsIgnoreCase("Suit")) {//选择换购领赠 单品显示优惠商品

                                    xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.VISIBLE);
                                    switch (item.getSpType()) {
                                        case "buyGive":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重领赠品");
                                            //单品
                                            //套装
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            // Type 1 labels each entry as a gift. Any other value,
                                            // here 2, labels it as a rebuy.
                                            forGiftRebuy(item.getItems(), 1, xViewHolder);
                                            break;
                                        case "buyAddPrice":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重领换购");
                                            //单品
                                            //套装
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            forGiftRebuy(item.getItems(), 2, xViewHolder);
                                            break;
                                        // Suit rows always show the reselect button. They hide the
                                        // gift block and the plus and minus buttons, because suit
                                        // counts change through the suit controls, and show the
                                        // suit count and money.
                                        case "buySuit":
                                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重选套装");
                                            //单品
                                            xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                                            //套装
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.VISIBLE);
                                            //没有+ -
                                            xViewHolder.getItemView(R.id.ll_addordel).setVisibility(View.GONE);
                                            //显示数量 金额
                                            xViewHolder.getItemView(R.id.ll_packagecount).setVisibility(View.VISIBLE);

                                            // Suit item quantity and suit count are shown as they
                                            // are. Money goes through MoneyFormat.
                                            xViewHolder.setTextView(R.id.tv_packagenum,item.getSuitItemQty()+"");

                                            xViewHolder.setTextView(R.id.tv_packageQuantity,item.getSuitQty()+"");
                                            xViewHolder.setTextView(R.id.tv_packageTotalmoney,Utils.MoneyFormat(item.getSuitMoney()));

                                            //划线价 这是套装
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.VISIBLE);
                                            // Struck-through suit price, formatted money after a
                                            // currency sign.
                                            xViewHolder.setTextView(R.id.tv_suitPrice,String.format("￥%s",Utils.MoneyFormat(item.getSuitPrice())));
                                            // Each suit member is appended to fl_content, which
                                            // this bind emptied earlier, so members are not
                                            // repeated.
                                            for (PromotisonPlanInshopItemBean suitItem : item.getItems()){
                                                LinearLayout suitItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.promotion_plan_inshop_adapter, null);
                                                RoundImageView iv_headImg = (RoundImageView) suitItemLayout.findViewById(R.id.iv_headImg);
                                                TextView tv_name = (TextView) suitItemLayout.findViewById(R.id.tv_name);
                                                TextView tv_spec = (TextView) suitItemLayout.findViewById(R.id.tv_spec);
                                                TextView tv_price = (TextView) suitItemLayout.findViewById(R.id.tv_price);
                                                TextView tv_inq = (TextView) suitItemLayout.findViewById(R.id.tv_inq);
                                                TextView tv_quantity = (TextView) suitItemLayout.findViewById(R.id.tv_quantity);
                                                TextView tv_packagenum = (TextView) suitItemLayout.findViewById(R.id.tv_packagenum);

                                                //套装里面的
                                                if (StringUtil.isNotEmpty(suitItem.getHeadImageFull())) {
                                                    ImageLoaderUtils.loaderAvatar(suitItem.getHeadImageFull(), iv_headImg);
                                                }
                                                tv_name.setText(suitItem.getItemName() + (TextUtils.isEmpty(suitItem.getSkuBarcode()) ? "" : String.format(" [%s]", suitItem.getSkuBarcode())));
                                                tv_spec.setText(suitItem.getSpecName());
                                                tv_price.setText(suitItem.getDealPrice());
                                                tv_inq.setText(""+suitItem.getInvQty());
                                                tv_quantity.setText(""+suitItem.getSuitQty());
                                                tv_packagenum.setText(""+suitItem.getSuitItemQty());
                                                ((LinearLayout) xViewHolder.getItemView(R.id.fl_content)).addView(suitItemLayout);
                                            }

                                            break;
                                    }
                                } else {
                                    //没有优惠商品
                                    xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                                    // No sub-items chosen yet: only the button text changes,
                                    // asking the user to pick a gift, rebuy or suit. buySuit
                                    // forces the button visible whatever its status.
                                    switch (item.getSpType()) {
                                        case "buyGive":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "领赠品");
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            break;
                                        case "buyAddPrice":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "去换购");
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            break;
                                        case "buySuit":
                                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "选择套装");
                                            break;
                                    }
                                }
                            }else if ("without".equals(item.getSpType())){
                                // "without" means no promotion applies, so the whole block is
                                // hidden.
                                xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.GONE);
                            } else { //单品-优惠 + 套装 -优惠
                                //商品优惠
                                if (item.getPlanStatus().equals("Y")) {
                                    xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.VISIBLE);

                                } else {
                                    xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                                }
                                //设置优惠金额
                                xViewHolder.setTextView(R.id.tv_promotionPrice,String.format("%s元",Utils.MoneyFormat(item.getPromotionPrice())));
                                //隐藏套装
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                            }
                        }else{
                            // No promotion type: the block stays hidden.
                            xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.GONE);
                        }
                        // Combination plans override the amount with the combination discount. The
                        // button shows only when hasGift is "y", in either case.
                        if (item.getPlanType().equals("P003")) {
                            xViewHolder.setTextView(R.id.tv_promotionPrice,String.format("%s元",Utils.MoneyFormat(item.getCombiPromotion())));
                            if (item.getHasGift().equalsIgnoreCase("y")) {
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                            } else {
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                            }
                        }
                        //组合去凑单
                        if (item.getPlanType().equals("P003") && item.getPlanStatus().equals("N")) {
                            // Runs after the hasGift check, so it wins. Example: P003 with hasGift
                            // "N" and status N is hidden just above, then shown here with the
                            // prompt to add more items.
                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_goPromotion,"去凑单");
                        }
                        //优惠描述
                        xViewHolder.setTextView(R.id.tv_promotionDescribe,item.getPlanTitle());

                     //此处显示 优惠方案
                        if (CollectionUtil.isNotEmpty(item.getPlans()) && item.getPlans().size() > 1) {
                            // Shown only when more than one plan exists. The loop stops at the
                            // first plan flagged "Y".
                            xViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.VISIBLE);
                            int len = item.getPlans().size();
                            for (int j = 0; j < len; j++) {
                                if (item.getPlans().get(j).getIsCurrent().equals("Y")) {
                                    xViewHolder.setTextView(R.id.tv_preferentialDescribe,item.getPlans().get(j).getPlanTitle());
                                    break;
                                }
                            }
                        } else {
                            xViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.GONE);
                        }

                        // Single-item count. Suit rows show their own count in tv_suitcount.
                        TextView ctottal = xViewHolder.getTextView(R.id.tv_count);
                        ctottal.setText(item.getQuantity() + "");
                        xViewHolder.getImageView(R.id.iv_del);
                        xViewHolder.getImageView(R.id.iv_add);
                        xViewHolder.setTextView(R.id.tv_suitcount,item.getSuitQty()+"");

                        //bom
                        List<Bean_bmItems> bmItems=item.bmItems;
                        // The BOM section appears only for lines with BOM entries. The expand flag
                        // chooses between a full list and a collapsed header with the expand text
                        // and icon.
                        if(bmItems!=null&&bmItems.size()!=0){
                            xViewHolder.setVisibility(R.id.ll_bmItems,View.VISIBLE);
                            if(item.userIsShowBom){
                                xViewHolder.setVisibility(R.id.list_bmItems,View.VISIBLE);
                                xViewHolder.setTextView(R.id.tv_bmItems_show,"收起");
                                xViewHolder.setImageView(R.id.iv_bmItems_show,R.mipmap.shouqi);
                                XFixHeightListView list_bmItems=(XFixHeightListView)xViewHolder.getItemView(R.id.list_bmItems);
                                list_bmItems.setDividerHeight(0);
                                // Each BOM entry shows name, spec, real quantity with its unit,
                                // and image. A new adapter is built on every bind while expanded.
                                X1Adapter_ListView adapter_bmItems=new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                                    @Override
                                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                        Bean_bmItems bmItem=bmItems.get(i);
                                        x1BaseViewHolder.setTextView(R.id.tv_name,bmItem.itemName);
                                        x1BaseViewHolder.setTextView(R.id.tv_spec,bmItem.specName);
                                        x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX2(bmItem.realQuantity)+""+bmItem.unit);
                                        XGlideUtils.loadImage(activity,bmItem.headImageFull,x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);

                                    }
                                    @Override
                                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    }
                                    @Override
                                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    }
                                });
                                list_bmItems.setAdapter(adapter_bmItems);
                            }else{
                                // Collapsed: the list is hidden and the header offers to expand.
                                xViewHolder.setVisibility(R.id.list_bmItems,View.GONE);
                                xViewHolder.setTextView(R.id.tv_bmItems_show,"展开");
                                xViewHolder.setImageView(R.id.iv_bmItems_show,R.mipmap.gengduo);
                            }
                        }else{
                            xViewHolder.setVisibility(R.id.ll_bmItems,View.GONE);
                        }
                    }

                    // Appends one inflated view per gift or rebuy entry into
                    // ff_giftOrReBuy_content, which viewHolder empties before calling this. type 1
                    // labels entries as gifts and any other value as rebuys.
                    private void forGiftRebuy(List<PromotisonPlanInshopItemBean> giftItems, int type, X1BaseViewHolder xViewHolder) {
                        //换购 领赠
                        for (PromotisonPlanInshopItemBean giftItem : giftItems) {
                            final LinearLayout giftItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_gift_item, null);
                            TextView tv_giftname = (TextView) giftItemLayout.findViewById(R.id.tv_giftname);
                            TextView tv_giftspec = (TextView) giftItemLayout.findViewById(R.id.tv_giftspec);
                            TextView tv_giftprice = (TextView) giftItemLayout.findViewById(R.id.tv_giftprice);
                            TextView tv_giftcount = (TextView) giftItemLayout.findViewById(R.id.tv_giftcount);
                            TextView tv_productTypeName = (TextView) giftItemLayout.findViewById(R.id.tv_productTypeName);
                            ImageView iv_giftheadImg = (ImageView) giftItemLayout.findViewById(R.id.iv_giftheadImg);
                            //显示是赠品和重领换购
                            tv_productTypeName.setText(type == 1 ? "赠品" : "换购");
                            tv_giftname.setText(giftItem.getItemName() + (TextUtils.isEmpty(giftItem.getSkuBarcode()) ? "" : String.format(" [%s]", giftItem.getSkuBarcode())));
                            tv_giftspec.setText(giftItem.getSpecName());
                            tv_giftprice.setText(giftItem.getDealPrice());
                            tv_giftcount.setText(giftItem.getQuantity() + "");
                            if (StringUtil.isNotEmpty(giftItem.getHeadImageFull())) {
                                ImageLoaderUtils.loaderAvatar(giftItem.getHeadImageFull(), iv_giftheadImg);
                            }

                            ((LinearLayout) xViewHolder.getItemView(R.id.ff_giftOrReBuy_content)).addView(giftItemLayout);
                        }
                    }
                }
        );
    }

    /**
     * Unregisters the tag receiver first, then sends two local broadcasts so screens listening for
     * the confirm-order and order-place actions learn that the cart has closed.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver();
        Intent intent = new Intent(ReceiverConstant.NEWCONFIRM_ORDER);
        AppBridge.sendLocalBroadcast(intent);
        Intent intent1 = new Intent(ReceiverConstant.ORDER_PLACE_SUB);
        AppBridge.sendLocalBroadcast(intent1);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the ids wired in setView and the title-bar icon are
        // handled here.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_clear:
                // isclear "Y" with a null id list asks the server to empty the whole cart. The
                // reload follows on success.
                AlertDialogUtil.show(activity,"确认清除吗？",(childDialog, i1) -> new ShopCartDelItemTask("Y", null).send());
                break;

            case R.id.tv_submit:
                // Reads the count gwclist last wrote into the header. A count of 0 blocks submit
                // with a toast.
                if (Integer.parseInt(tv_top_count.getText().toString()) == 0) {
                    toast("还没有选中商品");
                    return;
                }
                //确认订单
                if (entrance == null) {
                    // Normal entry: opens order confirmation. A result with NEWORDER makes
                    // onActivityResult return this screen's result to its caller.
                    startActivityForResult(NewConfirmOrderActivity.createIntent_shopcart(activity, memberId, member), NEWORDER);
                } else {
                    // Opened with an entrance extra: returns a result straight away instead of
                    // confirming here.
                    api.startActivityWithResultSerializable(activity);
                }
                break;
            case R.id.x_titlebar_right_iv:
                if (pop != null) {
                    // Drops the menu 100 pixels left and 5 down from the icon. Before the first
                    // successful load, pop is null and the tap does nothing.
                    pop.showAsDropDown(v, -100, 5);
                }
                break;
        }
    }
    /**
     * Request codes for child screens. onActivityResult acts only on NEWORDER and TURNGIFT (plus
     * 123). The others rely on the reload in onResumeTryCatch.
     */
    private final int EDITPREFERENTIA_CODE = 1000; //优惠界面
    private final int REBUYGIFTPACKAGE_CODE = 1001;//套装界面
    private final int NEWORDER = 1002;//确认订单
    private final int TURNGIFT = 1003;//赠品界面
    private final int COMBI = 1004;//组合
    private final int TURNDISCOUNT = 1005;//定折
    /**
     * Rebuilds the title-bar menu from the flags in the last cart response. Transfer-to-gift and
     * fixed discount are made visible when their flag is "Y". The permission checks run last, so
     * they win: flag "Y" without the permission ends GONE. The remark item is always shown. The
     * listeners read the pop field when tapped, so they dismiss the popup assigned at the end.
     */
    private void initPop(String isTrunGift,String isTrunDiscount) {
        View view = api.getView(activity, R.layout.order_detail_pop);

        view.findViewById(R.id.hide).setOnClickListener((v) -> {
                    pop.dismiss();
                }
        );
        TextView tv_turngift = (TextView) view.findViewById(R.id.tv_turngift);
        if("Y".equals(isTrunGift)){
            tv_turngift.setVisibility(View.VISIBLE);
        }
        Utils.setEnable(true,tv_turngift);
        tv_turngift.setOnClickListener((v) -> {
            pop.dismiss();
            // Opens the gift transfer screen. A RESULT_OK return with TURNGIFT reloads the cart.
            startActivityForResult(TrunGiftIndexActivity.createIntent(activity), TURNGIFT);
        });
        TextView tv_turnDiscount = (TextView) view.findViewById(R.id.tv_turnDiscount);
        if("Y".equals(isTrunDiscount)){
            tv_turnDiscount.setVisibility(View.VISIBLE);
        }
        Utils.setEnable(true,tv_turnDiscount);
        tv_turnDiscount.setOnClickListener((v) -> {
            pop.dismiss();
            // Passes the minDiscount held at tap time, which comes from the most recent cart
            // response.
            startActivityForResult(DiscountIndexActivity.createIntent(activity,minDiscount), TURNDISCOUNT);
        });
        TextView tv_hangBeiZhu = (TextView) view.findViewById(R.id.tv_hangBeiZhu);
        tv_hangBeiZhu.setVisibility(View.VISIBLE);
        Utils.setEnable(true,tv_hangBeiZhu);
        tv_hangBeiZhu.setOnClickListener((v) -> {
            pop.dismiss();
            // The remark screen gets memberId as its extra.
            api.startActivitySerializable(activity, ShopcartItemRemarkActivity.class, false, memberId);
        });
        if(!(Utils.funs("inventory:discount:line"))){
            tv_turnDiscount.setVisibility(View.GONE);
        }
        if(!(Utils.funs("inventory:discount:givea"))){
            tv_turngift.setVisibility(View.GONE);
        }
        pop = new PopupWindow();
        // Wraps its content. Created unfocusable, then made focusable below.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with outside-touchable lets a tap outside the menu
        // dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }
    /**
     * Central refresh that every change path ends in. It shows the loader, requests the cart for
     * memberId, fills the totals, stores the discount floor, rebuilds the menu and refills the
     * rows. On failure it hides the loader and shows the message, and the old rows stay on screen.
     */
    final void gwclist() {
        showLoad();
        apii.shopCarList(activity, memberId, new XResponseListener<Response_gwcList>() {
            @Override
            public void succeed(Response_gwcList res) {
                hideLoad();
                tv_top_count.setText(res.getTotalQty() + "");
                // Footer mapping: tv_price shows getTotalRealMoney and tv_totalRealMoney shows
                // getTotalMoney, each through MoneyFormat.
                tv_price.setText(Utils.MoneyFormat(res.getTotalRealMoney()));
                tv_totalRealMoney.setText(Utils.MoneyFormat(res.getTotalMoney()));
                tv_totalPromotionMoney.setText(Utils.MoneyFormat(res.getTotalPromotionMoney()));
                minDiscount=res.getTrunDiscount();
                initPop(res.getIsTrunGift(),res.getIsTrunDiscount());
                // Clears before adding, so a null DataLine leaves the cart empty instead of
                // showing stale rows.
                list.clear();
                List<ShopCartItemBean> DataLine= res.DataLine;
                if(DataLine!=null) {
                    list.addAll(DataLine);
                }
                // The adapter is notified only once the field holding it has been set.
                if(adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void failed(int statudCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Sends the current count plus one. The stock warning fires only for stock-tracked lines
     * (isStock 1) and does not stop the request. Example: quantity 5, stock 5 and isStock 1 gives
     * 6 > 5, so the warning shows and 6 is still sent. Branch order: P003 first, then Suit, Gift,
     * Discount and the default.
     */
    final void addOneCount(ShopCartItemBean item) {
        if (item.getQuantity() + 1 > item.getInvQty()&& item.isStock==1){
            ToastUtil.showMessage("当前商品库存不足");
        }
        // Unique-code lines outside Booking orders add through the unique-code screen instead, so
        // the user scans the extra unit's code. Request 123 reloads on return.
        if (item.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {
            List<Bean_barcodes> barcodes=item.getBarcodes();
            List<String> uuidCode=new ArrayList<>();
            if (barcodes!=null){
                for(Bean_barcodes ib:barcodes){
                    uuidCode.add(ib.barcode);
                }
            }
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity,null, item.getItemName(),item.getSpecName(),uuidCode,item),123);
        } else {
            if (item.getPlanType().equals("P003")) {
                //组合 0
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() + 1, "N", item.getPlanId(), null,null).send();
            } else if (item.getProductType().equalsIgnoreCase("Suit")) {
                //单品和套装  1
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getSuitQty() + 1, "Y", item.getPlanId(), null,null).send();
            }
            else if (item.getProductType().equalsIgnoreCase("Gift")){
                new ShopCartGiftMergeTask(item.getId(),item.getQuantity() + 1).send();
            }
            else if (item.getProductType().equalsIgnoreCase("Discount")) {
                //   定折
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() + 1, "N", item.getPlanId(), "discount", null).send();
            } else {
                //    单品和参加的非套装方案 0
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() + 1, "N", item.getPlanId(), null,null).send();
            }
        }
    }

    /**
     * Sets the quantity of a gift line by cart line id and reloads on success. It does not show
     * the loader itself.
     */
    private class ShopCartGiftMergeTask extends AsyncHttpTask<ShopCartGiftMergeResponse>{
        //赠品
        private String shopCartId;
        /**
         * A double, so the int counts from the callers widen without loss.
         */
        private double quantity;
        public ShopCartGiftMergeTask(String shopCartId,double quantity){
            this.shopCartId = shopCartId;
            this.quantity=quantity;
        }
        @Override
        public void onNormal(ShopCartGiftMergeResponse res) {
            gwclist();
        }
        @Override
        protected BaseRequest getRequest() {
            // Sends the line id, the new quantity and a fixed "Y" flag.
            return new ShopCartGiftMergeRequest(shopCartId,quantity,"Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sets a product's cart quantity. It shows the loader while running and reloads the cart on a
     * normal response.
     */
    private class ShopCartMergeTask extends AsyncHttpTask<ShopCartMergeResponse> {
        private String itemId;
        private String specId;
        private double quantity;
        private String isSuit;
        private String planId;
        private String pType;
        /**
         * Every call in this class passes null here, so no barcodes go out through this task.
         */
        List<String> barcodes;
        public ShopCartMergeTask(String itemId, String specId, double quantity, String isSuit, String planId,String pType,List<String> barcodes) {
            this.itemId = itemId;
            this.specId = specId;
            this.quantity = quantity;
            this.isSuit = isSuit;
            this.planId = planId;
            this.pType=pType;
            this.barcodes=barcodes;
        }
        @Override
        public void onStart() {
            showLoad();
        }
        /**
         * Hides the loader when the request ends, whether it succeeded or failed.
         */
        @Override
        public void onFinish() {
            hideLoad();
        }
        @Override
        public void onNormal(ShopCartMergeResponse res) {
            gwclist();
        }

        @Override
        protected BaseRequest getRequest() {
            // Built when sent, so memberId and the order type are read at that time. The last
            // argument is always null.
            return new ShopCartMergeRequest(itemId, specId, quantity, isSuit,planId,memberId,pType,barcodes,apii.getCurrentShouYinOrderType(), null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /***
     * 减一个商品
     * @param item 项target
     */
    final void delOneCount(ShopCartItemBean item) {
        if (item.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking") && !item.getProductType().equalsIgnoreCase("Suit")) {
            List<Bean_barcodes> barcodes=item.getBarcodes();
            List<String> uuidCode=new ArrayList<>();
            if (barcodes!=null){
                for(Bean_barcodes ib:barcodes){
                    uuidCode.add(ib.barcode);
                }
            }
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity,null, item.getItemName(),item.getSpecName(),uuidCode,item),123);
        } else {
            if (item.getPlanType().equals("P003")) {
                //组合 0
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() - 1, "N", item.getPlanId(), null,null).send();
            } else if (item.getProductType().equalsIgnoreCase("Suit")) {
                //单品和套装 1
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getSuitQty() - 1, "Y", item.getPlanId(), null,null).send();
            } else if (item.getProductType().equalsIgnoreCase("Discount")) {
                //   定折
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() - 1, "N", item.getPlanId(), "discount", null).send();
            } else if (item.getProductType().equalsIgnoreCase("Gift")) {
                //   赠品
                new ShopCartGiftMergeTask(item.getId(), item.getQuantity() - 1).send();
            } else {
                //    单品和参加的非套装方案 0
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), item.getQuantity() - 1, "N", item.getPlanId(), null,null).send();
            }
        }
    }

    /**
     * Deletes cart lines. isclear "Y" with a null list clears everything. "N" with a list removes
     * only those line ids. It reloads on success.
     */
    class ShopCartDelItemTask extends AsyncHttpTask<ShopCartDelResponse> {
        private String isclear;
        private List<String> shopcartId;
        public ShopCartDelItemTask(String isclear, List<String> shopcartId) {
            this.isclear = isclear;
            this.shopcartId = shopcartId;
        }
        @Override
        public void onStart() {
            // Loader around the request, hidden when it finishes.
            showLoad();
        }
        @Override
        public void onFinish() {
            hideLoad();
        }
        @Override
        public void onNormal(ShopCartDelResponse res) {
            gwclist();
        }
        @Override
        protected BaseRequest getRequest() {
            return new ShopCartDelItemRequest(shopcartId, isclear);
        }
        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Opens plan editing with the line's plan list and line id under EDITPREFERENTIA_CODE. The
     * reload on resume shows any change.
     */
    final void toEditPreperntia(ShopCartItemBean item) {
        startActivityForResult(EditPreferentiaActivity.createIntent(activity, item.getPlans(), item.getId()), EDITPREFERENTIA_CODE);
    }
    //承接唯一码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from child screens. Any result other than RESULT_OK is ignored. 123, the
        // unique-code screen, and TURNGIFT reload the cart. NEWORDER passes a result back to this
        // screen's caller.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        //addUniqueCode
        if (requestCode == 123) {
            gwclist();
        } else {
            //按照返回值的不同，各自采取不同的处理
            switch (requestCode) {
                case NEWORDER: // 确认订单后
                    // Order confirmation finished, so this screen returns its own result.
                    api.startActivityWithResultSerializable(activity);
                    break;

                case TURNGIFT: // 切转赠品后
                    gwclist();
                    break;

                default:
                    break;
            }
        }
    }

    //标签商品
    private void addTagGoodItemToGWC(String itemId,String specId,int quantity,List<String> labelIds){
        // Adds a product with its chosen label ids and reloads on success. The member id comes
        // from preferences only, not from the memberId field, so it is null when no member is
        // stored or its id is empty.
        showLoad();
        MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
        String meberId=null;
        if (member != null) {
            if (StringUtil.isNotEmpty(member.getMemberId())) {
                meberId = member.getMemberId();
            }
        }
        // Quantity and label ids are the only options given. The nulls leave the other request
        // fields unset.
        apii.addGoodItemToGWC(activity,itemId,specId,quantity,null,null,null,null,meberId,null,null,labelIds,new XResponseListener<Response_AddGoodItemToGWC>() {
            @Override
            public void succeed(Response_AddGoodItemToGWC response_addGoodItemToGWC) {
                gwclist();
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    //初始化广播监听 和接受广播的处理
    public void registerBroadcastReceiver() {
        // Listens only for the tag-list action. Each register must be paired with
        // unregisterReceiver, which onDestroy calls.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_GoodItemTag_shopcarList);
    }
    /**
     * Handles the tag broadcast. Extra "0" holds the tag list as JSON and extra "1" the count, 0
     * when missing. Tags marked as chosen by the user give their labelIds. Example: three tags
     * with two marked send two ids. Empty JSON or a list that fails to parse sends nothing. An
     * empty choice is still sent.
     */
    public BroadcastReceiver myBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            String action = data.getAction();
            L.sdk("BroadcastReceiver action="+action);

            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_shopcarList)) {
                String tagsjson = data.getStringExtra("0");
                int count = data.getIntExtra("1", 0);
                if (!TextUtils.isEmpty(tagsjson)) {
                    List<Bean_Tags> list_tag =XJsonUtils.jsonToListX(tagsjson,Bean_Tags.class);
                    if(list_tag!=null){
                        List<String> tags=new ArrayList<>();
                        for(Bean_Tags itemtag:list_tag){
                            boolean isUserSelect=itemtag.isUserSelect;
                            if(isUserSelect){
                                tags.add(itemtag.labelId);
                            }
                        }
                        // Uses the row tapped last, currentShopCartItemBean, which the tag-select
                        // click set before the picker opened.
                        addTagGoodItemToGWC(currentShopCartItemBean.getItemId(),currentShopCartItemBean.getSpecId(),count,tags);
                    }
                }
            }
        }
    };
    //解除广播注册
    public void unregisterReceiver() {
        // Called from onDestroy to pair with the register in setView.
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
