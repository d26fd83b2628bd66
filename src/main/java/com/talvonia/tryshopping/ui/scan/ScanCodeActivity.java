/*
 * Runs a scan screen whose mode comes from the "placeType" intent extra. Decoded codes from the
 * CaptureFragment, the search box's editor action and the search icon all branch on that mode.
 * Goods modes open search or scan pages, order and member modes send lookups or open lists, and
 * coupon mode sends a check request per code. Accepted coupons of one member build up in snList,
 * couponBeen and memberInfoBean, which go to CouponScanActivity after each addition. onResume and
 * onRestart replace those lists when CouponScanFragment.couponStatus or HEXIAO_RESULT is 1. The
 * tab listeners change resultType and highlighting, never placeType.
 */
package com.talvonia.tryshopping.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.CaptureFragment;
import com.google.zxing.Result;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.coupon.CouponBeUsedBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponCheckRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.StockGoodDetailRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponCheckResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.entity.response.store.StockGoodDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.coupon.CouponScanActivity;
import com.talvonia.tryshopping.ui.coupon.CouponScanFragment;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.ui.stock.StockScanActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.GoodsListsActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.SearchGoodsResultActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 扫码
 */
public class ScanCodeActivity extends BaseActivity implements CaptureFragment.DecodeCallback
{
    /**
     * Package-private because ScanCodeActivity$$ViewBinder assigns these view fields directly in
     * bind and nulls them in unbind.
     */
    ImageView mIvScanQ;
    ImageView mIvScanOrder;//扫描单据
    ImageView mIvScanLine;
    TextView mScanQ;
    TextView mScanLine;
    TextView mScanOrder;//扫描单据
    EditText queryTxt;//搜索框
    LinearLayout scanCount;
    TextView count;
    TextView mYiSao;
    TextView tvShouyin;
    TextView tvKucun;
    TextView tvMember;
    ImageView ivShouyin;
    ImageView ivKucun;
    ImageView ivMember;
    ImageView ivReturn;
    TextView tvTitle;
    /**
     * Set by the tab listeners and read only by onClick, to choose between CouponScanActivity and
     * StockScanActivity; it starts as "coupon".
     */
    private String resultType = "coupon";//"shouyin","kucun";
    private String keyWord;
    private boolean lightIsOpen = false;
    private double countNum;//当前总数
    private String userName;
    private String tUserName;
    private boolean usernameFlag;
    private double tCountNum;
    private int ResultInt;
    /**
     * snList and couponBeen grow together in CouponCheckTask, with code and coupon appended side
     * by side. They are also replaced together, so index i in both refers to the same coupon.
     */
    private List<String> snList = new ArrayList<>();//所有的核销卡券单号
    private List<CouponBean> couponBeen = new ArrayList<>();//所有的核销卡券对象
    /**
     * One instance is reused across checks; each check that passes the same-member rule overwrites
     * its sex, name and phone.
     */
    private CouponMemberInfoBean memberInfoBean = new CouponMemberInfoBean();//会员信息

    private int RESULTCODE;
    private int HEXIAO_RESULT;
    /**
     * Id of the member whose coupons are being collected; each new response is compared with it
     * once snList is non-empty.
     */
    private String memberId = "";//会员ID
    private String couponId = null;
    private String tCouponId = null;

    public static Intent createIntent(Context activity) {
        return new Intent(activity, ScanCodeActivity.class);
    }

    /**
     * The mode strings handled below are "order", "member", "coupon", "shouyin" and "kucun".
     */
    public static Intent createIntent(Context activity, String placeType) {
        return new Intent(activity, ScanCodeActivity.class)
                .putExtra("placeType", placeType);
    }

    /**
     * Set once in initView from the intent; the tab listeners never change it.
     */
    private String placeType;

    @Override
    protected int getContentView() {
        return R.layout.scan_index;
    }

    @Override
    protected void initView() {
        //修改状态栏颜色
        api.setTopStatusBarBackgroundColor(this, "#000000");
        // Every later dispatch reads placeType, and switching on a null String throws
        // NullPointerException, so the extra must be present. "shouyin" and "kucun" match no case
        // here and keep the layout's hint and title.
        placeType = getIntent().getStringExtra("placeType");
        switch (placeType) {
            case "order":
                queryTxt.setHint("请输入订单的提货码搜索");
                tvTitle.setText("提货");
                break;
            case "member":
                queryTxt.setHint("请输入手机号码/会员卡号搜索");
                tvTitle.setText("扫会员");
                break;
            case "coupon":
                queryTxt.setHint("请输入优惠券码搜索");
                tvTitle.setText("核销券");
                break;
        }
        // The counter starts from StockUtil's running total, the same value GoodsSpecTask
        // refreshes after each addition.
        count.setText(String.valueOf(StockUtil.getStockTotal()));
        // Request code 1 is the one onRequestPermissionsResult inspects.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // Only installs the editor-action listener; nothing is searched yet.
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a coupon session ended with couponStatus 1, fresh lists make the next scan start
        // empty. memberId is kept, but the same-member check is skipped while snList is empty, so
        // the first new coupon sets it again.
        if (CouponScanFragment.couponStatus == 1) {
            couponBeen = new ArrayList<>();//所有的核销卡券对象
            snList = new ArrayList<>();
        }
    }

    private void search() {
        queryTxt.setOnEditorActionListener((v, actionId, event) -> {
            keyWord = queryTxt.getText().toString();
            if ("".equals(keyWord) || keyWord.equals(null)) {
                toast("请输入要搜索的内容");
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
            switch (placeType) {
                case "shouyin":
                    // Request codes 1000 and 1001 are how onActivityResult tells the sale search
                    // and the stock search apart.
                    startActivityForResult(SearchGoodsResultActivity.createIntent(activity, keyWord), 1000);
                    break;
                case "kucun":
                    startActivityForResult(SearchGoodsResultActivity.createIntent(activity, keyWord), 1001);
                    break;
                case "order":
                    new OrderDetailTask(keyWord).send();
                    break;
                case "member":
                    api.startActivitySerializable(activity, MemberIndexActivity.class, false, null, keyWord);
                    break;
                case "coupon":
                    new CouponCheckTask(keyWord).send();
                    break;
            }
            return false;
        });

    }

    /**
     * 用户-收银
     */
    private void initShouyinScan() {
        // Sets the hint, resultType and icons for the sale tab. placeType is unchanged, so scans
        // and searches keep their original routing.
        queryTxt.setHint("请输入条形码/商品名搜索");
        //设置参数点击对应的按钮
        resultType = "shouyin";
        selectScanType(true, false, false, false);
        usernameFlag = true;
        selectTxt(tvShouyin, tvShouyin, tvKucun, mScanOrder, tvMember);
    }

    @Override
    protected void initListener() {


        findViewById(R.id.ll_shouyin).setOnClickListener(v -> {
            initShouyinScan();
        });
        //库存
        findViewById(R.id.ll_kucun).setOnClickListener(v -> {
            queryTxt.setHint("请输入条形码/商品名搜索");
            resultType = "kucun";
            selectScanType(false, true, false, false);
            // tvKucun is both the selected view and one of the cleared ones; selectTxt clears
            // first, so it ends up selected.
            selectTxt(tvKucun, tvShouyin, tvKucun, mScanOrder, tvMember);
        });
        //提货
        findViewById(R.id.ll_scanOrder).setOnClickListener(v -> {
            queryTxt.setHint("请输入订单编号");
            resultType = "order";
            selectScanType(false, false, true, false);
            selectTxt(mScanOrder, tvShouyin, tvKucun, mScanOrder, tvMember);

        });
        //扫会员
        findViewById(R.id.ll_member).setOnClickListener(v -> {
            queryTxt.setHint("请输入手机号码/会员卡号搜索");
            resultType = "member";
            selectScanType(false, false, false, true);
            selectTxt(tvMember, tvShouyin, tvKucun, mScanOrder, tvMember);
        });
        //按扫码类型打开对应的列表页面
        findViewById(R.id.iv_fenlei).setOnClickListener(v -> {
            // Routes on placeType rather than on the tab chosen through resultType.
            switch (placeType) {
                case "shouyin":
                    //获取全部商品信息列表
                    startActivity(GoodsListsActivity.createIntent(activity, placeType));

                    break;
                case "kucun":
                    startActivity(GoodsListsActivity.createIntent(activity, placeType));
                    break;
                case "order":
                    api.startActivitySerializable(activity, OrderListActivity.class, false);
                    break;
                case "member":
                    api.startActivitySerializable(activity, MemberIndexActivity.class, false);
                    break;
                case "coupon":
                    // Opens the coupon summary with whatever has been collected so far, even when
                    // nothing has been scanned yet.
                    startActivityForResult(CouponScanActivity.createIntent(activity, snList, couponBeen, memberInfoBean), RESULTCODE);
                    break;
            }
        });
    }

    //回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean cameraFlag = true;
        switch (requestCode) {
            case 1:
                // A cancelled request can return an empty array, which counts as not granted.
                cameraFlag = (grantResults.length > 0 && grantResults[0] == 0);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // HEXIAO_RESULT 1 resets the counter and both coupon lists, and 2 restores the counter
        // text from the "countCouponNum" preference. Any other value leaves everything unchanged.
        switch (HEXIAO_RESULT) {
            case 1:
                count.setText("0");
                couponBeen = new ArrayList<>();//所有的核销卡券对象
                snList = new ArrayList<>();
                break;
            case 2:
                count.setText(PreferenceUtil.getString("countCouponNum"));
        }
    }


    /**
     * 设置扫码结果回调
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so the capture fragment declared in the layout can be found. The
        // instanceof test is also false for null, so nothing is registered if no such fragment
        // exists.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.capture);
        if (fragment instanceof CaptureFragment) {
            ((CaptureFragment) fragment).setDecodeCallback(this);
        }

    }

    /**
     * 处理扫描结果
     */
    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        String code = rawResult.getText();
        // An empty decode only shows a toast; a non-empty one dispatches on placeType, much like a
        // typed search.
        if (!"".equals(code)) {
            if (placeType.equals("shouyin")) {
                startActivity(ScanActivity_SingTask.createIntent(activity, code, "shouyin"));
            } else if (placeType.equals("kucun")) {
                startActivity(ScanActivity_SingTask.createIntent(activity, code, "kucun"));
            } else if (placeType.equals("order")) {
                new OrderDetailTask(code).send();
            } else if (placeType.equals("member")) {
                new MemberDetailTask(code).send();

            } else if (placeType.equals("coupon")) {
                // This local couponId shadows the field, which stays untouched. Only the part that
                // StringUtil.substringAfterLast returns for "/" is sent, whereas typed coupon
                // codes go out unchanged.
                String couponId = StringUtil.substringAfterLast(code, "/");
                new CouponCheckTask(couponId).send();
            }
        } else {
            toast("无效二维码");
        }

    }


    /**
     * @des....点击结束扫一扫
     */
    public void onClick() {
        // The counter text gates this action: "0" means nothing has been scanned yet.
        if (count.getText().toString().equals("0")) {
            toast("请先扫描");
        } else {
            // Branches on resultType, the chosen tab, not on placeType.
            if (resultType.equals("coupon")) {
                startActivityForResult(CouponScanActivity.createIntent(activity, snList, couponBeen, memberInfoBean), RESULTCODE);
            } else {
                startActivity(StockScanActivity.createIntent(activity));
            }
        }
    }

    //跳转条码扫描页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1000 or 1001 leads anywhere; other result and request
        // codes are ignored.
        switch (resultCode) {
            case RESULT_OK: {
                switch (requestCode) {
                    case 1000:
                        // Relies on the search page returning a "ProductSearchBean" extra with RESULT_OK;
                        // data would be null otherwise.
                        startActivity(ScanActivity_SingTask.createIntent(activity, ((ProductSearchBean) data.getSerializableExtra("ProductSearchBean")).getSpecId(), "shouyin"));
                        break;
                    case 1001:
                        // Same as 1000, but opens the scan page in stock mode.
                        startActivity(ScanActivity_SingTask.createIntent(activity, ((ProductSearchBean) data.getSerializableExtra("ProductSearchBean")).getSpecId(), "kucun"));
                        break;
                    default:
                        break;
                }
            }
            default:
                break;
        }
    }

    /**
     * @des....搜索
     */
    public void OnClick_Query() {
        // code is read once up front for the order, member and coupon branches; the goods branches
        // reread the same text into keyWord.
        String code = queryTxt.getText().toString();
        if (placeType.equals("shouyin")) {
            //商品搜索
            keyWord = queryTxt.getText().toString();
            if ("".equals(keyWord) || keyWord.equals(null)) {
                toast("请输入要搜索的内容");
                return;
            }
            // Started without a result, so onActivityResult never sees this search; only the
            // editor-action route uses codes 1000 and 1001.
            startActivity(SearchGoodsResultActivity.createIntent(activity, keyWord));
        } else if (placeType.equals("kucun")) {
            //商品搜索
            keyWord = queryTxt.getText().toString();
            if ("".equals(keyWord) || keyWord.equals(null)) {
                toast("请输入要搜索的内容");
                return;
            }
            startActivity(SearchGoodsResultActivity.createIntent(activity, keyWord));
        } else if (placeType.equals("order")) {
            new OrderDetailTask(code).send();
        } else if (placeType.equals("member")) {
            // Typed member input opens the member index with the text as keyword, while a scanned
            // code goes through MemberDetailTask.
            api.startActivitySerializable(activity, MemberIndexActivity.class, false, null, code);

        } else if (placeType.equals("coupon")) {
            new CouponCheckTask(code).send();
        }
    }

    //订单详情（扫描单据跳转）
    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {
        /**
         * Lookup text sent as-is: either a typed pickup code or a decoded scan.
         */
        private String orderId;

        public OrderDetailTask(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onStart() {
            // The loading indicator shown here is dismissed in onFinish.
            showLoading();
        }

        @Override
        public void onFinish() {

            dismissLoading();
        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            // Opens the detail page with the order id from the response, not with the text that
            // was entered.
            api.startActivitySerializable(activity, OrderDetailActivity.class, false, res.getOrder().getOrderId());
        }

        @Override
        protected BaseRequest getRequest() {
            return new OrderDetailRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * @des 获取商品信息
     */
    private class GoodsSpecTask extends AsyncHttpTask<StockGoodDetailResponse> {
        /**
         * Spec or item code that is looked up and then added to stock.
         */
        private String code;

        public GoodsSpecTask(String code) {
            this.code = code;
        }

        @Override
        public void onNormal(StockGoodDetailResponse res) {
            // The response can arrive after the activity began finishing, in which case nothing is
            // added.
            if (isFinishing()) {
                return;
            }
            GoodsBean gb = new GoodsBean();
            gb.setItemId(res.getItemId());
            gb.setItemCode(res.getItemCode());
            // Assumes the response has at least one image; an empty list would throw.
            gb.setImageUrlFull(res.getImageList().get(0).getImageUrlFull());
            gb.setItemName(res.getItemName());
            gb.setCurrentPrice(res.getDealPrice());
            gb.setIsSpec(res.getHasSpec().equals("Y"));
            // Example: with hasSpec "Y" and code "S1", specId becomes "S1"; with any other hasSpec
            // value it is null.
            gb.setSpecId(res.getHasSpec().equals("Y") ? code : null);
            // specType 0 skips the name lookup. Otherwise every spec whose id equals code sets the
            // name, so the last match wins and no match leaves the name unset.
            if (res.getSpecType() != 0) {
                for (Spec spec : res.getSpecList()) {
                    if (code.equals(spec.getSpecId())) {
                        gb.setSpecName(spec.getSpecName());
                    }
                }
            }
            // Each scan adds one unit; after StockUtil.addStock, the counter shows the new total.
            gb.setCurrentTotal(1.0);
            StockUtil.addStock(gb);
            count.setText(StockUtil.getStockTotal() + "");
        }

        @Override
        protected BaseRequest getRequest() {
            return new StockGoodDetailRequest(code, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * @des 切换扫码类型图标的选中状态
     */
    public void selectScanType(boolean scanShouyin, boolean scanKucun, boolean scanOrder, boolean scanMember) {
        // Each flag picks the highlighted or normal icon for one tab; every call in this class
        // passes exactly one true, so a single tab is lit.
        ivShouyin.setImageResource(scanShouyin ? R.mipmap.shouyin_hightl : R.mipmap.shouyin_normal);
        ivKucun.setImageResource(scanKucun ? R.mipmap.kucun_hightl : R.mipmap.kucun_normal);
        mIvScanOrder.setImageResource(scanOrder ? R.mipmap.dingdan_hightl : R.mipmap.dingdan_normal);
        ivMember.setImageResource(scanMember ? R.mipmap.huiyuan_hightl : R.mipmap.huiyuan_normal);
    }

    //用户选择的订单类型
    private void selectTxt(TextView textView, TextView... tv) {
        // All views are cleared before textView is selected, so textView may also appear in tv and
        // still ends up selected.
        for (TextView t : tv) {
            t.setSelected(false);
        }
        textView.setSelected(true);
    }

    /**
     * @des 获取商品详情
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {
        /**
         * Code sent in the detail request and reused to open the goods page.
         */
        private String code;

        public GoodsDetailTask(String code) {
            this.code = code;
        }

        @Override
        public void onNormal(GoodsDetailResponse res) {
            // Skips navigation if the activity is already finishing.
            if (isFinishing()) {
                return;
            }
            // Passes the original code; the response is only waited on as a success signal.
            startActivity(GoodsDetailActivity.createIntent(activity, code));
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(code);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * @des 查询会员详情
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {
        private String id;

        public MemberDetailTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            if (isFinishing()) {
                return;
            }
            // Opens the member page by the memberId in the response rather than by the scanned
            // text.
            startActivity(MemberDetailActivity.createIntent(activity, res.memberId));
        }

        @Override
        protected BaseRequest getRequest() {
            // "memberId" goes first and the scanned text second; the third argument is null.
            return new MemberDetailRequest("memberId", this.id, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * @des 核销卡券
     */
    public class CouponCheckTask extends AsyncHttpTask<CouponCheckResponse> {
        /**
         * Coupon code as sent; it is also the entry recorded in snList.
         */
        private String code;

        public CouponCheckTask(String code) {
            this.code = code;
        }

        @Override
        public void onNormal(CouponCheckResponse res) {
            super.onNormal(res);
            // The counter text must parse as a number (for example "3" gives 3.0), otherwise
            // parseDouble throws before any coupon is handled.
            countNum = Double.parseDouble(count.getText().toString());
            ResultInt = res.getResultInt();
            userName = res.getMember().getUserName();
            couponId = res.getCoupon().getCouponId();
            CouponBeUsedBean couponBeUsedBean = new CouponBeUsedBean();
            couponBeUsedBean.setMember(res.getMember());
            //判断核销的用户是否为同一个用户
            if (CollectionUtil.isNotEmpty(snList) && StringUtil.isNotEmpty(res.getMember().getId()))
            {
                // Trace: a first coupon from member A finds snList empty, skips this test and
                // records A. A second coupon from member B meets a non-empty list, B differs from
                // A, so a toast shows and nothing is added. A response without a member id also
                // skips the test.
                if (!(memberId.equals(res.getMember().getId()))) {
                    toast("只能核销同一会员优惠券");
                    return;
                }
            }
            // Member details are written before the duplicate test, so a repeated code still
            // refreshes them.
            memberInfoBean.setSex(res.getMember().getSex());
            memberInfoBean.setUserName(res.getMember().getUserName());
            memberInfoBean.setPhone(res.getMember().getPhone());
            // Duplicates are detected by the exact code string that was sent.
            if (snList.contains(code)) {
                toast("该优惠券已扫描");
            } else {
                couponBeen.add(res.getCoupon());
                snList.add(code);
                memberId = res.getMember().getId();
                // Each accepted coupon immediately opens CouponScanActivity with the full lists
                // gathered so far.
                startActivityForResult(CouponScanActivity.createIntent(activity, snList, couponBeen, memberInfoBean), RESULTCODE);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponCheckRequest(code);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
