/*
 * Shows one case as a pager of its images, a page counter, title and detail text, with edit and
 * share actions. initView reads the itemId extra and sends DeTailTask. Its response replaces
 * imageList, fills the text views and rebuilds the fragment list behind MainViewPagerAdapter. A
 * blank page follows the images, and selecting it opens UniGoodsActivity. Editing opens
 * AddDemoActivity, and an OK result reloads the detail. Sharing asks ShareDialogUtil for a target,
 * fetches a link with ShareTask and sends it through WXShare.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.DemoDetailRequest;
import com.talvonia.tryshopping.entity.response.service.DemoDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.widgets.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *案例详情
 *
 */
public class DemoDetailActivity extends BaseActivity {

    @Bind(R.id.vPager)
    ViewPager viewPager;
    @Bind(R.id.tv_total)
    TextView total;
    @Bind(R.id.tv_current)
    TextView current;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_detail)
    TextView detail;

    private List<ImageFullBean> imageList;
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them and acts only
     * on results with RESULT_OK.
     */
    private final int UNIGOODS = 1000;
    private final int DETAIL = 10001;
    private String itemId;

    /**
     * Pages for the pager, read by MainViewPagerAdapter. DeTailTask clears and refills this list
     * on each response.
     */
    private List<Fragment> listView = new ArrayList<Fragment>();
    /**
     * Incremented on each detail response so that MainViewPagerAdapter.getItemId returns new ids
     * after a reload.
     */
    private int pageGeneration;

    /**
     * The itemId extra is read back in initView and sent in both the detail request and the share
     * request.
     */
    public static Intent createIntent(Context context, String itemId) {
        return new Intent(context, DemoDetailActivity.class)
                .putExtra("itemId", itemId);
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip it.
        if(Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        itemId = getIntent().getStringExtra("itemId");
        new DeTailTask().send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DETAIL:
                new DeTailTask().send();
                break;
            case UNIGOODS:
                // Returns from the blank last page. With 3 images the pager has pages 0 to 3, and
                // this selects page 2, the last image.
                viewPager.setCurrentItem(imageList.size() - 1);
                break;
        }
    }

    @OnClick(R.id.iv_edit)
    public void OnClick_Edit() {
        startActivityForResult(AddDemoActivity.createIntent(activity, itemId), DETAIL);
    }

    @OnClick(R.id.iv_fengxiang)
    public void OnClick_Fxiang() {
        // which is the index of the option picked in the share dialog, and ShareTask keeps it for
        // both the request and the send.
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ShareTask(which).send();
            }
        });
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        private int which = -1;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);
            share(res.getShareUrl(), res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("case", switchKey(), itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Maps the dialog index to the channel sent in ShareRequest. 0 gives wx_single and 1 gives
         * wx_group; any other index keeps the initial value.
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

        public void share(String url, String description) {
            // Only indices 0 and 1 send anything, and the title shown on screen is used as the
            // share title.
            switch (which) {
                case 0:
                    // The description from the response is used only when StringUtil.isNotEmpty
                    // reports it non-empty; otherwise the detail text on screen is shared.
                    WXShare.sendUrlToChat(activity, url, title.getText().toString(), StringUtil.isNotEmpty(description) ? description : detail.getText().toString(), null);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title.getText().toString(), StringUtil.isNotEmpty(description) ? description : detail.getText().toString(), null);
                    break;
            }
        }
    }

    public class DeTailTask extends AsyncHttpTask<DemoDetailResponse> {


        /**
         * Shows the loading indicator while the request runs; onFinish dismisses it.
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
        public void onNormal(final DemoDetailResponse res) {
            super.onNormal(res);
            // The response may arrive after the activity has begun finishing, and in that case its
            // views are left untouched.
            if (isFinishing()) {
                return;
            }

            imageList = new ArrayList<ImageFullBean>();
            imageList = res.getImageList();
            title.setText(res.getTitle());
            detail.setText(res.getDetail());
            // Pages are rebuilt on every reload
            listView.clear();
            // Each reload takes a new generation before the adapter is replaced, so the pager sees
            // new item ids.
            pageGeneration++;
            // With no images the list stays empty and the pager shows nothing. Otherwise there is
            // one page per image plus a blank last page.
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                for (ImageFullBean ib : res.getImageList()) {
                    listView.add(DemoDetailImageFragment.newInstance(ib.getImageUrlFull()));
                }
                listView.add(DemoDetailImageFragment.newInstance(""));
            }

            // total counts images only, not the blank page, and current starts at 1 for the first
            // page.
            if(res.getImageList()!=null){
                total.setText(""+res.getImageList().size());
                current.setText("1");
            }

            viewPager.setAdapter(new MainViewPagerAdapter());
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The counter is 1-based. With 3 images, selecting page 3 (the blank one)
                    // makes i + 1 equal 4, so the counter is set back to 3 and UniGoodsActivity
                    // opens with code UNIGOODS.
                    current.setText("" + (i + 1));
                    if (i + 1 == res.getImageList().size() + 1) {
                        current.setText("" + i);
                        startActivityForResult(UniGoodsActivity.createIntent(activity, itemId), UNIGOODS);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }

        @Override
        protected BaseRequest getRequest() {
            return new DemoDetailRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class MainViewPagerAdapter extends FragmentPagerAdapter {

        public MainViewPagerAdapter() {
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

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds existing fragments by item id. Putting the generation in
            // the high 32 bits stops fragments from an earlier load being reused at the same
            // position. For example, generation 2 and position 3 give 2 × 2^32 + 3 = 8589934595.
            return ((long) pageGeneration << 32) | position;
        }
    }


}
