/*
 * Shows a paged, read-only list of one member's expired cards or coupons. initializeView reads the
 * member id and the card-bag entry from the intent, sets the title and adds an empty-state
 * message. The base list activity then calls updateOfPage for each page. Each reply fills the
 * shared list, and the adapter from getRecyclerViewAdapter binds that list row by row. Every row
 * carries the expired badge, and clicking a row does nothing.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡券包-过期列表(卡券)
 */
public class MemberCardbagListGuoQiActivity extends XBasePageListActivity {

    /**
     * Member whose card bag is listed; sent unchanged with every page request.
     */
    String memberId;
    /**
     * Card-bag entry from the caller. Its XNAME sets both the page title and the card-or-coupon
     * type of every request, and any value other than "卡" is treated as coupons.
     */
    Bean_DataJson_member_cardbag item;
    /**
     * Collects rows across pages. It is the same object given to the adapter, so it is cleared and
     * refilled in place, never replaced.
     */
    List<Bean_DataJson_member_cardbag> list = new ArrayList<>();

    @Override
    public void initializeView() {
        // Extras are read by the keys "0" and "1". This matches the order (memberId, then item) in
        // which the usable list passes them to startActivityWithAnim.
        memberId =getIntent().getStringExtra("0");
        item =(Bean_DataJson_member_cardbag)getIntent().getSerializableExtra("1");
        if(item.XNAME.equals("卡")){
            setXTitleBar_CenterText("失效卡");
        }else{
            //券
            setXTitleBar_CenterText("失效券");
        }

        View topview = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_buttom = (TextView)topview.findViewById(R.id.tv_nodata_message);
        tv_buttom.setText("没有失效的卡券哦~");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topview.setLayoutParams(lp);
        layout_noData.addView(topview);
        // Shown from the start, so the message stays on screen until the first successful reply
        // decides otherwise.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(final int page) {
        String type="";
        if(item.XNAME.equals("卡")){
            type="1";//类型:1卡
        }else{
            type="0";//类型:0券
        }
        // Fetches one page for this member and type. The fourth argument is 0 here and 1 in the
        // usable list; that is the only difference between the two screens' requests.
        apii.memberCardBag(activity, page, 20, 0, memberId, type, new XResponseListener<Response_memberCardBag>() {
            @Override
            public void succeed(Response_memberCardBag response) {
                // Stops the refresh spinner first, so it ends whether or not the page has rows;
                // failed does the same.
                setSwipeRefreshLayoutIsRefreshing(false);

                // Paging state is taken from the server's reply, not from the page that was asked
                // for.
                PageIndex = response.PageIndex;
                PageCount=response.PageCount;
                // A first page, numbered 0 or 1 by the server, replaces the list, so
                // pull-to-refresh does not duplicate rows. Any later page appends: for example,
                // page 2 with 20 rows after 20 gives 40.
                if(PageIndex==0||PageIndex==1){
                    list.clear();
                }
                List<Bean_DataJson_member_cardbag> DataLine=response.DataLine;
                if(DataLine!=null){
                    list.addAll(DataLine);
                }
                // Decided from the whole accumulated list, so an empty later page keeps the
                // message hidden.
                if(list.size()==0){
                    layout_noData.setVisibility(View.VISIBLE);
                }else{
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int type, String s) {
                // On failure the rows and the empty-state view stay as they were; only the message
                // is shown.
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_cardbaglist_kq_item, new int[]{}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataJson_member_cardbag entity=list.get(position);
                // Row views are recycled, so each bind sets every visibility the row uses instead
                // of relying on the row's last state.
                viewHolder.setVisibility(R.id.iv_guoqi, View.VISIBLE);
                viewHolder.setTextView(R.id.title, entity.cardName);
                viewHolder.setTextView(R.id.tv_totalMoney,entity.denomination );
                viewHolder.setTextView(R.id.tv_yueMoney, entity.balance);
                viewHolder.setTextView(R.id.time, "有效期 "+entity.validityDate);
                // A "实体券" row hides the balance block, shows the coupon divider, and uses a fixed
                // grey image with no overlay. Any other type is drawn as a card: balance shown,
                // remote image with the card placeholder for both loading and error, and the
                // overlay on top.
                if("实体券".equals(entity.cardType)) {
                    viewHolder.setVisibility(R.id.layout_yue, View.GONE);
                    viewHolder.setVisibility(R.id.iv_quan_line, View.VISIBLE);
                    viewHolder.setVisibility(R.id.iv_mengceng, View.GONE);
                    viewHolder.setImageView(R.id.iv_photo,R.drawable.bg_e3e3e3);
                }else{
                    //卡
                    viewHolder.setVisibility(R.id.layout_yue, View.VISIBLE);
                    viewHolder.setVisibility(R.id.iv_quan_line, View.GONE);
                    XGlideUtils.loadImage(activity, entity.imgUrlFull, viewHolder.getImageView(R.id.iv_photo), R.mipmap.ka_zhanweitu, R.mipmap.ka_zhanweitu);
                    viewHolder.setVisibility(R.id.iv_mengceng, View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_DataJson_member_cardbag entity=list.get(position);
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
        v.getId();
    }

}
