/*
 * Shows a paged search list of goods notes for a keyword, which comes from intent extra "0", from
 * a new intent or from the search box. updateOfPage sends the keyword and page index to
 * apii.goodsNoteList. Its success callback fills the shared list that the adapter binds, and saves
 * a stock-visibility flag that each row reads back when it is drawn. A broadcast receiver is
 * registered in initializeView and unregistered in onDestroy. When it fires, it either patches one
 * loaded item's shelf status or starts a reload from the first page.
 */
package com.talvonia.tryshopping.x_ui.goods_note;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_DateJson_good_note_list;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_Items_goodnote;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_good_note_list;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsNoteSearchActivity extends XBasePageListActivity {


    EditText et_Search;
    ImageView iv_query;
    ImageView iv_clear;
    TextView tv_nodata_message;
    /**
     * Holds the trimmed search text. The text watcher rewrites it on every edit, onNewIntent
     * replaces it, and updateOfPage reads it before each request.
     */
    String keyword ="";


    /**
     * Backing data for the adapter. The adapter is built on this same instance, so it is cleared
     * and refilled in place and never reassigned.
     */
    List<Bean_Items_goodnote> list = new ArrayList<>();
    /**
     * Passed unchanged as the filter list to every goodsNoteList request.
     */
    List<FilterBean> searchBeans = new ArrayList<>();


    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the clickable views are wired by hand with setOnClickListener(this) in
        // initializeView.
        return new int[0];
    }

    @Override
    public void initializeView(){

        // Registered first so that update broadcasts arriving while the page is open are handled.
        // It is paired with unregisterReceiver in onDestroy.
        registerBroadcastReceiver();

        // Null if the extra is absent; updateOfPage treats null like empty through
        // TextUtils.isEmpty.
        keyword = getIntent().getStringExtra("0");

        setXTitleBar_Hide();

        //搜索
        View topBar = api.getView(activity, R.layout.c_topbar_renwu_search);
        topBar.findViewById(R.id.tv_title_cancel).setOnClickListener(this);
        iv_clear = topBar.findViewById(R.id.iv_clear);
        iv_query = topBar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        et_Search = topBar.findViewById(R.id.et_Search);
        // Any editor action, such as the keyboard's search key, acts like tapping the query icon
        // and then hides the keyboard. Returning true consumes the action.
        et_Search.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            api.hideSoftKeyboard(activity);
            return true;
        });
        et_Search.requestFocus();
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyword in step with the box, so a query always uses the current trimmed
                // text. The clear icon is visible only while that text is non-empty.
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs after the watcher is attached, so the watcher trims the initial keyword and sets
        // the clear icon to match it.
        et_Search.setText(keyword);
        layout_topbar.addView(topBar);




        View nodata = api.getView(activity, R.layout.c_list_no_data);
        tv_nodata_message = (TextView) nodata.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("还没有搜索内容哦~");
        nodata.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(nodata);

        // The placeholder stays visible until a search returns at least one item.
        layout_noData.setVisibility(View.VISIBLE);

    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this instance replaces the keyword and reloads. The search box text is
        // not changed here, so it can differ from the keyword that was searched.
        keyword = intent.getStringExtra("0");
        L.sdk("---onNewIntent,keyword="+keyword);
        restartToGetFristPage();
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // With no keyword, no request is sent. The list is emptied and the refresh indicator is
        // stopped, so clearing the box and querying shows nothing.
        if(TextUtils.isEmpty(keyword)){
            setSwipeRefreshLayoutIsRefreshing(false);
            list.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        /**
         * 商品资料列表数据
         */
        apii.goodsNoteList(activity, pageIndex, "mitem", keyword, searchBeans, new XResponseListener2<Response_good_note_list>() {
            @Override
            public void succeed(Response_good_note_list response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                //是否显示库存
                boolean b = apii.isHasKeyFromResponseHeader(headers, "OnHandQty");
                // The flag is inverted: when the OnHandQty header is present, stock is hidden and
                // rows show "***" instead of a quantity.
                boolean isShowGoodItemOnHandQtyForSPDA = !b;
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemOnHandQtyForSPDA",isShowGoodItemOnHandQtyForSPDA);

                Bean_DateJson_good_note_list DateJson = response.DateJson;
                if(DateJson!=null){
                    //分析返回数据页索引信息
                    PageIndex = DateJson.curPageNum;//当前页
                    PageCount = DateJson.totalPage;//总页数
                    //第一页时清空列表
                    if(PageIndex ==0||PageIndex ==1){
                        list.clear();
                    }
                    List<Bean_Items_goodnote> items = DateJson.items;
                    if(items !=null) {
                        list.addAll(items);
                    }
                    // After a search, an empty result swaps the initial prompt for the "nothing
                    // found" message. If DateJson is null, only the refresh indicator changes.
                    if(list.size()!=0){
                        layout_noData.setVisibility(View.GONE);
                    }else{
                        layout_noData.setVisibility(View.VISIBLE);
                        tv_nodata_message.setText("没有搜索到相关内容~");
                    }
                    adapter.notifyDataSetChanged();

                }

            }
            @Override
            public void failed(String ErrorInfo, String Message) {
                // On failure the current list is kept; only the refresh stops and the server
                // message is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(Message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // layout_ggmx is registered as a clickable child id, which is why onItemClick checks the
        // clicked view's id.
        return  new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_good_note_list_item,
                new int[]{R.id.layout_ggmx },
                new X1BaseListener() {

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolder,View view,int position) {
                        Bean_Items_goodnote item = list.get(position);
                        // A click on anything other than layout_ggmx opens the detail page with
                        // the item's ItemID. A click on layout_ggmx only collapses an open spec
                        // panel and never expands it.
                        if(view.getId()!=R.id.layout_ggmx){
                            startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.ItemID);
                        }else{
                            boolean isShowGGMX = item.isShowGGMX;
                            if(isShowGGMX){
                                item.isShowGGMX=false;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolder,View view,int position) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_Items_goodnote item = list.get(position);
                        int isMutiSpec = item.isMutiSpec;  //单规格(商品)0，多规格(商品)1，单规格(服务)2，多规格(服务)3
                        String unit = item.unit;
                        boolean isShowGGMX = item.isShowGGMX;
                        //布局
                        if(isMutiSpec==0){
                            x1BaseViewHolder.setVisibility(R.id.layout_ggmx, View.GONE);
                            x1BaseViewHolder.setTextView(R.id.tv_title, item.ItemName + (TextUtils.isEmpty(item.BarCodes) ? "" : String.format(" [%s]", item.BarCodes)));
                        }else{
                            x1BaseViewHolder.setVisibility(R.id.layout_ggmx, View.GONE);
                            x1BaseViewHolder.setTextView(R.id.tv_title, item.ItemName);
                        }

                        //显示数据
                        XGlideUtils.loadImage(activity, item.imageUrl,
                                x1BaseViewHolder.getImageView(R.id.iv_headImg),
                                R.mipmap.defualt_square, R.mipmap.defualt_square);
                        // With SalePriceRange "10-20" and unit "box" this reads "¥ 10-20 /box";
                        // with an empty unit it reads "¥ 10-20".
                        x1BaseViewHolder.setTextView(R.id.tv_price, "¥ " + item.SalePriceRange + (TextUtils.isEmpty(unit) ? "" : " /" + unit));

                        //库存数量
                        boolean isShowGoodItemOnHandQtyForSPDA = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemOnHandQtyForSPDA");
                        if(isShowGoodItemOnHandQtyForSPDA){
                            x1BaseViewHolder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.OnHandQty));
                        }else{
                            x1BaseViewHolder.setTextView(R.id.tv_invQty, "***");
                        }
                        //是否上架
                        if (item.IsShelves == 0) {
                            x1BaseViewHolder.setTextView(R.id.tv_itemStatus, "已下架");
                            x1BaseViewHolder.getTextView(R.id.tv_itemStatus).setTextColor(Color.parseColor("#666666"));
                        } else {
                            x1BaseViewHolder.setTextView(R.id.tv_itemStatus, "已上架");
                            x1BaseViewHolder.getTextView(R.id.tv_itemStatus).setTextColor(getResources().getColor(R.color.talvonia_color_4));
                        }

                        // The per-item isShowGGMX field decides whether the spec detail list is
                        // shown. onItemClick clears that field and redraws the list to collapse
                        // it.
                        if(isShowGGMX){
                            x1BaseViewHolder.getItemView(R.id.listview_item_ggmx).setVisibility(View.VISIBLE);
                        }else{
                            x1BaseViewHolder.getItemView(R.id.listview_item_ggmx).setVisibility(View.GONE);
                        }


                    }
                });
    }


    /** 点击事件 */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Restarts from the first page using whatever keyword the watcher last stored.
            case R.id.iv_query:     restartToGetFristPage();
                break;
            case R.id.tv_title_cancel:      finish();
                break;
            case R.id.iv_clear:
                // Setting empty text makes the watcher clear keyword and hide the clear icon. The
                // list itself is not reloaded until the next query.
                et_Search.setText("");
                break;
        }
    }

    /**
     * 取消动态广播注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver();
    }
    /**
     * 动态注册广播
     */
    public void registerBroadcastReceiver(){
        // The action string joins the app name, the version code and the constant. onReceive
        // compares against the same joined string, so senders must build it the same way.
        api.registerBroadcastReceiver(myBroadcastReceiver,api.getAppName()
                + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteSearchList);
    }
    /**
     * 取消动态广播注册
     */
    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }
    /**
     * 全局上下接收器
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //判断
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcasReceiver_Action_update_goodsNoteSearchList)) {
                // Extra "0" carries the item ID and extra "1" the shelf status, which defaults to
                // 0. With an ID, only the first matching loaded item is updated and the list
                // redraws without a request. With no ID, the whole search is reloaded.
                String ItemID = intent.getStringExtra("0");
                //是否上架
                int IsShelves = intent.getIntExtra("1",0);
                if(!TextUtils.isEmpty(ItemID)){
                    for (Bean_Items_goodnote iitem : list) {
                        if( iitem.ItemID.equals(ItemID)){
                            iitem.IsShelves = IsShelves;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    restartToGetFristPage();
                }
            }
        }
    };
}
