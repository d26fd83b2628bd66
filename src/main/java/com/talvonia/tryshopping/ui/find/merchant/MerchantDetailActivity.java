/*
 * Shows one merchant-circle post, identified by the id extra, and lets the user like it and
 * comment on it. initView reads the id into mcId and starts DetailTask, whose response fills the
 * header, the image grid, the praise avatars, the comment fragment and the like state, and stores
 * the post content in title. The like button flips isPraise and the button's selected state
 * locally, then sends ZanTask. An editor action in the comment box sends AddCommentTask, which
 * reloads the detail on success. Each task builds its request in getRequest and reports to this
 * activity through onBindActivity.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.model.PraiseBean;
import com.talvonia.tryshopping.entity.request.ShareFindRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddCommentRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantDetailRequest;
import com.talvonia.tryshopping.entity.request.mine.ZanRequest;
import com.talvonia.tryshopping.entity.response.ZanResponse;
import com.talvonia.tryshopping.entity.response.find.AddCommentResponse;
import com.talvonia.tryshopping.entity.response.find.MerchantDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareFindResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class MerchantDetailActivity extends BaseActivity {

    @Bind(R.id.cover_user_photo)
    RoundImageView photo;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.tv_itemName)
    TextView itemName;
    @Bind(R.id.tv_zCount)
    TextView zCount;
    @Bind(R.id.tv_pCount)
    TextView pCount;
    @Bind(R.id.gl_gridLayout)
    GridLayout gridLayout;
    @Bind(R.id.iv_zan)
    ImageView zan;
    @Bind(R.id.et_context)
    EditText context;
    @Bind(R.id.gl_gridZan)
    GridLayout gridZan;
    @Bind(R.id.ll_zang)
    LinearLayout layoutZan;
    @Bind(R.id.ll_praise)
    LinearLayout layoutPraise;

    /**
     * Post id from the launching intent. Every request built here is keyed by it.
     */
    private String mcId;
    /**
     * Whether the user has liked the post, as last set by a detail load or by a tap on zan.
     */
    private boolean isPraise;

    /**
     * Post content from the last successful detail load, used as the share title. It is null until
     * DetailTask succeeds.
     */
    private String title;

    /**
     * initView reads the id back under the same "id" key, so the two keys must stay equal.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, MerchantDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.merchant_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // mcId is read before DetailTask is sent because DetailTask's getRequest uses it.
        mcId = getIntent().getStringExtra("id");
        new DetailTask().send();
        // Any editor action on the comment box posts the comment, and returning true consumes the
        // action in every branch.
        context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter posts on key down only.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                new AddCommentTask().send();
                context.setText("");
                InputMethodUtil.hideSoftInputFromWindow(context);
                return true;
            }
        });
    }

    /**
     * Toggles the like locally first. For example, false becomes true, the button is selected, and
     * then ZanTask is sent. ZanRequest carries only the id, not the new state. ZanTask's response
     * does not touch isPraise, so the local value stands until the next detail load.
     */
    @OnClick(R.id.iv_zan)
    public void OnClick_Zan() {
        if (isPraise) {
            isPraise = false;
            zan.setSelected(false);
        } else {
            isPraise = true;
            zan.setSelected(true);
        }
        new ZanTask(mcId).send();
    }

    @OnClick(R.id.iv_return)
    public void OnClick_Return() {
        OkFinish();
    }

    @OnClick(R.id.iv_fengxiang)
    public void OnClick_Fxiang() {
    }

    /**
     * Fetches a share link and description for this post, then passes them on through WXShare:
     * which 0 sends to a chat, 1 sends to the circle, and any other value sends nothing.
     */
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
            return new ShareFindRequest("MCircle", mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * The description falls back to "" whenever StringUtil.isNotEmpty rejects it. The title
         * comes from the outer field set by DetailTask.
         */
        public void share(String url, String description) {
            switch (which) {
                case 0:
                    WXShare.sendUrlToChat(activity, url, title, StringUtil.isNotEmpty(description) ? description
                            : "", null);
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, title, StringUtil.isNotEmpty(description) ? description
                            : "", null);
                    break;
            }
        }
    }

    /**
     * Keeps its own copy of the post id given at construction and sends that copy rather than
     * reading the activity field.
     */
    public class ZanTask extends AsyncHttpTask<ZanResponse> {

        private String mcId;

        public ZanTask(String mcId) {
            this.mcId = mcId;
        }

        @Override
        public void onNormal(ZanResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            toast("操作成功");
        }

        @Override
        protected BaseRequest getRequest() {
            return new ZanRequest(mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * On success, reloads the whole detail so that the counts and the comment fragment include the
     * new comment.
     */
    private class AddCommentTask extends AsyncHttpTask<AddCommentResponse> {

        @Override
        public void onNormal(AddCommentResponse res) {
            new DetailTask().send();
            toast("操作成功");
        }

        @Override
        protected BaseRequest getRequest() {
            // The comment text is read from the box at the moment the request is built.
            return new AddCommentRequest(mcId, context.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * onStart and onFinish show and dismiss the loading indicator around the request.
     */
    public class DetailTask extends AsyncHttpTask<MerchantDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(final MerchantDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            MerchantBean mb = res.getMcircle();
            ImageLoaderUtils.loader(mb.getHeadImage(), photo);
            title = mb.getMcontent();
            name.setText(mb.getCreateName());
            address.setText(mb.getAddress());
            time.setText(TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(mb
                    .getCreateDate())));
            itemName.setText(mb.getMcontent());
            ImageUtil.setData2Grid(gridLayout, mb.getImages(), activity);
            zCount.setText(mb.getPraiseCount());
            pCount.setText(mb.getCommentCount());
            // The avatars are rebuilt on each load with praises: removeAllViews drops earlier
            // avatars, then one gridview_item_rount item is inflated and filled for each
            // PraiseBean.
            if (CollectionUtil.isNotEmpty(res.getPraise())) {
                gridZan.removeAllViews();
                layoutZan.setVisibility(View.VISIBLE);
                LinearLayout layout;
                RoundImageView image;
                for (PraiseBean pb : res.getPraise()) {
                    layout = (LinearLayout) getLayoutInflater().inflate(R.layout.gridview_item_rount, null);
                    image = (RoundImageView) layout.findViewById(R.id.img);
                    ImageLoaderUtils.loaderAvatar(pb.getHeadImage(), image);
                    gridZan.addView(layout);
                }
            } else {
                // The section is hidden when empty and shown again when a later load has praises.
                layoutZan.setVisibility(View.GONE);
            }
            // A new MerchantCommentFragment replaces whatever is in R.id.content.
            // commitAllowingStateLoss lets the commit go through even if the response arrives
            // after the activity's state was saved.
            if (CollectionUtil.isNotEmpty(res.getCommenct())) {
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.content,
                                MerchantCommentFragment.newInstance(res.getCommenct())).commitAllowingStateLoss();
                layoutPraise.setVisibility(View.VISIBLE);
            } else {
                layoutPraise.setVisibility(View.GONE);
            }
            // Only the exact string "Y" counts as liked. Both the button and isPraise take the
            // server's value, which overrides any local toggle from OnClick_Zan.
            zan.setSelected(res.getIsPraise().equals("Y"));
            isPraise = res.getIsPraise().equals("Y");
        }

        @Override
        protected BaseRequest getRequest() {
            return new MerchantDetailRequest(mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
