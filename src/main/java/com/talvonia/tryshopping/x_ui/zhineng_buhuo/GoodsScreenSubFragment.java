/*
 * Screen for choosing values of one filter, described by the FilterBean passed to newInstance.
 * Options come either straight from that bean or, when like-search is on, from paged server
 * requests whose results go to the adapter and into a deduplicated master list. A tap runs
 * onListItemClick, which validates custom ranges held in preferences, and then selected, which
 * updates the selection set shared with the adapter. Single-choice picks, "全部" picks and the
 * submit button hand the rebuilt filter back to the calling activity through setResult and finish
 * it.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.entity.model.SearchBeans;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.FilterRequest;
import com.talvonia.tryshopping.entity.response.common.FilterResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 智能补货 -->商品筛选
 */

public class GoodsScreenSubFragment extends PageItemListFragment<FilterItemBean, ListView> {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.ll_submit)
    LinearLayout layoutSubmit;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;


    private FilterBean filterBean;
    private String filterSource;
    private String filterType;
    private FilterBean constructionFilterBean;
    private AbsListView.OnScrollListener onScrollListener;
    /**
     * Holds every item loaded so far, deduplicated by value+name key. A new search does not clear
     * it, so the returned filter can include selections made under earlier searches.
     */
    private List<FilterItemBean> list = new ArrayList<>();

    /**
     * Holds the selected keys (value + name). The same object is given to the adapter, which may
     * seed it with "ALL全部".
     */
    public Set<String> filterSet = new HashSet<String>();

    /**
     * Request payload holding only mSearchBean, so changing that bean's page index or keyword
     * changes the next request.
     */
    private List<SearchBeans> searchBeans = new ArrayList<SearchBeans>();
    private SearchBeans mSearchBean = new SearchBeans();
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * haveNext is true while the last response reported further pages. isMoreLoading blocks
     * another page request until the running task finishes.
     */
    private boolean haveNext;
    private String sword;
    private boolean isMoreLoading;

    public static GoodsScreenSubFragment newInstance(FilterBean filterBean) {
        Bundle args = new Bundle();
        args.putSerializable("filterBean", filterBean);
        GoodsScreenSubFragment fragment = new GoodsScreenSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.a_act_goods_screen_sub;
    }

    @Override
    protected SingleTypeAdapter<FilterItemBean> createAdapter(List<FilterItemBean> list) {
        return new GoodsScreenSubAdapter(activity, this, filterSet, filterBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // filterType and filterSource come from the host activity's intent and only feed the
        // search request; filterBean comes from the arguments set in newInstance.
        filterType = getActivity().getIntent().getStringExtra("filterType");
        filterSource = getActivity().getIntent().getStringExtra("filterSource");
        filterBean = (FilterBean) getArguments().getSerializable("filterBean");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (filterBean.getIsSingle().equals("N")){
            //是否单选，否-->确定按钮可见
            layoutSubmit.setVisibility(View.VISIBLE);
        }
        title.setText(filterBean.getTypeName());
        etSearch.setHint("请输入"+filterBean.getTypeName());
        etSearch.setHintTextColor(Color.parseColor("#999999"));
        // With like-search, page 1 for this type code is requested from the server. Otherwise the
        // bean's own items are shown and copied into list so they can be returned later.
        if (filterBean.getIsLikeSearch().equals("Y")){
            llSearch.setVisibility(View.VISIBLE);
            mSearchBean.setPageIndex(pageIndex);
            mSearchBean.setPageSize(pageSize);
            mSearchBean.setTypeCode(filterBean.getTypeCode());
            searchBeans.add(mSearchBean);
            new SearchFilterTask().send();

        }else {
            list.addAll(filterBean.getItems());
            setData(filterBean.getItems());
        }


    }

    @Override
    public void onListItemClick(int position, FilterItemBean item) {
        super.onListItemClick(position, item);
        // The adapter's inputs wrote these values. They are read on every click but checked only
        // for custom items.
        String beginDate=PreferenceUtil.getString("begin");
        String endDate=PreferenceUtil.getString("end");
        String min=PreferenceUtil.getString("FILTER_min");
        String max=PreferenceUtil.getString("FILTER_max");
        //如果是自定义条件，需要验证
        if (item.getIsCustom().equals("Y")){
            //日期
            if (filterBean.getDataType().equals("Date")){
                L.sdk("--------------自定义时间");
                if (!StringUtil.isNotEmpty(beginDate)){
                    toast("请选择开始日期");
                    return;
                }
                if (!StringUtil.isNotEmpty(endDate)){
                    toast("请选择结束日期");
                    return;
                }
                // Parse failures are logged and swallowed, so dates that cannot be parsed skip the
                // order check and are still accepted.
                try {
                    //验证开始日期不大于结束日期
                    long l_beginDate = DateTimeUtil.string2Long(beginDate, DateTimeUtil.dateFormat_YMD());
                    long l_endDate = DateTimeUtil.string2Long(endDate, DateTimeUtil.dateFormat_YMD());
                    if (l_beginDate > l_endDate) {
                        toast("开始日期不能大于结束日期");
                        return;
                    }

                } catch (Exception e) {
                    L.sdk(e);
                }
                // A custom item carries its range in minValue/maxValue with an empty itemValue,
                // which makes its selection key just its name.
                item.itemValue="";
                item.setMinValue(beginDate);
                item.setMaxValue(endDate);
            }else {
                L.sdk("--------------请输入最小值");
                // Both bounds must be present, and they are compared as doubles, so "10" counts as
                // larger than "9" even though it sorts first as text.
                if (!StringUtil.isNotEmpty(min)){
                    toast("请输入最小值");
                    return;
                }
                if (!StringUtil.isNotEmpty(max)){
                    toast("请输入最大值");
                    return;
                }
                //验证最小值不大于最大值
                if (Double.parseDouble(min)>Double.parseDouble(max)){
                    toast("最小值不能大于最大值");
                    return;
                }
                item.itemValue="";
                item.setMinValue(min);
                item.setMaxValue(max);

            }


        }


        // Stored inputs are cleared on every path that reaches here, so the next custom row starts
        // empty.
        PreferenceUtil.setString("begin",null);
        PreferenceUtil.setString("end",null);
        PreferenceUtil.setString("FILTER_min",null);
        PreferenceUtil.setString("FILTER_max",null);
        selected(item);
    }

    @Override
    public void loadMoreTask() {
        // Only the page index changes; keyword and type code stay from the last search, and
        // onNormal has already advanced pageIndex.
        mSearchBean.setPageIndex(pageIndex);
        new SearchFilterTask().send();
    }


    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // Keeps the outside listener instead of installing it, because configListView's own
        // listener forwards each event to it.
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int oldScrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
                oldScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // A page is requested only while more pages exist, the user is dragging or
                // flinging, no request is running, and at most three rows remain below the visible
                // ones. For example, 20 rows total with 8 visible from row 10 gives 20-8-10 = 2,
                // which triggers a load.
                if (haveNext) {
                    //正在拖动或惯性滑动，且未在加载中
                    if ((SCROLL_STATE_TOUCH_SCROLL == oldScrollState || SCROLL_STATE_FLING == oldScrollState) && !isMoreLoading) {
                        //剩余未显示的条目不超过3条时加载下一页
                        if (totalItemCount - visibleItemCount - firstVisibleItem <= 3) {
                            loadMoreTask();
                            isMoreLoading = true;
                        }
                    }
                }
            }
        });

        int dp8 = DisplayUtil.dip2px(8);
        absListView.setPadding(dp8, 0, dp8, 0);
        absListView.setDividerHeight(0);

    }

    private class SearchFilterTask extends AsyncHttpTask<FilterResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
            isMoreLoading = false;
        }

        @Override
        public void onNormal(FilterResponse res) {
            if (isFinishing()) return;
            int mTotalPage = 0;
            // Only the entry whose type code matches this filter, ignoring case, is used. Page 1
            // replaces the adapter data, later pages append, and both merge into list. Its
            // totalPage drives paging: with totalPage 3, page 1 sets haveNext and moves pageIndex
            // to 2. If no entry matches, mTotalPage stays 0 and paging stops.
            for (int i = 0; i < res.getDataLine().size(); i++) {
                if (res.getDataLine().get(i).getTypeCode().equalsIgnoreCase(filterBean.getTypeCode())) {
                    if (pageIndex == 1) {
                        setData(res.getDataLine().get(i).getItems());
                        addToList(res.getDataLine().get(i).getItems());
                    } else if (pageIndex != 1) {
                        addData(res.getDataLine().get(i).getItems());
                        addToList(res.getDataLine().get(i).getItems());
                    }
                    mTotalPage=res.getDataLine().get(i).getTotalPage();

                }
            }
            if (pageIndex <mTotalPage) {
                haveNext = true;
                pageIndex++;
            } else {
                haveNext = false;

            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new FilterRequest(filterType, filterSource,searchBeans);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public void OnClick_Cancel() {
        activity.finish();
    }

    public void OnClick_Submit() {
        // Used for multi-choice filters, whose individual taps never close the screen.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item",initConstructionFilterBean()));
        activity.finish();
    }

    public void OnClick_Search() {
        //搜索
        sword = etSearch.getText().toString();
        // The same mSearchBean is re-added with the new keyword and page 1, so onNormal replaces
        // the shown items rather than appending to them.
        searchBeans.clear();
        pageIndex =1;
        pageSize=20;
        mSearchBean.setSword(sword);
        mSearchBean.setPageIndex(pageIndex);
        mSearchBean.setPageSize(pageSize);
        mSearchBean.setTypeCode(filterBean.getTypeCode());
        searchBeans.add(mSearchBean);
        new SearchFilterTask().send();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);

    }


    /**
     * Single-choice filters replace the set with the tapped key and return at once. Multi-choice
     * filters do the same only for the item named "全部". For any other item they drop "ALL全部",
     * toggle the tapped key and stay open until submit.
     */
    public void selected(FilterItemBean filterItemBean) {
        if (filterBean.getIsSingle().equals("Y")){
            //是单选
            filterSet.removeAll(filterSet);
            filterSet.add(filterItemBean.getItemValue() + filterItemBean.getItemName());
            notifyDataSetChanged();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item",initConstructionFilterBean()));
            activity.finish();

        }else {
            //不是单选
            //判断是否选择了全部，是则直接返回
            if (filterItemBean.getItemName().equals("全部")) {
                //将之前所有选项移除，添加全部
                filterSet.removeAll(filterSet);
                filterSet.add(filterItemBean.getItemValue() + filterItemBean.getItemName());
                notifyDataSetChanged();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item",initConstructionFilterBean()));
                activity.finish();
            } else {
                //移除全部选项
                filterSet.remove("ALL全部");
                //已包含该选项则移除，否则添加
                if (filterSet.contains(filterItemBean.getItemValue() + filterItemBean.getItemName())) {
                    filterSet.remove(filterItemBean.getItemValue() + filterItemBean.getItemName());
                } else {
                    filterSet.add(filterItemBean.getItemValue() + filterItemBean.getItemName());

                }
                notifyDataSetChanged();

            }
        }
    }

    /**
     * Appends only items whose value+name key is not yet present, keeping the first occurrence in
     * order, so a page that repeats a loaded item leaves that item unchanged.
     */
    private void addToList(List<FilterItemBean> items) {
        Set<String> keys = new HashSet<String>();
        for (FilterItemBean fb : list) {
            keys.add(fb.getItemValue() + fb.getItemName());
        }
        for (FilterItemBean fb : items) {
            if (keys.add(fb.getItemValue() + fb.getItemName())) {
                list.add(fb);
            }
        }
    }

    /**
     * The new FilterBean is immediately replaced by filterBean, so the returned object is this
     * fragment's filterBean. Its item list is emptied and refilled, in list order, with the
     * entries of list whose keys are selected. Selected keys with no loaded item add nothing.
     */
    public FilterBean initConstructionFilterBean() {
        constructionFilterBean = new FilterBean();
        constructionFilterBean = filterBean;
        constructionFilterBean.getItems().removeAll(constructionFilterBean.getItems());
        for (FilterItemBean fb : list){
            if (filterSet.contains(fb.getItemValue() + fb.getItemName())){
                constructionFilterBean.getItems().add(fb);
            }
        }

        return constructionFilterBean;
    }


}
