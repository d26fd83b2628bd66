/*
 * Opens a chat screen from an incoming intent, taking the chat either from an offline push payload
 * or from a ChatInfo passed under the "chatInfo" extra. It sets the title from that chat's name.
 * Only when the IM SDK reports a logged-in state does it host a ChatFragment in empty_view,
 * passing it the same bundle. First launch and later intents both go through chat().
 */
package com.talvonia.tryshopping.x_ui.chat;

import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.chat.thirdpush.OfflineMessageDispatcher;
import com.talvonia.tryshopping.x_ui.chat.utils.DemoLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import hyl.xsdk.sdk.api.android.utils.L;

public class ChatActivity extends XBaseActivity {
    private static final String TAG = ChatActivity.class.getSimpleName();
    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    @Override
    public void setView() {
        chat(getIntent());
    }

    @Override
    public int getContentView() {
        return R.layout.chat_activity;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A parsed push payload takes precedence over any existing extra; its type and sender
            // are written back into the bundle under "chatInfo", so the fragment gets them through
            // its arguments.
            OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
            if (bean != null) {
                mChatInfo = new ChatInfo();
                mChatInfo.setType(bean.chatType);
                mChatInfo.setId(bean.sender);
                bundle.putSerializable("chatInfo", mChatInfo);
                DemoLog.i(TAG, "offline mChatInfo: "+ mChatInfo);
            } else {
                // With no push payload, the bundle must already carry a serialized ChatInfo,
                // otherwise the screen stays empty.
                mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
                if (mChatInfo == null) {
                    L.sdk("mChatInfo = null");
                    return;
                }
            }

            setXTitleBar_CenterText(mChatInfo.getChatName());

            // 1 为已登录
            if(V2TIMManager.getInstance().getLoginStatus() != 1){
                // The title is already set at this point, but no fragment is added.
                L.sdk("im未登录");
                return;
            }
            mChatFragment = new ChatFragment();
            mChatFragment.setArguments(bundle);
            // replace swaps out any fragment from an earlier intent. commitAllowingStateLoss
            // avoids an exception if this runs after the activity's state was saved, at the cost
            // of the change possibly being lost on restore.
            getFragmentManager().beginTransaction().replace(R.id.empty_view,
                    mChatFragment).commitAllowingStateLoss();
        }
    }

}
