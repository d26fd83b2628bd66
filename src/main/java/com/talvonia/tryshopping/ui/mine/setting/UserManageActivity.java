/*
 * Shows the signed-in user's account details (photo, name, sex, phone, store, role) and lets the
 * user change them. initView makes a cache folder for head photos and loads the profile through
 * getUserInfo, which fills the views, copies the values into LoginManager, preferences and
 * app-wide fields, and broadcasts refresh intents. Name, sex and photo changes all end in
 * UpdateInfoTask, which sends the fields headImage, uName and isSex and on success reloads the
 * profile. A new photo passes through mHandler in order: message 0 fetches upload parameters, 1
 * uploads the saved file, 2 stores the returned URL in headImage. Because these steps share
 * fields, each must finish before the next reads them.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.UpdateInfoAllUseRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdateInfoRequest;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdateInfoAllUseResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdateInfoResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;
import android.util.Log;

import hyl.xreabam_operation_api.base.entity.get_upyun_for_upload.Response_Get_UpYun_Parameter;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户管理
 */
public class UserManageActivity extends BaseActivity {

    /**
     * The view fields below are filled by the view binder and set back to null by its unbind.
     */
    RoundImageView photo;
    TextView userName;
    ImageView sex;
    TextView phone;
    TextView storeName;
    TextView accredit;
    LinearLayout changePhone;
    /**
     * Sent by UpdateInfoTask; set from the loaded profile and replaced by the result of the name
     * editor.
     */
    private String uName; //用户名称
    /**
     * Stays null until a photo upload in this screen finishes; UpdateInfoTask passes it along as
     * is.
     */
    private String headImage;
    private int himgWidth;
    private int himgHeigh;
    /**
     * true means the sex icon is selected and "女" is sent; false means "男" is sent.
     */
    private boolean isSex;

    /**
     * Turns the server's user type code into the role label shown in accredit; an unknown or null
     * type shows an empty text.
     */
    private static Map<String, String> map = new HashMap<>();
    static {
        map.put("DianZhu", "店主");
        map.put("DianZhang", "店长");
        map.put("DaoGou", "导购");
        map.put("PuTong", "普通用户");
    }

    @Override
    protected int getContentView() {
        return R.layout.use_manage;
    }
    public static Intent createIntent(Context pContext) {
        return new Intent(pContext, UserManageActivity.class);
    }
    @Override
    protected void initView() {
        super.initView();
        setTitle("账户管理");
        initCaChe();
        getUserInfo();
    }
    String userHeadPath;
    /**
     * Builds userHeadPath as the app temp path plus "user_head" and a separator, e.g. "/tmp/"
     * gives "/tmp/user_head/", and creates it when it is not already a directory, because saved
     * photos are written there.
     */
    private void initCaChe() {
        String userHeadPhotoFileName = "user_head";
        String path=apii.getAppTempFilePath();
        userHeadPath = path + userHeadPhotoFileName + File.separator;

        File f = new File(userHeadPath);
        if (!f.exists() || !f.isDirectory()) {
            f.mkdirs();
        }
    }

    public void OnClick_UpdatePwd(){
        startActivity(UpdatePwdActivity.createIntent(activity));
    }
    /**
     * The flag and icon are flipped before the task is created because getRequest reads isSex when
     * it builds the request; e.g. isSex false ("男") becomes true and "女" is sent.
     */
    public void OnClick_Sex(){
        if(isSex){
            sex.setSelected(false);
            isSex=false;
        }else {
            sex.setSelected(true);
            isSex=true;
        }
        new UpdateInfoTask().send();
    }
    /**
     * Opens the editor with a label and the current name; the new name comes back under request
     * code UPDATE_NAME in the "key" extra.
     */
    public void OnClick(){
        startActivityForResult(UpdateUseActivity.createIntent(activity,"姓名",uName), UPDATE_NAME);
    }
    /**
     * Passes the phone number currently shown; a successful result comes back as UPDATE_PHONE and
     * reloads the profile.
     */
    public void OnClick_changePhone(){
        startActivityForResult(ValidPhoneActivity.createIntent(activity,phone.getText().toString()),UPDATE_PHONE);
    }
    public void OnClick_Phone(){
        initUpImage();
    }

    /**
     * Created on the main thread during construction, so every message below is handled there;
     * messages 0, 1 and 2 are posted in that order by the photo upload chain.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    L.sdk("upload to upyun...");
                    final String bmPath = (String) msg.obj;
                    showLoading();
                    // Fetches the signed upload parameters for the "other" zone; the loading
                    // dialog shown above is dismissed here only on failure.
                    apii.getUpYunParameter(activity, "other", new XResponseListener<Response_Get_UpYun_Parameter>() {

                        @Override
                        public void succeed(Response_Get_UpYun_Parameter response) {
                            // These three fields are what uploadPhotoToUpYun reads, so they must
                            // be set before message 1 is posted.
                            action = response.action;
                            policy = response.policy;
                            signature = response.signature;
                            // 图片远端上传地址
                            App.upYunPath = response.imageZone;
                            mHandler.obtainMessage(1, bmPath).sendToTarget();
                        }

                        @Override
                        public void failed(int error_code, String reason) {
                            dismissLoading();
                            toast(reason);
                        }
                    });
                    break;

                case 1:
                    File file = new File((String) msg.obj);
                    uploadPhotoToUpYun(file);
                    break;

                case 2:
                    // The URL from a successful upload becomes the head image, and UpdateInfoTask
                    // saves it with the current name and sex.
                    String upyunPath = (String) msg.obj;
                    headImage = upyunPath;
                    new UpdateInfoTask().send();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Distinct request codes let onActivityResult tell the four results apart; the permission
     * request codes 1 and 2 are a separate set.
     */
    private final int UPDATE_NAME=1000;
    private final int PICTURE_REQ_CAMERA_CODE=1002;
    private final int PICTURE_REQ_PIC_CODE=1001;
    private final int UPDATE_PHONE=1003;
    private Uri imgUri;
    private Dialog dialog;
    public void initUpImage() {
        // A fresh file name based on the current time is made each time the dialog opens; imgUri
        // is the output target when the camera is started from onRequestPermissionsResult and is
        // read back in onActivityResult.
        imgUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis()+"temp.jpg"));

        final LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);

        // Stretches the dialog content to the full screen width so it spans the bottom edge.
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        // The lambdas read the dialog field when clicked, after it is assigned below, so they
        // dismiss this dialog.
        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        TextView tv_crema = (TextView) layout.findViewById(R.id.tv_crema);
        tv_crema.setOnClickListener(v -> {
            showCremra();
            dialog.dismiss();
        });

        TextView tv_picture = (TextView) layout.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(v -> {
            // The gallery opens only when storage permission is already held; otherwise permission
            // is requested with code 2 and the dialog stays open so the user can pick again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 2);
            } else {
                api.openPhotoFile(this, PICTURE_REQ_PIC_CODE);
                dialog.dismiss();
            }
        });

        // Created after the listeners are set up, then moved to the bottom of the screen once
        // shown.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        //传入数据
        layout.setTag(dialog);
    }
    public void showCremra() {
        // With camera permission the helper opens the camera under PICTURE_REQ_CAMERA_CODE;
        // without it, permission is requested with code 1 and onRequestPermissionsResult starts
        // the capture itself.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            api.openCamera_small(this, PICTURE_REQ_CAMERA_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full picture to imgUri, which is why
                    // the camera result case falls back to reading that file.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                    startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
                } else {
                    toast("申请相机权限");
                }
                break;
            default:
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code, so no upload or reload
        // starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Built before the switch although only the two photo cases use it; the preview and the
        // upload both read the file under this name.
        String photoName="user_head_" + api.getAndroid_UUID()+".jpg";
        Bitmap bm = null;
        switch (requestCode) {
            case UPDATE_NAME:
                // The new name is stored first because UpdateInfoTask reads uName when building
                // its request.
                uName=data.getStringExtra("key");
                new UpdateInfoTask().send();
                break;
            case PICTURE_REQ_CAMERA_CODE:   // 拍照
                // The camera result is read from the "data" extra, a thumbnail bitmap, or else from
                // imgUri when the capture was started with an output URI; if neither is there it
                // leaves without uploading.
                try {
                    Bundle bundle = data == null ? null : data.getExtras();
                    Object obj = bundle == null ? null : bundle.get("data");
                    if (obj == null && imgUri != null && new File(imgUri.getPath()).exists()) {
                        obj = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                    }
                    if (obj == null) {
                        return;
                    }
                    bm = (Bitmap) obj;
                } catch (Exception e) {
                    L.sdk(e);
                    return;
                }
                // The bitmap is saved to userHeadPath + photoName, sized with 300 and 300 in
                // RGB_565, before the preview and the upload, since both read that file.
                api.saveBitmap( bm,userHeadPath,photoName, 300, 300, Bitmap.Config.RGB_565);

                XGlideUtils.loadImage(UserManageActivity.this, userHeadPath +  photoName, photo, R.mipmap.mine_img_null, R.mipmap.mine_img_null);
                // Message 0 starts the upload chain with the saved file path.
                mHandler.obtainMessage(0, userHeadPath +  photoName).sendToTarget();
                break;
            case PICTURE_REQ_PIC_CODE:
                // Each failure here (no data, no URI, no bitmap or an exception) returns quietly
                // without a preview or upload.
                try {
                    ContentResolver resolver = getContentResolver();

                    if (data == null) {
                        return;
                    }

                    /** 处理选择图片的回调 */
                    Uri originalUri = data.getData();

                    if (originalUri == null) {
                        return;
                    }

                    bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    if (bm == null) {
                        return;
                    }
                } catch (Exception e) {
                    L.sdk(e);
                    return;
                }

                api.saveBitmap(bm, userHeadPath,photoName, 300, 300, Bitmap.Config.RGB_565);

                XGlideUtils.loadImage(UserManageActivity.this, userHeadPath +  photoName, photo, R.mipmap.mine_img_null, R.mipmap.mine_img_null);
                mHandler.obtainMessage(0, userHeadPath +  photoName).sendToTarget();
                break;
            case UPDATE_PHONE:
                // The phone was changed on another screen, so the profile is reloaded to show the
                // new number.
                getUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Set by message 0 of mHandler from the server's response and read by uploadPhotoToUpYun; null
     * before the first fetch.
     */
    private String action;
    private String policy;
    private String signature;

    private List<Uri> uriList;

    /**
     * Wraps the single URI in a list and sends it through UploadTask, which fetches its own upload
     * parameters.
     */
    private void updatePhoto(Uri uri) {
        uriList = new ArrayList<>();
        uriList.add(uri);
        Log.e("photoTag", uri+"");
        new UploadTask(uriList).send();
    }


    /**
     * Loads the profile, fills the views, refreshes isSex and uName, and copies the values into
     * LoginManager, preferences and the API helper so other screens see the same account.
     */
    private void getUserInfo() {
        showLoading();
        apii.getUserAuthStatus(activity, new XResponseListener<LoginInfoResponse>() {
            @Override
            public void succeed(LoginInfoResponse res) {
                dismissLoading();
                ImageLoaderUtils.loader(res.getHeadImageUrl(), photo);
                setText(res.getUserName(), userName);
                // Only an exact "男" clears the flag; an empty, null or other value selects the
                // icon and sets isSex true.
                if (StringUtil.isNotEmpty((res.getSex()))&&(res.getSex()).equals("男")){
                    sex.setSelected(false);
                   isSex=false;
                }else {
                    isSex=true;
                    sex.setSelected(true);
                }

                // Keeps the loaded name so a later sex or photo update resends it unchanged.
                uName=res.getUserName();

                setText(res.getUserCode(), phone);
                setText(res.getCompanyName(), storeName);
                setText(map.get(res.getUserType())==null?"":map.get(res.getUserType()), accredit);

                PreferenceUtil.setString("userImage", res.getHeadImageUrl());
                LoginManager.setUserName(res.getUserName());
				// LoginManager values only persist after save() below, so new setters belong
				// before that call.
				LoginManager.setSessionToken(res.getTokenId());
				LoginManager.setUserAudit(res.getUserStatus());
				LoginManager.setCompanyId(res.getCompanyId());
				LoginManager.setCompanyName(res.getCompanyName());
				LoginManager.setGroupName(res.getGroupName());
				LoginManager.setImageUrl(res.getHeadImageUrl());
                LoginManager.setUserType(res.getUserType());
				LoginManager.setLongitude(res.getLongitude());
				LoginManager.setLatitude(res.getLatitude());
                LoginManager.setSex(res.getSex());
				LoginManager.save();

                // The returned server address becomes the app's dynamic host and is stored for
                // later launches.
                AppConstants.HOST_Dy = res.getServerAddress();
                PreferenceUtil.setString("user_url",res.getServerAddress());
                PreferenceUtil.setString("AUDIT", res.getUserStatus());
                PreferenceUtil.setString("COMPANYNAME", res.getCompanyName());
                PreferenceUtil.setString("GROUPNAME", res.getGroupName());
                PreferenceUtil.setString("userImage", res.getHeadImageUrl());
                PreferenceUtil.setString("companyQty", res.getCompanyQty());
                PreferenceUtil.setString("groupId", res.getGroupId());
                PreferenceUtil.setString("CompanyId", res.getCompanyId());
                PreferenceUtil.setString("coursePath", res.getCoursePath());
                // Tells the manage, service, mine and find screens to refresh; the find broadcast
                // carries an empty "url" extra.
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MANAGE_RECEIVER));
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.SERVICE_RECEIVER));
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_RECEIVER));
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.Find_RECEIVER).putExtra("url",""));

                // Token and server URL are also handed to apii so its later requests use the
                // refreshed values.
                apii.saveAndInitTokenId(res.getTokenId());
                apii.saveAndInitServerUrl(res.getServerAddress());
            }

            @Override
            public void failed(int error_code, String reason) {
                dismissLoading();
                toast(reason);
            }
        });
    }


    private void uploadPhotoToUpYun(File file) {

        // Uses the action, policy and signature from the last parameter fetch; of the three
        // callbacks only uploadComplete_UPYUN2 acts on the result.
        App.upyun_api.uploadFile_to_UPYUN_FROM_get_parameter_from_server(file, action,policy,signature, new UPYUN_API.MyUPYUNListener() {

            @Override
            public void uploadProgress_UPYUN(long arg0, long arg1) {
            }

            @Override
            public void uploadComplete_UPYUN(boolean arg0, String arg1) {
            }

            @Override
            public void uploadComplete_UPYUN2(boolean isSuccess,Bean_upload_success_result result) {
                L.sdk("upload photo isSuccess=" + isSuccess);
                if (isSuccess) {
                    String fileUrl = result.url;
                    // On success the URL goes to message 2, which records it as the head image and
                    // saves it.
                    mHandler.obtainMessage(2, fileUrl).sendToTarget();
                } else {
                    // runOnUiThread makes the dialog and toast changes run on the main thread
                    // whatever thread the callback comes on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            toast("上传失败.");
                        }
                    });
                }
            }

        });

    }
    /** 上传头像图片 */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {

        /**
         * The images to upload; the second constructor wraps a single URI in a one-item list.
         */
        private List<Uri> uri;
        private int position;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        public UploadTask(Uri uri, int position) {
            this.uri = Collections.singletonList(uri);
            this.position = position;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * The server response supplies the signed upload parameters, which are wrapped for
         * ImageUploadTask together with the URIs and the sizes 960 and 960.
         */
        @Override
        public void onNormal(final UpLoadImageResponse res) {
            ImageUpLoad load=new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri,
                    Collections.singletonList(load),
                    960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... infos) {
                    // Only the first result is used, matching the single URI that updatePhoto
                    // passes in.
                    ImageInfo item = infos[0];

                    headImage=item.imageUrl;
                    android.util.Log.e("aaa",headImage+"");

                    himgWidth = 960;
                    himgHeigh = 960;
                    new UpdateInfoTask().send();

                }

            };

        }

        @Override
        protected BaseRequest getRequest() {
            // Asks for parameters for the same "other" zone used by the handler's upload chain.
            return new UpLoadImageRequest("other");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
    /**
     * 修改用户个人信息，多条用户信息修改
     */
    public class UpdateInfoUseTask extends AsyncHttpTask<UpdateInfoAllUseResponse> {

        @Override
        public void onNormal(UpdateInfoAllUseResponse res) {
            super.onNormal(res);
            // The response is not otherwise used; the check only stops work once the activity is
            // closing.
            if (isFinishing()) return;

        }

        @Override
        protected BaseRequest getRequest() {
            // Built with no arguments here, unlike the single update request.
            return new UpdateInfoAllUseRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
    /**
     * 修改用户个人信息
     */
    public class UpdateInfoTask extends AsyncHttpTask<UpdateInfoResponse> {

        @Override
        public void onNormal(UpdateInfoResponse res) {
            super.onNormal(res);
            // Skips the reload and the follow-up request when the activity is finishing.
            if (isFinishing()) return;

            // Reloads the profile so the views show what the server stored, then sends the
            // follow-up update.
            getUserInfo();
            new UpdateInfoUseTask().send();
        }

        @Override
        protected BaseRequest getRequest() {

            // Sends the current head image and name, 0 for both numeric arguments, and "女" when
            // isSex is true or "男" when false.
            return new UpdateInfoRequest(headImage, 0, 0,uName,isSex?"女":"男");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
}
