/*
 * Settings screen for two Bluetooth printer slots and two per-user on/off switches. setView starts
 * XBluetoothSocketDeviceService. For each switch it then reads a stored boolean, attaches a
 * listener that writes every toggle back under the same key, and restores the checked state.
 * onResume reloads the linked printer names each time the screen shows, so a printer picked on a
 * scan screen appears on return. The two printer rows open separate scan activities, one for each
 * slot.
 */
package com.talvonia.tryshopping.x_ui.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.bluetooth.XBluetoothSocketDeviceService;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket_2;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;

public class PrinterSettingActivity extends XBaseActivity {

    @Override
    public void setView() {
        setXTitleBar_CenterText("打印设置");
        api.startService( XBluetoothSocketDeviceService.class );
        // The key is prefixed with the logged-in user code, so "A01" gives "A01_isAutoPrint" and
        // each user keeps a separate setting.
        isAutoPrint = XSharePreferencesUtils.getBoolean( LoginManager.getUserCode()+"_"+"isAutoPrint");
        ((Switch)getItemView( R.id.sw_is_auto_print )).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    XSharePreferencesUtils.saveValues( new String[]{LoginManager.getUserCode()+"_"+"isAutoPrint"},new Object[]{true});
                }else{
                    XSharePreferencesUtils.saveValues( new String[]{LoginManager.getUserCode()+"_"+"isAutoPrint"},new Object[]{false});
                }
            }
        });
        // The listener is already attached, so setChecked(true) on an unchecked switch fires
        // onCheckedChanged and saves true again. The stored value does not change.
        if( isAutoPrint ){
            ((Switch)getItemView( R.id.sw_is_auto_print )).setChecked(true);
        }else{
            ((Switch)getItemView( R.id.sw_is_auto_print )).setChecked(false);
        }
        isAutoQianXiang = XSharePreferencesUtils.getBoolean( LoginManager.getUserCode()+"_"+"isAutoQianXiang");
        ((Switch)getItemView( R.id.sw_is_auto_qianxiang )).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    XSharePreferencesUtils.saveValues( new String[]{LoginManager.getUserCode()+"_"+"isAutoQianXiang"},new Object[]{true});
                }else{
                    XSharePreferencesUtils.saveValues( new String[]{LoginManager.getUserCode()+"_"+"isAutoQianXiang"},new Object[]{false});
                }
            }
        });
        if( isAutoQianXiang ){
            ((Switch)getItemView( R.id.sw_is_auto_qianxiang )).setChecked(true);
        }else{
            ((Switch)getItemView( R.id.sw_is_auto_qianxiang )).setChecked(false);
        }
    }
    /**
     * Both fields hold only the values loaded in setView; toggles write to preferences and never
     * update them.
     */
    boolean isAutoPrint;
    boolean isAutoQianXiang;

    @Override
    public void onResume() {
        super.onResume();
        // Slot names are stored under "xsdk_bluetooth_socket_device_0" and "_1". An empty or
        // missing name leaves the label's existing text untouched.
        String linked_printer_name = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 0);
        if( !TextUtils.isEmpty(linked_printer_name) )
            setTextView(R.id.tv_linked_printer_name, linked_printer_name );
        String linked_printer_name2 = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_1", 0);
        if( !TextUtils.isEmpty(linked_printer_name2) )
            setTextView(R.id.tv_linked_printer_name2, linked_printer_name2 );
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_printer_setting;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These rows get this activity as their click listener and are dispatched in onClick
        // below.
        return new int[]{ R.id.layout_printer,R.id.layout_printer2 };
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first, then the row-specific navigation.
        super.onClick(view);
        switch ( view.getId() ){
            case R.id.layout_printer:{
                startActivityWithAnim( XScanBluetoothDevicesListActivity_BluetoothSocket.class, false );
            }
                break;
            case R.id.layout_printer2:{
                startActivityWithAnim( XScanBluetoothDevicesListActivity_BluetoothSocket_2.class, false );
            }
                break;
        }
    }

}
