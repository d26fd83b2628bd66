/*
 * Shows the signed-in merchant's own store page: header images, contact details, opening hours,
 * business types and up to four lists of coupons, activities, goods and combinations. initView
 * fires a StoreTask whose response fills the views and drops each list into a fragment container,
 * hiding sections whose list is empty. Scrolling down collapses the description panel and a tap
 * restores it. A share button offers two chat channels; the chosen index drives both the share
 * request key and the WXShare call, and the share text falls back to the store details kept from
 * the last store response.
 */
package com.talvonia.tryshopping.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CompanyBean;
import com.talvonia.tryshopping.entity.model.ManageTypeCodeBusinessBean;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.MyStoreRequest;
import com.talvonia.tryshopping.entity.response.mine.MyStoreResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.activity.ActivityIndex;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.ui.coupon.CouponActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsActivity;
import com.talvonia.tryshopping.ui.manage.info.ActivityManageFragment;
import com.talvonia.tryshopping.ui.manage.info.CouponManageFragment;
import com.talvonia.tryshopping.ui.manage.info.GoodsManageFragment;
import com.talvonia.tryshopping.ui.manage.info.StackManageFragment;
import com.talvonia.tryshopping.ui.stack.StackActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.widgets.ObservableScrollView;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.widgets.ScrollViewListener;

public class MyStoreActivity extends BaseActivity implements ScrollViewListener {
    /**
     * Holds the company details text from the last store response and stays empty until that
     * response arrives, so a share sent before then falls back to an empty description.
     */
    private String details = "";


    @Override
    protected int getContentView() {
        return R.layout.my_store;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyStoreActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 onward; with it set the layout draws
        // underneath the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * These fields are assigned by the generated ViewBinder, which is why they must stay
     * non-private.
     */
    @Bind(R.id.iv_headImg)
    ImageView headImg;
    @Bind(R.id.iv_companyImg)
    RoundImageView companyImg;
    @Bind(R.id.tv_phone)
    TextView phone;
    @Bind(R.id.tv_addr)
    TextView addr;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.auditStatus)
    ImageView auditStatus;
    @Bind(R.id.rl_bottom)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_title)
    TextView titleCompanyName;
    @Bind(R.id.ll_couponInfo)
    LinearLayout couponInfo;
    @Bind(R.id.ll_activityInfo)
    LinearLayout activityInfo;
    @Bind(R.id.ll_goodsInfo)
    LinearLayout goodsInfo;
    @Bind(R.id.ll_demosInfo)
    LinearLayout demoInfo;
    @Bind(R.id.tv_manage_type)
    TextView manage_type;
    @Bind(R.id.ll_showDesc)
    LinearLayout showDesc;
    @Bind(R.id.ll_desc)
    LinearLayout desc;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;

    @Override
    protected void initView() {
        super.initView();
        // The header height follows the screen width at a fixed ratio, for example 1080 px wide
        // gives (int) 521.64 = 521 px tall.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.483)));
        // Only one store request is sent per initView; every field on screen is filled by
        // StoreTask.onNormal when it returns.
        new StoreTask().send();
        scrollView.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Collapse the description once the user scrolls down
        if (!(oldy > y) || oldy - y <= 40) {
            if (oldy < y && (y - oldy) > 1) {
                desc.setVisibility(View.GONE);
                showDesc.setVisibility(View.VISIBLE);
            }
        }
    }


    public void OnClick_Phone() {
        // Opening the dialer needs no permission, only an app that can dial; if none can, the
        // user is told so.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText().toString()));
            startActivity(intent);
        } catch (Exception e) {
            toast("无法拨打电话");
        }
    }

    public void OnClick_AllCoupon() {
        startActivity(CouponActivity.createIntent(activity));
    }

    public void OnClick_AllActivity() {
        startActivity(ActivityIndex.createIntent(activity));
    }

    public void OnClick_AllGoods() {
        // The "all" argument asks GoodsActivity for the full goods list rather than a filtered
        // one.
        startActivity(GoodsActivity.createIntent(activity, "all"));
    }

    public void OnClick_AllDemo() {
        startActivity(StackActivity.createIntent(activity));
    }


    /**
     * Loading indicator is shown in onStart and removed in onFinish, bracketing the request
     * whatever its outcome.
     */
    public class StoreTask extends AsyncHttpTask<MyStoreResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MyStoreResponse res) {
            super.onNormal(res);
            // The response can arrive after the user has left the screen; returning here skips
            // touching views and committing fragments on a finishing activity.
            if (isFinishing()) {
                return;
            }
            CompanyBean company = res.getCompany();
            titleCompanyName.setText(company.getCompanyName());
            ImageLoaderUtils.loader(company.getCompanyImgUrlFull(), headImg);
            ImageLoaderUtils.loader(company.getLogoImgUrlFull(), companyImg);
            // The audit badge is visible only when the status is exactly "Y"; empty, null or any
            // other value hides it.
            auditStatus.setVisibility(StringUtil.isNotEmpty(company.getAuditStatus()) && company.getAuditStatus().equals("Y") ? View.VISIBLE : View.GONE);
            setText(company.getPhone(), phone);
            setText(company.getAddress(), addr);
            setText(String.format("%s-%s", company.getOpenTime(), company.getCloseTime()), time);
            setManageInfo(res);
            // Saved for ShareTask, which uses it when the share response carries no description.
            details = company.getDetails();
            String typeCode = "";
            // Business types are joined with "、": types A and B build "A、B、" and the trailing
            // separator is cut to give "A、B"; with no types the label is set to an empty string.
            if (CollectionUtil.isNotEmpty(company.getbTypeList())) {
                for (ManageTypeCodeBusinessBean mt : company.getbTypeList()) {
                    typeCode += mt.getBusinessType() + "、";
                }
                if (StringUtil.isNotEmpty(typeCode) && typeCode.lastIndexOf("、") > 0) {
                    typeCode = typeCode.substring(0, typeCode.length() - 1);
                }
            }
            manage_type.setText(typeCode);
        }

        @Override
        protected BaseRequest getRequest() {
            return new MyStoreRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Each of the four sections is independent: a non-empty list shows its container and installs
     * a fresh fragment, while an empty or missing list hides the container and leaves any earlier
     * fragment in place.
     */
    private void setManageInfo(MyStoreResponse res) {
        if (CollectionUtil.isNotEmpty(res.getCoupon())) {
            couponInfo.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets the commit proceed even when the response lands after
            // the activity state was saved, where a plain commit would throw.
            fragmentManager.beginTransaction().replace(R.id.fl_coupon, CouponManageFragment.newInstance(res.getCoupon())).commitAllowingStateLoss();
        } else {
            couponInfo.setVisibility(View.GONE);
        }
        if (CollectionUtil.isNotEmpty(res.getActive())) {
            activityInfo.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().replace(R.id.fl_activity, ActivityManageFragment.newInstance(res.getActive())).commitAllowingStateLoss();
        } else {
            activityInfo.setVisibility(View.GONE);
        }
        if (CollectionUtil.isNotEmpty(res.getProduct())) {
            goodsInfo.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().replace(R.id.fl_goods, GoodsManageFragment.newInstance(res.getProduct())).commitAllowingStateLoss();
        } else {
            goodsInfo.setVisibility(View.GONE);
        }
        if (CollectionUtil.isNotEmpty(res.getCombination())) {
            demoInfo.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().replace(R.id.fl_demos, StackManageFragment.newInstance(res.getCombination())).commitAllowingStateLoss();
        } else {
            demoInfo.setVisibility(View.GONE);
        }
    }

    public void OnClick_Fxiang() {
        // The dialog passes the tapped item's index as which, and ShareTask relies on 0 and 1
        // being the two chat channels.
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ShareTask(which).send();
            }
        });
    }

    /**
     * Each instance carries the channel index chosen in the share dialog; switchKey and share must
     * keep the same index-to-channel mapping or the server key and the actual share target will
     * disagree.
     */
    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            // The share link and description come from the server, while the title and thumbnail
            // are read from the views StoreTask already filled.
            share(res.getShareUrl(), res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            // The share is always for the logged-in company's own page, identified by the id from
            // LoginManager.
            return new ShareRequest("company", switchKey(), LoginManager.getCompanyId());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Index 0 maps to "wx_single" and 1 to "wx_group"; any other index yields an empty key.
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
                default:
                    break;
            }
            return key;
        }

        /**
         * Index 0 sends the link to a single chat and 1 to the circle feed; any other index sends
         * nothing, even though the request was made.
         */
        public void share(String url, String description) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity,
                            url,
                            titleCompanyName.getText().toString(),
                            StringUtil.isNotEmpty(description) ? description : details,
                            ImageUtil.getBitmap(headImg));
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity,
                            url,
                            titleCompanyName.getText().toString(),
                            StringUtil.isNotEmpty(description) ? description : details,
                            ImageUtil.getBitmap(headImg));
                    break;
                default:
                    break;
            }
        }
    }

    public void OnClick_toWhere() {
        startActivity(LocationActivity.createIntent(activity));
    }

    /**
     * Undoes the collapse done in onScrollChanged by swapping the visibility of the two views
     * back.
     */
    public void OnClick_ShowDesc() {
        desc.setVisibility(View.VISIBLE);
        showDesc.setVisibility(View.GONE);
    }
}
