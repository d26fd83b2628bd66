/*
 * Shows a searchable list of car parts for one search mode, chosen by the tag string, with a cart
 * summary bar at the bottom. setView registers the filter receiver, builds the top bar for the tag
 * and adds the bottom bar. update maps the tag to a numeric search type and sends the type, key or
 * keyword, category key cats and filters searchBeans to superDirSearchCarGoods; in the keyword
 * modes it sends nothing while the keyword is empty. Each response refills list_gg, which feeds
 * the category labels, and the item list. The first response that has categories instead picks the
 * first category and searches again. Filters return from FilterActivity as a broadcast, and a
 * scanned VIN arrives by activity result or event bus; each of these ends in update.
 */
package com.talvonia.tryshopping.x_ui.superdir;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewFragment;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_simpleInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Cats_carGood;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_carGood;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_carItem;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Results_carGood;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_search_carGoods;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.x_tencent.ocr.BeanOcrResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Car mode needs the four-argument constructor, because initTopBar reads carItemData.name and
 * update reads carItemData.key when type is 0.
 */
public class CarGoodsListFragment extends XBaseRecyclerViewFragment<Bean_Results_carGood> {

    /**
     * Request code for the VIN scan screen; onActivityResult only accepts a result carrying this
     * code.
     */
    private static final int CODE_VIN = 10010;
    ImageView iv_query, iv_clear;
    EditText et_Search;
    /**
     * Trimmed search text, kept current by the TextWatcher below. While it is empty, the OE, Code,
     * VIN and FMSI modes send no request.
     */
    String keyword;
    /**
     * Compared case-insensitively against the literals TAG_SuperDir_Car, _OE, _Code, _VIN and
     * _FMSI to pick the layout and the search type.
     */
    public String tag;
    /**
     * Host fragment that owns R.id.layout_fragment; showNewFragment and backToPreFragment need it
     * non-null.
     */
    public CarIndexFragment superFragment;
    public Fragment preFragment;
    public Bean_Data_carItem carItemData;

    /**
     * Leaves superFragment, preFragment and carItemData null, so it suits only the keyword modes.
     */
    public CarGoodsListFragment(String tag) {
        this.tag = tag;
    }

    public CarGoodsListFragment(String tag, CarIndexFragment superFragment, Fragment preFragment, Bean_Data_carItem carItemData) {
        this.tag = tag;
        this.superFragment = superFragment;
        this.preFragment = preFragment;
        this.carItemData = carItemData;
    }

    @Override
    public void setView(View view) {
        // Paired with unregisterReceiver in onDestroy; filter results from FilterActivity arrive
        // through this receiver.
        registerBroadcastReceiver();
        // Pull-to-refresh is off, but update still turns the refresh spinner on and off in code to
        // show a search is running.
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_Hide();
        initTopBar();

        {
            // Both the cart area and the submit button open the cart through onClick; tv_shopCount
            // and tv_moneyCount are filled by uiGWCSimpleInfo.
            View bottombar = api.getView(getActivity(), R.layout.c_bottombar_car_goods);
            tv_shopCount = bottombar.findViewById(R.id.tv_shopCount);
            tv_moneyCount = bottombar.findViewById(R.id.tv_moneyCount);
            bottombar.findViewById(R.id.rl_toShop).setOnClickListener(this);
            bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
            layout_bottombar.addView(bottombar);
        }
        // Only VIN mode subscribes. This matches the unsubscribe in onDestroy and the tag check in
        // onEventBusListener.
        if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
            //注册eventBus
            XEventBusUtils.registerEventBus(this);
        }
    }

    /**
     * Bound only in VIN mode and used only in update's VIN branch, where vin_info is shown.
     */
    View layout_carType;
    TextView tv_carType;
    ImageView iv_carType;

    View topbar;

    /**
     * Car mode hides the search bar and shows the back link, the category name and filter2. The
     * other modes show the search bar, and only VIN shows filter1. Both filter views get the click
     * listener whatever their visibility.
     */
    private void initTopBar() {
        topbar = api.getView(getContext(), R.layout.c_car_item_top);
        if ("TAG_SuperDir_Car".equalsIgnoreCase(tag)) {
            topbar.findViewById(R.id.layout_searchbar).setVisibility(View.GONE);
            topbar.findViewById(R.id.layout_backToPreFragment).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.tv_topbar_typeName).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.common_filter1).setVisibility(View.GONE);
            topbar.findViewById(R.id.common_filter2).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.common_filter1).setOnClickListener(this);
            topbar.findViewById(R.id.common_filter2).setOnClickListener(this);
            filter_text1 = (TextView) topbar.findViewById(R.id.filter_text1);
            filter_text2 = (TextView) topbar.findViewById(R.id.filter_text2);
            TextView tv_topbar_typeName = (TextView) topbar.findViewById(R.id.tv_topbar_typeName);
            tv_topbar_typeName.setText(carItemData.name);
            TextView tv_backToPreFragment = (TextView) topbar.findViewById(R.id.tv_backToPreFragment);
            tv_backToPreFragment.setOnClickListener(this);
        } else {
            topbar.findViewById(R.id.layout_searchbar).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.layout_backToPreFragment).setVisibility(View.GONE);
            topbar.findViewById(R.id.tv_topbar_typeName).setVisibility(View.GONE);
            if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
                topbar.findViewById(R.id.common_filter1).setVisibility(View.VISIBLE);
                layout_carType = topbar.findViewById(R.id.layout_carType);
                tv_carType = (TextView) topbar.findViewById(R.id.tv_carType);
                iv_carType = (ImageView) topbar.findViewById(R.id.iv_carType);
            } else {
                topbar.findViewById(R.id.common_filter1).setVisibility(View.GONE);
            }
            topbar.findViewById(R.id.common_filter2).setVisibility(View.GONE);
            topbar.findViewById(R.id.common_filter1).setOnClickListener(this);
            topbar.findViewById(R.id.common_filter2).setOnClickListener(this);
            filter_text1 = (TextView) topbar.findViewById(R.id.filter_text1);
            filter_text2 = (TextView) topbar.findViewById(R.id.filter_text2);
        }
        // The category flow exists only in VIN and Car modes. In the others adapter_flowView stays
        // null, which is why update checks it before notifying.
        if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag) || "TAG_SuperDir_Car".equalsIgnoreCase(tag)) {
            topbar.findViewById(R.id.flowView).setVisibility(View.VISIBLE);
            initX1FlowView();
        }

        //扫一扫
        if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
            topbar.findViewById(R.id.iv_scan).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.iv_scan).setOnClickListener(this);
        }

        // The search views are bound in every mode, even Car where the bar is hidden, so the
        // TextWatcher and iv_clear always have targets.
        iv_query = (ImageView) topbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear = (ImageView) topbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) topbar.findViewById(R.id.et_Search);
        et_Search.setHint("请输入搜索内容");
        // Any editor action, not only the search key, runs the query: performClick routes through
        // onClick to update, then the keyboard is hidden.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_query.performClick();
                if (getActivity() != null) {
                    api.hideSoftKeyboard(getActivity());
                }
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keyword is refreshed on every edit, so iv_query searches what is typed now.
                // Input of only spaces trims to "", which hides the clear icon and blocks keyword
                // searches.
                keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        layout_topbar.addView(topbar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the cart summary each time the fragment becomes visible, so changes made
        // elsewhere show up here.
        if (isVisibleToUser) {
            uiGWCSimpleInfo();
        }
    }

    /**
     * Fetches the cart total and quantity with the loading dialog shown. The count badge is hidden
     * when the quantity is 0. A response with null data leaves the previous values on screen.
     */
    private void uiGWCSimpleInfo() {
        showLoad();
        apii.get_GWC_simpleInfo(getActivity(), new XResponseListener2<Response_get_gwc_simpleInfo>() {
            @Override
            public void succeed(Response_get_gwc_simpleInfo response, Map<String, String> headerMap) {
                hideLoad();

                Bean_Data_gwc_simpleInfo data = response.data;
                if (data != null) {

                    double totalQuantity = data.totalQuantity;

                    tv_moneyCount.setText(Utils.MoneyFormat(data.itemsAmountActuallyPaid));

                    tv_shopCount.setVisibility(totalQuantity == 0 ? View.GONE : View.VISIBLE);
                    tv_shopCount.setText(XNumberUtils.formatDoubleX(totalQuantity));
                }

            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Filter criteria from FilterActivity, sent with every search. Cleared by each filter
     * broadcast and by selecting a category label.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Search type last set by update: Car 0, OE 1, Code 2, VIN 3, FMSI 4. It is also passed to
     * FilterActivity and stays 0 until update has run.
     */
    int type = 0;

    @Override
    public void update() {
        // Every keyword mode returns before the spinner starts when keyword is empty, so nothing
        // is sent and the list keeps its old contents.
        if ("TAG_SuperDir_Car".equalsIgnoreCase(tag)) {
            type = 0;
        } else if ("TAG_SuperDir_OE".equalsIgnoreCase(tag)) {
            type = 1;
            if (TextUtils.isEmpty(keyword)) return;
        } else if ("TAG_SuperDir_Code".equalsIgnoreCase(tag)) {
            type = 2;
            if (TextUtils.isEmpty(keyword)) return;
        } else if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
            type = 3;
            if (TextUtils.isEmpty(keyword)) return;
        } else if ("TAG_SuperDir_FMSI".equalsIgnoreCase(tag)) {
            type = 4;
            if (TextUtils.isEmpty(keyword)) return;
        }
        setSwipeRefreshLayoutIsRefreshing(true);
        // Only the argument matching type is non-null. For example, VIN mode with keyword "ABC"
        // sends null key, null, null, null, "ABC", null, along with cats and searchBeans.
        apii.superDirSearchCarGoods(getActivity(), type,
                type == 0 ? carItemData.key : null,
                type == 1 ? keyword : null,
                type == 2 ? keyword : null,
                type == 3 ? keyword : null,
                type == 4 ? keyword : null,
                cats,
                searchBeans,
                new XResponseListener2<Response_search_carGoods>() {
                    @Override
                    public void succeed(Response_search_carGoods response, Map<String, String> headerMap) {
                        setSwipeRefreshLayoutIsRefreshing(false);

                        Bean_Data_carGood data = response.data;
                        if (data != null) {
                            // list_gg is cleared and refilled in place rather than reassigned; the
                            // flow adapter was built with this list and is notified further down.
                            list_gg.clear();
                            if (data.cats != null) {
                                list_gg.addAll(data.cats);
                            }
                            // First-load rule: the first response with categories sets cats to the
                            // first category's mopKey and searches again. For categories [A, B],
                            // the second request is limited to A, and the return keeps the
                            // unfiltered results off screen. isInit is never set back to true.
                            if (isInit && list_gg.size() > 0) {
                                isInit = false;
                                cats = list_gg.get(0).mopKey;
                                update();
                                return;
                            }
                            // The vehicle-type row appears only when vin_info has non-empty text;
                            // otherwise it is hidden so an earlier vehicle doesn't linger.
                            if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
                                if (response.data.vin_info != null && !TextUtils.isEmpty(response.data.vin_info.text)) {
                                    // The icon is prefixed with "http:" unless it already carries
                                    // a protocol, so a protocol-relative value such as "//host/a.png"
                                    // becomes a full URL. A null icon with non-empty text would
                                    // throw here.
                                    XGlideUtils.loadImage(getActivity(), "" + (response.data.vin_info.icon.contains("http:") || response.data.vin_info.icon.contains("https:") ? "" : "http:") + response.data.vin_info.icon, iv_carType);
                                    tv_carType.setText(response.data.vin_info.text);
                                    layout_carType.setVisibility(View.VISIBLE);
                                } else {
                                    layout_carType.setVisibility(View.GONE);
                                }
                            }
                            List<Bean_Results_carGood> results = data.results;
                            setXListData(results);
                            // Null in the OE, Code and FMSI modes, where initX1FlowView never
                            // runs.
                            if (adapter_flowView != null) {
                                adapter_flowView.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        // The spinner also stops on failure; the list and categories keep their
                        // previous contents.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(errorMsg);
                    }
                });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // One click listener handles both cases: a click on iv_add_item adds the item to the cart,
        // and any other item click opens the detail screen.
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_item_hy_gooditem_list_right, new int[]{R.id.iv_add_item}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Results_carGood item = listData.get(position);
                if (view.getId() == R.id.iv_add_item) {
                    showLoad(false);
                    // Adds quantity 1 of item_no with its images. On success the cart summary is
                    // fetched again so the bottom bar shows the new totals.
                    apii.superDirAddShopcart(getActivity(), item.item_no, 1,
                            item.images,
                            new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                                    hideLoad();
                                    uiGWCSimpleInfo();
                                }

                                @Override
                                public void failed(String errorCode, String errorMsg) {
                                    hideLoad();
                                    toast(errorMsg);
                                }
                            });
                } else {
                    // The detail screen receives the whole item object plus its item_id.
                    api.startActivitySerializable(getActivity(), SuperDirGoodDetailActivity.class, false, item, item.item_id);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Results_carGood item = listData.get(position);
                // These visibilities are set on every bind because rows are reused and the shared
                // row layout serves other screens.
                holder.setVisibility(R.id.iv_add_item, View.VISIBLE);

                holder.setVisibility(R.id.layout_ivyqty, View.VISIBLE);
                holder.setVisibility(R.id.layout_gwc_count, View.GONE);
                {
                    // Uses the first image URL, or null when the item has no images.
                    String imageUrlFull = null;
                    List<String> images = item.images;
                    if (images != null && images.size() != 0) {
                        imageUrlFull = images.get(0);
                    }
                    XGlideUtils.loadImage(getActivity(),
                            imageUrlFull,
                            holder.getImageView(R.id.iv_gooditem),
                            R.mipmap.defualt_square,
                            R.mipmap.defualt_square);
                }
                holder.setTextView(R.id.tv_gooditem_name, item.itemName);
                holder.setTextView(R.id.tv_goodprice_minmax, "" + item.price);
                holder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.stockQuantity));
                // The explicit GONE branch stops a reused row from showing another item's shelf
                // name.
                if (!TextUtils.isEmpty(item.shelfName)) {
                    holder.setVisibility(R.id.layout_shelfName, View.VISIBLE);
                    holder.setTextView(R.id.tv_shelfName, item.shelfName);
                } else {
                    holder.setVisibility(R.id.layout_shelfName, View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no extra ids, because the top and bottom bar views get their listeners directly
        // in setView and initTopBar.
        return new int[0];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_query:
                update();
                break;
            case R.id.iv_clear:
                et_Search.setText("");
                break;
            case R.id.common_filter1:
            case R.id.common_filter2:
                // The filter screen receives tag, so its broadcast can be matched back to this
                // fragment. It also gets the current filters, type, the category key in Car mode
                // and the keyword in VIN mode.
                getActivity().startActivity(FilterActivity.createIntent(getActivity(), tag, "superDirectory", "core", searchBeans, type, type == 0 ? carItemData.key : null, type == 3 ? keyword : null));
                break;
            case R.id.rl_toShop:
            case R.id.tv_submit:
                api.startActivitySerializable(getActivity(), ShopCart2Activity.class, false);
                break;
            case R.id.iv_scan:
                // The scanned VIN comes back through onActivityResult under CODE_VIN.
                startActivityForResult(new Intent(getContext(), OrcVinScanActivity.class), CODE_VIN);
                break;
            case R.id.tv_backToPreFragment:
                backToPreFragment();
                break;
        }
    }

    /**
     * Puts newFragment into superFragment's R.id.layout_fragment and passes it to showFragment
     * along with this fragment, the same pattern backToPreFragment uses with preFragment.
     */
    public void showNewFragment(Fragment newFragment) {
        api.setFragment(superFragment, R.id.layout_fragment, false, newFragment);
        api.showFragment(superFragment, false, newFragment, CarGoodsListFragment.this);
    }

    /**
     * preFragment is passed to showFragment before this fragment is removed from superFragment;
     * both calls need superFragment and preFragment from the four-argument constructor.
     */
    public void backToPreFragment() {
        api.showFragment(superFragment, false, preFragment, CarGoodsListFragment.this);
        api.removeFragment(superFragment, CarGoodsListFragment.this);
    }

    /**
     * Set after the first successful OCR event and never cleared here, so only one VIN from the
     * event bus is applied. Results through onActivityResult don't check it.
     */
    private boolean isCallbackVin;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusListener(XEvent_EventBus event) {
        if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
            // This local tag shadows the field, so the comparison below uses the event's tag, not
            // the fragment's mode.
            String tag = event.tag;
            L.sdk("---XEvent_EventBus,tag=" + tag);
            if ("XOCR".equals(tag)) {
                // The cast requires every XOCR event to carry a BeanOcrResult in obj.
                BeanOcrResult result = (BeanOcrResult) event.obj;
                if (result.isSucceed) {
                    if (!isCallbackVin) {
                        isCallbackVin = true;
                        onScanResult(result.CarVin);
                    }
                } else {
                    // Failed OCR results are not latched; each one shows its message.
                    toast(result.errorMsg);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // The scanned VIN comes back under the extra key "0".
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_VIN && data != null) {
            String result = data.getStringExtra("0");
            onScanResult(result);
        }
    }

    /**
     * Setting the text fires afterTextChanged, which updates keyword before update reads it, so
     * this order must stay. A scanned "ABC" in VIN mode runs a type 3 search for "ABC".
     */
    public void onScanResult(String result) {
        et_Search.setText(result);
        update();
    }

    @Override
    public void onDestroy() {
        // Undoes setView's registrations: the receiver in every mode, the event bus only in VIN
        // mode.
        unregisterReceiver();
        if ("TAG_SuperDir_VIN".equalsIgnoreCase(tag)) {
            //销毁eventBus
            XEventBusUtils.unregisterEventBus(this);
        }
        super.onDestroy();
    }

    TextView filter_text1, filter_text2;

    /**
     * Every instance recolors both filter labels and clears searchBeans on this action, even when
     * extra "0" names another fragment's tag. Only the fragment whose tag matches loads the new
     * filters and searches.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_update_CarGoods)) {
                filter_text1.setTextColor(Color.parseColor("#0880c6"));
                filter_text2.setTextColor(Color.parseColor("#0880c6"));
                searchBeans.clear();

                String tag1 = intent.getStringExtra("0");
                if (tag.equalsIgnoreCase(tag1)) {
                    String json = intent.getStringExtra("1");
                    // Extra "1" holds the chosen filters as a JSON list of FilterBean.
                    List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                    searchBeans.addAll(newFilters);
                    // The category key is replaced with an empty string, so the filtered search
                    // isn't limited to the previously selected label.
                    cats = "";
                    update();
                }
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_CarGoods);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Category labels from the last response, shown by the flow view and read by index in its
     * listener callbacks.
     */
    List<Bean_Cats_carGood> list_gg = new ArrayList<>();
    /**
     * Category key sent with each search; null until the first response or a label selection sets
     * it.
     */
    String cats;
    X1Adapter_X1FlowView adapter_flowView;
    Bean_Cats_carGood currentLabel;

    private void initX1FlowView() {
        // Guards against a second initialisation, which would build a new adapter over the same
        // list.
        if (adapter_flowView != null) return;
        X1FlowListView flowView = (X1FlowListView) topbar.findViewById(R.id.flowView);

        flowView.setAdapter(adapter_flowView = new X1Adapter_X1FlowView(
                R.layout.d_listview_item_car_label, null, list_gg,
                1, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(final X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base adapter, int position) {

            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray selectedMap, int position) {
                // Only a selection changes cats and clears the filters, but update runs either
                // way, so deselecting a label repeats the search with the previous cats.
                currentLabel = list_gg.get(position);
                if (selectedMap.get(position)) {
                    cats = currentLabel.mopKey;
                    searchBeans.clear();
                }
                update();
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base adapter, int position, int clickType, boolean selected) {
                Bean_Cats_carGood label = list_gg.get(position);
                holder.setTextView(R.id.tv_name, label.value);
                // Both colors are set because label views are reused; selected labels use the
                // primary color and others use dark grey.
                if (selected) {
                    holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }
            }
        }));

        // Marks label 0 as selected, the same label the first-load rule in update picks through
        // isInit.
        adapter_flowView.setItemSelect(0, true);// 默认选中
    }

    /**
     * Bound from the bottom bar in setView; written only by uiGWCSimpleInfo.
     */
    TextView tv_shopCount, tv_moneyCount;
    /**
     * Stays true until the first response that has categories, which triggers the one-time
     * automatic category search.
     */
    boolean isInit = true;


}
