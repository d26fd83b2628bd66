/*
 * Shows one business entry identified by the id extra. On start it sends two requests: one for
 * detail data (collect state, title, comment count) and one for a page URL that the WebView loads.
 * The id, title, zan and count are shared state that the inner AsyncHttpTask subclasses read or
 * write when their replies arrive. Posting a comment and opening the comment list are both gated
 * on FindFragment.IS_PASS, falling back to the attestation screen or a review-pending toast.
 * Tapping zan sends a collect request whose reply sets the icon's selected state; sharing asks for
 * a share URL, then sends it to a chat or to the circle.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareFindRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddBusinessCommentRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessCollectRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessDetailPageRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessDetailRequest;
import com.talvonia.tryshopping.entity.response.find.AddBusinessCommentResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessCollectResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessDetailPageResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareFindResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.find.FindFragment;
import com.talvonia.tryshopping.ui.mine.attestation.AttestationIndexActivity;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;

public class BusinessDetailActivity extends BaseActivity {

    @Bind(R.id.wv_webView)
    WebView webView;
    @Bind(R.id.iv_zan)
    ImageView zan;//点赞的图标
    @Bind(R.id.et_context)
    EditText context;
    @Bind(R.id.tv_count)
    TextView count;
    private String id;
    private String title;//标题

    @Override
    protected int getContentView() {
        return R.layout.consult_detail;
    }

    /**
     * Callers must pass the id to show; initView reads it back under the same "id" key, and a
     * missing extra leaves id null for every request built later.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, BusinessDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected void initView() {
        super.initView();
        // id must be read before the two tasks below are sent, because their getRequest methods
        // build requests from it.
        id = getIntent().getStringExtra("id");
        webView.getSettings().setJavaScriptEnabled(true);

        new DetailConsultTask().send();
        new DetailConsultPageTask().send();
        context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, including Enter on key down, tries to post the comment;
                // returning true consumes the action whichever branch runs.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // When IS_PASS is false, passAccredit() decides between sending the user to
                // attestation and only showing a toast; no comment is sent in either case.
                if (FindFragment.IS_PASS) {
                    new AddCommentTask().send();
                } else {
                    if (FindFragment.passAccredit()) { // 没有认证过
                        startActivity(AttestationIndexActivity.createIntent(activity));
                    } else { // 信息审核中
                        toast("账号信息审核中，请耐心等待");
                    }
                }
                return true;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK reloads the detail data, refreshing the collect state,
        // title and comment count; RESULT_OK leaves the screen as it is.
        if (resultCode == RESULT_OK) {
            return;
        }
        new DetailConsultTask().send();
    }

    /**
     * Request code for the comment list started from OnClick_List.
     */
    private final int LIST = 1000;

    @OnClick(R.id.rl_list)
    public void OnClick_List() {
        if (FindFragment.IS_PASS) {
            startActivityForResult(BusinessCommentActivity.createIntent(activity, id), LIST);
        } else {
            if (FindFragment.passAccredit()) { // 没有认证过
                startActivity(AttestationIndexActivity.createIntent(activity));
            } else { // 信息审核中
                toast("账号信息审核中，请耐心等待");
            }
        }
    }


    //点赞
    private boolean isPraise;

    @OnClick(R.id.iv_zan)
    public void OnClick_Zan() {
        // The icon is not toggled here; it changes only when the server's reply reaches
        // CollectTask.onNormal.
        new CollectTask(id).send();
    }


    //分享功能
    @OnClick(R.id.iv_fengxiang)
    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the chosen dialog option, kept by ShareFindTask until the
                // share URL comes back.
                new ShareFindTask(which).send();
            }
        });
    }

    /************************ ---------- 网络请求 ---------- ***********************/

    private class ShareFindTask extends AsyncHttpTask<ShareFindResponse> {
        private int which;

        public ShareFindTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareFindResponse res) {
            super.onNormal(res);
            share(res.getShareUrl(), res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareFindRequest("Business", id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Index 0 sends to a chat and 1 to the circle; any other index sends nothing. title is the
         * value DetailConsultTask stored, or null if that task has not yet succeeded. A
         * description for which isNotEmpty is false is replaced by an empty string.
         */
        public void share(String s, String des) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity, s, title, StringUtil.isNotEmpty(des) ? des : "", null);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, s, title, StringUtil.isNotEmpty(des) ? des : "", null);
                    break;
            }
        }
    }

    //点赞网络
    private class CollectTask extends AsyncHttpTask<BusinessCollectResponse> {

        /**
         * Holds its own copy of the id given at construction rather than reading the activity
         * field when the request is built.
         */
        private String id;

        public CollectTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(BusinessCollectResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Only "N" counts as not collected; any other value, such as "Y", selects the icon.
            if (res.getIsCollect().equals("N")) {
                isPraise = false;
                zan.setSelected(false);
            } else {
                isPraise = true;
                zan.setSelected(true);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new BusinessCollectRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    //添加一条评论
    private class AddCommentTask extends AsyncHttpTask<AddBusinessCommentResponse> {

        @Override
        public void onNormal(AddBusinessCommentResponse res) {
            if (isFinishing()) return;
            // The box is cleared here, in the reply handler, not at the moment the comment is
            // sent.
            context.setText("");
            InputMethodUtil.hideSoftInputFromWindow(context);
            // Bumps the shown comment count locally instead of refetching details, e.g. "12"
            // becomes "13". parseInt needs the text to be a plain decimal integer, which is how
            // DetailConsultTask writes it.
            count.setText((Integer.parseInt(count.getText().toString()) + 1) + "");
            toast("操作成功");
        }

        @Override
        protected BaseRequest getRequest() {
            // Reads the edit box when the request is built, so the text sent is whatever is typed
            // at that moment; an empty box goes out as an empty string.
            return new AddBusinessCommentRequest(id, context.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //获取网页地址
    private class DetailConsultPageTask extends AsyncHttpTask<BusinessDetailPageResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BusinessDetailPageResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // The URL comes from the server reply and is passed to loadUrl unchanged.
            webView.loadUrl(res.getInfoPage());
        }

        @Override
        protected BaseRequest getRequest() {
            return new BusinessDetailPageRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    //获取详细
    private class DetailConsultTask extends AsyncHttpTask<BusinessDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BusinessDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // isCollect is compared to "Y" here, so any other value clears the icon, whereas
            // CollectTask treats only "N" as cleared.
            zan.setSelected(res.getIsCollect().equals("Y"));
            isPraise = res.getIsCollect().equals("Y");
            title = res.getBusinessInfo().getTitle();
            count.setText(res.getBusinessInfo().getCommentCount() + "");
        }

        @Override
        protected BaseRequest getRequest() {
            return new BusinessDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
