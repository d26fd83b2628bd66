/*
 * Shows a paged list of purchase receiving documents with sort and filter controls in a header
 * row. initializeView builds that header and registers a broadcast receiver that onDestroy
 * unregisters. onClick changes orderSort, orderField or opens the filter screen, whose JSON result
 * comes back through onActivityResult into filterList. updateOfPage sends the page, sort state and
 * filterList to apii.caigouShouHuoList and merges each response into list, which the adapter from
 * getRecyclerViewAdapter renders and opens on tap.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_DataLine_caigoushouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//采购收货 - 单据列表
public class CaiGouShouHuoListActivity extends XBasePageListActivity {

    /**
     * Backing list shared by the adapter and the response callback; it is cleared only when the
     * server reports page 1, otherwise new rows are appended.
     */
    List<Bean_DataLine_caigoushouhuoList> list = new ArrayList<>();
    TextView desc_price,news;
    ImageView order_by_img;
    ImageView filterImg;
    TextView filterTxt;

    //声明过滤条件bean
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Only the amount header flips this; tapping newest sets orderField to new but leaves
     * orderSort as the last amount toggle left it.
     */
    private String orderSort="desc";//排序的类型 desc 逆序,asc 正序
    private String orderField="new";//排序的字段

    /**
     * Read once in initializeView; when false, every bound row shows *** instead of totalMoney.
     */
    boolean isShowGoodItemPrice;
    @Override
    public void initializeView() {
        //是否显示商品价格
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        // Paired with unregisterReceiver in onDestroy so the receiver lives exactly as long as
        // this screen.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("采购收货");
        // The add icon appears only with this permission; its tap reaches onClick as
        // x_titlebar_right_iv.
        if(Utils.funs("supply:purchase:take:add")) {
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }

        //头部过滤
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // The header spans the full width; its height is fixed at 48dp.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));

        // Kept as fields so onActivityResult can toggle their selected state when filters are
        // applied or cleared.
        filterImg = (ImageView) topview.findViewById(R.id.filter_img);
        filterTxt = (TextView) topview.findViewById(R.id.filter_text);

        order_by_img = (ImageView)topview.findViewById(R.id.iv_order_by_img);
        desc_price = (TextView) topview.findViewById(R.id.tv_order_by_txt);//金额Tv
        news = (TextView) topview.findViewById(R.id.tv_desc_news);

        // All three header controls route to this activity's onClick rather than through
        // getOnClickListenerViewIds.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);//筛选
        topview.findViewById(R.id.tv_desc_price).setOnClickListener(this);//金额
        topview.findViewById(R.id.tv_desc_news).setOnClickListener(this);//最新
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(final int nowPage) {
        // Every request carries the current orderSort, orderField and filterList, so changes to
        // them take effect on the next page load.
        apii.caigouShouHuoList(activity, nowPage, null,orderSort,orderField,filterList, new XResponseListener<Response_caigouShouhuoList>() {
            @Override
            public void succeed(Response_caigouShouhuoList responset) {
                setSwipeRefreshLayoutIsRefreshing(false);


                List<Bean_DataLine_caigoushouhuoList> DataLine = responset.DataLine;
                // The page state is taken from the response rather than nowPage, so the server's
                // page number decides whether the list is replaced.
                PageIndex = responset.PageIndex;
                PageCount = responset.PageCount;
                // For example, a response with PageIndex 1 replaces all rows, while PageIndex 2
                // appends its rows after page 1's.
                if (PageIndex == 1) {
                    list.clear();
                }
                // A null DataLine leaves the list unchanged but the adapter is still notified.
                if (DataLine!=null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                // On failure the refresh spinner stops and the existing rows stay on screen.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_caigoushouhuoList item = list.get(position);

                //标题//根据不同的状态判断展示颜色
                holder.setTextView(R.id.tv_titleName,item.purchaseNo);
                holder.setVisibility(R.id.tv_orderStatus,View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus,item.purchaseStatusName);
                // The returned string must be a color that Color.parseColor accepts, such as
                // #RRGGBB, or binding this row throws.
                String orderStatusColor = apii.getStatusColor(item.purchaseStatusName);//单据状态颜色
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                //可显示5行
                holder.setVisibility(R.id.layout_line1,View.VISIBLE);
                holder.setVisibility(R.id.layout_line2,View.VISIBLE);
                holder.setVisibility(R.id.layout_line3,View.VISIBLE);
                holder.setVisibility(R.id.layout_line4,View.VISIBLE);
                holder.setVisibility(R.id.layout_line5,View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1,"供应商");
                holder.setTextView(R.id.tv_line_key2,"商品数量");
                holder.setTextView(R.id.tv_line_key3,"金额");
                holder.setTextView(R.id.tv_line_key4,"创建人");
                holder.setTextView(R.id.tv_line_key5,"创建时间");

                holder.setTextView(R.id.tv_line_value1,item.supName);
                // totalQuantity goes through XNumberUtils.formatDoubleX for display.
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                // The amount row stays visible either way; only its value is masked when prices
                // are hidden.
                if(isShowGoodItemPrice) {
                    holder.setTextView(R.id.tv_line_value3, ""+item.totalMoney);
                }else{
                    holder.setTextView(R.id.tv_line_value3, "***");
                }
                holder.setTextView(R.id.tv_line_value4, item.createName);
                holder.setTextView(R.id.tv_line_value5, item.createDate);


            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // The row's purchaseId is handed to the detail screen as its argument.
                Bean_DataLine_caigoushouhuoList item = list.get(position);
                //caigoushouhuo item
                startActivityWithAnim(CaiGouShouHuoOrderDetailActivity.class, false, item.purchaseId);

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the header views get their listeners directly in initializeView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; the cases below only cover this screen's own view ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_filter: {
                // Request code 10000 is matched in onActivityResult; the current filterList and
                // the key purchase go to the filter screen.
                startActivityForResult(FilterActivity.createIntent(activity, "purchase",filterList), 10000);
            }
            break;
            case R.id.x_titlebar_right_iv:
                apii.goToSelectActivityForCaigou((XSDKActivity) activity, TAG_Add_New_CaiGouShouHuoOrder);
                break;
            case R.id.tv_desc_price: {
                changeColor(desc_price);
                orderField = "amount";
                // Each amount tap toggles direction: desc becomes asc with the ascending icon, and
                // a second tap returns to desc.
                if(orderSort.equals("desc")){
                    this.orderSort = "asc";
                    order_by_img.setImageResource(R.mipmap.desc_asc);
                }else{
                    this.orderSort = "desc";
                    order_by_img.setImageResource(R.mipmap.desc_desc);
                }
                restartToGetFristPage();
            }
            break;
            case R.id.tv_desc_news: {
                changeColor(news);
                // Sorting by newest shows the neutral icon, since the direction toggle belongs
                // only to amount.
                order_by_img.setImageResource(R.mipmap.desc_default);
                orderField = "new";
                restartToGetFristPage();

            }
            break;
        }
    }

    /**
     * TAG接收对象
     */
    private final String TAG_Add_New_CaiGouShouHuoOrder = "TAG_Add_New_CaiGouShouHuoOrder";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        // Request 501 clears the display state stored under TAG_Add_New_CaiGouShouHuoOrder and
        // closes this list.
        if (requestCode == 501) {
            StockUtil.clearDisplay(TAG_Add_New_CaiGouShouHuoOrder);
            finish();
        }else if(requestCode==10000) {
                // The filter screen returns the chosen filters as a JSON array under item.
                String json = data.getStringExtra("item");
                Gson gson = new Gson();
                java.lang.reflect.Type tp = new TypeToken<List<FilterBean>>() {
                }.getType();
                // Replaces filterList entirely, so filters removed on the filter screen are
                // dropped here too.
                filterList = gson.fromJson(json, tp);
                // The filter icon and text are marked selected only while at least one filter is
                // present.
                if(CollectionUtil.isNotEmpty(filterList)){
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                }else{
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                // Reloads after filtering so results start again from the first page under the new
                // filters.
                restartToGetFristPage();
            }
    }

    public void changeColor(TextView tv){
        // Both sort labels are reset to the unselected color before the tapped one is highlighted,
        // so only one stands out.
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }


    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no broadcast triggers a reload on a closing
        // screen.
        unregisterReceiver();
        super.onDestroy();
    }
    /**
     * 注册一个广播接收器
     */
    public void registerBroadcastReceiver() {
        // Listens only for the purchase receiving list update action.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_caigoushouhuo_list);
    }

    /**
     * @Description 反注册广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * 广播接收器
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action delivered to this receiver is ignored; the update action reloads
            // the list from its first page.
            if (action.equals(App.BroadcastReceiver_Action_Update_caigoushouhuo_list)) {
                restartToGetFristPage();
            }
        }
    };
}
