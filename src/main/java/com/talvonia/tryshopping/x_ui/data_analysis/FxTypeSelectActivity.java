/*
 * Offers two grouping labels, 按SKU and 按款式, and colours the one that equals the intent extra "0".
 * A tapped label is passed to api.startActivityWithResultSerializable. Cancel, or a tap on the
 * empty space, finishes without a choice.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

import android.graphics.Color;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class FxTypeSelectActivity extends XBaseActivity {

    /**
     * Hides the title bar and sets a black status bar. Any extra value other than the two labels
     * leaves both options in the plain grey.
     */
    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(this,"#000000");
        tag = getIntent().getStringExtra("0");
        if (tag.equals("按SKU")){
            getTextView(R.id.tv_sku).setTextColor(getResources().getColor(R.color.x_talvonia_color_4));
            getTextView(R.id.tv_ks).setTextColor(Color.parseColor("#333333"));
        }else if (tag.equals("按款式")){
            getTextView(R.id.tv_sku).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_ks).setTextColor(getResources().getColor(R.color.x_talvonia_color_4));
        }else {
            getTextView(R.id.tv_sku).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_ks).setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_fx_type_select;
    }

    /**
     * Uses the platform fade animations when the screen opens and closes.
     */
    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // layout_space is listed so that a tap outside the options closes the screen, just as
        // cancel does.
        return new int[]{R.id.tv_sku,R.id.tv_ks,R.id.tv_cancel,R.id.layout_space};
    }

    String tag;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sku:
                api.startActivityWithResultSerializable(activity,"按SKU");
                break;
            case R.id.tv_ks:
                api.startActivityWithResultSerializable(activity,"按款式");
                break;
            case R.id.tv_cancel:
            case R.id.layout_space:
                finish();
                break;
        }
    }

}
