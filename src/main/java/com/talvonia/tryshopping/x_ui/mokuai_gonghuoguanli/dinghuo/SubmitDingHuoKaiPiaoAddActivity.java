/*
 * Collects invoice details for an order submission and posts them to the server, switching between
 * a general and a special invoice form. The isPutongFP flag decides which fields are shown and
 * which must be filled. For the special form a taxpayer certificate image is taken by camera or
 * picked from the gallery, resized and saved into a local folder, then uploaded to UpYun using
 * parameters fetched from the server first. The uploaded image's full URL is kept in a field that
 * the submit check reads and sends. After a successful submit a broadcast goes out and the screen
 * closes with a fade.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.io.File;
import java.util.Map;

public class SubmitDingHuoKaiPiaoAddActivity extends XBaseActivity {
    /**
     * These two codes let onActivityResult tell a camera result from a gallery result; any other
     * code is ignored there.
     */
    private final int RequestCode_camera = 9999;                // 拍照
    private final int RequestCode_photo = 9998;                // 从相册选取
    /**
     * Set in setView before any capture can start; both image handlers save into this folder and
     * upload from it.
     */
    String photoPath;
    /**
     * Built once in initGetPhotoPopWindow and reused for every upload tap, so it must exist before
     * iv_upload1 can be clicked.
     */
    private PopupWindow pop_getPhoto;

    @Override
    public int getContentView() {
        return R.layout.a_activity_dinghuo_kaipiao_add;
    }

    @Override
    public void setView() {
        // The folder is created by initAppTempFile right away, so the later saveBitmap calls have
        // a place to write.
        photoPath= api.getAppFilesPath()+ "kaipiao"+File.separator;
        api.initAppTempFile(photoPath);

        api.setTopStatusBarBackgroundColor(this,"#000000");
        setXTitleBar_Hide();
        upyunApi = UPYUN_API.getInstance();
        initGetPhotoPopWindow();
        layout_upload1 = getItemView(R.id.layout_upload1);
        iv_upload1 = (ImageView) getItemView(R.id.iv_upload1);
        iv_del1 = (ImageView) getItemView(R.id.iv_del1);

        // The screen opens on the general invoice; ui() then paints the matching selection state.
        isPutongFP=true;
        ui();
    }
    /**
     * The three menu buttons send their clicks to this activity's onClick, where tv_camera,
     * tv_photo_file and tv_cancel are handled; the window fills the screen over a ColorDrawable
     * backdrop.
     */
    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }

    /**
     * 标志位，普通发票或专用发票
     */
    boolean isPutongFP;

    /**
     * Redraws the two-choice selector from isPutongFP. The general form hides the special-only
     * block, and it marks the required tags INVISIBLE rather than GONE, so they keep their space
     * and the rows do not shift when the type toggles.
     */
    private void ui() {
        if (isPutongFP) {
            setImageView(R.id.iv_putongfp, R.mipmap.dd_xuan);
            setImageView(R.id.iv_zhuanyongfp, R.mipmap.dd_weixuan);

            getTextView(R.id.tv_putongfp).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_zhuanyongfp).setTextColor(Color.parseColor("#999999"));

            setVisibility(R.id.layout_zhuanyong,View.GONE);
            getItemView(R.id.tv_tag_kaihuiYinhang).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_yinghangZH).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_zhucedizhi).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_zhucedianhua).setVisibility(View.INVISIBLE);
        } else {
            setImageView(R.id.iv_putongfp, R.mipmap.dd_weixuan);
            setImageView(R.id.iv_zhuanyongfp, R.mipmap.dd_xuan);

            getTextView(R.id.tv_putongfp).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_zhuanyongfp).setTextColor(Color.parseColor("#333333"));

            setVisibility(R.id.layout_zhuanyong,View.VISIBLE);
            getItemView(R.id.tv_tag_kaihuiYinhang).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_yinghangZH).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_zhucedizhi).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_zhucedianhua).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These ids get this activity as their click listener through the base class; the popup's
        // buttons are wired separately in initGetPhotoPopWindow.
        return new int[]{
                R.id.iv_close, R.id.tv_ok,
                R.id.layout_putongfp,R.id.layout_zhuanyongfp,R.id.iv_upload1, R.id.iv_del1,
        };
    }

    public void showGetPhotoPopwindow() {
        // Centres the popup over the root of the content view.
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }
    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    View layout_upload1;
    ImageView iv_upload1;
    ImageView iv_del1;

    UPYUN_API upyunApi;
    /**
     * Taken from the getUpYun response and put in front of the uploaded file's relative url to
     * build the full URL.
     */
    String imageZone;
    /**
     * Stays null until an upload succeeds and is reset by the delete button. Only the special form
     * requires it, but it is passed to kaipiaoAdd for both forms.
     */
    String taxpayerCertificateImage;


    @Override
    public void onClick(View v) {
        // The base class handler runs first, then this switch handles the ids it knows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_upload1:
                showGetPhotoPopwindow();
                break;
            case R.id.iv_del1:
                // Clearing the URL makes the special-invoice check fail again until a new image is
                // uploaded; the slot goes back to the add placeholder.
                taxpayerCertificateImage=null;
                iv_del1.setVisibility(View.INVISIBLE);
                iv_upload1.setImageResource(R.mipmap.add_img_bg);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_camera:
                // The popup is dismissed right after the picker is launched; the chosen image
                // comes back through onActivityResult.
                api.openCamera_small(this, RequestCode_camera);// 相机拍照
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;

            case R.id.layout_putongfp:
                // Only a real change of type triggers a redraw; tapping the already selected
                // option does nothing.
                if (!isPutongFP) {
                    isPutongFP=true;
                    ui();
                }
                break;
            case R.id.layout_zhuanyongfp:
                if(isPutongFP){
                    isPutongFP=false;
                    ui();
                }
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_ok:

                // The checks run in a fixed order, common fields first and then the special-only
                // ones, and the first empty field shows its toast and returns. Example: a special
                // invoice with title, tax number, email and bank filled but the account empty gets
                // the bank account toast, and nothing is sent.
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_fptaitou)) ) {
                    toast("请输入发票抬头");
                    return;
                }
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_shuihao)) ) {
                    toast("请输入税号");
                    return;
                }
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_email)) ) {
                    toast("请输入邮箱");
                    return;
                }

                if(!isPutongFP){
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_khyinhang)) ) {
                        toast("请输入开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_yhzhanghao)) ) {
                        toast("请输入银行账号");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_zcdizhi)) ) {
                        toast("请输入注册地址");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_zcdianhua)) ) {
                        toast("请输入注册电话");
                        return;
                    }
                    if (TextUtils.isEmpty(taxpayerCertificateImage) ) {
                        toast("请上传一般纳税人凭证");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shdizhi)) ) {
                        toast("请输入收货地址");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shoujianren)) ) {
                        toast("请输入收件人");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shoujihao)) ) {
                        toast("请输入手机号");
                        return;
                    }
                }

                showLoad();
                // The invoice type string is passed twice. Fields that were not validated for the
                // chosen type are sent with whatever text they hold, which may be empty.
                apii.kaipiaoAdd(activity,isPutongFP?"General":"Special"
                        ,isPutongFP?"General":"Special"
                        ,null,getStringByEditText(R.id.et_fptaitou),getStringByEditText(R.id.et_shuihao)
                        ,getStringByEditText(R.id.et_zcdizhi),getStringByEditText(R.id.et_zcdianhua)
                        ,getStringByEditText(R.id.et_khyinhang),getStringByEditText(R.id.et_yhzhanghao)
                        ,getStringByEditText(R.id.et_email),getStringByEditText(R.id.et_shdizhi)
                        ,getStringByEditText(R.id.et_shoujianren),getStringByEditText(R.id.et_shoujihao)
                        ,null,null,"1",taxpayerCertificateImage
                        ,new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response_baseBooleanRet, Map<String, String> map) {
                        // The loader is hidden before the broadcast and before finish.
                        hideLoad();
                        // Lets any receiver registered for this action know that an invoice was
                        // added.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                        finish();
                    }

                    @Override
                    public void failed(String error_code, String error_desc) {
                        // On failure the screen stays open with its input intact, and the server's
                        // message is shown.
                        hideLoad();
                        toast(error_desc);
                    }
                });
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and finish both use the same fade pair instead of the default activity transition.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick is ignored, so the current image and URL stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_camera) {//拍照

                cameraResponse(data);

            } else if (requestCode == RequestCode_photo) {//从相册选

                selectPhotoFileResponse(data);

            }

        }
    }
    private void cameraResponse(Intent data) {
        // Reads the bitmap from the result's "data" extra rather than from a file.
        Bitmap select_photo_bitmap  = (Bitmap) data.getExtras().get("data");
        // The name built here is used both to save the bitmap and to rebuild the File that gets
        // uploaded, so the two must match.
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        // The bitmap is saved into photoPath with the 600 and 800 arguments and RGB_565, and the
        // returned bitmap replaces the original.
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800,
                Bitmap.Config.RGB_565);
        // Points at the file just written, so the upload sends the saved and resized image.
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }
    private void selectPhotoFileResponse(Intent data) {
        Bitmap select_photo_bitmap = null;
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        // Any exception from decoding or saving is only logged: no upload starts and the user sees
        // no message.
        try {
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            select_photo_bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800,
                    Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        showLoad(false);
        // Uploading takes two steps: the server first returns the action, policy, signature and
        // image zone for the "other" category, then the file goes straight to UpYun with them.
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response_upYun) {
                // The loader is hidden once the parameters arrive, before the file transfer
                // itself, so no loader shows during the upload.
                hideLoad();
                imageZone = response_upYun.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response_upYun.action, response_upYun.policy, response_upYun.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long current, long total) {
                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean code, String info) {
                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean code, Bean_upload_success_result beanItem) {
                        // A false code or a missing result counts as failure. Toasts and view
                        // changes here are posted with runOnUiThread.
                        if (!code || beanItem == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        final Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // Keeps the url from its last slash onward; for example "/a/b.jpg" gives
                        // "/b.jpg".
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        // The zone is joined directly to the relative url; for example, zone Z and
                        // url "/a/b.jpg" give "Z/a/b.jpg".
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;

                        // The submit check and kaipiaoAdd read this value, so once it is set a
                        // special invoice can pass validation.
                        taxpayerCertificateImage = saveUpYunInfo.fileFullUrl;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the remote image into the upload slot, with the default
                                // square image as both loading and error placeholder, and shows
                                // the delete button.
                                XGlideUtils.loadImage(activity, saveUpYunInfo.fileFullUrl, iv_upload1, R.mipmap.defualt_square, R.mipmap.defualt_square);
                                iv_del1.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });

            }

            @Override
            public void failed(int error_code, String error_desc) {
                // If the upload parameters cannot be fetched, the file is not uploaded and the
                // earlier image, if any, is kept.
                hideLoad();
                toast(error_desc);
            }
        });

    }

}
