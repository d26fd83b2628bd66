/*
 * Runs an identity-authorisation form. On start it loads the list of user types from the server
 * into popList. Tapping the identity row opens a drop-down over that list, and picking an entry
 * stores it and shows its text. The send button requests a verification code for the phone field.
 * Submit requires a chosen identity plus a non-empty name, phone and code, posts them, and on
 * success triggers a login refresh and closes the screen.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UserTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.request.mine.AccreditRequest;
import com.talvonia.tryshopping.entity.request.mine.UserTypeRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.UserTypeResponse;
import com.talvonia.tryshopping.entity.response.mine.AccreditResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权认证 - 选择身份
 */

public class AccreditAttestationActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binder's bind and set back to null by unbind,
     * so they are only usable between those calls.
     */
    EditText userName;
    EditText phone;
    EditText message;
    TextView accredit;

    ImageView tvt;

    /**
     * Stays null until a row in the drop-down is chosen; OnClick_Submit refuses to continue while
     * it is null, which keeps AccreditTask.getRequest from reading a missing code.
     */
    private UserTypeBean userTypeBean;

    public static Intent createIntent(Context context) {
        return new Intent(context, AccreditAttestationActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.attestation_accredit;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("身份认证");
        // The request runs asynchronously. Until its response arrives popList stays null, so a
        // drop-down opened early shows no rows.
        new UserTypeTask().send();
    }

    private ListView listView;
    private PopupWindow pop;
    /**
     * Null before the user-type response arrives; each response replaces it with a freshly built
     * list rather than editing the old one.
     */
    private List<UserTypeBean> popList;

    public void OnClick_Identity() {
        // A new content view, adapter and popup are built on every tap. A response that arrives
        // later therefore appears the next time the drop-down is opened, without any adapter
        // notification.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_accredit, null);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new PopAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes popList directly, the same list PopAdapter reads, so the row
                // shown and the bean stored always match.
                userTypeBean = popList.get(position);
                accredit.setText(userTypeBean.getContent());
                pop.dismiss();
            }
        });
        listView.setDividerHeight(0);
        // The popup covers the area below the anchor.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A touch that reaches the popup's root view closes it; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pop.dismiss();
                return false;
            }
        });
        // Every way of closing the popup (row pick, outside touch, root touch) ends here, so the
        // arrow icon is always reset to its closed state.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvt.setImageResource(R.mipmap.common_bottom);
            }
        });
        // A non-null background is what lets a PopupWindow close on outside touches on older
        // platform releases; it works together with the two settings below.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The arrow shows its open state only while the popup is visible; onDismiss switches it
        // back.
        tvt.setImageResource(R.mipmap.common_top);
        // The popup is anchored directly below the identity text view, with zero offsets.
        pop.showAsDropDown(accredit, 0, 0);
    }

    public void OnClick_Send() {
        // The utility shows its own toast for an empty field, so nothing more is needed on the
        // false branch.
        boolean b = Utils.VerifyNotEmptyAndShowToast(phone);
        if (b) {
            new SendMessageTask().send();
        }
    }

    public void OnClick_Submit() {
        // The identity check runs before field validation, so the user sees at most one toast per
        // tap.
        if (userTypeBean == null) {
            toast("请选择身份");
        } else {
            boolean b = Utils.VerifyNotEmptyAndShowToast(userName, phone, message);
            if (b) {
                new AccreditTask().send();
            }
        }
    }

    public class PopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // the identity list may not have been loaded yet
            return popList == null ? 0 : popList.size();
        }

        @Override
        public Object getItem(int position) {
            // popList is non-null whenever this is called, because getCount returns 0 while it is
            // null.
            return popList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; no stable ids come from the beans.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserTypeBean ctb = popList.get(position);
            // Recycled rows are reused and only inflated when none is supplied; the text is set on
            // every call so a reused row never keeps an old label.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.pop_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
            textView.setText(ctb.getContent());
            return convertView;
        }
    }

    public class SendMessageTask extends com.talvonia.tryshopping.util.net.AsyncHttpTask<SendMessageResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessageResponse res) {
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the phone text as typed; the "R" and null arguments go to SendMessageRequest
            // unchanged.
            return new SendMessageRequest(phone.getText().toString(), "R", null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class AccreditTask extends com.talvonia.tryshopping.util.net.AsyncHttpTask<AccreditResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(AccreditResponse res) {
            // Skips the response if the screen is already closing, which avoids a toast and a
            // second login call after the user has left.
            if (isFinishing())
                return;
            toast(res.getResultString());
            // 触发登录接口
            new LoginActivity().new LoginInfoTask().send();
            // The screen closes only after the login task has been started.
            finish();

        }

        @Override
        protected com.talvonia.tryshopping.entity.request.common.BaseRequest getRequest() {
            // userTypeBean is non-null here because OnClick_Submit starts this task only once a
            // type has been picked.
            return new AccreditRequest(userTypeBean.getCode(), phone.getText().toString(),
                    message.getText().toString(), userName.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class UserTypeTask extends com.talvonia.tryshopping.util.net.AsyncHttpTask<UserTypeResponse> {

        /**
         * No onStart or onFinish override here, so this background load shows no loading dialog.
         */
        @Override
        public void onNormal(UserTypeResponse res) {
            super.onNormal(res);
            popList = new ArrayList<>();
            // A null or empty data line leaves popList as an empty, non-null list, so the
            // drop-down shows no rows instead of failing.
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                for (UserTypeBean utb : res.getDataLine()) {
                    popList.add(utb);
                }
            }
        }

        @Override
        protected com.talvonia.tryshopping.entity.request.common.BaseRequest getRequest() {
            return new UserTypeRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
