/*
 * System settings hub. setView builds the logout callback, shows either the version or a
 * new-version notice, shows the stored language, and prepares a full-screen invoicing info popup.
 * onClick routes each row to its sub-screen. Changing the language is a round trip under request
 * code 222, ending in onActivityResult, which maps the name, applies it and restarts the activity.
 * Logout runs from a confirm dialog, then LoginOutTask, then a callback posted 100 ms after a
 * normal response.
 */
package com.talvonia.tryshopping.x_ui.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.LoginOutRequest;
import com.talvonia.tryshopping.entity.response.common.LoginOutResponse;
import com.talvonia.tryshopping.ui.mine.CommonWebviewActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.LoginActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.kaipiao.KaipiaoListActivity;

import hyl.xreabam_operation_api.base.TalvoniaTempData;

/**
 * 类功能：设置
 */
public class SettingActivity extends XBaseActivity {

    /**
     * Created in setView; the show and dismiss cases in onClick rely on setView having run first.
     */
    PopupWindow kaipiaoPop;

    // bound by SettingActivity$$ViewBinder
    TextView tvRed;
    /**
     * Filled in setView from "SP_XLanguageDynamic" and later sent to LanguagesActivity as the
     * current selection.
     */
    TextView tv_language;

    @Override
    public void setView() {
        setXTitleBar_CenterText( "系统设置" );
        // Logout clears the login state, opens LoginActivity, then clears the stored IM_TOKEN.
        logOut = new LogOut() {
            @Override
            public void logOut(){
                LoginManager.logout();
                activity.startActivity( LoginActivity.createIntent(activity) );
                PreferenceUtil.setString("IM_TOKEN", null);
            }
        };

        // tvRed and tv_language are dereferenced in setView, so they must already be bound by
        // SettingActivity$$ViewBinder.
        if( TalvoniaTempData.tag_isHasNewVersion ){
            setTextView( R.id.tv_version,"发现新版本!" );
            tvRed.setVisibility(View.VISIBLE);
        }else{
            setTextView( R.id.tv_version,"v"+api.getAppVersionName() );
            tvRed.setVisibility(View.GONE);
        }

        tv_language.setText( api.getStringBySharedPreferences( "SP_XLanguageDynamic", 0) );

        View view_kaopiao_info = api.getView( activity, R.layout.c_pop_kaipiao_info );
        // The popup's background and close icon use this activity as listener, so their clicks
        // reach the layout_kaipiao_space and iv_kaopiao_close cases.
        view_kaopiao_info.findViewById( R.id.layout_kaipiao_space ).setOnClickListener( this );
        view_kaopiao_info.findViewById( R.id.iv_kaopiao_close ).setOnClickListener( this );
        kaipiaoPop = api.createPopupWindowFullScreen( view_kaopiao_info, true, true );
    }

    //接口
    public interface LogOut {
        void logOut();
    }

    private LogOut logOut;

    @Override
    public int getContentView() {
        return R.layout.a_activity_setting_index;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{ R.id.tv_version,R.id.ll_language, R.id.layout_scan_setting, R.id.layout_print_setting, R.id.ll_aboutUs, R.id.ll_kaipiao, R.id.iv_kaipiao_info };
    }


    @Override
    public void onBackPressed() {
        // Back is replaced by opening NavActivity, the same as the title bar's left icon.
        startActivityWithAnim( NavActivity.class, true );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.x_titlebar_left_iv:{
                startActivityWithAnim( NavActivity.class, true );
            }
                break;
            case R.id.iv_kaipiao_info:{
                api.showAtLocationPopWindow( this, kaipiaoPop );
            }
                break;
            case R.id.layout_kaipiao_space:
            case R.id.iv_kaopiao_close:{
                kaipiaoPop.dismiss();
            }
                break;
            case R.id.layout_scan_setting: {
                startActivityWithAnim( ScanerSettingActivity.class, false );
            }
                break;
            case R.id.layout_print_setting:{
                startActivityWithAnim( PrinterSettingActivity.class, false );
            }
                break;
            case R.id.ll_aboutUs:{
                startActivity( CommonWebviewActivity.createIntent( activity, "aboutUs" ) );
            }
                break;
            case R.id.tv_version:{
                if( TalvoniaTempData.tag_isHasNewVersion ){
                    // When a newer version is flagged, the stored "<appName>:serviceVersionCode"
                    // value is reset to 0 before the update check runs.
                    api.saveLongBySharedPreferences( api.getAppName()+":serviceVersionCode", 0L );
                    apii.checkForUpdateApp();
                }else{
                    toast( "当前已是最新版本!" );
                }
            }
                break;
            case R.id.ll_kaipiao:{
                api.startActivitySerializable( activity, KaipiaoListActivity.class, false );
            }
                break;
            case R.id.ll_language:{
                // 222 must match the request code checked in onActivityResult. The trimmed label
                // text is passed as the current selection.
                api.startActivityForResultSerializable( activity, LanguagesActivity.class, 222, tv_language.getText().toString().trim() );
            }
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Cancelled results and other request codes are ignored.
        if( resultCode == Activity.RESULT_OK ){
            if( requestCode == 222 ){
                // A RESULT_OK under code 222 must carry a non-null string in extra "0", because it
                // is dereferenced straight away.
                String language = data.getStringExtra( "0" );
                // "Chinese" is shown as "中文" and "英文" as "English"; any other name, such as "中文"
                // itself, passes through unchanged.
                if( language.equals("Chinese") ){
                    language = "中文";
                }else if( language.equals("英文") ){
                    language = "English";
                }

                tv_language.setText( language );
                // The label is updated first, then the language is applied and the activity is
                // restarted with the same name.
                api.changeAppLanguage( language );
                api.restartActivityForChangeLanguage( activity, language );
            }
        }
    }

    public void OnClick_ShopsGuide(){
        startActivity( CommonWebviewActivity.createIntent( activity, "shopsGuide" ) );
    }
    
    public void OnClick_Out(){
        // Only the dialog's confirm action sends the logout request.
        AlertDialogUtil.show( activity, "是否确认退出登录？",( dialog, which)->{
            new LoginOutTask().send();
        } );
    }
    private class LoginOutTask extends AsyncHttpTask<LoginOutResponse> {
        @Override
        public void onNormal( LoginOutResponse response) {
            // Once the screen is closing, the logout callback is skipped.
            if( isFinishing() ) return;
            Handler handler = new Handler();
            // new Handler() binds to the looper of the thread calling onNormal, and logOut runs
            // there 100 ms later.
            handler.postDelayed(()->{
                logOut.logOut();
            },100);
        }

        @Override
        public void onStart() {
            // The loading indicator stays up from request start until onFinish hides it.
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        protected BaseRequest getRequest() {
            return new LoginOutRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
