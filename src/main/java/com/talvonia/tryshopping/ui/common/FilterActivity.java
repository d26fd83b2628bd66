/*
 * Shows the filter categories fetched from the server, lets the user refine each one in
 * FilterSubActivity, and returns the chosen filters to the caller. initView reads the launch
 * extras, seeds map and selectMap from the filters already applied, and starts a FilterTask, whose
 * onNormal fills filterList and draws one row per category. Tapping a row opens the sub screen,
 * and onActivityResult stores the returned items in selectMap and relabels the row. Submit copies
 * selectMap's lists into map's beans and hands map's values back as JSON. Both maps use the type
 * code joined with the type name as their key.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.entity.model.SearchBeans;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.FilterRequest;
import com.talvonia.tryshopping.entity.response.common.FilterResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterActivity extends BaseActivity {
    /**
     * Sent with the update broadcast on submit in the superDirectory/core case.
     */
    String tag;

    /**
     * Each overload adds more extras; the filter list travels as a Gson JSON string under "list".
     * In initView, absent string extras read as null and an absent type reads as 0.
     */
    public static Intent createIntent(Context activity, String filterType) {
        return new Intent(activity, FilterActivity.class).putExtra("filterType", filterType);
    }

    public static Intent createIntent(Context activity, String filterType, List<FilterBean> filtered) {
        return new Intent(activity, FilterActivity.class).putExtra("filterType", filterType).putExtra("list", new Gson().toJson(filtered));
    }

    public static Intent createIntent(Context activity, String filterType, String filterSource, List<FilterBean> filtered) {
        return new Intent(activity, FilterActivity.class).putExtra("filterType", filterType).putExtra("filterSource", filterSource).putExtra("list", new Gson().toJson(filtered));
    }

    public static Intent createIntent(Context activity, String tag, String filterType, String filterSource, List<FilterBean> filtered) {
        return new Intent(activity, FilterActivity.class).putExtra("tag", tag).putExtra("filterType", filterType).putExtra("filterSource", filterSource).putExtra("list", new Gson().toJson(filtered));
    }

    public static Intent createIntent(Context activity, String tag, String filterType, String filterSource, List<FilterBean> filtered, int type, String autoKey, String vin) {
        return new Intent(activity, FilterActivity.class).putExtra("tag", tag).putExtra("filterType", filterType).putExtra("filterSource", filterSource)
                .putExtra("type", type).putExtra("autoKey", autoKey).putExtra("vin", vin).putExtra("list", new Gson().toJson(filtered));
    }

    public static Intent createIntent(Context activity, String filterType, String filterSource, List<FilterBean> filtered, String ckvStatus) {
        return new Intent(activity, FilterActivity.class).putExtra("filterType", filterType).putExtra("filterSource", filterSource).putExtra("list", new Gson().toJson(filtered)).putExtra("ckvStatus", ckvStatus);
    }

    /**
     * Set true in FilterTask.onFinish and false again by a reset, so OnClick_init does nothing
     * until the previous load has finished.
     */
    private boolean isLoad = false;
    private List<FilterBean> filterList = new ArrayList<>();//已提交过过的列表
    private List<FilterBean> initFilterList = new ArrayList<>();//初始化的列表
    /**
     * Key is typeCode+typeName; for example typeCode "brand" and typeName "Make" give "brandMake".
     * Holds one bean per category that came in already filtered or that the user has tapped;
     * submit returns these beans.
     */
    private Map<String, FilterBean> map = new HashMap<>();
    /**
     * Same keys as map; holds the chosen items per category, passed to FilterSubActivity as its
     * preselection and replaced from its result.
     */
    private Map<String, List<FilterItemBean>> selectMap = new LinkedHashMap<>();
    private List<FilterBean> filtered = new ArrayList<>();// 已经经过筛选的列表

    private String filterType;

    private String filterSource;

    private String ckvStatus;
    /**
     * type, autoKey and vin are only forwarded into each FilterTask and from there into its
     * FilterRequest.
     */
    int type;
    String autoKey;
    String vin;

    @Override
    protected int getContentView() {
        return R.layout.activity_filter;
    }

    /**
     * Assigned by FilterActivity$$ViewBinder, which needs package access to write it.
     */
    LinearLayout filterLayout;

    TextView noFilter;

    TextView loadFilter;

    @Override
    protected void initView() {
        super.initView();
        tag = getIntent().getStringExtra("tag");
        filterType = getIntent().getStringExtra("filterType");
        filterSource = getIntent().getStringExtra("filterSource");
        ckvStatus = getIntent().getStringExtra("ckvStatus");
        type = getIntent().getIntExtra("type", 0);
        autoKey = getIntent().getStringExtra("autoKey");
        vin = getIntent().getStringExtra("vin");
        // This can be null when no "list" extra was sent. The isNotEmpty guard below covers that
        // case, and getRequest then sends no selections.
        filtered = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<FilterBean>>() {
        }.getType());
        // Two beans with the same key leave only the last one in both maps.
        if (CollectionUtil.isNotEmpty(filtered)) {
            for (FilterBean fb : filtered) {
                map.put(fb.getTypeCode() + fb.getTypeName(), fb);
                selectMap.put(fb.getTypeCode() + fb.getTypeName(), fb.getItems());
            }
        }
        // onNormal draws the rows and then hides loadFilter.
        new FilterTask(filterType, filterSource, ckvStatus, type, autoKey, vin).send();
    }

    public void OnClick_Finish() {
        // No result is set here, so unless one was set earlier the caller receives
        // RESULT_CANCELED.
        finish();
    }

    public void OnClick_Cancel() {
        finish();
    }

    /**
     * Reset: drops every selection and fetches the categories again.
     */
    public void OnClick_init() {
        if (isLoad) {
            selectMap = new HashMap<>();
            map = new HashMap<>();
            // Empties filterList in place, so the next onNormal's addAll does not append a second
            // copy of every row.
            filterList.removeAll(filterList);
            new FilterTask(filterType, filterSource, ckvStatus, type, autoKey, vin).send();
            // Runs right after sending; onFinish sets the flag back to true when the reload ends.
            isLoad = false;
        }
    }

    /**
     * Example: if map holds keys A and B and selectMap holds only A, A's bean gets selectMap's
     * list for A, B is dropped, and only A's bean is returned.
     */
    public void OnClick_Submit() {
//        取消已有的但又是未选择的缓存
        List<String> sList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(map)) {
            for (String key : map.keySet()) {
                if (selectMap.containsKey(key)) {
                    map.get(key).setItems(selectMap.get(key));
                } else {
                    // Keys are collected here and removed afterwards, because removing from map
                    // while iterating its keySet would throw ConcurrentModificationException.
                    sList.add(key);
                }
            }
        }
//      这里删除原有筛选数组中无的情况
        if(CollectionUtil.isNotEmpty(sList)) {
            for(String str : sList) {
                map.remove(str);
            }
        }
        // Gson writes map.values() as a JSON array of FilterBean. For superDirectory/core it goes
        // out as a broadcast carrying tag; any other type or source returns it under "item"
        // through OkFinish.
        if ("superDirectory".equalsIgnoreCase(filterType) && "core".equalsIgnoreCase(filterSource)) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_CarGoods, tag, new Gson().toJson(map.values()));
            finish();
        } else {
            OkFinish(new Intent().putExtra("item", new Gson().toJson(map.values())));
        }
    }

    /**
     * 添加筛选项到layout中
     */
    private void addFilterInfo(List<FilterBean> list) {
        // A null or empty list shows noFilter and leaves any rows already in filterLayout as they
        // are.
        if (CollectionUtil.isNotEmpty(list)) {
            noFilter.setVisibility(View.GONE);
            // Rows are rebuilt on every call, so labels changed in a bean's current field appear
            // at the next redraw.
            filterLayout.removeAllViews();
            for (final FilterBean fb : list) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_parent, null);
                TextView filterName = layout.findViewById(R.id.tv_filterName);
                filterName.setText(fb.getTypeName());
                TextView filter = layout.findViewById(R.id.tv_filter);
                // current carries the row's label; a row without one shows 全部 (all).
                if (fb.current != null) {
                    filter.setText(fb.current.getItemName());
                } else {
                    filter.setText("全部");
                }
                layout.setOnClickListener(v -> {
                    L.sdk("-----mapkey=" + fb.getTypeCode() + fb.getTypeName());
                    // The first tap stores a copy made by a JSON round trip, so later changes to
                    // the row's bean, such as its current label, do not reach the bean that submit
                    // returns.
                    if (!map.containsKey(fb.getTypeCode() + fb.getTypeName())) {
                        map.put(fb.getTypeCode() + fb.getTypeName(), XJsonUtils.json2Obj(XJsonUtils.obj2String(fb), FilterBean.class));//保存原有筛选项
                    }
                    List<FilterItemBean> selectList = selectMap.get(fb.getTypeCode() + fb.getTypeName());//获取筛选项以供二次筛选
                    if (selectList == null) {
                        selectList = new ArrayList<>();
                    }
                    // With no saved selection, the row's current item is passed as the
                    // preselection, and FilterSubActivity marks it in the fragment's filterSet.
                    if (selectList.size() == 0 && fb.current != null) selectList.add(fb.current);
                    // Request code 1000 equals SUB, the case handled in onActivityResult.
                    startActivityForResult(FilterSubActivity.createIntent(activity, fb, selectList, filterType, filterSource), 1000);
                });
                filterLayout.addView(layout);
            }
        } else {
            noFilter.setVisibility(View.VISIBLE);
        }
    }

    private final int SUB = 1000;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves every selection and label unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SUB: {
                FilterBean fBean = (FilterBean) data.getSerializableExtra("item");
                // Looks for the row whose typeCode+typeName matches the returned bean; the loop
                // stops at a match that has a non-empty selection.
                for (FilterBean f : filterList) {

                    if ((f.getTypeCode() + f.getTypeName()).equals(fBean.getTypeCode() + fBean.getTypeName())) {
                        String name = "";
                        // No items means the category was cleared: its selection is removed, and
                        // on redraw the row shows 全部 again.
                        if (!CollectionUtil.isNotEmpty(fBean.getItems())) {
                            //为空
                            selectMap.remove(f.getTypeCode() + f.getTypeName());
                            f.current = null;
                        } else {
                            FilterItemBean filterItemBean = fBean.getItems().get(0);
                            // Label example: a custom first item with minValue 10 and maxValue 50
                            // gives "10~50". A non-custom first item named Red gives "Red", or
                            // "Red..." when two or more items are chosen.
                            if (filterItemBean.getIsCustom().equals("Y")) {
                                name = filterItemBean.getMinValue() + "~" + filterItemBean.getMaxValue();
                            } else {
                                name = filterItemBean.getItemName() + (fBean.getItems().size() >= 2 ? "..." : "");
                            }
                            if (f.current == null) {
                                // A row without a current item gets a new one that holds only the
                                // label.
                                FilterItemBean fb = new FilterItemBean();
                                fb.setItemName(name);
                                f.current = fb;
                            } else {
                                f.current.setItemName(name);
                            }
                            if (selectMap.containsKey(f.getTypeCode() + f.getTypeName())) {
                                selectMap.remove(f.getTypeCode() + f.getTypeName());
                            }
                            selectMap.put(f.getTypeCode() + f.getTypeName(), fBean.getItems());
                            break;
                        }
                    }
                }

                // Choosing in a category with one of these three codes refreshes the item-type
                // row. filter2 is sent with only this selection, and the response supplies new
                // options for that row.
                if ("i.MTypeCode".equalsIgnoreCase(fBean.typeCode) || "m.MTypeCode".equalsIgnoreCase(fBean.typeCode) || "itemTypefCodes".equalsIgnoreCase(fBean.typeCode)) {
                    showLoading();
                    List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans = new ArrayList<>();
                    Bean_Get_AdvancedFilterList_searchBeans searchBean = new Bean_Get_AdvancedFilterList_searchBeans();
                    searchBean.typeCode = fBean.typeCode;
                    // Null when this category was just cleared, because its selectMap entry was
                    // removed above.
                    searchBean.items = selectMap.get(fBean.getTypeCode() + fBean.getTypeName());
                    searchBeans.add(searchBean);
                    apii.filter2(activity, filterType, filterSource, searchBeans, new XResponseListener2<Response_filter_zhufenlei>() {
                        @Override
                        public void succeed(Response_filter_zhufenlei result, Map<String, String> filterMap) {
                            dismissLoading();
                            List<com.talvonia.tryshopping.entity.model.FilterBean> items = result.DataLine;
                            if (items != null) {
                                for (com.talvonia.tryshopping.entity.model.FilterBean item : items) {
                                    // Only the first item-type bean in the response is used, and
                                    // only the first matching row in filterList is updated.
                                    if ("i.ItemTypeCode".equalsIgnoreCase(item.typeCode) || "m.ItemTypeCode".equalsIgnoreCase(item.typeCode) || "itemTypes".equalsIgnoreCase(item.typeCode)) {
                                        for (FilterBean mItem : filterList) {
                                            if ("i.ItemTypeCode".equalsIgnoreCase(mItem.typeCode) || "m.ItemTypeCode".equalsIgnoreCase(mItem.typeCode) || "itemTypes".equalsIgnoreCase(mItem.typeCode)) {
                                                // Only the options list is replaced; the row's
                                                // current label and its selectMap entry stay as they
                                                // were.
                                                mItem.items = item.items;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            addFilterInfo(filterList);
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            // On failure only a toast is shown; the labels set above appear at the
                            // next redraw.
                            dismissLoading();
                            toast(errorMessage);
                        }
                    });
                } else {
                    addFilterInfo(filterList);
                }
            }
        }
    }

    /**
     * Inner class, so its callbacks can reach the activity's lists, maps and views. It keeps its
     * own copies of the request parameters given at construction.
     */
    public class FilterTask extends AsyncHttpTask<FilterResponse> {
        private String filterType;
        private String filterSource;
        private String ckvStatus;
        int type;
        String autoKey;
        String vin;

        public FilterTask(String filterType, String filterSource, String ckvStatus, int type, String autoKey, String vin) {
            this.filterType = filterType;
            this.filterSource = filterSource;
            this.ckvStatus = ckvStatus;
            this.type = type;
            this.autoKey = autoKey;
            this.vin = vin;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Lets OnClick_init run again.
            isLoad = true;
        }

        @Override
        public void onNormal(FilterResponse res) {
            super.onNormal(res);
            // A response that arrives while the activity is finishing is dropped and no view is
            // touched; onFinish still sets isLoad.
            if (isFinishing()) {
                return;
            }
            filterList.addAll(res.getDataLine());
            initFilterList.addAll(res.getDataLine());

            // For each server category that is also in map and has options, the row label is built
            // from map's first selected item, the same way onActivityResult builds it.
            if (CollectionUtil.isNotEmpty(map)) {
                // Any exception, such as map's bean having an empty items list, ends the labelling
                // loop early; the rows are still drawn below.
                try {
                    for (FilterBean f : filterList) {
                        if (map.containsKey(f.getTypeCode() + f.getTypeName())) {
                            if (CollectionUtil.isNotEmpty(f.getItems())) {
                                FilterItemBean filterItemBean = map.get(f.getTypeCode() + f.getTypeName()).getItems().get(0);
                                String name = "";
                                if (filterItemBean.getIsCustom().equals("Y")) {
                                    name = filterItemBean.getMinValue() + "~" + filterItemBean.getMaxValue();
                                } else {
                                    name = filterItemBean.getItemName() + (map.get(f.getTypeCode() + f.getTypeName()).getItems().size() >= 2 ? "..." : "");
                                }
                                if (f.current == null) {
                                    FilterItemBean fb = new FilterItemBean();
                                    fb.setItemName(name);
                                    f.current = fb;
                                } else {
                                    f.current.setItemName(name);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            addFilterInfo(filterList);
            // The loading text is hidden only after the rows are drawn.
            loadFilter.setVisibility(View.GONE);
        }

        @Override
        protected BaseRequest getRequest() {
            // One SearchBeans per incoming filtered bean, carrying its typeCode and items; the
            // other parameters come from the task's own copies.
            List<SearchBeans> searchBeans = new ArrayList<>();
            // The incoming filter selections are always sent to the server, even after a reset.
            // If no "list" extra was given, no selections are sent.
            for (FilterBean bean : filtered != null ? filtered : new ArrayList<FilterBean>()) {
                SearchBeans s = new SearchBeans();
                s.items = bean.items;
                s.setTypeCode(bean.typeCode);
                searchBeans.add(s);
            }
            return new FilterRequest(filterType, filterSource, ckvStatus, type, autoKey, vin, searchBeans);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
