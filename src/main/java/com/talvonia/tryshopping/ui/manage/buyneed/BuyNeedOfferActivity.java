/*
 * Collects an offer for the buy request identified by reqId: item type, name, price, remark and
 * pictures, with the passed-in price shown for reference. initView reads the launch extras, may
 * prefill the form, and places a GoodsImageFragment that holds the picture Uri list. On submit,
 * the offer is either sent with the request's stored image, or UploadTask first uploads the
 * fragment's pictures and sends OfferTask from its callback. imageList is shared by these paths:
 * each submit clears it, one path fills it, and OfferTask's request reads it.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedOfferRequest;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.service.BuyNeedOfferResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.ui.mine.CommonManageTypeActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuyNeedOfferActivity extends BaseActivity {
    private GoodsImageFragment fragment;
    private String reqId;
    private Uri uri;
    private List<ImageBean> imageList = new ArrayList<>();
    TextView type;
    EditText goodsName;
    private String itemTypeCode;
    EditText price;
    EditText remark;
    TextView defaultPrice;
    /**
     * Restored from JSON in initView; when it has a URL, submitting reuses it instead of uploading
     * the launch picture.
     */
    private ImageBean img;//需求图片
    String GoodsType = null;
    String GoodsName = null;
    double GoodsPrice = 0;
    private String goodsDetails;
    /**
     * The ImageBean is written as a JSON string and parsed back with Gson in initView. GoodsType,
     * GoodsName, GoodsPrice and goodsDetails prefill the form, while price is only displayed.
     */
    public static Intent createIntent(Context context,Uri uri, ImageBean img, double price, String reqid, String GoodsType, String GoodsName,double GoodsPrice,String goodsDetails) {
        return new Intent(context, BuyNeedOfferActivity.class)
                .putExtra("uri", uri)
                .putExtra("img", new Gson().toJson(img))
                .putExtra("price", price)
                .putExtra("reqid",reqid)
                .putExtra("GoodsType",GoodsType)
                .putExtra("GoodsName",GoodsName)
                .putExtra("GoodsPrice",GoodsPrice)
                .putExtra("goodsDetails",goodsDetails);
    }

    @Override
    protected int getContentView() {
        return R.layout.buy_need_offer;
    }

    @Override
    protected void initView() {
        super.initView();
        reqId = getIntent().getStringExtra("reqid");
        uri = getIntent().getParcelableExtra("uri");

        // Concatenation prints the double in Java's format, so a missing extra shows "0.0" and
        // 12.5 shows "12.5".
        defaultPrice.setText(""+getIntent().getDoubleExtra("price",0));
        img = new Gson().fromJson(getIntent().getStringExtra("img"), ImageBean.class);

        GoodsType = getIntent().getStringExtra("GoodsType");
        GoodsName = getIntent().getStringExtra("GoodsName");
        GoodsPrice = getIntent().getDoubleExtra("GoodsPrice", 0);
        goodsDetails = getIntent().getStringExtra("goodsDetails");
        // The form is prefilled only when a goods name came in; otherwise type, price and remark
        // stay empty even if they were passed.
        if (StringUtil.isNotEmpty(GoodsName)){
            type.setText(GoodsType);
            goodsName.setText(GoodsName);
            price.setText(GoodsPrice+"");
            remark.setText(goodsDetails);
        }
        fragment = GoodsImageFragment.newInstance(uri != null ? uri : null);
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }


    public void OnClick_Submit() {
        // Stops when the type, name or price field fails the emptiness check.
        if (!Utils.VerifyNotEmptyAndShowToast(type, goodsName, price)) return;
        // Cleared first because both the reuse path and the upload callback only append to it.
        imageList.clear();
        //已有需求图片地址时，不再上传传入的图片
        if (img != null && StringUtil.isNotEmpty(img.getImageUrl()))
            fragment.uriList.remove(uri);

            // A list of one entry counts as having no picture to upload. With a stored image, the
            // offer is then sent carrying only that image; without one, the user is asked to pick
            // a picture. For example, with two entries left, both go to UploadTask and the stored
            // image is not added.
            if (img != null && StringUtil.isNotEmpty(img.getImageUrl()) && fragment.uriList.size() == 1) {
                imageList.add(img);
                new OfferTask().send();
            }else if(fragment.uriList.size() == 1){
                toast("请选择图片");
            } else {
                new UploadTask(fragment.uriList).send();
            }

    }

    //选择型号
    private final int SELECT_TYPE = 1000;

    public void OnClick_SelectType() {
        // The code picked last time goes back to the picker as a one-element array, or null before
        // any pick.
        startActivityForResult(CommonManageTypeActivity.createIntent(activity, true, StringUtil.isNotEmpty(itemTypeCode) ? new String[]{itemTypeCode} : null), SELECT_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so the shown type stays as it is.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SELECT_TYPE:
                // The picker returns a JSON array of ManageTypeBean under "list"; only the first
                // entry is used, setting the shown type name and itemTypeCode.
                List<ManageTypeBean> list = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<ManageTypeBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(list)) {
                    ManageTypeBean manageTypeBean = list.get(0);
                    type.setText(manageTypeBean.getTypeName());
                    itemTypeCode = manageTypeBean.getTypeCode();
                }
                break;
        }
    }


    /**
     * Fetches upload credentials, uploads the pictures with them, and sends the offer once the
     * image URLs are known.
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        private List<Uri> uri;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        public UploadTask(Uri uri) {
            // A singleton list cannot be changed, so onNormal's copy is also what lets the removal
            // run.
            this.uri = Collections.<Uri>singletonList(uri);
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
            // The placeholder is dropped from a copy of the upload list, so the fragment's own
            // list stays as it is for a retry.
            uri = new ArrayList<>(uri);
            uri.remove(fragment.initUri);
            // The response's action, policy and signature are packed into one ImageUpLoad, which
            // is passed as a one-element list.
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    ImageUploadTask.ImageInfo info = infos.length > 0 ? infos[0] : null;
                    // Each result becomes an ImageBean holding its URL, width and height; the
                    // offer is sent only when at least one result came back.
                    if (infos.length > 0) {
                        for (ImageUploadTask.ImageInfo ii : infos) {
                            ImageBean ib = new ImageBean(ii.imageUrl, ii.imageW, ii.imageH);
                            imageList.add(ib);
                        }
                        new OfferTask().send();
                    }
                }
            };
        }

        @Override
        protected BaseRequest getRequest() {
            return new UpLoadImageRequest("product");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends the offer built from the form at send time, then calls OkFinish on success.
     */
    public class OfferTask extends AsyncHttpTask<BuyNeedOfferResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BuyNeedOfferResponse res) {
            // A response that arrives after the activity has started finishing is dropped.
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Values are read when the request is built, so the type sent is the shown type name,
            // not itemTypeCode; Utils.getPrice converts the price field, and imageList supplies
            // the pictures.
            return new BuyNeedOfferRequest("A", null,reqId,type.getText().toString(), goodsName.getText().toString(), Utils.getPrice(price),null, remark.getText().toString(), imageList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
