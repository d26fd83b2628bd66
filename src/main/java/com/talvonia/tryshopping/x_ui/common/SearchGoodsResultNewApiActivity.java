/*
 * Runs a paged goods search and, when opened for a coupon, lets the user put the listed goods into
 * the shopping cart. initializeView reads warehouse flags and intent extras, builds the search bar
 * and, in coupon mode only, the sort bar and the cart-total bottom bar. The base list class calls
 * updateOfPage for each page, which sends the keyword, sort field, sort direction and filter
 * conditions to goodlist2. A row tap stores the row in currentItem_search, which later network
 * callbacks and the broadcast receiver read, so that field must hold the tapped good until they
 * finish. Cart changes send an ORDER_PLACE broadcast and reload the first page, and adds also
 * refresh the cart total.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.x_ui.shopcart.AddGoodsItemRightListViewItem_xdsy_0_Activity;
import com.talvonia.tryshopping.x_ui.shopcart.AddGoodsItemRightListViewItem_xdsy_1_Activity;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.x_ui.shopcart.Tags2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_item_gwc_pici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_DataLine_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_Labels;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_Data_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItem;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索商品-结果界面
 */
public class SearchGoodsResultNewApiActivity extends XBasePageListActivity<Bean_DataLine_SearchGood2>{

    /**
     * Starts as intent extra "1" and is then overwritten by the trimmed search-box text on every
     * edit; updateOfPage always sends the current value.
     */
    private String keyWord;//输入的关键字
    /**
     * Intent extra "0"; it selects coupon mode in initializeView and is passed to every apii
     * isPici/isWeiyima/isBom_Guding check and forwarded to the activities opened from a row.
     */
    private String placeType;//上级Actity的页面类型

    TextView filter_text;
    ImageView filter_img;
    EditText et_search;
    ImageView iv_search;
    ImageView iv_filter_kc;
    ImageView iv_filter_price;
    TextView tv_filter_kc;
    TextView tv_filter_price;

    View layout_filter;
    TextView tv_moneyCount;

    /**
     * Recomputed from the response headers on every page load, so it reflects the most recent
     * response; while true every row shows "***" instead of its stock.
     */
    boolean isHasInvQtyKey;//判断是否隐藏库存

    /**
     * Set only in coupon mode from extra "2"; when non-null, searches are sent as coupon searches
     * and a row tap edits the cart instead of passing the row on.
     */
    CouponBean youhuiquan;//优惠券

    /**
     * Null until coupon mode or a sort header sets it; uiFilterBar treats null or any unknown
     * value as "no sort column".
     */
    String orderField;//排序字段 ("amount"=金额,"quantity"=库存)
    String orderSort;//排序方向 ("asc"=升序,"desc"=降序)

    String whsId;

    /**
     * These two warehouse flags are passed to apii.isWeiyima and apii.isPici to decide whether a
     * good, or a BOM component, needs unique codes or batches.
     */
    boolean isCangkuEnableUniqueCode;//是否启用唯一码
    boolean isCangkuEnablePici;//是否启用批次管理

    @Override
    public void initializeView() {
        // Registered before anything else so label and refresh broadcasts are received for the
        // whole life of the screen; onDestroy unregisters the same receiver.
        registerBroadcastReceiver();

        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        setXTitleBar_Hide();
        // The caller passes its values under the keys "0", "1" and "2" (the last only for
        // coupons).
        placeType=getIntent().getStringExtra("0");
        keyWord=getIntent().getStringExtra("1");

        View topSearchBar = api.getView(activity,R.layout.c_searchbar_daogou);
        et_search = (EditText) topSearchBar.findViewById(R.id.et_search);
        iv_search = (ImageView) topSearchBar.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topSearchBar.findViewById(R.id.iv_back).setOnClickListener(this);
        et_search.setHint("请输入条形码/商品名");
        // Every editor action, whatever its actionId, is routed through the search icon's click,
        // so the keyboard key and the icon run the same search path; returning true consumes the
        // event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only keeps keyWord in step with the box; typing alone does not reload the list,
                // a search click does.
                keyWord = s.toString().trim();
            }
        });
        topSearchBar.findViewById(R.id.layout_filter_kc).setOnClickListener(this);
        topSearchBar.findViewById(R.id.layout_filter_price).setOnClickListener(this);
        topSearchBar.findViewById(R.id.common_filter).setOnClickListener(this);

        layout_filter=topSearchBar.findViewById(R.id.layout_filter);
        tv_filter_kc=(TextView)topSearchBar.findViewById(R.id.tv_filter_kc);
        tv_filter_price=(TextView)topSearchBar.findViewById(R.id.tv_filter_price);
        filter_text=(TextView)topSearchBar.findViewById(R.id.filter_text);
        iv_filter_kc=(ImageView)topSearchBar.findViewById(R.id.iv_filter_kc);
        iv_filter_price=(ImageView)topSearchBar.findViewById(R.id.iv_filter_price);
        filter_img=(ImageView)topSearchBar.findViewById(R.id.filter_img);
        layout_topbar.addView(topSearchBar);
        // Only the coupon entry point gets the sort bar, the cart bottom bar and the cart total;
        // every other placeType shows just the search bar.
        if(placeType.equals("TAG_Member_youhuiquan_goods")){
            /** 优惠券列表关联商品列表*/
            layout_filter.setVisibility(View.VISIBLE);
            youhuiquan=(CouponBean)getIntent().getSerializableExtra("2");
            // Coupon lists open sorted by stock, descending; the fields are set before uiFilterBar
            // so the header arrows match the first request.
            orderField="quantity";
            orderSort="desc";
            uiFilterBar();
            View bottomBar = api.getView(activity,R.layout.c_bottombar_car_goods);
            tv_moneyCount=(TextView)bottomBar.findViewById(R.id.tv_moneyCount);
            bottomBar.findViewById(R.id.tv_submit).setOnClickListener(this);
            bottomBar.findViewById(R.id.rl_toShop).setVisibility(View.GONE);
            layout_float_bottombar.addView(bottomBar);
            // Bottom padding of 48dp keeps the last rows from hiding under the floating bottom
            // bar.
            recyclerview.setPadding(0,0,0,api.dp2px(48f));
            // Fills tv_moneyCount with the cart's current paid amount right away.
            getShopcartDetail();
        }
    }


    /**
     * Filter conditions returned by FilterActivity; sent with every page request, replaced by a
     * filter result and emptied on every sort change.
     */
    List<FilterBean> searchBeans=new ArrayList<>();
    @Override
    public void updateOfPage(final int pageIndex) {
        boolean isCoupon=false;
        String couponId = null;
        if(youhuiquan!=null){
            isCoupon=true;
            couponId=youhuiquan.couponId;
        }
        apii.goodlist2(activity,pageIndex,keyWord, null, "saleItem",apii.getSearchFilterType(placeType),isCoupon, couponId,orderField,orderSort,searchBeans,new XResponseListener2<Response_SearchGood2>() {
            @Override
            public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Read before the null check, so the stock-hiding flag still updates when the body
                // is null.
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap,"invQty");
                if(response==null){
                    return;
                }
                setXListData(response.PageIndex,response.PageCount,response.DataLine);
            }
            @Override
            public void failed(String code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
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

    /**
     * 设置Adapter
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter(){
        // The row layout is bound in viewHolder; row taps choose between editing the cart and
        // handing the row on.
        return new X1Adapter_RecyclerView_addHeaderFooter<Bean_DataLine_SearchGood2>(listData,R.layout.stock_search_result_item,null,new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Stored in the field because getBomItems, the batch and unique-code fetches and
                // the label broadcast all work on currentItem_search after this method returns.
                currentItem_search = listData.get(position);

                int specType = currentItem_search.specType;
                L.sdk("-----下单收银="+apii.getCurrentShouYinOrderType());
                L.sdk("-----placeType="+placeType);

                // Any multi-spec good (specType not 0) opens the spec picker with placeType and
                // the row as JSON, whether or not a coupon is set.
                if(specType != 0){
                    api.startActivitySerializableWithAnim(activity,AddGoodsItemRightListViewItem_xdsy_1_Activity.class,false,android.R.anim.fade_in,android.R.anim.fade_out,placeType, XJsonUtils.obj2String(currentItem_search));
                    return;
                }
                /** 优惠券商品列表 */
                if (youhuiquan != null) {
                    /** bom固定， */
                    if(apii.isBom_Guding(placeType,currentItem_search)){
                        // A fixed BOM fetches its components first; with "+" it then either adds
                        // one set or opens the component editor.
                        getBomItems("+");
                        return;
                    }

                    // Batch is tested before unique code, so a good that matches both is treated
                    // as batch-managed.
                    if(apii.isPici(placeType,currentItem_search, isCangkuEnablePici)){
                        /** 商品是批次 */
                        if (currentItem_search.isShelves != 0) {
                            // Goods with isShelves 0 do nothing here, and the same shelf check
                            // guards the unique-code, label and plain-add paths.
                            getPiciOfGoodInGWCAndToEditPiciActivity();
                        }
                    }else if (apii.isWeiyima(placeType,currentItem_search, isCangkuEnableUniqueCode)) {
                        /** 商品是唯一码。 */
                        if (currentItem_search.isShelves != 0) {
                            // Passes the row explicitly; the callback uses this argument rather
                            // than rereading currentItem_search.
                            getUuidsOfGoodInGWC(SearchGoodsResultNewApiActivity.this.currentItem_search);
                        }
                    } else {
                        // Labelled goods (hasLabel 1) open the label picker with itemId and
                        // dealPrice; the chosen labels come back through the GoodItemTag
                        // broadcast, which adds currentItem_search. The return stops the unit and
                        // plain-add paths even for unshelved goods.
                        if (currentItem_search.hasLabel == 1) {
                            if (currentItem_search.isShelves != 0) {
                                api.startActivitySerializable(activity, Tags2Activity.class, false,"selectActity", currentItem_search.itemId,currentItem_search.dealPrice);
                            }
                            return;
                        }

                        /** 商品有多个规格单位（非bom） */
                        if (currentItem_search.unitList != null && currentItem_search.unitList.size()>1) {
                            // More than one unit, e.g. a piece and a box, sends the user to the
                            // unit picker instead of adding directly.
                            api.startActivitySerializableWithAnim(activity,AddGoodsItemRightListViewItem_xdsy_0_Activity.class,false,android.R.anim.fade_in,android.R.anim.fade_out,placeType, XJsonUtils.obj2String(currentItem_search));
                            return;
                        }
                        // Plain single-unit goods are added one unit at a time.
                        add(currentItem_search);
                    }
                } else {
                    // Outside coupon mode the tapped row is passed to
                    // api.startActivityWithResultSerializable and the cart is not touched.
                    api.startActivityWithResultSerializable(SearchGoodsResultNewApiActivity.this.activity, currentItem_search);
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                // Binds one row from listData; images fall back to the default square picture for
                // both placeholder and error.
                Bean_DataLine_SearchGood2 item = listData.get(position);
                XGlideUtils.loadImage(activity,item.imageUrl,x1BaseViewHolder.getImageView(R.id.iv_headImg),R.mipmap.defualt_square,R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_name,item.itemName);
                if(isHasInvQtyKey){
                    /** 判断是否隐藏库存 */
                    x1BaseViewHolder.setTextView(R.id.tv_kucun,"***");
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_kucun, XNumberUtils.formatDoubleX(item.invQty));
                }
                // Single-spec rows show dealPrice; multi-spec rows show the range, e.g. minPrice
                // 12.0 and maxPrice 15.0 give "12.0~15.0", while equal values give just "12.0".
                if(item.specType==0){
                    x1BaseViewHolder.setTextView(R.id.tv_price,item.dealPrice+"");
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_price,item.minPrice==item.maxPrice?item.minPrice+"":item.minPrice+"~"+item.maxPrice);
                }
                x1BaseViewHolder.setTextView(R.id.tv_guige,item.specName);
                // The unit gets a " /" prefix, e.g. "box" shows as " /box"; an empty unit shows
                // nothing.
                x1BaseViewHolder.setTextView(R.id.tv_unit, TextUtils.isEmpty(item.unit)?"":" /"+item.unit);
                double orderSpecCount = item.newShopCartUnitQty;
                // The cart-quantity badge and its overlay are hidden only when newShopCartUnitQty
                // is exactly 0; the text is set either way.
                if (0 == orderSpecCount) {
                    x1BaseViewHolder.setVisibility(R.id.rl_tran,View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.tv_tcount,View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.rl_tran,View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.tv_tcount,View.VISIBLE);
                }
                x1BaseViewHolder.setTextView(R.id.tv_tcount,XNumberUtils.formatDoubleX( orderSpecCount));
                // The add icon is made visible only in coupon mode, where a tap changes the cart.
                if (youhuiquan != null) {
                    x1BaseViewHolder.setVisibility(R.id.iv_addItem,View.VISIBLE);
                }
            }
        });
    }



    @Override
    public int[] getOnClickListenerViewIds() {
        // An empty array, because the clickable views are hooked up with setOnClickListener(this)
        // in initializeView.
        return new int[0];
    }

    /**
     * Fetches the cart summary and shows its paid amount in the bottom bar; failures only toast.
     */
    private void getShopcartDetail() {
        apii.get_GWC_simpleInfo(activity,new XResponseListener2<Response_get_gwc_simpleInfo>() {
            @Override
            public void succeed(Response_get_gwc_simpleInfo response, Map<String, String> headerMap) {
                apiResponseOfGetSimpleCarInfo(response,headerMap);
            }

            @Override
            public void failed(String code, String message) {
                toast(message);
            }
        });
    }

    private void apiResponseOfGetSimpleCarInfo(Response_get_gwc_simpleInfo response, Map<String, String> headerMap) {
        // When data is null the bottom bar keeps its previous amount.
        Bean_Data_gwc_simpleInfo gou_carInfo_detail = response.data;
        if (gou_carInfo_detail != null) {
            double totalQuantity = gou_carInfo_detail.totalQuantity;
            // itemsAmountActuallyPaid is shown through Utils.MoneyFormat.
            tv_moneyCount.setText(Utils.MoneyFormat(gou_carInfo_detail.itemsAmountActuallyPaid));
        }
    }

    /**
     * The active sort column gets dark text (#333333) and an arrow for orderSort, and the other
     * column gets grey text and the default arrow. filter_text is reset to grey in every branch,
     * which matches a sort change always clearing the filters.
     */
    private void uiFilterBar() {
        if ("quantity".equals(orderField)) {
            tv_filter_kc.setTextColor(Color.parseColor("#333333"));
            tv_filter_price.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));

            if ("desc".equals(orderSort)) {
                iv_filter_kc.setImageResource(R.mipmap.desc_desc);
            } else if ("asc".equals(orderSort)) {
                iv_filter_kc.setImageResource(R.mipmap.desc_asc);

            } else {
                iv_filter_kc.setImageResource(R.mipmap.desc_default);
            }
            iv_filter_price.setImageResource(R.mipmap.desc_default);
        } else if(orderField!=null&&orderField.equals("amount")){
            tv_filter_kc.setTextColor(Color.parseColor("#666666"));
            tv_filter_price.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));

            if ("desc".equals(orderSort)) {
                iv_filter_price.setImageResource(R.mipmap.desc_desc);
            } else if ("asc".equals(orderSort)) {
                iv_filter_price.setImageResource(R.mipmap.desc_asc);
            } else {
                iv_filter_price.setImageResource(R.mipmap.desc_default);
            }
            iv_filter_kc.setImageResource(R.mipmap.desc_default);
        } else {
            tv_filter_kc.setTextColor(Color.parseColor("#666666"));
            tv_filter_price.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));

            iv_filter_kc.setImageResource(R.mipmap.desc_default);
            iv_filter_price.setImageResource(R.mipmap.desc_default);
        }
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle its own views before the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                api.hideSoftKeyboard(activity);
                // A manual search reloads from page 1 with the current keyWord.
                restartToGetFristPage();//用户主动点击搜索按钮，回到第一页
                break;
            case R.id.common_filter://筛选
                // Opens the filter screen with the current conditions under request code 303; the
                // chosen conditions arrive in onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity,"couponItem","product",searchBeans),303);
                break;
            case R.id.layout_filter_kc:
                // Tapping a column that is not active starts it at desc; tapping the active column
                // toggles desc and asc. E.g. stock desc, tap stock, stock asc, tap price, price
                // desc.
                if (!"quantity".equals(orderField)) {
                    orderField = "quantity";
                    orderSort = "desc";
                } else {
                    if (!"desc".equals(orderSort)) {
                        orderSort = "desc";
                    } else {
                        orderSort = "asc";
                    }
                }
                uiFilterBar();
                // Every sort change drops the FilterActivity conditions, so the reload uses only
                // keyword and sort.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.layout_filter_price:

                if (!"amount".equals(orderField)) {
                    orderField = "amount";
                    orderSort = "desc";
                } else {
                    if (!"desc".equals(orderSort)) {
                        orderSort = "desc";
                    } else {
                        orderSort = "asc";
                    }
                }
                uiFilterBar();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_submit:
                // The submit button on the bottom bar opens the cart screen.
                api.startActivitySerializable(activity, ShopCart2Activity.class, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; any other OK result just reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen returns its conditions as JSON under "item", and they replace
                // the old ones; an empty list turns filter_text back to grey, a non-empty one
                // colors it #0880c6.
                String json=data.getStringExtra("item");
                List<FilterBean> newFilters= XJsonUtils.jsonToListX(json,FilterBean.class);
                searchBeans.addAll(newFilters);
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                restartToGetFristPage();
            }
        }
    }


    /***** bom组合品 *****/
    Bean_DataLine_SearchGood2 currentItem_search;

    /**
     * 获取bom明细，并且回显数据。
     */
    private void getBomItems(final String editTag) {
        // editTag "+" adds one set and "-" removes one; any other tag only stores the components.
        // Goods with a non-empty itemKey take their components from the matching cart entry,
        // others from bomDetail by bomId.
        showLoad();
        if(!TextUtils.isEmpty(currentItem_search.itemKey)){
            apii.get_GWC_item(activity, currentItem_search.itemKey, new XResponseListener2<Response_shopcartItem>() {
                @Override
                public void succeed(Response_shopcartItem response_shopcartItem, Map<String, String> headerMap) {
                    hideLoad();
                    Bean_Data_gwc_item data = response_shopcartItem.data;
                    if(data==null){
                        return;
                    }
                    List<Bean_DataLine_SearchGood2> productSet = data.productSet;
                    if(productSet==null){
                        return;
                    }
                    for (Bean_DataLine_SearchGood2 iiitem:productSet) {
                        // Matches by equals on the cart's productSet; each match is handled, and a
                        // match with no components toasts and moves on.
                        if(iiitem.equals(currentItem_search)){
                            List<Bean_DataLine_SearchGood2> bomItems = iiitem.userBomItemList;
                            if(bomItems==null||bomItems.size()==0){
                                toast("bom商品明细为空.");
                                continue;
                            }
                            // isHasUP turns true when any component is batch- or
                            // unique-code-managed; then the user must pick batches or codes in
                            // BomItemsActivity instead of the cart being changed directly.
                            boolean isHasUP=false;
                            for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                                if ( apii.isPici(placeType,iitem, isCangkuEnablePici)) {
                                    isHasUP=true;
                                    break;
                                } else if (apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)) {
                                    isHasUP=true;
                                    break;
                                }
                            }
                            if(isHasUP){
                                // The components are kept on currentItem_search so changeGWC and
                                // addGWC_item can read their barcode and batch lists.
                                currentItem_search.userBomItemList=bomItems;
                                api.startActivitySerializable(activity,BomItemsActivity.class,false,placeType,null,null, XJsonUtils.obj2String(currentItem_search),null);
                            }else{
                                currentItem_search.userBomItemList=bomItems;
                                if("-".equalsIgnoreCase(editTag)){
                                    del(currentItem_search,true);
                                }else if("+".equalsIgnoreCase(editTag)){
                                    add(currentItem_search);
                                }
                            }
                        }
                    }
                }
                @Override
                public void failed(String code, String message) {
                    hideLoad();
                    toast(message);
                }
            });
        }else{
            // Goods not yet in the cart use the BOM's own component list; the decision logic after
            // the fetch is the same as the cart branch.
            apii.bomDetail(activity,currentItem_search.bomId,null,new XResponseListener2<Response_pandian_bom_detail>() {
                @Override
                public void succeed(Response_pandian_bom_detail response, Map<String, String> headerMap) {
                    hideLoad();
                    List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                    if(bomItems==null||bomItems.size()==0){
                        toast("bom商品明细为空.");
                        return;
                    }
                    boolean isHasUP=false;
                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                        if ( apii.isPici(placeType,iitem, isCangkuEnablePici)) {
                            isHasUP=true;
                            break;
                        } else if (apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)) {
                            isHasUP=true;
                            break;
                        }
                    }
                    if(isHasUP){
                        currentItem_search.userBomItemList=bomItems;
                        api.startActivitySerializable(activity,BomItemsActivity.class,false,placeType,null,null, XJsonUtils.obj2String(currentItem_search),null);
                    }else{
                        currentItem_search.userBomItemList=bomItems;
                        if("-".equalsIgnoreCase(editTag)){
                            del(currentItem_search,true);
                        }else if("+".equalsIgnoreCase(editTag)){
                            add(currentItem_search);
                        }
                    }
                }
                @Override
                public void failed(String code, String message) {
                    hideLoad();
                    toast(message);
                }
            });
        }

    }

    /**
     * 购物车中该商品数量减1，不小于0。
     */
    private void del(Bean_DataLine_SearchGood2 goodsBean, boolean isSingle){
        // Sends the new absolute quantity, not a delta: 3 becomes 2, and 0.5 would become -0.5 and
        // is clamped to 0.
        double num = XNumberUtils.sub(goodsBean.newShopCartUnitQty,1);
        if (num < 0) {
            num = 0;//说明要删的数量比较大，应该把它删除
        }
        changeGWC(goodsBean, num, null,null,null);
    }

    private void add(Bean_DataLine_SearchGood2 goodsBean) {
        // Unshelved goods (isShelves 0) are never added; shelved ones are added with quantity 1
        // and no codes, labels or batches.
        if (goodsBean.isShelves != 0) {
            addGWC_item(goodsBean, 1, null, null,null,null);
        }
    }

    /**
     * Sets a cart line to an absolute quantity. For a fixed BOM, the passed barcode and batch
     * lists are replaced by lists gathered from every component, each entry first tagged with its
     * component's specId because the merged lists mix several components.
     */
    private void changeGWC(Bean_DataLine_SearchGood2 goodsBean, double quantity,List<String> uniqueCodeSet,List<Bean_Items_detail_uniqueCode> barcodeList,List<BeanPdaPici> batchList) {
        showLoad(false);

        if(apii.isBom_Guding(placeType,goodsBean)){
            barcodeList=new ArrayList<>();
            batchList=new ArrayList<>();
            List<Bean_DataLine_SearchGood2> userBomItemList = goodsBean.userBomItemList;
            for (Bean_DataLine_SearchGood2 iitem:userBomItemList) {
                if(apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)){
                    for (Bean_Items_detail_uniqueCode uuid : iitem.barcodeList) {
                        uuid.specId=iitem.specId;
                    }
                    barcodeList.addAll(iitem.barcodeList);
                }else if(apii.isPici(placeType,iitem,isCangkuEnablePici)){
                    for (BeanPdaPici pici:iitem.batchList) {
                        pici.specId=iitem.specId;
                    }
                    batchList.addAll(iitem.batchList);
                }
            }
        }

        apii.changeGWC(activity,goodsBean.itemKey,goodsBean.specId,null,uniqueCodeSet,barcodeList,quantity, goodsBean.itemUnit,null,batchList,new XResponseListener2<Response_change_gwc>() {
            @Override
            public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                hideLoad();
                // Other screens listening for ORDER_PLACE are told the cart changed before the
                // list reloads.
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                // Warns only for stock-tracked goods (isStock 1) when the new quantity exceeds
                // invQty, e.g. 5 against 3 in stock.
                if (quantity > goodsBean.invQty && 1 == goodsBean.isStock) {
                    toast("当前商品库存不足");
                }
                restartToGetFristPage();//删除商品，回到第一页
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Adds quantity of one spec to the cart, optionally with labels, unique codes and batches;
     * fixed BOMs get their barcode and batch lists rebuilt from the components as in changeGWC.
     */
    private void addGWC_item(Bean_DataLine_SearchGood2 goodsBean, double quantity, List<String> uniqueCodeSet,List<Bean_Items_detail_uniqueCode> barcodeList,List<String> labelSet,List<BeanPdaPici> batchList) {
        showLoad(false);
        if(apii.isBom_Guding(placeType,goodsBean)){
            barcodeList=new ArrayList<>();
            batchList=new ArrayList<>();
            List<Bean_DataLine_SearchGood2> userBomItemList = goodsBean.userBomItemList;
            for (Bean_DataLine_SearchGood2 iitem:userBomItemList) {
                if(apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)){
                    for (Bean_Items_detail_uniqueCode uuid : iitem.barcodeList) {
                        uuid.specId=iitem.specId;
                    }
                    barcodeList.addAll(iitem.barcodeList);
                }else if(apii.isPici(placeType,iitem,isCangkuEnablePici)){
                    for (BeanPdaPici pici:iitem.batchList) {
                        pici.specId=iitem.specId;
                    }
                    batchList.addAll(iitem.batchList);
                }
            }
        }


        apii.addGWC_item(activity, goodsBean.specId, quantity, goodsBean.itemUnit,labelSet,uniqueCodeSet,barcodeList,batchList, new XResponseListener2<Response_add_gwc>() {
            @Override
            public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                hideLoad();
                // Runs after hideLoad so the loading view is gone before the broadcast, warning
                // and reloads.
                apiResponseOfAddGWC_item(response, headerMap, quantity, goodsBean);
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Announces the change with ORDER_PLACE, warns about stock only in Retail order mode (e.g.
     * adding 1 with invQty 0 and isStock 1), then reloads page 1 and the cart total.
     */
    private void apiResponseOfAddGWC_item(Response_add_gwc response, Map<String, String> headerMap, double quantity, Bean_DataLine_SearchGood2 goodsBean) {
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
        if (quantity > goodsBean.invQty && 1 == goodsBean.isStock&& "Retail".equalsIgnoreCase(apii.getCurrentShouYinOrderType())) {
            toast("当前商品库存不足");
        }
        restartToGetFristPage();
        getShopcartDetail();
    }

    /**
     * 获取购物车中的指定商品批次列表。。（用于修改用户已选批次的数量）
     */
    private void getPiciOfGoodInGWCAndToEditPiciActivity() {
        // Loads the batches of this spec already in the cart and copies each batch's quantity into
        // userSelectQuantity so the editor opens with the current picks; a missing list becomes an
        // empty one so the editor always receives a list.
        showLoad();
        apii.get_GWC_item_pici(activity,currentItem_search.specId,currentItem_search.itemKey,new XResponseListener2<Response_get_gwc_itemPici>() {
            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> headerMap) {
                hideLoad();
                Bean_Data_item_gwc_pici data = response.data;
                if(data!=null){
                    currentItem_search.batchList=data.batchList;
                }
                if(currentItem_search.batchList==null){
                    currentItem_search.batchList=new ArrayList<>();
                }else {
                    for (BeanPdaPici pici:currentItem_search.batchList) {
                        pici.userSelectQuantity=pici.quantity;//把已选的数量回显到组件里。
                    }
                }
                // The good, with its batch list, goes to the batch editor as JSON along with
                // placeType.
                api.startActivitySerializable(activity, ItemEditPiciActivity.class, false,placeType,null,null, XJsonUtils.obj2String(currentItem_search),null);
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * 获取购物车中的指定商品唯一码列表。。 (用于显示已经选的唯一码)
     */
    private void getUuidsOfGoodInGWC(final Bean_DataLine_SearchGood2 goodsBean) {
        showLoad();
        // Loads the unique codes of this spec already in the cart and opens the code screen with
        // them as JSON; when data is null nothing opens.
        apii.get_GWC_item_uniqueCodeSet(activity,goodsBean.specId,new XResponseListener2<Response_get_gwc_itemUniqueCodeSet>() {
            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                hideLoad();
                Bean_Data_itemUniqueCodeSet data = response.data;
                if (data != null) {
                    startActivity(AddUniqueCodeActivity.createIntent(activity,placeType,goodsBean, XJsonUtils.obj2String(data.barcodeList)));
                }
            }
            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initializeView.
        unregisterReceiver();
    }

    /*************************************** 收广播 ************************************/
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the two actions passed to registerBroadcastReceiver.
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_SearchActity)) {
                // Extra "0" carries the label groups as JSON and "1" the quantity, defaulting to
                // 0.0; empty JSON or an unparsable list adds nothing.
                String tagsjson = intent.getStringExtra("0");
                final double count = intent.getDoubleExtra("1",0.0);
                if (!TextUtils.isEmpty(tagsjson)) {
                    List<Bean_DataLine_tags> list_tag_group = XJsonUtils.jsonToListX(tagsjson,Bean_DataLine_tags.class);
                    if (list_tag_group != null) {
                        List<String> tags = new ArrayList<>();
                        for (Bean_DataLine_tags tagGroup : list_tag_group) {
                            List<Bean_Labels> labels = tagGroup.labels;
                            if (labels != null) {
                                for (Bean_Labels tag : labels) {
                                    // Only labels flagged userSelect are collected, across all
                                    // groups, as their labelId values.
                                    if (tag.userSelect) {
                                        tags.add(tag.labelId);
                                    }
                                }
                            }
                        }
                        // Adds the good last tapped in this screen with the chosen quantity and
                        // labels.
                        addGWC_item(currentItem_search, count, null, null,tags,null);
                    }
                }
            } else if (action.equals(App.BroadcastReceiver_Action_update_SearchActity)) {
                // An outside update reloads page 1 and the cart total.
                restartToGetFristPage();
                getShopcartDetail();
            }
        }
    };


    /**
     * 注册广播。
     */
    public void registerBroadcastReceiver() {
        // Listens for the label-selection result and the refresh request.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_GoodItemTag_SearchActity, App.BroadcastReceiver_Action_update_SearchActity);
    }

    /**
     * 取消广播。
     */
    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
