/*
 * Shows a member's coupons for one list type, loading the first page on view creation and further
 * pages on demand. It lets permitted staff redeem the selected ones. The adapter's selections
 * reach this fragment through a local broadcast, which drives the bottom bar showing the count and
 * total and replaces snList. Submitting either opens CouponCancalActivity, when the response's
 * isValid is "Y", or confirms in a dialog and sends CouponBeUsedTask with snList. After a
 * redemption, a RESULT_OK return, or a pull-to-refresh, it clears snList and zeroes the adapter's
 * static counters and labels. It then hides the bar and reloads the first page.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponBeUsedRequest;
import com.talvonia.tryshopping.entity.request.member.MemberCouponRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponBeUsedResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberCouponResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class MemberCouponFragment extends PageItemListFragment<CouponBean, ListView> {

    /**
     * Member id from the arguments; every request and started activity is keyed by it.
     */
    private String id;
    /**
     * Screen type 1 (usable) or 4 (used); it selects both the request and the adapter's mode.
     */
    private int type;
    private String phone;
    /**
     * Replaced by the adapter's list on every broadcast and cleared on each reset; it is the list
     * sent for redemption.
     */
    private List<String> snList = new ArrayList<>();
    private int selectNum = 0;
    SwipeRefreshLayout refresh;
    RelativeLayout rlBar;
    TextView tvNum, tv_noData, tvPrice;
    ImageView iv_noData;
    Switch sw_isHexiao;
    /**
     * Latest isValid from any page response; a case-insensitive "Y" routes submit to
     * CouponCancalActivity instead of the dialog.
     */
    String isValid;
    AlertDialog noCheckDialog;
    LinearLayout llCheckout;
    private int totalPrice;
    private MemberCouponReceiver memberCouponReceiver;
    /**
     * Total item count from the first-page response; it sizes the isChecked pre-fill and the
     * switch's scan.
     */
    private int totalCount;
    View layout_hexiao;

    /**
     * onCreate reads "type" and "id" straight from the arguments, so the fragment must be created
     * through this method.
     */
    public static MemberCouponFragment newInstance(int type,String id){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("id",id);

        MemberCouponFragment fragment = new MemberCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private View.OnClickListener shpare = v -> toast("分享");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        id = b.getString("id");
        type = b.getInt("type");
    }

    private ListView absListView;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Phone number from the host activity's intent, forwarded to CouponCancalActivity on
        // submit.
        phone = getActivity().getIntent().getStringExtra("phone");
        new mCouponTask(id).send();
        // Counters are static on the adapter class, so they are zeroed here to clear values left
        // by an earlier screen.
        MemberCouponAdapter.totalPrice = 0;
        MemberCouponAdapter.selectedNum = 0;
        tvPrice.setText("0");
        tvNum.setText("0");
        refresh.setOnRefreshListener(res);
        // The used list has nothing to redeem, so the bottom bar and the redemption layout are
        // hidden.
        if (type == 4) {//已使用--隐藏底部
            rlBar.setVisibility(View.GONE);
            layout_hexiao.setVisibility(View.GONE);
            tv_noData.setText("还没有消费记录哦~");
        } else if (type == 1) {
            L.sdk("------------------");
            tv_noData.setText("没有可以使用的优惠券哦~");
            iv_noData.setImageResource(R.mipmap.meiyoukeshiyongyouhuiquan);
        }

        // Only the positive button sends the redemption; any other button just dismisses.
        noCheckDialog = api.createAlertDialog(activity, "是否确认核销?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        noCheckDialog.dismiss();
                        new CouponBeUsedTask().send();
                        break;
                    default:
                        noCheckDialog.dismiss();
                        break;
                }
            }
        });

        // Turning the switch off hides the bar; turning it on shows the bar if any position from 0
        // to totalCount+1 is checked, for example positions 0 to 4 when totalCount is 3.
        sw_isHexiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                ((MemberCouponAdapter)adapter).isHexiao=checked;
                adapter.notifyDataSetChanged();
                if (!((MemberCouponAdapter)adapter).isHexiao){
                    setBottomBar(View.GONE);
                }else{
                    for (int i = 0; i < totalCount + 2; i++) {
                        Boolean aBoolean = ((MemberCouponAdapter) adapter).isChecked.get(i);
                        if (aBoolean!=null && aBoolean) {
                            setBottomBar(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 底部核销条
     */
    private void setBottomBar(int visible) {
        llCheckout.setVisibility(visible);//底部显示
        // While the bar shows, a 48 dip bottom padding keeps the last row clear of it; the 10 dip
        // top padding matches configListView. absListView must already be set by configListView.
        absListView.setPadding(0, DisplayUtil.dip2px(10), 0, visible == View.GONE ? 0 : DisplayUtil.dip2px(48));
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_coupon_member;
    }

    @Override
    public void loadMoreTask() {
        new MoremCouponTask(id).send();
    }

    @Override
    protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
        // The adapter gets the share listener, which only shows a toast.
        return new MemberCouponAdapter(activity, type, shpare);
    }

    @Override
    public void onListItemClick(int position, CouponBean item) {
        super.onListItemClick(position, item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // activity and fragmentManager are set here for the tasks, dialog and intents used later.
        this.activity = activity;
        this.fragmentManager = getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDivider(null);
        int h = DisplayUtil.dip2px(10);
        absListView.setPadding(0, h, 0, 0);

        // Kept so setBottomBar can change the list padding.
        this.absListView=absListView;
    }

    //去结算
    public void onClick_submit() {
        // Uses the adapter's static count, not snList, to decide whether anything is selected.
        if (MemberCouponAdapter.selectedNum == 0) {
            toast("请选择要核销的优惠券");
        } else {
            if (!(isValid == null) && isValid.equalsIgnoreCase("Y")) {
                // Request code 1000 is the one onActivityResult reloads on.
                this.startActivityForResult(new Intent(CouponCancalActivity.createIntent(activity, id, phone, snList)), 1000);
            } else {
                noCheckDialog.show();
            }
        }
    }

    public void OnClick_couponUsed() {
        startActivity(CouponHistoryActivity.creatIntent(activity,id));
    }

    public void OnClick_return() {
        activity.finish();
    }


    //核销
    private class CouponBeUsedTask extends AsyncHttpTask<CouponBeUsedResponse> {

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(CouponBeUsedResponse res) {
            super.onNormal(res);
            toast("优惠券核销成功");
            snList.clear();
            new RefreshmCouponTask(id).send();
            MemberCouponAdapter.totalPrice = 0;
            MemberCouponAdapter.selectedNum = 0;
            tvPrice.setText("0");
            tvNum.setText("0");
            setBottomBar(View.GONE);
        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponBeUsedRequest(snList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1000 triggers the reset and reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else{
            if (requestCode == 1000) {
                // 返回
                snList.clear();
                new mCouponTask(id).send();
                MemberCouponAdapter.totalPrice = 0;
                MemberCouponAdapter.selectedNum = 0;
                tvPrice.setText("0");
                tvNum.setText("0");
                setBottomBar(View.GONE);
            }
        }
    }

    //第一页
    private class mCouponTask extends AsyncHttpTask<MemberCouponResponse> {
        private String memberId;

        public mCouponTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

       @Override
        public void onNormal(MemberCouponResponse res) {
            super.onNormal(res);
            // Must be set before the pre-fill loop below, which sizes its range from it.
            totalCount = res.getTotalCount();
            isValid = res.isValid;
            // Copied to a static adapter field, so it applies to every MemberCouponAdapter.
            MemberCouponAdapter.manualVerification=res.manualVerification;//是否手动核销

            // Pre-fills positions 0 to totalCount+1 with false, for example keys 0 to 6 when
            // totalCount is 5, so the adapter finds an entry for each row; any earlier selection
            // is wiped.
            for (int i = 0; i < totalCount + 2; i++) {
                ((MemberCouponAdapter) adapter).isChecked.put(i, false);
            }

            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }


        @Override
        protected BaseRequest getRequest() {
            MemberCouponRequest request = new MemberCouponRequest(memberId,type);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }

    //下拉
    private class RefreshmCouponTask extends mCouponTask {
        public RefreshmCouponTask(String memberId) {
            super(memberId);
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Pull-to-refresh clears snList and the counters before reloading, since the pre-fill unchecks
     * every row.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            snList.clear();
            new RefreshmCouponTask(id).send();
            MemberCouponAdapter.totalPrice = 0;
            MemberCouponAdapter.selectedNum = 0;
            tvPrice.setText("0");
            tvNum.setText("0");
            setBottomBar(View.GONE);
        }
    };

    //加载更多
    private class MoremCouponTask extends AsyncHttpTask<MemberCouponResponse> {
        private String memberId;

        public MoremCouponTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MemberCouponResponse res) {
            super.onNormal(res);

            isValid = res.isValid;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MemberCouponRequest request = new MemberCouponRequest(memberId,type);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered once on the first onStart and unregistered in onDestroy.
        if (memberCouponReceiver == null) {
            memberCouponReceiver = new MemberCouponReceiver();
            IntentFilter filte = new IntentFilter();
            filte.addAction(ReceiverConstant.MEMBERCOUPON_RECEIVER);
            AppBridge.registerLocalReceiver(memberCouponReceiver, filte);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the one-time registration in onStart.
        AppBridge.unregisterLocalReceiver(memberCouponReceiver);
    }

    /**
     * Shows the bar only with the redemption permission and a count other than "0". Empty extras
     * display as "0". The fragment then adopts the adapter's serial list as snList. Any exception,
     * such as a missing selectedNum extra, is printed and the remaining updates are skipped.
     */
    public class MemberCouponReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Utils.funs("member:beUsedCoupon")) {//有权限
                    if (intent.getStringExtra("selectedNum").equals("0")) {//底部隐藏
                        setBottomBar(View.GONE);
                    } else{//底部显示"总计"
                        setBottomBar(View.VISIBLE);
                    }
                } else{//没权限
                    setBottomBar(View.GONE);
                }

                tvNum.setText(StringUtil.isNotEmpty(intent.getStringExtra("selectedNum")) ? intent.getStringExtra("selectedNum") : "0");
                tvPrice.setText(StringUtil.isNotEmpty(intent.getStringExtra("totalPrice")) ? intent.getStringExtra("totalPrice") : "0");
                snList = (List<String>) intent.getSerializableExtra("snList");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
