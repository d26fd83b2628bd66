/*
 * Lets the user choose how much to take from each batch of one SKU in the warehouse whose id is
 * stored in shared preferences, paging through batches 20 at a time with an optional keyword. The
 * running selection starts from a JSON list in intent extra "2". It is copied onto each page as
 * that page loads, so earlier choices reappear. It is updated through saveToSelectList whenever a
 * row's quantity changes, either by the plus/minus buttons or by ChangeCountActivity. currentPici
 * holds the row last clicked, so the count screen's result, handled in onActivityResult, is
 * applied to that row. The OK button sends the selection back as JSON.
 */
package com.talvonia.tryshopping.x_ui.pici;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Bean_Data_pici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_piciList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 批次列表
 */
public class SelectPiciActivity extends XBasePageListActivity {

    /**********************    Data    **********************/
    List<BeanPdaPici> list = new ArrayList<>();
    /**
     * SKU id from intent extra "1", sent with every page request.
     */
    String specId;//sku id
    /**
     * Read from the SP_whsId preference in initializeView, so the query uses whichever warehouse
     * id was stored there.
     */
    String whsId;//全局仓库ID
    //boolean 本地记录仓库
    //      唯一码
    //      批次
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Search text kept between page requests; it stays null until the search icon handler first
     * sets it.
     */
    String keyword;
    View iv_search;
    EditText et_search;
    //当前选择
    List<BeanPdaPici> selectPiciList;
    /**
     * Read from intent extra "0" and passed on to ChangeCountActivity when a row's count is
     * tapped.
     */
    String tag;
    //当前操作的
    BeanPdaPici currentPici;

    /*******************************   以上 initialized   ********************************/
    @Override
    public void initializeView() {
        setSwipeRefreshLayoutEnable(false);
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        tag = getIntent().getStringExtra("0");
        specId = getIntent().getStringExtra("1");
        String json_selectPici = getIntent().getStringExtra("2");
        // The caller's earlier selection; updateOfPage walks it for every loaded batch, and
        // saveToSelectList edits it.
        selectPiciList = XJsonUtils.jsonToListX(json_selectPici, BeanPdaPici.class);

        setXTitleBar_Hide();

        //----layout_topbar
        View topbarSearchView = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        iv_search = topbarSearchView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        EditText et_search = topbarSearchView.findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any keyboard editor action is routed through the search icon, so both paths
                // share the keyword check in onClick; returning true consumes the event.
                iv_search.performClick();
                return true;
            }
        });
        // Kept in the field because onClick reads the search text from it.
        this.et_search = et_search;
        layout_topbar.addView(topbarSearchView);

        //----layout_bottombar
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
    }


    @Override
    public void updateOfPage(final int pageIndex) {
        showLoad();
        // Requests page pageIndex with 20 rows, filtered by SKU, warehouse and the current
        // keyword, which is null before the first search.
        apii.piciList(activity, pageIndex, 20, specId, whsId, keyword, new XResponseListener2<Response_piciList>() {
            @Override
            public void succeed(Response_piciList response_piciList, Map<String, String> map) {
                hideLoad();
                Bean_Data_pici data = response_piciList.data;
                if (data != null) {
                    // The page position comes from the server's reply rather than from pageIndex,
                    // and is stored in the base class's paging fields.
                    PageIndex = data.pageIndex;
                    PageCount = data.pageCount;
                    // A returned page index of 0 or 1 starts a fresh list, and any higher page is
                    // appended. Example: page 1 replaces the rows, and page 2 adds up to 20 more
                    // below them.
                    if (PageIndex == 0 || PageIndex == 1) list.clear();
                    List<BeanPdaPici> content = data.content;
                    if (content != null) {
                        for (BeanPdaPici pici : content) {
                            // Copies a previously chosen quantity onto the fresh row, so the count
                            // shown survives reloads and paging; the first entry that
                            // BeanPdaPici.equals matches wins.
                            for (BeanPdaPici tempList : selectPiciList) {
                                if (pici.equals(tempList)) {//相当于selectPiciList中有该pici
                                    pici.userSelectQuantity = tempList.userSelectQuantity;
                                    break;
                                }
                            }
                            //显示库存数
                            pici.usershowKucunQuantity = pici.quantity;
                            // usershowKucunQuantity mirrors the batch's stock quantity and is the
                            // value each row shows as stock.
                            list.add(pici);
                        }
                    }
                    // Runs only when data is non-null; a null data object leaves the rows and
                    // paging fields as they were.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f4f4f4";
    }

    /**
     * List<BeanPdaPici> selectPiciList
     * 1.直接使用了currentPici
     * 2.currentPici.userSelectQuantity==0，则selectPiciList移除currentPici,否则更新其数量；不在selectPiciList中则添加
     */
    private void saveToSelectList(BeanPdaPici currentPici) {
        // Returns right after a removal, so the loop never iterates over the changed list. An
        // unmatched batch is appended as the row object itself, so later edits to that row also
        // change the stored entry.
        for (BeanPdaPici pici : selectPiciList) {
            if (pici.equals(currentPici)) {
                if (currentPici.userSelectQuantity == 0)
                    selectPiciList.remove(pici);
                else {
                    pici.userSelectQuantity = currentPici.userSelectQuantity;
                }
                return;
            }
        }
        selectPiciList.add(currentPici);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Uses the shared list row layout; tv_count and the two buttons are the ids handled in
        // onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(
                list, R.layout.d_listview_common_module_list,
                new int[]{
                        R.id.iv_del,
                        R.id.iv_add,
                        R.id.tv_count
                },
                new int[]{
                        R.id.iv_del,
                        R.id.iv_add
                },
                new X1BaseListener() {

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        BeanPdaPici item = list.get(position);
                        //----- tv_titleName
                        holder.setTextView(R.id.tv_titleName, item.batchCode);
                        //----tv_line
                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_other1, View.VISIBLE);
                        holder.setTextView(R.id.tv_line_key1, "库存数");
                        holder.setTextView(R.id.tv_line_key2, "生产日期");
                        holder.setTextView(R.id.tv_line_key3, "保质期");
                        holder.setTextView(R.id.tv_line_other1, "本次出库");
                        holder.setTextView(R.id.tv_line_value1, XNumberUtils.formatDoubleX(item.usershowKucunQuantity));
                        holder.setTextView(R.id.tv_line_value2, item.productionDate);
                        holder.setTextView(R.id.tv_line_value3, item.validDays + "天");
                        // The count shows userSelectQuantity, which updateOfPage seeded from the
                        // earlier selection.
                        holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                        // Stored in the field so onActivityResult can find this row after
                        // ChangeCountActivity closes.
                        currentPici = list.get(position);
                        switch (view.getId()) {
                            case R.id.iv_add:
                                // Adds 1 with XNumberUtils.add and records the new amount.
                                // Example: 2 becomes 3, and the matching selection entry is set to
                                // 3.
                                currentPici.userSelectQuantity = XNumberUtils.add(currentPici.userSelectQuantity, 1);
                                adapter.notifyDataSetChanged();
                                saveToSelectList(currentPici);
                                break;
                            case R.id.iv_del:
                                //数量-1，不足1时置0
                                if (currentPici.userSelectQuantity > 1) {//总数大于1时执行
                                    currentPici.userSelectQuantity = XNumberUtils.sub(currentPici.userSelectQuantity, 1);
                                    adapter.notifyDataSetChanged();
                                    saveToSelectList(currentPici);
                                } else if (currentPici.userSelectQuantity > 0) {
                                    currentPici.userSelectQuantity = 0;
                                    adapter.notifyDataSetChanged();
                                    saveToSelectList(currentPici);
                                }
                                break;
                            case R.id.tv_count:
                                // Opens ChangeCountActivity with request code 555, passing the
                                // tag, the current quantity and -1; the result arrives in
                                // onActivityResult.
                                api.startActivityForResultSerializableWithAnim(activity,
                                        ChangeCountActivity.class, 555,
                                        android.R.anim.fade_in, android.R.anim.fade_out,
                                        tag,
                                        currentPici.userSelectQuantity,//quantity
                                        -1
                                );
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int viewtype) {

                    }
                }
        );
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bottom_ok:
                L.sdk("---确认=" + XJsonUtils.obj2String(selectPiciList));
                // Serializes the whole selection, including batches chosen on pages no longer
                // loaded, and hands the JSON to api.startActivityWithResultSerializable.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(selectPiciList));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                keyword = et_search.getText().toString().trim();
                // An empty or blank keyword shows a toast and skips the reload; otherwise paging
                // restarts from the first page with the new keyword.
                if (TextUtils.isEmpty(keyword)) {
                    toast("请输入关键字");
                    return;
                }
                restartToGetFristPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 555) {
                // The new quantity comes back as a double in extra "0", defaulting to 0.00. It
                // replaces the last-clicked row's quantity before the selection is updated.
                double count = data.getDoubleExtra("0", 0.00);
                currentPici.userSelectQuantity = count;
                adapter.notifyDataSetChanged();
                saveToSelectList(currentPici);
            }
        }
    }
}
