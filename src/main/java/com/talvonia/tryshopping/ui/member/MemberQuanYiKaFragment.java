/*
 * Shows one member's benefit cards (权益卡) in a paged list and lets the user renew, buy or open a
 * card's usage details. The tag from the fragment arguments picks everything else. It chooses the
 * no-data text, which request updateOfPage sends, which bean type the rows in listData hold, and
 * how each row is drawn. Buying a card runs a fixed chain of calls. The tapped row's position is
 * saved, addGoodsToShopCar creates a buy-now cart for that row's specId, and chooseMember attaches
 * memberId to that cart. Only then does the order submit screen open with the cart key.
 */
package com.talvonia.tryshopping.ui.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.member.MemberQuanyiMXListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_buy_now;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Bean_member_quanyika;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika.Response_member_quanyika;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 页面功能：权益卡列表列表的fragment
 */
public class MemberQuanYiKaFragment extends XBasePageListFragment {

    /**
     * Read from argument key "1" and sent with every list request and with the cart member update.
     */
    private String memberId;
    /**
     * 已购买 / 可购买 / 已失效
     */
    private String tag="";
    /**
     * Set by the buy-now response and read by chooseMember, so it is only valid after
     * addGoodsToShopCar has succeeded.
     */
    private String shopCartKey;
    /**
     * Written by onItemClick before addGoodsToShopCar runs, which reads the row at this index.
     */
    private int curPosition;


    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        Bundle bundle = getBundleOfFragment();
        tag = bundle.getString("0");
       // A missing tag becomes "" so the equals checks below never run on null. An unknown tag
       // keeps the layout's default no-data text, and updateOfPage then sends no request.
       tag = TextUtils.isEmpty(tag) ? "" : tag;
        memberId = bundle.getString("1");

        View view = api.getView(getActivity(), R.layout.c_list_no_data);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_nodata_message);
        iv.setImageResource(R.mipmap.meiyouquanyika);
        if (tag.equals("已购买")) {
            ((TextView) view.findViewById(R.id.tv_nodata_message)).setText("没有购买权益卡~");
        } else if (tag.equals("可购买")) {
            ((TextView) view.findViewById(R.id.tv_nodata_message)).setText("没有可购买权益卡~");
        } else if (tag.equals("已失效")) {
            ((TextView)view.findViewById(R.id.tv_nodata_message)).setText("没有已失效权益卡~");
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        layout_noData.addView(view);
        // Adds 5dp above and below the list so the first and last cards are not flush with the
        // edges.
        recyclerview.setPadding(0,api.dp2px(5),0,api.dp2px(5));
    }

    @Override
    public void updateOfPage(int PageIndex) {
        // 已购买 and 已失效 share one request with state 1 and state 0. 可购买 uses a separate request
        // whose rows are a different bean type.
        if (tag.equals("已购买")) {
            getMemberQuanYiKaList(PageIndex, 1);
        } else if (tag.equals("可购买")) {
            getMemberQuanYiKaList_canBuy(PageIndex);
        } else if (tag.equals("已失效")) {
            getMemberQuanYiKaList(PageIndex, 0);
        }
    }

    /**
     * 获取会员权益卡列表
     * @param state 0 - 已失效 1 - 已购买
     */
    private void getMemberQuanYiKaList(int PageIndex,int state){
        // The spinner is switched on here, and both callbacks switch it off.
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.getMemberQuanYiKaList(getActivity(), memberId, state, PageIndex, new XResponseListener2<Response_member_quanyika>() {
            @Override
            public void succeed(Response_member_quanyika data, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                List<Bean_member_quanyika> DataLine = data.data;
                // On success with rows, the whole list is replaced whatever PageIndex was asked
                // for, and PageIndex and PageCount are left unchanged. An empty result only shows
                // the no-data layer, so any old rows stay in listData.
                if (DataLine != null && DataLine.size() > 0) {
                    listData.clear();
                    listData.addAll(DataLine);
                    layout_noData.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void failed(String error_code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }

    /**
     * 获取可购买权益卡列表
     */
    private void getMemberQuanYiKaList_canBuy(int PageIndex){
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.getMemberQuanYiKaList_canBuy(getActivity(), memberId, PageIndex, new XResponseListener2<Response_member_quanyika>() {
            @Override
            public void succeed(Response_member_quanyika data, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The same response type carries this list in DataLine, while the other request
                // reads data.
                List<Bean_DataLine_SearchGood2> DataLine = data.DataLine;
                if (DataLine != null && DataLine.size() > 0) {
                    // The server's page index and page count are written back to the base-class
                    // paging fields. Page 0 or 1 clears the list, so a refresh replaces it, while
                    // later pages append. For example, page 2 with 10 rows makes a 20-row list
                    // after a first page of 10.
                    MemberQuanYiKaFragment.this.PageIndex = data.PageIndex;
                    PageCount = data.PageCount;
                    if (MemberQuanYiKaFragment.this.PageIndex == 0 || MemberQuanYiKaFragment.this.PageIndex == 1) {
                        listData.clear();
                    }
                    listData.addAll(DataLine);
                    layout_noData.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void failed(String error_code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }
    /**
     * 购物车添加商品
     */
    private void addGoodsToShopCar(){
        // The row type follows the tag, so the cast must match the bean type loaded for that tag.
        // With any other tag, specId stays "" and is still sent.
        String specId = "";
        if (tag.equals("已购买")) {
            Bean_member_quanyika bean = (Bean_member_quanyika) listData.get(curPosition);
            specId = bean.specId;
        } else if (tag.equals("可购买")) {
            Bean_DataLine_SearchGood2 bean = (Bean_DataLine_SearchGood2) listData.get(curPosition);
            specId = bean.specId;
        }
        showLoad();
        // Buys quantity 1 of the spec. On success it saves the cart key and goes straight on to
        // chooseMember, so the order screen is never opened without a member on the cart.
        apii.buyNow_GWC(getActivity(), specId, 1, new XResponseListener2<Response_buy_now>() {
            @Override
            public void succeed(Response_buy_now data, Map<String, String> headers) {
                hideLoad();
                shopCartKey =  data.data.shopCartKey;
                chooseMember();

            }
            @Override
            public void failed(String error_code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * 更换购物车会员信息
     */
    private void chooseMember(){
        showLoad();
        // Binds memberId to the cart named by shopCartKey, which addGoodsToShopCar must have set
        // first. The second argument is passed as null.
        apii.updateGWCmemberInfo_buyNow(getActivity(), memberId, null, shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia data, Map<String, String> headers) {
                hideLoad();
                // The order screen gets the cart key under "TAG_Member_quanyi_card" and opens only
                // after the member update succeeds.
                api.startActivitySerializable(getActivity(), SubmitXDSYOrderActivity.class,false,"TAG_Member_quanyi_card",shopCartKey);
            }
            @Override
            public void failed(String error_code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }


    /**
     * A zero divider height and a null colour leave the cards separated only by their own layout.
     */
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
        // Click listeners are attached to the detail icon and the buy button of each row, and
        // onItemClick tells them apart by view id.
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_member_quanyika_item, new int[]{R.id.iv_quanyika_detail,R.id.tv_buy}, new int[]{R.id.iv_quanyika_detail,R.id.tv_buy}, new X1BaseListener() {

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {

                // The position is stored before the switch because addGoodsToShopCar reads it from
                // the field, not from a parameter.
                curPosition = position;

                switch (view.getId()) {
                    case R.id.tv_buy:
                        addGoodsToShopCar();
                        break;
                    // Opens the usage detail list with the row's accountId. The cast expects a
                    // Bean_member_quanyika row, which is the type loaded for 已购买 and 已失效.
                    case R.id.iv_quanyika_detail:
                        //权益使用明细
                        api.startActivitySerializable(getActivity(), MemberQuanyiMXListActivity.class,false, "TAG_Member_quanyika_MX", ((Bean_member_quanyika) listData.get(position)).accountId);
                        break;

                }

            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                // Empty defaults mean an unknown tag binds blank texts and no image URL.
                String memberName = "";
                String memberState = "";
                String memberMonth = "";
                String orderButtonContent = "";
                String url = "";
                String expireDay = "";

                if (tag.equals("已购买") || tag.equals("已失效")) {
                    Bean_member_quanyika bean = (Bean_member_quanyika) listData.get(position);
                    memberName = bean.cardName;
                    url = bean.cardPicUrl;
                    // The day count is padded with spaces so it stands apart between the label and
                    // the "天" suffix.
                    memberMonth = " " + bean.day + " ";
                    memberState = "剩余有效天数";
                    orderButtonContent = "续期";
                    expireDay = "天";
                    helper.setVisibility(R.id.iv_quanyika_detail,View.VISIBLE);
                    // An expired card shows 0 days, the overlay and the expired mark, and has its
                    // buy button hidden.
                    if (tag.equals("已失效")) {
                        memberMonth = "0";
                        helper.setVisibility(R.id.layout_mengban, View.VISIBLE);
                        helper.setVisibility(R.id.tv_buy, View.GONE);
                        helper.setVisibility(R.id.iv_expired,View.VISIBLE);
                    }
                } else if (tag.equals("可购买")) {

                    Bean_DataLine_SearchGood2 bean = (Bean_DataLine_SearchGood2) listData.get(position);
                    memberName = bean.cardInfo.cardName;
                    url = bean.cardInfo.cardPicUrl;
                    // For cards on sale the three text views read "￥", the formatted dealPrice,
                    // then " / " + expireDay + "天". For example, expireDay 30 gives "￥", the
                    // price, and " / 30天".
                    memberMonth = XNumberUtils.formatDoubleX(bean.dealPrice);
                    memberState = "￥";
                    expireDay = " / " +bean.cardInfo.expireDay+ "天";
                    // hadCard decides whether the button offers renewal (续期) or a first purchase
                    // (立即购买).
                    if (bean.cardInfo.hadCard) {//有这个权益卡  续期
                        orderButtonContent = "续期";
                    } else {//没有这个权益卡  购买
                        orderButtonContent = "立即购买";
                    }
                }
                helper.setTextView(R.id.tv_name, memberName);
                // The image load is skipped when the fragment has no context, as when it is
                // detached, because Glide needs one.
                if (getContext() != null){
                    // The same default card picture is used while loading and on error.
                    XGlideUtils.loadImage(getContext(),url,helper.getImageView(R.id.iv_bg),R.mipmap.morenkabeijing,R.mipmap.morenkabeijing);
                }
                // Three text views make up one line. For example, a 已购买 card with day 12 reads
                // "剩余有效天数", " 12 ", "天".
                helper.setTextView(R.id.tv_date1, memberState);
                helper.setTextView(R.id.tv_date2, memberMonth);
                helper.setTextView(R.id.tv_date3,expireDay);
                helper.setTextView(R.id.tv_buy, orderButtonContent);

            }
        });
    }

    /**
     * No extra views are registered for the base click handler, because row clicks go through the
     * adapter listener.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
