/*
 * Shows one stack's detail for the caseId passed in the launching Intent. DetailTask fetches the
 * title, text and images and builds one image page per picture, while StackUniFragment fills
 * R.id.content for the same caseId. The order count and price come from StockUtil through
 * initData, which runs at setup, after onRestart, and whenever the STACK_RECEIVER broadcast
 * arrives. The three buttons start other screens with request codes 1000, 1001 and 1002, and
 * onActivityResult reacts to each of those codes.
 */
package com.talvonia.tryshopping.ui.stack;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stack.StackDetailRequest;
import com.talvonia.tryshopping.entity.response.stack.StackDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.RecordActivity;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.ArrayList;
import java.util.List;

public class StackDetailActivity extends BaseActivity {

    /**
     * Read from the Intent in initView, then reused for the edit screen and for every reload and
     * fragment replacement.
     */
    private String caseId;

    /**
     * The extra key "caseId" must match the key read back in initView.
     */
    public static Intent createIntent(Context context, String cbcId) {
        return new Intent(context, StackDetailActivity.class).putExtra("caseId", cbcId);
    }

    @Bind(R.id.iv_img)
    ImageView headImg;

    @Bind(R.id.tv_title)
    TextView title;

    @Bind(R.id.tv_content)
    TextView content;

    @Bind(R.id.tv_shopCount)
    TextView shopCount;

    @Bind(R.id.tv_moneyCount)
    TextView moneyCount;

    @Bind(R.id.vp_)
    ViewPager viewPager;

    /**
     * Shared with the pager adapter, which reads it on every call, so DetailTask clears and
     * refills it before setting a new adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Incremented once per adapter created in DetailTask.onNormal, so each new adapter gets item
     * IDs that earlier adapters did not use.
     */
    private int pagerGeneration;
    private StackReceiver stackReceiver;

    @Override
    protected int getContentView() {
        return R.layout.stack_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 19 is the API level where FLAG_TRANSLUCENT_STATUS is available.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Height is 59% of the screen width, truncated to an int; on a 1080-pixel-wide screen that
        // is 637 pixels. The pager below gets the same size.
        headImg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.59)));
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.59)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after onRestart; register only once so no receiver is leaked
        if (stackReceiver == null) {
            stackReceiver = new StackReceiver();
            IntentFilter intentFilter = new IntentFilter(ReceiverConstant.STACK_RECEIVER);
            AppBridge.registerLocalReceiver(stackReceiver, intentFilter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // caseId has to be set before the request and the fragment below both read it.
        caseId = getIntent().getStringExtra("caseId");
        new DetailTask(caseId).send();
        initData();
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // already been saved.
        fragmentManager.beginTransaction().replace(R.id.content, StackUniFragment.newInstance(caseId)).commitAllowingStateLoss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The order may have changed on another screen, so the totals are read again on return.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBridge.unregisterLocalReceiver(stackReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so the fragment below is not replaced for them.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 1000 is the confirm-order screen: the local order is cleared and the activity
            // finishes. 1001 is the edit screen, which triggers a reload of the detail. 1002 is
            // the record screen, which also finishes the activity.
            case 1000:
                StockUtil.clearOrder();
                OkFinish();
                break;
            case 1001:
                new DetailTask(caseId).send();
                break;
            case 1002:
                OkFinish();
                break;
        }
        // This runs after every OK result, including the finishing cases, and rebuilds the goods
        // fragment for the current caseId.
        fragmentManager.beginTransaction().replace(R.id.content, StackUniFragment.newInstance(caseId)).commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_submit)
    public void OnClick_ConfirmOrder() {
        // shopCount holds the order total written by initData, so a total of zero blocks the
        // confirm screen and shows a toast instead.
        if (Integer.parseInt(shopCount.getText().toString()) == 0) {
            toast("还没有选中商品");
            return;
        }
        startActivityForResult(NewConfirmOrderActivity.createIntent(activity, null), 1000);
    }


    @OnClick(R.id.rl_toShop)
    public void OnClick_ToShop() {
        startActivityForResult(RecordActivity.createIntent(activity,null,null),1002);
    }

    @OnClick(R.id.iv_edit)
    public void OnClick_Edit() {
        startActivityForResult(AddStackActivity.createIntent(activity, caseId), 1001);
    }


    /**
     * The count badge is hidden when the order total is 0, and its text is the total written as a
     * string.
     */
    private void initData() {
        moneyCount.setText(Utils.MoneyFormat(StockUtil.getOrderPrice()));
        shopCount.setVisibility(StockUtil.getOrderTotal() == 0 ? View.GONE : View.VISIBLE);
        shopCount.setText("" + StockUtil.getOrderTotal());
    }

    /**
     * Keeps its own caseId, captured at construction, rather than reading the activity's field
     * when the request is built.
     */
    private class DetailTask extends AsyncHttpTask<StackDetailResponse> {

        private String caseId;

        public DetailTask(String caseId) {
            this.caseId = caseId;
        }

        @Override
        protected BaseRequest getRequest() {
            return new StackDetailRequest(caseId);
        }

        @Override
        protected Activity onBindActivity() {
            return null;
        }

        /**
         * onStart shows the loading view and onFinish dismisses it, so the request is covered by a
         * loading view from start to end.
         */
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(StackDetailResponse res) {
            title.setText(res.getTitle());
            content.setText(res.getDetail());
            // The header shows only the first image, and only when the list is non-empty.
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                ImageLoaderUtils.loaderAvatar(res.getImageList().get(0).getImageUrlFull(), headImg);
            }
            fragments.clear();
            // A null image list leaves fragments empty, so the pager gets zero pages.
            for (int i = 0; res.getImageList() != null && i < res.getImageList().size(); i++) {
                fragments.add(ImageSubFragment.newInstance(res.getImageList().get(i).getImageUrlFull()));
            }
            // The generation is shifted into the upper 32 bits and the position is added below.
            // Generation 1 gives IDs 4294967296 + position and generation 2 gives 8589934592 +
            // position. A reload therefore never gets the fragments cached under the previous
            // adapter's IDs.
            final long itemIdBase = (long) ++pagerGeneration << 32;
            viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return itemIdBase + position;
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

            });
        }
    }

    /**
     * Registered in onStart for the ReceiverConstant.STACK_RECEIVER action; on each broadcast it
     * rereads the order totals.
     */
    private class StackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}
