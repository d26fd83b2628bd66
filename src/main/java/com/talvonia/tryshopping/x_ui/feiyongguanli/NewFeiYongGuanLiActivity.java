/*
 * Builds a screen for entering one fee record. The user picks an order type, a fee type and a fee
 * name in list screens that return their choice through onActivityResult, sets a posting date and
 * an amount, and may attach up to three photos. A photo goes through several steps: tapping a slot
 * stores its index and opens a camera/gallery popup, the returned image is scaled and saved under
 * photoPath, and uploadPhotoUpYun first asks the server for an upload policy, then uploads the
 * file to UpYun. On success the returned URL and the bitmap go into attachmentIds and uploadPhotos
 * at the same position, and these two lists drive the slot views. Submitting validates the choices
 * and sends the URLs with the form, then opens NavActivity.
 */
package com.talvonia.tryshopping.x_ui.feiyongguanli;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_DataLine;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_newfeiyongguanli;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Slot views, the two photo lists and the chosen types are kept in fields, because several
 * callbacks (clicks, activity results, upload listeners) read and write them over time.
 */
public class NewFeiYongGuanLiActivity extends XBaseActivity {

    /**
     * These hold the camera and gallery request codes (9999 and 9998). onClick and
     * onActivityResult use the same numbers as literals, so any change must be made in all three
     * places.
     */
    private final int RequestCode_camera;
    private final int RequestCode_photo;

    public NewFeiYongGuanLiActivity() {
        RequestCode_camera = 9999;
        RequestCode_photo = 9998;
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_newfeiyongguanli;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("费用单");
        // Scaled copies of photos are written into this sub-folder of the app files path, and
        // onDestroy deletes the folder again.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);
        upyunApi = UPYUN_API.getInstance();
        // The popup is built once here and only shown or dismissed afterwards, so its three
        // buttons are wired to this activity's onClick a single time.
        initGetPhotoPopWindow();
        // The three arrays are index-aligned: slot i uses images[i], layout_upload[i] and
        // iv_dels[i], and the same i is used for index_Photo and for positions in attachmentIds
        // and uploadPhotos.
        images = new ImageView[]{getImageView(R.id.iv_upload1), getImageView(R.id.iv_upload2), getImageView(R.id.iv_upload3)};
        layout_upload = new View[]{getItemView(R.id.layout_upload1), getItemView(R.id.layout_upload2), getItemView(R.id.layout_upload3)};
        iv_dels = new View[]{getItemView(R.id.iv_del1), getItemView(R.id.iv_del2), getItemView(R.id.iv_del3)};
        // The posting date starts as today, in the same yyyy-MM-dd form the date picker produces.
        setTextView(R.id.tv_date, XDateUtils.getStringOfCurrent("yyyy-MM-dd"));
        setTextView(R.id.tv_guideName,LoginManager.getUserName());
    }

    private PopupWindow pop_getPhoto;

    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")),
                true, true
        );
    }

    UPYUN_API upyunApi;

    @Override
    public int[] getOnClickListenerViewIds() {
        // These views get this activity as click listener from the base class; the popup's camera,
        // gallery and cancel buttons are not listed because initGetPhotoPopWindow wires them
        // itself.
        return new int[]{R.id.ll_guozhangDate, R.id.iv_upload1, R.id.iv_upload2, R.id.iv_upload3, R.id.bt_ok,
                R.id.iv_del1, R.id.iv_del2, R.id.iv_del3
                ,R.id.tv_feiyongLeibie,R.id.tv_feiyongName,R.id.tv_orderType
        };
    }

    /**
     * The three selections stay null until a list screen returns a result, and bt_ok refuses to
     * submit while any of them is null.
     */
    CommonTypeBean currentOrderType;

    Bean_DataLine currentFeiyongType;

    Bean_DataLine currentFeiyongName;

    ImageView[] images;
    View[] layout_upload;
    View[] iv_dels;
    /**
     * attachmentIds and uploadPhotos must keep the same length and order: entry i of each belongs
     * to slot i, and every add, set or remove in this class changes both together.
     */
    List<String> attachmentIds = new ArrayList<>();

    public void showGetPhotoPopwindow() {
        // The popup is anchored at the centre of the window's root view and fills it, with a
        // translucent backdrop.
        pop_getPhoto.showAtLocation(this.getWindow().getDecorView().findViewById(android.R.id.content).getRootView(),
                Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    List<Bitmap> uploadPhotos = new ArrayList<>();

    /**
     * Records which slot was tapped last, so that uploadPhotoUpYun can find out which photo that
     * slot held before the camera or gallery opened.
     */
    int index_Photo;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_guozhangDate:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added before padding; for example
                        // monthOfYear 8 becomes 9 and is written as 09, while dayOfMonth 12 stays
                        // 12.
                        String time = new StringBuilder()
                                .append(year)
                                .append("-")
                                .append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
                                .append("-")
                                .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();
                        setTextView(R.id.tv_date, time);
                    }
                });
                break;
            case R.id.iv_upload1:
                // Each upload slot sets its index and then opens the same source popup.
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
            // The camera result comes back with code 9999 and the gallery result with 9998, and
            // onActivityResult routes them to cameraResponse or selectPhotoFileResponse; the popup
            // is dismissed right after launching either one.
            case R.id.tv_camera:
                //启动系统相机
                api.openCamera_small(this, 9999);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                //启动图库
                api.openPhotoFile(this, 9998);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            case R.id.iv_del1:
                // A delete icon is only visible on a filled slot, so this index exists in both
                // lists; removing it moves later photos down one slot, and uiUploadPhoto then
                // redraws all three.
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
            case R.id.bt_ok:
                // The checks run in form order, and the first missing value shows its own toast
                // and stops the submit.
                if(currentOrderType==null){
                    toast("请选择单据类别.");
                    return;
                }
                if(currentFeiyongType ==null){
                    toast("请选择费用类别.");
                    return;
                }
                if(currentFeiyongName ==null){
                    toast("请选择费用名称.");
                    return;
                }
                if(TextUtils.isEmpty(getStringByTextView(R.id.tv_date))){
                    toast("请选择过账日期.");
                    return;
                }
                // Emptiness is checked here, and text that is not a number is refused below
                // before the request is sent.
                if(TextUtils.isEmpty(getStringByEditText(R.id.et_jine))){
                    toast("请填写金额.");
                    return;
                }
                double jine;
                try {
                    jine = Double.parseDouble(getStringByEditText(R.id.et_jine));
                } catch (NumberFormatException e) {
                    toast("请填写金额.");
                    return;
                }
                // The loading indicator stays up until either succeed or failed hides it.
                showLoad();
                // The request sends the order type's code, the ckey of the fee type and of the fee
                // name, the date text, the remark, the parsed amount and the list of uploaded file
                // URLs.
                apii.newFeiyongGuanli(activity,currentOrderType.code, currentFeiyongType.ckey, currentFeiyongName.ckey,
                        getStringByTextView(R.id.tv_date), getStringByEditText(R.id.tv_remark), jine,
                        attachmentIds,new XResponseListener<Response_newfeiyongguanli>() {
                    @Override
                    public void succeed(Response_newfeiyongguanli response) {
                        hideLoad();
                        startActivityWithAnim(NavActivity.class,false);
                    }

                    @Override
                    public void failed(int code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
                break;

            case R.id.tv_feiyongLeibie://收费类别
                // Opens the fee-type list with request code 330, passing a tag and the current
                // type's display value, or an empty string if none is chosen yet.
                api.startActivityForResultSerializable(activity, FeiyongguanliTypeListActivity.class, 330, new Serializable[]{"TAG_FeiyongType", currentFeiyongType != null ? currentFeiyongType.cvalue : ""});
                break;
            case R.id.tv_feiyongName://费用名称
                // The fee-name list needs the chosen fee type's ckey as its third argument, so it
                // cannot open before a type exists.
                if(currentFeiyongType==null){
                    toast("请先选择费用类别.");
                    return;
                }
                api.startActivityForResultSerializable(activity, FeiyongguanliTypeListActivity.class, 331, new Serializable[]{"TAG_FeiyongName", currentFeiyongName != null ? currentFeiyongName.cvalue : "",currentFeiyongType.ckey});
                break;
            case R.id.tv_orderType://单据类别
                // Request code 666 opens the shared type list for "CostOrder", passing the text
                // currently shown.
                api.startActivityForResultSerializable(activity, TypeList2Activity.class,666, "CostOrder",getStringByTextView(R.id.tv_orderType));
                break;
        }
    }


    /**
     * Resets all three slots to the empty add image, hides the delete icons and shows only slot 0,
     * then fills one slot per photo and reveals the next slot as an add button. With two photos,
     * slots 0 and 1 show bitmaps and delete icons and slot 2 shows the add image; with three, the
     * i != 2 guard keeps the index inside the arrays.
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
            Bitmap bm = uploadPhotos.get(i);
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            images[i].setImageBitmap(bm);
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so earlier choices and photos stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9999) {
                //相机
                cameraResponse(data);
            } else if (requestCode == 9998) {
                //图库
                selectPhotoFileResponse(data);
            }else if(requestCode==330){//收费类别
                Bean_DataLine oldFeiyongType = currentFeiyongType;
                // The fee-type list returns its choice under the extra key "0", and the order-type
                // list below uses "item".
                currentFeiyongType = (Bean_DataLine) data.getSerializableExtra("0");
                // Choosing another fee type clears any fee name chosen before, since that name was
                // picked using the old type's ckey.
                if (oldFeiyongType == null || !TextUtils.equals(oldFeiyongType.ckey, currentFeiyongType.ckey)) {
                    currentFeiyongName = null;
                    setTextView(R.id.tv_feiyongName, "");
                }
                setTextView(R.id.tv_feiyongLeibie, currentFeiyongType.cvalue);
            }else if(requestCode==331){//费用名称
                // The fee name is stored as returned; it is cleared again only when a different
                // fee type comes back.
                currentFeiyongName = (Bean_DataLine) data.getSerializableExtra("0");
                setTextView(R.id.tv_feiyongName, currentFeiyongName.cvalue);
            }else if(requestCode==666){
                currentOrderType =(CommonTypeBean)data.getSerializableExtra("item");
                setTextView(R.id.tv_orderType,currentOrderType.content);
            }
        }
    }

    String photoPath;

    private void selectPhotoFileResponse(Intent data) {
        //如果是直接从相册获取
        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        try {
            // A gallery image is saved in a scaled 600 by 800 RGB_565 form under a new UUID file
            // name, and that file is uploaded. Any exception is only logged, so the photo is
            // dropped and nothing is uploaded.
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            Bitmap heard_bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, heard_bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    private void cameraResponse(Intent data) {
        // The camera returns its picture as the "data" extra, which is saved in a smaller 300 by
        // 300 form before the same upload step.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 300, 300, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    @Override
    public void onDestroy() {
        // The temporary photo folder is removed before the base class finishes tearing the
        // activity down.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }

    /**
     * 又拍云去上传文件
     *
     * @param imgFile
     * @param bitmap
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final Bitmap replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad("图片上传中...", false);
        // The upload has two steps: the server first returns the action, policy, signature and
        // image zone for the "other" category, and the file is then sent straight to UpYun with
        // them.
        apii.getUpYun(this.activity, "other", new XResponseListener<Response_upYun>() {

            @Override
            public void succeed(Response_upYun response) {
                // imageZone is kept in a field and prefixed to each returned file path to form the
                // full URL.
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile,
                        response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                            @Override
                            public void uploadProgress_UPYUN(long totalSize, long resultSize_now) {

                            }

                            @Override
                            public void uploadComplete_UPYUN(boolean isSuccess, String message) {

                            }

                            @Override
                            public void uploadComplete_UPYUN2(boolean isSuccess, final Bean_upload_success_result beanItem) {
                                // On a failed upload the lists and slots are left unchanged; only
                                // the loading state and a toast are posted with runOnUiThread.
                                if (!isSuccess || beanItem == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoad();
                                            toast("上传失败.");
                                        }
                                    });
                                    return;
                                }
                                Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                                // The file name is the URL from its last slash onward, slash
                                // included; for a URL ending in /a/b.jpg it is /b.jpg.
                                saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                                saveUpYunInfo.fileSize = beanItem.file_size;
                                saveUpYunInfo.fileUrl = beanItem.url;
                                saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoad();
                                        toast("上传成功.");
                                        // This local shadows the index_Photo field and is computed
                                        // by Utils.photoSlot from the current photo list and
                                        // replacedPhoto, not from the last tapped slot.
                                        int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                        // In each branch the lists either grow by one, when the
                                        // slot is just past the last photo, or the slot's existing
                                        // entry is replaced. For example, with one photo stored
                                        // and slot 1 chosen, size is below 2, so the URL and
                                        // bitmap are appended and slot 2 is shown as an empty add
                                        // slot.
                                        if (index_Photo == 0) {
                                            if (attachmentIds.size() == 0) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, bitmap);
                                            }

                                        } else if (index_Photo == 1) {
                                            if (attachmentIds.size() < 2) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, bitmap);
                                            }

                                        } else if (index_Photo == 2) {
                                            // Slot 2 is the last slot, so appending here reveals
                                            // no further add slot.
                                            if (attachmentIds.size() < 3) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);
                                            } else {
                                                attachmentIds.set(index_Photo, beanItem.url);
                                                uploadPhotos.set(index_Photo, bitmap);
                                            }

                                        }
                                        // Shows the stored bitmap in the chosen slot and its
                                        // delete icon, for both the append and the replace case.
                                        images[index_Photo].setImageBitmap(uploadPhotos.get(index_Photo));
                                        iv_dels[index_Photo].setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void failed(int error, String message) {
                // If the upload policy cannot be fetched, no file is sent and the lists stay
                // unchanged.
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Set on each successful policy response and read when that upload completes.
     */
    String imageZone;
}
