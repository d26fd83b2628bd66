/*
 * Shows a pageable member list and lets the user sort it, filter it, search it and pick members
 * from it. updateOfPage sends keyWord, orderField, orderSort and filterList to apii.MemberList and
 * fills the shared list that the adapter draws. The topbar tabs, the search field and the result
 * from FilterActivity change those fields and then call restartToGetFristPage. In select mode each
 * item's userSelect flag is read by uiSelectAll, the submit button and memberFP2Member. With type
 * "派发优惠券" the chosen members are handed back as JSON; otherwise they are assigned through
 * SelectGuide2Activity and apii.memberFP2Daogou. A broadcast also triggers a reload.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuide2Activity;
import com.talvonia.tryshopping.x_ui.member.MemberRZActivity;
import com.talvonia.tryshopping.x_ui.member.NewMemberActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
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

public class MemberIndexActivity extends XBasePageListActivity {

    EditText et_Search;
    ImageView iv_query, iv_clear, iv_morePop;
    /**
     * Both come from intent extras "0" and "1". type picks the mode: "派发优惠券" starts in select
     * mode, and "customPay" returns the tapped member to the caller.
     */
    private String type,keyWord;
    /**
     * orderField is "date", "amount" or "active", or null once a filter result arrives; orderSort
     * is "desc" or "asc". Both go with every page request.
     */
    private String orderField = "date", orderSort = "desc";
    /**
     * Holds the conditions returned by FilterActivity. It is cleared whenever a sort tab changes
     * the order, so a filter and a chosen sort tab are not sent together.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    TextView tv_submit, tv_filter_cje, tv_filter_news, tv_filter_hyd, tv_filter_sx, tv_title_cancel;
    RecyclerView listview_pop;
    PopupWindow topPopWindow;
    XRecyclerViewHelper helper;
    ImageView iv_selectAll, iv_filter_cje;
    /**
     * isSelectAll is recomputed by uiSelectAll. isSelectMode shows the row checkboxes and turns
     * any row tap into a toggle of that item's userSelect.
     */
    boolean isSelectAll, isSelectMode;


    /**
     * Holds every loaded page and backs the adapter. Selection flags live on these items, so a
     * page-1 reload that replaces them also drops earlier picks.
     */
    List<MemberItemBean> list = new ArrayList<>();
    /**
     * Menu entry texts. onItemClick compares the tapped text against these literals, so the two
     * must match.
     */
    List<String> list_pop = new ArrayList();//弹窗视图

    @Override
    public void initializeView() {
        // Registered first and unregistered in onDestroy.
        registerBroadcastReceiver();
        setXTitleBar_Hide();

        setSwipeRefreshLayoutEnable(false);

        type = getIntent().getStringExtra("0");
        keyWord = getIntent().getStringExtra("1");

        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_nodata_message = (TextView) noDataView.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("没有搜索到相关内容哦~");
        // The empty view fills its container.
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // Stays visible until a successful page returns at least one row.
        layout_noData.setVisibility(View.VISIBLE);
        {
            View topbar = api.getView(activity, R.layout.c_topbar_memberlist);
            topbar.findViewById(R.id.iv_return).setOnClickListener(this);
            topbar.findViewById(R.id.layout_filter_cje).setOnClickListener(this);//成交额
            tv_title_cancel = (TextView) topbar.findViewById(R.id.tv_title_cancel);
            tv_title_cancel.setOnClickListener(this);
            iv_morePop = (ImageView) topbar.findViewById(R.id.iv_morePop);
            iv_morePop.setOnClickListener(this);
            tv_filter_cje = (TextView) topbar.findViewById(R.id.tv_filter_cje);
            iv_filter_cje = (ImageView) topbar.findViewById(R.id.iv_filter_cje);
            tv_filter_hyd = (TextView) topbar.findViewById(R.id.tv_filter_hyd);
            tv_filter_hyd.setOnClickListener(this);//活跃度
            topbar.findViewById(R.id.layout_filter_sx).setOnClickListener(this);//筛选
            tv_filter_sx = (TextView) topbar.findViewById(R.id.tv_filter_sx);
            tv_filter_sx.setOnClickListener(this);//筛选
            iv_query = (ImageView) topbar.findViewById(R.id.iv_query);
            iv_query.setOnClickListener(this);
            iv_clear = (ImageView) topbar.findViewById(R.id.iv_clear);
            iv_clear.setOnClickListener(this);
            tv_filter_news = (TextView) topbar.findViewById(R.id.tv_filter_news);
            tv_filter_news.setOnClickListener(this);//最新点击
            et_Search = (EditText) topbar.findViewById(R.id.et_Search);
            // Any editor action, such as the keyboard's search key, runs the same path as tapping
            // the query icon and then hides the keyboard; returning true consumes the event.
            et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    iv_query.performClick();
                    api.hideSoftKeyboard(activity);
                    return true;
                }
            });
            et_Search.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                // Typing only updates keyWord and never reloads by itself. Empty text becomes
                // null, so the request gets null rather than an empty string.
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    if (TextUtils.isEmpty(str)) {
                        keyWord = null;
                        iv_clear.setVisibility(View.GONE);
                    } else {
                        keyWord = str;
                        iv_clear.setVisibility(View.VISIBLE);
                    }
                }
            });

            // This fires afterTextChanged, which sets keyWord again from the field and shows the
            // clear icon when the text is not empty.
            et_Search.setText(keyWord);

            layout_topbar.addView(topbar);
        }
        {   //选择底部
            View bottomBar = api.getView(activity, R.layout.c_bottombar_memberlist);
            tv_submit = (TextView) bottomBar.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);
            bottomBar.findViewById(R.id.ll_selectAll).setOnClickListener(this);
            iv_selectAll = (ImageView) bottomBar.findViewById(R.id.iv_selectAll);

            layout_bottombar.addView(bottomBar);
            // Hidden until select mode is entered, either by coupon mode below or by the
            // member-assignment menu entry.
            layout_bottombar.setVisibility(View.GONE);
        }

        initPop();

        //派发优惠券
        if ("派发优惠券".equals(type)) {
            // Coupon mode enters select mode at start and hides the menu. No cancel control is
            // shown, so back and the return icon simply finish.
            isSelectMode = true;
            iv_morePop.setVisibility(View.GONE);
            tv_submit.setText("派发");
            layout_bottombar.setVisibility(View.VISIBLE);
        }
    }

    private void initPop() {
        list_pop.clear();
        list_pop.add("添加会员");
        // The assignment entry is added only when Utils.funs grants that key, so the menu has one
        // or two entries.
        if (Utils.funs("menber:distribution")) {
            list_pop.add("会员分配");
        }
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);

        // Width comes from App.menu_pop_listview_width converted from dp to px. The background is
        // fully transparent.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder_recyclerView_listView, View view, int position) {
                // The menu closes before either action runs.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if(vaule.equals("添加会员")){
                    api.startActivitySerializable(activity, NewMemberActivity.class, false,"会员列表");
                }else if(vaule.equals("会员分配")){
                    // Switches on member assignment. The cancel text replaces the menu icon, and
                    // uiSelectAll refreshes the select-all icon for whatever is already loaded.
                    isSelectMode = true;
                    layout_bottombar.setVisibility(View.VISIBLE);
                    tv_title_cancel.setVisibility(View.VISIBLE);
                    iv_morePop.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    uiSelectAll();
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                xViewHolder.setTextView(R.id.tv_name,list_pop.get(position));
                // The divider is hidden only under the last entry. Both branches are set because
                // rows are reused.
                if(position==list_pop.size()-1){
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                }else{
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }

            }
        }));

        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL,0,null);
    }

    //start====================会员列表查询====================
    @Override
    public void updateOfPage(final int page) {
        // hideLoad runs in both callbacks, so the loader is dismissed whether the request succeeds
        // or fails.
        showLoad();
        apii.MemberList(activity, page, orderField, orderSort, keyWord, null, filterList, new XResponseListener2<Response_member_list>() {
            @Override
            public void succeed(Response_member_list response, Map<String, String> headerFields) {
                hideLoad();
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page index 0 or 1 means a fresh load, so the list is replaced; later pages are
                // appended. Example: 20 rows loaded, then page 2 brings 20 more, giving 40.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }

                // A null DataLine counts as a page with no rows.
                final List<MemberItemBean> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }

                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

                // New rows arrive unselected, so the select-all icon and the coupon count must be
                // recomputed.
                uiSelectAll();
            }

            @Override
            public void failed(String msgId, String msgInfo) {
                hideLoad();
                // On failure the list and paging fields are left as they were.
                toast(msgInfo);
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
        // Row clicks and clicks on layout_getAttestation both come to onItemClick, which tells
        // them apart with view.getId().
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_list_item, new int[]{R.id.layout_getAttestation}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                MemberItemBean item = list.get(position);
                // In select mode any tap, even one on the attestation button, only toggles the
                // item and returns.
                if(isSelectMode){
                    if(item.userSelect){
                        item.userSelect = false;
                    }else{
                        item.userSelect = true;
                    }
                    adapter.notifyDataSetChanged();
                    uiSelectAll();
                    return;
                }

                switch (view.getId()) {
                    case R.id.layout_getAttestation:
                        // Request 1004. A RESULT_OK return reloads from the first page.
                        api.startActivityForResultSerializable(activity, MemberRZActivity.class, 1004, item);
                        break;
                    default:
                        // For "customPay" the tapped member is returned as extra "item" and the
                        // screen closes; otherwise its detail opens under DETAIL.
                        if ("customPay".equals(type)) {//选择会员后返回
                            setResult(RESULT_OK, new Intent().putExtra("item", item));
                            finish();
                        } else {
                           startActivityForResult(MemberDetailActivity.createIntent(activity, item.getMemberId()), DETAIL);
                        }
                        break;
                }


            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                MemberItemBean memberItemBean = list.get(i);
                XGlideUtils.loadImage(activity, memberItemBean.getHeadImage(), x1BaseViewHolder.getImageView(R.id.head_img),R.mipmap.touxiang,R.mipmap.touxiang);

                // Names longer than five characters are cut to five and given "...". Example: a
                // seven-character name shows its first five characters followed by "...".
                String dms = memberItemBean.getUserName().length() > 5 ? memberItemBean.getUserName().substring(0, 5) + "..." : memberItemBean.getUserName();
                x1BaseViewHolder.setTextView(R.id.tv_name, dms);

                x1BaseViewHolder.setTextView(R.id.iv_grade, memberItemBean.getGradeName());

                if ("男".equals(memberItemBean.getSex())) {
                    x1BaseViewHolder.setImageView(R.id.iv_sex,R.mipmap.sex_men);
                } else {
                    x1BaseViewHolder.setImageView(R.id.iv_sex,R.mipmap.sex_women);
                }

                // A non-empty phone counts as attested: the "get attestation" button is hidden and
                // the attested badge is shown.
                if (StringUtil.isNotEmpty(memberItemBean.getPhone())) {
                    x1BaseViewHolder.setVisibility(R.id.layout_getAttestation, View.GONE);//藏获取认证
                    x1BaseViewHolder.setVisibility(R.id.iv_attestationStatus, View.VISIBLE);//显示已认证
                }else{
                    x1BaseViewHolder.setVisibility(R.id.layout_getAttestation, View.VISIBLE);//显示获取认证
                    x1BaseViewHolder.setVisibility(R.id.iv_attestationStatus, View.GONE);//关闭已认证
                }

                List<Labels> labelsList = memberItemBean.getTags();
                // Shows at most three tags. One tag shows label 1, two tags show labels 1 and 2,
                // and three or more show the first three; any further tags are not drawn.
                if (labelsList != null && labelsList.size() != 0) {
                    x1BaseViewHolder.setVisibility(R.id.ll_label, View.VISIBLE);

                    for (int j = 0; j < labelsList.size(); j++) {
                        if(labelsList.size()==1){
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname1, View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname2, View.GONE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname3, View.GONE);
                            x1BaseViewHolder.setTextView(R.id.tv_labelname1, labelsList.get(0).getContent());
                        }else if(labelsList.size()==2){
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname1, View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname2, View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname3, View.GONE);
                            x1BaseViewHolder.setTextView(R.id.tv_labelname1, labelsList.get(0).getContent());
                            x1BaseViewHolder.setTextView(R.id.tv_labelname2, labelsList.get(1).getContent());
                        }else{
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname1, View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname2, View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_labelname3, View.VISIBLE);
                            x1BaseViewHolder.setTextView(R.id.tv_labelname1, labelsList.get(0).getContent());
                            x1BaseViewHolder.setTextView(R.id.tv_labelname2, labelsList.get(1).getContent());
                            x1BaseViewHolder.setTextView(R.id.tv_labelname3, labelsList.get(2).getContent());

                        }
                    }
                } else {
                    x1BaseViewHolder.setVisibility(R.id.ll_label, View.GONE);
                }

                //积分
                x1BaseViewHolder.setTextView(R.id.tv_integral, String.format("%s", memberItemBean.getIntegral()));


                // Grade and points are filled in above but then hidden for every row.
                x1BaseViewHolder.setVisibility(R.id.iv_grade,View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_integralTitle,View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_integral,View.GONE);

                String phone;
                // The phone is shown in parentheses, or as empty text when missing.
                if (TextUtils.isEmpty(memberItemBean.getPhone())) {
                    phone = "";
                } else {
                    phone = "(" + memberItemBean.getPhone() + ")";
                }
                x1BaseViewHolder.setVisibility(R.id.tv_phone,View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_phone, phone);
                // Because rows are reused, every branch sets both the visibility and the icon of
                // the checkbox.
                if(isSelectMode){
                    x1BaseViewHolder.setVisibility(R.id.iv_select,View.VISIBLE);
                    if(memberItemBean.userSelect){
                        x1BaseViewHolder.setImageView(R.id.iv_select, R.mipmap.d_xuanzhong);
                    }else{
                        x1BaseViewHolder.setImageView(R.id.iv_select, R.mipmap.select_weixuanzhong);
                    }
                }else{
                    x1BaseViewHolder.setVisibility(R.id.iv_select,View.GONE);
                }
            }
        });
    }

    //end==================会员列表查询====================

    @Override
    public int[] getOnClickListenerViewIds() {
        // Clicks come through the listeners attached in initializeView, so no extra ids are given.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Coupon mode always closes. Otherwise the first back press only leaves select mode.
        if ("派发优惠券".equals(type)) {
            finish();
        } else {
            if (isSelectMode) {
                closeSelectMode();
            } else {
                finish();
            }
        }
    }

    /**
     * The items' userSelect flags are kept, so entering select mode again shows earlier picks
     * until a page-1 reload replaces the items.
     */
    private void closeSelectMode() {
        isSelectMode = false;
        adapter.notifyDataSetChanged();
        layout_bottombar.setVisibility(View.GONE);
        tv_title_cancel.setVisibility(View.GONE);
        iv_morePop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_filter_cje://成交额
                // The first tap on the amount tab sorts by amount descending; each further tap
                // flips between desc and asc. Example: date, then tap gives amount desc, tap gives
                // amount asc, tap gives amount desc.
                if (!"amount".equals(orderField)) {
                    orderField = "amount";
                    orderSort = "desc";
                } else {
                    if ("desc".equals(orderSort)) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                }
                // Choosing a sort drops any filter and then reloads.
                filterList.clear();
                uiTopbar();
                restartToGetFristPage();

                break;
            case R.id.iv_morePop:
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.tv_title_cancel://取消
                closeSelectMode();
                break;
            case R.id.tv_filter_news://最新
                // Tapping the tab that is already active does nothing. Unlike amount, this tab has
                // no second direction.
                if (!"date".equals(orderField)) {
                    orderField = "date";
                    orderSort = "desc";
                    filterList.clear();
                    uiTopbar();
                    restartToGetFristPage();
                }
                break;
            case R.id.tv_filter_hyd://活跃度
                if (!"active".equals(orderField)) {
                    orderField = "active";
                    orderSort = "desc";
                    filterList.clear();
                    uiTopbar();
                    restartToGetFristPage();
                }
                break;
            case R.id.layout_filter_sx://筛选
            case R.id.tv_filter_sx://筛选
                // Request 10000 passes the current conditions so the filter screen can start from
                // them.
                startActivityForResult(FilterActivity.createIntent(activity, "member", filterList), 10000);
                break;
            case R.id.iv_clear:
                // The watcher sets keyWord to null. The list reloads only on the next query.
                et_Search.setText("");
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_return:
                if ("派发优惠券".equals(type)) {
                    finish();
                } else {
                    if (isSelectMode) {
                        closeSelectMode();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.ll_selectAll:
                // Uses isSelectAll as last set by uiSelectAll and flips every loaded item to the
                // opposite state.
                if (isSelectAll) {
                    for (MemberItemBean item : list) {
                        item.userSelect = false;
                    }
                    uiSelectAll();
                } else {
                    for (MemberItemBean item : list) {
                        item.userSelect = true;
                    }
                    uiSelectAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                // Submitting with nothing picked only shows a toast.
                boolean isHasSelect = false;
                for (MemberItemBean item : list) {
                    if (item.userSelect) {
                        isHasSelect = true;
                        break;
                    }
                }
                if (!isHasSelect) {
                    toast("请选择会员");
                    return;
                }

                List<MemberItemBean> selectMembers = new ArrayList<>();
                for (MemberItemBean item : list) {
                    if (item.userSelect) {
                        selectMembers.add(item);
                    }
                }

                if ("派发优惠券".equals(type)) {
                    // Coupon mode passes the selected members, serialised to a JSON string, to
                    // api.startActivityWithResultSerializable.
                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(selectMembers));
                } else {
                    // Otherwise the guide picker opens as request 3000. Its result supplies the id
                    // used by memberFP2Member.
                    api.startActivityForResultSerializable(activity, SelectGuide2Activity.class, 3000);
                }
                break;
        }
    }


    private void uiSelectAll() {
        // Starts true and turns false at the first unselected item, so an empty list counts as all
        // selected.
        isSelectAll = true;
        for (MemberItemBean item : list) {
            if (!item.userSelect) {
                isSelectAll = false;
                break;
            }
        }

        if (isSelectAll) {
            iv_selectAll.setImageResource(R.mipmap.d_xuanzhong);
        } else {
            iv_selectAll.setImageResource(R.mipmap.select_weixuanzhong);
        }

        // Only coupon mode shows a count. Example: three picked items give "派发(3)", and none gives
        // plain "派发".
        if ("派发优惠券".equals(type)) {
            int selectCount = 0;
            for (MemberItemBean item : list) {
                if (item.userSelect) {
                    selectCount++;
                }
            }
            if (selectCount == 0) {
                tv_submit.setText("派发");
            } else {
                tv_submit.setText("派发" + "(" + selectCount + ")");
            }
        }
    }

    /**
     * Highlights the label of the current orderField in black. For amount, the arrow icon follows
     * orderSort. For any other value, including null, only the filter label is coloured, and only
     * while a filter is set.
     */
    private void uiTopbar() {
        if ("date".equals(orderField)) {
            tv_filter_news.setTextColor(Color.parseColor("#000000"));
            tv_filter_cje.setTextColor(Color.parseColor("#999999"));
            iv_filter_cje.setImageResource(R.mipmap.desc_default);
            tv_filter_hyd.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
        } else if ("amount".equals(orderField)) {
            tv_filter_news.setTextColor(Color.parseColor("#999999"));
            tv_filter_cje.setTextColor(Color.parseColor("#000000"));
            if ("desc".equals(orderSort)) {
                iv_filter_cje.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_filter_cje.setImageResource(R.mipmap.desc_asc);
            }
            tv_filter_hyd.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
        } else if ("active".equals(orderField)) {
            tv_filter_news.setTextColor(Color.parseColor("#999999"));
            tv_filter_cje.setTextColor(Color.parseColor("#999999"));
            iv_filter_cje.setImageResource(R.mipmap.desc_default);
            tv_filter_hyd.setTextColor(Color.parseColor("#000000"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_filter_news.setTextColor(Color.parseColor("#999999"));
            tv_filter_cje.setTextColor(Color.parseColor("#999999"));
            iv_filter_cje.setImageResource(R.mipmap.desc_default);
            tv_filter_hyd.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor("#999999"));
            tv_filter_sx.setTextColor(Color.parseColor(filterList.isEmpty() ? "#999999" : "#0880c6"));
        }
    }

    /**
     * Request code for the member detail screen. A RESULT_OK return reloads the list.
     */
    private final int DETAIL = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {//筛选
                // The filter screen returns its conditions as a JSON list under "item". That list
                // replaces the current filterList.
                String json = data.getStringExtra("item");
                List<FilterBean> item = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                filterList.clear();
                filterList.addAll(item);
                // A null orderField means the filter is in charge. uiTopbar then falls to its last
                // branch and highlights the filter label if any filter is set.
                orderField = null;
                uiTopbar();
                restartToGetFristPage();
            } else if (requestCode == DETAIL) {//返回列表刷新
                restartToGetFristPage();
            } else if (requestCode == 1004) {
                //会员认证界面返回刷新
                restartToGetFristPage();
            } else if (requestCode == 3000) {
                // The guide picker's result carries the target id in extra "2"; extras "0" and "1"
                // are read but not used.
                data.getStringExtra("0");
                data.getStringExtra("1");
                String scId = data.getStringExtra("2");
                memberFP2Member(scId);
            }
        }
    }

    private void memberFP2Member(String scId) {
        showLoad();
        // Collects the memberId of every loaded item whose userSelect is set. These are the same
        // items the submit check found.
        List<String> memberIds = new ArrayList<>();
        for (MemberItemBean item : list) {
            if (item.userSelect) {
                memberIds.add(item.memberId);
            }
        }

        apii.memberFP2Daogou(activity, scId, memberIds, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerFields) {
                hideLoad();
                toast("操作成功");
                closeSelectMode();
            }

            @Override
            public void failed(String msgId, String msgInfo) {
                hideLoad();
                toast(msgInfo);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    //start====================广播====================
    public void registerBroadcastReceiver() {
        // The action is the app name plus its version code plus App's member-list constant.
        // onReceive rebuilds the same string to match it.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_memberList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any broadcast with this action reloads from the first page, whatever the current
            // mode.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_memberList)) {//刷新会员列表
                restartToGetFristPage();
            }
        }
    };
    //end====================广播====================

}
