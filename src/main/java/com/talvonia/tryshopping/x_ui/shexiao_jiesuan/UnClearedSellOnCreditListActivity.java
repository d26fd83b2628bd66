/*
 * Shows a paged list of one member's uncleared credit-sale orders, lets the user tick several of
 * them, and hands the ticked ones on as JSON. initializeView reads the member id and any
 * previously chosen orders from the intent extras, then builds the bottom bar and the empty-state
 * view. updateOfPage requests one page and merges it into the shared list that the RecyclerView
 * adapter renders. Each row's isUserSelect flag is the only selection state: taps toggle it,
 * updateBottomUI sums it into a count and a total, and doSubmit collects it.
 */
package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_uncleared_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_uncleared_sell_on_credit_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 为 '多选未结清赊销单'，提供选择界面
 */
public class UnClearedSellOnCreditListActivity extends XBasePageListActivity {

    /**
     * Member whose orders are requested; read from extra "0" and sent with every page request.
     */
    private String memberId;
    /**
     * The adapter is built over this same instance, so the list is cleared and appended in place
     * and must not be reassigned.
     */
    private List<Bean_uncleared_sell_on_credit> list = new ArrayList<>();
    /**
     * Orders chosen on the previous screen; stays null when extra "1" is empty, and is only used
     * to pre-tick rows with a matching orderNo as pages arrive.
     */
    private List<Bean_uncleared_sell_on_credit> list_select;

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("选择赊销单");
        //需要传入的参数
        memberId = getIntent().getStringExtra("0");//会员id
        String jsonStr=getIntent().getStringExtra("1");//已选中的赊销单（Bean_uncleared_sell_on_credit的集合）
        if (!android.text.TextUtils.isEmpty(jsonStr)){
            // Parsed into beans so their orderNo values can be compared with each fetched page.
            list_select = XJsonUtils.jsonToListX(jsonStr, Bean_uncleared_sell_on_credit.class);
        }

        initBottomBar();
        initNoData();
    }

    //BOTTOM BAR
    private TextView tv_totalMoney, tv_submit;
    private void initBottomBar() {
        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_totalMoney=bottombar.findViewById(R.id.tv_price);
        tv_submit=bottombar.findViewById(R.id.tv_submit);
        // Starts at a zero count with the grey background; updateBottomUI later rewrites both from
        // the current selection.
        tv_submit.setText("确定（0）");
        tv_submit.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        // The submit view gets its listener here because getOnClickListenerViewIds registers no
        // ids.
        tv_submit.setOnClickListener(this);
        layout_bottombar.addView(bottombar);
    }


    //NO DATA
    private void initNoData() {
        View view = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_message = view.findViewById(R.id.tv_nodata_message);
        tv_message.setText("还没有赊销单哦~");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        layout_noData.addView(view);
        // Stays visible until a page comes back with at least one row.
        layout_noData.setVisibility(View.VISIBLE);
    }

    //更新底部
    private void updateBottomUI() {
        // Recomputes from the whole list instead of keeping a running total, so toggles and page
        // loads cannot drift apart. Example: two ticked rows with unpaidAmount 120.5 and 30 give a
        // total of 150.5, the text 确定（2） and the primary colour.
        double total=0.00;
        int total_size=0;
        for (Bean_uncleared_sell_on_credit bean:list){
            if (bean.isUserSelect){
                total_size++;
                total+=bean.unpaidAmount;
            }
        }
        tv_totalMoney.setText(XNumberUtils.formatDoubleX(total));
        tv_submit.setText("确定（"+total_size+"）");
        tv_submit.setBackgroundColor(total_size>0 ? getResources().getColor(R.color.primary_color) : Color.parseColor("#FFCCCCCC"));
    }

    @Override
    public void updateOfPage(int pageIndex) {
        getUnclearedSellOnCredit(pageIndex);
    }

    private void getUnclearedSellOnCredit(int pageIndex){
        apii.getUnclearedSellOnCredit(activity, memberId,LoginManager.getCompanyId(), pageIndex, new XResponseListener2<Response_uncleared_sell_on_credit_list>() {
            @Override
            public void succeed(Response_uncleared_sell_on_credit_list response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // The server's page numbers replace the base-class counters, so the next page
                // request follows what the server returned.
                PageIndex = response.data.pageIndex;
                PageCount = response.data.pageCount;
                // Page 0 or 1 means a fresh load, so older rows are dropped; any later page is
                // appended to what is already there.
                if (PageIndex == 0 || PageIndex == 1){
                    list.clear();
                }
                List<Bean_uncleared_sell_on_credit> listTemp = response.data.content;
                if (listTemp!=null){
                    list.addAll(listTemp);
                }
                if (list.size()>0) {
                    layout_noData.setVisibility(View.GONE);
                    //从上一界面带过来的已经选中的选择转为选中状态
                    if (list_select!=null && list_select.size()>0 && listTemp!=null){
                        for (Bean_uncleared_sell_on_credit bean_select : list_select){
                            for (Bean_uncleared_sell_on_credit bean : listTemp){
                                String orderNo = bean.orderNo;
                                // Each previously chosen order ticks at most one row on this page,
                                // the first with an equal orderNo.
                                if (bean_select.orderNo.equals(orderNo)){
                                    bean.isUserSelect=true;
                                    break;
                                }
                            }
                        }
                        // Only called when something may have been pre-ticked; otherwise the bar
                        // keeps its last values.
                        updateBottomUI();
                    }
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
                // Runs for both the empty and the non-empty case, so a refresh that returns
                // nothing also clears the rows on screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String failCode, String msg) {
                // The refresh spinner is stopped on both paths; on failure the list keeps its
                // existing rows.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }



    //-------------------------------------- RCV ------------------------------------------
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
                Bean_uncleared_sell_on_credit item = list.get(position);

                holder.setTextView(R.id.tv_titleName,  item.orderNo);
                holder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_payStatus, item.payStatusName);
                // The status colour comes from apii.getStatusColor for the status name and is then
                // parsed by Color.parseColor.
                String payStatusColor = apii.getStatusColor(item.payStatusName);
                holder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                String orderStatusColor = apii.getStatusColor(item.orderStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setTextView(R.id.tv_line_key1,  "类型");
                holder.setTextView(R.id.tv_line_key2,  "订单金额");
                holder.setTextView(R.id.tv_line_key3,  "未结清金额");
                holder.setTextView(R.id.tv_line_key4,  "创建时间");
                holder.setTextView(R.id.tv_line_value1,  item.orderDocTypeName);
                holder.setTextView(R.id.tv_line_value2,  XNumberUtils.formatDoubleX(item.payableAmount));
                holder.setTextView(R.id.tv_line_value3,  XNumberUtils.formatDoubleX(item.unpaidAmount));
                holder.setTextView(R.id.tv_line_value4,  item.postingDate);

                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                // The icon mirrors isUserSelect, so toggling the flag and refreshing the adapter
                // is enough to update it.
                holder.setImageView(R.id.iv_select, item.isUserSelect ? R.mipmap.select_xuanzhong : R.mipmap.select_weixuanzhong);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_uncleared_sell_on_credit item = list.get(position);

                //选择多选
                item.isUserSelect = !item.isUserSelect;
                adapter.notifyDataSetChanged();
                updateBottomUI();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {
            }

        });
    }



    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the submit view is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    private void doSubmit(){
        List<Bean_uncleared_sell_on_credit> l = new ArrayList<>();
        for (Bean_uncleared_sell_on_credit bean:list){
            if (bean.isUserSelect){
                // Selected beans are changed in place: with no discount, the amount paid this time
                // and the amount payable this time both equal the unpaid amount, e.g. unpaid 80
                // gives paid 80, discount 0, payable 80.
                bean.thisPaidAmount = bean.unpaidAmount;//本次实付=未结清金额
                bean.preferentialMoney=0.00;//优惠金额
                bean.thisPayableAmount=bean.unpaidAmount-bean.preferentialMoney;//本次应付=未结清金额-优惠金额
                l.add(bean);
            }
        }
        // Nothing is passed on when no order is ticked; the user stays on this screen and sees a
        // toast.
        if (l.size()==0){
            toast("请选择赊销单.");
            return;
        }
        // The ticked beans, with the amounts just filled in, are serialised to JSON in list order
        // and given to api.startActivityWithResultSerializable.
        String result = XJsonUtils.obj2String(l);
        api.startActivityWithResultSerializable(activity,result);
    }



}
