/*
 * Builds and submits one of three documents: a stock-in order, a stock-out order, or a need order
 * that is either new or a saved draft, chosen by the string extra "0" that setView reads into tag.
 * setView reads the warehouse flags from shared preferences, shows the sections for that tag and
 * starts the server lookups that fill in the default type, arrival date, delivery option and
 * department rule. The chosen goods live in a selection list that apii holds under tag; other
 * screens edit that list, and this one reads it to total the bottom bar and to build each
 * request's items. Up to three photos go to UPYUN, and their URLs are kept in attachmentIds, which
 * runs parallel to uploadPhotos. Picker screens report back through onActivityResult by request
 * code, the department comes back through onNewIntent, and a broadcast refreshes the totals.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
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
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.x_ui.common.TypeList6Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.UserSelectRecordList_TuiHuoBaojiaActivity;
import com.talvonia.tryshopping.x_ui.need.NeedListActivity;
import com.talvonia.tryshopping.x_ui.yaohuo.YaoHuoDeliveryListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_OutboundOrderItems_chuku;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_chuku_bumen;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_chuku_bumenList;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Response_chuku_bumen;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanOrderTypeDataLine;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_OrderType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.need.Response_needDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Bean_ReceiptItems_ruku;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Bean_yaohuo_deliveryType;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuoConfig;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_YaoHuo_DeliveryType;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Response_new_YaoHuo;
import com.talvonia.tryshopping.util.Utils;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc: 新建入库、出库、要货单
 */
public class NewRukuChukuYaohuoActivity extends XBaseActivity {

    @Override
    public int getContentView() {
        // One layout serves all four tags, and setView shows the sections each tag needs, such as
        // the warehouse, department, arrival date or save-draft button.
        return R.layout.a_activity_submit_chuku_ruku;
    }

    /**
     * The draft's detail, parsed from extra "1"; it is set only for TAG_YaohuoOrder_CaoGao and
     * read once in setView.
     */
    Response_needDetail responseYaohuo;
    /**
     * The draft's needId, passed to confirmNewYaohuo; it stays null for a new need order.
     */
    String orderId;
    /**
     * The code of the selected type, set by getDefaultType, getOrderType or onActivityResult;
     * while it is empty, onClick refuses scanning and selecting goods.
     */
    String purchaseType;
    String purchaseTypeName;
    /**
     * The arrival date as "yyyy-MM-dd", either nowDate plus the type's day offset or a date picked
     * by the user; it is null after the user picks a date before today.
     */
    String daohuoTime;
    String remark;
    /**
     * The status id taken from the first order-type row or from the chosen type; it is also saved
     * to the preference "SP_itemStatusId".
     */
    String itemStatusId;
    String tag;
    /**
     * The base date for arrival dates; it is the server's nowDate, or the device's current date
     * when the server sends an empty one.
     */
    String nowDate;//当前时间
    /**
     * True only when the NDDefaultDate type's extvalue is 1, and it gates the date picker in
     * onClick; it is false until that response arrives.
     */
    boolean isChangeDaohuoTime;

    /**
     * The warehouse id starts as the stored preference, and for stock-in or stock-out LoaclWhsTask
     * replaces it with the default warehouse when one is flagged.
     */
    String whsId;//仓库id
    /**
     * Both warehouse flags come from preferences and are passed to apii.isWeiyima and apii.isPici,
     * which decide per item whether barcodes or batches go into the request.
     */
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;

    ImageView iv_upload1, iv_upload2, iv_upload3;
    View ll_upload;
    View layout_upload1, layout_upload2, layout_upload3;
    /**
     * images, layout_upload and iv_dels are index-aligned arrays built in initUpLoad, so index i
     * names the same one of three photo slots in each array.
     */
    ImageView[] images;
    View[] layout_upload;
    /**
     * The folder where picked or captured photos are saved before upload; initUpLoad builds and
     * prepares it.
     */
    String photoPath;
    ImageView iv_del1, iv_del2, iv_del3;
    View[] iv_dels;
    UPYUN_API upyunApi;
    /**
     * The prefix returned by getUpYun, put before each uploaded URL to form the full file URL.
     */
    String imageZone;
    private PopupWindow pop_getPhoto;
    /**
     * Request codes that onActivityResult uses to route camera and gallery results to
     * cameraResponse and selectPhotoFileResponse.
     */
    private final int RequestCode_camera = 9999;
    private final int RequestCode_photo = 9998;
    /**
     * attachmentIds and uploadPhotos are parallel lists: entry i of each belongs to slot i, so
     * every add, set and remove touches both together.
     */
    List<String> attachmentIds = new ArrayList<>();
    List<Bitmap> uploadPhotos = new ArrayList<>();
    /**
     * The slot last tapped, from 0 to 2, set in onClick just before the photo menu opens.
     */
    int index_Photo;

    TextView tv_daohuoDate;
    ImageView iv_daohuoDate;

    /**
     * The department list returns its choice here as JSON in extra "0". An empty extra or a null
     * parse result leaves currentBumen and the department text as they were.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jsonStr = intent.getStringExtra("0");
        if (!TextUtils.isEmpty(jsonStr)) {
            Bean_chuku_bumenList bean = XJsonUtils.json2Obj(jsonStr, Bean_chuku_bumenList.class);
            if (bean != null) {
                currentBumen = bean;
                setTextView(R.id.tv_bumen, bean.name);
            }
        }
    }

    /**
     * Reads the preferences and registers the receiver before anything else, then dispatches on
     * tag. The caller must pass extra "0", because tag is used without a null check.
     */
    @Override
    public void setView() {

        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        registerBroadcastReceiver();

        tag = getIntent().getStringExtra("0");
        tv_daohuoDate = (TextView) getItemView(R.id.tv_daohuoDate);
        iv_daohuoDate = (ImageView) getItemView(R.id.iv_daohuoDate);

        // Stock-in loads the default WhsInType type. Stock-out also shows the department row and
        // asks whether a department is required. A new need order loads the date rule, the
        // delivery switch and the delivery options. A draft only loads the date rule, which also
        // chains into the order-type lookup.
        if (tag.equals("storage")) {
            setXTitleBar_CenterText("确认入库");
            setVisibility(R.id.layout_cangku, View.VISIBLE);
            getDefaultType("WhsInType");
        } else if (tag.equals("outStorage")) {
            setXTitleBar_CenterText("确认出库");
            setVisibility(R.id.layout_cangku, View.VISIBLE);
            setVisibility(R.id.layout_bumen, View.VISIBLE);
            getDefaultType("WhsOutType");
            checkIsControlDepartment();
        } else if (tag.equals("TAG_Add_New_Need")) {
            setXTitleBar_CenterText("确认要货");
            setVisibility(R.id.layout_daohuoDate, View.VISIBLE);
            setVisibility(R.id.tv_saveTemp, View.VISIBLE);
            getDefaultDaoHuoTime();
            getYaoHuoConfig();
            getYaoHuoDelivery();
        } else if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
            setXTitleBar_CenterText("确认要货");
            setVisibility(R.id.layout_daohuoDate, View.VISIBLE);
            setVisibility(R.id.tv_saveTemp, View.VISIBLE);

            // The draft arrives as JSON in extra "1" and must be present, since responseYaohuo is
            // dereferenced further down.
            String json = getIntent().getStringExtra("1");
            responseYaohuo = XJsonUtils.json2Obj(json, Response_needDetail.class);
            L.sdk("responseYaohuo=" + json);

            getDefaultDaoHuoTime();

        }

        setTextView(R.id.tv_userName, LoginManager.getUserName());

        // For a draft, the order id, type and remark come from the saved order, and its lines are
        // rebuilt as selection entries so that the goods screens and the totals see them.
        if (tag.equals("TAG_YaohuoOrder_CaoGao")) {
            orderId = responseYaohuo.needId;
            purchaseType = responseYaohuo.ntypeCode;
            purchaseTypeName = responseYaohuo.ntypeName;

//采购类型
            setTextView(R.id.tv_type, responseYaohuo.ntypeName);
            setTextView(R.id.tv_remark, responseYaohuo.remark);

//商品
            List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
            List<StockDetailItemBean> itemList = responseYaohuo.itemList;
            if (itemList != null) {
                for (StockDetailItemBean iitem : itemList) {
                    Bean_DataLine_SearchGood2 item = new Bean_DataLine_SearchGood2();
                    item.itemId = iitem.itemId;
                    item.specId = iitem.specId;
                    item.itemCode = iitem.itemCode;
                    // The saved dealPrice fills both specPrice and userSelectPrice, so a reopened
                    // draft shows the price it was saved with.
                    item.dealPrice = iitem.dealPrice;
                    item.specPrice = iitem.dealPrice;
                    item.unit = iitem.unit;
                    item.itemName = iitem.itemName;
                    item.specName = iitem.specName;
                    item.imageUrl = iitem.imageUrlFull;
                    item.skuBarcode = iitem.skuBarcode;
                    item.isUniqueCode = iitem.isUniqueCode;
                    item.isBatch = iitem.isBatch;
                    item.uniqueCodeType = iitem.uniqueCodeType;
                    // The userSelect fields are what the totals and the submit methods read, so
                    // the saved quantity, unit name and unit rate must be copied into them.
                    item.quantity = iitem.itemQuantity;

                    item.userSelectUnitName = iitem.itemUnit;
                    item.unitList = iitem.unitList;
                    item.userSelectUnitRate = iitem.unitRate;
                    item.userSelectPrice = iitem.dealPrice;
                    item.userSelectQuantity = item.quantity;

                    list.add(item);
                }
            }

            // This replaces the whole selection stored under tag with the draft's lines, so goods
            // chosen earlier under the same tag are not kept.
            apii.saveAllUserSelectGHGL_forRecordList(tag, list);

        } else {//入库、出库
            // Stock-in and stock-out look up the warehouses to find the default one; need orders
            // send no warehouse.
            new LoaclWhsTask().send();
        }

        // The photo slots are wired up for every tag, but initUpLoad makes the upload row visible
        // only for stock-in and stock-out.
        initUpLoad();

        // Shows the totals for whatever is already selected under tag, including a draft's lines
        // saved just above.
        countGoods();
    }

    /**
     * The delivery options from the server, passed as JSON to the delivery picker; the list stays
     * empty if the server returns none.
     */
    private List<Bean_yaohuo_deliveryType> yaohuo_deliveryList = new ArrayList<>();
    /**
     * The name of the default delivery option, shown at start and passed to the picker as the
     * current choice.
     */
    private String oldSelect;
    /**
     * Set only when the user picks a delivery option, through request code 1001; the default
     * option shown at start does not set it, so it stays null until then.
     */
    private String orderDeliveryTypeId;
    /**
     * The delivery switch from the server; a value of 1 reveals the delivery row.
     */
    private int isOpenDeliveryType;
    /**
     * The province, city and district come from the area picker through request code 1000 and are
     * sent with a new need order.
     */
    private String provinceName;
    private String cityName;
    private String regionName;

    /**
     * 配送方式
     */
    private void getYaoHuoDelivery() {
        // Fills the delivery options and shows the default option's name. An empty response
        // returns early and leaves the list empty.
        showLoad();
        apii.getYaoHuoDeliveryType(activity, new XResponseListener2<Response_YaoHuo_DeliveryType>() {
            @Override
            public void succeed(Response_YaoHuo_DeliveryType response, Map<String, String> map) {
                hideLoad();
                if (response.data == null || response.data.size() <= 0) return;
                yaohuo_deliveryList = response.data;
                for (Bean_yaohuo_deliveryType bean : response.data) {
                    // The first entry with isDefault 1 is used. If none is flagged, oldSelect
                    // stays null and a null is set on tv_delivery.
                    if (bean.isDefault == 1) {
                        oldSelect = bean.deliveryName;
                        break;
                    }
                }
                setTextView(R.id.tv_delivery, oldSelect);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * 是否开启配送方式
     */
    private void getYaoHuoConfig() {
        // Reveals the delivery row when the switch is 1. Nothing here hides the row again.
        showLoad();
        apii.getYaoHuoConfig(activity, new XResponseListener2<Response_YaoHuoConfig>() {
            @Override
            public void succeed(Response_YaoHuoConfig response, Map<String, String> map) {
                hideLoad();
                if (response == null) return;
                isOpenDeliveryType = response.isOpenDeliveryType;
                if (isOpenDeliveryType == 1) {
                    setVisibility(R.id.layout_delivery, View.VISIBLE);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * 是否必须选择出库部门
     */
    private int isControlDepartment;

    private void checkIsControlDepartment() {
        showLoad();
        apii.isControlDepartment(activity, new XResponseListener2<Response_chuku_bumen>() {
            @Override
            public void succeed(Response_chuku_bumen response, Map<String, String> map) {
                hideLoad();
                Bean_chuku_bumen bean = response.data;
                if (bean != null) {
                    isControlDepartment = bean.isControlDepartment;
                    // The required marker is shown only when the rule is 1; a null data field
                    // leaves both the flag and the marker untouched.
                    setVisibility(R.id.tv_bumen_bixu, isControlDepartment == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Looks up the three photo slots and their delete icons, prepares the photo folder, creates
     * the upload API and the photo menu, and sets the click listeners.
     */
    private void initUpLoad() {
        ll_upload = getItemView(R.id.ll_upload);
        iv_upload1 = (ImageView) getItemView(R.id.iv_upload1);
        iv_upload2 = (ImageView) getItemView(R.id.iv_upload2);
        iv_upload3 = (ImageView) getItemView(R.id.iv_upload3);
        layout_upload1 = getItemView(R.id.layout_upload1);
        layout_upload2 = getItemView(R.id.layout_upload2);
        layout_upload3 = getItemView(R.id.layout_upload3);
        iv_del1 = (ImageView) getItemView(R.id.iv_del1);
        iv_del2 = (ImageView) getItemView(R.id.iv_del2);
        iv_del3 = (ImageView) getItemView(R.id.iv_del3);
        if (tag.equals("storage") || tag.equals("outStorage")) {
            ll_upload.setVisibility(View.VISIBLE);
        }

        // Photos are saved under the app's files path in a subfolder named "chongzhi", which
        // initAppTempFile prepares.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);

        upyunApi = UPYUN_API.getInstance();

        initGetPhotoPopWindow();

        images = new ImageView[]{iv_upload1, iv_upload2, iv_upload3};
        layout_upload = new View[]{layout_upload1, layout_upload2, layout_upload3};
        iv_dels = new View[]{iv_del1, iv_del2, iv_del3};

        // These views are also listed in getOnClickListenerViewIds; either way their clicks end up
        // in onClick.
        iv_upload1.setOnClickListener(this);
        iv_upload2.setOnClickListener(this);
        iv_upload3.setOnClickListener(this);
        iv_del1.setOnClickListener(this);
        iv_del2.setOnClickListener(this);
        iv_del3.setOnClickListener(this);
    }

    /**
     * Decodes the gallery image, saves a scaled RGB_565 copy under a fresh UUID name, and uploads
     * that saved file. Any exception is only logged, so the user sees no message and nothing is
     * uploaded.
     */
    private void selectPhotoFileResponse(Intent data) {
        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        try {
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            Bitmap bitmap_temp = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            //上传
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, bitmap_temp);

        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * Reads the captured bitmap from the result's "data" extra, saves a scaled copy under a UUID
     * name in photoPath, and uploads the file. The bitmap that saveBitmap returns is the one later
     * shown in the slot.
     */
    private void cameraResponse(Intent data) {
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        //上传
        File imgFile = new File(photoPath, local_photo_name);
        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    /**
     * The upload has two steps: getUpYun returns the action, policy, signature and imageZone, and
     * then the file goes to UPYUN with those values. The final callback posts its UI work with
     * runOnUiThread.
     */
    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final Bitmap replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad("图片上传中...", false);
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long l, long l1) {
                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean b, String s) {
                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean isSuccess, final Bean_upload_success_result beanItem) {
                        // When the upload fails or returns no result, the loading dialog is closed
                        // and a message is shown, and both attachment lists stay unchanged.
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
                        // The name keeps everything from the last "/" onward, slash included, so a
                        // URL ending in "/x/abc.jpg" gives "/abc.jpg".
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoad();

                                toast("上传成功.");

                                // The slot is found again from replacedPhoto instead of the field
                                // index_Photo, because the user may tap or delete other slots
                                // while the upload runs.
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                // A slot at the end of the list is the empty add slot: the result
                                // is appended, and the next slot is revealed with the add image
                                // and a hidden delete icon. A slot that already holds a photo is
                                // overwritten in place. For example, with one photo, tapping slot
                                // 1 appends because the size 1 is below 2, and slot 2 then
                                // appears.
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
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(beanItem.url);
                                        uploadPhotos.add(bitmap);
                                    } else {
                                        attachmentIds.set(index_Photo, beanItem.url);
                                        uploadPhotos.set(index_Photo, bitmap);
                                    }
                                }

                                // The slot shows the bitmap now stored at its index, and its
                                // delete icon becomes visible.
                                images[index_Photo].setImageBitmap(uploadPhotos.get(index_Photo));
                                iv_dels[index_Photo].setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }

            // The signing request failed, so no upload was started.
            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Builds a full-screen popup with a translucent background. Its camera, gallery and cancel
     * buttons are handled in onClick.
     */
    private void initGetPhotoPopWindow() {
        View contentView = api.getView(NewRukuChukuYaohuoActivity.this, R.layout.d_pop_custom_content_get_photo_menu);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(this);
        contentView.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        pop_getPhoto = api.createPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")),
                true, true);
    }

    public void showGetPhotoPopwindow() {
        // Anchored at the root of the content view and centered.
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Recomputes the totals from the stored selection.
     */
    private void countGoods() {
        uiUpdateBottombar();
    }

    /**
     * Stock-in and stock-out pick from TypeList2Activity with request code 666 and their own
     * option names; need orders pick from TypeList6Activity with 667. The current type text is
     * passed so the picker can show it as selected.
     */
    private void getSelectType() {
        if (tag.equals("storage")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "WhsInType", getStringByTextView(R.id.tv_type));
        } else if (tag.equals("outStorage")) {
            api.startActivityForResultSerializable(activity, TypeList2Activity.class, 666, "WhsOutType", getStringByTextView(R.id.tv_type));
        } else if (tag.equals("TAG_Add_New_Need")
                || tag.equals("TAG_YaohuoOrder_CaoGao")) {
            api.startActivityForResultSerializable(activity, TypeList6Activity.class, 667, "NeedOrderType", getStringByTextView(R.id.tv_type));
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Every view listed here routes its clicks to onClick; a view that is left out gets no
        // click handling unless a listener is set on it directly.
        return new int[]{R.id.layout_remark, R.id.layout_type, R.id.layout_daohuoDate, R.id.tv_submit,
                R.id.ll_orderDetail, R.id.iv_scanGoods, R.id.iv_selectGoods,
                R.id.iv_upload1, R.id.iv_upload2, R.id.iv_upload3,
                R.id.iv_del1, R.id.iv_del2, R.id.iv_del3, R.id.tv_saveTemp, R.id.layout_bumen,
                R.id.ll_diqu, R.id.ll_delivery};
    }

    /**
     * Before closing, sends broadcasts to the goods-list and record-list screens; the title-bar
     * back button sends the same two.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save-draft button sends saveType "ND", while submit sends null. Both work only
            // for the two need tags.
            case R.id.tv_saveTemp:
                if (tag.equals("TAG_Add_New_Need")
                        || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    newYaoHuoOrder("ND");
                }
                break;
            case R.id.tv_submit:
                if (tag.equals("storage")) {
                    newRukuOrder(null);
                } else if (tag.equals("outStorage")) {
                    // When the server requires a department, stock-out submit stops here with a
                    // message until one is chosen.
                    if (this.isControlDepartment == 1 && currentBumen == null) {
                        toast("请选择部门后再提交.");
                        return;
                    }
                    newChukuOrder(null);
                } else if (tag.equals("TAG_Add_New_Need")
                        || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    newYaoHuoOrder(null);
                }
                break;
            case R.id.iv_scanGoods:
                // Scanning needs a type first, because purchaseType is still empty until a default
                // or chosen type arrives.
                if (TextUtils.isEmpty(purchaseType)) {
                    toast("请先选择类型");
                    return;
                }
                startActivity(ScanActivity_SingTask.createIntent(activity, tag));
                break;
            case R.id.tv_cancel:
                hideGetPhotoPopwindow();
                break;
            case R.id.layout_type:
                getSelectType();
                break;
            case R.id.layout_bumen:
                // The department choice comes back through onNewIntent, not onActivityResult.
                api.startActivitySerializable(activity, BuMenListActivity.class, false);
                break;
            case R.id.layout_daohuoDate:
                // The date can be changed only when the NDDefaultDate rule allowed it; otherwise
                // the tap does nothing.
                if (!isChangeDaohuoTime) return;
                api.showDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month is zero-based, so one is added, and one-digit months
                        // and days get a leading zero; for example, month index 2 and day 5 give
                        // "-03-05".
                        daohuoTime = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + ((day < 10) ? ("0" + day) : (day));
                        long selectTime = XDateUtils.getLongOfDate(daohuoTime, "yyyy-MM-dd");
                        String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                        // A date before today sets daohuoTime to null and clears the field; today
                        // itself is accepted, because both sides are parsed at day precision.
                        if (selectTime < XDateUtils.getLongOfDate(today, "yyyy-MM-dd")) {
                            daohuoTime = null;
                            toast("选择的日期不能小于今天.");
                        }
                        tv_daohuoDate.setText(daohuoTime);
                    }
                });
                break;
            case R.id.layout_remark:
                // The remark editor gets the current remark and returns the new one under request
                // code 7100.
                api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100, "备注", remark);
                break;
            case R.id.ll_orderDetail:
                // The record list is told to refresh before it opens, so it shows the current
                // selection for tag.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
                startActivityWithAnim(UserSelectRecordList_TuiHuoBaojiaActivity.class, false, tag);
                break;
            case R.id.iv_selectGoods:
                if (TextUtils.isEmpty(purchaseType)) {
                    toast("请先选择类型");
                    return;
                }
                // Selecting goods requires a type, and the goods list and its totals are refreshed
                // before the screen opens.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_fragment);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, tag);
                break;
            case R.id.tv_camera: {
                // The popup is closed after starting the picker; the result comes back through
                // onActivityResult.
                api.openCamera_small(this, RequestCode_camera);
                hideGetPhotoPopwindow();
                break;
            }
            case R.id.tv_photo_file: {
                api.openPhotoFile(this, RequestCode_photo);
                hideGetPhotoPopwindow();
                break;
            }
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_UserSelectRecordList_tuihuobaojia);
                finish();
                break;
            case R.id.iv_upload1:
                // The slot index is recorded before the menu opens, and uploadPhotoUpYun reads it
                // to decide which photo is being replaced.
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
                // Removes the same index from both lists, so the later photos shift down one
                // place, and uiUploadPhoto redraws all three slots from the lists.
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
            case R.id.ll_diqu:
                // The area picker returns the province, city and district under request code 1000.
                startActivityForResult(AreaSelectActivity.createIntent(activity), 1000);
                break;
            case R.id.ll_delivery:
                // The delivery picker gets the option list as JSON and the current name, and
                // returns the choice under request code 1001.
                api.startActivityForResultSerializable(activity, YaoHuoDeliveryListActivity.class, 1001, XJsonUtils.obj2String(yaohuo_deliveryList), oldSelect);
                break;
        }
    }

    /**
     * Redraws the slots from uploadPhotos. It first resets all three to the add image, with only
     * slot 0 visible, then fills each stored photo and reveals the slot after it. With two photos,
     * slots 0 and 1 show photos with delete icons and slot 2 shows the add image.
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

            // Slot 2 has no next slot, so nothing is revealed after it.
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the NDDefaultDate rule, which decides whether the date can be changed and sets
     * nowDate. Only after that does it call getOrderType, which needs nowDate to compute the
     * arrival date.
     */
    private void getDefaultDaoHuoTime() {
        showLoad();
        apii.getType(activity, "NDDefaultDate", new XResponseListener<Response_Type>() {
            @Override
            public void succeed(Response_Type response_type) {
                hideLoad();
                isChangeDaohuoTime = (response_type.extvalue == 1);
                if (isChangeDaohuoTime) {
                    iv_daohuoDate.setVisibility(View.VISIBLE);
                } else {
                    iv_daohuoDate.setVisibility(View.GONE);
                }
                nowDate = response_type.nowDate;
                // An empty server date falls back to the device's current date, so the date
                // arithmetic in getOrderType always has a base.
                if (TextUtils.isEmpty(nowDate)) {
                    nowDate = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                }

                getOrderType("NeedOrderType");
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Flattens the selection: a specType 0 entry is used itself, while any other entry contributes
     * its xGGiList children. Each line then carries its unit and one of three quantity forms:
     * barcodes counted, batches with their own quantities, or the chosen quantity.
     */
    private void newRukuOrder(String saveType) {
        showLoad(false);

        List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;
                if (specType == 0) {
                    list.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    list.addAll(xGGiList);
                }
            }
        }

        List<Bean_ReceiptItems_ruku> itemList = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            Bean_ReceiptItems_ruku iitem = new Bean_ReceiptItems_ruku();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                iitem.barcodeList = item.barcodeList;
                iitem.quantity = item.barcodeList.size();

            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                // The batches are copied through a JSON round trip, so setting each batch's
                // quantity changes the request copy and not the stored selection.
                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                for (BeanPdaPici pici : iitem.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                }
                // The line's quantity comes from the chosen quantity, while each batch inside
                // carries its own selected amount.
                iitem.quantity = item.userSelectQuantity;

            } else {
                iitem.quantity = item.userSelectQuantity;
            }
            itemList.add(iitem);
        }


        // Sends the type, warehouse, lines, the remark as currently shown, and the uploaded photo
        // URLs.
        apii.confirmNewRuku(activity, purchaseType, whsId, itemList, getStringByTextView(R.id.tv_remark)
                , attachmentIds, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                        hideLoad();
                        // On success, clears the selection and the temporary uuid for tag, tells
                        // the stock-in list to refresh, and opens that list.
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        apii.clearXTempUuid(tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_rukuOrder_list);
                        api.startActivitySerializable(activity, RuKuListActivity.class, true);
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Set only by onNewIntent; stock-out sends empty strings for the id and name while it is null.
     */
    Bean_chuku_bumenList currentBumen;//出库时选择的部门

    /**
     * 新建出库单
     *
     * @param saveType
     */
    private void newChukuOrder(String saveType){
        showLoad(false);

        List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;
                if (specType == 0) {
                    list.add(iitem);
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    list.addAll(xGGiList);
                }
            }
        }

        List<Bean_OutboundOrderItems_chuku> itemList = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : list) {
            Bean_OutboundOrderItems_chuku iitem = new Bean_OutboundOrderItems_chuku();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                // An empty or null barcode list leaves the request's list unset; the quantity is
                // still read from item.barcodeList.
                if (item.barcodeList != null && item.barcodeList.size() != 0) {
                    iitem.barcodeList = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode uuitem : item.barcodeList) {
                        iitem.barcodeList.add(uuitem.barcode);
                    }
                }
                iitem.quantity = item.barcodeList.size();

            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                for (BeanPdaPici pici : iitem.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                }
                iitem.quantity = item.userSelectQuantity;

            } else {
                iitem.quantity = item.userSelectQuantity;
            }
            itemList.add(iitem);
        }


        // An empty id and name mean no department was chosen.
        apii.confirmNewChuku(activity, purchaseType, whsId, itemList, getStringByTextView(R.id.tv_remark)
                , ((currentBumen != null) ? currentBumen.id : ""), ((currentBumen != null) ? currentBumen.name : "")
                , attachmentIds, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                        hideLoad();
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        apii.clearXTempUuid(tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_chukuOrder_list);
                        api.startActivitySerializable(activity, ChuKuListActivity.class, true);
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
    }

    /**
     * 新建要货单
     *
     * @param saveType
     */
    private void newYaoHuoOrder(String saveType) {
        showLoad(false);

        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);

        List<StockUpBean> itemList = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 item : recordList) {

            StockUpBean iitem = new StockUpBean();
            iitem.itemId = item.itemId;
            iitem.specId = item.specId;
            iitem.unit = item.userSelectUnitName;
            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                // Need orders take unique codes from uiqCodeList, not from barcodeList.
                iitem.barcodes = item.uiqCodeList;
                iitem.quantity = item.uiqCodeList.size();

            } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                for (BeanPdaPici pici : iitem.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                }
                iitem.quantity = item.userSelectQuantity;

            } else {
                if (item.xGGiList != null && item.xGGiList.size() > 0) {
                    for (Bean_DataLine_SearchGood2 item2 : item.xGGiList) {
                        StockUpBean iitem1 = new StockUpBean();
                        if (item2.userSelectQuantity > 0) {
                            iitem1.itemId = item2.itemId;
                            iitem1.specId = item2.specId;
                            iitem1.unit = item2.userSelectUnitName;
                            iitem1.quantity = item2.userSelectQuantity;
                            itemList.add(iitem1);
                        }
                    }
                    // Skips the parent, so only its children are sent.
                    continue;
                }
                iitem.quantity = item.userSelectQuantity;
            }
            if (iitem.quantity > 0) {
                itemList.add(iitem);
            }
        }

        String name = null, phone = null, address = null;
        // Contact and address fields are read only for a new need order; a draft sends nulls for
        // name, phone and address.
        if (tag.equals("TAG_Add_New_Need")) {
            name = getEditText(R.id.tv_name).getText().toString().trim();
            phone = getEditText(R.id.tv_phone).getText().toString().trim();
            address = getEditText(R.id.tv_address).getText().toString().trim();
        }

        // orderId is null for a new order and the draft's needId when a draft is being edited.
        apii.confirmNewYaohuo(activity, purchaseType, purchaseTypeName, itemList, daohuoTime, getStringByTextView(R.id.tv_remark)
                , saveType, orderId, name, phone, provinceName, cityName, regionName, address, orderDeliveryTypeId, new XResponseListener<Response_new_YaoHuo>() {
                    @Override
                    public void succeed(Response_new_YaoHuo response_new_yaoHuo) {
                        hideLoad();
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        apii.clearXTempUuid(tag);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_yaohuoOrder_list);
                        //返回要货单列表
                        api.startActivitySerializable(activity, NeedListActivity.class, true);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Takes the first row's status id. For need orders, the arrival date is nowDate plus the row's
     * extvalue7 days, cut down to whole days by the int cast: an extvalue7 of 2.7 adds 2 days.
     * nowDate must already be set.
     */
    private void getOrderType(String optionName) {
        showLoad();
        apii.getOrderTypeWithStatus(activity, optionName, new XResponseListener2<Response_OrderType>() {
            @Override
            public void succeed(Response_OrderType response, Map<String, String> map) {
                hideLoad();
                List<BeanOrderTypeDataLine> DataLine = response.DataLine;
                if (DataLine != null && DataLine.size() != 0) {
                    itemStatusId = DataLine.get(0).itemStatusId;
                    XSharePreferencesUtils.saveString("SP_itemStatusId", itemStatusId);

                    //要货单时按类型设置到货日期
                    if (tag.equals("TAG_Add_New_Need")
                            || tag.equals("TAG_YaohuoOrder_CaoGao")
                            ) {
                        double extvalue7 = DataLine.get(0).extvalue7;//要货日期
                        daohuoTime = XDateUtils.getStringOfDate(XDateUtils.addDay(XDateUtils.getDate(nowDate, "yyyy-MM-dd"), (int) extvalue7), "yyyy-MM-dd");
                        tv_daohuoDate.setText(daohuoTime);
                    }

                    // A draft keeps its own type. Any other tag starts from the first row and
                    // switches to the first row whose eXTVALUE is 1.
                    if (!tag.equals("TAG_YaohuoOrder_CaoGao")) {

                        purchaseType = DataLine.get(0).code;
                        purchaseTypeName = DataLine.get(0).content;

                        for (BeanOrderTypeDataLine bean : DataLine) {
                            if (bean.eXTVALUE == 1) {
                                purchaseType = bean.code;
                                purchaseTypeName = bean.content;
                                break;
                            }
                        }
                        setTextView(R.id.tv_type, purchaseTypeName);
                    }


                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Uses the first row as the default stock-in or stock-out type. An extvalue2 of exactly "1"
     * turns on setEnbaleShouli and any other value turns it off.
     */
    private void getDefaultType(String optionName) {
        showLoad();
        apii.selectList(activity, optionName, new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response.DataLine;
                if (DataLine != null && DataLine.size() != 0) {
                    purchaseType = DataLine.get(0).code;
                    purchaseTypeName = DataLine.get(0).content;
                    setTextView(R.id.tv_type, DataLine.get(0).content);
                    String extvalue2 = DataLine.get(0).extvalue2;
                    if ("1".equals(extvalue2)) {
                        apii.setEnbaleShouli(true);
                    } else {
                        apii.setEnbaleShouli(false);
                    }
                }

            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Totals the selection, counting the children of non-zero specType entries. For example, a
     * quantity of 3, a unit rate of 12 and a price of 0.5 give a count of 36 and an amount of 18.
     * With a rate of 0, the count falls back to the raw quantity, but the amount is 0.
     */
    private void uiUpdateBottombar() {
        double sumQty = 0;
        double sumPrice = 0;

        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        if (recordList != null) {
            for (Bean_DataLine_SearchGood2 iitem : recordList) {

                if (iitem.specType == 0) {
                    double count = XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
                    double money = XNumberUtils.mul(count, iitem.dealPrice);
                    sumQty += (iitem.userSelectUnitRate != 0.00) ? (iitem.userSelectQuantity * iitem.userSelectUnitRate) : iitem.userSelectQuantity;
                    sumPrice += money;
                } else {
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    for (Bean_DataLine_SearchGood2 sItemap : xGGiList) {
                        double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                        double money = XNumberUtils.mul(count, sItemap.dealPrice);
                        sumQty += (sItemap.userSelectUnitRate != 0.00) ? (sItemap.userSelectQuantity * sItemap.userSelectUnitRate) : sItemap.userSelectQuantity;
                        sumPrice += money;
                    }
                }
            }
        }

        setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(sumQty));
        setTextView(R.id.tv_moneyCount, XNumberUtils.formatDouble(2, sumPrice));
        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, sumPrice));

        // The bottom bar is hidden while the total quantity is zero.
        if (sumQty == 0.00) {
            setVisibility(R.id.layout_bottombar_ctr, View.GONE);
        } else {
            setVisibility(R.id.layout_bottombar_ctr, View.VISIBLE);
        }

    }


    /**
     * Requests page 1 of the warehouse list and uses the first entry whose isDefault is "Y", in
     * any case, as the warehouse id and name. If no entry is flagged, whsId keeps its preference
     * value. The loading dialog opens in onStart and closes in onFinish.
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {
        public LoaclWhsTask() {
        }

        @Override
        public void onNormal(final PurchaseStockResponse res) {
            super.onNormal(res);
            final List<PurchaseStockBean> DataLine = res.getDataLine();
            if (DataLine != null) {
                for (PurchaseStockBean iitem : DataLine) {
                    if (iitem.isDefault.equalsIgnoreCase("Y")) {
                        NewRukuChukuYaohuoActivity.this.whsId = iitem.getId();
                        NewRukuChukuYaohuoActivity.this.setTextView(R.id.tv_cangku, iitem.getWhsName());
                        break;
                    }
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return NewRukuChukuYaohuoActivity.this.activity;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            NewRukuChukuYaohuoActivity.this.hideLoad();
        }

        @Override
        public void onStart() {
            NewRukuChukuYaohuoActivity.this.showLoad();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                // Type pickers with request code 666 return a CommonTypeBean under "item";
                // purchaseType and the shown text are updated, and purchaseTypeName is not.
                CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                purchaseType = item.code;
                setTextView(R.id.tv_type, item.content);

                if (tag.equals("TAG_Add_New_Need")
                        || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                    double extvalue7 = item.extvalue7;//要货日期
                    daohuoTime = XDateUtils.getStringOfDate(XDateUtils.addDay(XDateUtils.getDate(nowDate, "yyyy-MM-dd"), (int) extvalue7), "yyyy-MM-dd");
                    tv_daohuoDate.setText(daohuoTime);
                } else {
                    String extvalue2 = item.extvalue2;
                    // extvalue2 is parsed as a number, so "1" and "1.0" both turn setEnbaleShouli
                    // on; an empty or unparsable value turns it off.
                    try {
                        if (!TextUtils.isEmpty(extvalue2) && 1 == Double.parseDouble(extvalue2)) {
                            apii.setEnbaleShouli(true);
                        } else {
                            apii.setEnbaleShouli(false);
                        }
                    } catch (Exception e) {
                        apii.setEnbaleShouli(false);
                    }

                }
            } else if (requestCode == 667) {
                // TypeList6Activity returns a BeanOrderTypeDataLine under "0". For need orders,
                // the arrival date is recomputed from nowDate and the status id is stored.
                BeanOrderTypeDataLine item = (BeanOrderTypeDataLine) data.getSerializableExtra("0");
                purchaseType = item.code;
                setTextView(R.id.tv_type, item.content);

                if (tag.equals("TAG_Add_New_Need")
                        || tag.equals("TAG_YaohuoOrder_CaoGao")
                        ) {
                    double extvalue7 = item.extvalue7;//要货日期
                    daohuoTime = XDateUtils.getStringOfDate(XDateUtils.addDay(XDateUtils.getDate(nowDate, "yyyy-MM-dd"), (int) extvalue7), "yyyy-MM-dd");
                    tv_daohuoDate.setText(daohuoTime);

                    itemStatusId = item.itemStatusId;
                    XSharePreferencesUtils.saveString("SP_itemStatusId", itemStatusId);
                }

            } else if (requestCode == 7100) {
                remark = data.getStringExtra("0");
                setTextView(R.id.tv_remark, remark);
            } else if (requestCode == 1000) {
                provinceName = data.getStringExtra("province");
                cityName = data.getStringExtra("city");
                regionName = data.getStringExtra("district");
                // The three names are joined without separators for display.
                setTextView(R.id.tv_diqu, provinceName + cityName + regionName);

            } else if (requestCode == 1001) {
                Bean_yaohuo_deliveryType bean = (Bean_yaohuo_deliveryType) data.getSerializableExtra("0");
                // A null choice leaves the delivery text and orderDeliveryTypeId unchanged.
                if (bean != null) {
                    setTextView(R.id.tv_delivery, bean.deliveryName);
                    orderDeliveryTypeId = bean.id;
                }
            } else if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in setView.
        unregisterReceiver();
    }


    /*
     *
     *注册广播接收者
     */
    public void registerBroadcastReceiver() {
        // Registered for the action that other screens send after the selection changes.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
    }

    /**
     * 注销广播接收者
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /*
     * 定义广播接收者
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_update_submitChukuRukuOrder)) {
                //更新底部统计
                uiUpdateBottombar();
            }
        }
    };
}
