/*
 * Collects the details for a new invoice profile, either a general or a special invoice, and
 * submits them to the backend. setView prepares the photo folder, the photo popup and the starting
 * form state, and ui() redraws the form whenever isPutongFP changes. Adding a photo goes from the
 * popup to the camera or gallery, back through onActivityResult, then to a local save and a
 * two-step upload whose URL lands in taxpayerCertificateImage. The submit button checks the
 * required fields for the chosen type and, on success, broadcasts a list refresh and closes the
 * screen.
 */
package com.talvonia.tryshopping.x_ui.kaipiao;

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

/**
 * 开票添加信息
 */
public class KaipiaoAddActivity extends XBaseActivity {

    /**
     * True selects the general invoice and false the special one; the flag drives ui(), the extra
     * checks on submit and the "General"/"Special" string sent to the server.
     */
    boolean isPutongFP = true;

    @Override
    public int getContentView() {
        return R.layout.a_activity_kaipiao_add;
    }

    @Override
    public void setView() {
        // Photos are saved under a "kaipiao" subfolder of the app files path; the trailing
        // separator lets the photo handlers use it as the parent directory with a bare file name.
        photoPath = api.getAppFilesPath() + "kaipiao" + File.separator;
        api.initAppTempFile(photoPath);
        setXTitleBar_CenterText("开票信息");
        upyunApi = UPYUN_API.getInstance();
        // The popup must be built here, before any tap on iv_upload1, because
        // showGetPhotoPopwindow dismisses and shows pop_getPhoto without a null check.
        initGetPhotoPopWindow();
        layout_upload1 = getItemView(R.id.layout_upload1);
        iv_upload1 = (ImageView) getItemView(R.id.iv_upload1);
        iv_del1 = (ImageView) getItemView(R.id.iv_del1);

        // Each setup starts in general mode and calls ui() once, so the radio icons, text colours
        // and hidden special section match the flag before the first click.
        isPutongFP = true;
        ui();
    }


    private PopupWindow pop_getPhoto;

    private void initGetPhotoPopWindow() {
        // The popup's three entries send their clicks to this activity's onClick, where tv_camera,
        // tv_photo_file and tv_cancel are handled.
        View viewPopMenu = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        viewPopMenu.findViewById(R.id.tv_camera).setOnClickListener(this);
        viewPopMenu.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        viewPopMenu.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The popup fills the screen, with a semi-transparent dark background behind the menu.
        pop_getPhoto = api.createPopupWindow(viewPopMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // These are the views of the main layout whose clicks reach onClick; the popup entries are
        // wired separately in initGetPhotoPopWindow.
        return new int[]{R.id.bt_bottom_ok, R.id.layout_putongfp, R.id.layout_zhuanyongfp, R.id.iv_upload1, R.id.iv_del1};
    }

    /**
     * Distinct request codes let onActivityResult tell a camera return from a gallery return.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;

    String photoPath;
    UPYUN_API upyunApi;
    /**
     * imageZone holds the prefix returned by getUpYun, kept in a field so the upload callback can
     * join it with the relative URL the upload reports.
     */
    String imageZone;

    ImageView iv_upload1;
    View layout_upload1;
    ImageView iv_del1;

    /**
     * Switches the two radio rows between the selected and unselected icons and between dark
     * (#333333) and light (#999999) text. It shows the special-only section and the four tags
     * beside bank, account, address and phone only for special invoices.
     */
    private void ui() {
        if (isPutongFP) {//普通发票
            setImageView(R.id.iv_putongfp, R.mipmap.dd_xuan);
            setImageView(R.id.iv_zhuanyongfp, R.mipmap.dd_weixuan);
            getTextView(R.id.tv_putongfp).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_zhuanyongfp).setTextColor(Color.parseColor("#999999"));

            setVisibility(R.id.layout_zhuanyong, View.GONE);

            getItemView(R.id.tv_tag_kaihuiYinhang).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_yinghangZH).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_zhucedizhi).setVisibility(View.INVISIBLE);
            getItemView(R.id.tv_tag_zhucedianhua).setVisibility(View.INVISIBLE);

        } else {//专用发票
            setImageView(R.id.iv_putongfp, R.mipmap.dd_weixuan);
            setImageView(R.id.iv_zhuanyongfp, R.mipmap.dd_xuan);
            getTextView(R.id.tv_putongfp).setTextColor(Color.parseColor("#999999"));
            getTextView(R.id.tv_zhuanyongfp).setTextColor(Color.parseColor("#333333"));

            setVisibility(R.id.layout_zhuanyong, View.VISIBLE);

            getItemView(R.id.tv_tag_kaihuiYinhang).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_yinghangZH).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_zhucedizhi).setVisibility(View.VISIBLE);
            getItemView(R.id.tv_tag_zhucedianhua).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the full URL of the uploaded certificate photo. The upload callback sets it and
     * iv_del1 clears it, and a special invoice cannot be submitted while it is empty.
     */
    String taxpayerCertificateImage;//一般纳税人凭证    必填：Special（专用）时填写


    public void showGetPhotoPopwindow() {
        // The popup is anchored on the window's root view and centred; because its layout is full
        // size, the menu covers the whole screen.
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }


    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_camera://拍照
                // The picker is started before the popup is dismissed; its result comes back later
                // through onActivityResult with the matching request code.
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file://从相册中选择
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel://取消
                hideGetPhotoPopwindow();
                break;
            case R.id.bt_bottom_ok:

                // Fields are checked in screen order, and the first empty one stops submission
                // with a toast, so only one problem is reported at a time.
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_fptaitou))) {
                    toast("请输入发票抬头");
                    return;
                }

                if (TextUtils.isEmpty(getStringByEditText(R.id.et_shuihao))) {
                    toast("请输入税号");
                    return;
                }

                if (TextUtils.isEmpty(getStringByEditText(R.id.et_email))) {
                    toast("请输入邮箱");
                    return;
                }


                // Special invoices also need the bank, account number, registered address and
                // phone, the certificate upload, and the delivery address, recipient and mobile
                // number.
                if (!isPutongFP) {
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_khyinhang))) {
                        toast("请输入开户银行");
                        return;
                    }

                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_yhzhanghao))) {
                        toast("请输入银行账号");
                        return;
                    }


                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_zcdizhi))) {
                        toast("请输入注册地址");
                        return;
                    }

                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_zcdianhua))) {
                        toast("请输入注册电话");
                        return;
                    }

                    if (TextUtils.isEmpty(taxpayerCertificateImage)) {
                        toast("请上传一般纳税人凭证");
                        return;
                    }
                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shdizhi))) {
                        toast("请输入收货地址");
                        return;
                    }

                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shoujianren))) {
                        toast("请输入收件人");
                        return;
                    }

                    if (TextUtils.isEmpty(getStringByEditText(R.id.et_shoujihao))) {
                        toast("请输入手机号");
                        return;
                    }
                }

                // Every field is read here whatever the type, so a general invoice also sends the
                // hidden special-only inputs with whatever text they still hold. The type string
                // is passed twice with the same value.
                showLoad();
                apii.kaipiaoAdd(activity, isPutongFP ? "General" : "Special", isPutongFP ? "General" : "Special", null
                        , getStringByEditText(R.id.et_fptaitou), getStringByEditText(R.id.et_shuihao)
                        , getStringByEditText(R.id.et_zcdizhi), getStringByEditText(R.id.et_zcdianhua)
                        , getStringByEditText(R.id.et_khyinhang), getStringByEditText(R.id.et_yhzhanghao)
                        , getStringByEditText(R.id.et_email)
                        , getStringByEditText(R.id.et_shdizhi), getStringByEditText(R.id.et_shoujianren), getStringByEditText(R.id.et_shoujihao)
                        , null, null, "1"//是否默认
                        , taxpayerCertificateImage, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                hideLoad();
                                // The action string joins the app name, version code and a shared
                                // constant; KaipiaoListActivity registers for the same string, so
                                // the list reloads after this screen closes.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_kaipiaoList);
                                finish();
                            }

                            @Override
                            public void failed(String reason_code, String reason) {
                                hideLoad();
                                toast(reason);
                            }
                        });
                break;
            case R.id.iv_upload1://图片区域1
                showGetPhotoPopwindow();
                break;

            case R.id.iv_del1:
                // Clearing the reference resets the slot to the add placeholder and hides the
                // delete icon, so a special invoice is refused until a new photo is uploaded.
                taxpayerCertificateImage = null;
                iv_del1.setVisibility(View.INVISIBLE);
                iv_upload1.setImageResource(R.mipmap.add_img_bg);
                break;

            case R.id.layout_putongfp://普通发票

                // ui() runs again only when the type actually changes; tapping the row that is
                // already selected does nothing.
                if (!isPutongFP) {
                    isPutongFP = true;
                    ui();
                }
                break;
            case R.id.layout_zhuanyongfp://专用发票

                if (isPutongFP) {
                    isPutongFP = false;
                    ui();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, which leaves the current photo and
        // taxpayerCertificateImage unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            }
        }
    }

    private void cameraResponse(Intent data) {
        // The camera result is read as a Bitmap from the "data" extra. It is saved under a random
        // UUID name with the arguments 600, 800 and RGB_565, and the saved file is then uploaded.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }


    @SuppressWarnings("deprecation")
    private void selectPhotoFileResponse(Intent data) {
        Bitmap select_photo_bitmap;
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        try {
            // Gallery picks are decoded from their content URI, saved the same way as camera shots
            // and then uploaded. Any exception is only logged, so a failed pick shows the user no
            // message.
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);

            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            select_photo_bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    private void uploadPhotoUpYun(File imgFile, Bitmap select_photo_bitmap) {
        // The upload runs in two steps: first the backend supplies the upload target, policy,
        // signature and image prefix for the "other" category, then the file goes straight to
        // UPYUN with those values.
        showLoad(false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {

                // The loading indicator is removed as soon as the parameters arrive, before the
                // file transfer finishes. Of the listener callbacks, only uploadComplete_UPYUN2
                // does anything.
                hideLoad();
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long progress, long max) {

                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean isSuccess, String info) {

                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean isSuccess, Bean_upload_success_result beanItem) {
                        // A missing result bean counts as a failure. UI work is posted through
                        // runOnUiThread so it runs on the main thread, whichever thread delivers
                        // the callback.
                        if (!isSuccess || beanItem == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        final Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // lastIndexOf keeps the leading slash. For example, a url of "/p/q.jpg"
                        // gives fileName "/q.jpg", and with imageZone "Z" fileFullUrl becomes
                        // "Z/p/q.jpg".
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                        taxpayerCertificateImage = saveUpYunInfo.fileFullUrl;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the uploaded image from its full URL, with a placeholder
                                // shown while loading and on error, and reveals the delete icon so
                                // the photo can be cleared.
                                XGlideUtils.loadImage(activity, saveUpYunInfo.fileFullUrl, iv_upload1, R.mipmap.defualt_square, R.mipmap.defualt_square);
                                iv_del1.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int reason_code, String reason) {
                hideLoad();
                toast(reason);
            }
        });
    }


}
