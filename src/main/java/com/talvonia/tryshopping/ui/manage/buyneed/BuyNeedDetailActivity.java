/*
 * Shows one purchase request together with any quote attached to it, and starts the quoting flow.
 * initView reads a request id and a status from the launching Intent and sends BuyNeedTask. Its
 * onNormal fills the header, image grids, statistics and quote panel, and stores price, phone and
 * quoteInfo for later clicks. The submit bar calls OnClick_Submit: with status "N" it opens a
 * bottom dialog offering camera, gallery or an existing goods item; otherwise it dials the buyer
 * when the quote status is "A". Each choice returns through onActivityResult, which may pass
 * through an optional crop step before opening BuyNeedOfferActivity with the image, price and
 * reqId.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BuyNeedQuoteInfoBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedDetailRequest;
import com.talvonia.tryshopping.entity.response.service.BuyNeedDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsActivity;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.TimeFormat;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;
import timber.log.Timber;

public class BuyNeedDetailActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated ViewBinder can assign them; they are
     * non-null only between bind and unbind.
     */
    @Bind(R.id.cover_user_photo)
    ImageView picture;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.tv_time)
    TextView time;
    @Bind(R.id.gl_gridLayout)
    GridLayout gridLayout;
    @Bind(R.id.tv_demandCount)
    TextView demandCount;
    @Bind(R.id.tv_DealCount)
    TextView dealCount;
    @Bind(R.id.tv_percent)
    TextView percent;
    @Bind(R.id.tv_remark)
    TextView remark;
    @Bind(R.id.tv_detail)
    TextView detail;
    @Bind(R.id.tv_remarkQ)
    TextView remarkQ;
    @Bind(R.id.tv_subName)
    TextView subName;
    @Bind(R.id.ll_status)
    LinearLayout statusLinearLayout;
    @Bind(R.id.tv_result)
    TextView result;

    @Bind(R.id.gl_buygridLayout)
    GridLayout buygridLayout;

    @Bind(R.id.tv_buyPrice)
    TextView buyPrice;
    @Bind(R.id.tv_buyTime)
    TextView buyTime;
    @Bind(R.id.tv_buyCode)
    TextView buyCode;
    @Bind(R.id.ll_submit)
    LinearLayout linearLayoutSubMit;

    /**
     * Both come from Intent extras in initView. status is null if the extra was absent and is read
     * by OnClick_Submit without a null check.
     */
    private String reqId;
    private String status;
    private String phone;
    /**
     * Filled by onNormal. It stays null until the response arrives, or when the request has no
     * quote. OnClick_Submit tests it before dialling.
     */
    private BuyNeedQuoteInfoBean quoteInfo;
    /**
     * The request's amount from the response, still 0 until the load finishes. It is forwarded to
     * every BuyNeedOfferActivity launch.
     */
    private double price;

    /**
     * The extra keys "reqId" and "status" must match the keys initView reads.
     */
    public static Intent createIntent(Context context, String reqId, String status) {
        return new Intent(context, BuyNeedDetailActivity.class)
                .putExtra("reqId", reqId)
                .putExtra("status", status);
    }

    @Override
    protected int getContentView() {
        return R.layout.buy_need_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("求购详情");
        reqId = getIntent().getStringExtra("reqId");
        status = getIntent().getStringExtra("status");

        // The detail request is sent as soon as the views are bound, using the id just read from
        // the Intent.
        new BuyNeedTask(reqId).send();
    }

    /**
     * A non-static inner class, so its callbacks can write the activity's fields and views
     * directly.
     */
    public class BuyNeedTask extends AsyncHttpTask<BuyNeedDetailResponse> {
        private String id;

        public BuyNeedTask(String id) {
            this.id = id;
        }

        /**
         * onStart and onFinish bracket the request with the activity's loading indicator.
         */
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(final BuyNeedDetailResponse res) {
            // Skips all view updates when the response arrives after the activity has begun
            // finishing.
            if (isFinishing()) {
                return;
            }
            // Stored so later offer screens receive the request's amount even after this response
            // is gone.
            price = res.getAmt();
            // HTML so the amount is shown in a separate colour; &nbsp; keeps the spacing from
            // being collapsed.
            detail.setText(Html.fromHtml("求购类别&nbsp;&nbsp;" + res.getType() + "&nbsp;&nbsp;<font color='#029499'>￥" + res.getAmt()+ "</font>左右"));
            if (StringUtil.isNotEmpty(res.getMemberInfo().getHeadImageUrlFull())) {
                ImageLoaderUtils.loader(res.getMemberInfo().getHeadImageUrlFull(), picture);
            }
            name.setText(res.getMemberInfo().getUserName());
            address.setText(res.getMemberInfo().getProvinceName() + res.getMemberInfo().getCityName() + res.getMemberInfo().getRegionName());
            // The response time string is converted to a long and then formatted with FORMAT_1.
            time.setText(TimeFormat.FORMAT_1.apply(DateTimeUtil.string2Long(res.getTime())));
            ImageUtil.setData2Grid(gridLayout, ImageUtil.getImageFullBean2(res.getImageList()), activity);
            demandCount.setText(res.getMemberReqSum().getReqCount() + "");
            dealCount.setText(res.getMemberReqSum().getReqSuccess() + "");
            // The success ratio is printed with %s and a percent sign appended; for example, a
            // value of 40 gives "40%".
            percent.setText(String.format("%s", res.getMemberReqSum().getReqSuccessP()) + "%");
            remark.setText(res.getDetail());
            phone = res.getPhone();
            quoteInfo = res.getQuoteInfo();

            // The quote panel is filled only when a quote exists. The no-quote branch below works
            // from the request's own status instead.
            if (quoteInfo != null) {
                buyPrice.setText(quoteInfo.getItemPrice() + "");
                buyTime.setText(DateTimeUtil.getHourMinter(quoteInfo.getQuoteTime()));
                buyCode.setText(res.getQuoteInfo().getItemName());
                remarkQ.setText(quoteInfo.getItemDetail());
                // The quote image grid is filled only when the quote carries images; otherwise the
                // layout's initial state remains.
                if (CollectionUtil.isNotEmpty(quoteInfo.getImageList()))
                    ImageUtil.setData2Grid(buygridLayout, ImageUtil.getImageFullBean2(quoteInfo.getImageList()), activity);

                // A null or "N" quote status skips all branches, so the status row and submit bar
                // keep their layout defaults.
                if (quoteInfo.getStatus() != null && !quoteInfo.getStatus().equals("N")) {
                    // "Y" shows the status row and the submit bar, but disables the bar so clicks
                    // do nothing.
                    if (quoteInfo.getStatus().equals("Y")) {
                        result.setText("已报价");
                        result.setTextColor(getResources().getColor(R.color.buy_need_AX));
                        subName.setText("联系买家");
                        subName.setBackgroundColor(getResources().getColor(R.color.text_2));
                        linearLayoutSubMit.setBackgroundColor(getResources().getColor(R.color.buy_need_EX));
                        linearLayoutSubMit.setVisibility(View.VISIBLE);
                        linearLayoutSubMit.setEnabled(false);
                        statusLinearLayout.setVisibility(View.VISIBLE);
                    } else if (quoteInfo.getStatus().equals("C")) {
                        result.setText("已关闭");
                        result.setTextColor(getResources().getColor(R.color.buy_need_EX));
                        subName.setText("联系买家");
                        subName.setBackgroundColor(getResources().getColor(R.color.text_2));
                        subName.setVisibility(View.VISIBLE);
                        linearLayoutSubMit.setBackgroundColor(getResources().getColor(R.color.buy_need_EX));
                        linearLayoutSubMit.setVisibility(View.VISIBLE);
                        linearLayoutSubMit.setEnabled(false);
                        statusLinearLayout.setVisibility(View.VISIBLE);
                    } else if (quoteInfo.getStatus().equals("A")) {
                        result.setText("已采纳");
                        result.setTextColor(getResources().getColor(R.color.buy_need_AX));
                        subName.setText("联系买家");
                        linearLayoutSubMit.setVisibility(View.VISIBLE);
                        statusLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        result.setText("已完成");
                        result.setTextColor(getResources().getColor(R.color.buy_need_EX));
                        linearLayoutSubMit.setVisibility(View.GONE);
                        statusLinearLayout.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                res.getStatus();
                // Without a quote, "C" shows a disabled submit bar and hides the status row, "S"
                // only hides the status row, and other values change nothing.
                if (res.getStatus().equals("C")) {
                    subName.setText("联系买家");
                    subName.setBackgroundColor(getResources().getColor(R.color.text_2));
                    subName.setVisibility(View.VISIBLE);
                    linearLayoutSubMit.setVisibility(View.VISIBLE);
                    linearLayoutSubMit.setEnabled(false);
                    statusLinearLayout.setVisibility(View.GONE);
                } else if (res.getStatus().equals("S")) {
                    statusLinearLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new BuyNeedDetailRequest(id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Request codes routed in onActivityResult. The crop activity uses the literal 10, and
     * PICTURE_REQ_PIC is used only for launching BuyNeedOfferActivity.
     */
    private final int PICTURE_REQ_CAMERA_CODE = 1000;
    private final int PICTURE_REQ_PIC_CODE = 1001;
    private final int PICTURE_REQ_PIC_GOODS = 1002;
    private final int PICTURE_REQ_PIC = 1003;
    /**
     * cameraUri is set in initUpImage as the camera's output file. outUri is recreated per result
     * as the crop destination. imgUri holds whichever image is passed on to the offer screen.
     */
    private Uri imgUri, cameraUri, outUri;

    @OnClick(R.id.ll_submit)
    public void OnClick_Submit() {

        // Intent status "N" starts the image-picking flow; any other value can only dial, and only
        // once a quote with status "A" has loaded.
        if (status.equals("N")) {
            initUpImage();
        } else {
            if (quoteInfo != null && quoteInfo.getStatus() != null && quoteInfo.getStatus().equals("A")) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call. An empty phone yields just "tel:".
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + (StringUtil.isNotEmpty(phone) ? phone : ""))));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any of the launched screens are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Goods details start as null and 0 and are filled only in the goods case. They are
        // locals, so the crop result (case 10) sees these initial values.
        ImageBean imgFull = null;
        String goodsType = null;
        String goodsName = null;
        double goodsPrice = 0;
        String goodsDetail = null;

        switch (requestCode) {
            case PICTURE_REQ_CAMERA_CODE://相机
                // A fresh timestamped file in the external cache receives the cropped image if the
                // user chooses to crop.
                outUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempOut.jpg"));
                // The first listener runs the crop flow; the second skips cropping and sends the
                // raw photo straight to the offer screen.
                AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, CropImageActivity.class);
                        intent.putExtra("aspect_x", 1);  //宽高比，这两行代码决定裁剪后的图片是否是等比例
                        intent.putExtra("aspect_y", 1);
                        // max_x and max_y are set to 0 (no size limit) here and on the gallery path.
                        intent.putExtra("max_x", 0);
                        intent.putExtra("max_y", 0);
                        // The photo is read from cameraUri, which initUpImage passed to the camera
                        // as EXTRA_OUTPUT. The result Intent's data is not used here.
                        intent.setData(cameraUri);
                        intent.putExtra("output", outUri);
                        startActivityForResult(intent, 10);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        imgUri = cameraUri;
                        startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, null, price, reqId, "", "", 0, ""), PICTURE_REQ_PIC);
                    }
                });
                break;

            case PICTURE_REQ_PIC_CODE:

                outUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempOut.jpg"));
                try {
                    // The selector returns file paths under "list". It was launched with a count
                    // of 1, so only the first path is used.
                    List<String> temp = data.getStringArrayListExtra("list");
                    // An empty or missing list shows an error toast and leaves the switch without
                    // opening any screen.
                    if (CollectionUtil.isNullOrEmpty(temp)) {
                        toast("数据错误");
                        break;
                    }
                    final Uri imageUri = Uri.fromFile(new File(temp.get(0)));
                    AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, CropImageActivity.class);
                            intent.putExtra("aspect_x", 1);  //宽高比，这两行代码决定裁剪后的图片是否是等比例
                            intent.putExtra("aspect_y", 1);
                            intent.putExtra("max_x", 0);
                            intent.putExtra("max_y", 0);
                            intent.setData(imageUri);
                            intent.putExtra("output", outUri);
                            startActivityForResult(intent, 10);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            imgUri = imageUri;
                            startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, null, price, reqId, "", "", 0, ""), PICTURE_REQ_PIC);
                        }
                    });
                } catch (JsonSyntaxException e) {
                    // A JsonSyntaxException is logged and reported with the same error toast as an
                    // empty list.
                    Timber.e(e, "");
                    toast("数据错误");
                }
                break;
            case PICTURE_REQ_PIC_GOODS:
                // The goods picker returns the chosen item as a Serializable under "item".
                GoodsBean item = (GoodsBean) data.getSerializableExtra("item");
                if (item != null) {

                    // The goods item's full image URL becomes imgUri, and its relative URL is
                    // carried in imgFull. Its type, name, price and details pre-fill the offer
                    // screen.
                    imgFull = new ImageBean();
                    imgUri = Uri.parse(item.getImageUrlFull());
                    imgFull.setImageUrl(item.getImageUrl());
                    goodsType = item.getItemType();
                    goodsName = item.getItemName();
                    goodsPrice = Double.valueOf(item.getSalePrice());
                    goodsDetail = item.getDetails();
                    startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, imgFull, price, reqId, goodsType, goodsName, goodsPrice, goodsDetail), PICTURE_REQ_PIC);
                } else {
                    // With no item the method simply ends; this has the same effect as the break
                    // below.
                    return;
                }
                break;

            // Result of the crop activity: the cropped file at outUri goes to the offer screen,
            // with no goods data since the locals still hold their initial values.
            case 10:
                startActivityForResult(BuyNeedOfferActivity.createIntent(activity, outUri, imgFull, price, reqId, goodsType, goodsName, goodsPrice, goodsDetail), PICTURE_REQ_PIC);
                break;
        }
    }

    /**
     * Kept as a field so the option listeners created in initUpImage can dismiss it.
     */
    private Dialog dialog;

    public void initUpImage() {

        // Each call makes new timestamped paths in the external cache, so an earlier capture is
        // not overwritten.
        imgUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        cameraUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout ll_dialog = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        // The dialog's content is stretched to the full screen width; its height wraps the option
        // rows.
        ll_dialog.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) layout.findViewById(R.id.ll_number3)).setVisibility(View.VISIBLE);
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
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

                // The camera writes its photo to cameraUri; the dialog is dismissed after the
                // launch.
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
        TextView tv_goodsPic = (TextView) layout.findViewById(R.id.tv_goodsPic);
        tv_goodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(GoodsActivity.createIntent(activity, "buyneed"), PICTURE_REQ_PIC_GOODS);
                dialog.dismiss();
            }
        });
        // The dialog is created before show and before any option can be tapped, so the dialog
        // field is set whenever a listener runs.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Gravity is applied after show so the option sheet sits at the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // The layout's tag holds the dialog, giving code with only the layout a path to the
        // dialog.
        layout.setTag(dialog);
    }

}
