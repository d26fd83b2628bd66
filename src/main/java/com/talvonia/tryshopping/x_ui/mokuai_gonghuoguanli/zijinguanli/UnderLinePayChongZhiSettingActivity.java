/*
 * Runs the offline bank-transfer screen in one of two modes, chosen by the intent extra "0": an
 * account top-up with its amount in extra "1", or payment of an order with its id in "1" and
 * amount in "2". It loads the default receiving account, lets the user pick another account and a
 * pay date, and collects up to three bank-receipt photos. Each photo is saved locally, sent to
 * UpYun with a policy and signature fetched from the server, then registered with the server to
 * get an attachment id. Submitting first creates a transfer order with those ids, then pays it
 * through pay(), and finally opens the result screen for the current mode. The lists attachmentIds
 * and uploadPhotos hold one entry per filled slot at the same index, and the slot views and the
 * upload callbacks both read and change them.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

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
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.PayResultDingHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_addDaKuanOrderForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_shouKuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_shoukuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPay2;
import com.talvonia.tryshopping.util.Utils;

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

/**
 * 线下打款：账户充值 / 订货打款
 */
public class UnderLinePayChongZhiSettingActivity extends XBaseActivity {

    /**
     * Server ids returned by saveUpYunInfo, one per uploaded receipt; entry i belongs to the photo
     * at uploadPhotos index i, and submit refuses to run while this list is empty.
     */
    List<String> attachmentIds = new ArrayList<>();
    /**
     * Full image URLs (imageZone plus the uploaded path) shown in the slots; every add, set and
     * remove below changes this list together with attachmentIds so the indexes stay aligned.
     */
    List<String> uploadPhotos = new ArrayList<>();

    /**
     * Mode string read from extra "0"; bt_ok and pay() compare it again to choose the request type
     * and the result screen.
     */
    String tag;
    String orderId;
    double totalMoney;   // 订货的价格
    /**
     * Top-up amount from extra "1", or 0 when the extra is absent; it is sent both when the order
     * is created and when it is paid.
     */
    public double chongZhiMoney;

    /**
     * Receiving account used on submit; it is set by the default-account lookup or by the picker
     * result, and submit is blocked while it is null.
     */
    Bean_DataLine_shouKuanZhangHu currentShouKuanZhangHao;

    @Override
    public int getContentView() {
        return R.layout.a_activity_zjgl_chongzhi_underline_pay_setting;
    }

    @Override
    public void setView() {
        // Holds the compressed photo files for this screen only; onDestroy deletes the whole
        // directory.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);

        // Both modes set orderType to the same value; only the title and the extras that are read
        // differ between them.
        tag = getIntent().getStringExtra("0");
        if (tag.equals("TAG_UnderLinePay_ChongZhi")) {
            setXTitleBar_CenterText("账户充值");
            chongZhiMoney = getIntent().getDoubleExtra("1", 0);
            orderType = "billmoney";

        } else if (tag.equals("TAG_UnderLinePay_DingHuo")) {
            setXTitleBar_CenterText("打款账户");
            orderId = getIntent().getStringExtra("1");
            totalMoney = getIntent().getDoubleExtra("2", 0);
            orderType = "billmoney";
        }

        upyunApi = UPYUN_API.getInstance();
        initGetPhotoPopWindow();

        // The three arrays are indexed 0..2 in the same order as the photo slots, so a slot index
        // picks the image, its container and its delete icon together.
        images = new ImageView[]{
                getImageView(R.id.iv_upload1),
                getImageView(R.id.iv_upload2),
                getImageView(R.id.iv_upload3),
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

        // Starts asynchronously; the date field below is filled straight away without waiting for
        // it.
        getDefaultShouKuanZhangHao();
        // Defaults to today in the same yyyy-MM-dd shape the date picker produces, so submit
        // passes the date check even when no date is picked.
        setTextView(R.id.tv_payDate, XDateUtils.getStringOfCurrent("yyyy-MM-dd"));
    }


    private PopupWindow pop_getPhoto;

    /**
     * The popup is built once in setView and is full screen with a translucent background, so
     * showing it centred on the root view covers the whole activity.
     */
    public void showGetPhotoPopwindow() {
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Camera, gallery and cancel live in the popup's own view rather than the content layout, so
     * their clicks are wired to this activity here and handled in the same onClick switch.
     */
    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }


    /**
     * Ids of views in the content layout whose clicks reach onClick; popup buttons are not listed
     * because initGetPhotoPopWindow wires them.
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
     * Fetches the receiving accounts and shows the first one flagged default; an empty list or no
     * default leaves the account unset, so the user must pick one before submitting.
     */
    private void getDefaultShouKuanZhangHao() {
        showLoad();
        apii.shouKuanZhanghuList_forGongHuoGuanLi(activity, new XResponseListener<Response_shoukuanZhangHu>() {
            @Override
            public void succeed(Response_shoukuanZhangHu response) {
                hideLoad();
                List<Bean_DataLine_shouKuanZhangHu> DataLine = response.DataLine;
                if (DataLine == null || DataLine.size() == 0) {
                    return;
                }
                for (Bean_DataLine_shouKuanZhangHu iitem : DataLine) {
                    // Only an isDefault value of 1 counts, and the break keeps the first match
                    // when several are flagged.
                    if (iitem.isDefault == 1) {
                        currentShouKuanZhangHao = iitem;
                        setTextView(R.id.tv_shouKuanZhangHao, currentShouKuanZhangHao.receivableAccount);
                        setTextView(R.id.tv_yinHang, currentShouKuanZhangHao.bankName);
                        setTextView(R.id.tv_yinHangZhangHao, currentShouKuanZhangHao.bankAccount);
                        break;
                    }
                }
            }

            @Override
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shouKuanZhangHao: //选择收款账号
                // Request code 300 passes the current account to the list screen; the chosen
                // account comes back as extra "0" in onActivityResult.
                api.startActivityForResultSerializable(activity, ShouKuanZhangHaoListActivity.class, 300, currentShouKuanZhangHao);
                break;
            case R.id.tv_payDate: //打款日期
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added and single digits are
                        // zero-padded: monthOfYear 2 and dayOfMonth 5 give "yyyy-03-05".
                        String time = new StringBuilder().append(year).append("-").append(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();
                        setTextView(R.id.tv_payDate, time);
                    }
                });
                break;
            case R.id.iv_upload1:
                // Remembers which slot the next picked photo goes into, and it is read when the
                // upload starts.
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
            case R.id.bt_ok: //打款操作
                if (currentShouKuanZhangHao == null) {
                    toast("请选择收款账号");
                    return;
                }
                // Checks run in order account, date, receipt, and the first failure shows its
                // toast and stops the submit.
                String payDate = getStringByTextView(R.id.tv_payDate);
                if (TextUtils.isEmpty(payDate)) {
                    toast("请选择日期");
                    return;
                }

                if (attachmentIds.size() == 0) {
                    toast("请上传银行电子回单");
                    return;
                }

                if (tag.equals("TAG_UnderLinePay_ChongZhi")) {
                    showLoad();
                    // Top-up creates the order with no order id and type "recharge"; once it
                    // succeeds, pay() sends the second request using the id of the new order.
                    apii.addNewDaKuanOrder(activity, "UnderLinePay", currentShouKuanZhangHao.receivableAccount, currentShouKuanZhangHao.bankAccount,
                            currentShouKuanZhangHao.bankName, payDate, chongZhiMoney,
                            attachmentIds, null, "recharge", getStringByEditText(R.id.et_remark), new XResponseListener2<Response_addDaKuanOrderForDinghuo>() {
                                @Override
                                public void succeed(Response_addDaKuanOrderForDinghuo response, Map<String, String> orders) {
                                    pay(response, chongZhiMoney);
                                }

                                @Override
                                public void failed(String orders, String msg) {
                                    hideLoad();
                                    toast(msg);
                                }
                            });
                } else if (tag.equals("TAG_UnderLinePay_DingHuo")) {
                    showLoad();
                    // Order payment sends the order id from the intent, the type "dorder" and the
                    // order total as the amount.
                    apii.addNewDaKuanOrder(activity, "UnderLinePay", currentShouKuanZhangHao.receivableAccount,
                            currentShouKuanZhangHao.bankAccount,
                            currentShouKuanZhangHao.bankName, payDate,
                            totalMoney, attachmentIds,
                            orderId,
                            "dorder",
                            getStringByEditText(R.id.et_remark),
                            new XResponseListener2<Response_addDaKuanOrderForDinghuo>() {
                                @Override
                                public void succeed(Response_addDaKuanOrderForDinghuo response, Map<String, String> orders) {
                                    hideLoad();
                                    pay(response, totalMoney);
                                }

                                @Override
                                public void failed(String orders, String msg) {
                                    hideLoad();
                                    toast(msg);
                                }
                            });
                }
                break;
            case R.id.iv_del1:
                // Removing index 0 shifts the later photos down one place in both lists, and
                // uiUploadPhoto then redraws every slot from the shortened list.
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
            case R.id.tv_camera:
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;


        }
    }

    /**
     * Set in setView and used only as a parameter of the pay request.
     */
    String orderType;

    /**
     * Second step of a submit: pays the order created by addNewDaKuanOrder using its orderId and
     * the given amount, then replaces this screen with the result page for the current mode.
     */
    private void pay(final Response_addDaKuanOrderForDinghuo response_addDaKuanOrder,
                     double money) {
        showLoad();
        apii.ZJGLPay_forGongHuoGuanLi2(activity, "UnderLinePay", orderType,
                "UnderLinePay", response_addDaKuanOrder.orderId,
                money, new XResponseListener2<Response_zjglPay2>() {
                    @Override
                    public void succeed(Response_zjglPay2 response_zjglPay2, Map<String, String> stringStringMap) {
                        UnderLinePayChongZhiSettingActivity.this.hideLoad();
                        // The top-up result gets only the amount and order number, while the order
                        // result also gets the order id and fixed text labels for the method and
                        // status.
                        if (tag.equals("TAG_UnderLinePay_ChongZhi")) {
                            startActivityWithAnim(ChongZhiResult_underLine_Activity.class,
                                    true,
                                    response_addDaKuanOrder.payAmount,
                                    response_addDaKuanOrder.orderNo);
                        } else {
                            startActivityWithAnim(PayResultDingHuoActivity.class,
                                    true,
                                    response_addDaKuanOrder.orderId,
                                    response_addDaKuanOrder.payAmount,
                                    "线下支付",
                                    "成功",
                                    response_addDaKuanOrder.orderNo);
                        }
                    }

                    @Override
                    public void failed(String s, String s1) {
                        UnderLinePayChongZhiSettingActivity.this.hideLoad();
                        toast(s1);
                    }
                });
    }


    View[] layout_upload;
    View[] iv_dels;
    ImageView[] images;

    /**
     * Redraws the slots from uploadPhotos alone: it first clears all three to the add image with
     * only slot 0 visible, then fills the used slots.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < 3; i++) {
            // 重置：只显示第一个上传位
            if (i == 0) {
                layout_upload[i].setVisibility(View.VISIBLE);
            } else {
                layout_upload[i].setVisibility(View.INVISIBLE);
            }
            iv_dels[i].setVisibility(View.INVISIBLE);
            images[i].setImageResource(R.mipmap.add_img_bg);
        }

        // With two photos, slots 0 and 1 show images and delete icons and slot 2 becomes visible
        // as an empty add slot.
        for (int i = 0; i < uploadPhotos.size(); i++) {
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            XGlideUtils.loadImage(activity, uploadPhotos.get(i), images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            // The i != 2 guard stops at the last slot, since with three photos there is no slot 3
            // to reveal.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 300) {
            // A null account in the result leaves the labels unchanged, but it still overwrites
            // the stored account, so submit then asks for an account again.
            currentShouKuanZhangHao = (Bean_DataLine_shouKuanZhangHu) data.getSerializableExtra("0");
            if (currentShouKuanZhangHao != null) {
                setTextView(R.id.tv_shouKuanZhangHao, currentShouKuanZhangHao.receivableAccount);
                setTextView(R.id.tv_yinHang, currentShouKuanZhangHao.bankName);
                setTextView(R.id.tv_yinHangZhangHao, currentShouKuanZhangHao.bankAccount);
            }
        } else if (requestCode == RequestCode_camera) {
            cameraResponse(data);
        } else if (requestCode == RequestCode_photo) {
            selectPhotoFileResponse(data);
        }
    }


    /*
   * 上传图片把图片调用接口传到又拍云上面去 并在服务器保存信息
   */
    UPYUN_API upyunApi;
    /**
     * UpYun image host from the latest getUpYun reply; it is prefixed to the uploaded path to
     * build the full URL that is stored and displayed.
     */
    String imageZone;
    /**
     * Both photo request codes differ from 300, the code used by the account picker, so
     * onActivityResult can tell the three results apart.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;

    int index_Photo;
    String photoPath; //照片保存路径

    /**
     * Decodes the picked image, saves a compressed copy under a new UUID name in photoPath, and
     * uploads that saved file.
     */
    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        try {
            Bitmap select_photo_bitmap = ImageUtil.decodeUri(cr, uri); //把图片转换成位图
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565); //保存图片
            File imgFile = new File(photoPath, local_photo_name); //压缩图片地址保存路径 photoPath
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            // Any error while decoding or saving is only logged, so the photo is dropped without a
            // message.
            L.sdk(e);
        }
    }

    /**
     * Takes the bitmap from the camera result's "data" extra, then saves and uploads it the same
     * way as a picked image.
     */
    private void cameraResponse(Intent data) {
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565); //保存图片
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    @Override
    public void onDestroy() {
        // Deletes the temporary photo directory before the base class runs its own teardown.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }


    /**
     * Three chained requests: getUpYun supplies the upload URL, policy, signature and image host;
     * the file then goes to UpYun; saveUpYunInfo registers the uploaded file and returns the
     * attachment id placed into the slot.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
        // The loader is hidden as soon as the parameters arrive, so the UpYun transfer itself runs
        // with no loading indicator.
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                hideLoad();
                imageZone = response.imageZone;
                // The listener reports through several callbacks, and only uploadComplete_UPYUN2
                // has any handling here.
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long complete, long all) {
                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean isSuccess, String xurl) {
                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean isSuccess, Bean_upload_success_result beanItem) {
                        if (!isSuccess) {
                            // The toast goes through runOnUiThread so that it runs on the main
                            // thread whichever thread delivers this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // lastIndexOf keeps the slash, so a url of "/a/b.jpg" gives the fileName
                        // "/b.jpg".
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        // imageZone is read when this line runs, so it holds the value set by the
                        // most recent getUpYun reply.
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                        apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                            @Override
                            public void succeed(Response_save_upYun response_save_upYun) {
                                hideLoad();
                                // This local variable hides the field, so the branches below use
                                // the slot that Utils.photoSlot returns for replacedPhoto rather
                                // than the field's current value.
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                if (index_Photo == 0) {
                                    // Slot 0 with no photos appends a new entry and turns slot 1
                                    // into an empty add slot; otherwise slot 0 already has a photo
                                    // and is replaced in place.
                                    if (attachmentIds.size() == 0) {
                                        attachmentIds.add(response_save_upYun.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);

                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 1) {
                                    // Fewer than two entries means slot 1 is the add slot, so the
                                    // photo is appended and slot 2 is opened; with two or more,
                                    // slot 1 is replaced.
                                    if (attachmentIds.size() < 2) {
                                        attachmentIds.add(response_save_upYun.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);

                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 2) {
                                    // The last slot appends when there are fewer than three
                                    // entries and replaces otherwise, and there is no later slot
                                    // to reveal.
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(response_save_upYun.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                    } else {
                                        attachmentIds.set(index_Photo, response_save_upYun.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                }
                                // Only this slot is redrawn and its delete icon shown, and the
                                // image is loaded from the URL just stored at that index.
                                XGlideUtils.loadImage(activity, uploadPhotos.get(index_Photo), images[index_Photo], R.mipmap.defualt_square, R.mipmap.defualt_square);
                                iv_dels[index_Photo].setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void failed(int errorCode, String msg) {
                                hideLoad();
                                toast(msg);
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }
}
