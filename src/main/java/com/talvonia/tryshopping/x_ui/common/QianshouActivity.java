/*
 * Lets the user attach up to three photos and a remark, then confirms receipt of a delivery order
 * by sending them to the server. Photos come from the camera or the gallery through a full-screen
 * popup. Each one is resized into a temporary directory, uploaded to UPYUN with a policy and
 * signature fetched from the server, and registered with the server before it fills a slot. Two
 * parallel lists hold the slot state: index i in both is slot i. Only the
 * "TAG_Delivery_Detail_Order_tihuo" tag loads the order extras, sets the title and makes OK
 * submit.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.util.Utils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QianshouActivity extends XBaseActivity {

    /**
     * The three slot images, index-aligned with layout_upload and iv_dels, so slot i always uses
     * element i of each array.
     */
    ImageView[] images;
    int index_Photo;
    String tag;
    UPYUN_API upyunApi;
    /**
     * Relative file URLs sent on confirmation; kept the same length as uploadPhotos, because every
     * add, set and remove touches both lists at the same index.
     */
    List<String> attachmentIds = new ArrayList<>();
    /**
     * Full display URLs (imageZone plus relative URL) that Glide loads into the slots.
     */
    List<String> uploadPhotos = new ArrayList<>();
    String photoPath;

    String orderId;
    String orderNo;
    String deliveryId;
    String deliveryNo;
    /**
     * Host prefix from the latest getUpYun response, prepended to each uploaded URL to form its
     * display URL.
     */
    String imageZone;

    @Override
    public int getContentView() {
        return R.layout.a_activity_remark_shangchaun;
    }

    @Override
    public void setView() {

        // The trailing separator lets file names be appended directly; the directory and every
        // photo saved in it are deleted in onDestroy.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);


        // Extras are positional: "0" is the tag, "1" to "4" are orderId, orderNo, deliveryId and
        // deliveryNo.
        tag = getIntent().getStringExtra("0");

        // For any other tag the order fields stay null and the title is left unchanged.
        if ("TAG_Delivery_Detail_Order_tihuo".equalsIgnoreCase(tag)) {
            orderId = getIntent().getStringExtra("1");
            orderNo = getIntent().getStringExtra("2");
            deliveryId = getIntent().getStringExtra("3");
            deliveryNo = getIntent().getStringExtra("4");
            setXTitleBar_CenterText("确认签收");
        }

        upyunApi = UPYUN_API.getInstance();
        // Must run after tag is read, because the popup hides its gallery row for the tihuo tag.
        initGetPhotoPopWindow();
        images = new ImageView[]{
                getImageView(R.id.iv_upload1),
                getImageView(R.id.iv_upload2),
                getImageView(R.id.iv_upload3)};

        // Assigned here although declared further down; uiUploadPhoto and the upload callback
        // index into these arrays.
        layout_upload = new View[]{
                getItemView(R.id.layout_upload1),
                getItemView(R.id.layout_upload2),
                getItemView(R.id.layout_upload3)};

        iv_dels = new View[]{
                getItemView(R.id.iv_del1),
                getItemView(R.id.iv_del2),
                getItemView(R.id.iv_del3)};
    }

    View[] layout_upload;
    View[] iv_dels;
    private PopupWindow pop_getPhoto;

    private void initGetPhotoPopWindow() {
        View view_selectPic = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view_selectPic.findViewById(R.id.tv_camera).setOnClickListener(this);
        view_selectPic.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view_selectPic.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // In the tihuo flow only the camera and cancel rows remain visible.
        if ("TAG_Delivery_Detail_Order_tihuo".equalsIgnoreCase(tag)) {
            view_selectPic.findViewById(R.id.layout_from_photoDir).setVisibility(View.GONE);
        }
        pop_getPhoto = api.createPopupWindow(view_selectPic,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                new ColorDrawable(Color.parseColor("#88000000")),
                true, true);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.tv_ok,
                R.id.iv_upload1,
                R.id.iv_upload2,
                R.id.iv_upload3,
                R.id.iv_del1,
                R.id.iv_del2,
                R.id.iv_del3,
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Removing index 0 shifts the later photos down one slot. For example, [A,B,C] becomes
            // [B,C], and uiUploadPhoto then redraws B in slot 0, C in slot 1 and an empty add slot
            // in slot 2.
            case R.id.iv_del1:
                attachmentIds.remove(0);
                uploadPhotos.remove(0);
                uiUploadPhoto();
                break;
            case R.id.iv_del2:
                attachmentIds.remove(1);
                uploadPhotos.remove(1);
                uiUploadPhoto();
                break;
            case R.id.iv_del3:
                attachmentIds.remove(2);
                uploadPhotos.remove(2);
                uiUploadPhoto();
                break;
            case R.id.iv_upload1:
                // index_Photo records which slot the next upload fills; it is read when the upload
                // starts.
                index_Photo = 0;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload2:
                index_Photo = 1;
                showGetPhotoPopwindow();
                break;
            case R.id.iv_upload3:
                index_Photo = 2;
                showGetPhotoPopwindow();
                break;
            case R.id.tv_camera:
                // The popup is dismissed right after the picker is launched; the result arrives in
                // onActivityResult.
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_ok:
                // For other tags OK does nothing.
                if ("TAG_Delivery_Detail_Order_tihuo".equalsIgnoreCase(tag)) {
                    showLoad();
                    // Sends the remark text and the relative URLs of all registered photos; the
                    // list is empty if no photo was uploaded.
                    apii.peisongOrderQianshou(activity,
                            orderId, orderNo,
                            deliveryId, deliveryNo,
                            getStringByEditText(R.id.tv_remark), attachmentIds,
                            new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia result, Map<String, String> info) {
                                    hideLoad();

                                    // Broadcast before finish so that listeners for this action
                                    // can refresh the order detail.
                                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_tihuoPeison_order_detail);
                                    finish();
                                }

                                @Override
                                public void failed(String code, String errMsg) {
                                    hideLoad();
                                    toast(errMsg);
                                }
                            });
                }
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
        }
    }

    /**
     * The two codes only need to differ from each other; onActivityResult uses them to tell camera
     * results from gallery results.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;

    public void showGetPhotoPopwindow() {
        // Shown centered with zero offset on the window's root view; since the popup is
        // MATCH_PARENT both ways, it covers the whole window with its semi-transparent black
        // backdrop.
        pop_getPhoto.showAtLocation(
                getWindow().getDecorView().findViewById(android.R.id.content).getRootView(),
                Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();

    }

    /**
     * Redraws every slot from uploadPhotos. All three slots are first reset to the add placeholder
     * with only slot 0 visible; then each photo fills its slot and reveals the next one. For
     * example, with 2 photos, slots 0 and 1 show photos with delete icons and slot 2 shows the add
     * placeholder.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                layout_upload[i].setVisibility(View.VISIBLE);
            } else {
                layout_upload[i].setVisibility(View.INVISIBLE);
            }
            iv_dels[i].setVisibility(View.INVISIBLE);
            images[i].setImageResource(R.mipmap.add_img_bg);
        }

        for (int i = 0; i < uploadPhotos.size(); i++) {
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            XGlideUtils.loadImage(
                    activity,
                    uploadPhotos.get(i),
                    images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            // Slot 2 is the last one, so there is no next slot to reveal.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the slots stay unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            }
        }
    }

    private void selectPhotoFileResponse(Intent data) {
        // Decoding or saving errors are caught and logged, and nothing is uploaded.
        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        try {
            Bitmap select_photo_bitmap = ImageUtil.decodeUri(cr, uri);
            // A UUID name gives each picked photo its own file under photoPath.
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Runs three asynchronous steps in order: fetch upload credentials, upload the file to UPYUN,
     * then register the file with the server. The slot lists change only after the last step
     * succeeds. A failure at any step shows a toast and leaves the lists as they were.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
        // The response supplies the action, policy and signature needed by the UPYUN upload, plus
        // imageZone.
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                hideLoad();
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long current, long total) {
                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean isComplete, String result) {

                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean isComplete, Bean_upload_success_result result) {
                        // The failure toast is posted through runOnUiThread, so it runs on the UI
                        // thread whatever thread this listener is called on.
                        if (!isComplete) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }

                        final Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // The substring keeps the leading slash. For example, "/p/q/a.jpg" gives
                        // "/p/q/a.jpg".substring(4), which is "/a.jpg".
                        saveUpYunInfo.fileName = result.url.substring(result.url.lastIndexOf("/"));//文件名
                        saveUpYunInfo.fileSize = result.file_size;//文件大小
                        saveUpYunInfo.fileUrl = result.url;
                        // For example, imageZone "zone" and url "/p/a.jpg" give the display URL
                        // "zone/p/a.jpg".
                        saveUpYunInfo.fileFullUrl = imageZone + result.url;




                        apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                            @Override
                            public void succeed(Response_save_upYun response) {
                                hideLoad();
                                // The slot is recomputed from replacedPhoto at this point, so a
                                // delete made during the upload is taken into account; this local
                                // shadows the index_Photo field.
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);

                                // A slot equal to the list size appends and reveals the next slot
                                // as an empty add placeholder; a slot already holding a photo is
                                // replaced in place. For example, with one photo, slot 1 has size
                                // < 2, so it appends and reveals slot 2.
                                if (index_Photo == 0) {
                                    if (attachmentIds.size() == 0) {
                                        attachmentIds.add(saveUpYunInfo.fileUrl);
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, saveUpYunInfo.fileUrl);
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 1) {
                                    if (attachmentIds.size() < 2) {
                                        attachmentIds.add(saveUpYunInfo.fileUrl);
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, saveUpYunInfo.fileUrl);
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 2) {
                                    // Slot 2 appends without revealing anything, since no slot
                                    // follows it.
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(saveUpYunInfo.fileUrl);
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                    } else {
                                        attachmentIds.set(index_Photo, saveUpYunInfo.fileUrl);
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                }

                                // Reads uploadPhotos at the slot just added or set, so the new
                                // photo shows there with its delete icon.
                                XGlideUtils.loadImage(activity, uploadPhotos.get(index_Photo),
                                        images[index_Photo], R.mipmap.defualt_square, R.mipmap.defualt_square);
                                iv_dels[index_Photo].setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void failed(int status, String errMsg) {
                                hideLoad();
                                toast(errMsg);
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int status, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }


    private void cameraResponse(final Intent data) {
        // Reads the Bitmap returned in the result extras under "data" and handles it like a
        // gallery pick.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    @Override
    public void onDestroy() {
        // Removes the temporary photo directory before the base class is destroyed.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }
}
