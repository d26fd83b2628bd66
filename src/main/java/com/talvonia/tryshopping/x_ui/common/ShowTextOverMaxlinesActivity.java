/*
 * Shows a full-screen title and message passed in extras "0" and "1", fading in on open and out on
 * close. The title bar is hidden and the status bar is painted black. A close icon finishes the
 * activity.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

//显示超过一定行数的文字内容
public class ShowTextOverMaxlinesActivity extends XBaseActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        // iv_close is the only id listed here, and onClick handles no other view.
        return new int[]{
                R.id.iv_close,
        };
    }

    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_show_text_over_maxlines;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity,"#000000");

        String title = getIntent().getStringExtra("0");//显示的标题
        String content = getIntent().getStringExtra("1");//显示的内容

        setTextView(R.id.tv_title,title);
        setTextView(R.id.tv_msg,content);
    }
    @Override
    public void onClick(View v) {
        // The base class handling runs before the close check.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }

}
