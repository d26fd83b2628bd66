/*
 * Hosts MsgIndexFragment and connects the IM client when the screen starts. initSend connects
 * right away with the token saved under "IM_TOKEN". When no token is saved, it fetches one with
 * RegChatTask, stores it under that key and then connects with it.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.RegChatRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.RegChatResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import io.rong.imkit.RongIM;

public class MsgIndexActivity extends BaseActivity {


    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MsgIndexActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {

        //利用fragmentManager将fragment替换
        fragmentManager.beginTransaction().replace(R.id.content, MsgIndexFragment.newInstance()).commitAllowingStateLoss();

    }


    @Override
    protected void initSend() {

        String token = PreferenceUtil.getString("IM_TOKEN");


        if (TextUtils.isEmpty(token)) {//无token,先要请求
            new RegChatTask().send();

        } else {//有token,直接进行融云连接
            // With a null callback, the result of the connect is not observed here.
            RongIM.connect(token, null);
        }

    }


    /**
     * 获取聊天的token
     */
    private class RegChatTask extends AsyncHttpTask<RegChatResponse> {

        @Override
        protected BaseRequest getRequest() {
            return new RegChatRequest(null, "user");
        }

        @Override
        protected Activity onBindActivity() {
            return MsgIndexActivity.this.activity;
        }

        @Override
        public void onNormal(RegChatResponse res) {
            String chatToken = res.getChatInfo().getChatToken();
            // Saved before connecting, so later starts, and the reconnects in ChatActivity and
            // ChatListActivity, read this token instead of requesting a new one.
            PreferenceUtil.setString("IM_TOKEN", chatToken);
            RongIM.connect(chatToken, null);
        }
    }
}
