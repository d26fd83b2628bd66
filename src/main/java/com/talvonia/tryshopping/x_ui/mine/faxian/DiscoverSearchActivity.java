/*
 * Runs a search screen where the user enters a keyword, taps a recent keyword or taps a hot tag,
 * then shows the matching items from apii.zhiXunList in a recycler list. setView builds a custom
 * top bar and wires its listeners. It then calls initXFlowView before updateTags, because
 * updateTags notifies the two tag adapters that initXFlowView creates. Recent keywords are kept
 * newest first in list_LastTag and mirrored as a JSON list in shared preferences under
 * "HistoryTags". The scroll area holding the tag lists is hidden when results arrive and shown
 * again when the search is cleared.
 */
package com.talvonia.tryshopping.x_ui.mine.faxian;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.find.consult.ConsultDetailActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Bean_DataLine_zixunList;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Response_ZhiXunList;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Bean_Datas_getHotTags;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_getHotTags;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DiscoverSearchActivity extends XBaseActivity {

    EditText et_Search;
    ImageView iv_clear;
    ScrollView scrollView;
    public int PageIndex ;
    public int PageCount;

    /**
     * Backs the hot-tag flow view; it is emptied and refilled each time getHotTags succeeds.
     */
    List<Bean_Datas_getHotTags> list_HotTag = new ArrayList<>();
    /**
     * A LinkedList so saveHistoryKey can insert at the front and drop the oldest entry at the end
     * cheaply; it backs the recent-keyword flow view.
     */
    LinkedList<String> list_LastTag = new LinkedList<>();

    /**
     * Search results backing the recycler adapter; each successful search replaces its whole
     * contents.
     */
    List<Bean_DataLine_zixunList> list = new ArrayList<>();


    @Override
    public int getContentView() {
        return R.layout.a_activity_index_discover_search;
    }

    @Override
    public void setView() {
        // Hides the default title bar and inserts the custom search bar into layout_xHeaderbar;
        // the return, query and clear icons send their clicks to onClick.
        setXTitleBar_Hide();
        View topbarView = api.getView(activity, R.layout.c_topbar_faxian_search);
        topbarView.findViewById(R.id.iv_return).setOnClickListener(this);
        topbarView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear =  (ImageView)topbarView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search =  (EditText)topbarView.findViewById(R.id.et_Search);
        layout_xHeaderbar.addView(topbarView);

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The clear icon shows only while the field has text; INVISIBLE rather than GONE keeps
            // its space in the bar, so the layout does not shift.
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    iv_clear.setVisibility(View.VISIBLE);
                }else {
                    iv_clear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // actionId is not checked, so any editor action searches. Returning true consumes the
        // action even when the input is blank and only the toast asking for search text is shown.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String str = et_Search.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toast("请输入搜索内容.");
                }else {
                    saveHistoryKey(str);
                    search(str, null);
                }
                return true;
            }
        });
        // initXFlowView must run first: updateTags calls notifyDataSetChanged on adapter_LastTags
        // and adapter_HotTags, which would still be null otherwise and throw a
        // NullPointerException.
        initXFlowView();
        updateTags();

        // The adapter reads the shared list field directly, so search and the clear button change
        // the rows by mutating list and notifying helper.adapter. Tapping a row opens
        // ConsultDetailActivity for that item's fid.
        helper = new XRecyclerViewHelper(activity, R.id.listview,
                new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhixun_list, null,
                        new X1BaseListener() {
                            @Override
                            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, final int i) {
                                Bean_DataLine_zixunList item = list.get(i);
                                startActivity(ConsultDetailActivity.createIntent(
                                        activity, item.fid
                                ));
                            }
                            @Override
                            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                            }
                            @Override
                            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                Bean_DataLine_zixunList item = list.get(i);
                                x1BaseViewHolder.setTextView(R.id.tv_itemName,item.title);
                                x1BaseViewHolder.setTextView(R.id.tv_company,item.author);
                                x1BaseViewHolder.setTextView(R.id.tv_time,item.pubTime);
                                XGlideUtils.loadImage(activity, item.imageUrlFull,
                                        x1BaseViewHolder.getImageView(R.id.iv_headImg),
                                        R.mipmap.defualt_square, R.mipmap.defualt_square);
                            }
                        }));
        helper.setLinearToRecyclerView(1, 0, null);

    }


    X1Adapter_X1FlowView adapter_HotTags;
    X1Adapter_X1FlowView adapter_LastTags;
    XRecyclerViewHelper helper;

    /**
     * Loads recent keywords synchronously from preferences, then requests hot tags asynchronously
     * for the "Household" argument; the two lists are filled independently.
     */
    private void updateTags(){
        {
            list_LastTag.clear();
            String historyJson = XSharePreferencesUtils.getString("HistoryTags");
            if (!TextUtils.isEmpty(historyJson)) {
                // jsonToList may return null for content it cannot parse, in which case the
                // history simply stays empty.
                List<String> historykeys = XJsonUtils.jsonToList(historyJson);
                if (historykeys!=null) {
                    list_LastTag.addAll(historykeys);
                }
            }
            adapter_LastTags.notifyDataSetChanged();
        }

        // On success the hot-tag list is replaced; a null datas leaves it empty. On failure the
        // old tags stay and the error message is toasted.
        apii.getHotTags(activity, "Household", new XResponseListener<Response_getHotTags>() {
            @Override
            public void succeed(Response_getHotTags response) {
                hideLoad();
                List<Bean_Datas_getHotTags> datas = response.datas;
                list_HotTag.clear();
                if(datas!=null){
                    list_HotTag.addAll(datas);
                }
                adapter_HotTags.notifyDataSetChanged();
            }
            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                DiscoverSearchActivity.this.toast(errorMsg);
            }
        });
    }

    /**
     * Binds both flow views to the same item layout; each listener reads its own backing list by
     * position, so the lists must not change between a notify and the rebind.
     */
    private void initXFlowView(){
        scrollView = (ScrollView)getItemView(R.id.scrollView);

        X1FlowListView listview_LastTags = (X1FlowListView)getItemView(R.id.listview_LastTags);
        adapter_LastTags = new X1Adapter_X1FlowView(
                R.layout.d_listview_item_index_discover_search_tag,
                null,list_LastTag,0,
                new X1Listener_X1FlowView() {
                    @Override
                    public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i) {
                        // A recent keyword is put back into the field and searched as a keyword,
                        // without calling saveHistoryKey, so the history order is not changed.
                        String key = list_LastTag.get(i);
                        et_Search.setText(key);
                        search(key,null);
                    }
                    @Override
                    public void onItemSelect(X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, SparseBooleanArray booleanArray, int i) {
                    }
                    @Override
                    public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_flowview, int i, int i1, boolean b) {
                        String key = list_LastTag.get(i);
                        x1ViewHolder_x1FlowView_base.setTextView(R.id.tv_name,key);
                    }
                });
        listview_LastTags.setAdapter(adapter_LastTags);

        X1FlowListView listview_HotTags = (X1FlowListView)getItemView(R.id.listview_HotTags);
        adapter_HotTags = new X1Adapter_X1FlowView(
                R.layout.d_listview_item_index_discover_search_tag,
                null,list_HotTag,0,
                new X1Listener_X1FlowView() {
                    @Override
                    public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int i) {
                        // A hot tag searches by tagId only. The field is cleared first, which also
                        // hides the clear icon through afterTextChanged, and the tag is not added
                        // to the history.
                        Bean_Datas_getHotTags tag = list_HotTag.get(i);
                        et_Search.setText("");
                        search(null,tag.tagId);
                    }
                    @Override
                    public void onItemSelect(X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, SparseBooleanArray booleanArray, int i) {
                    }
                    @Override
                    public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder_x1FlowView_base, X1Adapter_X1FlowView_Base x1Adapter_flowview, int i, int i1, boolean b) {
                        Bean_Datas_getHotTags tag = list_HotTag.get(i);
                        x1ViewHolder_x1FlowView_base.setTextView(R.id.tv_name,tag.tagName);
                    }
                });
        listview_HotTags.setAdapter(adapter_HotTags);



    }


    /**
     * Returns the id of the history-clear button, which onClick handles; the top-bar ids are
     * attached directly in setView.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_clearLastTag};
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_return:
                finish();
                break;
            // Resets the screen to its initial state: empty field, empty results, tag area visible
            // and the no-data view hidden.
            case R.id.iv_clear:
                et_Search.setText("");
                list.clear();
                helper.adapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                getItemView(R.id.layout_noData).setVisibility(View.GONE);
                break;
            // Same rule as the editor action: blank or whitespace-only input only shows a toast,
            // otherwise the keyword is saved to history and then searched.
            case R.id.iv_query:
                String str = et_Search.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toast("请输入搜索内容.");
                }else {
                    saveHistoryKey(str);
                    search(str,null);
                }
                break;
            case R.id.tv_clearLastTag:
                clearHistoryKey();
                break;
        }
    }


    /**
     * A keyword already in the history is left where it is, not moved to the front. A new one goes
     * first, and the list is capped at eight entries: with eight stored, adding a ninth removes
     * the oldest at the end. The whole list is rewritten to preferences each time.
     */
    private void saveHistoryKey(String key){
        if(!list_LastTag.contains(key)){
            list_LastTag.addFirst(key);
            if(list_LastTag.size()>8){
                list_LastTag.removeLast();
            }
            XSharePreferencesUtils.saveString("HistoryTags", XJsonUtils.obj2String(list_LastTag));
            adapter_LastTags.notifyDataSetChanged();
        }
    }
    /**
     * Stores the serialized empty list instead of removing the preference, so updateTags later
     * reads an empty JSON list.
     */
    private void clearHistoryKey(){
        list_LastTag.clear();
        XSharePreferencesUtils.saveString("HistoryTags", XJsonUtils.obj2String(list_LastTag));
        adapter_LastTags.notifyDataSetChanged();
    }


    /**
     * Exactly one of key or tagId is set by each caller. A tagId is sent as a one-element array,
     * otherwise null, and 1 and null are always passed as the fixed second and third arguments.
     */
    private void search(String key,String tagId){
        showLoad();
        apii.zhiXunList(activity, 1, null, key, (tagId==null ? null : new String[]{tagId}), new XResponseListener<Response_ZhiXunList>() {
            @Override
            public void succeed(Response_ZhiXunList response) {
                hideLoad();
                List<Bean_DataLine_zixunList> DataLine = response.DataLine;
                DiscoverSearchActivity.this.list.clear();
                if(DataLine!=null){
                    DiscoverSearchActivity.this.list.addAll(DataLine);
                }
                // The tag area is hidden whenever a response arrives, even with no results; the
                // no-data view then decides between showing nothing or the empty-state layout.
                scrollView.setVisibility(View.GONE);
                helper.adapter.notifyDataSetChanged();
                if(list.size()==0){
                    getItemView(R.id.layout_noData).setVisibility(View.VISIBLE);
                }else {
                    getItemView(R.id.layout_noData).setVisibility(View.GONE);
                }
            }
            @Override
            public void failed(int errorCode, String errorMsg) {
                // On failure only the loader is hidden and the message toasted; the previous
                // results and view visibility are left as they were.
                hideLoad();
                DiscoverSearchActivity.this.toast(errorMsg);
            }
        });
    }







}
