/*
 * Shows one complaint, fetched by the fid passed in the intent's "id" extra, and lets the user
 * cancel it. initView reads fid and starts DetailTask, which fills the type, status, details,
 * images and time, and rebuilds the reply list. Cancelling asks for confirmation; CancelTask then
 * posts the cancel request and, on success, runs DetailTask again so the screen shows the new
 * status. Both tasks read the shared fid field, so it is set before any request goes out.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ReplyBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainUrgeCancelRequest;
import com.talvonia.tryshopping.entity.response.service.ComplainDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainUrgeCancelResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class ComplainDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.property_servicing_detail;
    }

    public static Intent createIntent(Context context, String fid) {
        // The "id" key must match the one read in initView.
        return new Intent(context, ComplainDetailActivity.class).putExtra("id", fid);
    }

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_cancel)
    TextView cancel;
    @Bind(R.id.tv_repairType)
    TextView repairType;
    @Bind(R.id.tv_isFinish)
    TextView isFinish;
    @Bind(R.id.tv_description)
    TextView description;
    @Bind(R.id.gl_gridLayout)
    GridLayout gridLayout;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.ll_replys)
    LinearLayout linearLayout;

    private String fid;

    @Override
    protected void initView() {
        super.initView();
        fid = getIntent().getStringExtra("id");
        title.setText("投诉建议详情");
        // The cancel button starts visible; only a detail response with a status other than Y, N
        // or W hides it.
        cancel.setVisibility(View.VISIBLE);
        new DetailTask().send();
    }

    public void OnClick_CanCel() {
        // The cancel request is sent only from the dialog's confirm callback.
        AlertDialogUtil.show(activity, "确认取消吗？", (dialog, which) -> new CancelTask().send());

    }

    private class CancelTask extends AsyncHttpTask<ComplainUrgeCancelResponse> {


        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ComplainUrgeCancelResponse res) {
            super.onNormal(res);
            // Shows the server's message and then reloads the detail so the status and cancel
            // button update.
            toast(res.getResultString());

            new DetailTask().send();
        }


        @Override
        protected BaseRequest getRequest() {
            return new ComplainUrgeCancelRequest(fid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class DetailTask extends AsyncHttpTask<ComplainDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ComplainDetailResponse res) {
            super.onNormal(res);
            // Skips updating views when the activity is already finishing.
            if(isFinishing()) return;

            repairType.setText(res.getTypeName());
            // These status labels and colours differ from the list adapter's for the same codes;
            // any status other than Y, N or W counts as cancelled and also hides the cancel
            // button.
            if (res.getStatus().equals("Y")) {
                isFinish.setText("已阅读");
                isFinish.setTextColor(activity.getResources().getColor(R.color.green));
            } else if (res.getStatus().equals("N")) {
                isFinish.setText("未阅读");
                isFinish.setTextColor(activity.getResources().getColor(R.color.buy_price));
            } else if (res.getStatus().equals("W")) {
                isFinish.setText("已回复");
                isFinish.setTextColor(activity.getResources().getColor(R.color.text_9));
            } else {
                isFinish.setText("已取消");
                isFinish.setTextColor(activity.getResources().getColor(R.color.text_9));
                cancel.setVisibility(View.GONE);
            }
            description.setText(res.getDetails());
            ImageUtil.setData2Grid(gridLayout, res.getImages(), activity);
            time.setText(TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(res.getCreateTime())));

            // the detail can be reloaded (after cancelling), so drop replies shown before
            linearLayout.removeAllViews();
            // A null or empty reply list leaves the just-cleared container empty.
            if (CollectionUtil.isNotEmpty(res.getReplysl())) {
                for (ReplyBean rb : res.getReplysl()) {
                    // Each reply gets its own freshly inflated row, added to the container in list
                    // order.
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.property_servicing_detail_item, null);
                    TextView repairName = (TextView) layout.findViewById(R.id.tv_repairName);
                    repairName.setText(rb.getTypeName());
                    TextView repairTime = (TextView) layout.findViewById(R.id.tv_repairTime);
                    // Reply times are shown as the raw string from the server, unlike the
                    // formatted creation time above.
                    repairTime.setText(rb.getCreateTime());
                    TextView content = (TextView) layout.findViewById(R.id.tv_content);
                    content.setText(rb.getRcontent());
                    linearLayout.addView(layout);
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new ComplainDetailRequest(fid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
