/*
 * Lets the user search tasks by keyword and shows the matches as a paged list; tapping a row first
 * reports the task as read, then opens a detail screen chosen by its task type. initializeView
 * builds a custom search bar whose text watcher keeps keyword in step with the input. The query
 * icon and the keyboard action restart paging, and updateOfPage fetches one page using keyword and
 * searchBeans and merges it into list. The adapter reads the same list, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.app.Activity;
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

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.entity.request.TaskReadedRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.msg.SystemNotifyDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenwuSearchActivity extends XBasePageListActivity {
    EditText et_Search;
    ImageView iv_clear,iv_query;
    TextView tv_nodata_message;
    /**
     * Trimmed current search text, updated on every edit. An empty value means no request is sent
     * and the list is emptied instead; it starts empty, so the screen opens on the placeholder.
     */
    String keyword = "";

    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        // The default title bar is hidden and replaced by this search bar, which is added to
        // layout_topbar only after all its listeners are wired.
        View v_topbar = api.getView(activity, R.layout.c_topbar_renwu_search);

        v_topbar.findViewById(R.id.tv_title_cancel).setOnClickListener(this);
        iv_clear = (ImageView) v_topbar.findViewById(R.id.iv_clear);
        iv_query = (ImageView) v_topbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) v_topbar.findViewById(R.id.et_Search);
        // Any editor action from the keyboard, such as search, done or Enter, is routed through
        // the query icon's click so it takes the same path as a tap. Returning true consumes the
        // action, so no default handling runs.
        et_Search.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            api.hideSoftKeyboard(activity);
            return true;
        });
        // Focus goes straight to the search box when the screen opens.
        et_Search.requestFocus();
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces counts as empty: the clear icon
                // stays hidden, and a query would clear the list rather than call the server.
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        layout_topbar.addView(v_topbar);

        View vNoData = api.getView(activity, R.layout.c_list_no_data);
        tv_nodata_message = (TextView) vNoData.findViewById(R.id.tv_nodata_message);
        // The no-data layout starts visible with an initial prompt. The text is replaced by the
        // no-results message once a search returns nothing.
        tv_nodata_message.setText("还没有搜索内容哦~");
        vNoData.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(vNoData);
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int currentPage) {
        // Empty keyword: no request is sent. The refresh indicator is stopped and the list is
        // emptied, while the no-data layout keeps whatever visibility it already had.
        if (TextUtils.isEmpty(keyword)) {
            setSwipeRefreshLayoutIsRefreshing(false);
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            // Each request carries the page number, the trimmed keyword and searchBeans. The
            // callback below is the only place a successful search changes list.
            apii.renwuList(activity, currentPage, keyword, searchBeans, new XResponseListener2<Response_renwuList>() {
                @Override
                public void succeed(Response_renwuList responseEntity, Map<String, String> response) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // The server's page index and count are copied into the base class paging
                    // fields. An index of 0 or 1 marks a first page, so earlier results are
                    // dropped; any later page is appended. For example, 10 rows on page 1 followed
                    // by 10 rows on page 2 gives 20 rows.
                    PageIndex = responseEntity.PageIndex;
                    PageCount = responseEntity.PageCount;
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }

                    List<TaskBean> list2 = responseEntity.DataLine;
                    // A null DataLine adds nothing, so an empty first page leaves list empty and
                    // shows the no-results message.
                    if (list2 != null) {
                        list.addAll(list2);
                    }
                    if (list.size() != 0) {
                        layout_noData.setVisibility(View.GONE);
                    } else {
                        layout_noData.setVisibility(View.VISIBLE);
                        tv_nodata_message.setText("没有搜索到相关内容~");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String errorCode, String errorMessage) {
                    // On failure only the indicator stops and the message is toasted; list keeps
                    // its previous rows.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(errorMessage);
                }
            });
        }
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // The 10dp row gap is converted to pixels for the divider.
        return api.dp2px(10);
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Single-layout adapter over the shared list, with null passed for the third argument. The
        // listener binds each row and handles taps.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.task_item_layout, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder h, int i) {
                TaskBean mBean = list.get(i);
                // Rows are recycled, so all three text views get their default visibility here
                // before the type branch. Without this reset, a row that last showed a
                // PromotionMitem task would keep that layout.
                h.setVisibility(R.id.tv_taskIntro, View.VISIBLE);
                h.setVisibility(R.id.tv_taskName, View.GONE);
                h.setVisibility(R.id.tv_taskIntro2, View.GONE);
                h.setTextView(R.id.tv_taskType, mBean.getTaskTypeName());
                h.setTextView(R.id.tv_createDate, mBean.getCreateDate());
                h.setTextView(R.id.tv_taskIntro, mBean.getTaskIntro());


                // Picks the accent color and icon by task type. The first three branches use exact
                // matches and the rest use substring matches, and the first match wins. A type
                // that matches none keeps whatever color and icon the recycled view last had.
                if (mBean.getTaskType().equals("DOrder_NA")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_shouyin));
                    h.setImageView(R.id.img_src, R.mipmap.menu_xiaoshoudingdan);
                } else if (mBean.getTaskType().equals("DOrder_Custom")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.talvonia_color_4));
                    h.setImageView(R.id.img_src, R.mipmap.zijinguanli);
                } else if (mBean.getTaskType().equals("DOrder_ND")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_order));
                    h.setImageView(R.id.img_src, R.mipmap.menu_wuliupeisong);
                } else if (mBean.getTaskType().contains("DBookingOrder")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_cunhuo));
                    h.setImageView(R.id.img_src, R.mipmap.yuyuedan);
                } else if (mBean.getTaskType().contains("DNeedOrder")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.primary_color));
                    h.setImageView(R.id.img_src, R.mipmap.menu_yaohuoguanli);
                } else if (mBean.getTaskType().contains("DAllotOrder")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_outstorage));
                    h.setImageView(R.id.img_src, R.mipmap.diaobodan);
                } else if (mBean.getTaskType().contains("DGoodsInOrder")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_need));
                    h.setImageView(R.id.img_src, R.mipmap.jinhuodan);
                } else if (mBean.getTaskType().contains("DCheckVouch")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_diaobo));
                    h.setImageView(R.id.img_src, R.mipmap.menu_pandian);
                } else if (mBean.getTaskType().contains("MpPopularize")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_xinmeiti));
                    h.setImageView(R.id.img_src, R.mipmap.xinmeitituiguang);
                } else if (mBean.getTaskType().contains("DB2bOrder")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_shouyin));
                    h.setImageView(R.id.img_src, R.mipmap.menu_yaohuoguanli);
                } else if (mBean.getTaskType().contains("C00350")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(activity.getResources().getColor(R.color.scan_xinmeiti));
                    h.setImageView(R.id.img_src, R.mipmap.tishi_normal);
                    api.changeImageColor2(h.getImageView(R.id.img_src), "#ffffff");
                } else if (mBean.getTaskType().contains("PromotionMitem")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(Color.parseColor("#52B4EC"));
                    h.setImageView(R.id.img_src, R.mipmap.xinmeitituiguang);
                    api.changeImageColor2(h.getImageView(R.id.img_src), "#ffffff");
                    // PromotionMitem rows switch layout: the title shows in tv_taskName and the
                    // intro moves to tv_taskIntro2, while tv_taskIntro is hidden.
                    h.setVisibility(R.id.tv_taskName, View.VISIBLE);
                    h.setVisibility(R.id.tv_taskIntro2, View.VISIBLE);
                    h.setVisibility(R.id.tv_taskIntro, View.GONE);
                    h.setTextView(R.id.tv_taskName, mBean.title);
                    h.setTextView(R.id.tv_taskIntro2, mBean.getTaskIntro());
                }

                // These text colors are applied to every row, whatever its type.
                h.getTextView(R.id.tv_taskType).setTextColor(activity.getResources().getColor(R.color.text_333));
                h.getTextView(R.id.tv_createDate).setTextColor(activity.getResources().getColor(R.color.text_9));
                h.getTextView(R.id.tv_taskIntro).setTextColor(activity.getResources().getColor(R.color.text_6));

                // The PromotionMitem accent color is applied again after the shared text styling.
                if (mBean.getTaskType().contains("PromotionMitem")) {
                    h.getImageView(R.id.img_color).setBackgroundColor(Color.parseColor("#52B4EC"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder hh, View v, int i) {
                // A tap does not open anything directly. It sends a read report for the task's
                // trId, and navigation happens only when that request returns normally.
                TaskBean item = list.get(i);
                new ReadTask(item.getTrId(), item).send();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder h, View v, int i) {

            }
        });
    }

    /**
     * One-shot request that marks a task as read, then opens its detail screen in onNormal. It
     * keeps the TaskBean so the screen can be chosen once the response arrives.
     */
    private class ReadTask extends AsyncHttpTask<BaseResponse> {
        private String id;
        private TaskBean item;

        public ReadTask(String id, TaskBean item) {
            this.id = id;
            this.item = item;
        }

        @Override
        public void onNormal(BaseResponse series) {
            L.sdk("----item.getTaskType()=" + item.getTaskType());
            // Routing uses substring matches in this order, and the first match wins. DOrder
            // covers all three types that the list matches exactly, so DOrder_ND, for example,
            // opens OrderDetailActivity. A type that matches none opens nothing, although the read
            // report was still sent.
            if (item.getTaskType().contains("DOrder")) {
                api.startActivitySerializable(activity, OrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DBookingOrder")) {
                api.startActivitySerializable(activity, BookingDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DNeedOrder")) {
                api.startActivitySerializable(activity, NeedDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DAllotOrder")) {
                api.startActivitySerializable(activity, AllotOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DGoodsInOrder")) {
                api.startActivitySerializable(activity, CaigouOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DCheckVouch")) {
                api.startActivitySerializable(activity, CheckDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("MpPopularize")) {
                // The media promotion screen also receives the stored preference value under the
                // key fid as a second extra.
                api.startActivitySerializable(activity, MediaPromotionDetailActivity.class, false, item.getOrderId(), PreferenceUtil.getString("fid"));
            } else if (item.getTaskType().contains("DB2bOrder")) {
                api.startActivitySerializable(activity, DingHuoOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("C00350")) {
                // The notice screen receives the whole TaskBean rather than only the order id.
                api.startActivitySerializable(activity, SystemNotifyDetailActivity.class, false, item);
            } else if (item.getTaskType().contains("PromotionMitem")) {
                api.startActivitySerializable(activity, RenwuDetailActivity.class, false, item.orderId);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries the trId given to the constructor.
            return new TaskReadedRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Shared by the adapter and updateOfPage; each change to it is followed by
     * notifyDataSetChanged.
     */
    List<TaskBean> list = new ArrayList<>();
    /**
     * Filter list passed with each search request.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the search bar's views are wired by hand in initializeView. Their clicks
        // still reach onClick, since this activity was set as their listener.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_query:
                // Starts a new search from the first page, so the response replaces list rather
                // than appending to it.
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which empties keyword and hides the
                // clear icon. The shown results stay until the next query.
                et_Search.setText("");
                break;
            case R.id.tv_title_cancel:
                finish();
                break;
        }
    }
}
