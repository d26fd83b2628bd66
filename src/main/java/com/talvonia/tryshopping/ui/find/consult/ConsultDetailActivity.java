/*
 * Shows one consult article by id. createIntent stores the id under "id", and initView reads it
 * and immediately starts DetailConsultCountTask to load the info page, the collect state and the
 * comment count. Commenting, collecting and sharing run as AsyncHttpTask inner classes bound to
 * this activity and write back into its shared fields. A Volley queue created in initView and
 * stopped in onDestroy fetches the share preview image. There is no third-party branch, so every
 * article goes through the detail request.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 咨讯详情
 */
public class ConsultDetailActivity extends BaseActivity {

    /**
     * Request code for CommentActivity; onActivityResult ignores requestCode, so it is never
     * checked.
     */
    final private int LIST = 1000;

    WebView webView;
    ImageView zan;
    EditText context;
    TextView count;

    /**
     * Read from the "id" extra and sent with the detail, comment, collect, comment-list and share
     * requests.
     */
    private String id;
    private RequestQueue mQueue;
    private String title;
    private boolean isPraise;
    /**
     * Last successfully fetched share image. It is reused when a later fetch fails, and null if
     * none has succeeded.
     */
    private Bitmap bitmap;

    @Override
    protected int getContentView() {
        return R.layout.consult_detail;
    }

    /**
     * initView reads only this "id" extra. Without it id stays null and is still sent with every
     * request.
     */
    public static Intent createIntent(Context mContext, String id) {
        return new Intent(mContext, ConsultDetailActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected void onPause() {
        // The page is reloaded each time the activity pauses.
        webView.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mQueue exists only after initView. Stopping it keeps queued image requests from calling
        // share after destruction.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setWebviewMode(webView);
        id = getIntent().getStringExtra("id");

        mQueue = Volley.newRequestQueue(this);    //分享头像
        webView.getSettings().setJavaScriptEnabled(true);//启用支持javascript
        // The detail fetch starts before the editor listener is attached; its onStart shows the
        // loading indicator.
        new DetailConsultCountTask().send();
        // Every editor action is treated as a submit. A comment is sent only when IS_PASS is
        // false; otherwise the user is routed to BindCompanyActivity or shown a toast. The
        // keyboard is hidden in all cases, and true consumes the action.
        context.setOnEditorActionListener(((v, actionId, event) -> {
            if (!FindFragment.IS_PASS)
                new AddCommentTask().send();
            else {
                if (FindFragment.passAccredit())
                    startActivity(BindCompanyActivity.createIntent(activity));
                else
                    toast("账号信息审核中，请耐心等待");
            }
            InputMethodUtil.hideSoftInputFromWindow(context);
            return true;
        }));
    }

    /**
     * Opens CommentActivity for a result under the same IS_PASS gate, so returning can refresh the
     * count.
     */
    public void OnClick_List() {
        if (!FindFragment.IS_PASS)
            startActivityForResult(CommentActivity.createIntent(activity, id), LIST);
        else {
            if (FindFragment.passAccredit())
                startActivity(BindCompanyActivity.createIntent(activity));
            else
                toast("账号信息审核中，请耐心等待");
        }
    }

    /**
     * The selected state of zan is set later from the server reply, not from the click.
     */
    public void OnClick_Zan() {
        new CollectTask(id).send();
    }

    /**
     * The channel index from the dialog becomes ShareTask's which; only 0 and 1 lead to a share.
     */
    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, (dialog, which) -> new ShareTask(which).send());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK skips the refresh, and every other result code reloads the details.
        if (resultCode == RESULT_OK) {
            return;
        }
        new DetailConsultCountTask().send();
    }

    /**
     * Requests share content of type "Household" for this id, then fetches its image and passes
     * the result to WXShare.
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
         * 0 maps to "wx_single", 1 to "wx_group", and anything else to an empty key.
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
         * The image goes through the bitmap field rather than img. An empty or null description is
         * sent as "".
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
         * Loads img within 300 by 200 pixels. Success stores the bitmap before sharing, and error
         * shares with the existing bitmap, so a share call follows either way.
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
     * Toggles collect on the server and mirrors the reply: "N" clears zan's selection, and any
     * other value sets it.
     */
    private class CollectTask extends AsyncHttpTask<CollectResponse> {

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
     * Sends the current edit box text as a comment. On success it clears the box, shows a toast
     * and refetches the details to update the count.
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
     * Loads the article detail behind the loading indicator, then fills the web page, the collect
     * state, the title and the comment count.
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
            // Only "Y" counts as collected here, while CollectTask treats everything except "N" as
            // collected.
            zan.setSelected(resp.getIsCollect().equals("Y"));    //"N" 没被收藏  "Y"已被收藏
            isPraise = resp.getIsCollect().equals("Y");
            title = resp.getHouseholdInfo().getTitle();    //标题
            // Concatenating "" makes the count a String, because setText with an int would look up
            // a resource id.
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
