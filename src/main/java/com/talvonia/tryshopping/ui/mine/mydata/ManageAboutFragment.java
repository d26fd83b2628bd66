/*
 * Lets the user pick a period (today, this week, this month or a custom range), keeps its bounds
 * in begin and end, and loads a page for that range. A tab tap sets the range, highlights the tab,
 * and then either sends LoadUrlTask or opens CustomTimeFragment in the content container. A local
 * MY_ABOUT broadcast can also set the range and reload. A successful response replaces this
 * fragment's content with a WebViewFragment.
 */
package com.talvonia.tryshopping.ui.mine.mydata;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ManageAboutRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.mine.ManageAboutResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class ManageAboutFragment extends BaseFragment implements CustomTimeFragment.MyClick {

    /**
     * These are assigned by ManageAboutFragment$$ViewBinder, so they cannot be private, and they
     * are null after unbind.
     */
    TextView day, week, month, custom;

    /**
     * LoadUrlTask reads these when it builds its request, so they must hold the wanted range
     * before send is called.
     */
    private String begin, end;

    private AboutBroadcastReceiver receiver;

    public static ManageAboutFragment newInstance() {
        Bundle args = new Bundle();
        ManageAboutFragment fragment = new ManageAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.mine_data_manage;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        begin = DateTimeUtil.getNowTime();
        end = DateTimeUtil.getNowTime();
        // The screen starts on the today range, and this call also sends the first request.
        changeTextColor(day, 0);
    }

    public void OnClick_Day() {
        begin = DateTimeUtil.getNowTime();
        end = DateTimeUtil.getNowTime();
        changeTextColor(day, 0);
    }

    public void OnClick_Week() {
        // Example: tapping Week sets begin to the Monday from DateTimeUtil and end to now, then
        // changeTextColor(week, 1) sends LoadUrlTask with that pair.
        begin = DateTimeUtil.getMondayOFWeek();
        end = DateTimeUtil.getNowTime();
        changeTextColor(week, 1);
    }

    public void OnClick_Month() {
        begin = DateTimeUtil.getFirstDayOfMonth();
        end = DateTimeUtil.getNowTime();
        changeTextColor(month, 2);
    }

    public void OnClick_Custom() {
        // begin and end are left as they were. getData or the MY_ABOUT broadcast supplies the
        // custom range.
        changeTextColor(custom, 3);
    }


    public void changeTextColor(TextView textView, int which) {
        // The load or navigation starts before recoloring. All four tabs are reset to text_9, and
        // the chosen tab is set green last, so it ends up as the only highlighted one.
        execute(which);
        day.setTextColor(getResources().getColor(R.color.text_9));
        week.setTextColor(getResources().getColor(R.color.text_9));
        month.setTextColor(getResources().getColor(R.color.text_9));
        custom.setTextColor(getResources().getColor(R.color.text_9));
        textView.setTextColor(getResources().getColor(R.color.green));
    }

    public void execute(int which) {
        // Cases 0 to 2 reload with the current range. Case 3 opens the picker on the back stack,
        // so Back returns here. Any other value does nothing.
        switch (which) {
            case 0:
            case 1:
            case 2:
                new LoadUrlTask().send();
                break;
            case 3:
                fragmentManager.beginTransaction().replace(R.id.content, CustomTimeFragment.newInstance()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commitAllowingStateLoss();
                break;
        }
    }


    @Override
    public void getData(String mBegin, String mEnd) {
        // This only stores the range and sends no request. A reload needs a tab tap or the
        // broadcast.
        begin = mBegin;
        end = mEnd;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart but only unregistered in onDestroyView, so a receiver left from an
        // earlier start is unregistered before a new one is created.
        if (receiver != null) {
            AppBridge.unregisterLocalReceiver(receiver);
        }
        receiver = new AboutBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReceiverConstant.MY_ABOUT);
        AppBridge.registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling receiver stops onStart from unregistering the same instance a second time.
        AppBridge.unregisterLocalReceiver(receiver);
        receiver = null;
    }


    public class AboutBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If an extra is missing from the intent, null goes into the request.
            begin = intent.getStringExtra("begin");
            end = intent.getStringExtra("end");
            new LoadUrlTask().send();
        }
    }


    public class LoadUrlTask extends AsyncHttpTask<ManageAboutResponse> {

        @Override
        public void onStart() {
            ManageAboutFragment.this.showLoading();
        }

        @Override
        public void onFinish() {
            ManageAboutFragment.this.dismissLoading();
        }

        @Override
        public void onNormal(ManageAboutResponse res) {
            super.onNormal(res);
            // commitAllowingStateLoss lets this swap run even after the activity has saved its
            // state.
            fragmentManager.beginTransaction().replace(R.id.content, WebViewFragment.newInstance(res.getPage())).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ManageAboutRequest(begin, end);
        }

        @Override
        protected Activity onBindActivity() {
            return ManageAboutFragment.this.activity;
        }
    }
}
