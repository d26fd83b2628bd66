/*
 * Shows one supply product and lets the user submit it through SourceProductToDXRequest. initView
 * reads the product id from the "id" intent extra, makes the image pager a square of screen width
 * and sends ProductTask. That response sets the submit button's state, picks the spec or no-spec
 * panel, loads the tag and spec fragments, feeds the image pager and fills the text fields.
 * Tapping submit sends SourceProductTask for the same id; on success it shows a toast and sends
 * ProductTask again to reload the details.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.SourceProductDetailRequest;
import com.talvonia.tryshopping.entity.request.service.SourceProductToDXRequest;
import com.talvonia.tryshopping.entity.response.service.SourceProductDetailResponse;
import com.talvonia.tryshopping.entity.response.service.SourceProductToDXResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailFragment;
import com.talvonia.tryshopping.ui.manage.goods.SpecFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ToastCustom;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

public class SourceProductActivity extends BaseActivity {

    ViewPager vp;
    LinearLayout noSpec;
    LinearLayout spec;
    LinearLayout linearLayout;
    TextView btnSub;
    TextView itemCode;
    TextView goodName;
    TextView saleCount;
    TextView remark;
    TextView price;
    /**
     * Product id from the intent; both requests are built from it.
     */
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.source_product_detail;
    }

    /**
     * Callers should build the intent here so the id lands under the "id" key that initView reads.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, SourceProductActivity.class).putExtra("id", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // The pager is a square with the screen width as both sides, for example 1080 x 1080 px.
        vp.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()));
        // id is assigned first because ProductTask.getRequest reads it when it builds the request.
        new ProductTask().send();
    }

    public void OnClick_Return() {
        OkFinish();
    }

    public void OnClick() {
        // Submits the same id that ProductTask loaded.
        new SourceProductTask(id).send();
    }

    /**
     * itemId is fixed in the constructor, so each task submits the id it was created with.
     */
    private class SourceProductTask extends AsyncHttpTask<SourceProductToDXResponse> {

        private String itemId;
        public SourceProductTask(String itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SourceProductToDXResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            ToastCustom.customToast("成功加入代销");
            // Reloads the details so the button state is worked out again from the fresh isAgency
            // value.
            new ProductTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new SourceProductToDXRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Loads the product details for id and applies them to the views. It is sent from initView and
     * again after a successful submit.
     */
    private class ProductTask extends AsyncHttpTask<SourceProductDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SourceProductDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Only an explicit "N" gets the primary colour. null or any other value goes to the
            // else branch, which disables the submit view and greys the button.
            if (res.getIsAgency() != null && res.getIsAgency().equals("N")) {
                btnSub.setBackgroundColor(getResources().getColor(R.color.primary_color));
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setEnabled(false);
                btnSub.setBackgroundColor(getResources().getColor(R.color.btn_text_p));
            }


            if (CollectionUtil.isNotEmpty(res.getSpecList())) {
                fragmentManager.beginTransaction().replace(R.id.fl_spec, SpecFragment.newInstance(res.getSpecList()))
                        .commitAllowingStateLoss();

                noSpec.setVisibility(View.GONE);
                spec.setVisibility(View.VISIBLE);
                // The spec panel height is the number of specs times 35, passed through
                // DisplayUtil.dip2px. For example, 3 specs pass 105.
                spec.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(res.getSpecList().size() * 35)));
            } else {
                // Without specs, the no-spec panel is shown and the spec panel is hidden.
                noSpec.setVisibility(View.VISIBLE);
                spec.setVisibility(View.GONE);
            }

            // The tag fragment is replaced only when tags exist; otherwise the container is left
            // as it was.
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                fragmentManager.beginTransaction().replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(res.getTagList()))
                        .commitAllowingStateLoss();
            }
            // getImageList must be non-null, because the pager adapter calls size() on it.
            setAd(res.getImageList());
            setText(res.getItemCode(), itemCode);
            setText(res.getItemName(), goodName);
            // getSaleQty must be a numeric string. Double.parseDouble throws NumberFormatException
            // for other text and NullPointerException for null.
            setText(XNumberUtils.formatDoubleX(Double.parseDouble(res.getSaleQty())), saleCount);
            setText(res.getDetails(), remark);
            setText(Utils.MoneyFormat(res.getSalePrice()), price);
        }

        @Override
        protected BaseRequest getRequest() {
            return new SourceProductDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Each call sets a new FragmentPagerAdapter, so every ProductTask response, including the
     * reload after a submit, rebuilds the pages from the latest image list.
     */
    private void setAd(final List<ImageAdvertBean> advert) {
        vp.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                // Creates one GoodsDetailFragment per image, for the position the pager asks for.
                return GoodsDetailFragment.newInstance(advert.get(i));
            }

            @Override
            public int getCount() {
                return advert.size();
            }
        });
    }
}
