/*
 * Searches members by a key and shows the matches in a paged list; tapping a row opens
 * MemberSearchList_ItemDetailActivity with the member id, "selectMember" and the stored tag. The
 * key comes from the intent extra "0" on the first resume, from the search box (editor action or
 * search icon), or from a broadcast. Each of these paths sets key and then calls
 * restartToGetFristPage. updateOfPage, the paging hook this class overrides, sends the search and
 * fills the shared list that the adapter renders. The receiver is registered in initializeView and
 * unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.member_search.Response_member_search;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchListActivity extends XBasePageListActivity {

    /**
     * The same instance is passed to the adapter and filled in place by the search callback, so it
     * is cleared and appended to rather than reassigned.
     */
    List<MemberItemBean> list = new ArrayList();
    EditText editText_search_key;
    /**
     * Current search text, trimmed when read from the box; if it is null or empty, updateOfPage
     * does nothing.
     */
    String key;
    /**
     * Read from intent extra "1". It decides tag1 in the search request and is forwarded to the
     * detail screen.
     */
    String tag;
    TextView tv_noData;
    boolean extrasRead;

    @Override
    public void initializeView() {
        setXTitleBar_Hide();

        registerBroadcastReceiver();
        // Pull-to-refresh is off, so a first-page reload only starts from the search box, the
        // search icon, the first resume or the broadcast.
        setSwipeRefreshLayoutEnable(false);
        //top
        View topView = api.getView(activity, R.layout.c_member_search_list_top);
        editText_search_key = topView.findViewById(R.id.et_search);
        // These views get listeners here because getOnClickListenerViewIds returns an empty array;
        // onClick dispatches them.
        topView.findViewById(R.id.iv_search).setOnClickListener(this);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        topView.findViewById(R.id.iv_member_add).setOnClickListener(this);
        layout_topbar.addView(topView);

        //无数据
        View noDataView = api.getView(activity, R.layout.c_member_search_list_no_data);
        noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_noData = noDataView.findViewById(R.id.tv_nodata_message);
        layout_noData.addView(noDataView);
        layout_noData.setVisibility(View.VISIBLE);//初始时没数据时显示

        // Any editor action, whatever its actionId, starts a search; returning true consumes the
        // event.
        editText_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                key = editText_search_key.getText().toString().trim();
                restartToGetFristPage();
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Extras are read on the first resume only, so a key typed in the box and its results
        // stay on return from another screen.
        if (!extrasRead) {
            extrasRead = true;
            // If the extra is missing, key is null, updateOfPage returns at once and the no-data
            // view stays visible.
            key = getIntent().getStringExtra("0");
            tag = getIntent().getStringExtra("1");
            editText_search_key.setText(key);
            restartToGetFristPage();
        }
    }

    @Override
    public void updateOfPage(final int page) {
        // The return comes before showLoad, so an empty key leaves the current list and no-data
        // state as they were; clearing the box and searching keeps the old results on screen.
        if (TextUtils.isEmpty(key)) return;
        showLoad();
        String tag1 = null;
        // tag1 becomes "1" only for these two tag values; for any other tag, including null, it
        // stays null.
        if ("TAG_Add_New_XiaDan_XiaoShou".equals(tag) || "TAG_Add_Old_XiaDan_XiaoShou".equals(tag)) {
            tag1 = "1";
        }
        apii.memberSearch(activity, page, "date", key, "desc", null, "2", tag1, new XResponseListener<Response_member_search>() {
            @Override
            public void succeed(Response_member_search response) {
                hideLoad();
                // The server's page index and count are copied into the base class fields. Page 1
                // clears the list so a new search replaces the old results, while later pages
                // append; for example, 20 rows on page 1 and 20 on page 2 give 40 rows.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                if (PageIndex == 1) list.clear();

                // A null DataLine counts as an empty page, so nothing is added.
                if (response.DataLine != null)
                    list.addAll(response.DataLine);

                // Visibility depends on the total list size, not on this page alone, so an empty
                // later page keeps the rows already shown.
                if (list.size() != 0) {
                    layout_noData.setVisibility(View.GONE);
                } else {
                    tv_noData.setText("没有相关会员信息!");
                    layout_noData.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                // Exactly one match jumps straight to the detail screen. This runs after each page
                // loads, so a page-1 result of size one opens it once per search.
                if (list.size() == 1)
                    api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class, false, list.get(0).memberId, "selectMember", tag);
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.main_member_index_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // The position indexes straight into list. The soft keyboard is hidden before the
                // detail screen opens.
                MemberItemBean item = list.get(position);
                api.hideSoftKeyboard(activity);
                api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class, false, item.memberId, "selectMember", tag);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, final int position) {
                MemberItemBean item = list.get(position);
                // The same placeholder image is given for both the loading and error cases.
                XGlideUtils.loadImage(activity, item.getHeadImage(), helper.getImageView(R.id.head_img), R.mipmap.touxiang, R.mipmap.touxiang);
                String memberName = item.getUserName();
                helper.setTextView(R.id.tv_name, memberName);
                // Only the exact value "男" shows the men icon; null or any other value shows the
                // women icon.
                if ("男".equals(item.getSex())) {
                    helper.getImageView(R.id.iv_sex).setImageResource(R.mipmap.sex_men);
                } else {
                    helper.getImageView(R.id.iv_sex).setImageResource(R.mipmap.sex_women);
                }
                double integral = item.getIntegral();
                helper.setTextView(R.id.tv_integral, "" + integral);
                helper.setTextView(R.id.iv_grade, item.getGradeName());
                helper.setVisibility(R.id.ll_memberSlc, View.GONE);//选择会员
                helper.setVisibility(R.id.tv_phone, View.VISIBLE);
                String phone = "";
                // The phone is wrapped in parentheses when present; otherwise an empty string is
                // set so a recycled row clears the previous member's number.
                if (!TextUtils.isEmpty(item.getPhone())) {
                    phone = "(" + item.getPhone() + ")";
                }
                helper.setTextView(R.id.tv_phone, phone);
                // Grade, integral title and integral are hidden even though their text was set
                // above, and the phone is always shown.
                helper.setVisibility(R.id.iv_grade, View.GONE);
                helper.setVisibility(R.id.tv_integralTitle, View.GONE);
                helper.setVisibility(R.id.tv_integral, View.GONE);
                List<Labels> tags = item.getTags();
                // The label row is visible only when the member has at least one tag.
                helper.setVisibility(R.id.ll_label, CollectionUtil.isNotEmpty(tags) ? View.VISIBLE : View.GONE);
                if (CollectionUtil.isNotEmpty(tags)) {
                    // Every pass of the loop makes the same writes, chosen by tags.size(): one tag
                    // fills label 1, two fill labels 1 and 2, and three or more fill labels 1 to
                    // 3, so tags after the third are not displayed.
                    for (int i = 0; i < tags.size(); i++) {
                        if (tags.size() == 1) {
                            helper.getTextView(R.id.tv_labelname1).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname1).setText(tags.get(0).getContent());
                            helper.getTextView(R.id.tv_labelname2).setVisibility(View.GONE);
                            helper.getTextView(R.id.tv_labelname3).setVisibility(View.GONE);
                        } else if (tags.size() == 2) {
                            helper.getTextView(R.id.tv_labelname1).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname2).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname1).setText(tags.get(0).getContent());
                            helper.getTextView(R.id.tv_labelname2).setText(tags.get(1).getContent());
                            helper.getTextView(R.id.tv_labelname3).setVisibility(View.GONE);
                        } else {
                            helper.getTextView(R.id.tv_labelname1).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname2).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname3).setVisibility(View.VISIBLE);
                            helper.getTextView(R.id.tv_labelname1).setText(tags.get(0).getContent());
                            helper.getTextView(R.id.tv_labelname2).setText(tags.get(1).getContent());
                            helper.getTextView(R.id.tv_labelname3).setText(tags.get(2).getContent());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then this switch handles the three top-bar icons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search://查询
                // Same path as the editor action: read and trim the box, then reload from page 1.
                key = editText_search_key.getText().toString().trim();
                restartToGetFristPage();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_member_add:
                // Opens member creation with request code 200 and the extra "其他"; onActivityResult
                // here only defers to the base class.
                api.startActivityForResultSerializable(activity, NewMemberActivity.class, 200, "其他");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is released before super.onDestroy, pairing with the registration in
        // initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // The action is app name, version code and the constant joined together; onReceive and any
        // sender must build exactly the same string.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_research_Member);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On a matching action the key comes from extra "0", is shown in the box, and a page-1
            // search starts; a missing extra gives a null key, which updateOfPage ignores.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_research_Member)) {
                key = intent.getStringExtra("0");
                editText_search_key.setText(key);
                restartToGetFristPage();
            }
        }
    };

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
