/*
 * Shows a paged, searchable list of suppliers and hands the one the user taps back to the caller,
 * along with a yes/no answer about refreshing purchase prices. initializeView builds the search
 * top bar, the empty-state view and the confirmation dialog. The base class's paging then calls
 * updateOfPage, which fills the shared list that the adapter from getRecyclerViewAdapter renders.
 * A tap stores the row in currentItem and opens the dialog, and each of its two answer buttons
 * sends currentItem plus isResetCaigouPrice back through api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_gysItem;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_gysList;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GYSListActivity extends XBasePageListActivity {

    /**
     * Built once in initializeView and reused for every row tap. Its handler reads currentItem, so
     * the row must be stored before show() is called.
     */
    AlertDialog changeGYS2resetCaigouPriceDialog;
    /**
     * Supplier name passed in by the caller. Rows whose supName equals it get the check mark, and
     * it is never null after initializeView.
     */
    String oldSelect;
    Bean_gysItem currentItem;
    /**
     * Answer from the last dialog button, sent back with the chosen supplier. The initial true is
     * replaced before any send.
     */
    boolean isResetCaigouPrice = true;

    EditText et_Search;
    /**
     * Search text passed to gysList, or null when the box is blank. It changes while typing but
     * takes effect only on the next page request.
     */
    String key;

    /**
     * Single list instance shared with the adapter. It is cleared and refilled in place rather
     * than replaced, so notifyDataSetChanged sees the new rows.
     */
    List<Bean_gysItem> list=new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        oldSelect=getIntent().getStringExtra("0");
        // A missing extra becomes an empty string, so the equals check in the row binder gets a
        // non-null argument.
        if (oldSelect==null)oldSelect="";

        View topView=api.getView(activity, R.layout.c_topbar_faxian_search);
        topView.findViewById(R.id.iv_query).setOnClickListener(this);
        topView.findViewById(R.id.iv_return).setOnClickListener(this);
        et_Search = topView.findViewById(R.id.et_Search);
        et_Search.setHint("请输入供应商搜索");
        // Any editor action, not only the search key, restarts paging from the first page with the
        // current key. Returning true consumes the event.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                restartToGetFristPage();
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
                // Whitespace-only input counts as empty: "  " sets key to null, while " abc "
                // sends "abc".
                if (TextUtils.isEmpty(s.toString().trim())){
                    key =null;
                }else {
                    key=s.toString().trim();
                }
            }
        });

        layout_topbar.addView(topView);
        //nodata
        View nodataView=api.getView(activity,R.layout.c_list_no_data);
        nodataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(nodataView);
        // Shown before the first response; updateOfPage hides it once rows arrive.
        layout_noData.setVisibility(View.VISIBLE);

        changeGYS2resetCaigouPriceDialog=api.createAlertDialog(activity,"是否需要刷新采购价?","是","否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive and negative buttons differ only in the flag sent back. Any other
                // button just closes the dialog without returning a result.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE://"Yes"
                        isResetCaigouPrice =true;
                        changeGYS2resetCaigouPriceDialog.dismiss();
                        api.startActivityWithResultSerializable(activity,currentItem, isResetCaigouPrice);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE://"No"
                        isResetCaigouPrice =false;
                        changeGYS2resetCaigouPriceDialog.dismiss();
                        api.startActivityWithResultSerializable(activity,currentItem, isResetCaigouPrice);
                        break;
                    default:
                        changeGYS2resetCaigouPriceDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void updateOfPage(int PageIndex) {
        // Requests one page of suppliers filtered by key. Both outcomes stop the pull-to-refresh
        // spinner, and a failure keeps the current rows and only shows the message.
        apii.gysList(activity, PageIndex, key, new XResponseListener<Response_gysList>() {
            @Override
            public void succeed(Response_gysList model) {
                setSwipeRefreshLayoutIsRefreshing(false);
                List<Bean_gysItem> DataLine = model.DataLine;
                // The page number and page count from the reply overwrite the base-class counters,
                // so paging state follows the server rather than the requested index.
                GYSListActivity.this.PageIndex = model.PageIndex;//当前第几页
                GYSListActivity.this.PageCount = model.PageCount;//总共几页

                // Page 1 replaces the list and later pages append, so a new search that restarts
                // at page 1 drops the old results.
                if (GYSListActivity.this.PageIndex == 1) {
                    list.clear();
                }
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
                // The empty state follows the combined list, so an empty later page leaves earlier
                // rows visible.
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(this.list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_gysItem item = GYSListActivity.this.list.get(position);
                holder.setTextView(R.id.tv_name,item.supName);
                // Selection is matched by supplier name, not by id. An empty oldSelect only
                // matches a supplier whose name is also empty.
                if (item.supName.equals(oldSelect)){//如果等于,显示对勾,否则隐藏
                    holder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
               // Stored for the dialog handler, which sends it back after the user answers.
               currentItem = GYSListActivity.this.list.get(position);
               changeGYS2resetCaigouPriceDialog.show();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here. The query and return icons belong to the inflated top bar
        // and get this activity as their listener directly in initializeView.
        return  new int[0];
    }

    @Override
    public void onClick(View v) {
        // The query icon reruns the search from page 1. Return closes the screen without setting a
        // result here.
        switch (v.getId()) {
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }
}
