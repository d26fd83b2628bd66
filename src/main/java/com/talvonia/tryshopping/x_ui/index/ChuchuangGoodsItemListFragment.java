/*
 * Shows a two-pane goods list for one item type. The left ListView lists the sub-types taken from
 * the type passed in the bundle, and the right RecyclerView shows paged goods for the selected
 * sub-type. PageIndex and PageCount hold the paging state, which update, restartToGetFristPage and
 * updateOfPage share. Pull-to-refresh, a new left selection, scrolling to the end and the parent's
 * broadcast all start a load. Each response is checked against the sub-type selected when its
 * request was made, and it is dropped if the selection has changed. The share icon first fetches
 * item details and then opens the share screen.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;
import com.talvonia.tryshopping.x_ui.renwu.RenwuGoodDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.ShareGoodActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_DataLine_chuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_TypeList_chuchuangGoodItemType;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChuchuangGoodsItemListFragment extends XBaseFragment {
    SwipeRefreshLayout srfl;
    private XAdapter_ListView adapter_listView_left;
    private XAdapter_RecyclerView adapter_listView_right;
    XRecyclerViewHelper recyclerViewHelper;

    List<Bean_TypeList_chuchuangGoodItemType> list_left = new ArrayList<>();
    List<Bean_Content_rwDetailGoods> list_right = new ArrayList<>();

    /**
     * Index into list_left of the highlighted sub-type; it starts at 0, and its fCode is sent with
     * every page request.
     */
    public int currentIndexLeftClick;

    Bean_DataLine_chuchuangGoodItemType fenLeiItem;
    String companyId;
    String groupId;

    @Override
    public int getContentView() {
        return R.layout.b_fragment_good_list_chuchuang;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void setView(View rootview) {
        // Unlike the parent, this receiver is released in onDestroy rather than onDestroyView.
        registerBroadcastReceiver();

        // Bundle keys "0", "1" and "2" hold the type JSON, companyId and groupId, as set by the
        // parent pager.
        String json = getBundleOfFragment().getString("0");
        fenLeiItem = XJsonUtils.json2Obj(json, Bean_DataLine_chuchuangGoodItemType.class);
        companyId = getBundleOfFragment().getString("1");
        groupId = getBundleOfFragment().getString("2");

        setXTitleBar_Hide();
        srfl = (SwipeRefreshLayout) rootview.findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                L.sdk("----下拉刷新");
                // A pull-down always reloads from page one of the current sub-type.
                restartToGetFristPage();
            }
        });

        initListView(rootview);
    }


    private void initListView(View rootview) {
        ListView listview_left = getItemView(R.id.listview_left);
        listview_left.setDividerHeight(0);
        adapter_listView_left = new XAdapter_ListView(R.layout.d_listview_item_hy_goods_itemlist_left, list_left, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_TypeList_chuchuangGoodItemType item = list_left.get(position);
                // The selected row is drawn white with dark text, and all other rows grey; a
                // selection change redraws them through notifyDataSetChanged.
                if (currentIndexLeftClick == position) {
                    holder.getTextView(R.id.tv_left_listview_item_name).setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.getTextView(R.id.tv_left_listview_item_name).setTextColor(getResources().getColor(R.color.x_color_333));
                } else {
                    holder.getTextView(R.id.tv_left_listview_item_name).setBackgroundColor(Color.parseColor("#f8f8f8"));
                    holder.getTextView(R.id.tv_left_listview_item_name).setTextColor(Color.parseColor("#666666"));
                }
                holder.setTextView(R.id.tv_left_listview_item_name, item.TypeName);
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                // Tapping the selected row again does nothing. The right list is not cleared here;
                // the first-page response clears it.
                if (currentIndexLeftClick != position) {
                    currentIndexLeftClick = position;
                    adapter_listView_left.notifyDataSetChanged();

                    restartToGetFristPage();
                }
            }
        });
        listview_left.setAdapter(adapter_listView_left);
        // Returning here leaves the right adapter and recyclerViewHelper unset. Later update calls
        // stop early because list_left is still empty.
        if (fenLeiItem == null) {
            L.sdk("---fenLeiItem=null");
            return;
        }
        list_left.clear();
        List<Bean_TypeList_chuchuangGoodItemType> typeList = fenLeiItem.TypeList;
        L.sdk("---typeList.size=" + (typeList == null ? 0 : typeList.size()));
        if (typeList != null) {
            list_left.addAll(typeList);
            adapter_listView_left.notifyDataSetChanged();
        }


        // iv_share is registered as a clickable child, so onItemClick tells a share tap from a tap
        // on the rest of the row by view id.
        adapter_listView_right = new XAdapter_RecyclerView(list_right, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.iv_share}, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_Content_rwDetailGoods item = list_right.get(position);
                XTagsTextView tv_name = holder.getItemView(R.id.tv_name);
                // A non-empty typeName is shown as a single tag before the name; otherwise only
                // the name is set.
                if (!TextUtils.isEmpty(item.typeName)) {
                    List<String> tags = new ArrayList<>();
                    tags.add(item.typeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_red, item.itemName);
                } else {
                    tv_name.setText(item.itemName);
                }

                XGlideUtils.loadImage(getContext(), item.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // specType 0 shows dealPrice; any other value shows minPrice.
                if (item.specType == 0) {
                    holder.setTextView(R.id.tv_price, item.dealPrice + "");
                } else {
                    holder.setTextView(R.id.tv_price, item.minPrice + "");
                }
                holder.getItemView(R.id.iv_share).setVisibility(View.VISIBLE);
                // The sold-out overlay needs all three conditions: for example, invQty 0, isStock
                // 1 and isNegativeStock 0 show it, while isNegativeStock 1 hides it even at zero
                // stock.
                if (item.invQty <= 0 && item.isStock == 1 && item.isNegativeStock == 0) {
                    holder.getItemView(R.id.layout_itemPhoto_noCount).setVisibility(View.VISIBLE);
                } else {
                    holder.getItemView(R.id.layout_itemPhoto_noCount).setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                Bean_Content_rwDetailGoods item = list_right.get(position);
                if (view.getId() == R.id.iv_share) {
                    itemDetail(item);
                } else {
                    api.startActivitySerializable(getActivity(), RenwuGoodDetailActivity.class, false, "0", item);
                }
            }


        });
        recyclerViewHelper = new XRecyclerViewHelper(rootview, R.id.listview_right, adapter_listView_right);
        recyclerViewHelper.setLinearToRecyclerView(1, 0, "#f4f4f4");
        // The 50dp bottom padding keeps the last rows clear of content drawn over the bottom of
        // the list.
        recyclerViewHelper.recyclerView.setPadding(0, 0, 0, api.dp2px(50));
        recyclerViewHelper.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This tracks the last visible adapter position so that onScrollStateChanged can
                // tell whether the end was reached.
                lastVisibleItem = recyclerViewHelper.linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerViewHelper.adapter != null) {
                    //  如果新状态为停止滚动状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == recyclerViewHelper.adapter.getItemCount()) {
                        // With 20 items, scrolling stops at lastVisibleItem 19, and 19 + 1 equals
                        // 20, so the next page is requested.
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 != recyclerViewHelper.adapter.getItemCount()) {
                        // Stopping anywhere short of the end re-arms the one-time "no more data"
                        // toast.
                        isBottomListIsShow = true;
                    }
                }
            }
        });
        // With no sub-types there is no fCode to query, so no request is made.
        if (list_left.size() == 0) return;
        restartToGetFristPage();

    }

    /**
     * The detail response's activity price fields are copied into the list item itself before it
     * is passed to the share screen.
     */
    private void itemDetail(Bean_Content_rwDetailGoods item) {
        showLoad();
        apii.goodItemDetail(getActivity(), item.itemId, null, null, new XResponseListener2<GoodsDetailResponse>() {
            @Override
            public void succeed(GoodsDetailResponse response, Map<String, String> map) {
                hideLoad();
                // A null response only hides the loader, and no screen opens.
                if (response != null) {
                    item.hasActivityPrice = response.hasActivityPrice;
                    item.activityPrice = response.activityPrice;
                    api.startActivitySerializable(getActivity(), ShareGoodActivity.class, false, "0", item);
                }

            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    public int lastVisibleItem;//最后一显示的view的位置
    public boolean isBottomListIsShow = true;//是否已显示底部列表
    public int PageIndex = 0;//当前第几页
    public int PageCount = 1;//总页数

    /**
     * Trace: PageIndex 0 forces PageCount 1 and requests page 1. If the reply sets PageIndex 1 and
     * PageCount 3, later end-of-scroll calls request pages 2 and 3. At 3 of 3 the toast shows
     * once, until isBottomListIsShow is set again.
     */
    public void update() {
        if (list_left.isEmpty()) {
            srfl.setRefreshing(false);
            return;
        }
        // Resetting PageCount means a restart always requests page 1, even if the last reply
        // reported zero pages.
        if (PageIndex == 0) PageCount = 1;
        L.sdk("---PageIndex=" + PageIndex + ",PageCount=" + PageCount);
        if (PageIndex < PageCount) {
            if (srfl.isEnabled()) srfl.setRefreshing(true);
            isBottomListIsShow = true;
            // PageIndex moves ahead before the reply arrives. The failure branch puts it back, and
            // the success branch overwrites it with the server's value.
            updateOfPage(++PageIndex);
        } else {
            if (srfl.isEnabled()) srfl.setRefreshing(false);
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }

    public void restartToGetFristPage() {
        PageIndex = 0;
        update();
    }

    public void updateOfPage(final int nextPageIndex) {
        // The selection is captured so that replies for a sub-type the user has since left are
        // ignored.
        final int requestLeftIndex = currentIndexLeftClick;
        // This indexes list_left by currentIndexLeftClick, so callers must first make sure
        // list_left is not empty; update checks this.
        apii.getChuchuangGoodItemList(getActivity(), nextPageIndex, null, list_left.get(currentIndexLeftClick).fCode, "all", companyId, groupId, new XResponseListener2<Response_getchuchuangList>() {
            @Override
            public void succeed(Response_getchuchuangList response, Map<String, String> map) {
                if (requestLeftIndex != currentIndexLeftClick) return;
                srfl.setRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;

                // Page 1 (or 0) replaces the right list, and later pages append to it.
                if (nextPageIndex == 1 || nextPageIndex == 0) {
                    list_right.clear();
                }
                List<Bean_Content_rwDetailGoods> list = response.DataLine;
                if (list != null) {
                    list_right.addAll(list);
                }
                recyclerViewHelper.adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String message) {
                // On failure PageIndex goes back to the page before the attempted one. Scrolling
                // to the end again therefore asks for the same page.
                if (requestLeftIndex != currentIndexLeftClick) return;
                PageIndex = nextPageIndex - 1;
                srfl.setRefreshing(false);
                toast(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // This action is sent by the parent pager after it rebuilds its tabs.
            if (action.equals(App.BroadcastReceiver_Action_Update_chchaung_ItemFragment)) {
                restartToGetFristPage();
            }
        }

    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_chchaung_ItemFragment);
    }


    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


}
