/*
 * Hosts a RecordFragment built from the placeType, member and memberId extras, with the title bar
 * hidden. Leaving by the back key or the return icon sends the UpdateGoodsListRight broadcast
 * before finishing. Activity results are handed on to the fragment.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class RecordActivity extends XBaseActivity {

    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_titleright)
    TextView tv_titleright;

    /**
     * No memberId extra is put here, so updateFragment passes null for it.
     */
    public static Intent createIntent(Context context, String placeType, MemberItemBean intentionBean) {
        return new Intent(context, RecordActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("member", intentionBean);
    }
    public static Intent createIntent(Context context, String placeType, MemberItemBean intentionBean,String memberId) {
        return new Intent(context, RecordActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("member", intentionBean)
                .putExtra("memberId", memberId);
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        // Hidden because this screen gives the right title view no role.
        tv_titleright.setVisibility(View.GONE);
        updateFragment();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_record;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_return};
    }

    /**
     * Finishes directly without calling super, so the back key always sends the broadcast first.
     */
    @Override
    public void onBackPressed() {
        //广播刷新前一个页面的数据
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_UpdateGoodsListRight);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            //广播刷新前一个页面的数据
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_UpdateGoodsListRight);
            finish();
        }
    }

    RecordFragment fragment;


    /**
     * The member extra is read back with getSerializableExtra and cast to MemberItemBean, matching
     * what createIntent puts.
     */
    private void updateFragment() {
        fragment = RecordFragment.newInstance(
                getIntent().getStringExtra("placeType"),
                (MemberItemBean) getIntent().getSerializableExtra("member"),
                getIntent().getStringExtra("memberId"));
        api.replaceFragment(this, R.id.content, fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragment is set in setView, so results are forwarded only once the fragment exists.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
