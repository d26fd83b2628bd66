/*
 * Shows the options of one filter category and returns the user's choice to the host activity as a
 * result. Options come from the FilterBean argument directly, or, when like-search is on, from
 * paged FilterRequest calls made by SearchFilterTask. That task loads the next page as the list is
 * scrolled near its end, and a new search restarts it at page one. Choices are kept as
 * itemValue+itemName keys in filterSet, which is shared with FilterSubAdapter. Single-select ends
 * the screen on the first tap; multi-select toggles keys until Submit. The result is the argument
 * FilterBean with its items replaced by the chosen entries of list.
 */
package com.talvonia.tryshopping.ui.common;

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
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterSubFragment extends PageItemListFragment<FilterItemBean, ListView> {
    /**
     * Accumulates every option that has been shown, deduplicated by key. It is the source
     * initConstructionFilterBean picks the selected items from, so items from earlier searches can
     * still be returned.
     */
    private List<FilterItemBean> list=new ArrayList<FilterItemBean>();
    /**
     * Public and handed to the adapter by reference. FilterSubAdapter may seed it with "ALL全部"
     * when it starts empty.
     */
    public Set<String> filterSet = new HashSet<String>();

    TextView title;

    LinearLayout layoutSubmit;

    EditText etSearch;

    TextView tvSearch;

    LinearLayout llSearch;

    private String sword;//关键字
    private List<SearchBeans> searchBeans = new ArrayList<SearchBeans>();
    /**
     * One request object is reused for every page and search. Only its page index and search word
     * change, and searchBeans holds this same instance.
     */
    private SearchBeans mSearchBean = new SearchBeans();
    /**
     * The next page to request. onNormal advances it once a page arrives and more pages remain.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * haveNext is set by onNormal. isMoreLoading is raised when scrolling triggers a load and
     * cleared in onFinish, so scrolling starts at most one page load at a time.
     */
    private boolean haveNext, isMoreLoading;
    private AbsListView.OnScrollListener onScrollListener;

    private String filterType;
    private String filterSource;

    /**
     * The FilterBean travels in the arguments bundle, so it must be Serializable and is read back
     * in onCreate.
     */
    public static FilterSubFragment newInstance(FilterBean filterBean) {
        Bundle args = new Bundle();
        args.putSerializable("filterBean", filterBean);
        FilterSubFragment fragment = new FilterSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_filter_sub;
    }

    @Override
    protected SingleTypeAdapter<FilterItemBean> createAdapter(List<FilterItemBean> items) {
        // The items parameter is not used. The adapter receives filterSet itself so the two share
        // one selection state.
        return new FilterSubAdapter(activity, this, filterSet, filterBean);
    }

    private FilterBean filterBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the host activity's intent and sent unchanged with every FilterRequest.
        filterType = getActivity().getIntent().getStringExtra("filterType");
        filterSource = getActivity().getIntent().getStringExtra("filterSource");
        filterBean = (FilterBean) getArguments().getSerializable("filterBean");
    }


    private FilterBean constructionFilterBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Submit is shown only for multi-select, because single-select returns as soon as an item
        // is tapped.
        if (filterBean.getIsSingle().equals("N")) {
            layoutSubmit.setVisibility(View.VISIBLE);
        }

        title.setText(filterBean.getTypeName());
        etSearch.setHint("请输入" + filterBean.getTypeName());
        etSearch.setHintTextColor(Color.parseColor("#999999"));

        // With like-search the first page comes from the server and the search bar is shown;
        // otherwise the bean's own items are displayed.
        if (filterBean.getIsLikeSearch().equals("Y")) {
            llSearch.setVisibility(View.VISIBLE);
            mSearchBean.setPageIndex(pageIndex);
            mSearchBean.setPageSize(pageSize);
            mSearchBean.setTypeCode(filterBean.getTypeCode());
            searchBeans.add(mSearchBean);
            new SearchFilterTask().send();
        } else {
            // list copies the references into its own ArrayList, so clearing filterBean's items
            // later in initConstructionFilterBean does not empty it.
            list.addAll(filterBean.getItems());
            setData(filterBean.getItems());
        }
        L.sdk("----------searchBeans=" + XJsonUtils.obj2String(searchBeans));
        L.sdk("----------mSearchBean=" + XJsonUtils.obj2String(mSearchBean));

    }


    @Override
    public void onListItemClick(final int position, final FilterItemBean item) {
        super.onListItemClick(position, item);
        // These are the values FilterSubAdapter's date pickers and min/max watchers stored while
        // the user edited the row.
        String begin=PreferenceUtil.getString("begin");
        String end=PreferenceUtil.getString("end");
        String  FILTER_min=PreferenceUtil.getString("FILTER_min");
        String  FILTER_max=PreferenceUtil.getString("FILTER_max");
        if (item.getIsCustom().equals("Y")) {
            if (filterBean.getDataType().equals("Date")) {
                L.sdk("--------------自定义时间");
                if (!StringUtil.isNotEmpty(begin)) {
                    toast("请选择开始日期");
                    return;
                }
                if (!StringUtil.isNotEmpty(end)) {
                    toast("请选择结束日期");
                    return;
                }

                // Both dates are parsed with the year-month-day format. If either parse throws,
                // the error is logged, the order check is skipped, and the range is still
                // accepted.
                try {
                    long bTime = DateTimeUtil.string2Long(begin, DateTimeUtil.dateFormat_YMD());
                    long eTime = DateTimeUtil.string2Long(end, DateTimeUtil.dateFormat_YMD());

                    if (bTime > eTime) {
                        toast("开始日期不能大于结束日期");
                        return;
                    }
                } catch (Exception e) {
                    L.sdk(e);
                }

                // itemValue is blanked before selected() builds the key, so a custom item is
                // tracked as "" + itemName. It is still found in list because list holds the same
                // object.
                item.itemValue = "";
                item.setMinValue(begin);
                item.setMaxValue(end);
            } else {
                L.sdk("--------------请输入最小值");
                if (!StringUtil.isNotEmpty(FILTER_min)) {
                    toast("请输入最小值");
                    return;
                }
                if (!StringUtil.isNotEmpty(FILTER_max)) {
                    toast("请输入最大值");
                    return;
                }

                // The comparison is numeric: "10" against "9" compares as 10 > 9, not by text
                // order.
                if (Double.parseDouble(FILTER_min) > Double.parseDouble(FILTER_max)) {
                    toast("最小值不能大于最大值");
                    return;
                }

                item.itemValue = "";
                item.setMinValue(FILTER_min);
                item.setMaxValue(FILTER_max);

            }
        }
        // Reached only after validation passes or for non-custom items. An early return keeps the
        // stored values so the user can correct one field and retry.
        PreferenceUtil.setString("begin",null);
        PreferenceUtil.setString("end",null);
        PreferenceUtil.setString("FILTER_min",null);
        PreferenceUtil.setString("FILTER_max",null);

        selected(item);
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
            // Results that arrive after the activity has started finishing are ignored.
            if (isFinishing()) return;

            // Stays 0 when no dataLine matches the type code, which sets haveNext to false below.
            int totalPage = 0;
            for (int i = 0; i < res.getDataLine().size(); i++) {
                if (res.getDataLine().get(i).getTypeCode().equalsIgnoreCase(filterBean.getTypeCode())) {
                    // Page 1 replaces the adapter's data, as for a new search; later pages append.
                    // Both paths also merge the items into list.
                    if (pageIndex == 1) {
                        setData(res.getDataLine().get(i).getItems());
                        addToList(res.getDataLine().get(i).getItems());
                    } else if (pageIndex != 1) {
                        addData(res.getDataLine().get(i).getItems());
                        addToList(res.getDataLine().get(i).getItems());
                    }
                    totalPage = res.getDataLine().get(i).getTotalPage();
                }
            }
            // For example, pageIndex 1 with totalPage 3 sets haveNext and makes pageIndex 2, which
            // the next loadMoreTask sends.
            if (pageIndex < totalPage) {
                haveNext = true;
                pageIndex++;
            } else {
                haveNext = false;
            }
        }

        @Override
        protected BaseRequest getRequest() {
            L.sdk("----------searchBeans=" + XJsonUtils.obj2String(searchBeans));
            // The request is built from searchBeans as it stands when the task asks for it, so it
            // carries the current page and search word.
            return new FilterRequest(filterType, filterSource, searchBeans);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Adds to list only the items whose itemValue+itemName key is new. Because keys.add returns
     * false for a repeat, duplicates within the same page are skipped too.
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

    @Override
    public void loadMoreTask() {
        // The search word set by the last OnClick_Search stays on mSearchBean, so later pages
        // continue that search.
        mSearchBean.setPageIndex(pageIndex);
        new SearchFilterTask().send();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // The listener is stored rather than installed, because configListView owns the ListView's
        // listener and forwards every event to it.
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void configListView(ListView lv) {
        super.configListView(lv);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The last scroll state is kept, so a load is triggered only while the user is
            // touching or flinging the list.
            int old;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (null != onScrollListener) onScrollListener.onScrollStateChanged(view, scrollState);
                old = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int pageCount, int totalItemCount) {
                if (null != onScrollListener)
                    onScrollListener.onScroll(view, firstVisibleItem, pageCount, totalItemCount);
                if (haveNext) {
                    if (SCROLL_STATE_FLING == old || SCROLL_STATE_TOUCH_SCROLL == old) {
                        if (!isMoreLoading) {
                            // Loads when at most three rows remain below the visible ones. For
                            // example, 20 total, 8 visible and first 10 leaves 2, which triggers a
                            // load.
                            if (totalItemCount - pageCount - firstVisibleItem <= 3) {
                                loadMoreTask();
                                isMoreLoading = true;
                            }
                        }
                    }
                }
            }
        });

        int padding = DisplayUtil.dip2px(8);
        lv.setPadding(padding, 0, padding, 0);
        lv.setDividerHeight(0);
    }

    public void OnClick_Finish() {
        activity.finish();
    }

    public void OnClick_Cancel() {
        activity.finish();
    }

    public void OnClick_Submit() {
        // Returns the current multi-select choice without going through selected().
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", initConstructionFilterBean()));
        activity.finish();
    }

    public void OnClick_Search() {
        sword = etSearch.getText().toString();
        // Paging restarts at 1 so onNormal replaces the displayed data. list is kept, so
        // selections from earlier searches can still be resolved when the result is built.
        searchBeans.clear();
        pageIndex = 1;
        pageSize = 20;
        mSearchBean.setSword(sword);
        mSearchBean.setPageIndex(pageIndex);
        mSearchBean.setPageSize(pageSize);
        mSearchBean.setTypeCode(filterBean.getTypeCode());
        searchBeans.add(mSearchBean);
        new SearchFilterTask().send();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }


    /**
     * Single-select replaces the selection and finishes with a result. In multi-select, an item
     * named "全部" does the same. Any other item clears "ALL全部" and toggles its own key.
     */
    public void selected(FilterItemBean filterItemBean) {
        if (filterBean.getIsSingle().equals("Y")) {
            //单选
            filterSet.removeAll(filterSet);
            filterSet.add(filterItemBean.getItemValue() + filterItemBean.getItemName());
            notifyDataSetChanged();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", initConstructionFilterBean()));
            activity.finish();
        } else {
            //多选
            if (filterItemBean.getItemName().equals("全部")) {
                filterSet.removeAll(filterSet);
                filterSet.add(filterItemBean.getItemValue() + filterItemBean.getItemName());

                notifyDataSetChanged();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", initConstructionFilterBean()));
                activity.finish();
            } else {
                // For example, {"ALL全部"} becomes {"3Red"} after tapping value "3" name "Red", and
                // becomes empty after tapping it again.
                filterSet.remove("ALL全部");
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
     * Returns the fragment's own argument bean, not a copy: its items list is emptied and
     * refilled, in list order, with the entries whose keys are in filterSet.
     */
    public FilterBean initConstructionFilterBean() {
        constructionFilterBean = new FilterBean();

        constructionFilterBean = filterBean;
        constructionFilterBean.getItems().removeAll(constructionFilterBean.getItems());
        for (FilterItemBean fb : list) {
            if (filterSet.contains(fb.getItemValue() + fb.getItemName())) {
                constructionFilterBean.getItems().add(fb);
            }
        }
        return constructionFilterBean;
    }

}
