/*
 * Shows a paged list of a member's usable cards or coupons, with a total count above the list.
 * initializeView reads the member id and card-bag entry and sets the title. It also turns the
 * title bar's right text into a button that opens the expired list, and adds a count bar and an
 * empty-state message. updateOfPage loads each page into the shared list that the adapter binds.
 * Tapping a row opens the coupon or card detail screen, chosen by the row's card type.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.util.TypedValue;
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
 * 会员卡券包-可用列表(卡券)
 */
public class MemberCardbagListKeYongActivity extends XBasePageListActivity {

    String memberId;
    Bean_DataJson_member_cardbag item;
    /**
     * Count label inside the top bar; filled from each successful reply.
     */
    TextView tv_totalCount_cardbag;
    List<Bean_DataJson_member_cardbag> list = new ArrayList<>();

    @Override
    public void initializeView() {
        memberId =getIntent().getStringExtra("0");
        // The same item is later forwarded unchanged to the expired list, so that screen shows the
        // same card or coupon kind.
        item =(Bean_DataJson_member_cardbag)getIntent().getSerializableExtra("1");
        // Any value other than "卡" gives the coupon titles.
        if(item.XNAME.equals("卡")){
            setXTitleBar_CenterText("全部卡");
            setXTitleBar_RightText("失效卡");
        }else{
            //券
            setXTitleBar_CenterText("全部券");
            setXTitleBar_RightText("失效券");
        }
        // Styles the right title text as a small grey button with 14dp text.
        setXTitleBar_RightTextColor("#666666");
        xTitleBar.setRightTextBackground(R.drawable.bg_edittext_gray);
        xTitleBar.actionbar_right_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Gives the right text a wrap-content layout pinned to the parent's right edge, vertically
        // centred, with a 15dp right margin. The padding set below is in raw pixels, while the
        // margin goes through dp2px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, api.dp2px(15), 0);
        getTextView(R.id.x_titlebar_right_tv).setPaddingRelative(15, 10, 15, 10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        getTextView(R.id.x_titlebar_right_tv).setLayoutParams(lp);



        View topview = api.getView(activity, R.layout.c_topbar_member_cardbag_list);
        // The bar gets a fixed 44dp height and sits above the list in layout_topbar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        tv_totalCount_cardbag =(TextView) topview.findViewById(R.id.tv_totalCount_cardbag);
        layout_topbar.addView(topview);

        View norecord = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_buttom = (TextView)norecord.findViewById(R.id.tv_nodata_message);
        tv_buttom.setText("没有可以使用的卡券哦~");
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        norecord.setLayoutParams(lp2);
        layout_noData.addView(norecord);
        // Stays visible until the first successful reply brings rows.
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
        // The fourth argument is 1 here and 0 in the expired list; the other arguments are built
        // the same way.
        apii.memberCardBag(activity, page, 20, 1, memberId, type, new XResponseListener<Response_memberCardBag>() {
            @Override
            public void succeed(Response_memberCardBag response) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // TotalCount comes from the server and covers all pages, so it can be larger than
                // the rows loaded so far, e.g. 45 while only the first 20 are shown.
                tv_totalCount_cardbag.setText(""+response.TotalCount);
                PageIndex = response.PageIndex;
                PageCount=response.PageCount;
                // A first page numbered 0 or 1 replaces the rows. Later pages append to the same
                // list object the adapter was built from.
                if(PageIndex==0||PageIndex==1){
                    list.clear();
                }
                List<Bean_DataJson_member_cardbag> DataLine=response.DataLine;
                if(DataLine!=null){
                    list.addAll(DataLine);
                }
                // Checked against all accumulated rows, not just this page.
                if(list.size()==0){
                    layout_noData.setVisibility(View.VISIBLE);
                }else{
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int type, String s) {
                // A failure leaves the rows, the count and the empty-state view unchanged.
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
                viewHolder.setTextView(R.id.title, entity.cardName);
                viewHolder.setTextView(R.id.tv_totalMoney,entity.denomination );
                viewHolder.setTextView(R.id.tv_yueMoney, entity.balance);
                viewHolder.setTextView(R.id.time, "有效期 "+entity.validityDate);
                // Each branch sets both visibilities because rows are recycled. A "实体券" row shows
                // a fixed image; any other type loads its remote image, with the card placeholder
                // for loading and error.
                if("实体券".equals(entity.cardType)) {
                    viewHolder.setVisibility(R.id.layout_yue, View.GONE);
                    viewHolder.setVisibility(R.id.iv_quan_line, View.VISIBLE);
                    viewHolder.setImageView(R.id.iv_photo,R.drawable.bg_talvonia5);
                }else{
                    //卡
                    viewHolder.setVisibility(R.id.layout_yue, View.VISIBLE);
                    viewHolder.setVisibility(R.id.iv_quan_line, View.GONE);
                    XGlideUtils.loadImage(activity, entity.imgUrlFull, viewHolder.getImageView(R.id.iv_photo), R.mipmap.ka_zhanweitu, R.mipmap.ka_zhanweitu);
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_DataJson_member_cardbag entity=list.get(position);
                // Both detail screens receive memberId and the tapped entity, in that order; the
                // coupon detail reads them as extras "0" and "1".
                if("实体券".equals(entity.cardType)){
                    startActivityWithAnim(MemberCardbagQuanDetailActivity.class, false, memberId, entity);
                }else{
                    //卡
                    startActivityWithAnim(MemberCardbagKaDetailActivity.class, false, memberId, entity);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId=v.getId();
        // The right title text opens the expired list with this screen's memberId and item.
        if (vId == R.id.x_titlebar_right_tv) {
            //失效卡券
            startActivityWithAnim(MemberCardbagListGuoQiActivity.class, false, memberId, item);
        }
    }
}
