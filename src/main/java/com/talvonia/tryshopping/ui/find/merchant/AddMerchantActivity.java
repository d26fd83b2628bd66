/*
 * Lets a user post a merchant entry with a remark, a chosen type, a region filled in from
 * location, and optional images. On start it hosts an image picker fragment and a location client
 * whose listener writes province plus city into the address field. Picking a type is a result
 * round trip keyed by SELECT_TYPE. Submitting first checks the remark. With no images picked it
 * sends AddMerchantTask at once; otherwise UploadTask fetches upload credentials, uploads the
 * images and fills imageList, then chains into AddMerchantTask.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantAddRequest;
import com.talvonia.tryshopping.entity.response.find.MerchantAddResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.Bind;

public class AddMerchantActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, AddMerchantActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.merchant_add;
    }

    @Bind(R.id.tv_remark)
    EditText remark;
    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.tv_type)
    TextView type;

    /**
     * Both stay null until a type is chosen in onActivityResult, and AddMerchantTask sends them as
     * they are.
     */
    private String typeCode, typeName;

    private GoodsImageFragment fragment;
    /**
     * Holds the uploaded image descriptors that AddMerchantTask sends; it is rebuilt only when an
     * upload finishes.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        fragment = GoodsImageFragment.newInstance(null);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of it not being restored.
        fragmentManager.beginTransaction().replace(R.id.fl_contents, fragment).commitAllowingStateLoss();

        // The client must exist before iniLocation sets its options, and registering and starting
        // come last so the first fix is delivered with those options.
        mLocationClient = new LocationClient(this);
        iniLocation();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping before super keeps location callbacks from reaching the
        // address view of a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    private final int SELECT_TYPE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previously chosen type and its label untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == SELECT_TYPE) {
            // CommonTypeActivity returns the chosen bean under the "item" extra; its code is what
            // gets sent and its content is what gets shown.
            CommonTypeBean ctbz = (CommonTypeBean) data.getSerializableExtra("item");
            typeCode = ctbz.getCode();
            typeName = ctbz.getContent();

            type.setText(ctbz.getContent());
        }
    }

    public void OnClick_Type() {
        // Passes the "TopicType" category and the label currently shown to the picker.
        startActivityForResult(CommonTypeActivity.createIntent(activity, "TopicType", type.getText().toString().trim()), SELECT_TYPE);
    }

    public void OnClick_Submit() {
        // Nothing is sent unless the remark check passes.
        boolean isOK = Utils.VerifyNotEmptyAndShowToast(remark);
        if (!isOK) return;

        // uriList holds the picker's placeholder initUri alongside the real picks. For example,
        // placeholder plus two photos leaves size 2 and goes to UploadTask, while the placeholder
        // alone leaves 0 and posts without uploading.
        fragment.uriList.remove(fragment.initUri);
        if (fragment.uriList.size() == 0) {
            new AddMerchantTask().send();
        } else {
            // The fragment's own list object is handed over, so removals UploadTask makes on it
            // are visible to the picker.
            new UploadTask(fragment.uriList).send();
        }
    }

    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 只有省份存在时才显示 省份+城市
            String province = null;
            String city = "";
            if (StringUtil.isNotEmpty(location.getProvince())) {
                province = "" + location.getProvince();
            }
            if (StringUtil.isNotEmpty(location.getCity())) {
                city = "" + location.getCity();
            }
            // The text is set only when a province is known, as province directly followed by city
            // with no separator, e.g. "A" and "B" give "AB". A missing city adds nothing, and a
            // missing province blanks the field even when a city is known.
            address.setText(StringUtil.isNotEmpty(province) ? province + city : "");
        }
    };

    /**
     * Called from initView after the client is created and before it is started, since the options
     * are set on mLocationClient.
     */
    public void iniLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//低功耗定位模式
        option.setIsNeedAddress(true);//需要地址信息
        mLocationClient.setLocOption(option);
    }

    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        /**
         * The same list object the caller passed in, which OnClick_Submit makes fragment.uriList.
         */
        private List<Uri> uri;
        private int position;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        public UploadTask(Uri uri, int position) {
            this.uri = Collections.singletonList(uri);
            this.position = position;
        }

        /**
         * showLoading here and dismissLoading in onFinish bracket the credential request.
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
        public void onNormal(UpLoadImageResponse res) {
            // Makes sure the placeholder is not uploaded as an image, whatever the list holds by
            // now.
            uri.remove(fragment.initUri);

            // The response's action, policy and signature form the single credential set used for
            // every image in uri.
            ImageUpLoad image = new ImageUpLoad();
            image.setAction(res.getAction());
            image.setPolicy(res.getPolicy());
            image.setSignature(res.getSignature());
            // The same 960 and 960 passed here are recorded on each ImageBean built in the
            // callback.
            new ImageUploadTask(activity, uri, Collections.singletonList(image), 960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... imageInfo) {
                    // Cleared first so a repeated upload does not keep descriptors from an earlier
                    // attempt.
                    imageList.clear();
                    for (int i = 0; i < imageInfo.length; i++) {
                        ImageBean imageBean = new ImageBean(imageInfo[i].imageUrl, 960, 960);
                        // Uploaded URLs from this upload fill imageList, which AddMerchantTask
                        // sends.
                        imageList.add(imageBean);
                    }

                    // The post goes out only from the upload callback, so it carries the URLs just
                    // produced.
                    new AddMerchantTask().send();
                }
            };
        }

        @Override
        public void onError(int resulte, String msg) {
            super.onError(resulte, msg);
            // On failure the placeholder that submit took out is put back as the last entry, so
            // the picker grid is usable again.
            fragment.uriList.add(fragment.initUri);
        }

        @Override
        protected BaseRequest getRequest() {
            // Requests upload credentials under the "product" category.
            return new UpLoadImageRequest("product");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class AddMerchantTask extends AsyncHttpTask<MerchantAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MerchantAddResponse res) {
            super.onNormal(res);
            // After the base handling, the screen closes through OkFinish.
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The fields are read at send time, not when the form was filled. An empty address is
            // sent as null rather than an empty string, and imageList is whatever the last
            // finished upload left, empty if none ran.
            return new MerchantAddRequest(typeCode, typeName, remark.getText().toString(), StringUtil.isNotEmpty(address.getText().toString()) ? address.getText().toString() : null, imageList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
