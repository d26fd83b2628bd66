/*
 * Shows one body-check report fetched by reportId. initView reads the id from the launch Intent
 * and sends CheckResultDetailTask. Its onNormal fills the text views and loads three image lists
 * into three rows of four image views. It then renders the report's HTML in rcWebview with a
 * JavaScript bridge named appJs.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.CheckResultDetailRequest;
import com.talvonia.tryshopping.entity.response.member.CheckResultDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

/**
 * 体检报告详情
 */
public class BodyCheckDetailActivity extends BaseActivity {

    public static Intent createIntent(Context context, String reportId) {
        return new Intent(context, BodyCheckDetailActivity.class)
                .putExtra("reportId", reportId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_body_check_detail;
    }

    private String reportId;
    TextView tvReportNo;
    TextView tvReportDate;
    TextView tvCompanyName;
    TextView tvQuestion;

    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView image6;
    ImageView image7;
    ImageView image8;
    ImageView image9;
    ImageView image10;
    ImageView image11;
    ImageView image12;

    /**
     * These three-slot arrays are replaced by four-slot arrays built from the bound image views
     * when a report arrives; only the replacements are ever read.
     */
    private ImageView[] imageViews1 = new ImageView[3];

    private ImageView[] imageViews2 = new ImageView[3];

    private ImageView[] imageViews3 = new ImageView[3];
    WebView rcWebview;

    @Override
    protected void initView() {
        super.initView();
        reportId = getIntent().getStringExtra("reportId");
        new CheckResultDetailTask().send();
    }

    private class CheckResultDetailTask extends AsyncHttpTask<CheckResultDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CheckResultDetailResponse res) {
            // Skips every view update once the activity is finishing, since the reply can arrive
            // after the user has left.
            if (isFinishing()) return;
            tvReportNo.setText(res.getReportNo());
            tvReportDate.setText(res.getReportDate());
            tvCompanyName.setText(res.getCompanyName());
            tvQuestion.setText(res.getQuestion());

            // The rows are built here rather than at field initialisation because the image fields
            // are only filled in by view binding.
            imageViews1 = new ImageView[]{image1, image2, image3, image4};
            imageViews2 = new ImageView[]{image5, image6, image7, image8};
            imageViews3 = new ImageView[]{image9, image10, image11, image12};

            if (CollectionUtil.isNotEmpty(res.getImgList())) {
                int len = res.getImgList().size();
                // The i-th image of each list goes to the i-th view of its row. For example, a
                // two-entry imgList fills image1 and image2 and leaves image3 and image4
                // untouched.
                for (int i = 0; i < len; i++) {
                    ImageLoaderUtils.loader(res.getImgList().get(i).getImgUrl(), imageViews1[i]);
                }
            }
            if (CollectionUtil.isNotEmpty(res.getImgList2())) {
                int len = res.getImgList2().size();
                for (int i = 0; i < len; i++) {
                    ImageLoaderUtils.loader(res.getImgList2().get(i).getImgUrl(), imageViews2[i]);
                }
            }
            if (CollectionUtil.isNotEmpty(res.getImgList3())) {
                int len = res.getImgList3().size();
                for (int i = 0; i < len; i++) {
                    ImageLoaderUtils.loader(res.getImgList3().get(i).getImgUrl(), imageViews3[i]);
                }
            }

            Utils.setWebviewMode(rcWebview);
            rcWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any link followed from the page is loaded into the same web view with the
                    // appJs bridge removed first. Returning true stops the default handling.
                    view.removeJavascriptInterface("appJs");
                    view.loadUrl(url);
                    return true;
                }
            });
            rcWebview.getSettings().setJavaScriptEnabled(true);
            // The report is rendered from the response's HTML string with a null base URL. The
            // bridge is added afterwards under the name appJs and wraps the current activity.
            rcWebview.loadDataWithBaseURL(null, res.getProjectDetail(), "text/html", "UTF-8", null);
            ExhibitionInterface eInterface = new ExhibitionInterface(activity);
            rcWebview.addJavascriptInterface(eInterface, "appJs");
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries only the reportId extra, which is null if the Intent lacked it.
            return new CheckResultDetailRequest(reportId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
