/*
 * Collects a repair request: a type chosen on a separate picker screen, a description, a contact
 * name and phone prefilled from the logged-in user, and optional photos from an embedded image
 * fragment. Submit checks the fields in order. With no photos it posts the request at once.
 * Otherwise UploadTask first fetches upload credentials, ImageUploadTask uploads the photos, the
 * resulting urls fill imageList, and only then AddRepairTask runs. typeCode and imageList are
 * shared state that AddRepairTask reads when it builds its request, and a successful post calls
 * OkFinish.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.RepairAddRequest;
import com.talvonia.tryshopping.entity.response.mine.RepairAddResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddRepairActivity extends BaseActivity {
    /**
     * The view fields are assigned by the generated binder and set back to null by its unbind.
     */
    TextView                         titleName;
    TextView                         type;
    EditText                         remark;
    EditText                         name;
    EditText                         phone;
    /**
     * Stays null until a type comes back from the picker, and submit refuses to proceed while it
     * is null.
     */
    private       String             typeCode;
    /**
     * Emptied on every submit and then filled with upload results before AddRepairTask reads it.
     */
    private List<ImageBean> imageList = new ArrayList<>();
    /**
     * Its uriList holds the picked image uris plus the initUri placeholder entry.
     */
    private GoodsImageFragment fragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddRepairActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.property_servicing_add;
    }

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("添加报修");
        fragment = GoodsImageFragment.newInstance(null);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved.
        fragmentManager.beginTransaction().replace(R.id.fl_contents, fragment).commitAllowingStateLoss();
        // Name and phone start as the logged-in user's values but stay editable, and submit sends
        // whatever text they hold.
        name.setText(LoginManager.getUserName());
        phone.setText(LoginManager.getUserCode());
    }

    /**
     * Request code that ties the picker launch to its branch in onActivityResult.
     */
    private final int SELECT_TYPE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves typeCode and the label as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_TYPE:
                // The picker returns its choice as the serializable "item" extra. The code goes
                // into the request, while the content is shown in the label.
                CommonTypeBean ctbz = (CommonTypeBean) data.getSerializableExtra("item");
                typeCode = ctbz.getCode();
                type.setText(ctbz.getContent());
                break;
        }
    }

    public void OnClick_SelectType() {
        // Passes the "RepairType" key and the label's current trimmed text to the picker screen.
        startActivityForResult(CommonTypeActivity.createIntent(activity, "RepairType", type.getText().toString().trim()), SELECT_TYPE);
    }

    public void OnClick_Submit() {
        // The checks run in order: type, then description, then name and phone through Utils,
        // which shows its own toast. The first failure stops the submit.
        if (typeCode == null) {
            toast("请选择报修类型");
            return;
        }
        if (remark.getText().toString().trim().equals("")) {
            toast("请输入详情描述");
            return;
        }
        // Cleared here so urls from an earlier, failed attempt are not sent again alongside new
        // ones.
        imageList = new ArrayList<>();
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(name, phone);
        if (!isNotNull) return;
        // the list always holds the placeholder entry, so size 1 means no images were picked
        if (fragment.uriList.size() == 1) {
            new AddRepairTask().send();
        } else {
            // The fragment's own list is passed in, so the placeholder removal in onNormal edits
            // the picker's list directly, and onError restores it.
            new UploadTask(fragment.uriList).send();
        }
    }

    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        private int       position;
        private List<Uri> uri;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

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
            // Drops the placeholder so only real photos are uploaded.
            uri.remove(fragment.initUri);
            // The credentials from the response are copied into the single ImageUpLoad that every
            // image upload uses.
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            // The same 960 by 960 numbers passed here are stored on each ImageBean built from the
            // results.
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {

                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    // Each upload result becomes one ImageBean, in order. AddRepairTask is then
                    // sent once, after the whole batch has finished.
                    for (int i = 0; i < infos.length; i++) {
                        ImageBean ib = new ImageBean(infos[i].imageUrl, 960, 960);
                        imageList.add(ib);
                    }
                    new AddRepairTask().send();
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Puts the placeholder back just before the last entry of the picker's list, at index
            // size minus 1, unless the list still holds it.
            if (!fragment.uriList.contains(fragment.initUri)) {
                fragment.uriList.add(fragment.uriList.size() - 1, fragment.initUri);
            }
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
     * Builds its request from the live form state at send time, so typeCode and imageList must
     * already be final when it is sent.
     */
    private class AddRepairTask extends AsyncHttpTask<RepairAddResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(RepairAddResponse res) {
            // Skips finishing the screen if the activity is already going away.
            if (isFinishing())
                return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the type code and the label text together. The remark is sent untrimmed, even
            // though it was checked in trimmed form.
            return new RepairAddRequest(typeCode, type.getText().toString(), remark.getText()
                .toString(), name.getText().toString(), phone.getText()
                .toString(), imageList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }
}
