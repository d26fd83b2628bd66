/*
 * Shows the shopping cart as a swipe-to-delete list where the user changes quantities, promotions,
 * gifts, tags, batches and unique codes for each cart line. gwclist fetches the cart from the
 * server, prepares the returned items and refills the shared list that the outer adapter binds.
 * Every successful edit (add, change, delete, gift selection) ends by calling gwclist again, so
 * the screen redraws from server state rather than patching rows. Click handlers store the row
 * being edited in the current* fields before starting a child screen or request, and
 * onActivityResult or the broadcast receiver later read those fields to build the change request.
 * The receiver is registered in setView and unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseSwipeListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_clean_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_delete_gwc_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_Data_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_SuperimposedPromotions;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_rebatesReward_redoubled;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Response_getGWCDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_ItemPromotion;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelGroups;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_DataLine_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_Labels;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenu;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuCreator;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuItem;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCart2Activity extends XBaseSwipeListActivity  {

		String whsId;

    /**
     * 购物车列表
     */
    List<Bean_CartItems> list = new ArrayList<>();

    /**
     * Header and footer labels looked up in setView and filled by gwclist on each load;
     * tv_top_count is also read back by the submit click in onClick, which parses its text into a
     * number.
     */
    public TextView tv_top_count;
    public TextView tv_totalMoney;
    public TextView tv_totalRealMoney;
    public TextView tv_totalPromotionMoney;


    /**
     * Warehouse switches loaded from shared preferences in setView; they are passed to
     * apii.isWeiyima and apii.isPici, so whether an item counts as code- or batch-managed depends
     * on these flags as well as on the item.
     */
    boolean isCangkuEnableUniqueCode;// 仓库是否开启唯一码
    boolean isCangkuEnablePici;//仓库是否开启批次
    /**
     * Set on each cart load from whether the response headers carry an invQty key; when it is true
     * every product, gift and exchange row shows "***" for stock instead of the item's invQty.
     */
    boolean isHasInvQtyKey;


    /**
     * 批次或唯一码时使用这些数据
     */
    Bean_CartItems currentCartItem;
    /**
     * Selection state written by click handlers just before a child screen or request starts, and
     * read later by onActivityResult and the broadcast receiver, which have no row position of
     * their own. changeGWC also checks currentMainItem to decide whether to rebuild the fixed-BOM
     * barcode and batch lists.
     */
    Bean_DataLine_SearchGood2 currentMainItem;
    Bean_LabelGroups currentTagItem;
    /**
     * currentGiftItem is the gift row that was tapped and currentGiftItems its whole gift list;
     * changeGift needs both because the gift request replaces the line's full gift selection.
     */
    Bean_DataLine_SearchGood2 currentGiftItem;
    List<Bean_DataLine_SearchGood2> currentGiftItems;




    /**
     * Zero, so row spacing comes only from the item layout.
     */
    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    /**************************************************
     * 提供给滑动删除
     **************************************************/
    String tag = "TAG_Add_New_XiaDan_XiaoShou";

    /**
     * Builds the swipe menu for each row with a single item, 60dp wide, titled with the delete
     * text; that item is at index 0, whose handler is onClickSwipeMenuItem0.
     */
    @Override
    public SwipeMenuCreator getSwipeMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // The menu item is built with the application context, not the activity.
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.parseColor("#cc0000")));
                openItem.setWidth(api.dp2px(60));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);// SwipeMenuItem addto SwipeMenu
            }
        };
        return creator;
    }

    @Override
    public boolean setSwipeMenuListViewItemLongClick() {
        return true;
    }

    @Override
    public void onSwipeMenuListViewItemLongClick(int position) {

    }

    /**
     * Deletes the whole cart line behind the swiped row. position indexes list, which lines up
     * with the rows because the swipe adapter is built over this same list.
     */
    @Override
    public void onClickSwipeMenuItem0(int position) {
        delOneAllCount(list.get(position));
    }

    @Override
    public void onClickSwipeMenuItem1(int position) {

    }

    @Override
    public void onClickSwipeMenuItem2(int position) {

    }

    @Override
    public void notifySwipeStart(int position) {

    }

    @Override
    public void notifySwipeEnd(int position) {

    }

    @Override
    public void notifyMenuOpen(int position) {

    }

    @Override
    public void notifyMenuClose(int position) {

    }





    /**************************************************
     * 右上角菜单
     **************************************************/
    PopupWindow topPopWindow;
    /**
     * The popup's entries live in list_pop, which gwclist refills on every load from permission
     * checks; the helper's adapter wraps that same list object, so the popup shows whatever the
     * last load allowed.
     */
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    List<String> list_pop=new ArrayList<>();

    /**
     * Reads the warehouse switches first so they are set before any row binds, registers the
     * receiver so tag and refresh broadcasts are caught while the screen lives, adds the header
     * and footer bars with this activity as their click listener, and builds the popup.
     * Pull-to-refresh is switched off; reloads come from update and from the edit callbacks.
     */
    @Override
    public void setView() {

        whsId=XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode=XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici=XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        setXTitleBar_CenterText("已选商品");
        setXTitleBar_RightImage(R.mipmap.more);
        registerBroadcastReceiver();
        setSwipeRefreshLayoutEnable(false);

        // The header holds the selected count and the clear-cart icon; the icon's click goes to
        // onClick under R.id.iv_clear.
        View topbar=api.getView(activity,R.layout.c_shopcartlist_top);
        tv_top_count=(TextView)topbar.findViewById(R.id.tv_top_count);
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);

        // The footer holds the three totals and the submit button, which onClick handles under
        // R.id.tv_submit.
        View bottombar=api.getView(activity,R.layout.c_shopcartlist_bottom);
        tv_totalMoney =(TextView)bottombar.findViewById(R.id.tv_totalMoney);
        tv_totalRealMoney=(TextView)bottombar.findViewById(R.id.tv_totalRealMoney);
        tv_totalPromotionMoney =(TextView)bottombar.findViewById(R.id.tv_totalPromotionMoney);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        //pop
        initPop();
    }



    /**
     * Refresh hook of the base list screen; it only delegates to gwclist.
     */
    @Override
    public void update() {
        gwclist();
    }

    /**
     * Loads the full cart and rebuilds all derived state: global rebate flags, totals, popup
     * entries and the list bound by the outer adapter. Each successful edit request in this class
     * calls it, and its success path is where the loader is hidden for those edits.
     */
    final void gwclist(){
        showLoad();
        apii.getGWCDetail(activity, new XResponseListener2<Response_getGWCDetail>() {
            @Override
            public void succeed(Response_getGWCDetail rsp, Map<String, String> responseHeaders) {
                hideLoad();
                // Read before the null check on data, so the masking flag follows the newest
                // response even when it carries no cart.
                isHasInvQtyKey=apii.isHasKeyFromResponseHeader(responseHeaders,"invQty");
                Bean_Data_gwc data=rsp.data;
                // With no data the list, totals and popup keep their previous contents.
                if(data==null){
                    return;
                }

                // Both global flags are reset to 0 before reading, so a response without
                // rebatesReward or redoubled clears a value left by an earlier load instead of
                // keeping it.
                App.fd_openFunction=0;
                App.hb_openFunction=0;
                Bean_rebatesReward_redoubled rebatesReward=data.rebatesReward;
                Bean_rebatesReward_redoubled redoubled=data.redoubled;
                if(rebatesReward!=null){
                    App.fd_openFunction=rebatesReward.openFunction;
                }
                if(redoubled!=null){
                    App.hb_openFunction=redoubled.openFunction;
                }

                tv_top_count.setText(XNumberUtils.formatDoubleX(data.totalSelectQuantity));
                tv_totalRealMoney.setText(XNumberUtils.formatDouble(2, data.itemsAmountActuallyPaid));
                tv_totalPromotionMoney.setText(XNumberUtils.formatDouble(2, data.itemsTotalDiscountAmount));
                // The full price is rebuilt as amount paid plus discount; for example 90 paid and
                // 10 discount gives 100, shown with two decimals as "100.00".
                tv_totalMoney.setText(XNumberUtils.formatDouble(2,XNumberUtils.add(data.itemsAmountActuallyPaid,data.itemsTotalDiscountAmount)));

                //pop
                list_pop.clear();
                // Entries are added in a fixed order, each only when Utils.funs allows its
                // permission key; with none allowed the popup opens with no entries.
                if(Utils.funs("inventory:double:point")){
                    list_pop.add("返点/换倍");
                }
                if(Utils.funs("inventory:discount:line")){
                    list_pop.add("行优惠");
                }
                if(Utils.funs("inventory:discount:givea")){
                    list_pop.add("转赠品");
                }

                //单据-main
                list.clear();
                // The list has already been cleared above, so a response whose cartItems is null
                // leaves the cart empty.
                List<Bean_CartItems> cartItems=data.cartItems;
                if(cartItems!=null){
                    for(Bean_CartItems cartItem:cartItems){
                        List<Bean_DataLine_SearchGood2> productSet=cartItem.productSet;
                        if(productSet!=null){
                            for(Bean_DataLine_SearchGood2 mainItem:productSet){
                                if(mainItem!=null){
                                    // Each product gets its cart line's itemKey so handlers that
                                    // hold only the product, such as the +/- buttons and
                                    // onActivityResult, can still address the line in changeGWC.
                                    mainItem.itemKey=cartItem.itemKey;//注意此处

                                    // An empty string is stored when the line has no staff, so
                                    // staffName is not null after a load.
                                    String staffName="";
                                    if(cartItem.staff!=null){
                                        staffName=cartItem.staff.staffName;
                                    }
                                    mainItem.staffName=staffName;

                                    // Only bomType 2 with at least one child is prepared here; the
                                    // same test decides in showMainItemBomListview whether the BOM
                                    // block shows.
                                    final int bomType=mainItem.bomType;
                                    final List<Bean_DataLine_SearchGood2> bomProductSet=mainItem.bomProductSet;
                                    if(bomType==2&&bomProductSet!=null&&bomProductSet.size()!=0){
                                        //给userSelectCount赋值
                                        for(Bean_DataLine_SearchGood2 bomItem:bomProductSet){
                                            // Children get the parent line's itemKey too, since
                                            // they can be edited on their own through
                                            // EditItemAttrActivity.
                                            bomItem.itemKey=cartItem.itemKey;//注意此处
                                            // Seeds the editable quantity from the server
                                            // quantity, and each batch's selected amount from its
                                            // own quantity, so the BOM and batch editors open with
                                            // the current amounts instead of zero.
                                            bomItem.userSelectQuantity=bomItem.quantity;
                                            if(bomItem.batchList!=null){
                                                for(BeanPdaPici pici:bomItem.batchList){
                                                    pici.userSelectQuantity=pici.quantity;
                                                }
                                            }
                                        }

                                        // userBomItemList is the same list object as
                                        // bomProductSet, not a copy, so edits made through one are
                                        // seen through the other; getBomItems and changeGWC read
                                        // it.
                                        mainItem.userBomItemList=mainItem.bomProductSet;//for select count
                                        mainItem.userSelectQuantity= mainItem.itemQuantity;
                                        // The BOM parent's editable quantity and unit start from
                                        // the line's current quantity and unit.
                                        mainItem.userSelectUnitName=mainItem.itemUnit;
                                    }
                                }
                            }
                        }

                        //单据-赠品
                        List<Bean_DataLine_SearchGood2> giftProductSet=cartItem.giftProductSet;
                        // Gifts get the same itemKey and batch seeding; changeGift relies on it,
                        // because for untouched gifts it copies userSelectQuantity back into each
                        // batch's quantity before sending.
                        if(giftProductSet!=null){
                            for(Bean_DataLine_SearchGood2 giftItem:giftProductSet){
                                giftItem.itemKey=cartItem.itemKey;//注意此处
                                if(giftItem.batchList!=null){
                                    for(BeanPdaPici pici:giftItem.batchList){
                                        pici.userSelectQuantity=pici.quantity;
                                    }
                                }
                            }
                        }

                    }
                    // The cart line objects themselves go into the list, so the fields written
                    // above are what the adapters and handlers see.
                    list.addAll(cartItems);
                }
                // Only the outer adapter is notified; the nested product, gift, exchange, BOM and
                // tag lists get new adapters each time a row binds.
                adapter.notifyDataSetChanged();
            }
            // On failure the loader is hidden and the server message shown; the list keeps its
            // last loaded state.
            @Override
            public void failed(String rspCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Builds the popup once with a transparent background; its adapter wraps list_pop by
     * reference, so the refill in gwclist shows without rebuilding the popup.
     */
    private void initPop(){
        View view_menu_list=api.getView(activity, R.layout.pop_menu_listview);
        listview_pop =(RecyclerView)view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow= api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper=new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View itemView, int position) {
                // The popup is dismissed before anything starts. Each known label opens
                // ShopCartHangListActivity, passing the label itself as the mode; text matching no
                // branch does nothing.
                final String vaule=list_pop.get(position);
                topPopWindow.dismiss();

                if(vaule.equals("行优惠")){
                    startActivityWithAnim(ShopCartHangListActivity.class, false, "行优惠");
                }else if(vaule.equals("转赠品")){
                    startActivityWithAnim(ShopCartHangListActivity.class, false, "转赠品");
                }else if(vaule.equals("行备注")){
                    startActivityWithAnim(ShopCartHangListActivity.class, false, "行备注");
                }else if(vaule.equals("返点/换倍")){
                    startActivityWithAnim(ShopCartHangListActivity.class, false, "返点/换倍");
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                xViewHolder.setTextView(R.id.tv_name,list_pop.get(position));
                // The separator is hidden on the last entry only: with three entries, rows 0 and 1
                // show it and row 2 does not.
                if(position==list_pop.size()-1){
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                }else{
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        // Lays the popup entries out in a vertical list.
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
    }

    /**************************************************
     * 滑动菜单
     **************************************************/
    private void delOneAllCount(Bean_CartItems item){
        // A successful delete calls gwclist, whose own success path hides the loader; only the
        // failure path hides it here.
        showLoad();
        // Only itemKey identifies the line; unique codes and barcodes are sent as null, so the
        // whole line is removed.
        apii.delGWCItem(
                activity,
                item.itemKey,
                null, //uniqueCodeSet,
                null, //barcodeList,
                new XResponseListener2<Response_delete_gwc_item>() {
            @Override
            public void succeed(Response_delete_gwc_item rsp, Map<String, String> responseHeaders) {
                gwclist();
            }

            @Override
            public void failed(String rspCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /***************************************************************************************************
     *
     *
     *
     * adapter
     *
     *
     *
     ***************************************************************************************************/
    @Override
    public BaseAdapter getSwipeMenuListViewAdapter() {
        // One row per cart line. The id array names the child views whose taps this listener
        // handles, and the switch below acts on exactly those ids.
        return new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_1, list, new int[]{R.id.ll_goPromotion,R.id.tv_changePreferential,R.id.iv_taocanDel,R.id.tv_taocanCount,R.id.iv_taocanAdd, R.id.ll_dj_gift, R.id.ll_dj_hgGoods}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolderSup, View itemView, int position) {
                // Stored before the switch so the 777 result in onActivityResult can still find
                // this line after ChangeCountActivity returns.
                currentCartItem=list.get(position);
                final Bean_ItemPromotion itemPromotion= currentCartItem.itemPromotion;
                final List<Bean_DataLine_SearchGood2> productSet= currentCartItem.productSet;
                switch (itemView.getId()){


                    // The separate gift and exchange buttons shown for stacked promotions open the
                    // same picker as the main button, with the mode passed as text.
                    case R.id.ll_dj_gift:
                        startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "赠品",currentCartItem);
                        break;

                    case R.id.ll_dj_hgGoods:
                        startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "换购",currentCartItem);
                        break;

                    // Dispatches on the button's visible text, which showCartItemPlan wrote for
                    // this row; the strings compared here must stay identical to the ones set
                    // there, or the tap does nothing.
                    case R.id.ll_goPromotion:{

                        String goPromotionString=x1BaseViewHolderSup.getStringByTextView(R.id.tv_goPromotion);

                        if("重领赠品".equals(goPromotionString)||"领赠品".equals(goPromotionString)){
                            startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "赠品",currentCartItem);
                        }else if("重新换购".equals(goPromotionString)||"去换购".equals(goPromotionString)){
                            startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "换购",currentCartItem);
                        }else if("去凑单".equals(goPromotionString)){
                            startActivityWithAnim(SelectShopCartZhuheItemAddtoActivity.class, false, currentCartItem);
                        }else if("选择套餐".equals(goPromotionString)||"重选套餐".equals(goPromotionString)){
                            // packageType 1 opens the combination-package picker and 0 the
                            // fixed-package picker; any other value, or a null promotion, does
                            // nothing.
                            if(itemPromotion!=null){
                                if(itemPromotion.packageType==1){
                                    startActivityWithAnim(SelectShopCartZhuHeTaocanListActivity.class, false, currentCartItem);
                                }else if(itemPromotion.packageType==0){
                                    startActivityWithAnim(SelectShopCartGuDingTaocanListActivity.class, false, currentCartItem);
                                }
                            }
                        }
                        break;
                    }


                    case R.id.iv_taocanAdd:
                        // Combination packages (packageType 1) and packages holding any batch- or
                        // code-managed product are refused, because a plain quantity change cannot
                        // carry batches or codes; the toast sends the user to the package screen.
                        // The minus button and the count field repeat these guards.
                        if(itemPromotion!=null&&itemPromotion.packageType==1){
                            toast("组合套餐请进入选择套餐界面修改数量.");
                            return;
                        }
                        if(productSet!=null){
                            for(Bean_DataLine_SearchGood2 iitem:productSet){
                                if(apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                                    toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                                if(apii.isPici(tag,iitem,isCangkuEnablePici)){
                                    toast("当前套餐存在批次管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                            }
                        }
                        // The cap is checked before adding: 99998 becomes 99999, while 99999 or
                        // more shows the limit toast. Package changes use the line's mainSpecId
                        // and pass no unit, unlike product-level changes.
                        if (currentCartItem.quantity <99999) {
                            double count=XNumberUtils.add( currentCartItem.quantity,1);
                            changeGWC(currentCartItem.itemKey, currentCartItem.mainSpecId, count,null,null,null,null,null,null);
                        }else{
                            toast("超出99999限制.");
                        }
                        break;

                    case R.id.iv_taocanDel:
                    {
                        if(itemPromotion!=null&&itemPromotion.packageType==1){
                            toast("组合套餐请进入选择套餐界面修改数量.");
                            return;
                        }
                        if(productSet!=null){
                            for(Bean_DataLine_SearchGood2 iitem:productSet){
                                if(apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                                    toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                                if(apii.isPici(tag,iitem,isCangkuEnablePici)){
                                    toast("当前套餐存在批次管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                            }
                        }

                        double count;
                        // More than 1 subtracts one (3 becomes 2); a fraction between 0 and 1,
                        // such as 0.5, goes straight to 0; zero or less sends nothing. Single
                        // products and BOM items use the same rule.
                        if (currentCartItem.quantity >1) {
                            count=XNumberUtils.sub(currentCartItem.quantity, 1);
                        } else if (currentCartItem.quantity>0){
                            count=0;
                        }else{
                            return;
                        }
                        changeGWC(currentCartItem.itemKey, currentCartItem.mainSpecId, count,null, null,null,null,null,null);
                        break;
                    }


                    // Opens the promotion picker for this line, identified by itemKey and
                    // mainSpecId.
                    case R.id.tv_changePreferential:
                        startActivityWithAnim(SelectShopCartCuXiaoListActivity.class, false, "购物车",currentCartItem.itemKey,currentCartItem.mainSpecId);
                        break;

                    // The count view only shows once a package is chosen (see showCartItemPlan),
                    // so it is tappable only then.
                    case R.id.tv_taocanCount:
                        if(itemPromotion!=null&&itemPromotion.packageType==1){
                            toast("组合套餐请进入选择套餐界面修改数量.");
                            return;
                        }

                        if(productSet!=null){
                            for(Bean_DataLine_SearchGood2 iitem:productSet){
                                if(apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                                    toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                                if(apii.isPici(tag,iitem,isCangkuEnablePici)){
                                    toast("当前套餐存在批次管理的商品，请进入选择套餐界面修改套餐数量");
                                    return;
                                }
                            }
                        }


                        // Request 777: the dialog gets the current package quantity, and
                        // onActivityResult applies the returned value to currentCartItem.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                                777, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentCartItem.quantity, -1);
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolderSup, View itemView, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder xViewHolderSup, int position) {
                final Bean_CartItems cartItem=list.get(position);
                // Order matters: showCartItemPlan first resets the gift and exchange containers to
                // GONE, the list methods after it turn them back on when the line has such items,
                // and the dotted line and totals are drawn last.
                showCartItemPlan(cartItem,xViewHolderSup);
                showMainItemsListview(cartItem,xViewHolderSup);//主商品
                showGiftItemsListview(cartItem,xViewHolderSup);//赠品
                showHGItemListview(cartItem,xViewHolderSup);//换购
                showCartItemLines(cartItem,xViewHolderSup);//控制底部虚线
                showBottomCountTotal(cartItem,xViewHolderSup);
            }
        });
    }




    /**
     * 控制底部
     */
    private void showBottomCountTotal(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){

        // The freight row is hidden for every cart line.
        xViewHolderSup.setVisibility(R.id.layout_yunfei, View.GONE);

        // Count is followed directly by the unit, or by nothing when unit is empty;
        // dealPriceAmount is shown with two decimals after "¥ ".
        xViewHolderSup.setTextView(R.id.tv_totalCount,XNumberUtils.formatDoubleX(cartItem.totalQuantity)+(TextUtils.isEmpty(cartItem.unit)?"":cartItem.unit));
        double dealPriceAmount=cartItem.dealPriceAmount;
        xViewHolderSup.setTextView(R.id.tv_money,"¥ "+XNumberUtils.formatDouble(2,dealPriceAmount));
    }

    /**
     * 先判断体验是否有赠品，换购，优惠，套餐
     */
    private void showCartItemPlan(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){
        // hasAvailablePromotion 0 hides every promotion area. Otherwise every optional widget is
        // first set to GONE, because rows are reused and a previous line's buttons must not
        // remain, and then only the ones this promotion calls for are shown again.
        final int hasAvailablePromotion=cartItem.hasAvailablePromotion;//(数字)是否参与活动 1:是;0:否
        final int promotionSelectionStatus=cartItem.promotionSelectionStatus;//(数字)活动选择状态 0:未选;1:已选
        final Bean_ItemPromotion itemPromotion=cartItem.itemPromotion;//(json)购物车项下的促销活动信息,无时为null

        if(hasAvailablePromotion==0){
            xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);
        }else{
            xViewHolderSup.setVisibility(R.id.ll_dj_gift,View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods,View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_taocan, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.GONE);

            // With a promotion, the header shows its type name and title and the footer its plan
            // name; the branches below pick which action button and label appear.
            if(itemPromotion!=null){
                L.sdk("------主促销-planType="+itemPromotion.planType+",spType="+itemPromotion.spType);
                xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.VISIBLE);
                xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.VISIBLE);
                xViewHolderSup.setTextView(R.id.tv_promotion,itemPromotion.spTypeName);//活动名称
                xViewHolderSup.setTextView(R.id.tv_promotionDescribe,itemPromotion.planTitle);//活动描述
                xViewHolderSup.setTextView(R.id.tv_preferentialDescribe,itemPromotion.planName);//购物车项下优惠描述

                // P001 uses spType: buyGive shows the gift button, buyAddPrice the exchange
                // button, anything else the discount amount. The label switches to its "again"
                // form once the line already holds gifts or exchange items.
                if("P001".equalsIgnoreCase(itemPromotion.planType)){
                    //赠品,换购
                    if("buyGive".equalsIgnoreCase(itemPromotion.spType)){
                        //赠品
                        final List<Bean_DataLine_SearchGood2> giftProductSet=cartItem.giftProductSet;
                        // The button shows only when the server's buttonCtrl flag is 1; otherwise
                        // it stays hidden from the reset above.
                        if(itemPromotion.buttonCtrl.displayGiftButton==1){
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            if(giftProductSet==null||giftProductSet.size()==0){
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                            }else{
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                            }
                        }
                    }else if("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)){
                        //换购
                        final List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;
                        if(itemPromotion.buttonCtrl.displayAdditionalButton==1){
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                            }else{
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                            }
                        }
                    }else{
                        //优惠
                        if(cartItem.discouAmount>0){
                            // Shown only for a positive discount; zero or less leaves the row
                            // hidden from the reset above.
                            xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                            xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(cartItem.discouAmount)+"元");
                        }
                    }
                }else if("P004".equalsIgnoreCase(itemPromotion.planType)){

                    //套餐
                    int planStatus=itemPromotion.planStatus;//(数字)套餐计划状态|0:未选择; 1:已选择
                    // For P004 packages the button reads "选择套餐" while planStatus is 0; once chosen
                    // it reads "重选套餐", and the package price and count row appears, whose count
                    // view is the tap target for request 777.
                    if(itemPromotion.buttonCtrl.displayPackageButton==1){
                        xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                        if(planStatus==0){
                            xViewHolderSup.setTextView(R.id.tv_goPromotion, "选择套餐");
                        }else{
                            xViewHolderSup.setTextView(R.id.tv_goPromotion, "重选套餐");

                            xViewHolderSup.setVisibility(R.id.ll_taocan, View.VISIBLE);
                            xViewHolderSup.setTextView(R.id.tv_taocanTotalmoney, XNumberUtils.formatDouble(2,cartItem.packageUnitPrice));
                            xViewHolderSup.setTextView(R.id.tv_taocanCount, XNumberUtils.formatDoubleX(cartItem.quantity));

                        }
                    }
                }else if("P003".equalsIgnoreCase(itemPromotion.planType)){

                    //N元购,换购,凑单
                    if(itemPromotion.buttonCtrl.displayAddOnItemButton==1){
                        // P003 gives the add-on button priority: when displayAddOnItemButton is 1
                        // it shows "去凑单" whatever the spType, and the click handler maps that text
                        // to SelectShopCartZhuheItemAddtoActivity. Otherwise it falls back to the
                        // gift, exchange or discount choice used for P001.
                        xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "去凑单");
                    }else{
                        if("buyGive".equalsIgnoreCase(itemPromotion.spType)){
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            //赠品
                            final List<Bean_DataLine_SearchGood2> giftProductSet=cartItem.giftProductSet;
                            if(itemPromotion.buttonCtrl.displayGiftButton==1){
                                if(giftProductSet==null||giftProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                                }else{
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                                }
                            }
                        }else if("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)){
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            //换购
                            final List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;
                            if(itemPromotion.buttonCtrl.displayAdditionalButton==1){
                                if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                                }else{
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                                }
                            }
                        }else{
                            if(cartItem.discouAmount>0){
                                xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                                xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(cartItem.discouAmount)+"元");
                            }
                        }
                    }
                }else{
                    //其他为优惠
                    if(cartItem.discouAmount>0){
                        // Any other plan type is handled as a plain discount.
                        xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                        xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(cartItem.discouAmount)+"元");
                    }
                }

                // Stacked promotions add separate gift and exchange buttons with their list
                // containers, next to the main promotion button; both still follow the main
                // promotion's buttonCtrl flags. Without stacking both extra buttons are hidden.
                if(itemPromotion.hasSuperimposedPromotion==1){
                    //叠加促销活动
                    L.sdk("----有叠加促销");
                    List<Bean_SuperimposedPromotions> superimposedPromotionses=itemPromotion.superimposedPromotions;
                    // Each stacked promotion is checked by spType; a buyGive and a buyAddPrice
                    // entry can both be present, showing both buttons.
                    for(Bean_SuperimposedPromotions promt:superimposedPromotionses){
                        if("buyGive".equalsIgnoreCase(promt.spType)){
                            //赠品
                            L.sdk("----赠品");
                            final List<Bean_DataLine_SearchGood2>  giftProductSet=cartItem.giftProductSet;
                            if(itemPromotion.buttonCtrl.displayGiftButton==1){
                                xViewHolderSup.setVisibility(R.id.layout_giftList,View.VISIBLE);
                                xViewHolderSup.setVisibility(R.id.ll_dj_gift,View.VISIBLE);
                                if(giftProductSet==null||giftProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_dj_goPromotion, "领赠品");
                                }else{
                                    xViewHolderSup.setTextView(R.id.tv_dj_goPromotion, "重领赠品");
                                }
                            }
                        }else if("buyAddPrice".equalsIgnoreCase(promt.spType)){
                            //换购
                            L.sdk("----换购");
                            List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;
                            if(itemPromotion.buttonCtrl.displayAdditionalButton==1){
                                xViewHolderSup.setVisibility(R.id.layout_hgList,View.VISIBLE);
                                xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods,View.VISIBLE);
                                if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_dj_goHG, "去换购");
                                }else{
                                    xViewHolderSup.setTextView(R.id.tv_dj_goHG, "重新换购");
                                }
                            }
                        }
                    }
                }else{
                    //隐藏
                    xViewHolderSup.setVisibility(R.id.ll_dj_gift,View.GONE);
                    xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods,View.GONE);
                }

            }else{
                // The line takes part in promotions but carries no promotion object: the header is
                // hidden and the footer shows "不参与促销".
                xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.GONE);
                xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.VISIBLE);
                xViewHolderSup.setTextView(R.id.tv_preferentialDescribe,"不参与促销");
                xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
                xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);
            }
        }
    }

    /**
     * 控制虚线
     */
    private void showCartItemLines(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){
        final List<Bean_DataLine_SearchGood2>  giftProductSet=cartItem.giftProductSet;
        final List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;

        // The closing dotted line shows when the line has at least one gift or one exchange item,
        // and is hidden otherwise.
        if((giftProductSet!=null&&giftProductSet.size()!=0)||(additionalItemProductSet!=null&&additionalItemProductSet.size()!=0)){
            xViewHolderSup.setVisibility(R.id.x_dotted_line_gift_or_HGGoods_end, View.VISIBLE);
        }else{
            xViewHolderSup.setVisibility(R.id.x_dotted_line_gift_or_HGGoods_end, View.GONE);
        }
    }

    /**
     * 换购列表
     */
    private void showHGItemListview(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){
        final List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;
        // A null or empty exchange list hides the nested list and leaves layout_hgList as
        // showCartItemPlan set it.
        if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listview_HGGoods, View.GONE);
            return;
        }

        xViewHolderSup.setVisibility(R.id.layout_hgList,View.VISIBLE);
        xViewHolderSup.setVisibility(R.id.listview_HGGoods, View.VISIBLE);
        XFixHeightListView listview_HGGoods=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listview_HGGoods);
        listview_HGGoods.setDividerHeight(0);
        // A new adapter is built each time the outer row binds; no child ids are clickable and the
        // click handlers are empty, so exchange items are display-only here.
        X1Adapter_ListView adapter_listview_HGGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, additionalItemProductSet, null, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_DataLine_SearchGood2 hgItem=additionalItemProductSet.get(position);
                // Hides the divider under the last exchange item only.
                if(position==additionalItemProductSet.size()-1){
                    x1BaseViewHolder.setVisibility(R.id.iv_divline, View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.iv_divline, View.VISIBLE);
                }
                XGlideUtils.loadImage(activity, hgItem.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_productTypeName,"换购");
                x1BaseViewHolder.setTextView(R.id.tv_giftname,hgItem.itemName+(TextUtils.isEmpty(hgItem.skuBarcode)?"":"["+hgItem.skuBarcode+"]"));
                x1BaseViewHolder.setTextView(R.id.tv_giftspec,hgItem.specName);
                x1BaseViewHolder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(hgItem.dealUnitPrice)+(TextUtils.isEmpty(hgItem.unit)?"":"/"+hgItem.unit));

                // Stock is masked when the last response carried the invQty header.
                if(isHasInvQtyKey){
                    x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(hgItem.invQty));
                }
                // The quantity is followed by itemUnit, while the price above uses unit.
                x1BaseViewHolder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(hgItem.itemQuantity)+hgItem.itemUnit);


                x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
            }
        });
        listview_HGGoods.setAdapter(adapter_listview_HGGoods);
    }

    /**
     * 赠品列表
     */
    private void showGiftItemsListview(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){
        final List<Bean_DataLine_SearchGood2> giftProductSet=cartItem.giftProductSet;
        // A null or empty gift list hides the nested list and leaves layout_giftList as
        // showCartItemPlan set it.
        if(giftProductSet==null||giftProductSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listview_giftGoods, View.GONE);
            return;
        }
        xViewHolderSup.setVisibility(R.id.layout_giftList,View.VISIBLE);
        xViewHolderSup.setVisibility(R.id.listview_giftGoods, View.VISIBLE);

        XFixHeightListView listview_giftGoods=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listview_giftGoods);
        listview_giftGoods.setDividerHeight(0);
        // The count, minus and plus views of a gift all lead to the same editor; the id array
        // makes these three the tap targets of each gift row.
        X1Adapter_ListView adapter_listview_giftGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, giftProductSet, new int[]{R.id.tv_count2, R.id.iv_del2, R.id.iv_add2}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Both fields are set before dispatching, so changeGift can later find the tapped
                // gift inside its list.
                currentGiftItem=giftProductSet.get(position);
                currentGiftItems=giftProductSet;

                switch(view.getId()){
                    case R.id.tv_count2:
                    case R.id.iv_del2:
                    case R.id.iv_add2:
                        // Batch-managed gifts go through getGiftPiciInfo (request 833),
                        // code-managed gifts to AddUniqueCodeActivity (request 125); other gifts
                        // ignore these taps. Both results end in changeGift.
                        if(apii.isPici(tag, currentGiftItem,isCangkuEnablePici)){
                            //批次
                            getGiftPiciInfo();
                        }else if(apii.isWeiyima(tag, currentGiftItem,isCangkuEnableUniqueCode)){
                            //唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGiftItem, XJsonUtils.obj2String(currentGiftItem.barcodeList), -1), 125);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_DataLine_SearchGood2 giftItem=giftProductSet.get(position);
                if(position==giftProductSet.size()-1){
                    x1BaseViewHolder.setVisibility(R.id.iv_divline, View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.iv_divline, View.VISIBLE);
                }

                XGlideUtils.loadImage(activity, giftItem.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_productTypeName,"赠品");
                x1BaseViewHolder.setTextView(R.id.tv_giftname,giftItem.itemName+(TextUtils.isEmpty(giftItem.skuBarcode)?"":"["+giftItem.skuBarcode+"]"));
                x1BaseViewHolder.setTextView(R.id.tv_giftspec,giftItem.specName);
                x1BaseViewHolder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(giftItem.dealUnitPrice)+(TextUtils.isEmpty(giftItem.unit)?"":"/"+giftItem.unit));
                if(isHasInvQtyKey){
                    x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(giftItem.invQty));
                }
                x1BaseViewHolder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(giftItem.itemQuantity)+giftItem.itemUnit);
                // The count view repeats itemQuantity so the editable control shows the same
                // number as the fixed label.
                x1BaseViewHolder.setTextView(R.id.tv_count2, XNumberUtils.formatDoubleX(giftItem.itemQuantity));


                x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
                // The editable control shows only for batch- or code-managed gifts, the same test
                // onItemClick uses; other gifts show a fixed count.
                if(apii.isPici(tag, giftItem,isCangkuEnablePici)||apii.isWeiyima(tag, giftItem,isCangkuEnableUniqueCode)){
                    x1BaseViewHolder.setVisibility(R.id.ll_gift_addordel,View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.ll_gift_count,View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.ll_gift_addordel,View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.ll_gift_count,View.VISIBLE);
                }
            }
        });
        listview_giftGoods.setAdapter(adapter_listview_giftGoods);
    }
    /**
     * 显示主商品bom列表
     */
    private void showMainItemBomListview(final Bean_DataLine_SearchGood2 mainItem, X1BaseViewHolder x1BaseViewHolderSup){
        final int bomType=mainItem.bomType;
        final List<Bean_DataLine_SearchGood2> bomProductSet=mainItem.bomProductSet;
        // Shows the BOM block only for bomType 2 with at least one child, the same test gwclist
        // used when seeding.
        if(bomType!=2||bomProductSet==null||bomProductSet.size()==0){
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.GONE);
            return;
        }
        x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.VISIBLE);


        // userIsShowBom is kept on the item and flipped by the ll_bmItems_show click; when
        // expanded a new adapter lists each child and the toggle reads "收起", when collapsed the
        // list hides and it reads "展开".
        if(mainItem.userIsShowBom){
            x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.VISIBLE);
            x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"收起");
            x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

            XFixHeightListView list_bmItems=(XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
            list_bmItems.setDividerHeight(0);
            // Tapping a child opens EditItemAttrActivity for that child with the same mode text as
            // tag.
            X1Adapter_ListView adapter_bmItems=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, bomProductSet, null, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    final Bean_DataLine_SearchGood2 bmItems=bomProductSet.get(position);
                    L.sdk("-------EditItemAttrActivity");
                    startActivityWithAnim(EditItemAttrActivity.class, false, "TAG_Add_New_XiaDan_XiaoShou",bmItems);
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }

                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    final Bean_DataLine_SearchGood2 bmItems=bomProductSet.get(position);
                    x1BaseViewHolder.setTextView(R.id.tv_name, bmItems.itemName);
                    x1BaseViewHolder.setTextView(R.id.tv_specName, bmItems.specName);
                    // Child price uses listUnitPrice and quantity uses quantity, each followed by
                    // unit.
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(bmItems.listUnitPrice)+"/"+bmItems.unit);
                    x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems.quantity)+bmItems.unit);
                    XGlideUtils.loadImage(activity, bmItems.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                }
            });
            list_bmItems.setAdapter(adapter_bmItems);
        }else{
            x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.GONE);
            x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"展开");
            x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
        }
    }

    /**
     * 显示主商品tags列表
     */
    private void showMainItemTagsListview(final Bean_DataLine_SearchGood2 mainItem,X1BaseViewHolder x1BaseViewHolderSup){
        final List<Bean_LabelGroups> labelGroups=mainItem.labelGroups;
        // Without label groups the regular +/- controls show and the tag list and tag button hide;
        // with groups the per-group controls take over. showMainItemsListview sets ll_addordel
        // again after this call, so its rule wins.
        if(labelGroups==null||labelGroups.size()==0){
            x1BaseViewHolderSup.setVisibility(R.id.listview_tagGoods, View.GONE);
            x1BaseViewHolderSup.setVisibility(R.id.ll_addordel, View.VISIBLE);
            x1BaseViewHolderSup.setVisibility(R.id.tv_tagSelect, View.GONE);
            return;
        }
        x1BaseViewHolderSup.setVisibility(R.id.listview_tagGoods, View.VISIBLE);
        x1BaseViewHolderSup.setVisibility(R.id.tv_tagSelect, View.VISIBLE);
        x1BaseViewHolderSup.setVisibility(R.id.ll_addordel, View.GONE);

        XFixHeightListView listview_tagGoods=(XFixHeightListView)x1BaseViewHolderSup.getItemView(R.id.listview_tagGoods);
        listview_tagGoods.setDividerHeight(0);
        // One row per label group, each with its own minus, plus and count views.
        X1Adapter_ListView adapter_goodTag=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist_goodtag, labelGroups, new int[]{R.id.tv_tagcount,R.id.iv_tag_jian,R.id.iv_tag_jia}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                // Both current fields are set so that the edit-tags broadcast, which reads
                // currentTagItem's labelGroupTmpId, applies to the group that was touched.
                currentMainItem=mainItem;
                currentTagItem=labelGroups.get(position);

                switch(v.getId()){
                    case R.id.iv_tag_jian:{

                        List<String> tagIds=new ArrayList<>();
                        if(currentTagItem!=null){
                            List<Bean_LabelSet> labelSet=currentTagItem.labelSet;
                            if(labelSet!=null){
                                for(Bean_LabelSet tagset:labelSet){
                                    if(tagset!=null){
                                        tagIds.add(tagset.labelId);
                                    }
                                }
                            }
                        }
                        // The decrement stops at zero: quantity 3 gives 2, 0.5 gives 0, and 0
                        // stays 0 and is still sent. The group's label ids go with the request so
                        // the server changes that tag combination only.
                        double selectCount=currentTagItem.quantity-1<0?0:currentTagItem.quantity-1;
                        changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null,null,tagIds,null,null);
                        break;
                    }

                    case R.id.iv_tag_jia:{
                        List<String> tagIds=new ArrayList<>();
                        if(currentTagItem!=null){
                            List<Bean_LabelSet> labelSet=currentTagItem.labelSet;
                            if(labelSet!=null){
                                for(Bean_LabelSet tagset:labelSet){
                                    if(tagset!=null){
                                        tagIds.add(tagset.labelId);
                                    }
                                }
                            }
                        }
                        // Adds one to the group's quantity and sends the same label ids.
                        double selectCount=currentTagItem.quantity+1;
                        changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null,null,tagIds,null,null);
                        break;
                    }

                    // Opens Tags2Activity in the "shopcarList-tag" mode with the product, its
                    // price and the tapped group.
                    case R.id.tv_tagcount:
                        api.startActivitySerializable(activity, Tags2Activity.class, false, "shopcarList-tag",currentMainItem.itemId,currentMainItem.dealUnitPrice,currentTagItem);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_LabelGroups iitem=labelGroups.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_tagName, iitem.labelTitle);

                // A zero tag price hides the surcharge.
                if(iitem.price==0){
                    x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.tv_tagMoney,View.VISIBLE);
                    // Surcharge is price times quantity with two decimals; for example 2.5 times 3
                    // gives "¥7.50".
                    x1BaseViewHolder.setTextView(R.id.tv_tagMoney,"¥" + XNumberUtils.formatDouble(2, iitem.price * iitem.quantity));
                }

                x1BaseViewHolder.setTextView(R.id.tv_tagcount,XNumberUtils.formatDoubleX(iitem.quantity));
            }
        });
        listview_tagGoods.setAdapter(adapter_goodTag);
    }


    /**
     * 获取主商品批次信息
     */
    private void getItemPiciInfo(){
        // Seeds each batch's selected amount from its stored quantity, or gives the item an empty
        // batch list so the editor has a list to fill.
        if(currentMainItem.batchList!=null){
            for(BeanPdaPici pici:currentMainItem.batchList){
                pici.userSelectQuantity=pici.quantity;
            }
        }else{
            currentMainItem.batchList=new ArrayList<>();
        }
        // The whole product goes to ItemEditPiciActivity as JSON under request 822;
        // onActivityResult sends the returned batches.
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentMainItem),null);
    }
    /**
     * 获取赠品商品批次信息
     */
    private void getGiftPiciInfo(){
        if(currentGiftItem.batchList!=null){
            for(BeanPdaPici pici:currentGiftItem.batchList){
                pici.userSelectQuantity=pici.quantity;
            }
        }else{
            currentGiftItem.batchList=new ArrayList<>();
        }
        // Same as for products but for currentGiftItem, under request 833, whose result goes
        // through changeGift.
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 833, tag, null, null, XJsonUtils.obj2String(currentGiftItem),null);
    }

    /**
     * 主商品列表
     */
    private void showMainItemsListview(final Bean_CartItems cartItem,X1BaseViewHolder xViewHolderSup){
        final List<Bean_DataLine_SearchGood2> productSet=cartItem.productSet;
        // No products hides the nested list.
        if(productSet==null||productSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listView_mainGoods, View.GONE);
            return;
        }

        XFixHeightListView listView_mainGoods=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listView_mainGoods);
        listView_mainGoods.setDividerHeight(0);
        listView_mainGoods.setVisibility(View.VISIBLE);
        // The tag button, BOM toggle, minus, plus and count are the clickable child views; a tap
        // elsewhere in the row falls to default and opens the product's attribute editor.
        X1Adapter_ListView adapter_listView_mainGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_mainitem, productSet, new int[]{R.id.tv_tagSelect, R.id.ll_bmItems_show, R.id.iv_del, R.id.iv_add, R.id.tv_count}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                // Stored before dispatch so the results for requests 822, 123, 555 and 855 and the
                // tag broadcasts apply to this product.
                currentMainItem=productSet.get(position);
                switch(view.getId()){
                    case R.id.tv_tagSelect:
                        api.startActivitySerializable(activity, Tags2Activity.class, false, "shopcarList",currentMainItem.itemId,currentMainItem.dealUnitPrice);
                        break;

                    case R.id.iv_del:{
                        // specialItemType 4 or 5 and ExchangeCoupon products refuse quantity
                        // changes; viewHolder greys out the same controls for them.
                        if(cartItem.specialItemType==4||cartItem.specialItemType==5){
                            toast("重量码或金额码商品不能更改数量.");
                            return;
                        }
                        if("ExchangeCoupon".equalsIgnoreCase(currentMainItem.productType)){
                            toast("兑换商品不能更改数量.");
                            return;
                        }

                        // Choice order is fixed BOM first, then batch, then unique code, and plain
                        // quantity last; an item matching several tests takes the first branch.
                        if(apii.isBom_Guding(tag, currentMainItem)){
                            getBomItems("-");
                        }else if(apii.isPici(tag, currentMainItem,isCangkuEnablePici)){
                            //批次
                            getItemPiciInfo();
                        }else if(apii.isWeiyima(tag, currentMainItem,isCangkuEnableUniqueCode)){
                            //唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentMainItem, XJsonUtils.obj2String(currentMainItem.barcodeList), -1), 123);
                        }else{
                            //数量码
                            final double selectCount;
                            // The same decrement rule as packages: above 1 loses one, a fraction
                            // goes to 0, zero or less sends nothing.
                            if (currentMainItem.itemQuantity > 1) {
                                selectCount = XNumberUtils.sub(currentMainItem.itemQuantity, 1);
                            } else if (currentMainItem.itemQuantity > 0) {
                                selectCount = 0;
                            } else {
                                return;
                            }
                            changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null,null,null,null,null);
                        }
                        break;
                    }

                    // The plus button follows the same guards and the same BOM, batch, code order
                    // as minus.
                    case R.id.iv_add:
                        if(cartItem.specialItemType==4||cartItem.specialItemType==5){
                            toast("重量码或金额码商品不能更改数量.");
                            return;
                        }
                        if("ExchangeCoupon".equalsIgnoreCase(currentMainItem.productType)){
                            toast("兑换商品不能更改数量.");
                            return;
                        }

                        if(apii.isBom_Guding(tag, currentMainItem)){
                            getBomItems("+");
                        }else if(apii.isPici(tag, currentMainItem,isCangkuEnablePici)){
                            //批次
                            getItemPiciInfo();
                        }else if(apii.isWeiyima(tag,currentMainItem,isCangkuEnableUniqueCode)){
                            //唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentMainItem, XJsonUtils.obj2String(currentMainItem.barcodeList), -1), 123);
                        }else{

                            // The cap is checked before adding, so 99998 can reach 99999 but no
                            // higher.
                            if (currentMainItem.itemQuantity< 99999) {
                                final double selectCount=XNumberUtils.add(currentMainItem.itemQuantity,1);
                                changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null,null,null,null,null);
                            } else {
                                toast("超出99999限制.");
                            }
                        }
                        break;

                    // The count field opens an editor instead of stepping: BOM items pass an empty
                    // sign so getBomItems opens the count dialog, and plain items go to request
                    // 555.
                    case R.id.tv_count:
                        if(cartItem.specialItemType==4||cartItem.specialItemType==5){
                            toast("重量码或金额码商品不能更改数量.");
                            return;
                        }
                        if("ExchangeCoupon".equalsIgnoreCase(currentMainItem.productType)){
                            toast("兑换商品不能更改数量.");
                            return;
                        }

                        if(apii.isBom_Guding(tag, currentMainItem)){
                            getBomItems("");
                        }else if(apii.isPici(tag, currentMainItem,isCangkuEnablePici)){
                            //批次
                            getItemPiciInfo();
                        }else if(apii.isWeiyima(tag,currentMainItem,isCangkuEnableUniqueCode)){
                            //唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentMainItem, XJsonUtils.obj2String(currentMainItem.barcodeList), -1), 123);
                        }else{
                            //数量码
                            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                                    555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentMainItem.itemQuantity,-1);
                        }
                        break;

                    // Flips the BOM expand flag and rebinds the outer list, which redraws every
                    // row.
                    case R.id.ll_bmItems_show:
                        if(currentMainItem.userIsShowBom){
                            currentMainItem.userIsShowBom=false;
                        }else{
                            currentMainItem.userIsShowBom=true;
                        }
                        adapter.notifyDataSetChanged();
                        break;

                    // Any other tap on the product row opens EditItemAttrActivity with the
                    // product.
                    default:
                        //产品详情
                        L.sdk("-------EditItemAttrActivity");
                        startActivityWithAnim(EditItemAttrActivity.class, false, "TAG_Add_New_XiaDan_XiaoShou", currentMainItem);
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                final Bean_DataLine_SearchGood2 mainItem=productSet.get(position);

                // Greyed icons and text mirror the refusals in onItemClick for weight or amount
                // codes and ExchangeCoupon products.
                if (cartItem.specialItemType == 4 || cartItem.specialItemType == 5) {
                    //重量码或金额码商品不能更改数量.
                    x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                    x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                    x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                } else if ("ExchangeCoupon".equalsIgnoreCase(mainItem.productType)) {
                        //兑换商品不能更改数量.
                        x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                        x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                        x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                    }else {
                        x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                        x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);
                        x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                    }
                XGlideUtils.loadImage(activity, mainItem.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // The member price row starts hidden and shows only when dealUnitPrice differs
                // from saleUnitPrice.
                x1BaseViewHolder.setVisibility(R.id.layout_HYPrice, View.GONE);
                final XTagsTextView tagsTextView=(XTagsTextView)x1BaseViewHolder.getItemView(R.id.tv_name);
                // Gift rows show dealUnitPrice with a gift tag; ExchangeCoupon rows show
                // saleUnitPrice with an exchange tag; other rows show saleUnitPrice with plain
                // text. layout_ivy is visible only on other rows.
                if("Gift".equalsIgnoreCase(mainItem.productType)){
                    List<String> tags=new ArrayList<>();
                    tags.add("赠品");
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(mainItem.dealUnitPrice)+(TextUtils.isEmpty(mainItem.unit)?"":"/"+mainItem.unit));
                    tagsTextView.setTextAndTags(tags,R.layout.c_layout_tags_text_type,mainItem.itemName+(TextUtils.isEmpty(mainItem.skuBarcode)?"":"["+mainItem.skuBarcode+"]"));
                    x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
                }else if("ExchangeCoupon".equalsIgnoreCase(mainItem.productType)){
                    List<String> tags=new ArrayList<>();
                    tags.add(" 兑 ");
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(mainItem.saleUnitPrice)+(TextUtils.isEmpty(mainItem.unit)?"":"/"+mainItem.unit));
                    tagsTextView.setTextAndTags(tags,R.layout.c_layout_tags_text_type,mainItem.itemName+(TextUtils.isEmpty(mainItem.skuBarcode)?"":"["+mainItem.skuBarcode+"]"));
                    if(mainItem.dealUnitPrice!=mainItem.saleUnitPrice){
                        x1BaseViewHolder.setVisibility(R.id.layout_HYPrice, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_HYPrice, XNumberUtils.formatDoubleX(mainItem.dealUnitPrice)+(TextUtils.isEmpty(mainItem.unit)?"":"/"+mainItem.unit));
                    }
                    x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(mainItem.saleUnitPrice)+(TextUtils.isEmpty(mainItem.unit)?"":"/"+mainItem.unit));
                    tagsTextView.setText(mainItem.itemName+(TextUtils.isEmpty(mainItem.skuBarcode)?"":"["+mainItem.skuBarcode+"]"));
                    if(mainItem.dealUnitPrice!=mainItem.saleUnitPrice){
                        x1BaseViewHolder.setVisibility(R.id.layout_HYPrice, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_HYPrice, XNumberUtils.formatDoubleX(mainItem.dealUnitPrice)+(TextUtils.isEmpty(mainItem.unit)?"":"/"+mainItem.unit));
                    }
                    x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.VISIBLE);
                }
                x1BaseViewHolder.setTextView(R.id.tv_specName, mainItem.specName);
                if(isHasInvQtyKey){
                    x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                }else{
                    x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(mainItem.invQty));
                }
                x1BaseViewHolder.setTextView(R.id.tv_unit,mainItem.itemUnit);
                // Called before the shopCartItemType block, so that block has the last word on
                // ll_addordel and tv_unit.
                showMainItemTagsListview(mainItem,x1BaseViewHolder);
                showMainItemBomListview(mainItem,x1BaseViewHolder);
                int shopCartItemType=cartItem.shopCartItemType;
                L.sdk("-----shopCartItemType="+shopCartItemType);
                // shopCartItemType 1 replaces the +/- controls and unit with a fixed package
                // quantity.
                if(shopCartItemType==1){
                    //套组合，商品数量不能修改
                    x1BaseViewHolder.setVisibility(R.id.ll_addordel, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.tv_unit, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.ll_packagecount,View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_packageQuantity,"数量 "+XNumberUtils.formatDoubleX(mainItem.itemQuantity)+mainItem.itemUnit);
                }else{
                    // Otherwise the step controls and unit show only when the product has no label
                    // groups, in which case the per-group controls replace them.
                    x1BaseViewHolder.setVisibility(R.id.ll_packagecount,View.GONE);
                    x1BaseViewHolder.setTextView(R.id.tv_count,XNumberUtils.formatDoubleX(mainItem.itemQuantity));
                    final List<Bean_LabelGroups> labelGroups=mainItem.labelGroups;
                    if(labelGroups==null||labelGroups.size()==0){
                        x1BaseViewHolder.setVisibility(R.id.ll_addordel, View.VISIBLE);
                        x1BaseViewHolder.setVisibility(R.id.tv_unit, View.VISIBLE);
                    }else{
                        x1BaseViewHolder.setVisibility(R.id.ll_addordel, View.GONE);
                        x1BaseViewHolder.setVisibility(R.id.tv_unit, View.GONE);
                    }
                }
            }
        });
        listView_mainGoods.setAdapter(adapter_listView_mainGoods);
    }

    /**
     * bom商品，加减 || 弹出输入数量弹窗
     */
    private void getBomItems(String tag){
        // Works on userBomItemList, seeded in gwclist or replaced by the 855 result. The tag
        // parameter here is the operation sign and hides the field; the field is used as this.tag.
        final List<Bean_DataLine_SearchGood2> bomItems=currentMainItem.userBomItemList;
        if(bomItems==null||bomItems.size()==0){
            toast("bom商品明细为空.");
            return;
        }
        // If any child is batch- or code-managed, the whole item goes to BomItemsActivity under
        // request 855 whatever the sign, since those children need their own batches or codes
        // chosen.
        boolean isHasUP=false;
        for(Bean_DataLine_SearchGood2 iitem:bomItems){
            if(apii.isPici(this.tag,iitem,isCangkuEnablePici)){
                isHasUP=true;
            }else if(apii.isWeiyima(this.tag,iitem,isCangkuEnableUniqueCode)){
                isHasUP=true;
            }
        }
        if(isHasUP){
            api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, this.tag, null, null, XJsonUtils.obj2String(currentMainItem),null);
            return;
        }

        // "-" and "+" follow the same decrement and cap rules as plain products.
        if("-".equalsIgnoreCase(tag)){
            final double selectCount;
            if (currentMainItem.itemQuantity > 1) {
                selectCount = XNumberUtils.sub(currentMainItem.itemQuantity, 1);
            } else if (currentMainItem.itemQuantity > 0) {
                selectCount = 0;
            } else {
                return;
            }
            changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null, null, null,null,null);
        }else if("+".equalsIgnoreCase(tag)){
            if (currentMainItem.itemQuantity< 99999) {
                double selectCount=XNumberUtils.add(currentMainItem.itemQuantity,1);
                changeGWC(currentMainItem.itemKey, currentMainItem.specId, selectCount,currentMainItem.itemUnit,null, null, null,null,null);
            } else {
                toast("超出99999限制.");
            }
        }else{
            // Any other sign, such as the empty one from the count field, opens the count dialog
            // under request 555.
            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                    555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentMainItem.itemQuantity,-1);
        }
    }


    /***************************************************************************************************
     *
     *
     *
     * 修改数量 | 添加商品，对基本数据验证
     *
     *
     *
     ***************************************************************************************************/

    /**
     * 添加购物车
     */
    private void addGWC_item(String specId, double quantity, String itemUnit, List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, List<String> labelSet,List<BeanPdaPici> batchList) {
        // Adds a new cart entry for specId with the given labels, codes and batches; success
        // reloads the cart, and gwclist hides the loader.
        showLoad(false);
        apii.addGWC_item(activity, specId, quantity,itemUnit, labelSet, uniqueCodeSet, barcodeList,batchList, new XResponseListener2<Response_add_gwc>() {
            @Override
            public void succeed(Response_add_gwc rsp, Map<String, String> responseHeaders) {
                gwclist();
            }

            @Override
            public void failed(String rspCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * 修改购物车
     */
    private void changeGWC(String itemKey, String specId, double quantity,String useDefUnitName,List<String> uniqueCodeSet, List<Bean_Items_detail_uniqueCode> barcodeList, List<String> labelSet,String labelGroupTmpId,List<BeanPdaPici> batchList) {
        // On success the cart is reloaded through gwclist; failure hides the loader and shows the
        // message.
        showLoad(false);

        List<BeanPdaPici> batchList2;
        List<Bean_Items_detail_uniqueCode> barcodeList2;
        // The fixed-BOM branch ignores the barcodeList and batchList arguments. It rebuilds both
        // lists from currentMainItem.userBomItemList, stamping each child's specId onto its codes
        // or batches first. This runs only when currentMainItem belongs to the cart line being
        // changed.
        if(currentMainItem!=null&&TextUtils.equals(itemKey,currentMainItem.itemKey)&&apii.isBom_Guding(tag,currentMainItem)) {
            // Children that are neither code- nor batch-managed add nothing to either list.
            barcodeList2=new ArrayList<>();
            batchList2=new ArrayList<>();
            final List<Bean_DataLine_SearchGood2> userBomItemList=currentMainItem.userBomItemList;
            for(Bean_DataLine_SearchGood2 iitem:userBomItemList){
                if(apii.isWeiyima(tag,iitem,isCangkuEnableUniqueCode)){
                    if(iitem.barcodeList!=null){
                        for(Bean_Items_detail_uniqueCode uuid:iitem.barcodeList){
                            uuid.specId=iitem.specId;
                        }
                        barcodeList2.addAll(iitem.barcodeList);
                    }
                }else if(apii.isPici(tag,iitem,isCangkuEnablePici)){
                    if(iitem.batchList!=null){
                        for(BeanPdaPici pici:iitem.batchList){
                            pici.specId=iitem.specId;
                        }
                        batchList2.addAll(iitem.batchList);
                    }
                }
            }
        }else{
            // For every other call the caller's barcode and batch lists are sent as given.
            barcodeList2=barcodeList;
            batchList2=batchList;
        }

        // The request takes labels and codes before quantity, in a different order from this
        // method's own parameters.
        apii.changeGWC(activity, itemKey, specId, labelSet, uniqueCodeSet, barcodeList2, quantity,useDefUnitName,labelGroupTmpId,batchList2, new XResponseListener2<Response_change_gwc>() {
            @Override
            public void succeed(Response_change_gwc rsp, Map<String, String> responseHeaders) {
                gwclist();
            }

            @Override
            public void failed(String rspCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**************************************************
     *
     * 广播接收器
     *
     **************************************************/
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        // Handles the three actions registered in registerBroadcastReceiver. Both tag actions read
        // a JSON list of tag groups from extra "0" and a count from extra "1" (0 when missing),
        // collect the labelId of each label with userSelect set, and then either add a new cart
        // entry or change the current tag group.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_shopcarList)) {
                //tag
                String tagsjson=intent.getStringExtra("0");
                double count=intent.getDoubleExtra("1",0);
                // An empty JSON string does nothing, and so does JSON that parses to null.
                if(!TextUtils.isEmpty(tagsjson)){
                    final List<Bean_DataLine_tags> list_tag_group= XJsonUtils.jsonToListX(tagsjson, Bean_DataLine_tags.class);
                    if(list_tag_group!=null){
                        List<String> tags=new ArrayList<>();
                        for(Bean_DataLine_tags tagGroup:list_tag_group){
                            final List<Bean_Labels> labels=tagGroup.labels;
                            if(labels!=null){
                                for(Bean_Labels tag:labels){
                                    if(tag.userSelect){
                                        tags.add(tag.labelId);
                                    }
                                }
                            }
                        }
                        // Adds rather than changes, using currentMainItem, which the tag button
                        // click set.
                        addGWC_item(currentMainItem.specId,count,currentMainItem.itemUnit,null,null,tags,null);
                    }
                }
            }else if(action.equals(App.BroadcastReceiver_Action_GoodItemTag_shopcarList_edit_tags)){
                //tag
                String tagsjson=intent.getStringExtra("0");
                double count=intent.getDoubleExtra("1",0);
                if(!TextUtils.isEmpty(tagsjson)){
                    final List<Bean_DataLine_tags> list_tag_group= XJsonUtils.jsonToListX(tagsjson, Bean_DataLine_tags.class);
                    if(list_tag_group!=null){
                        List<String> tags=new ArrayList<>();
                        for(Bean_DataLine_tags tagGroup:list_tag_group){
                            final List<Bean_Labels> labels=tagGroup.labels;
                            if(labels!=null){
                                for(Bean_Labels tag:labels){
                                    if(tag.userSelect){
                                        tags.add(tag.labelId);
                                    }
                                }
                            }
                        }
                        // Changes the group chosen through tv_tagcount, passing its
                        // labelGroupTmpId so that group is replaced.
                        changeGWC(currentMainItem.itemKey,currentMainItem.specId,count,currentMainItem.itemUnit,null,null,tags,currentTagItem.labelGroupTmpId,null);
                    }
                }
            }else if(action.equals(api.getAppName()+api.getAppVersionCode()+App.BroadcastReceiver_Action_update_shopcart_newApi)){
                // This action's name is app name plus version code plus the base constant, built
                // the same way as when it is registered.
                gwclist();
            }

        }
    };

    /**
     * Called from setView; the three actions must match the ones compared in onReceive.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(
                myBroadcastReceiver,
                App.BroadcastReceiver_Action_GoodItemTag_shopcarList,
                App.BroadcastReceiver_Action_GoodItemTag_shopcarList_edit_tags,
                api.getAppName()+api.getAppVersionCode()+App.BroadcastReceiver_Action_update_shopcart_newApi
        );
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so the receiver stops with the screen, then sends a local
        // ORDER_PLACE_SUB broadcast.
        unregisterReceiver();
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE_SUB));
        super.onDestroy();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing.
        if(resultCode!=RESULT_OK){
            return;
        }

        // Request codes pair with the starts above: 833 gift batches, 822 product batches, 125
        // gift codes, 123 product codes, 555 product count, 855 BOM detail, 777 package count.
        // Each case reads its result from extra "0".
        switch (requestCode){

            //赠品明细 - 批次
            case 833:
            {
                // The returned batches go to changeGift with a null code list.
                String json_piciList_g=data.getStringExtra("0");
                List<BeanPdaPici> userPiciList_g=XJsonUtils.jsonToListX(json_piciList_g, BeanPdaPici.class);
                changeGift(null,userPiciList_g);
                break;
            }

            //主商品明细 - 批次
            case 822:
            {
                String json_piciList=data.getStringExtra("0");
                List<BeanPdaPici> userPiciList=XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                // Each returned batch's quantity is overwritten by its selected amount, and the
                // amounts are summed into the new product quantity; for example batches of 2 and
                // 3.5 give 5.5.
                double piciTotalCount=0;
                for(BeanPdaPici pici:userPiciList){
                    pici.quantity=pici.userSelectQuantity;
                    piciTotalCount=XNumberUtils.add(piciTotalCount,pici.userSelectQuantity);
                }
                changeGWC(
                        currentMainItem.itemKey,
                        currentMainItem.specId,
                        piciTotalCount,
                        currentMainItem.itemUnit,
                        null,
                        null,
                        null,
                        null,
                        userPiciList
                );
                return;
            }


            //赠品明细 - 唯一码返回
            case 125:
            {
                // The returned codes go to changeGift with a null batch list.
                String jsonList_g=data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList_g=XJsonUtils.jsonToListX(jsonList_g, Bean_Items_detail_uniqueCode.class);
                changeGift(unicodeList_g,null);
                break;
            }

            //主商品明细 - 唯一码返回
            case 123:
            {
                final String jsonList=data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList=XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                // The quantity equals the number of returned codes; for example three codes give
                // 3. The codes go as plain barcode strings and as full code objects. This local
                // list hides the field named list.
                final List<String> list = new ArrayList<>();
                for(Bean_Items_detail_uniqueCode iitem:unicodeList){
                    list.add(iitem.barcode);
                }
                changeGWC(
                        currentMainItem.itemKey,
                        currentMainItem.specId,
                        list.size(),
                        currentMainItem.itemUnit,
                        list,
                        unicodeList,
                        null,
                        null,
                        null
                );
                return;
            }

            //主商品 - 输入数量
            case 555:
            {
                // The new count from the dialog, or 0 when the extra is missing.
                final double count_mainItem=data.getDoubleExtra("0",0);
                changeGWC(
                        currentMainItem.itemKey,
                        currentMainItem.specId,
                        count_mainItem,
                        currentMainItem.itemUnit,
                        null,
                        null,
                        null,
                        null,
                        null
                );
                return;
            }

            //主商品-标签
            case 666:
            {
                final double count_tags=data.getDoubleExtra("0",0);
                List<String> tagIds=new ArrayList<>();
                if(currentTagItem!=null){
                    List<Bean_LabelSet> labelSet=currentTagItem.labelSet;
                    if(labelSet!=null){
                        for(Bean_LabelSet tagset:labelSet){
                            if(tagset!=null){
                                tagIds.add(tagset.labelId);
                            }
                        }
                    }
                }
                changeGWC(
                        currentMainItem.itemKey,
                        currentMainItem.specId,
                        count_tags,
                        currentMainItem.itemUnit,
                        null,
                        null,
                        tagIds,
                        null,
                        null
                );
                return;
            }

            //主商品-bom明细返回
            case 855:
            {
                String json_bomItem=data.getStringExtra("0");
                // currentMainItem is replaced by the edited copy from BomItemsActivity; changeGWC
                // then sees the same itemKey and, for a fixed BOM, rebuilds barcodes and batches
                // from this copy's userBomItemList.
                currentMainItem = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);

                // The quantity comes from userSelectQuantity of the returned copy rather than
                // itemQuantity.
                changeGWC(
                        currentMainItem.itemKey,
                        currentMainItem.specId,
                        currentMainItem.userSelectQuantity,
                        currentMainItem.itemUnit,
                        null,
                        null,
                        null,
                        null,
                        null
                );
                break;
            }

            // The package count uses currentCartItem and its mainSpecId with no unit, as the
            // package +/- buttons do.
            case 777:
            {
                //改套餐数量
                final double count_tancanCartItem=data.getDoubleExtra("0",0);

                //提交修改
                changeGWC(
                        currentCartItem.itemKey,
                        currentCartItem.mainSpecId,
                        count_tancanCartItem,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
                break;
            }
        }
    }
    /**
     * Sends the full gift selection of one cart line, because select_GWC_gift takes the whole
     * list: the tapped gift carries the new codes or batches, and each other gift is sent again
     * with its current codes and batches. Called from the 833 and 125 results, each passing one
     * list and null for the other.
     */
    private void changeGift(List<Bean_Items_detail_uniqueCode> newbarcodeList,List<BeanPdaPici> newbatchList){
        showLoad(false);

        final List<Bean_ProductList_gwc_gift> giftList=new ArrayList<>();
        Bean_ProductList_gwc_gift iitem;
        // currentGiftItems is the list from the last load, so the gifts sent match what was on
        // screen.
        for(Bean_DataLine_SearchGood2 gg:currentGiftItems){
            iitem=new Bean_ProductList_gwc_gift();
            // The tapped gift is found with equals; its quantity stays gg.quantity while its codes
            // or batches are replaced.
            if(gg.equals(currentGiftItem)){
                iitem.specId=gg.specId;
                iitem.quantity=gg.quantity;

                // Unique codes go twice: as barcode strings in uniqueCodeSet and as the full
                // objects in barcodeList.
                if(newbarcodeList!=null){
                    List<String> uniqueCodeSet=new ArrayList<>();
                    for(Bean_Items_detail_uniqueCode uuid:newbarcodeList){
                        uniqueCodeSet.add(uuid.barcode);
                    }
                    iitem.uniqueCodeSet=uniqueCodeSet;//唯一码
                }

                iitem.barcodeList=newbarcodeList;

                //批次
                iitem.batchList=newbatchList;//如果有批次管理
                // Batch quantities are set from userSelectQuantity, the amount the batch editor
                // returns.
                if(iitem.batchList!=null){
                    for(BeanPdaPici pici:iitem.batchList){
                        pici.quantity=pici.userSelectQuantity;
                    }
                }
            }else{
                // Untouched gifts keep their codes; their batch quantities come from
                // userSelectQuantity, which gwclist seeded from quantity, so they go out
                // unchanged.
                iitem.specId=gg.specId;
                iitem.quantity=gg.quantity;

                iitem.uniqueCodeSet=gg.uniqueCodeSet;//唯一码
                iitem.barcodeList=gg.barcodeList;

                //批次
                iitem.batchList=gg.batchList;//如果有批次管理
                if(iitem.batchList!=null){
                    for(BeanPdaPici pici:iitem.batchList){
                        pici.quantity=pici.userSelectQuantity;
                    }
                }
            }
            giftList.add(iitem);
        }
        // Addressed by the tapped gift's itemKey, which gwclist copied from its cart line.
        apii.select_GWC_gift(activity, currentGiftItem.itemKey, giftList, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia rsp, Map<String, String> responseHeaders) {
                gwclist();
            }

            @Override
            public void failed(String rspCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    /**
     * 底部按钮
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the header and footer views get this activity as listener in setView.
        return new int[]{};
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Opens the action popup below the right title icon.
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(view);
                break;

            // Leaving tells the scan page, the search page and the order-submit page to refresh
            // their cart data, then finishes; onBackPressed sends the same three broadcasts.
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_scanActity_updataGWC);//条码页面更新购物车
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_SearchActity);//搜索页面更新
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);//提交下单收银订单数据更新
                finish();
                break;


            case R.id.tv_submit:
                //提交下单收银订单
                if (Double.valueOf(tv_top_count.getText().toString()) == 0) {
                    // Submission is refused when the header count reads 0, meaning nothing is
                    // selected; the check parses the text gwclist wrote.
                    toast("还没有选中商品");
                    return;
                }
                //更新提交订单页面数据
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                // The submit page is told to refresh before it opens.
                api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, false);
                break;

            case R.id.iv_clear: {
                //清空购物车
                AlertDialogUtil.show(activity, "确定清空购物车吗？", (dialog, which) -> {
                    // Runs only after the user confirms in the dialog. A successful clear closes
                    // the screen without reloading; failure hides the loader and shows the
                    // message.
                    showLoad();
                    apii.cleanGWC(activity, new XResponseListener2<Response_clean_gwc>() {
                        @Override
                        public void succeed(Response_clean_gwc rsp, Map<String, String> responseHeaders) {
                            finish();
                        }

                        @Override
                        public void failed(String rspCode, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
                });
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Same three refresh broadcasts as the title-bar back icon, then the screen finishes.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_scanActity_updataGWC);//条码页面更新购物车
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_SearchActity);//搜索页面更新
        api.sendBroadcastSerializable(api.getAppName()+api.getAppVersionCode()+App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);//提交下单收银订单数据更新
        finish();
    }


}
