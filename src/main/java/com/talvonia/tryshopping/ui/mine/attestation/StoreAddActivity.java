/*
 * Collects store certification details (name, hours, phone, area, address, personal and ID data,
 * business categories and four photos) and submits them through StoreAttestationRequest. When
 * isPass() holds at start, CompanyInfoTask prefills every field and the four ImageBean objects
 * from the server. A bottom sheet starts the camera or ImageSelectActivity to pick photos.
 * onActivityResult optionally crops the result, and loadImage stores its URI in the slot named by
 * selectUp. OnClick_Submit validates the form, then either sends StoreAddTask directly or first
 * runs UploadTask, whose callback fills the ImageBean objects in uriList order before StoreAddTask
 * reads them.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.ManageTypeCodeBean;
import com.talvonia.tryshopping.entity.model.ManageTypeCodeBusinessBean;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.request.GetCompanyInfoRequest;
import com.talvonia.tryshopping.entity.request.StoreAttestationRequest;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.GetCompanyInfoResponse;
import com.talvonia.tryshopping.entity.response.StoreAttestationResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.CommonManageTypeActivity;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.LoginActivity;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

public class StoreAddActivity extends BaseActivity {

    /**
     * Assigned by StoreAddActivity$$ViewBinder. The text fields are checked by OnClick_Submit and
     * read by StoreAddTask when it builds the request.
     */
    EditText storeName;
    TextView beginTime;
    TextView endTime;
    EditText phoneNumber;
    TextView city;
    EditText address;
    EditText remark;
    EditText hzName;
    EditText hzNumber;
    EditText dzName;
    EditText dzNumber;
    RelativeLayout storeParent;
    ImageView storeImages;
    RelativeLayout idCardParent;
    ImageView idCardImages;
    RelativeLayout businessParent;
    ImageView businessImages;

    /**
     * URIs of newly picked photos, one per slot, set by loadImage. Null means nothing new was
     * chosen, and submit then falls back to the matching prefilled ImageBean.
     */
    private Uri storeUri;
    private Uri idCardUri;
    private Uri businessUri;
    /**
     * Rebuilt on each submit in store, logo, ID card, business order; UploadTask's callback
     * depends on that order to map results to slots.
     */
    private List<Uri> uriList;

    ImageView agree;
    /**
     * Toggled by OnClick_Agree; submit stops immediately while this is false.
     */
    private boolean isAgree = false;

    /**
     * Set by OnClick_Submit for each photo queued in uriList and cleared one at a time in
     * onUploadFinish, where they decide which ImageBean the next upload result belongs to.
     */
    private boolean storeEdit = false;
    private boolean logoEdit = false;
    private boolean idCardEdit = false;
    private boolean businessEdit = false;


    /**
     * Shared by the photo-source sheet and the time picker. The sheet's buttons dismiss whichever
     * dialog this field holds when they are tapped.
     */
    private Dialog dialog;
    /**
     * imgUriInput is the file the camera writes to, and imgUriOut is the file Crop writes to.
     * initUpImage creates both anew on every call.
     */
    private Uri imgUriInput;
    private Uri imgUriOut;

    /**
     * Area parts from AreaSelectActivity or from the prefill. They are sent as separate request
     * values, while city only displays them.
     */
    private String province;
    private String citys;
    private String region;

    /**
     * Request codes distinguished in onActivityResult, which also handles Crop.REQUEST_CROP.
     */
    private final int SELECT_CITY = 999;
    private final int PICTURE_REQ_CAMERA_CODE = 1000;
    private final int PICTURE_REQ_PIC_CODE = 1001;
    private final int MANAGE_TYPE = 1005;

    RoundImageView logo;
    private Uri logoUri;
    TextView manageType;
    /**
     * Codes of the chosen business categories. Submit refuses an empty list, and both the category
     * picker result and the prefill replace the whole list.
     */
    private List<ManageTypeCodeBean> bTypeList;
    EditText storeCode;

    /**
     * Server-side images sent in the request. They come from the prefill or from upload results,
     * and StoreAddTask needs all four to be non-null.
     */
    private ImageBean companyImage;
    private ImageBean logoImage;
    private ImageBean idCardImage;
    private ImageBean businessImage;

    /**
     * Photo slot the next picked image goes to: 0 store, 1 ID card, 2 business licence, 3 logo.
     * loadImage reads it.
     */
    private int selectUp;

    public static Intent createIntent(Context context) {
        return new Intent(context, StoreAddActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.store_add;
    }

    @Override
    protected void initView() {
        setTitle("新增认证门店");

        // Each photo box is full width, with a height of 0.56 of the screen width to match the
        // 100:56 crop aspect. On a 1080 pixel wide screen that is (int) 604.8 = 604.
        storeImages.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.56)));
        idCardImages.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.56)));
        businessImages.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.56)));

        bTypeList = new ArrayList<>();
        // Fields and image beans are prefilled from the server only when isPass() holds.
        if (isPass()) {
            new CompanyInfoTask().send();
        }
    }

    public boolean isPass() {
        // True when the stored audit value equals "N". This decides the prefill, whether an empty
        // upload queue may be submitted, how upload results map to slots, and whether a company id
        // is sent.
        return LoginManager.getUserAudit().equals("N");
    }

    /**
     * 同意商家协议
     */
    public void OnClick_Agree() {
        // Flips the flag and swaps the checkbox image to match it.
        if (isAgree) {
            isAgree = false;
            agree.setImageResource(R.mipmap.agree_check);
        } else {
            isAgree = true;
            agree.setImageResource(R.mipmap.agree_checked);
        }
    }

    public void OnClick_Submit() {
        // Checks run in this order: agreement, non-empty text fields, category list, then photos.
        // Each failure shows one toast and returns, so the user sees only the first problem.
        if (!isAgree) {
            toast("请同意协议");
            return;
        }
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(storeName, beginTime, endTime, phoneNumber, city, address,
                hzName, storeCode, hzNumber, manageType, dzName,
                dzNumber);
        if (!isNotNull) return;
        // bTypeList starts empty in initView, so a category must have been picked or prefilled.
        if(bTypeList.size()==0){
            toast("请选择经营类别");
            return;
        }

        // A new list on every submit, so only the photos picked so far are queued.
        uriList = new ArrayList<>();
        // Each image needs either a newly picked URI or a prefilled bean; only picked URIs are
        // queued, so uriList holds between zero and four entries.
        if (storeUri != null || companyImage != null) {
            if (storeUri != null) {
                uriList.add(storeUri);
                storeEdit = true;
            }
            if (logoUri != null || logoImage != null) {
                if (logoUri != null) {
                    uriList.add(logoUri);
                    logoEdit = true;
                }
                if (idCardUri != null || idCardImage != null) {
                    if (idCardUri != null) {
                        uriList.add(idCardUri);
                        idCardEdit = true;
                    }
                    if (businessUri != null || businessImage != null) {
                        if (businessUri != null) {
                            uriList.add(businessUri);
                            businessEdit = true;
                        }
                    } else {
                        toast("请上传营业执照图片");
                        return;
                    }
                } else {
                    toast("请上传身份证图片");
                    return;
                }
            } else {
                toast("请上传门店Logo图片");
                return;
            }
        } else {
            toast("请上传门店图片");
            return;
        }
        // When nothing new was picked, the prefilled images are resubmitted as they are.
        if (LoginManager.getUserAudit().equals("N")) {//重新审核
            // With prefilled beans and no new photo, the request is sent with the existing image
            // URLs.
            if (uriList.size() == 0) {
                new StoreAddTask().send();
            } else {
                new UploadTask(uriList).send();
            }
        } else {
            // Outside the "N" case an empty queue is refused, so this path never sends
            // StoreAddTask without uploading first.
            if (uriList.size() == 0) {
                toast("请完善资料");
                return;
            }
            new UploadTask(uriList).send();
        }

    }


    //得到图片,门店照片
    public void OnClick_StoreImage() {
        // selectUp is set after the sheet is shown; it only has to be in place before a picked
        // image reaches loadImage.
        initUpImage();
        selectUp = 0;
    }

    /**
     * Tapping the already loaded store image opens the same picker, so the photo can be replaced.
     */
    public void OnClick_StoreImageI() {
        initUpImage();
        selectUp = 0;
    }

    //得到图片,身份证照片
    public void OnClick_IdCardImage() {
        initUpImage();
        selectUp = 1;
    }

    public void OnClick_IdCardImages() {
        initUpImage();
        selectUp = 1;
    }

    //得到图片,营业执照照片
    public void OnClick_BusinessImage() {
        initUpImage();
        selectUp = 2;
    }

    public void OnClick_BusinessImagess() {
        initUpImage();
        selectUp = 2;
    }

    //得到图片,门店LOGO
    public void Onclick_LOGO() {
        initUpImage();
        selectUp = 3;
    }

    //门店经营类别(多选)
    public void OnClick_Manage_Type() {
        // The chosen categories come back in onActivityResult under MANAGE_TYPE, as a JSON string
        // extra named "list".
        startActivityForResult(CommonManageTypeActivity.createIntent(activity, false), MANAGE_TYPE);
    }

    public void OnClick_SelectCity() {
        // The result returns province, city and district extras, which are handled under
        // SELECT_CITY.
        startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
    }

    public void OnClick_BeginTime() {
        // Both hour fields go through selectTime, which writes straight into the tapped view.
        selectTime(beginTime);
    }

    public void OnClick_EndTime() {
        selectTime(endTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so the earlier photo, area or categories stay
        // in place.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PICTURE_REQ_PIC_CODE:
                try {
                    // Only the first selected path is used. An empty or missing list shows an
                    // error toast instead of the crop dialog.
                    List<String> temp = data.getStringArrayListExtra("list");
                    if (CollectionUtil.isNullOrEmpty(temp)) {
                        toast("数据错误");
                        break;
                    }
                    final Uri imageUri = Uri.fromFile(new File(temp.get(0)));
                    // The user chooses whether to crop. Yes starts Crop, which writes to imgUriOut
                    // with aspect 100:56 and returns under Crop.REQUEST_CROP. No loads the gallery
                    // file directly.
                    AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new Crop(imageUri).output(imgUriOut).withAspect(100, 56).start(activity);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadImage(imageUri);
                        }
                    });
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "");
                    toast("数据错误");
                }
                break;
            case PICTURE_REQ_CAMERA_CODE:
                // The camera has already written to imgUriInput, the file passed as EXTRA_OUTPUT
                // in initUpImage, so the same crop-or-keep choice is offered for that file.
                AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Crop(imgUriInput).output(imgUriOut).withAspect(100, 56).start(activity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadImage(imgUriInput);
                    }
                });
                break;
            case Crop.REQUEST_CROP:
                // Crop has written imgUriOut, which loadImage stores in the current selectUp slot.
                loadImage(imgUriOut);
                break;
            case SELECT_CITY:
                province = data.getStringExtra("province");
                citys = data.getStringExtra("city");
                region = data.getStringExtra("district");
                // The parts are joined with spaces; for example province A, city B and district C
                // display as "A B C".
                city.setText(String.format("%s %s %s", province, citys, region));
                break;
            case MANAGE_TYPE:
                Gson gson = new Gson();
                // The extra is parsed into ManageTypeBean objects. Only their type codes go into
                // bTypeList, and their names go into the label.
                List<ManageTypeBean> list = gson.fromJson(data.getStringExtra("list"), new TypeToken<List<ManageTypeBean>>() {
                }.getType());
                // A null or empty result keeps the previous categories instead of clearing them.
                if (CollectionUtil.isNotEmpty(list)) {
                    bTypeList = new ArrayList<>();
                    for (ManageTypeBean code : list) {
                        bTypeList.add(new ManageTypeCodeBean(code.getTypeCode()));
                    }
                    showSelectTypeName(list);
                }
                break;
        }
    }

    /**
     * Joins the names with "、" between them, so X, Y, Z becomes "X、Y、Z". An empty list sets an
     * empty label.
     */
    public void showSelectTypeName(List<ManageTypeBean> list) {
        String content = "";
        for (int i = 0; i < list.size(); i++) {
            ManageTypeBean mt = list.get(i);
            if (i == 0) {
                content = content + mt.getTypeName();
            } else {
                content = content + "、" + mt.getTypeName();
            }
        }
        manageType.setText(content);
    }

    public void loadImage(Uri imageUri) {

        // selectUp picks the slot. The URI is kept for submit, the placeholder container is hidden
        // and the picked file is shown. The logo slot has no placeholder to hide.
        switch (selectUp) {
            case 0:
                storeUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
                storeUri=imageUri;
                storeParent.setVisibility(View.GONE);
                storeImages.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loaderAvatar(imageUri, storeImages);
                break;
            case 1:
                idCardUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
                idCardUri=imageUri;
                idCardParent.setVisibility(View.GONE);
                idCardImages.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loaderAvatar(imageUri, idCardImages);
                break;
            case 2:
                businessUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
                businessUri=imageUri;
                businessParent.setVisibility(View.GONE);
                businessImages.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loaderAvatar(imageUri, businessImages);
                break;
            case 3:
                logoUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
                logoUri=imageUri;
                ImageLoaderUtils.loaderAvatar(imageUri, logo);
                break;
            // Any other selectUp value leaves every slot unchanged.
            default:
                break;
        }
    }


    /**
     * Parses the view's text with the ISO yyyy-MM-dd date format. It uses the current moment when
     * the text is empty or does not parse, so it never throws to the caller.
     */
    private DateTime initDateTime(TextView tvDate) {
        String date = tvDate.getText().toString();
        if (TextUtils.isEmpty(date))
            return DateTime.now();

        try {
            return DateTime.parse(date, ISODateTimeFormat.date());
        } catch (Exception e) {
            Timber.d(e, "");
            return DateTime.now();
        }
    }


    /**
     * 从相册中选择或拍照
     */

    public void initUpImage() {
        // Millisecond-based names give each pick new files. The temp and temp1 suffixes keep the
        // two names apart even when both calls read the same millisecond.
        imgUriInput = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        imgUriOut = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp1.jpg"));

        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        // The sheet spans the full screen width and is anchored to the bottom further down.
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_crema = (TextView) layout.findViewById(R.id.tv_crema);
        tv_crema.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriInput);
                startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
                dialog.dismiss();
            }
        });
        TextView tv_picture = (TextView) layout.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {//相册
            @Override
            public void onClick(View v) {
                startActivityForResult(ImageSelectActivity.createIntent(activity, 1), PICTURE_REQ_PIC_CODE);
                dialog.dismiss();
            }
        });
        // Stored in the shared field, so the button listeners created above dismiss this dialog
        // when they are tapped.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }

    public void selectTime(final TextView textView) {
        Calendar c = Calendar.getInstance();
        // Opens at the current time in 12-hour view (the false argument). The result is written as
        // hour:minute, with hour 0 to 23 unpadded and minute padded to two digits, so 9:05 gives
        // "9:05" and 14:30 gives "14:30".
        dialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        String minuteS = minute <= 9 ? "0" + minute : "" + minute;
                        textView.setText(hourOfDay + ":" + minuteS);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        dialog.show();
    }

    /**
     * Requests upload parameters with UpLoadImageRequest("auth"), uploads the queued files through
     * ImageUploadTask and, once the upload callback fires, sends StoreAddTask.
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        private List<Uri> uri;
        private int position;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        /**
         * Wraps a single URI in an immutable one-element list and records position.
         */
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

        @Override
        public void onNormal(UpLoadImageResponse res) {
            // The response's action, policy and signature are copied into one ImageUpLoad shared
            // by every file. It is passed with the 960, 960 arguments, the same numbers recorded
            // in the beans below.
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... infos) {
                    // Results are matched to slots by consuming the edit flags in the same store,
                    // logo, ID card, business order that filled uriList. If only the logo and
                    // business licence were picked, infos[0] goes to logoImage and infos[1] to
                    // businessImage, and the other slots keep their prefilled URLs.
                    if (isPass()) {//已认证，重新认证只传变化的
                        for (int i = 0; i < infos.length; i++) {
                                if (storeEdit) {
                                    companyImage.setImageUrl(infos[i].imageUrl);
                                    companyImage.setImageHeight(960);
                                    companyImage.setImageWidth(960);
                                    storeEdit = false;
                                } else if (logoEdit) {
                                    logoImage.setImageUrl(infos[i].imageUrl);
                                    logoImage.setImageHeight(960);
                                    logoImage.setImageWidth(960);
                                    logoEdit = false;
                                } else if (idCardEdit) {
                                    idCardImage.setImageUrl(infos[i].imageUrl);
                                    idCardImage.setImageHeight(960);
                                    idCardImage.setImageWidth(960);
                                    idCardEdit = false;
                                } else if (businessEdit) {
                                    businessImage.setImageUrl(infos[i].imageUrl);
                                    businessImage.setImageHeight(960);
                                    businessImage.setImageWidth(960);
                                    businessEdit = false;
                                }
                        }
                    }else {//未认证，都传
                        // Here the results are read by fixed index 0 to 3 in store, logo, ID card,
                        // business order, the same order in which OnClick_Submit queued the picked
                        // photos.
                        companyImage = new ImageBean();
                        companyImage.setImageUrl(infos[0].imageUrl);
                        companyImage.setImageHeight(960);
                        companyImage.setImageWidth(960);
                        logoImage = new ImageBean();
                        logoImage.setImageUrl(infos[1].imageUrl);
                        logoImage.setImageHeight(960);
                        logoImage.setImageWidth(960);
                        idCardImage = new ImageBean();
                        idCardImage.setImageUrl(infos[2].imageUrl);
                        idCardImage.setImageHeight(960);
                        idCardImage.setImageWidth(960);
                        businessImage = new ImageBean();
                        businessImage.setImageUrl(infos[3].imageUrl);
                        businessImage.setImageHeight(960);
                        businessImage.setImageWidth(960);
                    }
                    // Sent only after the beans hold their new URLs, because StoreAddTask reads
                    // them when it builds its request.
                    new StoreAddTask().send();

                }
            };
        }

        @Override
        protected BaseRequest getRequest() {
            return new UpLoadImageRequest("auth");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class StoreAddTask extends AsyncHttpTask<StoreAttestationResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(StoreAttestationResponse res) {
            // On success the server's message is shown, the login info is requested again through
            // LoginInfoTask, and the screen closes via OkFinish.
            toast(res.getResultString());
            new LoginActivity().new LoginInfoTask().send();
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // All four ImageBean fields must be non-null here. The company id is sent only when
            // isPass() holds, and null otherwise.
            return new StoreAttestationRequest(storeName.getText().toString(),
                    companyImage.getImageUrl(),
                    companyImage.getImageWidth(),
                    companyImage.getImageHeight(),
                    beginTime.getText().toString(),
                    endTime.getText().toString(),
                    phoneNumber.getText().toString(),
                    hzName.getText().toString(),
                    hzNumber.getText().toString(),
                    dzName.getText().toString(),
                    dzNumber.getText().toString(),
                    idCardImage.getImageUrl(),
                    idCardImage.getImageWidth(),
                    idCardImage.getImageHeight(),
                    businessImage.getImageUrl(),//营业执照
                    businessImage.getImageWidth(),
                    businessImage.getImageHeight(),
                    province,
                    citys,
                    region,
                    address.getText().toString(),
                    "商贸城ID",
                    remark.getText().toString(),
                    bTypeList,
                    storeCode.getText().toString(),
                    logoImage.getImageUrl(),
                    logoImage.getImageWidth(),
                    logoImage.getImageHeight(),
                    isPass() ? LoginManager.getCompanyId() : null
                    );
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class CompanyInfoTask extends AsyncHttpTask<GetCompanyInfoResponse> {


        @Override
        public void onNormal(GetCompanyInfoResponse res) {
            super.onNormal(res);

            // Skips the view updates when the activity is already finishing by the time the
            // response arrives.
            if (isFinishing())
                return;

            province = res.getCompanyAuthInfo().getProvince();
            citys = res.getCompanyAuthInfo().getCity();
            region = res.getCompanyAuthInfo().getRegion();
            storeName.setText(res.getCompanyAuthInfo().getCompanyName());
            beginTime.setText(res.getCompanyAuthInfo().getOpenTime());
            endTime.setText(res.getCompanyAuthInfo().getCloseTime());
            phoneNumber.setText(res.getCompanyAuthInfo().getPhone());
            // Unlike the area picker result, the three prefilled parts are shown joined with no
            // separator.
            city.setText(res.getCompanyAuthInfo().getProvince() + res.getCompanyAuthInfo().getCity() + res.getCompanyAuthInfo().getRegion());
            address.setText(res.getCompanyAuthInfo().getAddress());
            remark.setText(res.getCompanyAuthInfo().getDetails());
            hzName.setText(res.getCompanyAuthInfo().getOwnerName());
            storeCode.setText(res.getCompanyAuthInfo().getOwnerHouseNo());
            hzNumber.setText(res.getCompanyAuthInfo().getOwnerCardNo());
            // bTypeList is rebuilt from the server's category codes, so the empty-list check on
            // submit passes when categories came back. Their names are concatenated with no
            // separator to form the label.
            bTypeList = new ArrayList<ManageTypeCodeBean>() {};
            List<ManageTypeCodeBusinessBean> bList = new ArrayList<>();
            String str = "";
            if (CollectionUtil.isNotEmpty(res.getCompanyAuthInfo().getbTypeList())) {
                bList = res.getCompanyAuthInfo().getbTypeList();
                for (ManageTypeCodeBusinessBean mt : bList) {
                    str += mt.getBusinessType();
                    bTypeList.add(new ManageTypeCodeBean(mt.getBusinessTypeCode()));
                }
            }
            manageType.setText(str);

            dzName.setText(res.getCompanyAuthInfo().getBossName());
            dzNumber.setText(res.getCompanyAuthInfo().getBossIdCardNo());

            // Each prefilled bean keeps the server's image URL for resubmitting, while the Full
            // URL variant is only loaded into the view. Width and height are not set on these
            // beans here.
            companyImage = new ImageBean();
            companyImage.setImageUrl(res.getCompanyAuthInfo().getCompanyImgUrl());
            ImageLoaderUtils.loader(res.getCompanyAuthInfo().getCompanyImgUrlFull(), storeImages);
            storeImages.setVisibility(View.VISIBLE);
            storeParent.setVisibility(View.GONE);

            // The logo has no placeholder container, so only the image is loaded.
            logoImage = new ImageBean();
            logoImage.setImageUrl(res.getCompanyAuthInfo().getLogoImgUrl());
            ImageLoaderUtils.loader(res.getCompanyAuthInfo().getLogoImgUrlFull(), logo);

            idCardImage = new ImageBean();
            idCardImage.setImageUrl(res.getCompanyAuthInfo().getBossIdCardImg());
            ImageLoaderUtils.loaderAvatar(res.getCompanyAuthInfo().getBossIdCardImgFull(), idCardImages);
            idCardImages.setVisibility(View.VISIBLE);
            idCardParent.setVisibility(View.GONE);

            businessImage = new ImageBean();
            businessImage.setImageUrl(res.getCompanyAuthInfo().getBusinessLicenseImg());
            ImageLoaderUtils.loaderAvatar(res.getCompanyAuthInfo().getBusinessLicenseImgFull(), businessImages);
            businessImages.setVisibility(View.VISIBLE);
            businessParent.setVisibility(View.GONE);
        }


        @Override
        protected BaseRequest getRequest() {
            return new GetCompanyInfoRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
