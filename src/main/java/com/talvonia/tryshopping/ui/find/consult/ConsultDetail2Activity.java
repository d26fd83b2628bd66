/*
 * Shows one consult article in a WebView, with a comment box, a comment-list link, a collect
 * toggle and a share action. initView reads the list item passed under the extra key "0". Items of
 * type "1" load their third-party link and hide the bottom bar; all others fetch details through
 * DetailConsultCountTask, which fills the page, the collect state and the comment count.
 * Commenting, collecting and sharing each run as an AsyncHttpTask inner class bound to this
 * activity, and most of their callbacks return early once the activity is finishing. Sharing first
 * fetches a preview image through a Volley queue that onDestroy stops.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddConsultCommentRequest;
import com.talvonia.tryshopping.entity.request.find.CollectRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultDetailCountRequest;
import com.talvonia.tryshopping.entity.response.find.AddConsultCommentResponse;
import com.talvonia.tryshopping.entity.response.find.CollectResponse;
import com.talvonia.tryshopping.entity.response.find.ConsultDetailCountResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.find.FindFragment;
import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.xsdkoperation.entity.index.Bean_DataLine_zixunList;

import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 咨讯详情
 */
public class ConsultDetail2Activity extends BaseActivity {

    /**
     * Request code used when starting CommentActivity; onActivityResult never compares requestCode
     * against it.
     */
    final private int LIST = 1000;

    /**
     * These view fields are filled by the companion ViewBinder and nulled by its unbind.
     */
    WebView webView;
    ImageView zan;
    EditText context;
    LinearLayout layout_bottom;
    TextView count;

    /**
     * Taken from item.fid and sent with the detail, comment, collect, comment-list and share
     * requests.
     */
    private String id;
    private RequestQueue mQueue;
    private String title;
    /**
     * Mirrors the collect state last reported by the server; it is written by both CollectTask and
     * DetailConsultCountTask.
     */
    private boolean isPraise;
    /**
     * Holds the preview image from the last successful ShareTask image fetch. It persists across
     * shares, so a failed fetch reuses the previous image, or null if no fetch has succeeded.
     */
    private Bitmap bitmap;

    Bean_DataLine_zixunList item;

    @Override
    protected int getContentView() {
        return R.layout.consult_detail;
    }

    @Override
    protected void onPause() {
        // Reloads the current page on every pause, before the base class handles the pause.
        webView.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mQueue is only created in initView. Stopping it halts pending image requests, so their
        // share callbacks no longer run after destruction.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setWebviewMode(webView);
        // The launching intent must carry a Bean_DataLine_zixunList under key "0"; without it item
        // is null and reading fid throws.
        item = (Bean_DataLine_zixunList) getIntent().getSerializableExtra("0");
        id = item.fid;
        mQueue = Volley.newRequestQueue(this);    //分享头像

        webView.getSettings().setJavaScriptEnabled(true);//启用支持javascript
        webView.getSettings().setTextZoom(100);

        // Every editor action, whatever its actionId, passes the same gate. When IS_PASS is false
        // the comment is sent; otherwise passAccredit chooses between opening BindCompanyActivity
        // and showing a toast. The keyboard is hidden in every branch, and returning true consumes
        // the action.
        context.setOnEditorActionListener(((v, actionId, event) -> {
            if (!FindFragment.IS_PASS) new AddCommentTask().send();
            else {
                if (FindFragment.passAccredit())
                    startActivity(BindCompanyActivity.createIntent(activity));
                else toast("账号信息审核中，请耐心等待");
            }
            InputMethodUtil.hideSoftInputFromWindow(context);
            return true;
        }));

        //第三方的连接
        String type = item.type;
        // Only the exact string "1" takes the third-party path; a null, empty or any other type
        // goes to the detail request.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            L.sdk("----item.thirdPartyLink=" + item.thirdPartyLink);
            webView.loadUrl(item.thirdPartyLink);
            // The third-party path sends no detail request, so the bottom bar is hidden instead of
            // showing counts that were never loaded.
            layout_bottom.setVisibility(View.GONE);
        } else {
            new DetailConsultCountTask().send();
            layout_bottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uses the same IS_PASS gate as the comment box. When the gate is open it starts
     * CommentActivity for a result, so coming back can trigger a refresh.
     */
    public void OnClick_List() {
        if (!FindFragment.IS_PASS)
            startActivityForResult(CommentActivity.createIntent(activity, id), LIST);
        else {
            if (FindFragment.passAccredit())
                startActivity(BindCompanyActivity.createIntent(activity));
            else toast("账号信息审核中，请耐心等待");
        }
    }

    /**
     * The click only sends the request; the server reply in CollectTask decides whether zan ends
     * up selected.
     */
    public void OnClick_Zan() {
        new CollectTask(id).send();
    }

    /**
     * The dialog's which value picks the channel. ShareTask handles 0 and 1; for any other value
     * the key is empty and share calls nothing.
     */
    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, (dialog, which) -> new ShareTask(which).send());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return skips the refresh. Any other code, including RESULT_CANCELED from the
        // back button, reloads the details and the comment count.
        if (resultCode == RESULT_OK) {
            return;
        }
        new DetailConsultCountTask().send();
    }

    /**
     * Asks the server for share content of type "Household" for this id, then loads the returned
     * image and hands everything to WXShare.
     */
    private class ShareTask extends AsyncHttpTask<ShareResponse> {
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse resp) {
            super.onNormal(resp);
            readBitmap(resp.getShareUrl(), resp.getTitle(), resp.getShareDescription(), resp.getImageUrl());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("Household", switchKey(), id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Maps which to the request key: 0 gives "wx_single", 1 gives "wx_group", and any other
         * value gives "".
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

        /**
         * img is not read here; the image arrives through the bitmap field. A null or empty
         * description is replaced by "".
         */
        public void share(String url, String title, String description, String img) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity, url, title, StringUtil.isNotEmpty(description) ? description : "", bitmap);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title, StringUtil.isNotEmpty(description) ? description : "", bitmap);
                    break;
            }
        }

        /**
         * Fetches img scaled to fit within 300 by 200 pixels. Both the success and the error path
         * end in share, so sharing proceeds even without a new image, using whatever bitmap still
         * holds.
         */
        public void readBitmap(final String url, final String title, final String description, final String img) {
            ImageRequest imgRequest = new ImageRequest(img, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    bitmap = response;
                    share(url, title, description, img);
                }
            }, 300, 200, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    share(url, title, description, img);
                }
            });
            mQueue.add(imgRequest);
        }

    }

    /**
     * Sends the collect request and sets zan from the reply: "N" deselects it, and any other value
     * selects it.
     */
    private class CollectTask extends AsyncHttpTask<CollectResponse> {

        /**
         * Shadows the activity's id; OnClick_Zan passes that same value in.
         */
        private String id;

        public CollectTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(CollectResponse resp) {
            super.onNormal(resp);
            if (isFinishing()) {
                return;
            }
            if (resp.getIsCollect().equals("N")) {
                isPraise = false;
                zan.setSelected(false);
            } else {
                isPraise = true;
                zan.setSelected(true);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new CollectRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Posts the edit box text as a comment on this article. On success it clears the box and
     * re-runs DetailConsultCountTask so the count shown updates.
     */
    private class AddCommentTask extends AsyncHttpTask<AddConsultCommentResponse> {

        @Override
        public void onNormal(AddConsultCommentResponse resp) {
            if (isFinishing()) {
                return;
            }
            context.setText("");
            toast("操作成功");
            new DetailConsultCountTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new AddConsultCommentRequest(id, context.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Fetches the article detail with the loading indicator shown from onStart to onFinish. It
     * fills the web page, the collect state, the title and the comment count.
     */
    private class DetailConsultCountTask extends AsyncHttpTask<ConsultDetailCountResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConsultDetailCountResponse resp) {
            super.onNormal(resp);
            if (isFinishing()) {
                return;
            }
            webView.loadUrl(resp.getInfoPage());    //内容
            // Only "Y" selects zan here, whereas CollectTask selects it for anything but "N".
            zan.setSelected(resp.getIsCollect().equals("Y"));    //"N" 没被收藏  "Y"已被收藏
            isPraise = resp.getIsCollect().equals("Y");
            title = resp.getHouseholdInfo().getTitle();    //标题
            // Appending "" turns the number into text; an int passed straight to setText would be
            // read as a string resource id.
            count.setText(resp.getHouseholdInfo().getCommentCount() + "");    //评论条数
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConsultDetailCountRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
