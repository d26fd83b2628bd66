/*
 * Shows the batches of one stock item, one server page at a time. initializeView must run before
 * updateOfPage, because the request uses the item read from the intent. Each successful response
 * stores the page counters the server sends back. It also either replaces or extends the shared
 * list, which the adapter binds to rows with three labelled lines.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_Content_pici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_Data_pici;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuolist_CompanyStocks;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemPici;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CunHuoItemPiciActivity
        extends XBasePageListActivity {

    Bean_cunhuolist_CompanyStocks item;

    TextView tv_topbar_mendian, tv_topbar_kucun;
    List<Bean_Content_pici> list = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("批次");
        setSwipeRefreshLayoutEnable(false);

        // The caller must put a Bean_cunhuolist_CompanyStocks under key "0". Without it item is
        // null and the top bar code below dereferences it.
        item = (Bean_cunhuolist_CompanyStocks) getIntent().getSerializableExtra("0");

        View topbarView = api.getView(activity, R.layout.c_topbar_cunhuo_pici);
        tv_topbar_mendian = (TextView) topbarView.findViewById(R.id.tv_topbar_mendian);
        tv_topbar_kucun = (TextView) topbarView.findViewById(R.id.tv_topbar_kucun);
        layout_topbar.addView(topbarView);
        tv_topbar_mendian.setText(item.companyName);
        tv_topbar_kucun.setText(XNumberUtils.formatDoubleX(item.specInv));

    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The page is selected by pageIndex, and the batches are filtered by the item's whsId and
        // specId.
        apii.getStoreCunhuoPici(activity, pageIndex, item.whsId, item.specId, new XResponseListener2<Response_cunhuoItemPici>() {
            @Override
            public void succeed(Response_cunhuoItemPici response, Map<String, String> headerMap) {
                // The refresh indicator is stopped on both success and failure, even though
                // pull-to-refresh is disabled in initializeView.
                setSwipeRefreshLayoutIsRefreshing(false);

                Bean_Data_pici data = response.data;
                // A null data block returns early, leaving the list, the page counters and the
                // adapter untouched.
                if (data == null)
                    return;
                // The counters come from the response, not from the requested pageIndex.
                PageIndex = data.pageIndex;
                PageCount = data.pageCount;
                // Page 0 or 1 counts as a first load, so the old rows are dropped. For example,
                // page 1 with 20 rows shows 20, then page 2 with 20 more shows 40.
                if (PageIndex == 0 || PageIndex == 1)
                    list.clear();

                List<Bean_Content_pici> content = data.content;
                // Null content still falls through to the notify, so a cleared first page shows as
                // empty.
                if (content != null)
                    list.addAll(content);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statusCode, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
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
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter holds the same list instance that the response callback fills, so
        // notifyDataSetChanged alone is enough to show new rows.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // This local item hides the activity's item field inside this method.
                Bean_Content_pici item = list.get(position);

                holder.setTextView(R.id.tv_titleName, item.batchCode);

                // All three lines are made visible because the shared row layout has them, and
                // this screen fills every one.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "入库数量");
                holder.setTextView(R.id.tv_line_key2, "生产日期");
                holder.setTextView(R.id.tv_line_key3, "保质期");
                holder.setTextView(R.id.tv_line_value1, XNumberUtils.formatDoubleX(item.quantity));
                holder.setTextView(R.id.tv_line_value2, item.productionDate);
                // validDays is shown as a formatted number, like quantity.
                holder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(item.validDays));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }
}
