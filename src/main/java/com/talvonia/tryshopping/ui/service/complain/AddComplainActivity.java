/*
 * Collects a complaint or suggestion (type, remark, name, phone and optional pictures) and sends
 * it to the server. initView pre-fills name and phone from the login state and embeds an
 * image-picking fragment. Choosing a type goes through CommonTypeActivity for a result that sets
 * typeCode. Submit checks the inputs and then either sends the complaint at once or first uploads
 * the pictures. In the upload path, UploadTask fetches upload credentials and ImageUploadTask
 * collects the resulting URLs into imageList. AddComplainTask then sends typeCode, the form texts
 * and imageList.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainAddRequest;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainAddResponse;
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

public class AddComplainActivity extends BaseActivity {


    public static Intent createIntent(Context context) {
        return new Intent(context, AddComplainActivity.class);
    }

    @Bind(R.id.tv_titleName)
    TextView titleName;
    @Bind(R.id.tv_type)
    TextView type;
    @Bind(R.id.tv_remark)
    EditText remark;
    @Bind(R.id.et_name)
    EditText name;
    @Bind(R.id.et_phone)
    EditText phone;

    private GoodsImageFragment fragment;

    @Override
    protected int getContentView() {
        return R.layout.property_servicing_add;
    }

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("添加投诉建议");

        fragment = GoodsImageFragment.newInstance(null);
        // commitAllowingStateLoss lets the fragment be placed even if the activity state has
        // already been saved.
        fragmentManager.beginTransaction().replace(R.id.fl_contents, fragment).commitAllowingStateLoss();

        // The contact fields start with the logged-in user's values but stay editable, and their
        // edited text is what gets sent.
        name.setText(LoginManager.getUserName());
        phone.setText(LoginManager.getUserCode());
    }

    /**
     * Request code used to match the type picker's result in onActivityResult.
     */
    private final int SELECT_TYPE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and keeps the previously chosen type and code.
        if (resultCode != RESULT_OK) return;

        if (requestCode == SELECT_TYPE) {
            // The picker returns a CommonTypeBean under the "item" extra; its code goes into
            // typeCode for the request and its content is shown in the type view.
            CommonTypeBean ctbz = (CommonTypeBean) data.getSerializableExtra("item");
            typeCode = ctbz.getCode();
            type.setText(ctbz.getContent());
        }
    }

    public void OnClick_SelectType() {
        // Passes the "ProposalType" category and the type text currently shown.
        startActivityForResult(CommonTypeActivity.createIntent(activity, "ProposalType", type.getText().toString().trim()), SELECT_TYPE);
    }


    /**
     * Stays null until a type is picked; submit refuses to go on while it is null.
     */
    private String typeCode;

    public void OnClick_Submit() {

        // The type is checked before the text fields, so this toast comes first when both are
        // missing.
        if (typeCode == null) {
            toast("请选择报修类型");
            return;
        }
        // Reset on every submit so a second attempt does not resend URLs collected by an earlier
        // upload.
        imageList = new ArrayList<>();

        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(remark, name, phone);
        if (!isNotNull) return;

        // A list of exactly one entry is sent without an upload; the list can hold the fragment's
        // initUri entry (onNormal removes it and onError adds it back), and that single entry is
        // not uploaded.
        if (fragment.uriList.size() == 1) {
            new AddComplainTask().send();
        } else {
            // The fragment's own list is passed, not a copy, so removing initUri in onNormal
            // changes the fragment's list too.
            new UploadTask(fragment.uriList).send();
        }

    }

    /**
     * Written by the upload callback and read by AddComplainTask.getRequest when the complaint is
     * sent.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        public UploadTask(Uri uri, int position) {
            // Wraps the single Uri in a one-element list so the rest of the task handles both
            // constructors alike.
            this.uri = Collections.singletonList(uri);
            this.position = position;
        }

        private List<Uri> uri;
        private int position;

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
            // Drops initUri so it is not uploaded; this edits the list passed in.
            uri.remove(fragment.initUri);

            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            // The upload credentials from the response are wrapped in one ImageUpLoad, and 960,
            // 960 match the dimensions recorded for each ImageBean below.
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... infos) {
                    //上传结束
                    for (int i = 0; i < infos.length; i++) {
                        // Every uploaded URL is recorded with fixed 960 by 960 dimensions.
                        ImageBean ib = new ImageBean(infos[i].imageUrl, 960, 960);
                        imageList.add(ib);
                    }
                    // The complaint is sent only from this callback, so its request is built after
                    // imageList has been filled.
                    new AddComplainTask().send();
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            //图片上传失败
            if (!fragment.uriList.contains(fragment.initUri)) {
                // Puts initUri back just before the last entry, at index size minus one; for a
                // list [a, b] the result is [a, initUri, b].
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


    private class AddComplainTask extends AsyncHttpTask<ComplainAddResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ComplainAddResponse res) {
            // The result is ignored when the activity is already finishing.
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The texts are read from the views when the request is built, and the type's display
            // text is sent along with its code.
            return new ComplainAddRequest(typeCode, type.getText().toString(), remark.getText().toString(), name.getText().toString(), phone.getText().toString(), imageList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
