/*
 * Shows a paged, sortable and filterable list of members and lets the user select members to send
 * an SMS to. Every query builds a MemberIndexRequest from the shared fields orderField, keyWord,
 * orderSort and filterList. The task subclasses differ in which loading UI they show and in how
 * they replace or extend memberItemBeen, which mirrors the rows given to the adapter. SMS
 * selection lives in static fields of MemberIndexAdapter: the select-all handler sets them, and a
 * local broadcast reports the count back. When the "cPay" argument is set, tapping a row returns
 * it to the calling activity instead of opening its details.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberIndexRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.FilterTextView;
import com.talvonia.tryshopping.x_ui.member.MemberRZActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberIndexFragment extends PageItemListFragment<MemberItemBean, ListView> implements View.OnClickListener {
    /**
     * These views are set by the generated binder and become null after onDestroyView.
     */
    SwipeRefreshLayout refresh;

    ImageView clearImg;

    TextView news;

    TextView tv_noData;

    TextView hyd;

    EditText search;

    /**
     * Search text that is sent with each request. It is replaced only by the "keyWord" argument or
     * when a search is submitted.
     */
    private String keyWord = "";
    /**
     * The sort field sent to the server. The sort handlers set it to "date", "amount" or "active".
     */
    private String orderField = "date";

    ImageView addIco;

    ImageView filterImg;

    TextView filterTxt;

    ImageView ivMemberSlc;

    LinearLayout llSelectAll;

    TextView tvSubmit;

    LinearLayout llSendMessage;

    FilterTextView ft;


    /**
     * Request codes matched in onActivityResult. The filter screen (10000) and the attestation
     * screen (1004) are started with literal codes instead.
     */
    private final int ADD = 100;
    private final int DETAIL = 1001;
    private final int SCAN_CODE = 1002;
    private final int SEND_MESSAGE = 1003;


    /**
     * true sends "desc" and false sends "asc". It starts as false and only the amount sort flips
     * it.
     */
    private boolean orderSort;

    /**
     * The sort field of the previous amount press. It is set only in OnClick and never cleared.
     */
    private String currentOrder;

    private int pageCount;
    private PopupWindow pop;
    /**
     * Total count reported by the last new query.
     */
    private int searchTotal;
    private MemberIndexReceiver memberIndexReceiver;

    @Override
    protected int getContentView() {
        return R.layout.main_member_index;
    }

    /**
     * A non-null cPay puts the list into pick mode. A null keyWord leaves the default empty
     * search.
     */
    public static MemberIndexFragment newInstance(String cPay, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("cPay", cPay);
        bundle.putString("keyWord", keyWord);

        MemberIndexFragment fragment = new MemberIndexFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private String customPay;
    /**
     * true means the next select-all press selects members; false means it clears the selection.
     */
    private boolean isChoose = true;
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Mirrors the rows currently in the adapter. Indexes into it must match the adapter's
     * positions, because select-all uses them as keys in isChecked.
     */
    private List<MemberItemBean> memberItemBeen = new ArrayList<>();
    private List<String> phoneBean = new ArrayList<>();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregisterReceiver in onDestroy.
        registerBroadcastReceiver();
        Bundle bundle = getArguments();
        // customPay stays null when the argument is absent, which leaves item clicks in detail
        // mode.
        customPay = bundle.getString("cPay");
        if (bundle.getString("keyWord") != null) {
            keyWord = bundle.getString("keyWord");
        }
        tv_noData.setText("没有搜索到相关内容哦~");
        // First load resets to the first page and replaces memberItemBeen with it.
        new MemberIndexTask().send();
        refresh.setOnRefreshListener(res);

        //键盘搜索方法
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, including the enter key, runs the search. Returning false
                // lets the default handling continue. toggleSoftInput(0, 2) passes
                // HIDE_NOT_ALWAYS, so an open keyboard is closed.
                keyWord = search.getText().toString();
                new NewMemberIndexTask().send();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                return false;
            }
        });
    }

    private View.OnClickListener getAttestation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the tapped view's tag to hold that row's MemberItemBean. The 1004 result
            // reloads the list from the first page.
            MemberItemBean mmbItem = (MemberItemBean) v.getTag();
            api.startActivityForResultSerializable(getActivity(), MemberRZActivity.class, 1004, mmbItem);
        }
    };

    @Override
    protected SingleTypeAdapter<MemberItemBean> createAdapter(List<MemberItemBean> items) {
        // The items argument is not used. Rows reach the adapter later through setData and
        // addData.
        return new MemberIndexAdapter(activity,getAttestation);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int bottom = DisplayUtil.dip2px(48);
        int padding = DisplayUtil.dip2px(16);
        // Top padding is zero. Sides get 16dp and the bottom gets 48dp, both converted to pixels.
        absListView.setPadding(padding, 0, padding, bottom);
    }

    @Override
    public void onListItemClick(int position, MemberItemBean item) {
        super.onListItemClick(position, item);
        // In pick mode the tapped member is handed back as the "item" extra and the screen closes.
        if (customPay != null) {
            activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("item", item));
            activity.finish();
        } else {
            startActivityForResult(MemberDetailActivity.createIntent(activity, item.getMemberId()), DETAIL);
        }
    }

    public void On_TextChanged() {
        clearImg.setVisibility(StringUtil.isNotEmpty(search.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    public void OnClick_ClearInput() {
        search.setText("");
        // keyWord is not changed here, so the list is not queried again until the user submits a
        // search.
        InputMethodUtil.showSoftInput(search);
    }

    @Override
    public void onClick(View v) {

    }

    public void OnClick_Filter() {
        // The current filterList is passed in so the filter screen can show the active choices.
        // The result arrives under code 10000.
        activity.startActivityForResult(FilterActivity.createIntent(activity, "member", filterList), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling only triggers a reload when coming back from the detail screen.
        if (resultCode != Activity.RESULT_OK) {
            //取消或者返回
            if (requestCode == DETAIL) {
                //从会员详情返回时刷新
                new NewMemberIndexTask().send();
            }

            return;
        }

        switch (requestCode) {
            case ADD:
                new MemberIndexTask().send();
                break;
            case 10000:
                String json = data.getStringExtra("item");
                // The filter icon and label are marked as selected only while at least one filter
                // is active.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {}.getType());
                if(CollectionUtil.isNotEmpty(filterList)){
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                }else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new NewMemberIndexTask().send();
                break;
            case DETAIL:
                new NewMemberIndexTask().send();
                break;
            case SCAN_CODE: //扫一扫
                String memberId = data.getStringExtra("memberId");
                startActivity(MemberDetailActivity.createIntent(activity, memberId));
                break;

            case SEND_MESSAGE:      //发短信
                //发送短信完成后，清空选择并刷新页面
                MemberIndexAdapter.selectedNum = 0;
                MemberIndexAdapter.memberIds = new ArrayList<>();
                llSendMessage.setVisibility(View.GONE);
                new MemberIndexTask().send();
                break;
            case 1004:
                new MemberIndexTask().send();
                break;
        }

    }

    //搜索
    public void OnClick_Query() {
        keyWord = search.getText().toString();
        new NewMemberIndexTask().send();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }

    //最新排序
    public void OnClick_News() {
        // orderSort is not reset here. A descending direction chosen with the amount sort
        // therefore also applies to date sorting.
        orderField = "date";
        changeColor(news);
        new NewMemberIndexTask().send();
    }

    //金额排序
    public void OnClick() {
        // When called with no arguments, changeColor greys both text tabs and resets ft. ft is
        // then highlighted as the active sort.
        changeColor();
        ft.setSelector(true);
        orderField = "amount";

        // On a repeat press the direction flips before the request is built, and ft shows the
        // direction that is sent. The first press only records the field.
        if (StringUtil.isNotEmpty(currentOrder) && currentOrder.equals(orderField)) {
            orderSort = !orderSort;
            ft.setDesc(orderSort);
        } else {
            currentOrder = orderField;
        }
        new NewMemberIndexTask().send();
    }

    //活跃度排序
    public void OnClick_Hyd() {
        orderField = "active";
        changeColor(hyd);
        new NewMemberIndexTask().send();

    }


    public void onClick_submit(){
        // The count shown on the send screen is the fragment's own selectedNum, which comes from
        // select-all or the receiver.
        if (CollectionUtil.isNotEmpty(MemberIndexAdapter.memberIds)) {
            startActivityForResult(SendMessageActivity.createIntent(activity,String.valueOf(selectedNum), MemberIndexAdapter.memberIds), SEND_MESSAGE);
        }else {
            toast("请先选择要发送信息的会员");
        }
    }

    /**
     * Only the first argument is highlighted and any extra arguments are ignored. ft.init() runs
     * every time, so choosing date or activity also resets the amount control.
     */
    public void changeColor(TextView... tv) {
        news.setTextColor(getResources().getColor(R.color.text_6));
        hyd.setTextColor(getResources().getColor(R.color.text_6));
        if (tv.length != 0) {
            tv[0].setTextColor(getResources().getColor(R.color.text_3));
        }

        ft.init();
    }

    private int selectAll;
    private int selectedNum;

    /** Loaded rows without a phone, which select-all leaves out. */
    private int noPhoneNum() {
        // For example, with 5 loaded rows of which 2 have no phone, this returns 2, and the
        // receiver treats 3 selections as "all".
        int n = 0;
        for (MemberItemBean m : memberItemBeen) {
            if (!StringUtil.isNotEmpty(m.getPhone())) {
                n++;
            }
        }
        return n;
    }

    public void onClick() {
        MemberIndexAdapter.selectedNum = 0;
        // removeAll with the list itself empties it. Both counters are reset before either branch
        // runs.
        MemberIndexAdapter.memberIds.removeAll(MemberIndexAdapter.memberIds);
        selectedNum = 0;
        if (isChoose) {
            ivMemberSlc.setSelected(true);
            isChoose = false;
            selectAll = 1;
            // Only rows with a phone are selected, keyed by their position. For example, with 4
            // rows where row 2 has no phone, the rows at positions 0, 1 and 3 are checked, 3 ids
            // are added, and the label becomes 发短信(3).
            for (int i = 0; i < memberItemBeen.size(); i++) {
                if (StringUtil.isNotEmpty(memberItemBeen.get(i).getPhone())) {
                    MemberIndexAdapter.isChecked.put(i, true);
                    MemberIndexAdapter.memberIds.add(memberItemBeen.get(i).getMemberId());
                    MemberIndexAdapter.selectedNum += 1;
                    selectedNum += 1;
                }
            }
            Log.e("you", "" + MemberIndexAdapter.memberIds);
        } else {
            ivMemberSlc.setSelected(false);
            isChoose = true;
            selectAll = 2;
            selectedNum = 0;
            for (int i = 0; i < memberItemBeen.size(); i++) {
                MemberIndexAdapter.isChecked.put(i, false);
                MemberIndexAdapter.memberIds.removeAll(MemberIndexAdapter.memberIds);
            }
            MemberIndexAdapter.selectedNum = 0;
            Log.e("mei", "" + MemberIndexAdapter.memberIds);
        }

        tvSubmit.setText(selectAll == 1 ? String.format("发短信(%s)", selectedNum) : "发短信(0)");
        //刷新数据
        new MemberIndexAdapter(activity, getAttestation).notifyDataSetChanged();
        // Passing the same rows again makes the list redraw its checkboxes from the updated
        // isChecked.
        setData(memberItemBeen);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (memberIndexReceiver != null) {
            return;
        }
        memberIndexReceiver = new MemberIndexReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReceiverConstant.MEMBERINDEX_RECEIVER);

        // Registered on the first start only and unregistered in onDestroy, so a start after a
        // stop keeps the same receiver.
        AppBridge.registerLocalReceiver(memberIndexReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that was registered in onViewCreated. The local receiver is removed
        // next.
        unregisterReceiver();
        AppBridge.unregisterLocalReceiver(memberIndexReceiver);

        //防止会员部分被销毁了，再次回调到该页面时，点击发短信，还是以前的选中的数据
        MemberIndexAdapter.selectedNum = 0;
        MemberIndexAdapter.memberIds = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This calls the binder's unbind, which nulls the view fields. Callbacks that arrive after
        // this point cannot use views.
        ButterKnife.unbind(this);
    }

    public class MemberIndexReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // selectedNum arrives as a string. A missing or non-numeric value throws in
                // Integer.valueOf, and the catch below leaves the UI unchanged. A count of 0 does
                // not hide the bar.
                if (Integer.valueOf(intent.getStringExtra("selectedNum")) != 0) {
                    llSendMessage.setVisibility(View.VISIBLE);
                }
                selectedNum = Integer.valueOf(intent.getStringExtra("selectedNum"));
                // When every row with a phone is selected, the select-all icon turns on and the
                // next select-all press clears the selection.
                if (selectedNum == (memberItemBeen.size() - noPhoneNum())) {
                    ivMemberSlc.setSelected(true);
                    isChoose = false;
                } else {
                    ivMemberSlc.setSelected(false);
                    isChoose = true;
                }
                tvSubmit.setText(StringUtil.isNotEmpty(intent.getStringExtra("selectedNum")) ? String.format("发短信(%s)", intent.getStringExtra("selectedNum")) : "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreMemberIndexTask().send();
    }

    public class MoreMemberIndexTask extends AsyncHttpTask<MemberIndexResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void send() {
            super.send();
        }

        @Override
        protected BaseRequest getRequest() {
            // The request is built from the current sort, search and filter fields, but uses the
            // next page index instead of resetting it.
            MemberIndexRequest request = new MemberIndexRequest(orderField, keyWord, orderSort ? "desc" : "asc", filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
            dismissLoading();
        }

        @Override
        public void onNormal(MemberIndexResponse res) {
            // Results that arrive after the activity has started finishing are dropped.
            if (isFinishing()) return;
            // Appending keeps memberItemBeen aligned with the rows the adapter now shows.
            memberItemBeen.addAll(res.getDataLine());
            MemberIndexFragment.this.addData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshMemberIndexTask().send();
        }
    };

    public class RefreshMemberIndexTask extends MemberIndexTask {  //下拉刷新会员数据

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Only stops the pull-to-refresh spinner.
            refresh.setRefreshing(false);
        }

        @Override
        public void onNormal(MemberIndexResponse res) {
            if (isFinishing()) return;
            //将选项全部设为false
            for (int i = 0; i < res.getTotalCount(); i++) {
                MemberIndexAdapter.isChecked.put(i, false);
            }

            //清空选择并隐藏发短信栏
            isChoose = true;
            MemberIndexAdapter.selectedNum = 0;
            MemberIndexAdapter.memberIds = new ArrayList<>();
            // A fresh list replaces the old rows instead of appending to them.
            memberItemBeen = new ArrayList<>();
            llSendMessage.setVisibility(View.GONE);

            memberItemBeen.addAll(res.getDataLine());
            MemberIndexFragment.this.setData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }


    public class MemberIndexTask extends AsyncHttpTask<MemberIndexResponse> {  //页面初始化

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MemberIndexResponse res) {
            if (isFinishing()) return;
            for (int i = 0; i < res.getTotalCount(); i++) {
                MemberIndexAdapter.isChecked.put(i, false);
            }
            // A copy of the first page replaces memberItemBeen.
            memberItemBeen = new ArrayList<>(res.getDataLine());
            MemberIndexFragment.this.setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MemberIndexRequest request = new MemberIndexRequest(orderField, keyWord, orderSort ? "desc" : "asc", filterList);
            // Every reload starts from the first page, and later load-more calls continue from it.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    public class NewMemberIndexTask extends MemberIndexTask {  //重新查询会员数据

        @Override
        public void onStart() {
            // Unlike the initial load, this leaves isChecked and the static selection as they
            // were, even though the rows may change.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MemberIndexResponse res) {
            if (isFinishing()) return;
            searchTotal = res.getTotalCount();
            // Replaced by the new rows.
            memberItemBeen = new ArrayList<>();
            memberItemBeen.addAll(res.getDataLine());
            MemberIndexFragment.this.setData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action must be built exactly as in registerBroadcastReceiver (app name, version
            // code, constant), or this branch never matches.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_memberList)) {//动态注册的Receiver的action

                // Reloads from the first page and resets every checked position.
                new MemberIndexTask().send();//会员列表

            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_memberList);//注册广播接收；
    }

    public void unregisterReceiver() {//取消注册广播接收；
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
