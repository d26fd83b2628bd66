/*
 * Screen that either creates a deposit order for a member or starts a refund of an existing one,
 * chosen by the string extra "0" being "addDeposit" or "refundDeposit", with extra "1" carrying
 * the member detail or the deposit order. On start it labels the form, fills in the member data,
 * loads the deposit types for that mode and preselects the default type. Up to three photo
 * attachments come from the camera or the gallery; each is scaled into a temporary folder,
 * uploaded to UpYun and registered with the server, and the results are kept as two parallel lists
 * of attachment ids and image URLs that submit sends. Submitting checks the type and the amount,
 * then either creates the order and opens the payment-type screen, or checks the amount against
 * what is still refundable and passes a prepared request to the refund payment-type screen. The
 * temporary photo folder is deleted when the screen is destroyed.
 */
package com.talvonia.tryshopping.x_ui.member.depositOrder;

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
import android.widget.TextView;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.TuiKuanPayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositType;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_depositType;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:新增订金单
 */
public class AddDepositOrderActivity extends XBaseActivity {
    /**
     * Mode string from the intent, set to "" in setView so the equals checks never see null. Any
     * value other than the two known modes leaves the title and member fields unset, and submit
     * then does nothing after its checks.
     */
    private String tag;
    private MemberDetailResponse memberDetail;
    /**
     * Server ids of uploaded attachments, index-aligned with uploadPhotos: every add, set and
     * remove changes both lists at the same index, so slot i shows the image whose id is at i.
     * Appends are allowed only below three entries, one per slot.
     */
    private List<String> attachmentIds = new ArrayList<>();
    /**
     * Full image URLs (image zone plus upload path), used to draw each slot and to find where a
     * finished upload belongs.
     */
    private List<String> uploadPhotos = new ArrayList<>();
    private PopupWindow pop_getPhoto;

    @Override
    public int getContentView() {
        return R.layout.a_act_add_deposit_order;
    }

    @Override
    public void setView() {
        setTextView(R.id.tv_yuangong, LoginManager.getUserName());
        // The mode comes from extra "0", and extra "1" is cast to a different type in each mode,
        // so the caller must pair them correctly.
        tag = getIntent().getStringExtra("0");
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        if (tag.equals("addDeposit")) {
            setXTitleBar_CenterText("新增订金单");
            memberDetail = (MemberDetailResponse) getIntent().getSerializableExtra("1");
            setTextView(R.id.text_type, "订金类型");
            setTextView(R.id.text_money, "订金金额");
        } else if (tag.equals("refundDeposit")) {
            setXTitleBar_CenterText("退回订金");
            depositOrderDetail = (Bean_depositOrder) getIntent().getSerializableExtra("1");
            setTextView(R.id.text_type, "退款类型");
            setTextView(R.id.text_money, "退款金额");
        }
        // Order matters: initFujian sets photoPath and the slot arrays that all photo handling
        // uses, and initData needs the tag and the extra read above.
        initFootLayout();
        initFujian();
        initGetPhotoPopWindow();
        initData();
        getDepositType();
    }

    private void initFootLayout() {
        View bottombar = api.getView(activity, R.layout.common_bottombar);
        ((TextView) bottombar.findViewById(R.id.tv_submit)).setText("提交");
        // Submit is not in getOnClickListenerViewIds, so its listener is attached here, and
        // onClick routes it to doSubmit.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);
    }

    /**
     * Set only in refund mode; its availableMoney is both the default amount and the cap that
     * goToTuiKuan checks.
     */
    private Bean_depositOrder depositOrderDetail;
    /**
     * Stays null in add mode, so the add request sends a null order id.
     */
    private String depositOrderId;

    private void initData() {
        if (tag.equals("addDeposit") && memberDetail != null) {
            memberId = memberDetail.getMemberId();
            setTextView(R.id.tv_name, memberDetail.getUserName() + "（" + memberDetail.getPhone() + "）");
            Utils.setSexBg(memberDetail.getSex(), getImageView(R.id.iv_sex));
            setTextView(R.id.tv_rank, memberDetail.getGradeName());
        } else if (tag.equals("refundDeposit") && depositOrderDetail != null) {
            memberId = depositOrderDetail.memberId;
            depositOrderId = depositOrderDetail.id;
            setTextView(R.id.tv_name, depositOrderDetail.memberName + "（" + depositOrderDetail.memberPhone + "）");
            Utils.setSexBg(depositOrderDetail.memberSex, getImageView(R.id.iv_sex));
            setTextView(R.id.tv_rank, depositOrderDetail.memberGradeName);
            // The refund amount starts as the whole remaining refundable money, which the user may
            // lower.
            setEditText(R.id.tv_money, "" + depositOrderDetail.availableMoney);
        }
        // The date starts as today in yyyy-MM-dd; the date picker writes the same format.
        setTextView(R.id.tv_date, XDateUtils.getStringOfCurrent("yyyy-MM-dd"));
    }

    private void initFujian() {
        // Photos are saved in their own folder under the app files path, which onDestroy deletes.
        photoPath = api.getAppFilesPath() + "dinghuo" + File.separator;
        api.initAppTempFile(photoPath);
        upyunApi = UPYUN_API.getInstance();
        // The three arrays are index-aligned: entry i of images, layout_upload and iv_dels all
        // belong to attachment slot i.
        images = new ImageView[]{getImageView(R.id.iv_upload1), getImageView(R.id.iv_upload2), getImageView(R.id.iv_upload3)};
        layout_upload = new View[]{getItemView(R.id.layout_upload1), getItemView(R.id.layout_upload2), getItemView(R.id.layout_upload3)};
        iv_dels = new View[]{getItemView(R.id.iv_del1), getItemView(R.id.iv_del2), getItemView(R.id.iv_del3)};
    }

    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);//拍照
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);//相册
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);//取消
        // The popup covers the screen with a translucent backdrop.
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }

    public void showGetPhotoPopWindow() {
        // Anchored at the window root so the full-screen popup is centred over the whole screen.
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopWindow() {
        pop_getPhoto.dismiss();
    }

    private View[] layout_upload, iv_dels;
    private ImageView[] images;
    /**
     * Slot tapped last (0 to 2); read only when an upload starts, to remember which photo the new
     * one replaces.
     */
    private int index_Photo;

    /**
     * Redraws every slot from uploadPhotos: it first resets to a single visible empty slot, then
     * for each photo i shows the image with its delete button and reveals slot i+1 as the next add
     * slot. Example: with two photos, slots 0 and 1 show images and slot 2 shows the add
     * placeholder; with three, no add slot remains.
     */
    private void uiUploadPhoto() {
        for (int i = 0; i < layout_upload.length; i++) {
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
            XGlideUtils.loadImage(activity, uploadPhotos.get(i), images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            // Slot 2 is the last one, so there is no next slot to reveal.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_date:
                showDateDialog();
                break;
            case R.id.layout_type:
                // Passes the loaded types as JSON together with the current choice; the pick comes
                // back through request code 501 in onActivityResult.
                api.startActivityForResultSerializable(activity, DepositTypeListActivity.class, 501, XJsonUtils.obj2String(depositTypes), orderDocTypeId);
                break;
            case R.id.iv_upload1:
                // Tapping a filled slot replaces its photo; tapping the empty add slot appends a
                // new one.
                index_Photo = 0;
                showGetPhotoPopWindow();
                break;
            case R.id.iv_upload2:
                index_Photo = 1;
                showGetPhotoPopWindow();
                break;
            case R.id.iv_upload3:
                index_Photo = 2;
                showGetPhotoPopWindow();
                break;
            case R.id.iv_del1:
                // Removing from both lists keeps them aligned, and later photos move down one
                // slot, which uiUploadPhoto then redraws. Example: deleting slot 0 out of three
                // photos moves photos two and three into slots 0 and 1.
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
            case R.id.tv_camera://照相
                // The result comes back in onActivityResult under RequestCode_camera; the popup
                // closes right after the launch.
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopWindow();
                break;
            case R.id.tv_photo_file://相册文件
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopWindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopWindow();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    /**
     * Filled by getDepositType and handed to the type picker; it stays empty if the server returns
     * no types.
     */
    private List<Bean_depositType> depositTypes = new ArrayList<>();
    /**
     * orderDocTypeId is the chosen type and must be non-empty before submit; memberId comes from
     * whichever extra the mode supplied.
     */
    private String orderDocTypeId = "", memberId = "";

    /**
     * Loads the types for the current mode. On a non-empty list it replaces depositTypes and
     * preselects the first entry flagged as default. If no entry is flagged, or the list is null
     * or empty, no type is selected and the user must pick one before submitting.
     */
    private void getDepositType() {
        showLoad();
        apii.getDepositType(activity, tag, new XResponseListener2<Response_depositType>() {
            @Override
            public void succeed(Response_depositType response, Map<String, String> map) {
                hideLoad();
                if (response.data != null) {
                    if (response.data.size() > 0) {
                        depositTypes.clear();
                        depositTypes.addAll(response.data);
                        for (Bean_depositType bean : depositTypes) {
                            if (bean.defaultValue == true) {
                                orderDocTypeId = bean.orderDocTypeId;
                                setTextView(R.id.tv_type, bean.orderDocTypeName);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Checks run in order (a type chosen, an amount entered, then an amount that parses), and the
     * first check that fails shows a toast and stops.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(orderDocTypeId)) {
            toast("请选择订金类型.");
            return;
        }
        String moneyStr = getEditText(R.id.tv_money).getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            toast("订金金额不能为空.");
            return;
        }
        // Any exception thrown while parsing, or inside the add or refund path below, is reported
        // to the user as a bad amount.
        try {
            double money = XNumberUtils.string2Double(moneyStr);
            if (tag.equals("addDeposit")) {
                addDepositOrder(money);
            } else if (tag.equals("refundDeposit")) {
                goToTuiKuan(money);
            }
        } catch (Exception e) {
            toast("请输入正确的金额.");
            e.printStackTrace();
            L.sdk(e);
        }
    }

    /**
     * The refund makes no server call here: it builds the request and passes it, with the member
     * id, the "fid" preference and the amount, to the refund payment-type screen.
     */
    private void goToTuiKuan(double money) {
        if (depositOrderDetail != null) {
            // Example: with 100 available, an entry of 120 is rejected with a toast showing the
            // limit, while 100 passes.
            if (money > depositOrderDetail.availableMoney) {
                toast("订金单剩余可退金额为：" + depositOrderDetail.availableMoney + "元");
                return;
            }
        }
        // The request carries depositOrderId, the chosen type, the member, the date text, the
        // attachment ids and the trimmed remark.
        Request_add_depositOrder request = new Request_add_depositOrder(depositOrderId,
                orderDocTypeId, memberId, PreferenceUtil.getString("fid"), 0, money,
                getTextView(R.id.tv_date).getText().toString(), attachmentIds, getEditText(R.id.et_remark).getText().toString().trim(), "");
        api.startActivitySerializable(activity, TuiKuanPayTypeListActivity.class, false,
                "TAG_Member_refund_deposit_order", request, memberId, PreferenceUtil.getString("fid"), money);
    }

    /**
     * Creates the order on the server with action "add". On success with data it opens the
     * payment-type screen with the new order id and type, the amount, and the member's id and
     * phone.
     */
    private void addDepositOrder(final double money) {
        showLoad();
        apii.addOrRefundDepositOrder(activity, "add", depositOrderId, orderDocTypeId,
                PreferenceUtil.getString("fid"),
                memberId, money, 0, getTextView(R.id.tv_date).getText().toString(),
                attachmentIds, null,
                getEditText(R.id.et_remark).getText().toString().trim(), new XResponseListener2<Response_add_depositOrder>() {
                    @Override
                    public void succeed(Response_add_depositOrder response, Map<String, String> map) {
                        hideLoad();
                        if (response.data != null) {
                            // Reads memberDetail directly, so it relies on add mode having
                            // received a member detail in extra "1".
                            api.startActivitySerializable(activity, PayTypeListActivity.class, false,
                                    "TAG_Member_deposit_order", response.data.orderId,
                                    response.data.orderType, money,
                                    memberDetail.memberId, memberDetail.phone);
                        }
                    }

                    @Override
                    public void failed(String code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
    }

    /**
     * The camera result carries a bitmap under "data" in its extras; without extras nothing is
     * uploaded.
     */
    private void cameraResponse(Intent data) {
        if (data.getExtras() != null) {
            ///获取数据
            Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            //根据路径保存缩略图
            select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        }
    }

    /**
     * Base address returned with the upload parameters; it is put in front of the uploaded path to
     * form the full URL shown in the slot.
     */
    private String imageZone;

    /**
     * Three steps run in sequence: fetch the upload parameters from the server, upload the file to
     * UpYun with them, then register the uploaded file with the server to get an attachment id.
     * The lists and the slot change only after the last step; a failure at any step shows a toast
     * and leaves them as they were.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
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
                    public void uploadComplete_UPYUN(boolean result, String msg) {
                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean result, Bean_upload_success_result beanItem) {
                        // The failure toast goes through runOnUiThread, so it is shown on the main
                        // thread whatever thread makes the callback.
                        if (!result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        final Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // The name is the part of the URL from its last slash, slash included: for
                        // a URL ending in "/a/b.jpg" it is "/b.jpg".
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                        apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                            @Override
                            public void succeed(Response_save_upYun response) {
                                hideLoad();
                                // This local index hides the field, which may have changed during
                                // the upload, and is worked out again from where replacedPhoto
                                // sits in the current list.
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                if (index_Photo==0) {
                                    // The list size decides append versus replace: an empty slot
                                    // is always the one just past the last photo, so appending
                                    // fills it. Appending in slot 0 also reveals slot 1 as an
                                    // empty add slot.
                                    if (attachmentIds.size() == 0) {
                                        attachmentIds.add(response.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo==1) {
                                    // Fewer than two ids means slot 1 is the add slot; otherwise
                                    // the photo there is replaced. Example: with one id, a result
                                    // for slot 1 is appended and slot 2 appears empty.
                                    if (attachmentIds.size() < 2) {
                                        attachmentIds.add(response.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo==2) {
                                    // No slot follows slot 2, so nothing more is revealed here.
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(response.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                    } else {
                                        attachmentIds.set(index_Photo, response.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                }

                                // The finished slot is drawn and its delete button shown, whether
                                // the photo was appended or replaced.
                                XGlideUtils.loadImage(activity, uploadPhotos.get(index_Photo), images[index_Photo], R.mipmap.defualt_square, R.mipmap.defualt_square);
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


    private String photoPath;
    /**
     * Matched in onActivityResult; 501 is used separately for the type picker.
     */
    private final int RequestCode_camera = 9999, RequestCode_photo = 9998;

    /**
     * Gallery result: decodes the chosen content URI, then saves and uploads it the same way as a
     * camera photo.
     */
    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();
        try {
            // Any failure opening or decoding the picked image is logged and shown to the user,
            // and nothing is uploaded.
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            //生成文件名
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            //根据路径保存缩略图
            Bitmap select_photo_bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, select_photo_bitmap);
        } catch (Exception e) {
            toast("图片读取失败.");
            L.sdk(e);
        }
    }

    /**
     * The last date picked; reopening the dialog starts from it instead of today.
     */
    private Date curDate;

    /**
     * Opens a picker that starts at the last pick or today; its minimum is the current time, so
     * earlier days cannot be chosen.
     */
    private void showDateDialog() {
        Calendar calendar = null;
        if (null == curDate) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(curDate);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, dayOfMonth);
                curDate = cal.getTime();
                // The picker's month is zero-based, hence month + 1, and month and day are padded
                // to two digits. Example: month 2 and day 5 give "-03-05" after the year.
                String date1 = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + (dayOfMonth) : (dayOfMonth));
                setTextView(R.id.tv_date, date1);
            }
        }, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(XDateUtils.getCurrentTime_ms());// 起始时间点
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which also keeps data non-null
        // for the handlers below.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            } else if (requestCode == 501) {
                // The type picker returns the chosen type in extra "0"; a null result keeps the
                // current choice.
                Bean_depositType item = (Bean_depositType) data.getSerializableExtra("0");
                if (item != null) {
                    orderDocTypeId = item.orderDocTypeId;
                    setTextView(R.id.tv_type, item.orderDocTypeName);
                }
            }
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Views that get the activity's click listener; submit and the popup items are wired where
        // they are created.
        int[] itemIds = new int[]{R.id.layout_type, R.id.layout_date, R.id.iv_upload1, R.id.iv_upload2, R.id.iv_upload3,
                R.id.iv_del1, R.id.iv_del2, R.id.iv_del3};
        return itemIds;
    }

    /**
     * Upload client, obtained in initFujian.
     */
    private UPYUN_API upyunApi;

    @Override
    public void onDestroy() {
        // Removes the temporary photo folder and the images saved in it before the base teardown.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }
}
