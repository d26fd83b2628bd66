/*
 * Hosts four payment pages in a pager: cash, card ("TordeRel"), Alipay and WeChat. initView reads
 * the order data from Intent extras, builds the four fragments and chooses the first page from the
 * "type" extra. selectMenu keeps payType, the green label and the pager page in step. Selecting
 * page 1 does not just show it: it first sends an IBox check request. Depending on the reply, the
 * task either launches CashBoxPayActivity with request code 1000 or calls selectMenu(1). A
 * RESULT_OK for request 1000 is passed back to the caller with type "B" and log 1001, and this
 * activity finishes.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.CashBoxPayActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/*
* 支付 :刷卡、微信、支付宝
* */
public class PayActivity extends BaseActivity {
    /**
     * Sent back as the "log" extra. PayIndexActivity reads 1001 as its PAY_B code.
     */
    private final int LOG_VALUE = 1001;
    private String payType;// CashPay现金，wx_pay微信，AliPay支付宝，IboxPay刷卡
    /**
     * getDoubleExtra returns 0 when the caller leaves out the extra.
     */
    private double payAmount;
    private String orderNo;
    private String orderId;
    private String payCode;//支付码
    /**
     * This stays null when the activity is started through the six-argument createIntent, because
     * no "member" extra is set; the fragments then receive null.
     */
    private MemberItemBean member;

    /**
     * The extra keys used here must match the ones initView reads.
     */
    public static Intent createIntent(Context context, String type, double payAmount, String orderNo
            , String orderId, String code) {
        return new Intent(context, PayActivity.class).putExtra("type", type)
                .putExtra("payAmount", payAmount).putExtra("orderNo", orderNo)
                .putExtra("orderId", orderId).putExtra("payCode", code);
    }

    /**
     * member travels as a Serializable extra, which initView casts back to MemberItemBean.
     */
    public static Intent createIntent(Context context, String type, double payAmount, String orderNo
            , String orderId, String code, MemberItemBean member) {
        return new Intent(context, PayActivity.class).putExtra("type", type)
                .putExtra("payAmount", payAmount).putExtra("orderNo", orderNo)
                .putExtra("orderId", orderId).putExtra("payCode", code).putExtra("member", member);
    }

    /**
     * These views are assigned by PayActivity$$ViewBinder and nulled by its unbind.
     */
    NoScrollViewPager viewPager;
    TextView xianjing;
    TextView unicode;
    TextView ali;
    TextView weChat;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        payType = intent.getStringExtra("type");
        payAmount = intent.getDoubleExtra("payAmount", 0);
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");
        payCode = intent.getStringExtra("payCode");
        member = (MemberItemBean) intent.getSerializableExtra("member");
        // The order of the list fixes the page indices that selectMenu and onPageSelected switch
        // on: 0 cash, 1 card, 2 Alipay, 3 WeChat.
        listView.add(CPayFragment.newInstance(payAmount, payCode, orderId, member));
        listView.add(BPayFragment.newInstance(payAmount, payCode, orderId, member));
        listView.add(APayFragment.newInstance(payAmount, payCode, orderId, payType, member));
        listView.add(WPayFragment.newInstance(payAmount, orderNo, payType, orderId, payCode, member));
        viewPager.setAdapter(new MainViewPagerAdapter());
        // The limit is the list size, 4. Every neighbouring page is kept alive, so the fragments
        // keep their state when the user switches.
        viewPager.setOffscreenPageLimit(listView.size()); //设置缓存页数
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This reads getCurrentItem rather than the position argument; after a selection
                // the two are the same.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        selectMenu(0);
                        break;
                    case 1:
                        // Page 1 is not highlighted at this point. The label changes only when the
                        // reply arrives and calls selectMenu(1).
                        new GetIBoxTask(payAmount).send();
                        break;
                    case 2:
                        selectMenu(2);
                        break;
                    case 3:
                        selectMenu(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // payType must not be null here. The listener is registered before this call, so moving to
        // a different page fires onPageSelected. For example, "TordeRel" moves from page 0 to page
        // 1, and that already sends the IBox check.
        if (payType.equals("wx_pay"))
            selectMenu(3);
        else if (payType.equals("TordeRel"))
            selectMenu(1);
        else if (payType.equals("AliPay"))
            selectMenu(2);
        else
            selectMenu(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1000:
                // "B" and 1001 are the values PayIndexActivity reads back: type and log PAY_B.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "B").putExtra("log", LOG_VALUE));
                activity.finish();
                break;
        }
    }

    public void OnClick_XianJing() {
    }

    public void OnClick_UniCode() {
    }

    public void OnClick_Ali() {

    }

    public void OnClick_WeChat() {

    }

    /**
     * Neither finish handler sets a result, so the caller receives RESULT_CANCELED.
     */
    public void OnClick_Finish() {
        finish();
    }

    public void OnClick_FinishG() {
        finish();
    }

    /**
     * This is an instance field, so it is initialized before initView runs, even though it is
     * declared below.
     */
    private List<Fragment> listView = new ArrayList<>();

    public class MainViewPagerAdapter extends FragmentPagerAdapter {
        public MainViewPagerAdapter() {
            // Uses the fragmentManager inherited from BaseActivity.
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return listView.get(position);
        }

        @Override
        public int getCount() {
            return listView.size();
        }
    }

    /**
     * Switches payType, the highlighted label and the page together. Any index outside 0..3
     * changes nothing.
     */
    public void selectMenu(int i) {
        switch (i) {
            case 0:
                payType = "CashPay";
                SelectPayType(xianjing);
                viewPager.setCurrentItem(0);
                break;
            case 1:
                payType = "TordeRel";
                SelectPayType(unicode);
                viewPager.setCurrentItem(1);
                break;
            case 2:
                payType = "AliPay";
                SelectPayType(ali);
                viewPager.setCurrentItem(2);
                break;
            case 3:
                payType = "wx_pay";
                SelectPayType(weChat);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * All four labels are reset to text_6 first, so only the label passed in ends up green.
     */
    public void SelectPayType(TextView tv) {
        xianjing.setTextColor(getResources().getColor(R.color.text_6));
        unicode.setTextColor(getResources().getColor(R.color.text_6));
        ali.setTextColor(getResources().getColor(R.color.text_6));
        weChat.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.green));
    }

    //云盒支付检测
    private class GetIBoxTask extends AsyncHttpTask<IBoxBoolResponse> {
        /**
         * This shadows the activity's payAmount with the value captured when the task was created.
         */
        private double payAmount;

        public GetIBoxTask(double payAmount) {
            this.payAmount = payAmount;
        }

        @Override
        public void onNormal(IBoxBoolResponse res) {
            super.onNormal(res);
            // Drops replies that arrive once the activity is closing.
            if (isFinishing()) return;
            // A value of 1 starts CashBoxPayActivity with request code 1000, which
            // onActivityResult handles. Any other value just selects the card page.
            if (res.getHasTordeRel() == 1)
                startActivityForResult(CashBoxPayActivity.createIntent
                        (activity, payType, payCode, payAmount), 1000);
            else
                selectMenu(1);
        }

        @Override
        protected BaseRequest getRequest() {
            return new IBoxBoolRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
}
