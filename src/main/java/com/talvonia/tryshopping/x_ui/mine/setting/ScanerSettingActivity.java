/*
 * Keeps one scanner on/off switch in sync with the global preference "SP_Scaner_Setting". Unlike
 * the printer switches, the key has no user prefix.
 */
package com.talvonia.tryshopping.x_ui.mine.setting;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;

public class ScanerSettingActivity extends XBaseActivity {

    Switch sw_scaner;

    @Override
    public int getContentView() {
        return R.layout.a_activity_scaner_setting;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("扫描设置");
        sw_scaner = (Switch) getItemView( R.id.sw_scaner);
        boolean isOpen = XSharePreferencesUtils.getBoolean( "SP_Scaner_Setting" );
        // The state is restored before the listener is attached, so opening the screen writes
        // nothing. Only real toggles save a value.
        sw_scaner.setChecked( isOpen );
        sw_scaner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                XSharePreferencesUtils.saveBoolean( "SP_Scaner_Setting", b );
            }
        });

    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
