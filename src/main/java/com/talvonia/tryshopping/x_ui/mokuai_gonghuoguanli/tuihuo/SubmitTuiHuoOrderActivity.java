/*
 * Turns the goods saved under the tag passed in the intent into a return order. setView flattens
 * the saved records into rows, totals base-unit counts and money, and fills the list, totals and
 * bottom bar. It then fetches a default return type and the server's return requirements. The user
 * may attach up to three photos: each is resized, uploaded to UpYun with server-issued parameters,
 * and registered to get an attachment id. The submit button checks the type and reason, then opens
 * a confirm dialog whose positive button builds the item lines and posts the order with
 * totalPayMoney, typeCode, reasonId and attachmentIds.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.TypeListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_TypeList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Items_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_tuihuoRequire;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_tuihuo_reason;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoRequire;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.upyun.Bean_upload_success_result;
import hyl.xsdk.sdk.api.android.other_api.upyun.UPYUN_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XFileUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmitTuiHuoOrderActivity extends XBaseActivity {
    UPYUN_API upyunApi;
    /**
     * Host prefix returned by getUpYun; it is prepended to each uploaded file's path to build the
     * full URL that is shown and stored.
     */
    String imageZone;
    /**
     * Index i in layout_upload, iv_dels and images refers to photo slot i (0 to 2), the same index
     * used in attachmentIds and uploadPhotos.
     */
    View[] layout_upload, iv_dels;
    ImageView[] images;
    private PopupWindow pop_getPhoto;
    /**
     * Slot tapped most recently, set in onClick before the picker opens; uploadPhotoUpYun reads it
     * when a photo comes back.
     */
    int index_Photo;
    /**
     * These codes, 501 and CODE_REASON are how onActivityResult tells the pickers apart.
     */
    private final int RequestCode_camera = 9999, RequestCode_photo = 9998;
    /**
     * Folder where captured or picked photos are saved before upload; onDestroy deletes it.
     */
    String photoPath;
    AlertDialog submitDialog;
    /**
     * tag is the intent extra "0" that picks which saved selection is read and cleared. typeCode
     * is the chosen return type's ckey, and submit is blocked while it is empty.
     */
    String tag, typeCode;
    /**
     * When false, every price is masked with "***" and the refund amount field is hidden.
     */
    boolean isShowGoodItemPrice;
    TextView tv_price;
    /**
     * Goods total from setView, rounded to two decimals and sent as the order amount.
     */
    double totalPayMoney;

    @Override
    public int getContentView() {
        return R.layout.a_activity_ghgl_tuihuo_submit;
    }

    @Override
    public void setView() {
        // photoPath ends with a separator, so saveBitmap and new File(photoPath, name) point at
        // the same file.
        photoPath = api.getAppFilesPath() + "chongzhi" + File.separator;
        api.initAppTempFile(photoPath);
        tag = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("确认退货");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        tv_price = (TextView) bottombar.findViewById(R.id.tv_price);
        // The bottom bar's submit button is routed to this activity's onClick, where the tv_submit
        // case validates before opening the dialog.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);

        upyunApi = UPYUN_API.getInstance();
        initGetPhotoPopWindow();
        // Built in slot order so array index matches slot index everywhere.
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
                getItemView(R.id.iv_del3),
        };

        // The dialog is built once here and reused on every submit; only the positive button sends
        // the order.
        submitDialog = api.createAlertDialog(activity, "确认退货?", "确认", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE://no
                        submitDialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE://yes
                        submitDialog.dismiss();

                        // The selection is read again at confirm time and is checked for emptiness
                        // here, not in setView.
                        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
                        if (recordList == null || recordList.size() == 0) {
                            toast("请选择商品.");
                            return;
                        }
                        List<Bean_Items_tuihuoOrderAdd> items = new ArrayList<Bean_Items_tuihuoOrderAdd>();
                        // Flattens the records into order lines. A specType 0 record gives one
                        // line. Any other record gives one line per xGGiList entry, and the parent
                        // itself is not sent. For example, one plain item plus a record with two
                        // specs gives three lines.
                        for (Bean_DataLine_SearchGood2 item : recordList) {
                            int specType = item.specType;
                            if (specType == 0) {
                                Bean_Items_tuihuoOrderAdd iitem = new Bean_Items_tuihuoOrderAdd();
                                iitem.specId = item.specId;
                                iitem.unit = item.userSelectUnitName;
                                iitem.quantity = item.userSelectQuantity;
                                items.add(iitem);
                            } else {
                                List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                for (Bean_DataLine_SearchGood2 gItem : xGGiList) {
                                    Bean_Items_tuihuoOrderAdd iitem = new Bean_Items_tuihuoOrderAdd();
                                    iitem.specId = gItem.specId;
                                    iitem.unit = gItem.userSelectUnitName;
                                    iitem.quantity = gItem.userSelectQuantity;
                                    items.add(iitem);
                                }
                            }
                        }//endfor
                        showLoad();
                        // The refund field's text is sent only when it is non-empty, otherwise
                        // null. reasonId is still "" when no reason was picked, and attachmentIds
                        // holds between zero and three ids in slot order.
                        apii.tuihuoOrderAdd_forGongHuoGuanLi(activity, totalPayMoney, getStringByEditText(R.id.et_remark), items, typeCode, reasonId, null,
                                TextUtils.isEmpty(getStringByEditText(R.id.et_userTKMoney)) ? null : getStringByEditText(R.id.et_userTKMoney),
                                attachmentIds,
                                new XResponseListener<Response_tuihuoOrderAdd>() {
                                    @Override
                                    public void succeed(Response_tuihuoOrderAdd response_tuihuoOrderAdd) {
                                        hideLoad();
                                        // On success the saved selection for tag is cleared, so it
                                        // is not offered again, before returning to NavActivity.
                                        apii.delAllUserSelectGHGL_forRecordList(tag);
                                        startActivityWithAnim(NavActivity.class, true);
                                    }

                                    @Override
                                    public void failed(int i, String s) {
                                        hideLoad();
                                        toast(s);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });


        setTextView(R.id.tv_yuangong, LoginManager.getUserName());
        // With a null list, the totals, the list and the price texts keep their layout defaults.
        List<Bean_DataLine_SearchGood2> recordList = apii.getUserSelectRecordList_GHGL2(tag);
        List<Bean_DataLine_SearchGood2> recordListX = new ArrayList<Bean_DataLine_SearchGood2>();
        if (recordList != null) {
            double totalGoodsMoney = 0;
            double totalCount = 0;
            // Each row's count is quantity times unit rate (base units), and its money is count
            // times dealPrice. Example: 2 boxes at rate 12 and dealPrice 1.5 give a count of 24
            // and money of 36. For spec records only the xGGiList entries are counted and listed,
            // never the parent.
            for (Bean_DataLine_SearchGood2 iitem : recordList) {
                int specType = iitem.specType;
                if (specType == 0) {
                    double money = XNumberUtils.mul(XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate), iitem.dealPrice);
                    totalGoodsMoney += money;
                    totalCount += XNumberUtils.mul(iitem.userSelectQuantity, iitem.userSelectUnitRate);
                    recordListX.add(iitem);
                } else {
                    for (Bean_DataLine_SearchGood2 sItemap : iitem.xGGiList) {
                        double count = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                        double money = XNumberUtils.mul(count, sItemap.dealPrice);
                        totalGoodsMoney += money;
                        totalCount += XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
                    }
                    List<Bean_DataLine_SearchGood2> xGGiList = iitem.xGGiList;
                    recordListX.addAll(xGGiList);
                }
            }

            // Rounded to two decimals; this rounded value is both shown and sent with the order.
            totalPayMoney = XNumberUtils.doubleByBigDecimal(2, totalGoodsMoney);
            if (isShowGoodItemPrice) {
                setTextView(R.id.tv_totalMoney, "¥ " + XNumberUtils.formatDoubleXX(2, totalPayMoney));
                tv_price.setText(XNumberUtils.formatDoubleXX(2, totalPayMoney));
                setVisibility(R.id.layout_hptk, View.VISIBLE);
                // The refund field is pre-filled with the total; the user can edit it, and the
                // edited text is what submit sends.
                setEditText(R.id.et_userTKMoney, XNumberUtils.formatDoubleX(totalPayMoney));
            } else {
                setTextView(R.id.tv_totalMoney, "¥ ***");
                tv_price.setText("***");
                setVisibility(R.id.layout_hptk, View.GONE);
            }
            setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(totalCount));

            XFixHeightListView listview_goodItem = (XFixHeightListView) getItemView(R.id.listview_goodItem);
            // The adapter shows the flattened recordListX, so spec entries appear as their own
            // rows.
            X1Adapter_ListView adapter1 = new X1Adapter_ListView(R.layout.d_listview_item_tuihuo_googitem, recordListX, null, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                    Bean_DataLine_SearchGood2 item = recordListX.get(i);
                    int specType = item.specType;
                    XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                    x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                    if (isShowGoodItemPrice) {
                        // Shows the raw dealPrice per base unit, not per selected unit.
                        x1BaseViewHolder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                    }
                    x1BaseViewHolder.setVisibility(R.id.tv_uuidCode, View.GONE);
                    x1BaseViewHolder.setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(item.userSelectQuantity) + item.userSelectUnitName);
                    // Example: 2 boxes at rate 12 shows "总数 24" plus the base unit. When the
                    // selected unit equals the base unit the line is hidden, because it would
                    // repeat tv_number.
                    x1BaseViewHolder.setTextView(R.id.tv_totalCount, "总数 " + XNumberUtils.formatDoubleX(XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate)) + item.unit);
                    if (item.unit.equals(item.userSelectUnitName)) {
                        x1BaseViewHolder.setVisibility(R.id.tv_totalCount, View.GONE);
                    } else {
                        x1BaseViewHolder.setVisibility(R.id.tv_totalCount, View.VISIBLE);
                    }
                }
            });
            listview_goodItem.setAdapter(adapter1);
        }

        // Both requests run at once, and each pairs its own showLoad with hideLoad.
        getDefaultType();
        getTuiHuoRequire();
    }

    private void initGetPhotoPopWindow() {
        View view = api.getView(this, R.layout.d_pop_custom_content_get_photo_menu);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Full-screen popup with a translucent dark backdrop; its camera, gallery and cancel items
        // click into this activity's onClick.
        pop_getPhoto = api.createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new ColorDrawable(Color.parseColor("#88000000")), true, true);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.layout_leixing,
                R.id.layout_reason,
                R.id.iv_upload1,
                R.id.iv_upload2,
                R.id.iv_upload3,
                R.id.iv_del1,
                R.id.iv_del2,
                R.id.iv_del3,
        };
    }

    /**
     * Request code for the reason picker; 501 is the type picker.
     */
    private static final int CODE_REASON = 10010;
    /**
     * Stays "" until a reason is picked; submit requires one only when the server's requirement
     * flag is 1.
     */
    String reasonId = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_reason://退货原因
                api.startActivityForResultSerializable(activity, ReasonListActivity.class, CODE_REASON);

                break;
            case R.id.layout_leixing:
                // Passes tag and the type currently shown to the type list.
                api.startActivityForResultSerializable(activity, TypeListActivity.class, 501, tag, getStringByTextView(R.id.tv_type));
                break;
            case R.id.iv_upload1:
                // The slot index is stored before the popup opens because the photo arrives later
                // in onActivityResult.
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
            case R.id.tv_camera:
                // The popup is dismissed after the camera or gallery is launched, so it is gone
                // when the user returns.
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
            case R.id.iv_del1:
                // Removes the same index from both lists to keep them parallel, then redraws every
                // slot, so later photos move down. Example: deleting slot 0 of three moves photos
                // 1 and 2 into slots 0 and 1, and slot 2 becomes the empty add slot.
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
            case R.id.tv_submit:
                // Without a type the order cannot be sent. The reason is checked only after the
                // requirement response has arrived with flag 1; before that, submit goes through
                // without one.
                if (TextUtils.isEmpty(typeCode)) {
                    toast("请选择退货类型.");
                    return;
                }
                if (bean_tuihuoRequire != null && bean_tuihuoRequire.isRequireReturnWay == 1 && TextUtils.isEmpty(reasonId)) {
                    toast("请选择退货原因.");
                    return;
                }
                submitDialog.show();

                break;
            default:
                break;
        }
    }

    public void showGetPhotoPopwindow() {
        // Centred over the root view so the backdrop covers the whole screen.
        pop_getPhoto.showAtLocation(getWindow().getDecorView().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
    }

    private void hideGetPhotoPopwindow() {
        pop_getPhoto.dismiss();
    }

    /**
     * Parallel lists: entry i holds the server attachment id and full URL of the photo in slot i,
     * with at most three entries.
     */
    List<String> attachmentIds = new ArrayList<String>();
    List<String> uploadPhotos = new ArrayList<String>();

    /**
     * Resets all three slots to the add placeholder with slot 0 open, then fills one slot per
     * photo and opens the next one. Example: one photo shows it in slot 0, opens slot 1 as the add
     * slot and keeps slot 2 hidden. Three photos leave no add slot.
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
            layout_upload[i].setVisibility(View.VISIBLE);
            iv_dels[i].setVisibility(View.VISIBLE);
            XGlideUtils.loadImage(activity, uploadPhotos.get(i), images[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            if (i != 2) {
                layout_upload[i + 1].setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so earlier choices stay.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 501) {
                // The type picker returns a BeanType under "0": ckey becomes typeCode and cvalue
                // is shown.
                BeanType item = (BeanType) data.getSerializableExtra("0");
                typeCode = item.ckey;
                setTextView(R.id.tv_type, item.cvalue);
            } else if (requestCode == RequestCode_camera) {
                cameraResponse(data);
            } else if (requestCode == RequestCode_photo) {
                selectPhotoFileResponse(data);
            } else if (requestCode == CODE_REASON) {
                Bean_tuihuo_reason item = (Bean_tuihuo_reason) data.getSerializableExtra("0");
                // A null reason leaves the previous choice in place.
                if (item != null) {
                    setTextView(R.id.tv_reason, item.reason);
                    reasonId = item.id;
                }
            }
        }
    }

    private void selectPhotoFileResponse(Intent data) {//从相册返回，关于图片的预处理

        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        try {
            // The picked image is decoded, resized to 600x800 in RGB_565 under a random UUID name,
            // and that saved file is uploaded. Any exception is only logged, with no toast and no
            // change to the slots.
            Bitmap bitmap = ImageUtil.decodeUri(cr, uri);
            String local_photo_name = api.getAndroid_UUID() + ".jpg";
            bitmap = api.saveBitmap(bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
            File imgFile = new File(photoPath, local_photo_name);
            uploadPhotoUpYun(imgFile, bitmap);
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    private void uploadPhotoUpYun(final File imgFile, final Bitmap bitmap) {
        // The photo the tapped slot holds now (null for the empty add slot): its result goes where
        // that photo is when the upload ends, whatever is tapped or deleted meanwhile.
        final String replacedPhoto = index_Photo < uploadPhotos.size() ? uploadPhotos.get(index_Photo) : null;
        showLoad(false);
        // Upload runs in three steps: getUpYun with "other" returns the form action, policy,
        // signature and imageZone; the file goes to UpYun with these; then saveUpYunInfo registers
        // it, and DataLine's first entry is the attachment id.
        apii.getUpYun(activity, "other", new XResponseListener<Response_upYun>() {
            @Override
            public void succeed(Response_upYun response) {
                hideLoad();
                imageZone = response.imageZone;
                upyunApi.uploadFile_to_UPYUN_FROM_get_parameter_from_server(imgFile, response.action, response.policy, response.signature, new UPYUN_API.MyUPYUNListener() {
                    @Override
                    public void uploadProgress_UPYUN(long l, long l1) {

                    }

                    @Override
                    public void uploadComplete_UPYUN(boolean b, String s) {

                    }

                    @Override
                    public void uploadComplete_UPYUN2(boolean b, Bean_upload_success_result beanItem) {
                        // A failed upload only shows a toast, posted through runOnUiThread, and
                        // leaves both lists unchanged.
                        if (!b) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("上传失败.");
                                }
                            });
                            return;
                        }
                        Bean_Files_save_upYun saveUpYunInfo = new Bean_Files_save_upYun();
                        // The name is taken from the last "/" onward, so it keeps the leading
                        // slash.
                        saveUpYunInfo.fileName = beanItem.url.substring(beanItem.url.lastIndexOf("/"));
                        saveUpYunInfo.fileSize = beanItem.file_size;
                        saveUpYunInfo.fileUrl = beanItem.url;
                        // The full URL is imageZone plus the returned path; it is what
                        // uploadPhotos keeps and what Glide loads.
                        saveUpYunInfo.fileFullUrl = imageZone + beanItem.url;
                        apii.saveUpYunInfo(activity, saveUpYunInfo, new XResponseListener<Response_save_upYun>() {
                            @Override
                            public void succeed(Response_save_upYun response1) {
                                hideLoad();
                                int index_Photo = Utils.photoSlot(uploadPhotos, replacedPhoto);
                                // If a list is shorter than the slot index plus one, the photo is
                                // appended; for slots 0 and 1 the next slot is then opened as an
                                // empty add slot. Otherwise the entry at that index is replaced.
                                // Example: with one photo, filling slot 1 appends (size becomes 2)
                                // and opens slot 2.
                                if (index_Photo == 0) {
                                    if (attachmentIds.size() == 0) {
                                        attachmentIds.add(response1.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response1.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 1) {
                                    if (attachmentIds.size() < 2) {
                                        attachmentIds.add(response1.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                        layout_upload[index_Photo + 1].setVisibility(View.VISIBLE);
                                        iv_dels[index_Photo + 1].setVisibility(View.INVISIBLE);
                                        images[index_Photo + 1].setImageResource(R.mipmap.add_img_bg);
                                    } else {
                                        attachmentIds.set(index_Photo, response1.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }
                                } else if (index_Photo == 2) {
                                    if (attachmentIds.size() < 3) {
                                        attachmentIds.add(response1.DataLine.get(0));
                                        uploadPhotos.add(saveUpYunInfo.fileFullUrl);
                                    } else {
                                        attachmentIds.set(index_Photo, response1.DataLine.get(0));
                                        uploadPhotos.set(index_Photo, saveUpYunInfo.fileFullUrl);
                                    }

                                }

                                // Every branch ends by showing the new image and its delete button
                                // in the slot.
                                XGlideUtils.loadImage(activity, uploadPhotos.get(index_Photo), images[index_Photo], R.mipmap.defualt_square, R.mipmap.defualt_square);
                                iv_dels[index_Photo].setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void failed(int i, String s) {
                                hideLoad();
                                toast(s);
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    private void cameraResponse(Intent data) {

        // The camera returns a small bitmap in the extras under "data". It is saved and uploaded
        // the same way as a gallery photo.
        Bitmap select_photo_bitmap = (Bitmap) data.getExtras().get("data");
        String local_photo_name = api.getAndroid_UUID() + ".jpg";
        select_photo_bitmap = api.saveBitmap(select_photo_bitmap, photoPath, local_photo_name, 600, 800, Bitmap.Config.RGB_565);
        File imgFile = new File(photoPath, local_photo_name);

        uploadPhotoUpYun(imgFile, select_photo_bitmap);
    }

    /**
     * Chooses the first type whose eXTVALUE is 1, or else the first in the list. An empty or
     * failed response leaves typeCode unset, so submit stays blocked until the user picks a type.
     */
    private void getDefaultType() {
        showLoad();
        apii.getTypeList(this, "B2BRefundType", new XResponseListener<Response_TypeList>() {
            @Override
            public void succeed(Response_TypeList response_typeList) {
                hideLoad();
                List<BeanType> DataLine = response_typeList.DataLine;
                if (DataLine == null || DataLine.size() == 0) return;
                for (BeanType iitem : DataLine) {
                    if (iitem.eXTVALUE == 1) {//1：表示默认
                        typeCode = iitem.ckey;
                        setTextView(R.id.tv_type, iitem.cvalue);
                        return;
                    }
                }
                BeanType item = DataLine.get(0);
                typeCode = item.ckey;
                setTextView(R.id.tv_type, item.cvalue);
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    /**
     * Null until getTuiHuoRequire succeeds; while null, submit does not require a reason.
     */
    private Bean_tuihuoRequire bean_tuihuoRequire;

    private void getTuiHuoRequire() {
        showLoad();
        apii.getTuiHuoRequire(this, new XResponseListener2<Response_tuihuoRequire>() {
            @Override
            public void succeed(Response_tuihuoRequire response, Map<String, String> map) {
                hideLoad();
                bean_tuihuoRequire = response.data;
                if (bean_tuihuoRequire != null) {
                    // A flag of 1 shows the required marker by the reason row, matching the check
                    // at submit.
                    if (bean_tuihuoRequire.isRequireReturnWay == 1) {
                        getTextView(R.id.tv_isRequireReturnWay).setVisibility(View.VISIBLE);
                    } else {
                        getTextView(R.id.tv_isRequireReturnWay).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failed(String s, String s1) {
                hideLoad();
                toast(s);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Deletes the local photo copies before the base class tears down.
        XFileUtils.deleteDirectory2(photoPath);
        super.onDestroy();
    }
}
