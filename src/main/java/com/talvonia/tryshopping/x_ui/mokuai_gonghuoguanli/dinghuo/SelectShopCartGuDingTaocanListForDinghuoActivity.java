/*
 * Lets the user choose and configure a fixed bundle for one order-cart line, then either submit it
 * or reset it on the server. setView reads the cart line from the intent and builds three areas: a
 * top bar with the plan title, prices and a select toggle; an OK button; and a footer with
 * bundle-count controls. update loads the bundle's products, carries over the quantities and
 * unique codes already saved on the cart line, and fills the shared list the adapter shows.
 * Tapping a product opens the unique-code screen, and its result is written back through
 * currentItem. Changing the bundle count recomputes how many codes each unique-code product needs.
 * OK either submits after checking those counts or resets the bundle, then broadcasts a cart
 * refresh and closes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gudingTaocanList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_bomItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_bomItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择固定套餐
 */
public class SelectShopCartGuDingTaocanListForDinghuoActivity extends XBaseRecyclerViewActivity {

    TextView tv_sptypeName,tv_planTitle,tv_TaoZhuangPrice,tv_lisheng,tv_taocanTotalmoney,tv_taocanCount;
    ImageView iv_choose;
    /**
     * Cart line passed in by the caller; its itemKey identifies the bundle in every server call,
     * and its totalQuantity and packageUnitPrice are changed in place as the user edits.
     */
    Bean_CartItems_dinghuo cartItem;
    /**
     * Records whether the bundle-list response header contains an "invQty" key.
     */
    boolean isHasInvQtyKey;
    /**
     * Row most recently clicked; the unique-code result (request 123) is written into it, so it
     * must be set before that screen returns.
     */
    Bean_DataLine_SearchGood2 currentItem;
    /**
     * Same instance handed to the adapter, so update clears and refills it rather than replacing
     * it.
     */
    List<Bean_DataLine_SearchGood2> list=new ArrayList<>();
    /**
     * True makes OK submit the bundle and false makes OK reset it; every non-empty load sets it
     * back to true.
     */
    boolean isSelect=true;//是否选中

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void setView() {
        // Extra "0" must carry a serialized Bean_CartItems_dinghuo, because update and onClick use
        // cartItem without null checks.
        cartItem =(Bean_CartItems_dinghuo) getIntent().getSerializableExtra("0");
        L.sdk("-----json cartItem="+XJsonUtils.obj2String(cartItem));
        setXTitleBar_CenterText("固定套装");

        //topbar
        View toptopbar=api.getView(activity,R.layout.c_topbar_select_guding_taocan);
        tv_sptypeName=toptopbar.findViewById(R.id.tv_sptypeName);
        tv_planTitle=toptopbar.findViewById(R.id.tv_planTitle);
        tv_TaoZhuangPrice=toptopbar.findViewById(R.id.tv_TaoZhuangPrice);
        tv_lisheng=toptopbar.findViewById(R.id.tv_lisheng);
        iv_choose=toptopbar.findViewById(R.id.iv_choose);
        iv_choose.setOnClickListener(this);
        layout_topbar.addView(toptopbar);
        //bottomBar
        View bottomBar=api.getView(activity,R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);
        //底 数量与总价
        View taocanSelectView=api.getView(activity,R.layout.c_taocan_select_count);
        taocanSelectView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_taocanTotalmoney=taocanSelectView.findViewById(R.id.tv_taocanTotalmoney);
        tv_taocanCount=taocanSelectView.findViewById(R.id.tv_taocanCount);
        tv_taocanCount.setOnClickListener(this);
        taocanSelectView.findViewById(R.id.iv_taocanDel).setOnClickListener(this);
        taocanSelectView.findViewById(R.id.iv_taocanAdd).setOnClickListener(this);
        ((X1Adapter_RecyclerView_addHeaderFooter)adapter).addFootView(taocanSelectView);
        recyclerview.setBackgroundColor(Color.parseColor("#ffffff"));

    }
    /**
     * Keeps the check icon in step with isSelect; call it after every change to the flag.
     */
    private void uiSelect(){
        if(isSelect){
            iv_choose.setImageResource(R.mipmap.select_xuanzhong);
        }else {
            iv_choose.setImageResource(R.mipmap.select_weixuanzhong);
        }
    }

    @Override
    public void update() {
        // Fetches the fixed-bundle contents for this cart line; the swipe-refresh spinner is
        // stopped on both success and failure.
        apii.get_GWC_gudingTaocanList_dinghuo(activity, cartItem.itemKey, new XResponseListener2<Response_get_gwc_bomItemList>() {
            @Override
            public void succeed(Response_get_gwc_bomItemList response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                isHasInvQtyKey=apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                // Cleared before refilling so a pull-to-refresh does not duplicate rows.
                list.clear();
                Bean_Data_gudingTaocanList data=response.data;
                if (data!=null){
                    List<Bean_DataLine_SearchGood2> itemProducts=data.itemProducts;
                    if (itemProducts!=null){
                        // For each server product, a matching saved entry (by equals) supplies
                        // quantity and uniqueCodeSet so earlier choices survive a reload;
                        // unmatched products keep server values, and every server product is added
                        // exactly once.
                        List<Bean_DataLine_SearchGood2> productSet=cartItem.productSet;
                        if (productSet!=null){
                            for (Bean_DataLine_SearchGood2 iitem : itemProducts) {
                                for (Bean_DataLine_SearchGood2 iiitem : productSet) {
                                    if (iitem.equals(iiitem)){
                                        iitem.quantity=iiitem.quantity;
                                        iitem.uniqueCodeSet=iiitem.uniqueCodeSet;
                                    }
                                }
                                list.add(iitem);
                            }
                        }else {
                            list.addAll(itemProducts);
                        }
                    }
                    // The top bar and select toggle appear only when the bundle has products;
                    // otherwise OK does nothing since the list is empty.
                    if (list.size()!=0){
                        layout_topbar.setVisibility(View.VISIBLE);
                        isSelect=true;
                        uiSelect();
                        tv_planTitle.setText(data.planTitle);
                    }else {
                        layout_topbar.setVisibility(View.GONE);
                    }


                    L.sdk("--inti,cartItem.shopCartItemType"+cartItem.shopCartItemType+",cartItem.totalQuantity="+cartItem.totalQuantity+",cartItem.packageUnitPrice="+cartItem.packageUnitPrice);
                    // For types other than 1, the package price comes from the server's suitPrice;
                    // for type 1, the bundle count is taken from the line's quantity, e.g.
                    // quantity 3 makes totalQuantity 3.
                    if (cartItem.shopCartItemType!=1){
                        cartItem.packageUnitPrice=data.suitPrice;
                    }else {
                        cartItem.totalQuantity=cartItem.quantity;
                    }
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                    // Shows packageUnitPrice as it stands, not multiplied by the bundle count.
                    tv_taocanTotalmoney.setText("¥"+XNumberUtils.formatDouble(2,cartItem.packageUnitPrice));

                    tv_TaoZhuangPrice.setText("¥"+ XNumberUtils.formatDouble(2,data.suitPrice));
                    tv_lisheng.setText("¥"+XNumberUtils.formatDoubleX(data.discouAmount));

                    // Required codes per unique-code product = per-bundle quantity × bundle count,
                    // e.g. 2 per bundle × 3 bundles = 6; this figure is passed to the unique-code
                    // screen.
                    for (Bean_DataLine_SearchGood2 iitem : list) {
                        if (iitem.isUniqueCode==1){
                            iitem.userRequireQtyInSuit=iitem.quantity* cartItem.totalQuantity;
                            L.sdk("---iitem.userRequireQtyInSuit="+iitem.userRequireQtyInSuit);
                        }
                    }

                }
                // Runs even when data is null, so the list cleared above is reflected on screen.
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(String errorCode, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The list is not cleared here, so rows from an earlier successful load stay
                // visible.
                layout_topbar.setVisibility(View.GONE);
                toast(message);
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

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The product rows for the adapter, with iv_del, tv_count and iv_add registered as
        // clickable; all three lead to the same unique-code screen.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                currentItem=list.get(i);
                L.sdk("-----currentItem.userRequireQtyInSuit="+currentItem.userRequireQtyInSuit);
                switch (view.getId()) {
                    case R.id.iv_add:
                    case R.id.iv_del:
                    case R.id.tv_count:
                        L.sdk("");
                        // Request 123; passes the product, its current codes as JSON to prefill,
                        // and the required count computed in update or by a count change.
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou", currentItem, XJsonUtils.obj2String(currentItem.barcodeList),currentItem.userRequireQtyInSuit), 123);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_SearchGood2 item=list.get(i);
                //头图
                XGlideUtils.loadImage(activity,item.headImage,x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);
                //商品名字
                XTagsTextView tv_name= (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                tv_name.setText(item.itemName);
                //规格
                x1BaseViewHolder.setTextView(R.id.tv_spec,item.specName);

                //每套数量
                x1BaseViewHolder.setVisibility(R.id.ll_add_and_del, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_taozhaung_quantity, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_taozhaung_quantity, item.quantity+"件/套");
                //单价
                x1BaseViewHolder.setTextView(R.id.tv_price,"¥"+XNumberUtils.formatDouble(2,item.dealUnitPrice)+"/"+item.unit);

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_choose://选择
                if (isSelect){
                    isSelect=false;
                }else {
                    isSelect=true;
                }
                uiSelect();
                break;


            case R.id.bt_bottom_ok:
                // An empty list ignores OK entirely.
                if (list.size()!=0){
                    if (isSelect){
                        List<Bean_ProductList_bomItem> productList=new ArrayList<>();
                        // Builds the submit payload from specId and codes only; per-product
                        // quantity is not sent, only the bundle count below.
                        for (Bean_DataLine_SearchGood2 iitem : list) {
                            Bean_ProductList_bomItem iiitem=new Bean_ProductList_bomItem();
                            iiitem.specId =iitem.specId;
                            iiitem.uniqueCodeSet=iitem.uniqueCodeSet;
                            iiitem.barcodeList=iitem.barcodeList;
                            productList.add(iiitem);
                            // Each unique-code product must have exactly count × per-bundle codes,
                            // e.g. 3 bundles × 2 = 6, so 5 codes are rejected; returning here
                            // stops the request before anything is sent.
                            if (iitem.isUniqueCode==1){
                                double totalQuantity=cartItem.totalQuantity* iitem.quantity;
                                int userUniqueCodeCount=iitem.uniqueCodeSet==null?0:iitem.uniqueCodeSet.size();
                                if(totalQuantity!=userUniqueCodeCount){
                                    toast("当前套餐存在唯一码管理的商品,唯一码的数量与当前套餐数量不一致");
                                    return;
                                }
                            }
                        }


                        showLoad();
                        // Saves the selection with the current bundle count; on success the
                        // broadcast tells the order cart to reload before this screen closes.
                        apii.select_GWC_gudingTaocan_dinghuo(activity, cartItem.itemKey,cartItem.totalQuantity, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                                hideLoad();
                                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                                finish();
                            }

                            @Override
                            public void failed(String errorCode, String message) {
                                hideLoad();
                                toast(message);
                            }
                        });

                    }else {
                        showLoad();
                        // With the toggle cleared, OK asks the server to reset the bundle on this
                        // cart line instead of saving it.
                        apii.reset_gudingTaocan_dinghuo(activity, cartItem.itemKey, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                                hideLoad();
                                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                                finish();
                            }

                            @Override
                            public void failed(String errorCode, String message) {
                                hideLoad();
                                toast(message);
                            }
                        });
                    }
                }
                break;
            case R.id.iv_taocanDel:// 套装减
                // Decrements only from 2 or more, so the count never drops below 1, e.g. 2 becomes
                // 1 but 1 is refused.
                if (cartItem.totalQuantity>=2){
                    cartItem.totalQuantity=XNumberUtils.sub(cartItem.totalQuantity,1.0);
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                    // Required code counts follow the new bundle count; codes already picked are
                    // not trimmed, so the OK check may then fail until they are adjusted.
                    for (Bean_DataLine_SearchGood2 iitem : list) {
                        if (iitem.isUniqueCode==1){
                            iitem.userRequireQtyInSuit=iitem.quantity* cartItem.totalQuantity;
                        }
                    }
                }else {
                    toast("套装数量不能少于1.");
                }
                break;
            case R.id.iv_taocanAdd: // 套装加
                // No upper limit; each tap adds one bundle and raises the required code counts.
                cartItem.totalQuantity=XNumberUtils.add(cartItem.totalQuantity,1.0);
                tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (iitem.isUniqueCode==1){
                        iitem.userRequireQtyInSuit=iitem.quantity* cartItem.totalQuantity;
                    }
                }
                break;
            case R.id.tv_taocanCount: //套装数量
                // Opens the count editor with request code 555 and the current bundle count; its
                // result is handled in onActivityResult.
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555,  android.R.anim.fade_in, android.R.anim.fade_out,"下单收银",cartItem.totalQuantity,-1);
                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving codes and count unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://唯一码
                    // Extra "0" is a JSON list of code objects; barcode strings go into
                    // uniqueCodeSet for submission and the full objects into barcodeList to
                    // prefill the next visit.
                    String jsonList=data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> unicodeList= XJsonUtils.jsonToListX(jsonList,Bean_Items_detail_uniqueCode.class);
                    List<String> list1=new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode iitem: unicodeList) {
                        list1.add(iitem.barcode);
                    }
                    currentItem.uniqueCodeSet = list1;
                    currentItem.barcodeList=unicodeList;
                    adapter.notifyDataSetChanged();
                    break;
                case 555:// 套装数量
                    // A missing extra defaults to 0, which fails the check below; anything under
                    // 1, such as 0.5, is refused with the same message as the minus button.
                    double targetCount=data.getDoubleExtra("0",0);
                    if (targetCount>=1){
                        cartItem.totalQuantity=targetCount;
                        tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                        for (Bean_DataLine_SearchGood2 iitem : list) {
                            if (iitem.isUniqueCode==1){
                                iitem.userRequireQtyInSuit=iitem.quantity* cartItem.totalQuantity;
                            }
                        }
                    }else {
                        toast("套装数量不能少于1.");
                    }

                    break;
            }
        }
    }

}
