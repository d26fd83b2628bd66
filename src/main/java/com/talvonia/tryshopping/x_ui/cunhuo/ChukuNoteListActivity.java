/*
 * Shows a refreshable list of outbound stock records for the key passed as intent extra "0".
 * setView puts that key in a top bar and adds an empty-state view. update requests records with
 * apii.chukuNoteList and replaces the shared list in place, then toggles the empty-state view and
 * notifies the adapter. The adapter from getRecyclerViewAdapter binds and handles clicks by
 * reading that same list field, so rows always reflect the last successful load.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Bean_chuku_note;
import com.talvonia.tryshopping.xsdkoperation.bean.goodnote.Response_chuku_note;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChukuNoteListActivity extends XBaseRecyclerViewActivity{

    /**
     * Read from intent extra "0" in setView and used twice: shown in the top bar and sent
     * unchanged as the request parameter in update; it is null if the launcher supplied no such
     * extra.
     */
    String key;
    TextView tv_current_uniquecode;

    @Override
    public void setView() {
        key=getIntent().getStringExtra("0");
        setXTitleBar_CenterText("出库记录");
        //topview
        View topview= api.getView(activity, R.layout.c_topbar_chuku_note);
        // The top bar height is fixed at 44 dp, converted to pixels, so the layout's own height is
        // overridden.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,api.dp2px(44)));
        tv_current_uniquecode=(TextView)topview.findViewById(R.id.tv_current_uniquecode);
        tv_current_uniquecode.setText(key);
        layout_topbar.addView(topview);

        //nodataview
        View noDataView=api.getView(activity,R.layout.c_list_no_data);
        TextView tv_nodata_message=(TextView)noDataView.findViewById(R.id.tv_nodata_message);
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty-state view starts visible, so until a successful response brings rows the
        // screen shows the no-data state.
        layout_noData.setVisibility(View.VISIBLE);

    }

    @Override
    public void update() {
        apii.chukuNoteList(activity, key, new XResponseListener2<Response_chuku_note>() {
            @Override
            public void failed(String code, String message) {
                // The refresh indicator is stopped in both callbacks; otherwise a failed request
                // would leave the spinner running.
                setSwipeRefreshLayoutIsRefreshing(false);
                // On failure the list is not touched, so rows from an earlier successful load stay
                // on screen.
                toast(message);
            }

            @Override
            public void succeed(Response_chuku_note response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Clearing first makes a refresh replace the rows rather than append to them; a
                // null DataLine leaves the list empty and the no-data view shown.
                list.clear();
                List<Bean_chuku_note> DataLine=response.DataLine;
                if (DataLine!=null){
                    list.addAll(DataLine);
                }
                if (list.size()==0){
                    layout_noData.setVisibility(View.VISIBLE);
                }else{
                    layout_noData.setVisibility(View.GONE);
                }
                // Needed after every in-place change to list, because the adapter's bind and click
                // callbacks index into this same list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Created at declaration so it is non-null when passed to the adapter; update only clears and
     * refills it, keeping the one instance the row callbacks read.
     */
    List<Bean_chuku_note> list=new ArrayList<>();
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The id array names tv_copy_title, which is the only view whose click onItemClick acts
        // on.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_common_module_list,
                new int[]{R.id.tv_copy_title},
                new X1BaseListener(){
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_chuku_note item=list.get(position);
                        holder.setTextView(R.id.tv_titleName,item.docNo);
                        // Visibility is set on every bind for all the shared row views, so a
                        // holder reused from another row never keeps stale visibility; pay and
                        // order status are hidden, all six key/value lines shown.
                        holder.setVisibility(R.id.tv_copy_title,View.VISIBLE);
                        holder.setVisibility(R.id.tv_payStatus,View.GONE);
                        holder.setVisibility(R.id.tv_orderStatus,View.GONE);
                        holder.setVisibility(R.id.layout_line1,View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2,View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3,View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4,View.VISIBLE);
                        holder.setVisibility(R.id.layout_line5,View.VISIBLE);
                        holder.setVisibility(R.id.layout_line6,View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1,"生产日期");
                        holder.setTextView(R.id.tv_line_key2,"出库至");
                        holder.setTextView(R.id.tv_line_key3,"单据类型");
                        holder.setTextView(R.id.tv_line_key4,"单据时间");
                        holder.setTextView(R.id.tv_line_key5,"关联商品");
                        holder.setTextView(R.id.tv_line_key6,"批次号");

                        holder.setTextView(R.id.tv_line_value1,item.productionDate);
                        holder.setTextView(R.id.tv_line_value2,item.inCompanyName);
                        holder.setTextView(R.id.tv_line_value3,item.docTypeName);
                        holder.setTextView(R.id.tv_line_value4,item.createDate);
                        // Name and barcode are joined with brackets, e.g. itemName "Tea" and
                        // skuBarcode "123" give "Tea[123]".
                        holder.setTextView(R.id.tv_line_value5,item.itemName+"["+item.skuBarcode+"]");
                        holder.setTextView(R.id.tv_line_value6,item.batchCode);

                    }
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_chuku_note item=list.get(position);
                        // Only a click on the copy view copies the row's docNo and shows a toast;
                        // clicks on any other view do nothing.
                        if (v.getId()==R.id.tv_copy_title){
                            api.copyTextToSystemClipboard(item.docNo);
                            toast("复制成功");
                        }

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
                    }
                });
    }



    @Override
    public int[] getOnClickListenerViewIds() {
        // No activity-level views register click handling here; row clicks go through the adapter
        // listener instead.
        return new int[0];
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // A zero divider height means rows touch with no separator drawn between them.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }
}
