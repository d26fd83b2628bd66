package com.talvonia.tryshopping.ui.msg;

import android.content.Intent;
import android.net.Uri;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ChatActivity extends BaseActivity {

    private ConversationFragment fragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {

        // Created before getIntentDate, because enterFragment calls setUri on this field.
        fragment = new ConversationFragment();

        //利用fragmentManager将fragment替换
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();

        Intent intent = getIntent();

        //获取传递的数据.
        getIntentDate(intent);
        // Runs after getIntentDate because its branches reuse the type and targetId read there.
        isReconnect(intent);


    }

    private String targetId;  //当前会话的targetId
    private String title;  //标题
    private Conversation.ConversationType type;

    private void getIntentDate(Intent intent) {
        // 根据不同的 targetId 和 type 来决策聊天界面的连接和标题等逻辑。
        Uri uri = intent.getData();
        targetId = uri.getQueryParameter("targetId");
        title = uri.getQueryParameter("title");

        // A path ending in "private" becomes "PRIVATE" and maps to that enum constant. Locale.ROOT
        // keeps the upper-casing independent of the device language, and an unknown name makes
        // valueOf throw IllegalArgumentException.
        String conversationType = uri.getLastPathSegment().toUpperCase(Locale.ROOT);
        type = Conversation.ConversationType.valueOf(conversationType);

        enterFragment(type, targetId);
        setTitle(title);
    }


    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         根据不同的 conversationType, 可能是 ConversationList, 可能是聊天对象的 Id，可能是聊天室 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).appendQueryParameter("title", title).build();

        fragment.setUri(uri);
    }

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
                    enterFragment(type, targetId);
                }
            }
        }
    }


    /**
     * 重连
     */
    private void reconnect(String token) {

        // Connects only when the running process name equals the package name, so any other
        // process of the app skips this.
        if (getApplicationInfo().packageName.equals(Utils.CurProcessName())) {
            RongIM.connect(token, new RongConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    enterFragment(type, targetId);
                }

            });
        }
    }
}
