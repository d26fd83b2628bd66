/*
 * Shows one coupon whose id arrives in the launching Intent. CouponDetailTask fetches the detail,
 * copies it into the bound views and stores the merchant phone used by the dial action. Editing
 * runs AddCouponActivity for a result, and an OK result repeats the same fetch so the screen shows
 * the edited data. Sharing opens a chooser whose index drives ShareTask, which gets a link from
 * the server and sends it through WXShare. The title and fallback description come from views the
 * detail response filled.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponDetailRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class CouponDetailActivity extends BaseActivity {
    /**
     * Request code for the edit screen; onActivityResult does not compare against it.
     */
    private final int DETAIL = 1000;
    private String couponID;
    private String phone;
    /**
     * Set from each detail response; nothing else in this class reads it.
     */
    private String imageUrl;

    ImageView headImg;
    TextView price;
    TextView number;
    TextView itemName;
    TextView beginDate;
    TextView endDate;
    TextView remark;
    TextView minPrice;
    TextView sendCount;
    TextView companyName;
    RoundImageView companyImg;
    TextView manageType;

    @Override
    protected int getContentView() {
        return R.layout.coupon_detail;
    }

    public static Intent createIntent(Context context, String couponId) {
        // The extra key "id" must match the one read in initView.
        return new Intent(context, CouponDetailActivity.class).putExtra("id", couponId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the header image height to 56% of the screen width. A 1080-pixel-wide screen gives
        // 604.8, which the int cast truncates to 604. headImg must already be bound when
        // super.onCreate returns or this line throws.
        double width = DisplayUtil.getScreenWidth() * 0.56;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) width);
        headImg.setLayoutParams(lp);
    }

    @Override
    protected void initView() {
        super.initView();
        // couponID is assigned before sending because the getRequest of both tasks reads it.
        couponID = getIntent().getStringExtra("id");
        new CouponDetailTask().send();
    }

    /**
     * Uses the phone from the last detail response; before that arrives it is null and nothing
     * is called.
     */
    public void OnClick_Phone() {
        if (phone == null) return;
        Intent Call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(Call);
    }

    public void OnClick_toWhere() {
        // Opens the location screen with no coupon data attached.
        startActivity(LocationActivity.createIntent(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code triggers a reload as long as the result is RESULT_OK; cancelling the
        // edit screen leaves the shown data untouched.
        if (resultCode != RESULT_OK) return;
        new CouponDetailTask().send();
    }

    /**
     * Returns the text before the first space, or the whole string if it has none; "day time"
     * becomes "day". str must be non-null.
     */
    public String getDate(String str) {
        if (str.indexOf(" ") == -1) return str;
        return str.substring(0, str.indexOf(" "));
    }

    public void OnClick_Edit() {
        // Started for a result so that a successful edit comes back through onActivityResult and
        // reloads.
        startActivityForResult(AddCouponActivity.createIntent(activity, couponID), DETAIL);
    }

    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index the dialog reports for the chosen item; ShareTask maps it to
                // a platform both for the request and for the final send.
                new ShareTask(which).send();
            }
        });
    }

    /**
     * Keeps the chosen index so that switchKey and share read the same value.
     */
    private class ShareTask extends AsyncHttpTask<ShareResponse> {

        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            // The response supplies only the link and description; the title always comes from
            // itemName's current text.
            share(res.getShareUrl(), res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("coupon", switchKey(), couponID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * 设置分享平台，默认为空，
         * 本接口只做微信分享，且只做两个接口的分享
         * wx_single 分享个人对话框
         * wx_group 分享朋友圈
         */
        public String switchKey() {
            String key = "";
            switch (which) {
                case 0:
                    key = "wx_single";
                    break;
                case 1:
                    key = "wx_group";
                    break;
            }
            return key;
        }

        public void share(String url, String shareDescription) {
            // An index other than 0 or 1 matches no case, so nothing is sent even though the share
            // request was made.
            switch (which) {
                case 0:
                    // A non-empty server description wins; otherwise the remark text currently on
                    // screen is used.
                    WXShare.sendUrlToChat(activity, url, itemName.getText().toString(),
                            StringUtil.isNotEmpty(shareDescription) ? shareDescription : remark.getText().toString(), null);

                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, itemName.getText().toString(),
                            StringUtil.isNotEmpty(shareDescription) ? shareDescription : remark.getText().toString(), null);

                    break;
            }
        }
    }

    public class CouponDetailTask extends AsyncHttpTask<CouponDetailResponse> {
        @Override
        public void onNormal(CouponDetailResponse res) {
            super.onNormal(res);
            // A response that arrives after the activity started finishing is dropped, so views of
            // a closing screen are not touched.
            if (isFinishing()) return;
            imageUrl = res.getImageUrlFull();
            ImageLoaderUtils.loader(res.getImageUrlFull(), headImg);
            price.setText(Utils.MoneyFormat(res.getPrice()));
            // number shows the issue quantity and sendCount shows getQty; both are turned into
            // text by appending an empty string.
            number.setText(res.getIssueQty() + "");
            itemName.setText(res.getTitle());
            sendCount.setText(res.getQty() + "");
            manageType.setText(res.getCompanyBaseInfo().getBusinessType());
            // Both dates pass through getDate, so only the part before the first space is shown; a
            // null date would throw there.
            beginDate.setText(getDate(res.getBeginDate()));

            endDate.setText(getDate(res.getEndDate()));
            remark.setText(res.getDetail());
            minPrice.setText(Utils.MoneyFormat(res.getUseLimitAmt().doubleValue()));
            companyName.setText(res.getCompanyBaseInfo().getCompanyName());
            ImageLoaderUtils.loader(res.getCompanyBaseInfo().getLogoImgUrl(), companyImg);
            // phone is assigned last, so OnClick_Phone does nothing until a response has run
            // through every step above; a later reload replaces it.
            phone = res.getCompanyBaseInfo().getPhone();
        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponDetailRequest(couponID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
