/*
 * Lists message categories fetched from the server and routes taps on them. onResume sends a fresh
 * MsgTask each time, which shows a loading view and then either an error view or the returned rows
 * via setData. A tap is dispatched on the row's message type. System notices and task reminders
 * open their own screens. Customer service opens the IM conversation list and sends one
 * ChatInfoTask per existing conversation to refresh the cached name and logo of its target user.
 * The name and logoImgUrl fields are shared by every ChatInfoTask.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MsgBean;
import com.talvonia.tryshopping.entity.request.GetChatUserInfoRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.MsgIndexRequest;
import com.talvonia.tryshopping.entity.response.GetChatUserInfoResponse;
import com.talvonia.tryshopping.entity.response.message.MsgIndexResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class MsgIndexFragment extends ItemListFragment<MsgBean, ListView> {


    public static MsgIndexFragment newInstance() {
        return new MsgIndexFragment();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, not only the first, so returning to this screen reloads the list.
        new MsgTask().send();
    }


    /**
     * 数据请求
     */
    private class MsgTask extends AsyncHttpTask<MsgIndexResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new MsgIndexRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return MsgIndexFragment.this.activity;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            showNetErrorView(this);
        }

        @Override
        public void onNormal(MsgIndexResponse res) {
            super.onNormal(res);
            // Drops the result when isFinishing() reports true, so no rows are bound while the
            // screen is closing.
            if (isFinishing()) return;

            setData(res.getDataLine());
        }
    }


    @Override
    protected SingleTypeAdapter<MsgBean> createAdapter(List<MsgBean> items) {
        return new MsgAdapter(activity);
    }


    @Override
    public void onListItemClick(int position, MsgBean item) {

        // Any type other than the three below matches no case, and the tap does nothing.
        switch (item.getMsgType()) {
            case "SystemNotice":
                //消息列表【全部】
                startActivity(SysMsgActivity.createIntent(activity));
                break;
            case "TaskRemind":
                //任务首页
                startActivity(TaskIndexActivity.createIntent(activity));
                break;
            case "CustomerService":
                //跳入首次进入会话列表,取得列表内所有userID,向服务器请求个人信息
                RongIM im = RongIM.getInstance();
                if (im != null) {
                    im.startConversationList(activity);
                    try {
                        // Each target ID gets its own request. Any exception thrown in this loop
                        // is caught and only printed, so the conversation list that was already
                        // started stays open.
                        for (int i = 0; i < RongIMClient.getInstance().getConversationList().size(); i++) {
                            String id = RongIMClient.getInstance().getConversationList().get(i).getTargetId();
                            new ChatInfoTask(id).send();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }

    }


    public class ChatInfoTask extends AsyncHttpTask<GetChatUserInfoResponse> {

        private String id;

        private ChatInfoTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(GetChatUserInfoResponse res) {
            super.onNormal(res);
            // These outer fields are overwritten by each response and read right afterwards in the
            // same callback to build the cache entry.
            name = res.getChatInfo().getChatUserName();
            logoImgUrl = res.getChatInfo().getChatUserLogoUrl();
            //更新信息
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(logoImgUrl)));
        }


        @Override
        protected BaseRequest getRequest() {
            return new GetChatUserInfoRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return MsgIndexFragment.this.activity;
        }
    }

    private String name;
    private String logoImgUrl;

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        // Gives the list 16 dp of side padding, converted to pixels, and none at the top or
        // bottom.
        int dp_8 = DisplayUtil.dip2px(16);
        absListView.setPadding(dp_8, 0, dp_8, 0);
    }


}
