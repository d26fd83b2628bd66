/*
 * Shows one activity's details. initView reads the id and dataType extras that createIntent sets,
 * then sends DetailTask, whose onNormal fills the bound views and stores the contact phone. For
 * dataType F or G it also starts a one-second Timer that counts down to the begin or end date.
 * Timer ticks run off the main thread and only post an empty Message to handler, which rebuilds
 * the countdown text on the main thread. A successful edit reloads the details, and ShareTask
 * fetches a link from the server before handing it to WXShare.
 */
package com.talvonia.tryshopping.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.activity.ActivityDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.activity.ActivityDetailResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.util.share.ShareDialogUtil;
import com.talvonia.tryshopping.util.share.WXShare;
import com.talvonia.tryshopping.widgets.RoundImageView;

import java.util.Timer;
import java.util.TimerTask;

public class DetailActivity extends BaseActivity {

    ImageView headImg; // 头像
    TextView itemName; // 活动名称
    TextView number; // 人数
    TextView address; // 地址
    TextView remark; // 信息
    RoundImageView roundImageView; // 公司头像
    TextView companyName; // 公司名字
    TextView time; // 时间
    TextView actType; // 活动类型
    TextView baoMind; // 报名文字
    TextView manageType;

    private String phone; // 号码

    private String actID; // 活动id
    private String dataType; // 类型
    
    Timer timer = new Timer();

    private long endDate; // 倒计时所到的时间: "F" 为开始时间, 其余为结束时间
    /**
     * Raw begin or end date text from the server. handler recomputes the remaining time from it on
     * every tick.
     */
    private String endDateStr;

    private final int DETAIL = 1000; // 详情

    @Override
    protected int getContentView() {
        return R.layout.store_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives headImg the full screen width and 56% of that as its height, e.g. a width of 1080
        // px gives 1080 * 0.56 = 604.8, truncated to 604 px. headImg must already be bound when
        // super.onCreate returns, or this call throws.
        headImg.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), (int) (DisplayUtil.getScreenWidth() * 0.56)));
    }

    @Override
    protected void initView() {
        super.initView();

        // Both extras come from createIntent. dataType must be non-null because DetailTask and
        // handler call equals on it.
        actID = getIntent().getStringExtra("id");
        dataType = getIntent().getStringExtra("dataType");

        new DetailTask().send();
    }

    public void OnClick_Phone() { // 打电话
        // phone stays null until DetailTask succeeds, so a tap before the details load does
        // nothing.
        if (phone == null) return;
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void OnClick_Edit() { // 编辑
        // DETAIL is the request code, but onActivityResult does not check it, so any result goes
        // to the same reload.
        startActivityForResult(AddActivity.createIntent(activity, actID), DETAIL);
    }

    public void OnClick_toWhere() { // 跳转到地图
        startActivity(LocationActivity.createIntent(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor reports RESULT_OK. A cancelled edit leaves the shown
        // details as they are.
        if (resultCode != Activity.RESULT_OK) return;

        new DetailTask().send();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks post to handler after the views are gone.
        timer.cancel();
    }

    public void OnClick_Fxiang() {
        ShareDialogUtil.showShareDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item in the share dialog. ShareTask uses it
                // both for the request key and for the share target.
                new ShareTask(which).send();
            }
        });
    }

    private class ShareTask extends AsyncHttpTask<ShareResponse> { // 分享任务
        private int which;

        public ShareTask(int which) {
            this.which = which;
        }

        @Override
        public void onNormal(ShareResponse res) {
            super.onNormal(res);

            share(res.getShareUrl(),res.getShareDescription());
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShareRequest("act", switchKey(), actID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Index 0 maps to wx_single and 1 to wx_group, matching the chat and circle branches of
         * share. Any other index leaves the key empty, and share then sends nothing.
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

        public void share(String url,String description) {

            switch (which) {
                case 0:
                    // The title is the shown activity name and the thumbnail is taken from
                    // headImg. The description falls back to the remark text when the server sends
                    // none.
                    WXShare.sendUrlToChat(activity, url, itemName.getText().toString(), StringUtil.isNotEmpty(description) ? description : remark.getText().toString(), ImageUtil.getBitmap(headImg));
                    break;
                case 1:
                    WXShare.sendUrlToCircle(activity, url, itemName.getText().toString(), StringUtil.isNotEmpty(description) ? description : remark.getText().toString(), ImageUtil.getBitmap(headImg));
                    break;

            }

        }
    }

    public class DetailTask extends AsyncHttpTask<ActivityDetailResponse> { // 详情任务

        @Override
        public void onNormal(ActivityDetailResponse res) {
            super.onNormal(res);

            // Skips all view updates when the response arrives after the screen has started
            // finishing.
            if (isFinishing()) {
                return;
            }

            ImageLoaderUtils.loader(res.getImageUrlFull(), headImg); // 图
            itemName.setText(res.getActName()); // 活动名称
            number.setText(res.getJoinCount() + ""); // 人数
            address.setText(res.getActRegion() + res.getActAddress()); // 地址
            remark.setText(res.getActDetail()); // 详情
            actType.setText(res.getActType()); // 活动类型
            phone = res.getCompanyBaseInfo().getPhone(); // 号码
            manageType.setText(res.getCompanyBaseInfo().getBusinessType());

            // F counts down to the begin date and G to the end date. E hides the sign-up text and
            // shows the ended state. Any other value starts no timer and leaves time as laid out.
            if (dataType.equals("F")) {
                endDate = DateTimeUtil.string2Long(res.getBeginDate());
                endDateStr = res.getBeginDate();
                // The first tick runs at once, then every 1000 ms on the Timer's own thread. That
                // is why the task only posts to handler instead of touching time directly.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendMessage(new Message());
                    }
                }, 0, 1000);
            } else if (dataType.equals("G")) {
                endDate = DateTimeUtil.string2Long(res.getEndDate());
                endDateStr = res.getEndDate();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendMessage(new Message());
                    }
                }, 0, 1000);
            } else if (dataType.equals("E")) {
                baoMind.setSelected(false);
                baoMind.setEnabled(false);
                baoMind.setVisibility(View.GONE);
                time.setText("已结束");
            }

            ImageLoaderUtils.loader(res.getCompanyBaseInfo().getLogoImgUrl(), roundImageView); // 头像
            companyName.setText(res.getCompanyBaseInfo().getCompanyName()); // 公司名

        }

        @Override
        protected BaseRequest getRequest() {
            return new ActivityDetailRequest(actID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and may
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            endDate = endDate - 1000;

            // Any exception in this block, such as a bad date string or too few fields, is caught
            // and ignored. The previous countdown text then stays for that tick.
            try {
                // Remaining time is recomputed from endDateStr and the clock on every tick, so
                // late or skipped ticks do not make the display drift.
                long syst = DateTimeUtil.string2Long(endDateStr) - DateTimeUtil.getCurrentTime();
                String str = DateTimeUtil.long2String(syst, DateTimeUtil.dateFormat_NoYMD_1());
                // Minutes and seconds come from t[1] and t[2], so the format must give at least
                // three colon-separated fields. For example, 05:42:17 shows 42 minutes and 17
                // seconds, while days and hours come from getStarDate and getStarHour.
                String t[] = str.split(":");

                if (dataType.equals("F")) {
                    time.setText(Html.fromHtml("剩<font color='#666666'>" + DateTimeUtil.getStarDate(DateTimeUtil.getCurrentTimeFormat(), endDateStr) + "</font>天" +
                            "<font color='#666666'>" + DateTimeUtil.getStarHour(DateTimeUtil.getCurrentTimeFormat(), endDateStr) + "</font>时" +
                            "<font color='red'>" + t[1] + "</font>分" +
                            "<font color='red'>" + t[2] + "</font>秒&nbsp;&nbsp" +
                            "<font color='red'>开始</font>"));
                } else {
                    // Reached only for G, the other type that schedules ticks. The text is the
                    // same apart from ending with end instead of start.
                    time.setText(Html.fromHtml("剩<font color='#666666'>" + DateTimeUtil.getStarDate(DateTimeUtil.getCurrentTimeFormat(), endDateStr) + "</font>天" +
                            "<font color='#666666'>" + DateTimeUtil.getStarHour(DateTimeUtil.getCurrentTimeFormat(), endDateStr) + "</font>时" +
                            "<font color='red'>" + t[1] + "</font>分" +
                            "<font color='red'>" + t[2] + "</font>秒&nbsp;&nbsp" +
                            "<font color='red'>结束</font>"));
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Callers must pass dataType F, G or E for DetailTask to set the time line. The keys must
     * match the getStringExtra calls in initView.
     */
    public static Intent createIntent(Context context, String actID, String dataType) {
        return new Intent(context, DetailActivity.class)
                .putExtra("id", actID)
                .putExtra("dataType", dataType);
    }

}
