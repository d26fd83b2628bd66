/*
 * Runs a search screen: a custom top bar with a text field, a clear icon and a query icon sits
 * above a scroll panel of two tag flows and a recycler list of results. The recent-keys flow is
 * loaded from shared preferences, where it is stored as JSON under "HistoryTags". The hot-tags
 * flow is fetched from the server. Submitting text from the keyboard or the query icon saves it to
 * history and searches by keyword. Tapping a recent key searches by that text, and tapping a hot
 * tag searches by its tag id. A successful search refills the shared result list and hides the tag
 * panel, and the clear icon brings the panel back.
 */
package com.talvonia.tryshopping.x_ui.index;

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
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.widget.flow_view.X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.widget.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DiscoverSearchActivity extends XBaseActivity {
    XRecyclerViewHelper helper;
    ImageView iv_clear;
    EditText et_Search;
    ScrollView scrollView;
    /**
     * Both adapters are created in initXFlowView and are null until then. updateTags,
     * saveHistoryKey and clearHistoryKey all call notifyDataSetChanged on them.
     */
    X1Adapter_X1FlowView adapter_LastTags, adapter_HotTags;


    @Override
    public int getContentView() {
        return R.layout.a_activity_index_discover_search;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        View topbarView = api.getView(activity, R.layout.c_topbar_faxian_search);
        topbarView.findViewById(R.id.iv_return).setOnClickListener(this);
        topbarView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) topbarView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) topbarView.findViewById(R.id.et_Search);
        layout_xHeaderbar.addView(topbarView);
        // The clear icon is visible only while the field holds text, so programmatic setText("")
        // calls elsewhere also hide it.
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This handler returns true for every action id, so it consumes each editor action. Text
        // is trimmed before the empty check, so a field of only spaces shows the toast and starts
        // no search.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String str = et_Search.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toast("请输入搜索内容.");
                    return true;
                }
                saveHistoryKey(str);
                search(str, null);

                return true;
            }
        });
        // initXFlowView must run before updateTags, because updateTags calls
        // adapter_LastTags.notifyDataSetChanged and would fail on a null adapter otherwise.
        initXFlowView();
        updateTags();


        // The adapter holds the field list itself, so search and the clear case must mutate that
        // same instance and never reassign it, or the view would stop updating.
        helper = new XRecyclerViewHelper(activity, R.id.listview, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhixun_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int positon) {
                // The click position is used directly as an index into list.
                Bean_DataLine_zixunList item = list.get(positon);
                startActivity(ConsultDetailActivity.createIntent(activity, item.fid));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int positon) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataLine_zixunList item = list.get(position);
                viewHolder.setTextView(R.id.tv_itemName, item.title);
                viewHolder.setTextView(R.id.tv_company, item.author);
                viewHolder.setTextView(R.id.tv_time, item.pubTime);
                XGlideUtils.loadImage(activity, item.imageUrlFull, viewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);


    }

    /**
     * Hot tags from the last successful request; a failed request leaves the previous contents in
     * place.
     */
    List<Bean_Datas_getHotTags> list_HotTag = new ArrayList<Bean_Datas_getHotTags>();
    /**
     * A LinkedList is used so saveHistoryKey can insert at the front and drop the oldest key from
     * the end cheaply.
     */
    LinkedList<String> list_LastTag = new LinkedList<String>();
    /**
     * Rebuilds recent keys from preferences; when nothing is stored or parsing returns null, the
     * list stays empty. It then requests hot tags for the fixed category "Household".
     */
    private void updateTags() {
        list_LastTag.clear();
        String historyJson = XSharePreferencesUtils.getString("HistoryTags");
        if (!TextUtils.isEmpty(historyJson)) {
            // The stored JSON is the output of XJsonUtils.obj2String on list_LastTag, written by
            // saveHistoryKey and clearHistoryKey.
            List<String> historykeys = XJsonUtils.jsonToList(historyJson);
            if (historykeys != null) {
                list_LastTag.addAll(historykeys);
            }
        }
        adapter_LastTags.notifyDataSetChanged();

        apii.getHotTags(activity, "Household", new XResponseListener<Response_getHotTags>() {
            @Override
            public void succeed(Response_getHotTags response) {
                hideLoad();
                List<Bean_Datas_getHotTags> datas = response.datas;
                list_HotTag.clear();
                if (datas != null) {
                    list_HotTag.addAll(datas);
                }
                adapter_HotTags.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMsgg) {
                hideLoad();
                toast(errorMsgg);
            }
        });


    }

    private void initXFlowView() {
        scrollView = (ScrollView) getItemView(R.id.scrollView);
        X1FlowView listview_LastTags = (X1FlowView) getItemView(R.id.listview_LastTags);
        // Recent keys and hot tags share one item layout and bind only the tv_name text.
        adapter_LastTags = new X1Adapter_X1FlowView<String>(R.layout.d_listview_item_index_discover_search_tag, null, list_LastTag, 0, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {
                // The key is already in history, so saveHistoryKey is not called and the order of
                // recent keys does not change.
                String key = list_LastTag.get(position);
                et_Search.setText(key);
                search(key, null);
            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray positionArray, int position) {
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position, int selectIndex, boolean selected) {
                String key = list_LastTag.get(position);
                viewHolder.setTextView(R.id.tv_name, key);
            }
        });
        listview_LastTags.setAdapter(adapter_LastTags);

        X1FlowView listview_HotTags = (X1FlowView) getItemView(R.id.listview_HotTags);
        adapter_HotTags = new X1Adapter_X1FlowView<Bean_Datas_getHotTags>(R.layout.d_listview_item_index_discover_search_tag, null, list_HotTag, 0, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {
                Bean_Datas_getHotTags tag = list_HotTag.get(position);
                // Clearing the text makes the search run by tag id alone, and it also hides the
                // clear icon through the text watcher.
                et_Search.setText("");
                search(null, tag.tagId);
            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray positionArray, int position) {
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position, int selectIndex, boolean selected) {
                Bean_Datas_getHotTags tag = list_HotTag.get(position);
                viewHolder.setTextView(R.id.tv_name, tag.tagName);
            }
        });
        listview_HotTags.setAdapter(adapter_HotTags);
    }


    /**
     * Only tv_clearLastTag is registered through this list. The three top-bar icons live in the
     * inflated header, so setView attaches this activity as their listener directly.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_clearLastTag,};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // This case resets the screen to its start state: it empties the results, shows the
            // tag panel again and hides the no-data layout.
            case R.id.iv_clear:
                et_Search.setText("");

                list.clear();
                helper.adapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                getItemView(R.id.layout_noData).setVisibility(View.GONE);
                break;
            case R.id.iv_query:
                // Applies the same trim and empty check as the keyboard action, so both entry
                // points save and search the same string.
                String str = et_Search.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toast("请输入搜索内容.");
                    return;
                }
                saveHistoryKey(str);
                search(str, null);
                break;
            case R.id.tv_clearLastTag:
                clearHistoryKey();
                break;
        }
    }

    /**
     * A key already in the list is ignored completely; it is neither moved to the front nor saved
     * again. For example, with 8 stored keys a new ninth key goes to index 0, and the key then at
     * index 8 is removed.
     */
    private void saveHistoryKey(String key) {
        if (!list_LastTag.contains(key)) {
            // newest first, at most 8 keys kept
            list_LastTag.addFirst(key);
            if (list_LastTag.size() > 8) {
                list_LastTag.removeLast();
            }
            // The whole list is written back on each change, so preferences always mirror
            // list_LastTag.
            XSharePreferencesUtils.saveString("HistoryTags", XJsonUtils.obj2String(list_LastTag));
            adapter_LastTags.notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in memory and overwrites the stored JSON with the empty list, so updateTags
     * will also find no keys.
     */
    private void clearHistoryKey() {
        list_LastTag.clear();
        XSharePreferencesUtils.saveString("HistoryTags", XJsonUtils.obj2String(list_LastTag));
        adapter_LastTags.notifyDataSetChanged();
    }


    /**
     * Callers pass either a keyword or a tag id, with the other one null. A tag id is wrapped in a
     * one-element array, and no array is sent when it is absent. Page 1 is always requested, and
     * the results replace the list rather than append to it.
     */
    private void search(String key, String tagId) {
        showLoad();
        apii.zhiXunList(activity, 1, null, key, tagId == null ? null : new String[]{tagId}, new XResponseListener<Response_ZhiXunList>() {
            @Override
            public void succeed(final Response_ZhiXunList response) {
                hideLoad();
                List<Bean_DataLine_zixunList> DataLine = response.DataLine;
                list.clear();
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                // The tag panel is hidden on every successful response, even an empty one. That
                // way the no-data layout below shows in its place.
                scrollView.setVisibility(View.GONE);
                helper.adapter.notifyDataSetChanged();
                // The no-data layout is shown exactly when the refilled list has no rows.
                if (list.size() == 0) {
                    getItemView(R.id.layout_noData).setVisibility(View.VISIBLE);
                } else {
                    getItemView(R.id.layout_noData).setVisibility(View.GONE);
                }

            }

            @Override
            public void failed(int errorCode, String errorMsgg) {
                // On failure the previous results and view visibility are kept; only a toast with
                // the server message is shown.
                hideLoad();
                toast(errorMsgg);
            }
        });


    }

    public int PageIndex;
    public int PageCount;
    /**
     * The result rows, shared by the recycler adapter, the item click handler, search and the
     * clear case.
     */
    List<Bean_DataLine_zixunList> list = new ArrayList<>();

}
