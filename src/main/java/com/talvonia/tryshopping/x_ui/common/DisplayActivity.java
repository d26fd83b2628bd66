/*
 * Confirmation screen for moving a list of goods into or out of a warehouse, with a transfer order
 * opened as type "allotTemp". initView reads intent extras and saved preferences, then starts
 * requests for the stock list, the default movement type and the warehouses; the warehouse request
 * builds a StockGoodsFragment from the goods in StockUtil. Count and price come from the same
 * StockUtil cache and refresh on a local broadcast. Up to three photos are saved scaled under
 * photoPath and uploaded to UpYun, kept in two parallel lists. OnClick_Submit builds items via
 * getUp and sends one of three order requests chosen by allotType.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.stock.SelectType;
import com.talvonia.tryshopping.entity.model.stock.StockList;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderWhsInRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderWhsOutRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderWhsInRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.request.stock.StockListRequest;
import com.talvonia.tryshopping.entity.response.StockListResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderWhsInResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderWhsOutResponse;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderWhsInResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.stock.StockGoodsFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.diaobo.DiaoBoListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;

import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the photo slots and for the photo-source popup; the submit button is wired by
 * the binder instead.
 */
public class DisplayActivity extends BaseActivity implements View.OnClickListener {

    TextView userName;
    TextView upDown;//出入库
    TextView wareHouse;//哪个仓库
    EditText tv_remark;//备注
    TextView count;//数量
    TextView price;//金额
    ScrollView scrollView;
    LinearLayout llAllotType;
    LinearLayout llSelectType;
    LinearLayout llStockList;

    /**
     * Created with the activity on the main thread; used to post the delayed scroll after the
     * goods fragment is added.
     */
    Handler mHandle = new Handler();

    private ListView listView;
    private PopupWindow pop;
    private List<SelectType> popList;
    private List<StockList> stockLists;
    /**
     * Starts from the saved preference, then is replaced by the default warehouse from
     * LoaclWhsTask or by the warehouse returned for request code 1001; it must be set for a
     * non-transfer submit.
     */
    private String whsId;
    private String whsName;

    private DisplayReceiver displayReceiver;

    /**
     * Code of the chosen movement type, set by CommonTypeTask's default or by several activity
     * results; a non-transfer submit stops without it.
     */
    private String typeCode;
    private String type;
    private String subType;
    private String allotType;
    private String currentSelect;
    private String currentStock;
    private String allotWhsName;
    /**
     * Read from the intent only when allotType and allotWhsName are both non-empty; otherwise it
     * stays null and is passed as is to the order requests.
     */
    private String orderId;
    private String goodsInStatus;
    private String remark;
    private String notAllowModifyReceiptQty;
    private String isBatchItemReceivingAutoBringOut;


    /**
     * Null until LoaclWhsTask succeeds; activity results are forwarded to it only after that.
     */
    StockGoodsFragment fragment;

    boolean isCangkuEnableUniqueCode;//唯一码
    boolean isCangkuEnablePici;//批号


    /**
     * Request codes matched in onActivityResult for the type pickers; results for 501 and 1001 are
     * matched by literal values there.
     */
    private final int STORAGE = 1000;
    private final int OUT_STORAGE = 1002;
    private final int SELECT_SUBTYPE = 1003;//选择出入库type

    /* @param type 出入库类型
     * @param allotType 调拨类型
     * @param allotWhsName 哪个仓库
     * @param notAllowModifyReceiptQty 收货数量不允许修改
     * @return Intent
     */
    public static Intent createIntent(Context context, String type, String allotType, String allotWhsName, String orderId,
                                      String goodsInStatus, String notAllowModifyReceiptQty, boolean isSelectMore,String remark, String isBatchItemReceivingAutoBringOut) {
        // subType is not put here, so an intent built by this method leaves subType null and the
        // StockUtil branches keyed on it are skipped. isSelectMore is read back with a default of
        // true.
        return new Intent(context, DisplayActivity.class)
                .putExtra("type", type)
                .putExtra("allotType", allotType)
                .putExtra("allotWhsName", allotWhsName)
                .putExtra("orderId", orderId)
                .putExtra("remark", remark)
                .putExtra("goodsInStatus", goodsInStatus)
                .putExtra("notAllowModifyReceiptQty", notAllowModifyReceiptQty)
                .putExtra("isSelectMore", isSelectMore)
                .putExtra("isBatchItemReceivingAutoBringOut", isBatchItemReceivingAutoBringOut);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_display;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from the first onStart, clears the "allotTemp" display cache
        // whatever type the screen had, and deletes the local photo directory so saved copies do
        // not outlive the screen.
        AppBridge.unregisterLocalReceiver(displayReceiver);
        StockUtil.clearDisplay("allotTemp");
        XFileUtils.deleteDirectory2(photoPath);
    }

    @Override
    protected void initView() {
        super.initView();
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        Intent intent = getIntent();
        // type must be present: it is compared with equals below without a null check, and
        // allotType must also be non-null whenever type is "allotTemp".
        type = intent.getStringExtra("type");
        subType = intent.getStringExtra("subType");
        allotType = intent.getStringExtra("allotType");
        allotWhsName = intent.getStringExtra("allotWhsName");
        goodsInStatus = intent.getStringExtra("goodsInStatus");
        remark = intent.getStringExtra("remark");
        notAllowModifyReceiptQty = intent.getStringExtra("notAllowModifyReceiptQty");
        isBatchItemReceivingAutoBringOut = intent.getStringExtra("isBatchItemReceivingAutoBringOut");
        isSelectMore = getIntent().getBooleanExtra("isSelectMore", true);

        tv_remark.setText(remark);

        L.sdk("--------------------DisplayActivity,type=" + type + ",subType=" + subType + ",allotType=" + allotType);


        // When an order fixes both the movement and the warehouse, they are shown as plain text,
        // the type row is hidden and both pickers are disabled.
        if (StringUtil.isNotEmpty(allotType) && StringUtil.isNotEmpty(allotWhsName)) {
            upDown.setText(allotType);
            wareHouse.setText(allotWhsName);
            orderId = intent.getStringExtra("orderId");
            llAllotType.setVisibility(View.GONE);
            llSelectType.setEnabled(false);
            llStockList.setEnabled(false);
        }

        // "调拨入库" and "进货入库" get the inbound title; every other allotType gets the outbound one.
        if (type.equals("allotTemp")) {
            if (allotType.equals("调拨入库") || allotType.equals("进货入库")) {
                setTitle("确认入库");
            } else {
                setTitle("确认出库");
            }
        }



        // 照片上传相关的
        initUpLoad();
        userName.setText(LoginManager.getUserName());

        // Requests go out in this order: stock list, then totals from the cache, then the default
        // type for "storage" or "outStorage", and last the warehouse list, whose success builds
        // the goods fragment.
        new StockTask().send();

        popList = new ArrayList<>();
        popList.add(new SelectType("U", "上架"));
        popList.add(new SelectType("D", "下架"));

        iniData();


        if (type.equals("storage")) {//入库type
            new CommonTypeTask("WhsInType").send();
        } else if (type.equals("outStorage")) {//出库type
            new CommonTypeTask("WhsOutType").send();
        }
        new LoaclWhsTask().send();
    }

    private void initUpLoad() {
        //照片本地存储路径
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator; // 本地缓存路径,在初始化完成后立即创建
        // The directory must exist before any photo is saved into it; onDestroy deletes it again.
        api.initAppTempFile(photoPath);
        upyunApi = UPYUN_API.getInstance();


        initGetPhotoPopWindow();

        // 初始化上传图片View
        images = new ImageView[3];
        images[0] = iv_upload1;
        images[1] = iv_upload2;
        images[2] = iv_upload3;

        // layout_upload, images and iv_dels are parallel three-element arrays indexed by slot 0 to
        // 2, the same index used in attachmentIds and uploadPhotos.
        layout_upload = new View[]{layout_upload1,
                layout_upload2, layout_upload3};

        iv_dels = new View[]{iv_del1, iv_del2, iv_del3};

        iv_upload1.setOnClickListener(this);
        iv_upload2.setOnClickListener(this);
        iv_upload3.setOnClickListener(this);

        iv_del1.setOnClickListener(this);
        iv_del2.setOnClickListener(this);
        iv_del3.setOnClickListener(this);

    }

    LinearLayout ll_upload;

    RelativeLayout layout_upload1;
    RelativeLayout layout_upload2;
    RelativeLayout layout_upload3;

    ImageView iv_upload1;
    ImageView iv_upload2;
    ImageView iv_upload3;

    ImageView iv_del1;
    ImageView iv_del2;
    ImageView iv_del3;


    // 分别是上传的图片及各自的删除按钮
    View[] layout_upload;
    ImageView[] images;
    View[] iv_dels;


    /**
     * Redraws all three slots from uploadPhotos: it first resets them so only slot 0 is visible as
     * an empty add slot. It then shows each stored photo with its delete button and reveals the
     * next slot. With two photos, slots 0 and 1 show photos and slot 2 becomes the add slot.
     * uploadPhotos must hold at most three bitmaps, because the arrays have length three.
     */
    private void uiUploadPhoto() {

        for (int i = 0; i < 3; i++) {
            if (i == 0)
                layout_upload[i].setVisibility(View.VISIBLE);
            else
                layout_upload[i].setVisibility(View.INVISIBLE);

            iv_dels[i].setVisibility(View.INVISIBLE);

            images[i].setImageResource(R.mipmap.add_img_bg);
        }


        for (int i = 0; i < uploadPhotos.size(); i++) {
            Bitmap bm = uploadPhotos.get(i);
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            images[i].setImageBitmap(bm);

            // Slot 2 has no next slot, so the reveal is skipped there to stay inside the arrays.
            if(i!=2)
            layout_upload[i + 1].setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // A delete removes the same index from attachmentIds and uploadPhotos so the lists stay
        // aligned, then redraws. Tapping a slot stores its index in index_Photo before the popup
        // opens, and uploadPhotoUpYun reads that index when the upload starts.
        switch (v.getId()) {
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
            //选择图片
            case R.id.iv_upload1:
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
            /** 拍照  */
            case R.id.tv_camera:
                // Popup choices; the image comes back in onActivityResult under RequestCode_camera
                // or RequestCode_photo.
                api.openCamera_small(this, RequestCode_camera);

                hideGetPhotoPopwindow();
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            case R.id.tv_photo_file:
                api.openPhotoFile(this, RequestCode_photo);

                hideGetPhotoPopwindow();
                break;
        }
    }


    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = this.getContentResolver();

        try {
            // Decodes the picked image and rewrites it as a uniquely named JPEG in photoPath,
            // using the 600 by 800 size and RGB_565 config passed to saveBitmap. It then uploads
            // that file; the returned bitmap is what the slot shows. Any exception is only logged,
            // so a failed pick changes no slot and shows no message.
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);


            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            Bitmap bitmap1 = api.saveBitmap(bitmap, photoPath, local_photo_name,
                    600, 800, Bitmap.Config.RGB_565);

            //照片物理路径
            File imgFile = new File(photoPath, local_photo_name);

            uploadPhotoUpYun(imgFile, bitmap1);

        } catch (Exception e) {
            L.sdk(e);
        }
    }

    private void cameraResponse(Intent data) {


        // Uses the bitmap delivered in the result's "data" extra, then follows the same
        // save-and-upload path as a gallery pick.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");


        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        Bitmap bitmap1 = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name,
                600, 800, Bitmap.Config.RGB_565);
        //照片物理路径
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, bitmap1);

    }

    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final Bitmap replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;

        // The upload has two steps: getUpYun asks the server for an UpYun action, policy and
        // signature, then the file is posted to UpYun with them. This loading dialog is dismissed
        // in failed and in both outcomes of uploadComplete_UPYUN2.
        showLoad("图片上传中...", false);

        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {

            @Override
            public void succeed(Response_upYun response) {
                // Stored as the base that is prefixed to the uploaded URL for the full file
                // address.
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile,
                        response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                            @Override
                            public void uploadProgress_UPYUN(long progress, long total) {
                            }

                            @Override
                            public void uploadComplete_UPYUN(boolean isSuccess,
                                                             String result) {
                            }

                            @Override
                            public void uploadComplete_UPYUN2(boolean isSuccess,
                                                              final Bean_upload_success_result beanItem) {
                                // UI changes in this callback are posted with runOnUiThread; on
                                // failure the slots stay as they were.
                                if (!isSuccess) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();
                                            toast("上传失败.");
                                        }
                                    });
                                    return;
                                }
                                Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                                // The substring keeps the leading slash: a url of "/a/b.jpg" gives
                                // "/b.jpg".
                                saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));

                                saveUpYunInfo.fileSize = beanItem.file_size;

                                saveUpYunInfo.fileUrl = beanItem.url;
                                saveUpYunInfo.fileFullUrl = imageZone
                                        + beanItem.url;

                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        toast("上传成功.");
                                        // This local shadows the field, so the branches below use
                                        // the slot returned by Utils.photoSlot rather than the
                                        // slot that was tapped.
                                        int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                        // 上传成功后
                                        // 1、把返回的url存储起来
                                        // 2、显示已经上传的图片
                                        // 3、处理右上角删除按钮的逻辑
                                        if (index_Photo == 0) {
                                            // Each branch appends when the lists hold no entry at
                                            // that slot yet and replaces the entry otherwise; an
                                            // append to slot 0 or 1 also reveals the next slot as
                                            // an empty add slot. With one photo stored and slot 1
                                            // resolved, size is 1, so the URL and bitmap go to
                                            // index 1 and slot 2 becomes visible.
                                            if (attachmentIds.size() == 0) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);

                                                // 下一个图片显示
                                                layout_upload[index_Photo + 1]
                                                        .setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1]
                                                        .setVisibility(View.INVISIBLE);

                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            } else
                                            {
                                                attachmentIds.set(index_Photo,beanItem.url);
                                                uploadPhotos.set(index_Photo,bitmap);
                                            }

                                        } else if (index_Photo == 1) {
                                            if (attachmentIds.size() < 2) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);
                                                layout_upload[index_Photo + 1]
                                                        .setVisibility(View.VISIBLE);
                                                iv_dels[index_Photo + 1]
                                                        .setVisibility(View.INVISIBLE);
                                                images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                            }
                                            else
                                            {
                                                attachmentIds.set(index_Photo,beanItem.url);
                                                uploadPhotos.set(index_Photo,bitmap);
                                            }
                                        } else if (index_Photo == 2) {
                                            if (attachmentIds.size() < 3) {
                                                attachmentIds.add(beanItem.url);
                                                uploadPhotos.add(bitmap);
                                            }
                                            else
                                            {
                                                attachmentIds.set(index_Photo,beanItem.url);
                                                uploadPhotos.set(index_Photo,bitmap);
                                            }
                                        }
                                        images[index_Photo]
                                                .setImageBitmap(uploadPhotos
                                                        .get(index_Photo));
                                        iv_dels[index_Photo]
                                                .setVisibility(View.VISIBLE);
                                    }
                                });


                            }


                        });
            }

            @Override
            public void failed(int code, String msg) {
                // When the upload parameters cannot be fetched, the server message is shown and no
                // photo state changes.
                dismissLoading();
                toast(msg);
            }

        });

    }


    /* 上传图片方式选择窗口 */
    private PopupWindow pop_getPhoto;
    //当前点击的上传图片
    int index_Photo;
    // 上传图片
    UPYUN_API upyunApi;
    // 本地图片存储路径
    String photoPath;
    // 照片远程存储路径
    String imageZone;
    // 已上传图片的url
    List<String> attachmentIds = new ArrayList<String>();
    /**
     * Bitmaps shown in the slots, at the same indexes as their URLs in attachmentIds; both lists
     * change together on upload and on delete.
     */
    List<Bitmap> uploadPhotos = new ArrayList<Bitmap>();

    /**
     * Passed to the goods fragment; initView overwrites it from the intent, with a default of
     * true.
     */
    boolean isSelectMore = true;


    /**
     * Builds the photo-source popup once: full screen over a translucent dark background, with its
     * three choices routed to this activity's onClick.
     */
    private void initGetPhotoPopWindow() {
        View log = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);

        log.findViewById(R.id.tv_camera).setOnClickListener(this);
        log.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        log.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(log, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(
                        Color.parseColor("#88000000")), true, true);
    }

    public void showGetPhotoPopwindow() {
        // Anchors the popup at the centre of the window's root view.
        pop_getPhoto.showAtLocation(this.getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    private final int RequestCode_camera = 9999; //拍照
    private final int RequestCode_photo = 9998; //从相册选取
    /**
     * Uses the stock totals when subType is set and the "allotTemp" display totals for a transfer;
     * in any other case the count and price views keep their layout text.
     */
    private void iniData() {
        if (StringUtil.isNotEmpty(subType)) {
            setIniDate(StockUtil.getStockTotal(), StockUtil.getStockPrice());
        } else if (type.equals("allotTemp")) {
            setIniDate(StockUtil.getDisplayTotal("allotTemp"), StockUtil.getDisplayPrice("allotTemp"));
        }
    }

    /**
     * Quantity is formatted with XNumberUtils.formatDoubleX and amount with Utils.MoneyFormat; the
     * broadcast refresh uses the same path.
     */
    public void setIniDate(double count1, double price1) {
        count.setText(XNumberUtils.formatDoubleX(count1));
        price.setText(Utils.MoneyFormat(price1));
    }


    /**
     * 出入库调拨时 获取商品列表
     */
    public List<GoodsBean> getInfoList(String type, String subType) {
        // Only "allotTemp" without a subType reads the display cache; every other combination
        // reads StockUtil.getStockList. LoaclWhsTask calls this from a background thread.
        List<GoodsBean> list;
        if (StringUtil.isNotEmpty(subType)) {
            list = StockUtil.getStockList();
        } else if (type.equals("allotTemp")) {
            list = StockUtil.getDisplayList("allotTemp");
        } else {
            list = StockUtil.getStockList();
        }
        return list;
    }

    public void OnClick_Submit() {
        // Type and warehouse are checked only off a transfer, since a transfer order supplies
        // both; the first missing value stops the submit with a toast.
        if (!type.equals("allotTemp")) {
            if (!StringUtil.isNotEmpty(typeCode)) {
                toast("请选择类型");
                return;
            }

            if (!StringUtil.isNotEmpty(whsId)) {
                toast("请选择仓库");
                return;
            }
        }

        // "调拨入库" sends AllotWhsInTask, "进货入库" sends GoodsInWhsinTask and any other allotType sends
        // AllotWhsOutTask, each with the items from getUp at click time.
        if (type.equals("allotTemp")) {
            if (allotType.equals("调拨入库")) {
                new AllotWhsInTask(getUp(type)).send();
            } else if(allotType.equals("进货入库"))
            {
                new GoodsInWhsinTask(getUp(type)).send();
            } else {
                new AllotWhsOutTask(getUp(type)).send();
            }
        }
    }

    /**
     * Replaced with a fresh list on each getUp call and handed to the StockUtil builder together
     * with a cache key.
     */
    private List<StockUpBean> itemList;

    public List<StockUpBean> getUp(String type) {
        List<StockUpBean> list;
        // Chooses the builder by cache: "stock_key" when subType is set or the screen is not a
        // transfer. For "allotTemp", "调拨入库" uses getAllotUpBean, and every other allotType,
        // outbound ones included, uses getAllotGoodinUpBean.
        if (StringUtil.isNotEmpty(subType)) {
            itemList = new ArrayList<>();
            list = StockUtil.getUpBean("stock_key", itemList);
        } else if (type.equals("allotTemp")) {
            itemList = new ArrayList<>();
            if (allotType.equals("调拨入库")) {
                list = StockUtil.getAllotUpBean("allotTemp", itemList);
            }  else{
                list = StockUtil.getAllotGoodinUpBean("allotTemp", itemList);
            }
        } else {
            itemList = new ArrayList<>();
            list = StockUtil.getUpBean("stock_key", itemList);
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before the switch, so the goods fragment does not
        // receive it either.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            //从相册选图片
            case RequestCode_photo:
                selectPhotoFileResponse(data);
                break;
            //拍照获得
            case RequestCode_camera:
                cameraResponse(data);
                break;
            case STORAGE:
                // STORAGE, OUT_STORAGE and 501 each return a CommonTypeBean under "item" and set
                // typeCode and the shown type the same way.
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                typeCode = dcb.getCode();
                upDown.setText(dcb.getContent());
                break;
            case OUT_STORAGE:
                CommonTypeBean dcb2 = (CommonTypeBean) data.getSerializableExtra("item");
                typeCode = dcb2.getCode();
                upDown.setText(dcb2.getContent());
                break;
            case 501:
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                typeCode = item.code;
                upDown.setText(item.content);
                break;
            case SELECT_SUBTYPE:
                // The result carries a JSON list under "list"; only when it has entries is the
                // first one used.
                List<ManageTypeBean> list = new Gson().fromJson(data.getStringExtra("list"),
                        new TypeToken<List<ManageTypeBean>>() {
                        }.getType());
                if (CollectionUtil.isNotEmpty(list)) {
                    typeCode = list.get(0).getTypeCode();
                    upDown.setText(list.get(0).getTypeName());
                }
                break;
            case 1001:
                // A null item leaves the current warehouse unchanged.
                PurchaseStockBean stockBean = (PurchaseStockBean) data.getSerializableExtra("item");
                if (stockBean != null) {
                    whsId = stockBean.getId();
                    whsName = stockBean.getWhsName();
                    wareHouse.setText(stockBean.getWhsName());
                }
                break;
        }
        // Every OK result, photo and picker results included, then goes to the goods fragment once
        // it exists.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            // Only the first page of warehouses is requested, so the default warehouse is searched
            // within that page.
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // This loading dialog is closed in the delayed runnable below, after the fragment is
            // added.
            showLoading();
        }

        @Override
        public void onNormal(PurchaseStockResponse res) {
            super.onNormal(res);
            List<PurchaseStockBean> DataLine = res.getDataLine();
            if (DataLine != null) {
                for (PurchaseStockBean iitem : DataLine) {
                    // The first warehouse flagged "Y" in any case becomes current; if none is
                    // flagged, whsId keeps its preference value.
                    if (iitem.isDefault.equalsIgnoreCase("Y")) {
                        whsId = iitem.getId();
                        whsName = iitem.getWhsName();
                        wareHouse.setText(iitem.getWhsName());
                        break;
                    }
                }
            }
            // The goods list is read on a separate thread, and the fragment transaction is posted
            // back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<GoodsBean> list = getInfoList(type, subType);
                    // If the activity reference is null by the time the list is read, no fragment
                    // is built.
                    if (activity == null)
                        return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment = StockGoodsFragment.newInstance(list, type, allotType, goodsInStatus, notAllowModifyReceiptQty, isSelectMore, orderId, isBatchItemReceivingAutoBringOut);
                            // commitAllowingStateLoss lets the replace go ahead even after the
                            // activity state has been saved, at the cost of that transaction not
                            // being restored.
                            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
                            // The 100 ms delay gives the new fragment time to lay out before the
                            // scroll view is moved back to the top.
                            mHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    api.scrollToScreenPosition2(scrollView, mHandle, 0, 0, false);
                                }
                            }, 100L);
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

    /**
     * Fills stockLists with the warehouse stock list and shows no loading dialog.
     */
    private class StockTask extends AsyncHttpTask<StockListResponse> {
        @Override
        public void onNormal(StockListResponse res) {
            super.onNormal(res);
            stockLists = res.getDataLine();
        }

        @Override
        protected BaseRequest getRequest() {
            return new StockListRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {
        public String optionName;

        public CommonTypeTask(String optionName) {
            this.optionName = optionName;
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
        public void onNormal(CommonTypeResponse res) {
            List<CommonTypeBean> DataLine = res.DataLine;
            // A missing or empty list keeps the current type. Otherwise the first entry is the
            // default, and the first entry with eXTVALUE 1 overrides it: for A(0), B(1), C(1), B
            // is chosen.
            if (DataLine == null || DataLine.size() == 0) return;
            CommonTypeBean item = DataLine.get(0);
            typeCode = item.getCode();
            upDown.setText(item.getContent());

            for (CommonTypeBean iitem : DataLine) {
                if (iitem.eXTVALUE == 1) {
                    typeCode = iitem.getCode();
                    upDown.setText(iitem.getContent());
                    break;
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest(optionName);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    public class AllotWhsInTask extends AsyncHttpTask<AllotOrderWhsInResponse> {

        private List<StockUpBean> itemList;

        public AllotWhsInTask(List<StockUpBean> itemList) {
            this.itemList = itemList;
        }

        @Override
        protected BaseRequest getRequest() {
            // The remark is read when the request is built, so edits made before sending are
            // included.
            return new AllotOrderWhsInRequest(orderId, tv_remark.getText().toString(), itemList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoad(false);
        }

        @Override
        public void onNormal(AllotOrderWhsInResponse res) {
            // If the screen is already finishing, nothing follows. Otherwise it clears the display
            // cache for this type, broadcasts a refresh for the transfer order list and opens
            // DiaoBoListActivity.
            if (isFinishing())
                return;
            StockUtil.clearDisplay(type);

            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
            api.startActivitySerializable(activity, DiaoBoListActivity.class, true);
        }

        @Override
        public void onFinish() {
            dismissLoading();// 请求结束,隐藏进度条
        }

    }

    /**
     * Same flow as AllotWhsInTask, with the outbound request.
     */
    public class AllotWhsOutTask extends AsyncHttpTask<AllotOrderWhsOutResponse> {
        private List<StockUpBean> itemList;

        public AllotWhsOutTask(List<StockUpBean> itemList) {
            this.itemList = itemList;
        }

        @Override
        protected BaseRequest getRequest() {
            return new AllotOrderWhsOutRequest(orderId, tv_remark.getText().toString(), itemList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoad(false);
        }

        @Override
        public void onNormal(AllotOrderWhsOutResponse res) {
            if (isFinishing())
                return;
            StockUtil.clearDisplay(type);

            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_diaoboOrder_list);
            api.startActivitySerializable(activity, DiaoBoListActivity.class, true);
        }

        @Override
        public void onFinish() {
            dismissLoading();// 请求结束,隐藏进度条
        }
    }


    public class DisplayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Always reads the "allotTemp" display totals, whichever type the screen was
                // opened with; on an exception the trace is printed and the previous text stays.
                setIniDate(StockUtil.getDisplayTotal("allotTemp"), StockUtil.getDisplayPrice("allotTemp"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the submit click through DisplayActivity$$ViewBinder, after
        // the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 监听数量、金额变化
        // Registered once on the first onStart and unregistered in onDestroy.
        if (displayReceiver == null) {
            displayReceiver = new DisplayReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ReceiverConstant.DISPLAY_RECEIVER);
            AppBridge.registerLocalReceiver(displayReceiver, filter);
        }
    }

    public class GoodsInWhsinTask extends AsyncHttpTask<GoodsInOrderWhsInResponse> {

        private List<StockUpBean> itemList;

        public GoodsInWhsinTask(List<StockUpBean> itemList) {
            this.itemList = itemList;
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsInOrderWhsInRequest(orderId, tv_remark.getText().toString(), itemList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(GoodsInOrderWhsInResponse res) {
            // Unlike the transfer tasks, this one uses the normal loading dialog, and on success
            // it clears the display cache and calls OkFinish instead of opening the transfer list.
            if (isFinishing())
                return;
            StockUtil.clearDisplay(type);
            OkFinish();
        }

        @Override
        public void onFinish() {
            dismissLoading();// 请求结束,隐藏进度条
        }

    }
}
