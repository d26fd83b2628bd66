/*
 * Screen for creating a new activity or editing an existing one, chosen by whether an activityId
 * extra is present. In edit mode DetailTask loads the record, fills the form and rebuilds the
 * image fragment from server URLs, recording each full URL against its relative URL in map.
 * Picking a cover goes through initUpImage, a camera or gallery result in onActivityResult, an
 * optional crop, and finally loadImage, which sets imgUriInput. Saving runs UploadTask to get
 * upload credentials, uploads the local images, splits the results into cover and detail images,
 * then sends AddTask. AddTask finishes the screen with a flag telling whether the begin date has
 * already started.
 */
package com.talvonia.tryshopping.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.activity.ActivityDetailRequest;
import com.talvonia.tryshopping.entity.request.activity.AddActivityRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.activity.ActivityDetailResponse;
import com.talvonia.tryshopping.entity.response.activity.AddActivityResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 新增活动/修改活动
 */
public class AddActivity extends BaseActivity {

    /**
     * Package-private so AddActivity$$ViewBinder can assign these in bind and null them in unbind.
     */
    TextView titleStr;
    ImageView couponImg;
    RelativeLayout defaultImg;
    EditText title;
    TextView regionAddress;
    EditText address;
    TextView beginDate;
    TextView endDate;
    EditText actUrl;
    TextView type;
    EditText remark;
    ImageView isCheck;

    private String editType = "A";  // 操作类型，[A-新增 U-更新]
    private String activityId;//活动id

    /**
     * Its uriList is read and edited in place by OnClick_Save, UploadTask and DetailTask, so all
     * three share one list.
     */
    private GoodsImageFragment fragment;
    /**
     * Set only by loadImage; in edit mode it stays null until a new cover is picked, which is how
     * save and onUploadFinish tell whether the cover changed.
     */
    private Uri imgUriInput;    // 保存拍照图片
    /**
     * imgUriCamera receives the camera photo and imgUriOut receives the crop output; initUpImage
     * gives both fresh names each time the picker opens.
     */
    private Uri imgUriCamera;
    private Uri imgUriOut;

    private String actType;//活动类型
    /**
     * AddTask reads its URL, width and height, so DetailTask or an upload must have set it before
     * AddTask runs.
     */
    private ImageBean image;   //活动默认图片
    private List<ImageBean> imageList = new ArrayList<>();   //活动详情图片
    /**
     * Server images that are reused rather than uploaded again, as relative URLs taken from map;
     * errorUri keeps their URIs while they are out of the upload list.
     */
    private List<ImageBean> defaultImage = new ArrayList<>();
    private List<Uri> errorUri = new ArrayList<>();
    /**
     * Keys are full image URLs from the detail response, values the matching relative URLs sent
     * back on save.
     */
    private Map<String, String> map = new LinkedHashMap<>();

    /**
     * Mirrors the selected state of isCheck and is sent to the server as 1 or 0.
     */
    private boolean isOpen = false;
    private Dialog dialog;
    private String province;
    private String citys;
    private String region;

    /**
     * These request codes let onActivityResult tell which child screen returned.
     */
    private final int SELECT_CITY = 999;
    private final int PICTURE_REQ_CAMERA_CODE = 1000;
    private final int PICTURE_REQ_PIC_CODE = 1001;
    private final int REQUEST_CODE_SN = 1002;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddActivity.class);
    }

    /**
     * Passing an id opens the screen in edit mode, since initView checks this extra.
     */
    public static Intent createIntent(Context context, String activityId) {
        return new Intent(context, AddActivity.class).putExtra("activityId", activityId);
    }

    @Override
    protected int getContentView() {
        return R.layout.store_activity_add;
    }

    @Override
    protected void initView() {
        // Gives the cover a height of 0.56 of the screen width, e.g. 1080 px wide gives (int)
        // 604.8 = 604 px.
        couponImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.56)));
        fragment = GoodsImageFragment.newInstance(null);
        activityId = getIntent().getStringExtra("activityId");
        if (StringUtil.isNotEmpty(activityId)) {
            titleStr.setText("修改活动");
            editType = "U";
            new DetailTask(activityId).send();
        } else {
            // Add mode attaches an empty fragment right away; edit mode attaches it later in
            // DetailTask.onNormal.
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }
    }

    public void OnClick_Save() {
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(title, regionAddress, address);
        // Edit path: server images are pulled out of the upload list and reused. For example, if
        // uriList is [A, B, P] with A and B in map and P not, and cover C was picked, the list
        // becomes [C, P] and defaultImage holds the relative URLs of A and B.
        if (StringUtil.isNotEmpty(activityId)) {
            imageList = new ArrayList<>();
            errorUri = new ArrayList<>();
            List<Uri> uri = new ArrayList<>();
            if (imgUriInput != null) {
                uri.add(imgUriInput);
            }
            // The reuse scan runs only when the list has other than exactly one entry; the
            // single-entry case is handled at the else branch below.
            if (CollectionUtil.isNotEmpty(fragment.uriList) && fragment.uriList.size() != 1) {
                for (Uri ui : fragment.uriList) {
                    if (map.containsKey(ui.toString())) {
                        defaultImage.add(new ImageBean(map.get(ui.toString()), 960, 960));
                        errorUri.add(ui);
                    }
                }
            }
            // The new cover goes to index 0 so onUploadFinish finds it as infos[0].
            fragment.uriList.addAll(0, uri);
            fragment.uriList.removeAll(errorUri);

            // With exactly one entry no upload runs; mapped images go straight into imageList and
            // AddTask is sent.
            if (fragment.uriList.size() != 1) {
                new UploadTask(fragment.uriList).send();
            } else {
                for (Uri ui : fragment.uriList) {
                    if (map.containsKey(ui.toString())) {
                        defaultImage.add(new ImageBean(map.get(ui.toString()), 960, 960));
                    }
                }
                imageList.addAll(defaultImage);
                new AddTask().send();
            }
        } else {
            // Add path checks, in order, that a type was chosen, that the required fields are
            // filled, and that a cover exists, stopping at the first failure.
            if (type.getText().toString().contains("请选择类型")) {
                toast("请选择活动类型");
                return;
            }
            if (!isNotNull)
                return;
            if (imgUriInput == null) {
                toast("请选择活动图片");
                return;
            }
            List<Uri> uri = new ArrayList<>();
            // imgUriInput is set once a cover image is picked, and it is put first.
            uri.add(imgUriInput);
            uri.addAll(fragment.uriList);
            new UploadTask(uri).send();
        }

    }

    public void OnClick_BeginDate() {
        // The picker spans the current day to DateTimeUtil's maximum, and the text updates on
        // every change with no confirm step.
        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at zero, so month index 2 is shown as 3; month and day
                // are not zero-padded.
                beginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    public void OnClick_EndDate() {
        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    /**
     * 上传默认图片
     */
    public void OnClick_DefaultImge() {
        // Both the placeholder and the cover image open the same picker, so the cover can be
        // replaced after it is shown.
        initUpImage();
    }

    public void OnClick_CouponImg() {
        initUpImage();
    }

    /**
     * 切换开启状态
     */
    public void OnClick_Checked() {
        // Flips the open state and keeps the checkbox's selected look in step with isOpen.
        if (isOpen) {
            isCheck.setSelected(false);
            isOpen = false;
        } else {
            isCheck.setSelected(true);
            isOpen = true;
        }
    }

    /**
     * 选择类型
     */
    public void OnClick_SelectStore() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "ActType", type.getText().toString().trim()), REQUEST_CODE_SN);
    }

    /**
     * 选择区域
     */
    public void OnClick_SelectCity() {
        startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves all state untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case SELECT_CITY:
                province = data.getStringExtra("province");
                citys = data.getStringExtra("city");
                region = data.getStringExtra("district");
                // String.format prints a missing extra as "null", so the region text would show
                // it.
                regionAddress.setText(String.format("%s %s %s", province, citys, region));
                break;
            case REQUEST_CODE_SN:
                CommonTypeBean ctb = new CommonTypeBean();
                // type shows the readable content while actType keeps the code that AddTask sends.
                ctb = (CommonTypeBean) data.getSerializableExtra("item");
                type.setText(ctb.getContent());
                actType = ctb.getCode();
                break;
            case Crop.REQUEST_CROP:     //裁剪回调
                // The crop result is read from imgUriOut, the output set when the crop was
                // started.
                loadImage(imgUriOut);
                break;
            case PICTURE_REQ_CAMERA_CODE:   //调用照相机拍照
                // The camera wrote to imgUriCamera through EXTRA_OUTPUT, so data is not read; the
                // user chooses between cropping and using the photo as is.
                AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 100:56 aspect matches the cover view's height of 0.56 of its width.
                        new Crop(imgUriCamera).output(imgUriOut).withAspect(100, 56).start(activity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadImage(imgUriCamera);
                    }
                });
                break;
            case PICTURE_REQ_PIC_CODE:  //从相册选取图片
                try {
                    List<String> temp = data.getStringArrayListExtra("list");
                    if (CollectionUtil.isNullOrEmpty(temp)) {
                        toast("数据错误");
                        break;
                    }
                    // Only the first returned path is used as the cover.
                    final Uri imageUri = Uri.fromFile(new File(temp.get(0)));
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
        }
    }

    /**
     * 加载图片
     *
     * @param imageUri
     */
    public void loadImage(Uri imageUri) {
        // Every picked, cropped or photographed cover ends here, so this is the one place
        // imgUriInput changes.
        imgUriInput = imageUri;
        defaultImg.setVisibility(View.GONE);
        couponImg.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loader(imageUri, couponImg);
    }

    /**
     * 图片选择器
     */
    public void initUpImage() {
        // Both names come from the time in milliseconds but use different suffixes, so the camera
        // and crop files never collide.
        imgUriCamera = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        imgUriOut = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp1.jpg"));
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_crema = (TextView) layout.findViewById(R.id.tv_crema);
        tv_crema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriCamera);
                startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
                dialog.dismiss();
            }
        });
        TextView tv_picture = (TextView) layout.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ImageSelectActivity.createIntent(activity, 1), PICTURE_REQ_PIC_CODE);
                dialog.dismiss();
            }
        });
        // The dialog is stored in a field because the three click listeners above dismiss it after
        // they run.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity plus the screen-wide layout set above makes the picker sit as a sheet at
        // the foot of the screen.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }


    /**
     * 查询活动详情
     */
    public class DetailTask extends AsyncHttpTask<ActivityDetailResponse> {
        private String actID;

        public DetailTask(String actID) {
            this.actID = actID;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ActivityDetailRequest(actID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(ActivityDetailResponse res) {
            super.onNormal(res);
            // Skips all view updates when the screen is already closing.
            if (isFinishing())
                return;
            // Only the relative URL is set here, so width and height keep ImageBean's defaults
            // unless a new cover is uploaded.
            image = new ImageBean();
            image.setImageUrl(res.getImageUrl());
            actType = res.getActTypeCode();
            // Only an isOpen value of 1 counts as open; any other value is shown as closed.
            if (res.getIsOpen() != 1) {
                isCheck.setSelected(false);
                isOpen = false;
            } else {
                isCheck.setSelected(true);
                isOpen = true;
            }
            defaultImg.setVisibility(View.GONE);
            couponImg.setVisibility(View.VISIBLE);
            // The full URL is used for display, while image keeps the relative URL for the
            // request.
            ImageLoaderUtils.loader(res.getImageUrlFull(), couponImg);
            setText(res.getActType(), type);
            setText(res.getActName(), title);
            setText(res.getActRegion(), regionAddress);
            setText(res.getActAddress(), address);
            setText(DateTimeUtil.getYYYYMMDD(res.getBeginDate()), beginDate);
            setText(DateTimeUtil.getYYYYMMDD(res.getEndDate()), endDate);
            setText(res.getActDetail(), remark);
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                // A fresh fragment is filled with the server URIs, and map records each one so
                // save can recognise and reuse them.
                fragment = GoodsImageFragment.newInstance(null);
                for (ImageFullBean ib : res.getImageList()) {
                    Uri uri = Uri.parse(ib.getImageUrlFull());
                    map.put(ib.getImageUrlFull(), ib.getImageUrl());
                    fragment.uriList.add(uri);
                }
            }
            // The fragment is attached even when no images came back, in which case it is the
            // empty one from initView.
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 图片上传
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        /**
         * In the edit path this is fragment.uriList itself, so removals here change the fragment's
         * list too.
         */
        private List<Uri> uri;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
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
            // The fragment's initUri is taken out before uploading; List.remove takes out its
            // first occurrence and does nothing if it is absent.
            uri.remove(fragment.initUri);
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960,
                    960) {
                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    // When a new cover was chosen, the first pass sets the cover from infos[0]. This
                    // assumes the cover is first in the list, which the add path ensures by
                    // putting imgUriInput first.
                    ImageUploadTask.ImageInfo item = infos[0];
                    // Index 0 becomes the cover only when a new cover was picked; otherwise every
                    // result, index 0 included, goes into imageList.
                    for (int i = 0; i < infos.length; i++) {
                        ImageBean ib = new ImageBean(infos[i].imageUrl, 960,
                                960);
                        if (i == 0 && imgUriInput != null) {
                            if (image == null) {
                                image = new ImageBean();
                            }
                            image.setImageUrl(item.imageUrl);
                            image.setImageWidth(960);
                            image.setImageHeight(960);
                        } else {
                            imageList.add(ib);
                        }
                    }
                    // Reused server images are added after the newly uploaded ones, so the request
                    // lists new images first.
                    imageList.addAll(defaultImage);
                    new AddTask().send();
                }
            };
        }

        @Override
        protected BaseRequest getRequest() {
            return new UpLoadImageRequest("other");
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Restores the reused server images before the last element and takes the cover back
            // out, so the list matches its state before the save.
            fragment.uriList.addAll(fragment.uriList.size() - 1,errorUri);
            fragment.uriList.remove(imgUriInput);
            defaultImage.clear();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 新增|修改活动
     */
    public class AddTask extends AsyncHttpTask<AddActivityResponse> {
        @Override
        protected BaseRequest getRequest() {
            // Every form field is read at send time, so edits made while uploads run are included.
            return new AddActivityRequest(editType, activityId, actType, title.getText().toString(),
                    regionAddress.getText().toString(), address.getText().toString(),
                    remark.getText().toString(), actUrl.getText().toString(),
                    beginDate.getText().toString(), endDate.getText().toString(), image.getImageUrl(),
                    image.getImageWidth(), image.getImageHeight(), imageList, isOpen ? 1 : 0);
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
        public void onNormal(AddActivityResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // isIng stays true unless the begin date is still in the future.
            boolean isIng = true;
            long beginDates = 0;
            try {
                // If parsing fails beginDates stays 0, any current time is later, and isIng stays
                // true.
                beginDates = DateTimeUtil.string2Long(beginDate.getText().toString(), DateTimeUtil.dateFormat_YMD());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() < beginDates) {
                isIng = false;
            }
            // Returns the flag to the caller under "item" and closes the screen.
            OkFinish(new Intent().putExtra("item", isIng));
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
