/*
 * Shows the IM conversation list in a recycler view and opens ChatActivity for a tapped row.
 * update() loads conversations from ConversationManagerKit, copies them into the list the adapter
 * is bound to, and refreshes the adapter. The activity registers itself as an unread watcher in
 * onResume, and a change in the reported unread total triggers update() again. An intent delivered
 * to this activity can carry a CallModel, which is dialed on the next onResume and then cleared.
 */
package com.talvonia.tryshopping.x_ui.chat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMChatMainActivity extends XBaseRecyclerViewActivity implements ConversationManagerKit.MessageUnreadWatcher {

    /**
     * Shared by the adapter and update(); it is cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    List<ConversationInfo> list = new ArrayList<>();

    @Override
    public void setView() {
        setXTitleBar_CenterText("消息中心");

        // FileUtil.initPath runs off the UI thread; only after it finishes is
        // GroupChatManagerKit's instance obtained, back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.initPath();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GroupChatManagerKit.getInstance();
                    }
                });

            }
        }).start();
    }

    @Override
    public void update() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The refresh indicator is stopped in both the success and error callbacks.
                setSwipeRefreshLayoutIsRefreshing(false);
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> mDataSource = provider.getDataSource();
                L.sdk("----mDataSource=" + XJsonUtils.obj2String(mDataSource));
                list.clear();
                // A null data source leaves the list empty, which the adapter then shows as no
                // rows.
                if (mDataSource != null) {
                    list.addAll(mDataSource);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast("加载消息失败");

            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_im_memberlist, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // Positions index straight into list, so clicks and bindings reflect the latest
                // update().
                ConversationInfo item = list.get(i);
                startChatActivity(item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                ConversationInfo item = list.get(i);
                List<Object> iconUrlList = item.getIconUrlList();
                // Only the first icon URL is used; with none, mine_img_null2 is shown, and the
                // same image is the Glide placeholder and error image.
                if (iconUrlList == null || iconUrlList.size() == 0) {
                    x1BaseViewHolder.setImageView(R.id.iv_user, R.mipmap.mine_img_null2);
                } else {
                    String photo = String.valueOf(iconUrlList.get(0));
                    XGlideUtils.loadImage(activity, photo,
                            x1BaseViewHolder.getImageView(R.id.iv_user),
                            R.mipmap.mine_img_null2, R.mipmap.mine_img_null2);
                }
                x1BaseViewHolder.setTextView(R.id.tv_title, item.getTitle());
                MessageInfo msg = item.getLastMessage();
                if (msg != null) {
                    try {
                        // The preview text is the last message's extra value, converted with
                        // String.valueOf.
                        x1BaseViewHolder.setTextView(R.id.tv_msg, String.valueOf(msg.getExtra()));

                        // The message time is treated as seconds and scaled to milliseconds for
                        // Date. The 1000L keeps the product in long: 1,700,000,000 times 1000 is
                        // far past the int range. Any exception here is logged, and the rest of
                        // the row still binds.
                        String timeFormatText = DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L));
                        x1BaseViewHolder.setTextView(R.id.tv_time, timeFormatText);
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                }

                // The badge is hidden at 0, shows the exact count from 1 to 99, and shows "99+"
                // from 100 up; for example, 150 unread shows "99+".
                if (item.getUnRead() > 0) {
                    x1BaseViewHolder.setVisibility(R.id.tv_unread_count, View.VISIBLE);
                    if (item.getUnRead() > 99) {
                        x1BaseViewHolder.setTextView(R.id.tv_unread_count, "99+");
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_unread_count, "" + item.getUnRead());
                    }
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_unread_count, View.GONE);
                }

            }
        });
    }


    private void startChatActivity(ConversationInfo conversationInfo) {
        // Fills in the type, id and name that ChatActivity reads back from the "chatInfo" extra.
        ChatInfo chatInfo = new ChatInfo();
        // 2 群聊, 1 单聊
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        // Because the start goes through the application context rather than this activity,
        // FLAG_ACTIVITY_NEW_TASK must be added for startActivity to succeed.
        Intent intent = new Intent(App.api.getApplicationContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.api.getApplicationContext().startActivity(intent);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Holds a call taken from onNewIntent until the next onResume consumes it.
     */
    CallModel mCallModel;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "chatInfo" extra is read here as a CallModel; if it is absent, the field stays null
        // and nothing is dialed.
        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any current call is stopped before dialing the pending model with its sender. The field
        // is then cleared, so each delivered call is dialed once.
        if (mCallModel != null) {
            TRTCAVCallImpl impl = TRTCAVCallImpl.sharedInstance(activity);
            impl.stopCall();
            impl.handleDialing(mCallModel, mCallModel.sender);
            mCallModel = null;
        }
        // Registering on resume lets later changes in the unread total reach updateUnread.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Conversation state is torn down on pause, so the list only changes again when update()
        // runs.
        ConversationManagerKit.getInstance().destroyConversation();
    }

    /**
     * The last unread total seen. It starts at 0, so a first report of 0 does not reload.
     */
    int oldCount;

    @Override
    public void updateUnread(int count) {
        // The list reloads only when the total changes; for example, 3 followed by 3 does nothing,
        // while 3 followed by 4 calls update().
        if (oldCount != count) {
            oldCount = count;
            L.sdk("----new msg count=" + count);
            update();
        }
    }
}
