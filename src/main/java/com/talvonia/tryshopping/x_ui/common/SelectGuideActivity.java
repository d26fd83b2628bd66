/*
 * Shows a paged, searchable list of guides (staff) and returns the tapped one to the caller. A
 * custom search bar replaces the hidden title bar. Typing only updates the search key, and the
 * enter key or the search icon restarts paging from the first page. Each page request carries the
 * key: page 1 replaces the list, later pages are appended, and rows whose staffName matches the
 * earlier choice are flagged so they show a tick. Tapping a row sets RESULT_OK with the staff id
 * and name and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.entity.response.place.GuideListResponse;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//选择导购
public class SelectGuideActivity extends XBasePageListActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    EditText et_search;
    /**
     * Search key, kept trimmed by the text watcher and sent with every page request; it stays null
     * until the user first edits the field.
     */
    String key;
    /**
     * Staff name chosen earlier, read from extra "0"; rows with an equal staffName get isSelect
     * set so they show the tick.
     */
    String oldSelect;

    @Override
    public void initializeView() {
        oldSelect = getIntent().getStringExtra("0");//原来选择的人
        setXTitleBar_Hide();

        // The inflated search bar goes into layout_topbar in place of the hidden title bar, and
        // its search and back icons are routed to onClick.
        View topBar = api.getView(activity, R.layout.c_searchbar_daogou);
        et_search = (EditText) topBar.findViewById(R.id.et_search);

        topBar.findViewById(R.id.iv_search).setOnClickListener(this);
        topBar.findViewById(R.id.iv_back).setOnClickListener(this);
        layout_topbar.addView(topBar);


        //监听输入
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the key is stored here and no request is sent, so the list changes only
                // after enter or the search icon.
                key = s.toString().trim();
            }
        });

        //键盘上enter键调用这个方法
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId is not checked, so any editor action restarts at the first page;
                // returning true consumes the event.
                restartToGetFristPage();
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                restartToGetFristPage();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Backs the adapter and is shared between updateOfPage and the adapter callbacks; it is
     * cleared when page 1 arrives and appended to for later pages.
     */
    List<GuideListBean> list = new ArrayList<>();//显示的数据列表


    @Override
    public void updateOfPage(int pageIndex) {
        // Both callbacks stop the swipe refresh indicator first, so it is cleared whether the
        // request succeeds or fails.
        apii.daogouList(activity, pageIndex, "2", key, new XResponseListener<GuideListResponse>() {
            @Override
            public void succeed(GuideListResponse res) {
                setSwipeRefreshLayoutIsRefreshing(false);
                List<GuideListBean> DataLine = res.DataLine;
                // PageIndex and PageCount are taken from the response rather than from pageIndex,
                // so the clear below follows the page the server reports.
                PageIndex = res.PageIndex;
                PageCount = res.PageCount;
                // Page 1 replaces the rows, for example after a new search; any other page is
                // added after the existing rows.
                if (PageIndex == 1) {
                    list.clear();
                }
                if (DataLine != null) {
                    //之前选择的那个高亮处理
                    if (!TextUtils.isEmpty(oldSelect)) {
                        for (GuideListBean item : DataLine) {
                            if (item != null && oldSelect.equals(item.staffName)) {
                                item.isSelect = true;
                            }
                        }
                    }
                    list.addAll(DataLine);
                }

                // This runs even when DataLine is null, so a cleared first page still empties the
                // screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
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
        //我这里还是使用X1版本的RecyclerView.Adapter，也可以用其它的
        final RecyclerView.Adapter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.common_select_gudie_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //点击整个单元格
                GuideListBean bean = list.get(postion);
                //这里用一个intent发送选择结果
                SelectGuideActivity.this.setResult(RESULT_OK, new Intent().putExtra("id", bean.getStaffId()).putExtra("name", bean.getStaffName()));
                finish();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int postion) {
                //长按整个单元格
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int postion) {
                //赋值，要注意图片异步加载图片
                GuideListBean bean=list.get(postion);

                // The staff code is shown in brackets after the name; for example, staffName "A"
                // with staffCode "12" gives "A[12]", and an empty code gives just "A".
                viewHolder.setTextView(R.id.tv_name, bean.staffName +(TextUtils.isEmpty(bean.staffCode)?"":("["+bean.staffCode+"]")));
                viewHolder.setTextView(R.id.tv_phone, bean.userCode);

                //加载用户头像
                XGlideUtils.loadImage(activity, bean.headImage, viewHolder.getImageView(R.id.iv_head),R.mipmap.defualt_square,R.mipmap.defualt_square);

                //性别
                if(bean.sex!=null&&bean.sex.equals("男")){
                    // Only the exact value 男 shows the male icon; null or any other value falls
                    // through to the female icon.
                    viewHolder.setImageView(R.id.iv_sex,R.mipmap.sex_men);
                }else{
                    viewHolder.setImageView(R.id.iv_sex,R.mipmap.sex_women);
                }

                //右侧之前选择的那个
                if (bean.isSelect) {
                    // Both branches set visibility because view holders are reused; without the
                    // GONE branch a tick could carry over to another row.
                    viewHolder.setVisibility(R.id.iv_select, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.iv_select, View.GONE);
                }
            }
        });
        return adapter;
    }

}
