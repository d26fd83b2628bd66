/*
 * Shows one repair request, identified by the "id" extra, and lets the user urge or cancel it.
 * initView stores the id in fid and starts DetailTask. Its onNormal fills in the type, status
 * label, description, image grid, creation time and reply rows, saves the status, and only then
 * builds the popup menu through initPop. The popup's follow item sends UrgeTask, and its repair
 * item asks for confirmation before it sends CancelTask; both items are disabled when the status
 * is "C". Each task sends fid and shows a loading indicator from onStart until onFinish.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ReplyBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.RepairDetailRequest;
import com.talvonia.tryshopping.entity.request.find.RepairUrgeCancelRequest;
import com.talvonia.tryshopping.entity.request.find.RepairUrgeRequest;
import com.talvonia.tryshopping.entity.response.mine.RepairDetailResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairUrgeCancelResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairUrgeResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class RepairDetailActivity extends BaseActivity {

    /**
     * The id goes under the "id" key, which initView reads back into fid.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, RepairDetailActivity.class).putExtra("id", id);
    }

    /**
     * Repair id taken from the launching intent; DetailTask, UrgeTask and CancelTask all build
     * their requests from it.
     */
    private String fid;

    @Override
    protected int getContentView() {
        return R.layout.property_servicing_detail;
    }

    /**
     * These view fields are assigned by the view binder's bind and reset to null by unbind.
     */
    TextView title;
    ImageView more;
    TextView repairType;
    TextView isFinish;
    TextView description;
    GridLayout gridLayout;
    TextView time;
    LinearLayout linearLayout;

    @Override
    protected void initView() {
        super.initView();
        fid = getIntent().getStringExtra("id");
        title.setText("报修详情");
        // The more icon is visible from the start, but its popup exists only after the details
        // have loaded, which is why OnClick_More checks pop for null.
        more.setVisibility(android.view.View.VISIBLE);
        new DetailTask().send();
    }

    /**
     * 点击更多
     */
    public void OnClick_More() {
        // 详情未加载成功时弹窗尚未创建
        if (pop == null) {
            return;
        }
        // Opens the menu below the more icon, shifted 100 pixels to the left and 5 pixels down
        // from the icon's lower left corner.
        pop.showAsDropDown(more, -100, 5);
    }

    /**
     * Null until DetailTask succeeds; initPop builds a new popup on each successful load.
     */
    private PopupWindow pop;
    /**
     * Written in DetailTask.onNormal just before initPop reads it. The value "C" disables both
     * menu actions.
     */
    private String status ; //详情返回的状态值

    private void initPop() {
        // The view is inflated with no parent, so the popup's WRAP_CONTENT sizes decide its size.
        android.view.View popView = LayoutInflater.from(activity).inflate(R.layout.property_repair_pop, null);
        android.view.View hide = popView.findViewById(R.id.hide);
        hide.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pop.dismiss();
            }
        });
        TextView follow = popView.findViewById(R.id.tv_follow);
        // The emptiness check runs first, so equals is never called on a null status here.
        if(StringUtil.isNotEmpty(status) && status.equals("C")){
            Utils.setEnable(false,follow);
        }
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The request is sent before the menu closes; it needs only fid and does not
                // depend on the popup.
                new UrgeTask().send();
                pop.dismiss();
            }
        });
        TextView repair = popView.findViewById(R.id.tv_repair);
        if(StringUtil.isNotEmpty(status) && status.equals("C")){
            Utils.setEnable(false,repair);
        }
        repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // CancelTask is sent only from the dialog's confirm callback. The popup closes
                // right away, whatever the user answers.
                AlertDialogUtil.show(activity, "确认取消吗？",
                        (dialog, which) -> new CancelTask().send());
                pop.dismiss();
            }
        });
        // The popup starts out unfocusable and is made focusable below. Together with the empty
        // BitmapDrawable background and outside touchability, this lets a tap outside the popup,
        // or the Back key, dismiss it.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    public class DetailTask extends AsyncHttpTask<RepairDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RepairDetailResponse res) {
            super.onNormal(res);
            // When the response arrives after the activity has started finishing, no views are
            // filled in and no popup is built.
            if (isFinishing()) {
                return;
            }
            repairType.setText(res.getTypeName());
            status = res.getStatus(); //设置状态
            // Status codes map to labels: "Y" is done (green), "N" is not handled, "W" is in
            // progress. Any other value, such as "C", falls through to the cancelled label.
            if (res.getStatus().equals("Y")) {
                isFinish.setText("已处理");
                isFinish.setTextColor(activity.getResources().getColor(R.color.green));
            } else if(res.getStatus().equals("N")){
                isFinish.setText("未处理");
                isFinish.setTextColor(activity.getResources().getColor(R.color.buy_price));
            } else if(res.getStatus().equals("W")){
                isFinish.setText("处理中");
                isFinish.setTextColor(activity.getResources().getColor(R.color.text_9));
            } else {
                isFinish.setText("已取消");
                isFinish.setTextColor(activity.getResources().getColor(R.color.text_9));
            }
            description.setText(res.getDetails());
            ImageUtil.setData2Grid(gridLayout, res.getImages(), activity);
            // The creation time string is converted to milliseconds by DateTimeUtil and then
            // formatted with TimeFormat.FORMAT_1.
            time.setText(TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(res.getCreateTime())));
            // Each reply becomes one inflated row, appended to ll_replys in response order;
            // existing rows are not removed first.
            if (CollectionUtil.isNotEmpty(res.getReplysl())) {
                for (ReplyBean rb : res.getReplysl()) {
                    LinearLayout ll = (LinearLayout) getLayoutInflater()
                            .inflate(R.layout.property_servicing_detail_item, null);
                    TextView repairName = ll.findViewById(R.id.tv_repairName);
                    repairName.setText(rb.getTypeName());
                    TextView repairTime = ll.findViewById(R.id.tv_repairTime);
                    repairTime.setText(rb.getCreateTime());
                    TextView content = ll.findViewById(R.id.tv_content);
                    content.setText(rb.getRcontent());
                    linearLayout.addView(ll);
                }
            }
            // initPop runs last so that it sees the status stored above, which decides whether
            // both menu items start disabled.
            initPop();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new RepairDetailRequest(fid);
        }
    }

    private class CancelTask extends AsyncHttpTask<RepairUrgeCancelResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RepairUrgeCancelResponse res) {
            super.onNormal(res);
            toast(res.getResultString());
            // OkFinish is called only on a normal response, after the server's message has been
            // shown.
            OkFinish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new RepairUrgeCancelRequest(fid);
        }
    }

    public class UrgeTask extends AsyncHttpTask<RepairUrgeResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RepairUrgeResponse res) {
            // Only the server's message is shown. The activity stays open, so the user can urge
            // again from the menu.
            toast(res.getResultString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new RepairUrgeRequest(fid);
        }
    }

}
