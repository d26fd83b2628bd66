/*
 * Shows the detail screen for one supplier company. initView reads the company id from the "id"
 * intent extra into mcId and starts SourceCompanyTask to fetch the header. It also loads
 * ProductFragment for the same id straight away. On success, onNormal fills the header image and
 * text views, keeps the title in a field, and swaps in a ServiceLabelsFragment when tags exist.
 * The phone row opens the dialer with the shown number, and the location row opens
 * LocationActivity.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareFindRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.SourceCompanyRequest;
import com.talvonia.tryshopping.entity.response.service.SourceCompanyResponse;
import com.talvonia.tryshopping.entity.response.share.ShareFindResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.ui.service.ServiceLabelsFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.WXShare;

public class SourceCompanyActivity extends BaseActivity {

    /**
     * These view fields are set by SourceCompanyActivity$$ViewBinder and cleared again by its
     * unbind.
     */
    ImageView headImg;
    TextView titleM;
    TextView intro;
    TextView phone;
    TextView address;

    /**
     * Holds the company title from the last successful response and stays null until
     * SourceCompanyTask succeeds.
     */
    private String title;
    /**
     * Company id read from the intent in initView. It feeds both the detail request and
     * ProductFragment.
     */
    private String mcId;

    /**
     * Callers should build the intent here so the id lands under the "id" key that initView reads
     * back.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, SourceCompanyActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.source_company_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS is only applied from API 19 on; older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The header height is 0.4666 of the screen width, truncated by the int cast. For example,
        // a 1080 px screen gives 503.9, which becomes 503 px.
        headImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.4666 * DisplayUtil.getScreenWidth())));
        mcId = getIntent().getStringExtra("id");
        // getRequest reads mcId when it builds the request, so this has to come after the
        // assignment above.
        new SourceCompanyTask().send();

        // The product list loads alongside the header request and does not wait for it.
        // commitAllowingStateLoss lets the commit go through even after state is saved, but that
        // transaction is then lost on restore.
        fragmentManager.beginTransaction().replace(R.id.product_content, ProductFragment.newInstance(mcId)).commitAllowingStateLoss();
    }


    /**
     * Fetches the company header for mcId and fills the header views from the response.
     */
    private class SourceCompanyTask extends AsyncHttpTask<SourceCompanyResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new SourceCompanyRequest(mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onNormal(SourceCompanyResponse res) {
            super.onNormal(res);
            // The response can arrive after the user has left the screen; this return keeps a
            // finishing activity's views untouched.
            if (isFinishing()) {
                return;
            }
            ImageLoaderUtils.loader(res.getImageUrl(), headImg);
            // Stores the title in a field as well as showing it in titleM.
            title = res.getTitle();
            setText(res.getTitle(), titleM);
            setText(res.getIntro(), intro);
            setText(res.getPhone(), phone);
            setText(res.getAddress(), address);
            // The label fragment is added only when the tag list has items; otherwise the content
            // container is left as it was.
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                fragmentManager.beginTransaction().replace(R.id.content, ServiceLabelsFragment.newInstance(res.getTagList()))
                        .commitAllowingStateLoss();
            }
        }
    }

    public void OnClick_Phone() {
        // Builds the tel: URI from the text currently shown in phone, so the number comes from the
        // view, not the response. ACTION_DIAL only opens the dialer and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText().toString()));
        startActivity(intent);
    }

    public void OnClick_toWhere() {
        // Opens LocationActivity without passing this company's address or id.
        startActivity(LocationActivity.createIntent(activity));
    }

    public void OnClick_Fxiang() {

    }

    private class ShareFindTask extends AsyncHttpTask<ShareFindResponse> {
        private int which;

        public ShareFindTask(int which) {
            this.which = which;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareFindRequest("Supply", mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(ShareFindResponse res) {
            super.onNormal(res);
            share(res.getShareUrl(), res.getShareDescription());
        }

        public void share(String url, String description) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity, url, title, !StringUtil.isNotEmpty(description) ? "" : description, null);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title, !StringUtil.isNotEmpty(description) ? "" : description, null);
                    break;
                default:
                    break;
            }
        }
    }

}
