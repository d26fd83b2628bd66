/*
 * Drives a home screen whose grid of menu tiles is read from preferences and ends with an add
 * tile, plus a message badge and a side-menu button. setView registers three broadcast receivers,
 * builds the grid and loads the menu, and onDestroy unregisters the same three. The badge is
 * refreshed from several sources: a local hasNewMsg broadcast, an app broadcast carrying a message
 * count, and a server query on every resume when the IM type is 0. Tapping a tile opens its mapped
 * screen, except the sales-gathering tile, which first needs the camera permission and then asks
 * the server whether to start with scanning or with order submission.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.IndexMenuBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.HasMsgRequest;
import com.talvonia.tryshopping.entity.response.HasMsgResponse;
import com.talvonia.tryshopping.util.CheckUserStatusUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;
import com.talvonia.tryshopping.x_ui.chat.IMChatMainActivity;
import com.talvonia.tryshopping.x_ui.msg.SystemNotifyListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;

import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexFragment extends XBaseFragment {

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    ViewGroup layout_ttop;
    XRecyclerViewHelper helper;
    private String logoImgUrl;
    private String name;
    /**
     * The adapter keeps this same list instance, so loadData refills it in place rather than
     * replacing it.
     */
    List<IndexMenuBean> list = new ArrayList();

    @Override
    public int getContentView() {
        return R.layout.b_fragment_index_dianwu;
    }

    @Override
    public void setView(View view) {
        // The action is the IndexMenuBean class name, so any local broadcast with that action
        // reloads the grid from preferences.
        AppBridge.registerLocalReceiver(receiver, new IntentFilter(IndexMenuBean.class.getName()));

        AppBridge.registerLocalReceiver(hasNewMsgReceiver, new IntentFilter("hasNewMsg"));
        registerBroadcastReceiver();

        setXTitleBar_Hide();

        if (api.getAndroidSDKVersion() >= 21) {
            // 在顶部加一个状态栏高度的占位视图
            layout_ttop = (ViewGroup) view.findViewById(R.id.layout_ttop);
            ImageView topStatuebarView = new ImageView(getActivity());
            topStatuebarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp()));
            topStatuebarView.setBackgroundColor(Color.parseColor("#E60a5594"));
            layout_ttop.addView(topStatuebarView);
        }
        initListView(view);
        loadData();
    }

    /**
     * Only the first decoration entry decides the screen: no data, or a first code of scanOrder in
     * any letter case, opens the scanner with the new-sale tag, and any other code opens the order
     * submission screen directly.
     */
    private void xdsyselectActivity() {
        showLoad();
        apii.findProductDecoration(getActivity(), "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                hideLoad();
                List<Bean_Data_productDecoration> data = response.data;
                if (data == null || data.size() == 0) {
                    api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                } else {
                    Bean_Data_productDecoration item = data.get(0);
                    if ("scanOrder".equalsIgnoreCase(item.code)) {
                        api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                    } else {
                        api.startActivitySerializable(getActivity(), SubmitXDSYOrderActivity.class, false);
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    private void initListView(View view) {
        // The click and bind callbacks both read the shared list, where a null entry stands for
        // the trailing add tile.
        helper = new XRecyclerViewHelper(view, R.id.listview, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_index_dianwu, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int postion) {
                IndexMenuBean item = list.get(postion);
                if (item == null) {
                    ((NavActivity) getActivity()).sideMenu.open();
                } else {
                    // The tile is only acted on when checkStatus returns false.
                    if (!CheckUserStatusUtils.checkStatus(getActivity())) {
                        if (item.code.equals("sales:gathering")) {
                            // 新的销售收银
                            int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            // Without the camera grant this branch only requests it with request
                            // code 1; the order flow starts from this method only when the
                            // permission is already granted.
                            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                            } else {
                               xdsyselectActivity();
                            }
                        } else {
                            // Every other tile code is turned into its target activity by
                            // AppConstants.menuId2Class.
                            api.startActivitySerializable(getActivity(), AppConstants.menuId2Class(item.code), false);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int postion) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                IndexMenuBean item = list.get(position);
                if (item == null) {
                    // The add tile gets a tinted add icon and a blue label, while regular tiles
                    // use the icon mapped from their code with dark text.
                    holder.getImageView(R.id.iv_img).setImageDrawable(XBitmapUtils.changeColor_Icon(getActivity(), R.mipmap.menu_datianjia, "#52b4ec"));
                    holder.setTextView(R.id.tv_title, "添加");
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    holder.setImageView(R.id.iv_img, AppConstants.menuId2Icon(item.code));
                    holder.setTextView(R.id.tv_title, item.name);
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#333333"));
                }
            }
        }));
        // The header is the status-bar height plus 60 dp tall on API 21 and above, and just 60 dp
        // otherwise.
        ImageView listviewTopView = new ImageView(getActivity());
        listviewTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.talvonia_color_a1));
        if (api.getAndroidSDKVersion() >= 21) {
            listviewTopView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp() + api.dp2px(60f)));
        } else {
            listviewTopView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(60f)));
        }
        ((X1Adapter_RecyclerView_addHeaderFooter) helper.adapter).addHeaderView(listviewTopView);
        ((X1Adapter_RecyclerView_addHeaderFooter) helper.adapter).addFootView(api.getView(getActivity(), R.layout.c_index_dianwu_listview_bottom));
        helper.setGridToRecyclerView(2, 1, false, false);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only these two ids are routed to onClick.
        return new int[]{R.id.iv_sideview, R.id.iv_msg};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_sideview:
                ((NavActivity) getActivity()).sideMenu.toggle();
                break;
            case R.id.iv_msg:
                // With an IM type of 0 the system notification list opens; otherwise the chat
                // screen opens only if the IM login flag is set, and a toast is shown if it is
                // not.
                if (!CheckUserStatusUtils.checkStatus(getActivity())) {
                    if (XSharePreferencesUtils.getInt("SP_imType") == 0) {
                        api.startActivitySerializable(getActivity(), SystemNotifyListActivity.class, false);
                    } else {
                        if (XSharePreferencesUtils.getBoolean("SP_isImLogin")) {
                            api.startActivitySerializable(getActivity(), IMChatMainActivity.class, false);
                        } else {
                            toast("im登录失败");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // An app update check runs each time this fragment becomes visible.
        if (isVisibleToUser) {
            App.apii.checkForUpdateApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server is only polled for unread messages in the same IM mode that opens the system
        // notification list.
        if (XSharePreferencesUtils.getInt("SP_imType") == 0) {
            new HasMsgTask().send();
        }
    }

    @Override
    public void onDestroy() {
        // These three calls match the three registrations made in setView.
        AppBridge.unregisterLocalReceiver(receiver);
        AppBridge.unregisterLocalReceiver(hasNewMsgReceiver);
        unregisterReceiver();
        super.onDestroy();
    }

    private void loadData() {
        List<IndexMenuBean> list1 = PreferenceUtil.getList(IndexMenuBean.class.getName(), IndexMenuBean.class);
        // 末尾的 null 项显示为“添加”按钮
        list1.add(null);
        list.clear();
        list.addAll(list1);
        // helper stays null until initListView has run, so the refresh notification is skipped
        // before then.
        if (helper != null) helper.adapter.notifyDataSetChanged();
    }

    private final BroadcastReceiver hasNewMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateMsgStatus("Y");
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };

    /**
     * The flag is saved before the badge changes; only Y in any letter case shows it, and any
     * other value, null included, hides it.
     */
    private void updateMsgStatus(String hasMsg) {
        PreferenceUtil.setString("hasMsg", hasMsg);
        if ("Y".equalsIgnoreCase(hasMsg)) {
            getImageView(R.id.iv_hasMsg).setVisibility(View.VISIBLE);
        } else {
            getImageView(R.id.iv_hasMsg).setVisibility(View.GONE);
        }
    }

    private class HasMsgTask extends AsyncHttpTask<HasMsgResponse> {

        @Override
        protected BaseRequest getRequest() {
            return new HasMsgRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return getActivity();
        }

        @Override
        public void onNormal(HasMsgResponse rest) {
            // A reply that arrives while the activity is finishing is dropped, so the badge is not
            // touched then.
            if (getActivity().isFinishing()) return;
            updateMsgStatus(rest.getHasNRead());
        }

        /**
         * Request errors are ignored, and the badge keeps whatever state it had.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
        }
    }

    private int msgCount;
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //接收处理消息相关广播
            if (action.equals(App.BroadcastReceiver_Action_update_indexFragment_hasMSG)) {
                // The count is read from the extra keyed 0 and defaults to 0, so a count of 3
                // shows the badge, while a missing extra or 0 hides it.
                msgCount = intent.getIntExtra("0", 0);
                if (msgCount == 0) {
                    updateMsgStatus("N");
                } else {
                    updateMsgStatus("Y");
                }
            }
        }
    };

    /**
     * The receiver is registered for the same app action that onReceive checks, and
     * unregisterReceiver removes it again in onDestroy.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_indexFragment_hasMSG);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
