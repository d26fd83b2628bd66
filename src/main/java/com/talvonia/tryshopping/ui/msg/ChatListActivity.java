package com.talvonia.tryshopping.ui.msg;

import android.content.Intent;
import android.net.Uri;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class ChatListActivity extends BaseActivity {

    private ConversationListFragment fragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {

        fragment = new ConversationListFragment();

        //利用fragmentManager将fragment替换
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();

        isReconnect(getIntent());
    }


    /**
     * 加载会话列表 ConversationListFragment
     */
    private void enterFragment() {

        // Each conversation type's name becomes a query key with the value "true" or "false"; only
        // group conversations are set to "true".
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);
    }


    /**
     * 判断消息是否是 push 消息，按需重连或加载会话列表
     */
    private void isReconnect(Intent intent) {

        String token = PreferenceUtil.getString("IM_TOKEN");

        //push 或 通知过来
        Uri intentData = intent.getData();
        if (intentData != null && "rong".equals(intentData.getScheme())) {

            //push
            if (intentData.getQueryParameter("push") != null && intentData.getBooleanQueryParameter("push", false)) {
                reconnect(token);
            } else {
                //程序切到后台，收到消息后点击进入,会执行这里
                RongIM im = RongIM.getInstance();
                if (im == null || im.getRongIMClient() == null) {
                    reconnect(token);
                } else {
                    enterFragment();
                }
            }
        }
    }


    /**
     * 重连
     */
    private void reconnect(String token) {

        // Skips the connect unless the current process is the one named after the package.
        if (getApplicationInfo().packageName.equals(Utils.CurProcessName())) {
            RongIM.connect(token, new RongConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    enterFragment();
                }
            });
        }
    }
}
