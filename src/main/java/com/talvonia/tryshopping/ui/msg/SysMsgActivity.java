/*
 * Hosts SysMsgFragment and adds the message options menu. Selecting any menu item sends
 * ReadAllTask, which posts MessageReadAllRequest behind a loading indicator. On success it looks
 * up the fragment in the content container and, if it implements OnMessageNotificationListener,
 * sends it "ReadAll" so it can update its rows.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.MessageReadAllRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class SysMsgActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, SysMsgActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {
        fragmentManager.beginTransaction()
                .replace(R.id.content, SysMsgFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message, menu);
        // The inflated items are kept and the superclass decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has only a default branch, so every selected item, whatever its id, sends the
        // read-all request, and true marks the selection as handled.
        switch (item.getItemId()) {

            default:
                new ReadAllTask().send();
                break;
        }
        return true;
    }

    private class ReadAllTask extends AsyncHttpTask<BaseResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BaseResponse res) {
            // A reply arriving after the activity began closing is dropped before the fragment
            // lookup.
            if (isFinishing()) {
                return;
            }
            // The fragment is looked up when the reply arrives, so the message goes to whatever
            // fragment is in the container at that moment.
            Fragment fragment = fragmentManager.findFragmentById(R.id.content);
            // instanceof is false for null, so nothing is sent if the container is empty.
            if (fragment instanceof OnMessageNotificationListener) {
                ((OnMessageNotificationListener) fragment)
                        .onMessage("ReadAll");
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new MessageReadAllRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
