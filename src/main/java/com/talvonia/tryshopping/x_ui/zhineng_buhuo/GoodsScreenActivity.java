/*
 * Product filter screen, the second step of a smart replenishment plan. A FilterTask loads the
 * filter types for "guideSmartReplenishmentItem"/"product" into filterList, and addFilterInfo
 * draws one tappable row per type. Tapping a row copies that type into map and opens
 * GoodsScreenSubActivity, whose result is stored in selectMap and shown as the row's label.
 * Changing a category filter also refetches the dependent item-type options. On submit, the types
 * that have a selection become searchBeans on the request passed in from
 * AddSmartReplenishmentActivity, which is then sent on to ReplenishGoodsListActivity. All three
 * collections are keyed by typeCode concatenated with typeName.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.FilterRequest;
import com.talvonia.tryshopping.entity.response.common.FilterResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_filter_zhufenlei;
import com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter.Bean_Get_AdvancedFilterList_searchBeans;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_add_smart_replenishment;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * - 新门店 - 商品筛选
 */
public class GoodsScreenActivity extends BaseActivity {


    @Bind(R.id.ll_filterParent)
    LinearLayout filterLayout;//筛选条件布局

    @Bind(R.id.tv_noFilter)
    TextView noFilter;
    @Bind(R.id.tv_loadFilter)
    TextView loadFilter;
    private String filterType;
    private String filterSource;
    /**
     * Arrives under intent extra "0" and is forwarded with searchBeans filled in.
     */
    Request_add_smart_replenishment smartReplenishmentInfo;//用于传递数据
    private List<FilterBean> filterList = new ArrayList<>();//筛选列表
    /**
     * Holds a detached copy of each filter type the user has opened, keyed by typeCode+typeName.
     * For example, code "brand" and name "Brand" give the key "brandBrand".
     */
    private Map<String, FilterBean> map = new HashMap<>();//用于保存当前筛选
    /**
     * Holds the selected items per type key, in insertion order. An entry is removed when the sub
     * screen returns an empty selection.
     */
    private Map<String, List<FilterItemBean>> selectMap = new LinkedHashMap<>();//子界面返回的值

    /**
     * Request code for the sub screen, checked in onActivityResult.
     */
    private final int SUB = 1000;

    @Override
    protected int getContentView() {
        return R.layout.a_act_goods_screen;
    }

    @Override
    protected void initView() {
        super.initView();
        smartReplenishmentInfo = (Request_add_smart_replenishment) getIntent().getSerializableExtra("0");
        filterType = "guideSmartReplenishmentItem";
        filterSource = "product";
        // The result arrives in FilterTask.onNormal, which draws the rows and hides the loading
        // text.
        new FilterTask(filterType, filterSource).send();
    }


    @OnClick(R.id.ll_submit)
    public void OnClick_Submit() {
        // Collects the keys of types that were opened but have nothing selected. They are removed
        // after the loop because removing during keySet iteration would throw
        // ConcurrentModificationException.
        List<String> sList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(map)) {
            for (String key : map.keySet()) {
                if (selectMap.containsKey(key)) {
                    // Replaces the copy's items with only the chosen ones, so the request carries
                    // the selection rather than all the options.
                    map.get(key).setItems(selectMap.get(key));
                } else {
                    sList.add(key);
                }
            }
        }
        //去掉未选择的项
        if (CollectionUtil.isNotEmpty(sList)) {
            for (String str : sList) {
                map.remove(str);
            }
        }
        //传出去的数据
        smartReplenishmentInfo.searchBeans = new ArrayList<>(map.values());
        api.startActivitySerializable(activity, ReplenishGoodsListActivity.class, false, smartReplenishmentInfo);
    }

    @OnClick(R.id.x_titlebar_left_iv)
    public void OnClick_Return() {
        finish();
    }

    /**
     * Rebuilds every row from scratch each call, so it can be called again after any change to
     * filterList or to a label.
     */
    private void addFilterInfo(final List<FilterBean> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            noFilter.setVisibility(View.GONE);
            filterLayout.removeAllViews();
            for (final FilterBean fb : list) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.filter_parent, null);
                TextView filterName = (TextView) layout.findViewById(R.id.tv_filterName);
                filterName.setText(fb.getTypeName());
                TextView filter = (TextView) layout.findViewById(R.id.tv_filter);
                // current holds only a display label built in onNormal or onActivityResult. A null
                // value shows "全部" ("all").
                if (fb.current != null)
                    filter.setText(fb.current.getItemName());
                else
                    filter.setText("全部");

                layout.setOnClickListener(v -> {
                    L.sdk("-----mapkey=" + fb.getTypeCode() + fb.getTypeName());
                    // Only the first tap stores a copy. The JSON round trip makes a new
                    // FilterBean, so later changes to fb's items or label do not reach the stored
                    // copy.
                    if (!map.containsKey(fb.getTypeCode() + fb.getTypeName())) {
                        map.put(fb.getTypeCode() + fb.getTypeName(), XJsonUtils.json2Obj(XJsonUtils.obj2String(fb), FilterBean.class));
                    }

                    List<FilterItemBean> selectList = selectMap.get(fb.getTypeCode() + fb.getTypeName());
                    if (selectList == null) selectList = new ArrayList<>();
                    // With no stored selection, the shown label item is passed so the sub screen
                    // has a starting point.
                    if (selectList.size() == 0 && fb.current != null)
                        selectList.add(fb.current);
                    // createIntent sends fb as Serializable and the selection as a Parcelable
                    // ArrayList.
                    startActivityForResult(GoodsScreenSubActivity.createIntent(activity, fb, selectList, filterType, filterSource), SUB);
                });
                filterLayout.addView(layout);
            }
        } else {
            noFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the filter types for the given type and source; the null third argument sends no
     * search conditions.
     */
    public class FilterTask extends AsyncHttpTask<FilterResponse> {

        private String filterType;
        private String filterSource;

        public FilterTask(String filterType, String filterSource) {
            this.filterType = filterType;
            this.filterSource = filterSource;
        }

        @Override
        protected BaseRequest getRequest() {
            return new FilterRequest(filterType, filterSource, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(FilterResponse res) {
            super.onNormal(res);
            // The response is ignored once the activity is finishing, because there are no views
            // left to update.
            if (isFinishing()) return;
            // Appends rather than replaces, so each call to this task adds its types to any
            // already listed.
            filterList.addAll(res.getDataLine());
            // Rebuilds labels for types that already have a stored copy. Custom range items show
            // as min~max, for example 10 and 50 give "10~50". Other items show the first name plus
            // "..." when two or more are selected, for example "Cola...". Any exception here is
            // caught and the rows are still drawn.
            if (CollectionUtil.isNotEmpty(map)) {
                try {
                    for (FilterBean f : filterList) {
                        if (map.containsKey(f.getTypeCode() + f.getTypeName())) {
                            if (CollectionUtil.isNotEmpty(f.getItems())) {
                                FilterItemBean filterItemBean = map.get(f.getTypeCode() + f.getTypeName()).getItems().get(0);
                                String name;
                                if (filterItemBean.getIsCustom().equals("Y")) {
                                    name = filterItemBean.getMinValue() + "~" + filterItemBean.getMaxValue();
                                } else {
                                    name = filterItemBean.getItemName()
                                            + (map.get(f.getTypeCode() + f.getTypeName()).getItems().size() >= 2 ? "..." : "");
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
            loadFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub screens change nothing; a result is expected to carry the edited
        // FilterBean under "item".
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SUB:
                final FilterBean fBean = (FilterBean) data.getSerializableExtra("item");
                for (FilterBean f : filterList) {
                    if ((f.getTypeCode() + f.getTypeName()).equals(fBean.getTypeCode() + fBean.getTypeName())) {
                        // An empty selection clears both the stored items and the label, so the
                        // row falls back to "全部" ("all").
                        if (!CollectionUtil.isNotEmpty(fBean.getItems())) {
                            selectMap.remove(f.getTypeCode() + f.getTypeName());
                            f.current = null;
                            continue;
                        } else {
                            // Builds the row label the same way onNormal does, from the first item
                            // and the item count.
                            FilterItemBean filterItemBean = fBean.getItems().get(0);
                            String name;
                            if (filterItemBean.getIsCustom().equals("Y")) {
                                name = filterItemBean.getMinValue() + "~" + filterItemBean.getMaxValue();
                            } else {
                                name = filterItemBean.getItemName() + (fBean.getItems().size() >= 2 ? "..." : "");
                            }

                            if (f.current == null) {
                                FilterItemBean fb = new FilterItemBean();
                                fb.setItemName(name);
                                f.current = fb;
                            } else {
                                f.current.setItemName(name);
                            }
                            if (selectMap.containsKey(f.getTypeCode() + f.getTypeName())) {
                                selectMap.remove(f.getTypeCode() + f.getTypeName());
                            }
                            // The returned list replaces any earlier selection for this type.
                            selectMap.put(f.getTypeCode() + f.getTypeName(), fBean.getItems());//多级时需对每级做记录
                        }
                        break;
                    }
                }

                // These codes mark category filters. Choosing one refetches the filter list
                // limited to that category so the dependent item-type row offers matching options.
                if ("i.MTypeCode".equalsIgnoreCase(fBean.typeCode) || "m.MTypeCode".equalsIgnoreCase(fBean.typeCode) || "itemTypefCodes".equalsIgnoreCase(fBean.typeCode)) {
                    showLoading();
                    List<Bean_Get_AdvancedFilterList_searchBeans> searchBeans = new ArrayList<>();
                    Bean_Get_AdvancedFilterList_searchBeans searchBean = new Bean_Get_AdvancedFilterList_searchBeans();
                    searchBean.typeCode = fBean.typeCode;
                    // Sends the just-stored selection; it is null when the selection was cleared,
                    // since that entry was removed above.
                    searchBean.items = selectMap.get(fBean.getTypeCode() + fBean.getTypeName());
                    searchBeans.add(searchBean);

                    apii.filter2(activity, filterType, filterSource, searchBeans, new XResponseListener2<Response_filter_zhufenlei>() {

                        @Override
                        public void succeed(Response_filter_zhufenlei response_filter_zhufenlei,
                                            Map<String, String> map) {
                            dismissLoading();
                            List<FilterBean> items = response_filter_zhufenlei.DataLine;
                            if (items != null) {
                                for (FilterBean item : items) {
                                    // Only the first item-type entry in the response is used, and
                                    // it overwrites the options of the first item-type row in
                                    // filterList.
                                    if ("i.ItemTypeCode".equalsIgnoreCase(item.typeCode) || "m.ItemTypeCode".equalsIgnoreCase(item.typeCode)
                                            || "itemTypes".equalsIgnoreCase(item.typeCode)) {
                                        for (FilterBean mItem : filterList) {
                                            if ("i.ItemTypeCode".equalsIgnoreCase(mItem.typeCode) || "m.ItemTypeCode".equalsIgnoreCase(mItem.typeCode)
                                                    || "itemTypes".equalsIgnoreCase(mItem.typeCode)) {
                                                mItem.items = item.items;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            // Redraws even when the response has no matching item-type entry, so
                            // the new label still appears.
                            addFilterInfo(filterList);
                        }

                        @Override
                        public void failed(String code, String message) {
                            dismissLoading();
                            toast(message);
                        }
                    });
                } else {
                    // Other filter types need no refetch, so only the label change is redrawn.
                    addFilterInfo(filterList);
                }
                break;
        }
    }
}
