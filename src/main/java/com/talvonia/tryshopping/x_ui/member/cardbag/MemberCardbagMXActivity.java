/*
 * Lists one card's transaction records page by page, with a total count and a filter button in the
 * top bar. initializeView takes the id from extra "0", builds the top bar and empty-state view,
 * and wires the filter button to this activity's onClick. Each page reply fills the shared list.
 * The adapter's binder turns each record's use type and card type codes into labels and colours.
 * The filter button opens FilterActivity with the filterList held here.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataLine_cardbagMX;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBagDetail;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券交易记录列表
 */
public class MemberCardbagMXActivity extends XBasePageListActivity {

    /**
     * Id sent with every detail request; read from extra "0".
     */
    String fId;
    TextView tv_totalCount_cardbag;
    List<Bean_DataLine_cardbagMX> list = new ArrayList<>();
    /**
     * Filter selections handed to FilterActivity each time it opens; starts empty.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void initializeView() {
        fId =getIntent().getStringExtra("0");
        setXTitleBar_CenterText("交易记录");

        View topview = api.getView(activity, R.layout.c_topbar_member_cardbag_list);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        tv_totalCount_cardbag =(TextView) topview.findViewById(R.id.tv_totalCount_cardbag);
        // The filter button's listener is set here directly, because getOnClickListenerViewIds
        // returns no ids.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);

        View norecord = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_buttom = (TextView)norecord.findViewById(R.id.tv_nodata_message);
        tv_buttom.setText("没有可以交易记录哦~");
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        norecord.setLayoutParams(lp2);
        layout_noData.addView(norecord);
        // Stays visible until a successful reply brings rows.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int page) {
        // Unlike the card lists, this request takes only the page and the id.
        apii.memberCardBagDetail(activity, page, fId, new XResponseListener<Response_memberCardBagDetail>() {
            @Override
            public void succeed(Response_memberCardBagDetail response) {
                setSwipeRefreshLayoutIsRefreshing(false);

                PageIndex =response.PageIndex;
                PageCount =response.PageCount;
                // Total count across all pages, as reported by the server.
                tv_totalCount_cardbag.setText(String.valueOf(response.TotalCount));
                // Only a reply with page index 1 replaces the rows; every other index, 0 included,
                // appends.
                if(PageIndex ==1){
                    list.clear();
                }
                List<Bean_DataLine_cardbagMX> DataLine=response.DataLine;
                if(DataLine!=null){
                    list.addAll(DataLine);
                }
                // Based on the accumulated rows, so an empty later page leaves earlier rows shown.
                if(list.size()==0){
                    layout_noData.setVisibility(View.VISIBLE);
                }else{
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int type, String s) {
                // On failure only the spinner stops and the message is toasted; the rows stay.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(s);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_cardbag_mx, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataLine_cardbagMX entity=list.get(position);
                //消费，退款,充值
                String userType =entity.userType;
                // Default amount label. It is kept for "消费" and for any use type not matched
                // below, while "退款" and "充值" overwrite it.
                viewHolder.setTextView(R.id.tv_moneyType,"消费金额");
                // Example: userType "退款" gives the badge "退货" on red #ff3300 with the label
                // "退货金额". "消费" and "充值" use blue #0880c6 with the badges "订单" and "充值".
                if("消费".equals(userType)){
                    viewHolder.setTextView(R.id.docType, "订单");
                    viewHolder.getTextView(R.id.docType).setBackgroundColor(Color.parseColor("#0880c6"));
                }else if("退款".equals(userType)){
                    viewHolder.setTextView(R.id.docType, "退货");
                    viewHolder.setTextView(R.id.tv_moneyType,"退货金额");
                    viewHolder.getTextView(R.id.docType).setBackgroundColor(Color.parseColor("#ff3300"));
                }else if("充值".equals(userType)){
                    viewHolder.setTextView(R.id.docType, "充值");
                    viewHolder.setTextView(R.id.tv_moneyType,"充值金额");
                    viewHolder.getTextView(R.id.docType).setBackgroundColor(Color.parseColor("#0880c6"));
                }
                viewHolder.setTextView(R.id.tv_title, entity.dCardOrderNo);
                //EntityCertificate代表实体券
                //EntityCard代表实体卡
                String typeCode =entity.typeCode;
                // Compared ignoring case, so "entitycard" also matches the card branch. The label
                // is orange for coupons and blue for cards.
                if("EntityCertificate".equalsIgnoreCase(typeCode)){
                    //实体券
                    viewHolder.setTextView(R.id.tv_cardType,"[实体券]");
                    viewHolder.getTextView(R.id.tv_cardType).setTextColor(Color.parseColor("#ed6d1f"));
                }else if("EntityCard".equalsIgnoreCase(typeCode)){
                    //实体卡
                    viewHolder.setTextView(R.id.tv_cardType,"[实体卡]");
                    viewHolder.getTextView(R.id.tv_cardType).setTextColor(Color.parseColor("#0880c6"));
                }
                // Adding an empty string turns the amount into text for the view.
                viewHolder.setTextView(R.id.tv_xiaofei, entity.rechargeMoney +"");
                viewHolder.setTextView(R.id.tv_time,  entity.createDate);
                viewHolder.setTextView(R.id.tv_comefrom,  entity.createName);
                // layout_ye is shown when giftMoney is above 0 and hidden when it is 0 or less.
                if(entity.giftMoney>0){
                    viewHolder.setVisibility(R.id.layout_ye,View.VISIBLE);
                    viewHolder.setTextView(R.id.tv_ye,  entity.giftMoney +"");
                }else{
                    viewHolder.setVisibility(R.id.layout_ye,View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_DataLine_cardbagMX entity=list.get(position);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId=v.getId();
        // Opens the filter screen with "memberService" and the current filterList, using request
        // code 333.
        if(vId== R.id.common_filter){
            //打开筛选
            Intent intent= FilterActivity.createIntent(activity,"memberService",filterList);
            startActivityForResult(intent, 333);
        }
    }

}
