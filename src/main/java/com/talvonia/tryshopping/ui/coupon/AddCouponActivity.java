/*
 * Runs the screen that creates a coupon, or edits one when a couponID extra is passed in. In edit
 * mode, initView fetches the coupon and fills the form. The picker dialog leads to the camera or
 * the gallery, then optional cropping in onActivityResult, then loadImage, which records the
 * chosen file in imgUriInput. OnClick_Save validates the fields; when there is a new image it
 * starts UploadTask, which fetches upload parameters, pushes the file, stores the result in image
 * and then starts CouponAddTask. In edit mode without a new image, CouponAddTask runs directly
 * with the image from the detail response, then hands OkFinish a flag saying whether the coupon
 * has started.
 */
package com.talvonia.tryshopping.ui.coupon;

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
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponAddRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponDetailRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponAddResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponDetailResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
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
import java.util.List;

import timber.log.Timber;

/**
 * 优惠卷添加
 */
public class AddCouponActivity extends BaseActivity {

    /**
     * These view fields are assigned by the view binder once the layout is inflated. They are
     * non-private so that binder, in the same package, can write them.
     */
    TextView titleStr;
    ImageView couponImg;
    RelativeLayout defaultImg;
    private Uri imgUriInput, imgUriOut;// 原始图片资源,裁剪之后资源
    private Uri imgUriCamera;// 相机拍照输出
    EditText title;
    EditText money;
    EditText number;
    EditText minPrice;
    TextView beginDate;
    TextView endDate;
    EditText remark;
    ImageView isCheck;

    /**
     * Sent as the edit type of CouponAddRequest. It stays "A" when adding and is switched to "U"
     * in OnClick_Save when a couponID is present.
     */
    private String editType = "A";
    /**
     * Null or empty for a new coupon. A non-empty value selects edit mode in both initView and
     * OnClick_Save, and is sent back in CouponAddRequest.
     */
    private String couponID;
    /**
     * Image data for CouponAddTask, filled by the detail response in edit mode or by UploadTask
     * after an upload. It must be non-null before CouponAddTask builds its request.
     */
    private ImageBean image;
    /**
     * Mirrors isCheck's selected state and is sent as 1 when true, 0 when false.
     */
    private boolean isOpen = false;

    /**
     * Request codes for startActivityForResult. They must differ from Crop.REQUEST_CROP because
     * onActivityResult uses all three as case labels of one switch.
     */
    private final int PICTURE_REQ_CAMERA_CODE = 1000;//相机
    private final int PICTURE_REQ_PIC_CODE = 1001;//相册

    public static Intent createIntent(Context context) {
        return new Intent(context, AddCouponActivity.class);
    }
    /**
     * The "couponID" extra puts the screen in edit mode. The key must match the one read in
     * initView.
     */
    public static Intent createIntent(Context context,String couponID) {
        return new Intent(context, AddCouponActivity.class).putExtra("couponID",couponID);
    }

    @Override
    protected int getContentView() {
        return R.layout.coupon_add;
    }

    @Override
    protected void initView() {
        // The image height is 0.56 of the screen width, matching the 100:56 crop aspect. For
        // example, a 1080 px wide screen gives 1080 × 0.56 = 604.8, which the int cast truncates
        // to 604 px.
        couponImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getScreenWidth() * 0.56)));//动态设置图片高度
        couponID = getIntent().getStringExtra("couponID");
        if (StringUtil.isNotEmpty(couponID)) {
            titleStr.setText("修改优惠券");
            // The request is asynchronous; the form is filled later in CouponDetailTask.onNormal.
            new CouponDetailTask(couponID).send();
        }
    }


    /**
     * Checks the six required fields first; the remark is not among them. When editing, a new
     * image goes through UploadTask before saving, while an unchanged one is saved directly with
     * the image loaded from the server. A new coupon must have a picked image.
     */
    public void OnClick_Save() {
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(title, money, number, minPrice, beginDate, endDate);
        if (StringUtil.isNotEmpty(couponID)) {//修改优惠券
            // Must be set before CouponAddTask builds its request, which reads editType at send
            // time.
            editType = "U";
            // imgUriInput is set only by loadImage, once a new image has been picked.
            if (imgUriInput != null) {//更换了图片
                if (isNotNull) {
                    List<Uri> uri = new ArrayList<>();
                    uri.add(imgUriInput);
                    new UploadTask(uri).send();
                }
            } else if (isNotNull) {
                new CouponAddTask().send();
            }
        } else {//添加优惠券
            // Adding always needs a picked image, because in this mode image is only ever set by
            // UploadTask.
            if (imgUriInput == null) {
                toast("请添加优惠券图片");
                return;
            }
            if (isNotNull) {
                List<Uri> uri = new ArrayList<>();
                uri.add(imgUriInput);
                new UploadTask(uri).send();
            }
        }
    }

    /**
     * The placeholder and the shown image open the same picker, so a chosen image can be replaced
     * by tapping it.
     */
    public void OnClick_DefaultImge() {
        initUpImage();
    }

    public void OnClick_CouponImg() {
        initUpImage();
    }

    /**
     * Flips the flag and the view's selected state together, so the two never disagree.
     */
    public void OnClick_IsCheck() {
        if (isOpen) {
            isCheck.setSelected(false);
            isOpen = false;
        } else {
            isCheck.setSelected(true);
            isOpen = true;
        }
    }

    public void OnClick_BeginDate() {
        // The date text is built as year-month-day with DatePicker's zero-based month shifted by
        // one and no zero padding; monthOfYear 2 and day 5 give "<year>-3-5". CouponAddTask parses
        // this text back with DateTimeUtil.dateFormat_YMD.
        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                beginDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    public void OnClick_EndDate() {
        // Writes the same unpadded year-month-day text as OnClick_BeginDate.
        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                endDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previously shown image stays in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Crop writes to imgUriOut, prepared in initUpImage, so that file is the one loaded.
            case Crop.REQUEST_CROP:
                loadImage(imgUriOut);
                break;
            case PICTURE_REQ_CAMERA_CODE:
                // The camera has written its photo to imgUriCamera, set through EXTRA_OUTPUT in
                // initUpImage. Either choice ends in loadImage, which makes that file the one to
                // upload.
                AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 100:56 aspect matches the preview height of 0.56 times the screen
                        // width.
                        new Crop(imgUriCamera).output(imgUriOut).withAspect(100, 56).start(activity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadImage(imgUriCamera);
                    }
                });

                break;
            case PICTURE_REQ_PIC_CODE:
                try {
                    // The image picker returns file paths under "list"; only the first path is
                    // used.
                    List<String> temp = data.getStringArrayListExtra("list");
                    if (CollectionUtil.isNullOrEmpty(temp)) {
                        toast("数据错误");
                    } else {
                        // The path is wrapped as a file Uri so that Crop and loadImage get the
                        // same kind of Uri as on the camera path.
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
                    }
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "");
                    toast("数据错误");
                }
                break;
        }
    }

    /**
     * Takes a camera, gallery or cropped file Uri, swaps the placeholder for the preview and
     * records the Uri that OnClick_Save will upload.
     */
    public void loadImage(Uri imageUri) {
        imgUriInput = imageUri;
        defaultImg.setVisibility(View.GONE);
        couponImg.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loader(imageUri, couponImg);
    }


    /**
     * Kept in a field so the button listeners created in initUpImage can dismiss it.
     */
    private Dialog dialog;

    public void initUpImage() {
        // Fresh paths in the external cache on each opening, kept in fields because the camera and
        // Crop write there and onActivityResult reads them later. The "temp" and "temp1" suffixes
        // keep the two files apart even when both calls return the same millisecond.
        imgUriCamera = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        imgUriOut = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp1.jpg"));

        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        // Full screen width, so the sheet spans the bottom edge of the screen.
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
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
                // EXTRA_OUTPUT makes the camera save its photo to imgUriCamera. That is why the
                // camera case in onActivityResult reads the file and ignores the returned Intent.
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
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Gravity.BOTTOM docks the dialog at the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }


    /**
     * Fetches one coupon by its id and fills the form. The loading indicator is shown from onStart
     * until onFinish.
     */
    public class CouponDetailTask extends AsyncHttpTask<CouponDetailResponse> {
        private String couponID;

        public CouponDetailTask(String couponID) {
            this.couponID = couponID;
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
        public void onNormal(CouponDetailResponse res) {
            super.onNormal(res);
            // The response can arrive after the activity has started finishing; the views are left
            // alone in that case.
            if (isFinishing()) {
                return;
            }
            // Keeps the relative image URL for resubmission, with no width or height set, while
            // the full URL is used only for display.
            image = new ImageBean();
            image.setImageUrl(res.getImageUrl());
            // Any value other than 1 counts as closed.
            if (res.getIsOpen() != 1) {
                isCheck.setSelected(false);
                isOpen = false;
            } else {
                isCheck.setSelected(true);
                isOpen = true;
            }
            defaultImg.setVisibility(View.GONE);
            couponImg.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loaderAvatar(res.getImageUrlFull(), couponImg);
            title.setText(res.getTitle());
            // Numbers are turned into text by concatenation with an empty string.
            setText(res.getPrice() + "", money);
            setText(res.getQty() + "", number);
            setText(res.getUseLimitAmt() + "", minPrice);
            setText(DateTimeUtil.getYYYYMMDD(res.getBeginDate()), beginDate);
            setText(DateTimeUtil.getYYYYMMDD(res.getEndDate()), endDate);
            setText(res.getDetail(), remark);
        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponDetailRequest(couponID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Uploads in two stages. The HTTP request returns action, policy and signature, and onNormal
     * hands them with the file to ImageUploadTask, whose completion starts CouponAddTask.
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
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
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            // The same 960 by 960 values passed here are recorded as the image's width and height
            // in onUploadFinish.
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... info) {
                    // Only one Uri is uploaded, so only the first ImageInfo is read.
                    ImageInfo item = info[0];
                    image = new ImageBean();
                    image.setImageUrl(item.imageUrl);
                    image.setImageWidth(960);
                    image.setImageHeight(960);
                    // Saving starts only after the upload has finished, so image is set by the
                    // time CouponAddTask builds its request.
                    new CouponAddTask().send();
                }
            };
        }

        @Override
        protected BaseRequest getRequest() {
            return new UpLoadImageRequest("other");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * 添加优惠券
     */
    public class CouponAddTask extends AsyncHttpTask<CouponAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CouponAddResponse res) {
            if (isFinishing()) {
                return;
            }
            // isIng is true unless the begin date is still in the future. A begin date of tomorrow
            // gives a begin time later than now, so isIng is false. If the text cannot be parsed,
            // begin stays 0 and the coupon counts as started.
            boolean isIng = true;
            long begin = 0;
            try {
                begin = DateTimeUtil.string2Long(beginDate.getText().toString(), DateTimeUtil.dateFormat_YMD());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() < begin) isIng = false;
            // The "item" extra carries that flag back to the screen that started this one.
            OkFinish(new Intent().putExtra("item", isIng));
        }

        @Override
        protected BaseRequest getRequest() {
            // Built from the form as it stands at send time; isOpen is sent as 1 or 0. number must
            // hold a plain integer, since Integer.parseInt throws otherwise, and image must
            // already be set.
            return new CouponAddRequest(editType, couponID, isOpen ? 1 : 0, title.getText().toString(), Utils.getPrice(money), Integer.parseInt(number.getText().toString()), Utils.getPrice(minPrice), beginDate.getText().toString(), endDate.getText().toString(), remark.getText().toString(), image.getImageUrl(), image.getImageWidth(), image.getImageHeight());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
