/*
 * Shows one material item fetched by the id passed in the intent. initView reads the id, makes the
 * image pager square and sends a MaterialDetailTask, and the same request is sent again on
 * onRestart and after an OK result from the edit screen. Each response fills the text views,
 * rebuilds the image pager and QR dialog, picks the with-spec or no-spec layout, and swaps in spec
 * and label fragments. Sharing runs from the share dialog's chosen index through ShareTask, which
 * fetches a URL and description from the server and sends them to a WeChat chat or moments.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.MaterialDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.MaterialDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

/**
 * 原材料详情(增加二维码弹框)
 */
public class MaterialDetailActivity extends BaseActivity {
    /**
     * The id travels under the "id" key; initView reads it back, and both the detail request and
     * the share request send it.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, MaterialDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.material_detail;
    }

    private String id;
    TextView itemCode;
    TextView goodName;
    TextView saleCount;
    TextView remark;
    TextView price;
    ViewPager vp;
    /**
     * Bumped on every setAd call; its value becomes the high bits of the pager's item ids.
     */
    private int adVersion;
    LinearLayout noSpec;// 不含规格
    LinearLayout specParent;// 规格
    LinearLayout hasSpec;// 含规格
    TextView hasSpecTxt;// 有规格的价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS only exists from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user returns to this screen, so data changed elsewhere is shown
        // again.
        new MaterialDetailTask().send();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // Width and height are both the screen width, giving a square image area.
        vp.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()));
        new MaterialDetailTask().send();
    }

    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    private static final int EDIT = 1000;
    private static final int TO_SHOPCAT = 10001;

    public void OnClick_Edit() {
        // Started for a result so that returning with RESULT_OK can trigger a fresh detail
        // request.
        startActivityForResult(AddMaterialActivity.createIntent(activity, id), EDIT);
    }

    public void OnClick_erCode() {
        // codeDialog is built only when a detail response arrives, so taps before the first
        // response do nothing.
        if (codeDialog != null) codeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the shown data unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (resultCode) {
            case EDIT:
                new MaterialDetailTask().send();
                break;
        }
    }

    private void setAd(List<ImageAdvertBean> advert) {
        // Pre-increment gives each new adapter a version never used before on this activity.
        final long version = ++adVersion;
        vp.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public long getItemId(int position) {
                // The version fills the high 32 bits and the position the low bits; version 2,
                // position 3 gives 0x200000003. FragmentPagerAdapter tags fragments by item id, so
                // fresh ids stop it from reattaching pages left over from the previous adapter.
                return (version << 32) | position;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is a GoodsDetailFragment for one image bean, read from the list
                // captured when the adapter was made.
                return GoodsDetailFragment.newInstance(advert.get(position));
            }

            @Override
            public int getCount() {
                return advert.size();
            }
        });
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        /**
         * Index of the option tapped in the share dialog; 0 and 1 are the only values switchKey
         * and share act on.
         */
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            // Server values come first; share falls back to on-screen text only for an empty
            // description.
            share(res.getShareUrl(), res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the fixed type "product", the channel key from switchKey and this item's id.
            return new ShareRequest("product", switchKey(), id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        public String switchKey() {
            String switchKey = "";
            // Maps 0 to "wx_single" and 1 to "wx_group"; any other index leaves the key empty.
            switch (which) {
                case 0:// 微信
                    switchKey = "wx_single";
                    break;
                case 1://微信朋友圈
                    switchKey = "wx_group";
                    break;
                default:
                    break;
            }
            return switchKey;
        }

        public void share(String shareUrl, String shareDescription) {
            switch (which) {
                case 0:// 微信
                    // The title is the item name currently shown in goodName, so the first detail
                    // response must have arrived.
                    WXShare.sendUrlToChat(activity, shareUrl, goodName.getText().toString(),
                            StringUtil.isNotEmpty(shareDescription) ? shareDescription : remark.getText().toString(), null);
                    break;
                case 1://微信朋友圈
                    WXShare.sendUrlToCircle(activity, shareUrl, goodName.getText().toString(),
                            StringUtil.isNotEmpty(shareDescription) ? shareDescription : remark.getText().toString(), null);
                    break;
                default:
                    break;
            }
        }
    }

    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each tap on a share option sends its own request.
                new ShareTask(which).send();
            }
        });
    }

    public class MaterialDetailTask extends AsyncHttpTask<MaterialDetailResponse> {
        @Override
        public void onStart() {
            // Paired with dismissLoading in onFinish around every detail request.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MaterialDetailResponse res) {
            // Skips all view and fragment updates once the activity is finishing.
            if (isFinishing()) return;
            // A new QR dialog replaces the previous one on every response.
            goodsErCode(res.getItemCode());
            setAd(res.getImageList());
            advertList = res.getImageList();
            specList = res.getSpecList();
            // String concatenation turns a null item code into the text "null" instead of
            // throwing.
            itemCode.setText(res.getItemCode() + "");
            goodName.setText(res.getItemName());
            saleCount.setText(XNumberUtils.formatDoubleX(Double.parseDouble(res.getSaleQty())));
            remark.setText(res.getDetails());
            // The price string is printed as a double, so "10" shows as "10.0".
            price.setText(Double.parseDouble(res.getSalePrice()) + "");
            // =========================== 规格↓ ===========================

            if (CollectionUtil.isNotEmpty(res.getSpecList())) {
                hasSpec.setVisibility(View.VISIBLE);
                noSpec.setVisibility(View.GONE);
                // Both bounds are seeded from the first spec, then the >= and <= tests keep the
                // extremes. For deal prices 12.5, 8, 12.5 the result is min 8.0 and max 12.5.
                double maxPrice = 0.00;
                double minPrice = 0.00;
                for (int i = 0; i < specList.size(); i++) {
                    Spec spec = specList.get(i);
                    if (i == 0) {
                        maxPrice = spec.getDealPrice();
                        minPrice = spec.getDealPrice();
                    }
                    if (Double.valueOf(spec.getDealPrice()) >= Double.valueOf(maxPrice)) {
                        maxPrice = spec.getDealPrice();
                    }
                    if (Double.valueOf(spec.getDealPrice()) <= Double.valueOf(minPrice)) {
                        minPrice = spec.getDealPrice();
                    }
                }
                // A single price is shown when all specs cost the same; otherwise a "min-max"
                // range such as "8.0-12.5" is shown.
                if (minPrice == maxPrice) {
                    hasSpecTxt.setText("" + maxPrice);
                } else {
                    hasSpecTxt.setText(minPrice + "-" + maxPrice);
                }

                // Replacing, not adding, keeps one spec fragment in R.id.content across refetches;
                // commitAllowingStateLoss lets a late response commit after state is saved.
                fragmentManager.beginTransaction().replace(R.id.content,
                        MaterialSpecFragment.newInstance(res.getSpecList(), res.getItemId())).commitAllowingStateLoss();
            } else {
                hasSpec.setVisibility(View.GONE);
                noSpec.setVisibility(View.VISIBLE);
            }

            // =========================== 规格↑ ===========================
            if (CollectionUtil.isNotEmpty(res.getTagList()))
                fragmentManager.beginTransaction().replace(R.id.fl_label_content,
                        LabelsSelectFragment.newInstance(res.getTagList())).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            // The request is built from the id read in initView.
            return new MaterialDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    // =================================== 规格═======================================
    private List<Spec> specList;
    private List<ImageAdvertBean> advertList;
    // =================================== 二维码═======================================

    private Dialog codeDialog;
    // 生成二维码
    public void goodsErCode(String itemCode) {
        // Uses the ShareDialog style; the dialog is only built here and is shown from
        // OnClick_erCode.
        codeDialog = new Dialog(activity, R.style.ShareDialog);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.goods_code_dialog, null);
        ImageView ivCode = (ImageView) root.findViewById(R.id.iv_code);
        // The QR image encodes the item code passed in from the response.
        Bitmap bitmap = ImageUtil.generateQRCode(itemCode);
        ivCode.setImageBitmap(bitmap);
        // The code image is a square 56% of the screen width; on a 1080-pixel-wide screen that is
        // (int) 604.8 = 604 pixels.
        LinearLayout.LayoutParams windowlp = new LinearLayout.LayoutParams(
                (int) (DisplayUtil.getScreenWidth() * 0.56), (int) (DisplayUtil.getScreenWidth() * 0.56));
        ivCode.setLayoutParams(windowlp);
        codeDialog.setContentView(root);
        Window dialogWindow = codeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centers the dialog window on screen.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
}
