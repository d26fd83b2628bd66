/*
 * Shows one task's details in a list header, a paged and keyword-filtered list of the task's goods
 * below it, and a title-bar popup menu that can mark the task complete. The task id from intent
 * extra "0" is the shared key for the detail request, every goods page request and the completion
 * request. initializeView builds the header, which fires the detail request, and then the popup.
 * The detail response fills the header and rebuilds the popup entries. Completing goes through
 * RemarkActivity for a result, sends the remark, then reloads the detail so the header and menu
 * follow the new status.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_rwDetailgoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwuDetailGoods;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenwuDetailActivity extends XBasePageListActivity {


    private String id;


    @Override
    public void initializeView() {
        // Read once here and passed unchanged to all three requests and to the goods screens
        // opened from the list.
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("商品推广");
        // The header must exist before any detail or goods response arrives, because both
        // callbacks write into its views.
        initTopBar();
        initPop();
    }

    TextView tv_orderName, tv_orderStatus, tv_creater, tv_createTime, tv_remark, tv_number;
    View layout_goods;

    TextView tv_rwName, tv_rwDateStart, tv_rwDateEnd, tv_tgDate, tv_rwInfo;
    EditText et_Search;
    ImageView iv_clear, iv_query;


    private void initTopBar() {

        //header
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_rewu);
        // Match-parent width keeps the header spanning the whole list row when it is added as a
        // header view.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);
        layout_goods = orderInfoView.findViewById(R.id.layout_goods);

        tv_rwName = orderInfoView.findViewById(R.id.tv_rwName);
        tv_rwDateStart = orderInfoView.findViewById(R.id.tv_rwDateStart);
        tv_rwDateEnd = orderInfoView.findViewById(R.id.tv_rwDateEnd);
        tv_tgDate = orderInfoView.findViewById(R.id.tv_tgDate);
        tv_rwInfo = orderInfoView.findViewById(R.id.tv_rwInfo);

        tv_remark = orderInfoView.findViewById(R.id.tv_remark);

        tv_number = orderInfoView.findViewById(R.id.tv_number);

        iv_clear = orderInfoView.findViewById(R.id.iv_clear);
        // Clicks on the header icons reach this activity's onClick switch, not a per-view
        // listener.
        iv_clear.setOnClickListener(this);

        iv_query = orderInfoView.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);

        et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action, such as the keyboard search key, runs the same path as
                // tapping the query icon; returning true consumes the event.
                iv_query.performClick();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is stored on every edit but only takes effect at the next goods
                // request; an empty or blank entry hides the clear icon.
                keywork = editable.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);

        getTGDetail();
    }

    private void getTGDetail() {
        // Both callbacks call hideLoad, so the loading indicator is closed on success and on
        // failure.
        showLoad();
        apii.getRenwuDetail(activity, id, new XResponseListener2<Response_renwuDetail>() {
            @Override
            public void succeed(Response_renwuDetail response_tgDetail, Map<String, String> requestInfo) {

                hideLoad();
                Bean_Data_renwuDetail data = response_tgDetail.data;
                handleRWDetail(data);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    private void handleRWDetail(Bean_Data_renwuDetail data) {
        // With no data the header keeps its previous or empty contents.
        if (data == null) {
            return;
        }

        tv_orderName.setText(data.taskCode);
        tv_orderStatus.setText(data.personStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The colour string comes from apii.getStatusColor; Color.parseColor throws if it is not a
        // valid colour string.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(data.personStatusName)));
        tv_creater.setText(data.createName);
        tv_createTime.setText(data.createDate);

        tv_rwName.setText(data.taskName);
        tv_rwDateStart.setText(data.startTime);
        tv_rwDateEnd.setText(data.endTime);
        // Duration is shown in minutes, e.g. 30 becomes "30分钟".
        tv_tgDate.setText(data.effectiveDuration + "分钟");
        tv_rwInfo.setText(data.remark);

        tv_remark.setText(data.completeRemark);

        // Clearing first stops entries from piling up when the detail is reloaded after
        // completion.
        list_pop.clear();
        // Status code "2" hides the menu icon; any other code shows the more icon with a single
        // "完成" entry.
        if ("2".equalsIgnoreCase(data.personStatusCode)) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
            list_pop.add("完成");
        }
        helper.adapter.notifyDataSetChanged();
    }

    /**
     * Current search keyword, sent with every goods page request; starts empty, so the first load
     * is unfiltered.
     */
    private String keywork = "";

    /**
     * The list adapter is built over this same instance, so it must be changed in place and never
     * reassigned.
     */
    List<Bean_Content_rwDetailGoods> list = new ArrayList<>();

    @Override
    public void updateOfPage(final int pageIndex) {

        apii.getRenwuDetailGoods(activity, pageIndex, id, keywork, new XResponseListener2<Response_renwuDetailGoods>() {
            @Override
            public void succeed(Response_renwuDetailGoods response, Map<String, String> requestInfo) {
                // The refresh indicator is stopped in both callbacks so a failed request does not
                // leave it spinning.
                setSwipeRefreshLayoutIsRefreshing(false);

                Bean_Data_rwDetailgoods data = response.data;
                if (data != null) {
                    // Server paging values are written back into the base class page fields.
                    PageIndex = data.pageIndex;
                    PageCount = data.pageCount;

                    // Page 0 or 1 counts as a first page and replaces the list; e.g. page 1 clears
                    // then adds, page 2 only appends.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }

                    List<Bean_Content_rwDetailGoods> content = data.content;
                    if (content != null) {
                        list.addAll(content);
                    }
                    adapter.notifyDataSetChanged();

                    // Shows the server's total count for all pages, not the number of rows loaded
                    // so far.
                    tv_number.setText(XNumberUtils.formatDoubleX(data.totalCount));

                }

            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorInfo);
            }
        });

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider between goods rows.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // R.id.iv_share is listed as a click target, so onItemClick receives either the whole row
        // or the share icon.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.iv_share}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Content_rwDetailGoods item = list.get(position);

                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);

                // With no image URL no load is started.
                if (!TextUtils.isEmpty(item.imgUrl)) {
                    XGlideUtils.loadImage(activity, item.imgUrl, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                }
                holder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.specPrice));

                holder.setVisibility(R.id.iv_share, View.VISIBLE);

                // A non-empty type name is drawn as one red tag before the item name; otherwise
                // only the name is shown.
                if (!TextUtils.isEmpty(item.typeName)) {
                    List<String> tags = new ArrayList<>();
                    tags.add(item.typeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_red, item.itemName);
                } else {
                    tv_name.setText(item.itemName);
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Content_rwDetailGoods item = list.get(position);

                // The share icon opens the share screen; any other click opens the goods detail;
                // both receive the task id and the item.
                if (view.getId() != R.id.iv_share) {
                    startActivityWithAnim(RenwuGoodDetailActivity.class, false, id, item);
                } else {
                    startActivityWithAnim(ShareGoodActivity.class, false, id, item);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }


    PopupWindow topPopWindow;

    /**
     * Backing list for the popup menu, filled by handleRWDetail and read by the popup adapter.
     */
    List<String> list_pop = new ArrayList<>();
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;

    private void initPop() {

        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        // Width is App.menu_pop_listview_width converted from dp to pixels; the background is
        // fully transparent.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT
                , new ColorDrawable(Color.parseColor("#00000000")), false, true);

        //列表
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop,
                null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {

                holder.setTextView(R.id.tv_name, list_pop.get(position));

                // The divider line is hidden under the last entry only.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View convertView, int position) {
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();

                // Only the "完成" entry acts: it opens RemarkActivity with request code 100, handled
                // in onActivityResult.
                if (vaule.equals("完成")) {
                    api.startActivityForResultSerializable(activity, RemarkActivity.class, 100, "商品推广");
                }

            }
        }));
        // Lays the popup entries out as a vertical list.
        helper.setLinearToRecyclerView(RecyclerView.VERTICAL, 0, null);

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the header icons register this listener themselves in initTopBar.
        return new int[0];
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; the switch then covers only this screen's
        // ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_clear:
                et_Search.setText("");
                break;
            case R.id.iv_query:
                // Hides the keyboard before restarting the list from its first page with the
                // current keyword.
                api.hideSoftKeyboard(activity);

                restartToGetFristPage();

                break;
            case R.id.x_titlebar_right_iv:
                // Opens the popup below the title bar icon, showing the entries set by the last
                // detail response.
                topPopWindow.showAsDropDown(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is ignored; only request code 100 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    // The remark uses the same "0" extra key that carried the task id into this
                    // screen.
                    String remark = data.getStringExtra("0");
                    showLoad();
                    apii.completeRenwu(activity, id, remark, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> requestInfo) {
                            hideLoad();
                            toast("操作成功");
                            // Reloading the detail refreshes the status and menu; if the status
                            // code is now "2", handleRWDetail hides the menu icon.
                            getTGDetail();
                        }

                        @Override
                        public void failed(String errorCode, String errorInfo) {
                            // On failure the task detail is not reloaded and the server message is
                            // shown.
                            hideLoad();
                            toast(errorInfo);
                        }
                    });

                }
                break;
            }
        }
    }


}
