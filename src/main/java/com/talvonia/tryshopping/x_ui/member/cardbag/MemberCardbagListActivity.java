/*
 * Shows a member's usable card bag split into two groups, cards and coupons, and each group
 * previews up to four entries. setView registers a receiver for the cardbag-update broadcast,
 * reads the member id from extra "0" and adds a bottom button that opens
 * BindCardForCardbagActivity. update fetches all usable entries in one request, rebuilds list as
 * two group rows and refreshes the adapter. The broadcast sent after a successful bind runs update
 * again. Each group row holds a nested list of its preview entries, and a tap on one opens the
 * card or coupon detail screen. The 查看全部 link opens the full list for that group, and onDestroy
 * unregisters the receiver.
 */
package com.talvonia.tryshopping.x_ui.member.cardbag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Response_memberCardBag;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:会员卡包列表
 */

public class MemberCardbagListActivity extends XBaseRecyclerViewActivity {

    String memberId;

    /**
     * After a successful update this always holds two group rows, cards first and then coupons.
     * The outer adapter binds this same list.
     */
    List<Bean_DataJson_member_cardbag> list = new ArrayList<>();

    //广播接收器
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // Only the cardbag-update action triggers a reload, and it reloads everything from the
            // start.
            if (action.equals(App.BroadcastReceiver_Action_Update_member_cardbag_list)) {
                update();
            }
        }
    };

    @Override
    public void setView() {
        // Registered first, so a bind that finishes while this screen is open makes it reload.
        registerBroadcastReceiver();

        memberId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("会员卡包");
        View bottomView = api.getView(activity, R.layout.c_button_ok);
        Button bt_bottom_ok = (Button) bottomView.findViewById(R.id.bt_bottom_ok);
        // Handled in onClick, because getOnClickListenerViewIds returns no ids.
        bt_bottom_ok.setOnClickListener(this);
        bt_bottom_ok.setText("绑定实体卡券");
        layout_bottombar.addView(bottomView);
    }

    @Override
    public void update() {
        //获取可用实体卡券
        int isUsable = 1;
        // Page 1 with size 10000 fetches everything in one call, because the groups are counted
        // and split here in the app. isUsable 1 asks for the usable entries.
        apii.memberCardBag(activity, 1, 10000, isUsable, memberId, null, new XResponseListener<Response_memberCardBag>() {
            @Override
            public void succeed(Response_memberCardBag response_memberCardBag) {
                setSwipeRefreshLayoutIsRefreshing(false);
                /**
                 * [卡、券]只列前4条
                 * 若不足4条，就显示实际有的数量，
                 * 若超过4条就只显示4条。
                 * 点击[查看全部]，则打开全部列表。
                 */
                list.clear();
                // The group rows are new beans that carry only XNAME and the grouping fields, not
                // card data. The adapter tells them apart by XNAME.
                Bean_DataJson_member_cardbag kaItem = new Bean_DataJson_member_cardbag();
                kaItem.XNAME = "卡";

                Bean_DataJson_member_cardbag quanItem = new Bean_DataJson_member_cardbag();
                quanItem.XNAME = "券";

                List<Bean_DataJson_member_cardbag> DataLine = response_memberCardBag.DataLine;
                // With no entries, both groups are still added with their lists as the bean
                // creates them. Each header then shows with its nested list hidden.
                if (DataLine != null && DataLine.size() != 0) {
                    //从所有里面划分出两类数据
                    long count0 = 0;
                    List<Bean_DataJson_member_cardbag> DataLine_ka = new ArrayList<>();
                    long count1 = 0;
                    List<Bean_DataJson_member_cardbag> DataLine_quan = new ArrayList<>();
                    for (Bean_DataJson_member_cardbag item : DataLine) {
                        // Only cardType "实体券" counts as a coupon; every other value, null
                        // included, goes to the card group. For example, 6 cards and 2 coupons
                        // give count0 = 6 and count1 = 2.
                        if ("实体券".equals(item.cardType)) {
                            count1++;
                            DataLine_quan.add(item);
                        } else {
                            count0++;
                            DataLine_ka.add(item);
                        }
                    }
                    kaItem.XALLCount = count0;
                    kaItem.XALLLIST.addAll(DataLine_ka);
                    // The preview is capped at four. With 6 cards, the first 4 go into XShowLIST
                    // while XALLLIST keeps all 6 for the full list. With 4 or fewer, all are
                    // copied.
                    if (kaItem.XALLLIST.size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            kaItem.XShowLIST.add(kaItem.XALLLIST.get(i));
                        }
                    } else {
                        kaItem.XShowLIST.addAll(kaItem.XALLLIST);
                    }

                    quanItem.XALLCount = count1;
                    quanItem.XALLLIST.addAll(DataLine_quan);
                    if (quanItem.XALLLIST.size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            quanItem.XShowLIST.add(quanItem.XALLLIST.get(i));
                        }
                    } else {
                        quanItem.XShowLIST.addAll(quanItem.XALLLIST);
                    }
                }

                // The card group is added before the coupon group, which fixes their order on
                // screen.
                list.add(kaItem);
                list.add(quanItem);
                // Not reached on failure, so the old rows stay as they were and only the message
                // is shown.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int responseCode, String responseMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(responseMsg);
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
        // tv_allCount is the child id registered for clicks, and those clicks arrive in
        // onItemClick below.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_member_cardbaglist_kq, new int[]{R.id.tv_allCount}, new X1BaseListener() {
            @Override
            public void viewHolder(final X1BaseViewHolder holder, final int position) {
                final Bean_DataJson_member_cardbag item = list.get(position);
                // A group row is matched by XNAME "券"; anything else is drawn as the card group.
                if ("券".equals(item.XNAME)) {
                    holder.setImageView(R.id.iv_title_photo, R.mipmap.shitiquan);
                } else {
                    holder.setImageView(R.id.iv_title_photo, R.mipmap.shitika);
                }
                holder.setTextView(R.id.tv_name, item.XNAME);
                // Shows the full group count, not the preview size: with 6 cards, it reads 查看全部(6)
                // while four entries are listed.
                holder.setTextView(R.id.tv_allCount, "查看全部(" + item.XALLCount + ")");

                XFixHeightListView listview = (XFixHeightListView) holder.getItemView(R.id.listview);
                // Hidden when the group is empty, so no blank list area shows.
                if (item.XShowLIST.size() == 0) {
                    listview.setVisibility(View.GONE);
                } else {
                    listview.setVisibility(View.VISIBLE);
                    listview.setDividerHeight(0);
                    // A new inner adapter is built on every bind over this group's XShowLIST, so
                    // the preview always matches the row being bound.
                    X1Adapter_ListView adapter = new X1Adapter_ListView(
                            R.layout.d_listview_item_member_cardbaglist_kq_item,
                            item.XShowLIST,
                            null,
                            new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder holder, int position) {
                                    // item is the captured group row, so inner positions index its
                                    // preview list, not the outer list.
                                    Bean_DataJson_member_cardbag iitem = item.XShowLIST.get(position);

                                    holder.setTextView(R.id.title, iitem.cardName);
                                    holder.setTextView(R.id.tv_totalMoney, iitem.denomination);
                                    holder.setTextView(R.id.tv_yueMoney, iitem.balance);
                                    holder.setTextView(R.id.time, "有效期 " + iitem.validityDate);
                                    // Coupons hide the balance area, show a divider line and use a
                                    // fixed image. Cards show the balance area and load their
                                    // image from imgUrlFull.
                                    if ("实体券".equals(iitem.cardType)) {
                                        holder.setVisibility(R.id.layout_yue, View.GONE);
                                        holder.setVisibility(R.id.iv_quan_line, View.VISIBLE);
                                        holder.setImageView(R.id.iv_photo, R.drawable.bg_talvonia5);
                                    } else {
                                        holder.setVisibility(R.id.layout_yue, View.VISIBLE);
                                        holder.setVisibility(R.id.iv_quan_line, View.GONE);
                                        XGlideUtils.loadImage(activity, iitem.imgUrlFull, holder.getImageView(R.id.iv_photo),
                                                R.mipmap.ka_zhanweitu, R.mipmap.ka_zhanweitu
                                        );
                                    }
                                }

                                @Override
                                public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                                    Bean_DataJson_member_cardbag iitem = item.XShowLIST.get(position);
                                    // Uses the same cardType test as the grouping, so a coupon
                                    // always opens the coupon detail and anything else opens the
                                    // card detail. Both screens get memberId and then the entry.
                                    if ("实体券".equals(iitem.cardType)) {
                                        startActivityWithAnim(MemberCardbagQuanDetailActivity.class, false, memberId,
                                                iitem
                                        );
                                    } else {
                                        startActivityWithAnim(MemberCardbagKaDetailActivity.class, false, memberId,
                                                iitem
                                        );
                                    }
                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                                }

                            });

                    listview.setAdapter(adapter);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                final Bean_DataJson_member_cardbag item = list.get(position);
                if (v.getId() == R.id.tv_allCount) {
                    // Passes the whole group row, whose XALLLIST holds every entry of that group,
                    // not only the four previewed.
                    startActivityWithAnim(MemberCardbagListKeYongActivity.class, false, memberId, item);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_bottom_ok) {
            startActivityWithAnim(BindCardForCardbagActivity.class, false, memberId);
        }
    }

    @Override
    public void onDestroy() {
        // Done before the base teardown, so the receiver registered in setView is released
        // together with the screen.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * 唯一标识Action注册广播接收器接收指定action广播数据
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_member_cardbag_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
