/*
 * Runs the screen that records an offline bank payment for an order: a receiving account, a pay
 * date, up to three bank receipt images and a remark. setView reads a mode tag and the order
 * detail from the Intent. In pay mode it loads the default receiving account and today's date; in
 * edit mode it fills the form from the order and locks the account and date. Images go from the
 * camera or gallery through onActivityResult into a local temp file, then to UpYun, then to the
 * server, whose attachment id is kept beside the image URL. The OK button validates, then submits
 * the payment or the edited attachments and remark.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_dakuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_shouKuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_shoukuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.util.Utils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnderLineRePayChongZhiSettingActivity extends XBaseActivity {
    /**
     * Mode string from Intent extra "0". "支付" selects the pay flow and "编辑" the edit flow. Any
     * other value leaves the form unfilled, and bt_ok then takes the pay branch.
     */
    String tag;
    /**
     * DataLine of detailResponse. It supplies fid, money and orderNo for submission, and the
     * fields shown in edit mode.
     */
    Bean_DataLine_dakuanOrderDetail dakuanOrderDetail;
    /**
     * Order detail passed as Intent extra "1". Its attachments list seeds the photo slots in edit
     * mode.
     */
    Response_DaKuanOrderDetail detailResponse;
    /**
     * Selected receiving account. It is set from the server's default or first entry, or from the
     * list screen under request code 300, and it is handed to that screen as the current choice.
     */
    Bean_DataLine_shouKuanZhangHu currentShouKuanZhangHao;
    // UpYun
    UPYUN_API upyunApi;
    /**
     * Prefix returned by getUpYun and prepended to the uploaded path to form fileFullUrl. It is
     * overwritten on each getUpYun success, so overlapping uploads share the latest value.
     */
    String imageZone;
    /**
     * Temp directory under the app files path that holds resized images before upload. It is
     * created in setView and deleted in onDestroy.
     */
    String photoPath;
    private PopupWindow pop_getPhoto;
    /**
     * Server attachment ids, index-aligned with uploadPhotos. Slot i's id and URL sit at index i
     * in both lists, so every add, set and remove must touch both lists.
     */
    List<String> attachmentIds = new ArrayList<>();
    /**
     * Ids loaded in edit mode. At submit, any of them missing from attachmentIds is sent as a
     * deletion.
     */
    List<String> attachmentIds_old = new ArrayList<>();
    /**
     * Full image URLs shown in the slots. Its size decides which slots uiUploadPhoto shows.
     */
    List<String> uploadPhotos = new ArrayList<>();
    /**
     * Slot (0 to 2) the user tapped. It is read when the upload starts, to decide where the new
     * image goes.
     */
    int index_Photo;
    /**
     * Request codes that onActivityResult tells apart. Code 300 is used for the account picker.
     */
    private final int RequestCode_camera=9999;
    private final int RequestCode_photo=9998;
    /**
     * Per-slot views indexed 0 to 2: the image, the slot container and the delete button.
     */
    ImageView[] images;
    View[] layout_upload,iv_dels;

    @Override
    public int getContentView() {
        return R.layout.a_activity_zjgl_chongzhi_underline_pay_setting;
    }

    @Override
    public void setView() {
        // The trailing separator matters, because file names are appended directly as photoPath +
        // name.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);
        tag = getIntent().getStringExtra("0");
        detailResponse = (Response_DaKuanOrderDetail) getIntent().getSerializableExtra("1");
        dakuanOrderDetail = detailResponse.DataLine;

        setXTitleBar_CenterText("账户充值");
        upyunApi = UPYUN_API.getInstance();
        initGetPhotoPopWindow();

        images = new ImageView[]{
                getImageView(R.id.iv_upload1),
                getImageView(R.id.iv_upload2),
                getImageView(R.id.iv_upload3)
        };
        layout_upload = new View[]{
                getItemView(R.id.layout_upload1),
                getItemView(R.id.layout_upload2),
                getItemView(R.id.layout_upload3),
        };
        iv_dels = new View[]{
                getItemView(R.id.iv_del1),
                getItemView(R.id.iv_del2),
                getItemView(R.id.iv_del3)
        };

        // In pay mode the account arrives from the server asynchronously. The date defaults to
        // today in yyyy-MM-dd, the same shape the picker writes.
        if(tag.equals("支付")){
            getDefaultShouKuanZhangHao();

            setTextView(R.id.tv_payDate, XDateUtils.getStringOfCurrent("yyyy-MM-dd"));
        }else if(tag.equals("编辑")){
            // In edit mode the trailing icons are removed from account and date, and onClick
            // ignores taps on these two fields.
            getTextView(R.id.tv_shouKuanZhangHao).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            getTextView(R.id.tv_payDate).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

            setTextView(R.id.tv_shouKuanZhangHao,dakuanOrderDetail.receivableAccount);
            setTextView(R.id.tv_yinHang,dakuanOrderDetail.bankName);
            setTextView(R.id.tv_yinHangZhangHao,dakuanOrderDetail.bankAccount);

            setTextView(R.id.tv_payDate,dakuanOrderDetail.payDate);
            setTextView(R.id.et_remark,dakuanOrderDetail.remark);

            // The lists are cleared before loading so that ids and URLs stay aligned with the
            // server's attachments.
            attachmentIds.clear();
            attachmentIds_old.clear();
            uploadPhotos.clear();
            List<Bean_dakuanOrder_img> attachments = detailResponse.attachments;
            if(attachments!=null){
                int size = attachments.size();
                // Only the first three attachments fit the slots. For example, 5 attachments load
                // indices 0 to 2; the other two never enter attachmentIds_old, so they are never
                // sent for deletion.
                if(size>3){
                    size = 3;
                }
                for (int i = 0; i < size; i++) {
                    attachmentIds.add(attachments.get(i).attachmentId);
                    attachmentIds_old.add(attachments.get(i).attachmentId);

                    uploadPhotos.add(attachments.get(i).fileFullUrl);
                }
                // The slots are redrawn here only when the attachments list is non-null.
                uiUploadPhoto();
            }
        }
    }
    /**
     * Anchors the popup, centered, to the root of the content view. Because it is MATCH_PARENT in
     * both directions, it covers the screen.
     */
    public void showGetPhotoPopwindow() {
        pop_getPhoto.showAtLocation(
                getWindow().getDecorView().findViewById(android.R.id.content)
                        .getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Builds the photo source menu once. Its camera, gallery and cancel items send clicks to this
     * activity's onClick, and the popup fills the screen over a translucent dark background.
     */
    private void initGetPhotoPopWindow() {
        View view = api.getView(this,
                R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(0x88000000), true, true);
    }
    /**
     * Ids handled by cases in onClick. The popup menu's ids are wired separately in
     * initGetPhotoPopWindow.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.tv_shouKuanZhangHao,
                R.id.tv_payDate,
                R.id.iv_upload1,
                R.id.iv_upload2,
                R.id.iv_upload3,
                R.id.bt_ok,
                R.id.iv_del1,
                R.id.iv_del2,
                R.id.iv_del3
        };
    }

    /**
     * Fetches the receiving accounts and shows the first one with isDefault == 1, otherwise the
     * list's first entry. A null or empty list leaves the fields unset and currentShouKuanZhangHao
     * unchanged.
     */
    private void getDefaultShouKuanZhangHao() {
        showLoad();
        apii.shouKuanZhanghuList_forGongHuoGuanLi(activity, new XResponseListener<Response_shoukuanZhangHu>() {
            @Override
            public void succeed(Response_shoukuanZhangHu response) {
                hideLoad();
                List<Bean_DataLine_shouKuanZhangHu> DataLine = response.DataLine;
                if(DataLine==null ||DataLine.size()==0){
                    return;
                }
                for (Bean_DataLine_shouKuanZhangHu iitem : DataLine) {
                    // The first default wins, and the early return skips the fallback below.
                    if(iitem.isDefault==1){
                        currentShouKuanZhangHao = iitem;

                        setTextView(R.id.tv_shouKuanZhangHao,currentShouKuanZhangHao.receivableAccount);
                        setTextView(R.id.tv_yinHang,currentShouKuanZhangHao.bankName);
                        setTextView(R.id.tv_yinHangZhangHao,currentShouKuanZhangHao.bankAccount);

                        return;
                    }
                }
                // No account is flagged default, so the first one is used.
                currentShouKuanZhangHao = DataLine.get(0);

                setTextView(R.id.tv_shouKuanZhangHao,currentShouKuanZhangHao.receivableAccount);
                setTextView(R.id.tv_yinHang,currentShouKuanZhangHao.bankName);
                setTextView(R.id.tv_yinHangZhangHao,currentShouKuanZhangHao.bankAccount);
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shouKuanZhangHao:
                // The account is fixed in edit mode, so the tap does nothing there. Otherwise the
                // list screen opens with the current account and returns the pick under request
                // code 300.
                if(tag.equals("编辑")){
                }else {
                    api.startActivityForResultSerializable(activity, ShouKuanZhangHaoListActivity.class, 300, currentShouKuanZhangHao);
                }
                break;
            case R.id.tv_payDate:
                if(tag.equals("编辑")){
                }else {
                    api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1. Month and day are
                            // zero-padded; for example, monthOfYear 2 and day 5 give Y-03-05.
                            String time = new StringBuilder()
                                    .append(year).append("-")
                                    .append(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1)
                                    .append("-")
                                    .append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).toString();

                            setTextView(R.id.tv_payDate, time);
                        }
                    });
                }
                break;
            case R.id.iv_upload1:
                // Records the target slot before the menu opens; uploadPhotoUpYun reads it when
                // the chosen image is uploaded.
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
            case R.id.iv_del1:
                // Removing an entry shifts later photos left in both lists. For example, deleting
                // slot 0 of [A,B,C] leaves [B,C], and uiUploadPhoto then shows slot 2 as the add
                // placeholder.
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
                // Checks run in order: account text, date text, then at least one attachment. The
                // first failure toasts and returns before the loading indicator appears.
                String receivableAccount = getStringByTextView(R.id.tv_shouKuanZhangHao);
                if(TextUtils.isEmpty(receivableAccount)){
                    toast("请选择收款账号");
                    return;
                }
                String payDate = getStringByTextView(R.id.tv_payDate);
                if(TextUtils.isEmpty(payDate)){
                    toast("请选择日期");
                    return;
                }
                if(attachmentIds.size()==0){
                    toast("请上传银行电子回单");
                    return;
                }
                showLoad();
                if(tag.equals("编辑")){
                    // Deleted ids are the ones in attachmentIds_old that are missing from
                    // attachmentIds. For example, old [a,b,c] and current [b,d] give delIds [a,c],
                    // while the new id d travels in attachmentIds.
                    List<String> delIds = new ArrayList<>();
                    for (String itemOld : attachmentIds_old) {
                        boolean isHas = false;
                        for (String item : attachmentIds) {
                            if(itemOld.equals(item)){
                                isHas = true;
                                break;
                            }
                        }
                        if(!isHas){
                            delIds.add(itemOld);
                        }
                    }
                    // Sends fid, the remark, the current ids and the deletions, then closes the
                    // screen on success.
                    apii.editDakuanOrder(activity, dakuanOrderDetail.fid, getStringByEditText(R.id.et_remark),
                            attachmentIds, delIds, new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                    hideLoad();
                                    finish();
                                }

                                @Override
                                public void failed(String code, String message) {
                                    hideLoad();
                                    toast(message);
                                }
                            });
                }else{
                    // The pay call carries the order's fid and money with fixed pay-type strings.
                    // On success it opens the result screen with money and orderNo.
                    apii.ZJGLPay_forGongHuoGuanLi2(activity, "UnderLinePay", "billmoney", "UnderLinePay",
                            dakuanOrderDetail.fid, dakuanOrderDetail.money,
                            new XResponseListener2<Response_zjglPay2>() {
                                @Override
                                public void succeed(Response_zjglPay2 response_zjglPay2, Map<String, String> map) {
                                    hideLoad();
                                    startActivityWithAnim(ChongZhiResult_underLine_Activity.class,true,
                                            dakuanOrderDetail.money,dakuanOrderDetail.orderNo);
                                }

                                @Override
                                public void failed(String code, String message) {
                                    hideLoad();
                                    toast(message);
                                }
                            });
                }
                break;
            case R.id.tv_camera:
                // 调用照相机
                api.openCamera_small(this, RequestCode_camera);
                // The menu is hidden after the picker launches; the picked image comes back
                // through onActivityResult.
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;

            default:
                break;
        }
    }

    /**
     * Redraws the slots from uploadPhotos. It first resets all three to the placeholder with only
     * slot 0 shown, then gives each photo its image and delete button and reveals the next slot as
     * a placeholder. For example, two photos fill slots 0 and 1 and leave slot 2 empty; three
     * photos fill all slots and leave no placeholder.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < 3; i++) {
            if(i==0){
                layout_upload[i].setVisibility(View.VISIBLE);
            }else{
                layout_upload[i].setVisibility(View.INVISIBLE);
            }
            iv_dels[i].setVisibility(View.INVISIBLE);
            images[i].setImageResource(R.mipmap.add_img_bg);
        }
        for (int i = 0; i < uploadPhotos.size(); i++) {
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            XGlideUtils.loadImage(activity, uploadPhotos.get(i), images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            // Slot 2 is the last one, so there is no next slot to reveal.
            if(i!=2){
                layout_upload[i+1].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, so a dismissed picker leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300 ) {
                Bean_DataLine_shouKuanZhangHu serializableExtra = (Bean_DataLine_shouKuanZhangHu) data
                        .getSerializableExtra("0");
                // A null extra sets the stored account to null but leaves the shown text as it
                // was.
                currentShouKuanZhangHao = serializableExtra;
                if(currentShouKuanZhangHao!=null){
                    setTextView(R.id.tv_shouKuanZhangHao,currentShouKuanZhangHao.receivableAccount);
                    setTextView(R.id.tv_yinHang,currentShouKuanZhangHao.bankName);
                    setTextView(R.id.tv_yinHangZhangHao,currentShouKuanZhangHao.bankAccount);
                }
            } else if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            }
        }
    }

    /**
     * Decodes the gallery image, saves it at 300x300 RGB_565 under a UUID name in photoPath, frees
     * the bitmap, then uploads the saved file. Any exception is logged through L.sdk and no upload
     * starts.
     */
    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        try {
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            api.saveBitmap(bitmap,photoPath, local_photo_name, 300, 300, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath+local_photo_name);
            bitmap.recycle();
            uploadPhotoUpYun(imgFile);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /** 照相后返回的数据 */
    private void cameraResponse(Intent data) {

        // The camera result carries its image as a Bitmap in the "data" extra. It is saved the
        // same way as a gallery pick and recycled once it is written.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        api.saveBitmap(select_photo_bitmap,photoPath, local_photo_name, 300, 300, Bitmap.Config.RGB_565);
        select_photo_bitmap.recycle();
        File imgFile = new File(photoPath+local_photo_name);
        uploadPhotoUpYun(imgFile);
    }
    @Override
    public void onDestroy() {
        // Deletes the temp directory, and every resized image in it, when the screen is destroyed.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }
    /**
     * Uploads in three chained steps: getUpYun fetches action, policy and signature; UPYUN_API
     * sends the file; saveUpYunInfo registers it and returns the attachment id. The lists and slot
     * views change only after all three succeed.
     */
    private void uploadPhotoUpYun(final File imgFile) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                // UpYun
                hideLoad();
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile,
                        response.action, response.policy, response.signature,

                        new UPYUN_API.MyUPYUNListener() {
                            @Override
                            public void uploadProgress_UPYUN(long arg0, long arg1) {

                            }

                            @Override
                            public void uploadComplete_UPYUN(boolean arg0, String arg1) {

                            }

                            @Override
                            public void uploadComplete_UPYUN2(boolean arg0,
                                                              final Bean_upload_success_result beanItem) {

                                // On failure the toast is posted with runOnUiThread, so it runs on
                                // the UI thread whatever thread delivers this callback.
                                if (!arg0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast("上传失败.");
                                        }
                                    });
                                    return;
                                }
                                final Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                                // fileName keeps the leading slash; for example, url /a/b.jpg
                                // gives /b.jpg.
                                saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                                saveUpYunInfo.fileSize = beanItem.file_size;
                                saveUpYunInfo.fileUrl = beanItem.url;
                                // The full URL is the zone prefix followed by the relative path;
                                // for example, zone Z and /a/b.jpg give Z/a/b.jpg.
                                saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;

                                apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                                    @Override
                                    public void succeed(Response_save_upYun response_save_upYun) {
                                        hideLoad();
                                        // The slot is recomputed from replacedPhoto rather than
                                        // read from the field, and this local shadows the field
                                        // for the rest of the callback.
                                        int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                        // List size decides between add and replace. Slot k
                                        // appends when fewer than k+1 ids exist, otherwise it
                                        // overwrites index k. For example, ids [x] with slot 1
                                        // append, and ids [x,y] with slot 1 replace y.
                                        if(index_Photo==0){
                                            if(attachmentIds.size()==0){
                                                // 添加
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                                // 下一个可以添加
                                                layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                                // The next slot is reset to an empty placeholder
                                                // with no delete button, the same way uiUploadPhoto
                                                // draws it.
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            }else{
                                                // 替换
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        }else if(index_Photo==1) {
                                            if(attachmentIds.size()<2){
                                                // 添加
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                                // 下一个可以添加
                                                layout_upload[index_Photo+1].setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            }else {
                                                // 替换
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        } else if (index_Photo == 2) {
                                            // Slot 2 is the last one, so an add here reveals no
                                            // further slot.
                                            if(attachmentIds.size()<3){
                                                // 添加
                                                attachmentIds.add(response_save_upYun.DataLine.get(0));
                                                uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                            }else {
                                                // 替换
                                                attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                                uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                            }
                                        }
                                        // Only the resolved slot gets the new image and a visible
                                        // delete button; the other slots keep their current views.
                                        XGlideUtils.loadImage(activity,uploadPhotos.get(index_Photo),images[index_Photo],R.mipmap.defualt_square,R.mipmap.defualt_square);
                                        iv_dels[index_Photo].setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void failed(int code, String message) {
                                        hideLoad();
                                        toast(message);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }
}
