/*
 * Shows a paged, pull-to-refresh stock list. The list can be searched by a scanned code, narrowed
 * by filters chosen on another screen, and expanded row by row into per-spec detail. Keyword, sort
 * field and order, and the filter list are kept in fields and sent on every page request in
 * updateOfPage, which clears the row list on page one and appends other pages. Each multi-spec row
 * fetches its spec lines on demand, caches them in a map keyed by the row object, and rebinds them
 * into the row's nested list on every bind. An intent mode tag turns the screen into a picker that
 * returns the chosen item, or item and spec, as a result instead of opening detail screens.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanX2Activity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_item_ggmx;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_ggmx;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//库存管理
public class CunHuoListActivity extends XBasePageListActivity {


    /**
     * Search text sent with each page request; a scan result that is not sent to
     * ChukuNoteListActivity sets it, and pull-to-refresh sets it to null.
     */
    String keyword;
    /**
     * Sort field and direction sent with every page request; both go back to date, descending
     * whenever a new filter result arrives.
     */
    String orderField="date";
    String orderSort="desc";
    TextView tv_totalCount;
    PopupWindow pop_BigPhoto;
    /**
     * Filter conditions sent with each page request and handed to the filter screen so it opens
     * with the current choices; replaced as a whole when that screen returns.
     */
    List<FilterBean> searchBeans=new ArrayList<>();
    /**
     * Backing rows for the recycler adapter; updateOfPage clears it on page one and appends later
     * pages, and the click and bind handlers index it by adapter position.
     */
    List<Bean_cunhuo_item> list=new ArrayList<>();
    /**
     * Spec lines per row, keyed by the row object; filled after a successful spec request and read
     * back in viewHolder, so a recycled view shows the specs of the row it is bound to.
     */
    Map<Bean_cunhuo_item, List<Bean_cunhuo_item_ggmx>> ggmxMap=new HashMap<>();
    /**
     * Mode read from intent extra "0"; the value TAG_Good_Unpack_Assemble makes row and spec
     * clicks return a result and hides the stock-info links.
     */
    private String tag="TAG_Cunhuo";//TAG_Cunhuo,TAG_Good_Unpack_Assemble
    /**
     * 响应头中是否有成本价开关（有则隐藏成本价）
     */
    boolean isHasCBPrice;
    @Override
    public void initializeView() {
        // A non-empty extra replaces the default tag, but only the assemble value sets a centre
        // title here; any other non-empty value leaves the title as it was.
        String type=getIntent().getStringExtra("0");
        if(!TextUtils.isEmpty(type)){
            tag=type;
            if(type.equals("TAG_Good_Unpack_Assemble")){
                setXTitleBar_CenterText("选择主商品");
            }
        }else{
            setXTitleBar_CenterText("存货管理");
        }
        setXTitleBar_RightImage(R.mipmap.suosou_da);

        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the scanned keyword but keeps filters and sort, then
                // reloads from the first page.
                keyword=null;
                restartToGetFristPage();
            }
        });

        //顶部筛选布局
        View topView= api.getView(this, R.layout.c_cunhuo_list_top);
        topView.findViewById(R.id.layout_filter_kc).setOnClickListener(this);
        tv_filter_kc=(TextView)topView.findViewById(R.id.tv_filter_kc);
        iv_filter_kc=(ImageView)topView.findViewById(R.id.iv_filter_kc);

        tv_totalCount=(TextView)topView.findViewById(R.id.tv_totalCount);

        layout_shaixuan=topView.findViewById(R.id.layout_shaixuan);
        tv_shaixuan=(TextView)topView.findViewById(R.id.tv_shaixuan);
        // Saved so the filter label can get its original colours back once all filters are
        // cleared.
        tv_shaixuan_default = tv_shaixuan.getTextColors();
        iv_shaixuan=(ImageView)topView.findViewById(R.id.iv_shaixuan);

        layout_shaixuan.setOnClickListener(this);

        // The header is added to layout_topbar, apart from the recycler rows.
        layout_topbar.addView(topView);
    }

    TextView tv_filter_kc;
    ImageView iv_filter_kc;

    private void uiFilter(int filterType){

        // Filter type 0 shows the stock label in black; any other value shows it grey.
        if(filterType==0){
            tv_filter_kc.setTextColor(Color.parseColor("#000000"));
        }else{
            tv_filter_kc.setTextColor(Color.parseColor("#999999"));
        }

    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are handed over here; the header views get this activity as their click listener
        // directly in initializeView.
        return new int[0];
    }


    @Override
    public void updateOfPage(int PageIndex) {
        // Sends the current keyword, sort and filters with the requested page; both callbacks stop
        // the refresh spinner.
        apii.cunhuoList(activity, PageIndex ,orderField, orderSort, keyword, searchBeans,new XResponseListener<Response_cunhuoList>() {
            @Override
            public void succeed(Response_cunhuoList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Page index and count come from the server reply, so the first-page check below
                // follows what the server returned, not what was asked for.
                CunHuoListActivity.this.PageIndex = response.PageIndex;
                CunHuoListActivity.this.PageCount = response.PageCount;
                if (CunHuoListActivity.this.PageIndex == 1) {
                    // 清除旧数据
                    list.clear();
                }

                // The header total is the quantity the server reports in the reply, not a sum over
                // the loaded rows.
                double totalCount = response.comTotalInvQty;
                tv_totalCount.setText(XNumberUtils.formatDoubleX(totalCount));
                List<Bean_cunhuo_item> dataList = response.DataLine;
                // A reply without rows still refreshes the adapter, so a first page with no data
                // shows an empty list.
                if (dataList != null) {
                    list.addAll(dataList);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int errorCode, String errorMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMsg);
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

        // Clicks on tv_more and layout_ggmx are reported with those view ids; any other click on
        // the row reaches the default branch.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_inventory_management_list_item, new int[]{R.id.tv_more,R.id.layout_ggmx}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                final Bean_cunhuo_item bean_cunhuo_item = list.get(position);
                switch (view.getId()) {

                    case R.id.tv_more:
                        startActivityWithAnim(CunHuoItemKuCunInfoActivity.class, false,bean_cunhuo_item.itemId,bean_cunhuo_item.isUniqueCode,bean_cunhuo_item.isBatch);
                        break;
                    case R.id.layout_ggmx:
                        // The spec toggle collapses without a request, but every expand fetches
                        // the spec lines again and overwrites the cached entry.
                        boolean isShowGGMX=bean_cunhuo_item.isShowGGMX;
                        if(isShowGGMX){
                            bean_cunhuo_item.isShowGGMX=false;
                            adapter.notifyDataSetChanged();
                        }else{
                            showLoad();
                            apii.cunhuoItemGGMX(activity, bean_cunhuo_item.itemId, new XResponseListener2<Response_cunhuo_ggmx>() {
                                @Override
                                public void succeed(Response_cunhuo_ggmx response, Map<String, String> responseHeader) {
                                    hideLoad();
                                    // 是否有成本价开关
                                    isHasCBPrice = apii.isHasKeyFromResponseHeader(responseHeader, "costPrice");

                                    final List<Bean_cunhuo_item_ggmx> dataList=response.DataLine;
                                    // An empty or null spec list leaves the row collapsed and only
                                    // shows a toast.
                                    if(dataList!=null&&dataList.size()!=0){
                                        bean_cunhuo_item.isShowGGMX=true;
                                        // The spec list is kept per item, so every bind shows
                                        // the specs of the item being bound.
                                        ggmxMap.put(bean_cunhuo_item,dataList);
                                        // Binds the nested list at once on the clicked holder; the
                                        // notify that follows binds it again through viewHolder
                                        // from the cache.
                                        initGgmxList(holder,dataList,bean_cunhuo_item);
                                        adapter.notifyDataSetChanged();
                                    }else{
                                        toast("没有规格明细数据");
                                    }
                                }
                                @Override
                                public void failed(String code, String message) {
                                    hideLoad();
                                    toast(message);
                                }
                            });
                        }

                        break;
                    default:
                        if(tag.equals("TAG_Good_Unpack_Assemble")){

                            // In assemble mode an item with specType 0 is returned straight away.
                            // For any other type the click is passed on to the spec toggle, so the
                            // user picks a spec from the nested list, and a second row click
                            // collapses it again.
                            if(bean_cunhuo_item.specType==0){
                                //默认规格
                                //0默认规格1多规格
                                api.startActivityWithResultSerializable(activity,bean_cunhuo_item);
                            }else{
                                holder.getItemView(R.id.layout_ggmx).performClick();
                            }
                        }else{
                            startActivityWithAnim(CunHuoItemDetailActivity.class, false, bean_cunhuo_item);
                        }

                        break;
                }
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {

                Bean_cunhuo_item bean_cunhuo_item = list.get(position);

                int specType=bean_cunhuo_item.specType;

                String unit=bean_cunhuo_item.unit;
                boolean isShowGGMX=bean_cunhuo_item.isShowGGMX;

                // Rows with specType 0 show the barcode in the title, e.g. name "Tee" with barcode
                // "123" gives "Tee [123]", and offer the stock link. Other types show only the
                // name plus the spec toggle.
                if(specType==0){
                    if(!tag.equals("TAG_Good_Unpack_Assemble")){
                        holder.setVisibility(R.id.tv_more, View.VISIBLE);
                    }
                    holder.setVisibility(R.id.layout_ggmx, View.GONE);
                    holder.setTextView(R.id.tv_title, bean_cunhuo_item.itemName + (TextUtils.isEmpty(bean_cunhuo_item.skuBarcode) ? "" : String.format(" [%s]", bean_cunhuo_item.skuBarcode)));//itemName + [skuBarcode]
                } else {
                    holder.setVisibility(R.id.tv_more, View.GONE);
                    holder.setVisibility(R.id.layout_ggmx, View.VISIBLE);
                    holder.setTextView(R.id.tv_title, bean_cunhuo_item.itemName);//itemName
                }
                XGlideUtils.loadImage(activity,bean_cunhuo_item.imageUrl , holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Price with unit, e.g. dealPrice 12.5 and unit "pcs" gives "¥ 12.5 /pcs"; an
                // empty unit drops the " /" part.
                holder.setTextView(R.id.tv_price, "¥ " + bean_cunhuo_item.dealPrice + (!TextUtils.isEmpty(unit) ? " /"+unit : ""));

                // A null unit is shown as nothing after the quantity.
                holder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(bean_cunhuo_item.invQty) + (unit == null ? "" : unit));//invQty保留小数

                // The expanded state lives on the row object, so it survives scrolling; the nested
                // list is only rebuilt when cached specs exist.
                if(isShowGGMX){
                    List<Bean_cunhuo_item_ggmx> ggmxList=ggmxMap.get(bean_cunhuo_item);
                    if(ggmxList!=null){
                        initGgmxList(holder,ggmxList,bean_cunhuo_item);
                    }
                    holder.getItemView(R.id.listview_item_ggmx).setVisibility(View.VISIBLE);
                }else{
                    holder.getItemView(R.id.listview_item_ggmx).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the given specs for the row's fixed-height nested list on each
     * call. The parent item supplies the unique-code and batch flags for the stock link, and in
     * assemble mode the item and spec are returned as a pair.
     */
    private void initGgmxList(X1BaseViewHolder holder,final  List<Bean_cunhuo_item_ggmx> ggmxList,final Bean_cunhuo_item bean_cunhuo_item) {
        //规格明细
        XFixHeightListView ggListView = (XFixHeightListView)holder.getItemView(R.id.listview_item_ggmx);
        ggListView.setDividerHeight(0);//取消listview条目间隔
        X1Adapter_ListView adapter_ggmx = new X1Adapter_ListView(R.layout.d_listview_item_inventory_management_list_item_more, ggmxList,new int[]{R.id.tv_listview_item_more_more,R.id.iv_headImg}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                final Bean_cunhuo_item_ggmx bean_cunhuo_item_ggmx = ggmxList.get(position);
                switch (view.getId()) {
                    case R.id.tv_listview_item_more_more:
                        // The stock-info screen gets the spec id here in place of the item id,
                        // together with the parent item's unique-code and batch flags.
                        startActivityWithAnim(CunHuoItemKuCunInfoActivity.class, false,bean_cunhuo_item_ggmx.specId,bean_cunhuo_item.isUniqueCode,bean_cunhuo_item.isBatch);
                        break;
                    case R.id.iv_headImg:
                        showbigImagePop(bean_cunhuo_item_ggmx.imageUrlFull);
                        break;
                    default:
                        // Outside assemble mode, a click on the spec line itself does nothing.
                        if(tag.equals("TAG_Good_Unpack_Assemble")){
                            api.startActivityWithResultSerializable(activity,bean_cunhuo_item,bean_cunhuo_item_ggmx);//拆分组装选择规格

                        }
                        break;
                }
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {

                Bean_cunhuo_item_ggmx bean_cunhuo_item_ggmx = ggmxList.get(position);
                holder.setVisibility(R.id.iv_headImg, View.VISIBLE);
                XGlideUtils.loadImage(activity,bean_cunhuo_item_ggmx.imageUrlFull, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Joins colour, size and barcode, e.g. "Red", "M" and "456" give "Red / M [456]";
                // an empty size or barcode drops its part.
                holder.setTextView(R.id.tv_listview_item_more_color_and_size, bean_cunhuo_item_ggmx.colourName + (TextUtils.isEmpty(bean_cunhuo_item_ggmx.sizeName) ? "" : " / " + bean_cunhuo_item_ggmx.sizeName)
                        + (!TextUtils.isEmpty(bean_cunhuo_item_ggmx.skuBarcode) ? String.format(" [%s]", bean_cunhuo_item_ggmx.skuBarcode) : ""));
                holder.setTextView(R.id.tv_listview_item_more_count, "本店库存 "+XNumberUtils.formatDoubleX(bean_cunhuo_item_ggmx.specInv)+bean_cunhuo_item_ggmx.unit + String.format("   ￥%s", bean_cunhuo_item_ggmx.specPrice));
                // Cost price and its unit are shown only when the last spec reply had no costPrice
                // header key; the minimum retail price is shown either way.
                if (!isHasCBPrice) {
                    holder.setTextView(R.id.tv_listview_item_more_cbPrice, "成本价 "+ bean_cunhuo_item_ggmx.costPrice +"/"+bean_cunhuo_item_ggmx.unit + String.format("   最低零售价 %s", bean_cunhuo_item_ggmx.minSalePrice));
                } else {
                    holder.setTextView(R.id.tv_listview_item_more_cbPrice, "成本价 ***" + String.format("   最低零售价 %s", bean_cunhuo_item_ggmx.minSalePrice));
                }
                holder.setVisibility(R.id.tv_listview_item_more_more, tag.equals("TAG_Good_Unpack_Assemble") ? View.GONE : View.VISIBLE);
            }
        });
        ggListView.setAdapter(adapter_ggmx);
    }

    /**
     * Shows the image full screen on black, scaled to fit; tapping it dismisses it.
     */
    private void showbigImagePop(String bigImagePath) {

        ImageView iv_bigImg = new ImageView(activity);
        iv_bigImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv_bigImg.setBackgroundColor(Color.parseColor("#000000"));
        XGlideUtils.loadImage_fitCenter(activity,bigImagePath, iv_bigImg, R.mipmap.defualt_square, R.mipmap.defualt_square);
        iv_bigImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop_BigPhoto != null) pop_BigPhoto.dismiss();
            }
        });

        // Kept in a field so the click listener above can dismiss it; each call replaces the
        // previous popup reference.
        pop_BigPhoto = api.createPopupWindowFullScreen(iv_bigImg, true, true);
        api.showAtLocationPopWindow(activity,pop_BigPhoto);
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; this switch adds the filter and title-bar
        // scan actions.
        super.onClick(view);
        switch (view.getId()){
            case R.id.layout_shaixuan:
                //筛选
                Intent intent=FilterActivity.createIntent(activity,"inventory",searchBeans);
                startActivityForResult(intent,303);
                break;
            case R.id.x_titlebar_right_iv:
                // Opens the scanner under request code 222, passing the mode tag and the current
                // keyword.
                api.startActivityForResultSerializable(activity, ScanX2Activity.class,222,tag,keyword);
                break;
        }
    }
    private void searchKW(){
        // Resets sort and filters and shows the spinner before reloading from page one; the
        // keyword is left as set.
        orderField="date";
        orderSort="desc";
        searchBeans.clear();
        setSwipeRefreshLayoutIsRefreshing(true);
        restartToGetFristPage();
    }
    private View layout_shaixuan;
    TextView tv_shaixuan;
    ColorStateList tv_shaixuan_default;
    ImageView iv_shaixuan;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the current search stays in place.
        if(resultCode==RESULT_OK) {
            if (requestCode == 303) {
                // A filter result replaces the whole condition list and resets the sort, while a
                // scanned keyword stays in effect.
                orderField = "date";
                orderSort = "desc";
                searchBeans.clear();

                String item=data.getStringExtra("item");
                List<FilterBean> beans= XJsonUtils.jsonToListX(item,FilterBean.class);
                searchBeans.addAll(beans);
                // The filter label is highlighted while any filter is set, else it gets its default
                // colour back.
                if (searchBeans.isEmpty()) {
                    tv_shaixuan.setTextColor(tv_shaixuan_default);
                } else {
                    tv_shaixuan.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                }

                setSwipeRefreshLayoutIsRefreshing(true);
                restartToGetFristPage();

            }else if(requestCode==222){
                L.sdk("-----扫码返回");
                String scanCode=data.getStringExtra("0");
                boolean isRuKuScanUUID=data.getBooleanExtra("1",false);
                // When boolean extra "1" is true, the scanned code opens ChukuNoteListActivity
                // instead of being used as a search.
                if(isRuKuScanUUID){
                    startActivityWithAnim(ChukuNoteListActivity.class,false,scanCode);
                }else{
                    // Other codes become the search keyword; unlike the filter branch, the refresh
                    // spinner is not switched on first.
                    keyword=scanCode;
                    restartToGetFristPage();
                }
            }
        }
    }

}
