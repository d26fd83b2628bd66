/*
 * Creates a new case or edits an existing one, depending on whether the intent carries a "caseID"
 * extra. In edit mode DeTailTask fills the form, records each server image in map and loads it
 * into GoodsImageFragment, then chains UniGoodsTask to load the linked goods into ImageFragment.
 * Type, style and house type come back from CommonTypeActivity through onActivityResult, which
 * stores their codes; style, size and house type together rebuild the title. Saving checks the
 * fields, keeps server images by their short URL, uploads only new local images with UploadTask
 * and then sends AddDemoTask with editType "A" or "U".
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.DemoAddRequest;
import com.talvonia.tryshopping.entity.request.service.DemoDetailRequest;
import com.talvonia.tryshopping.entity.request.service.UniGoodsRequest;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.service.DemoAddResponse;
import com.talvonia.tryshopping.entity.response.service.DemoDetailResponse;
import com.talvonia.tryshopping.entity.response.service.UniGoodsResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddDemoActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleStr;

    @Bind(R.id.tv_selectedType)
    TextView selectedType;       //项目选择

    @Bind(R.id.tv_selectedStyle)
    TextView selectedStyle;      //风格选择

    @Bind(R.id.tv_selectedhType)
    TextView selectedHType;     //户型选择

    @Bind(R.id.et_size)
    EditText size;          //尺寸

    @Bind(R.id.et_title)
    TextView title;            //标题

    @Bind(R.id.tv_remark)
    EditText remark;          //详情

    @Bind(R.id.iv_isCheck)
    ImageView isCheck;

    /**
     * Codes sent on save, set by the pickers or by the detail response. caseID stays null in
     * create mode, since getStringExtra returns null when the extra is absent.
     */
    private String typeCode, caseHouseCode, caseStyleCode, caseID;

    /**
     * Mode flag sent as the first field of DemoAddRequest: "A" by default, switched to "U" by
     * initView when a caseID is present.
     */
    private String editType = "A";

    /**
     * Rebuilt on every save: reused server images first, then URLs from new uploads.
     */
    private List<ImageBean> imageList = new ArrayList<>();      //图片的名称实体类

    /**
     * Server images found in the fragment's list during the current save; they are subtracted from
     * the upload list.
     */
    private List<Uri> errorUri;

    /**
     * Keys are full image URLs from the detail response, and values are the short URLs sent back
     * on save.
     */
    private Map<String, String> map = new LinkedHashMap<>();      //存放已有的网络图片用户操作图片时判断  getImageUrlFull(),getImageUrl()

    public static Intent createIntent(Context context) {
        return new Intent(context, AddDemoActivity.class);
    }

    public static Intent createIntent(Context context, String caseID) {
        return new Intent(context, AddDemoActivity.class).putExtra("caseID", caseID);
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_add;
    }

    private GoodsImageFragment fragment;
    private ImageFragment ifragment;

    @Override
    protected void initView() {
        super.initView();
        // Both fragments start with empty lists. In edit mode each one is attached only after its
        // response has filled it, so it shows the loaded images.
        ifragment = ImageFragment.newInstance(null);
        fragment = GoodsImageFragment.newInstance(null);
        caseID = getIntent().getStringExtra("caseID");
        if (StringUtil.isNotEmpty(caseID)) {
            titleStr.setText("修改案例");
            editType = "U";
            new DeTailTask(caseID).send();
        } else {
            fragmentManager.beginTransaction().replace(R.id.fl_contents, fragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().replace(R.id.fl_content, ifragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous choice and code unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Type is not part of the title, so the title is not rebuilt here.
            case SELECT_TYPE:
                CommonTypeBean ctb = (CommonTypeBean) data.getSerializableExtra("item");
                typeCode = ctb.getCode();
                selectedType.setText(ctb.getContent());
                break;
            case SELECT_STYLE:
                CommonTypeBean ctbs = (CommonTypeBean) data.getSerializableExtra("item");
                caseStyleCode = ctbs.getCode();
                selectedStyle.setText(ctbs.getContent());
                setTitle();
                break;
            case SELECT_HTYPE:
                CommonTypeBean ctbz = (CommonTypeBean) data.getSerializableExtra("item");
                caseHouseCode = ctbz.getCode();
                selectedHType.setText(ctbz.getContent());
                setTitle();
                break;
            default:
                break;

        }
    }

    /**
     * Request codes that tell the three pickers' results apart; as final ints with constant
     * initialisers they can serve as the case labels above.
     */
    private final int SELECT_TYPE = 1000;
    private final int SELECT_STYLE = 1001;
    private final int SELECT_HTYPE = 1002;

    @OnTextChanged(value = R.id.et_size, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnTextChanged() {
        setTitle();
    }

    /**
     * Builds the title from style, an optional size with ㎡, and house type, replacing whatever the
     * title field held. Example: style "Modern", size "90" and house type "3R" give "Modern 90㎡
     * 3R"; with size empty the result is "Modern 3R".
     */
    public void setTitle() {
        String sz;
        if (StringUtil.isNotEmpty(size.getText().toString()))
            sz = " " + size.getText().toString() + "㎡";
        else
            sz = "";
        title.setText(selectedStyle.getText().toString() + sz + " " + selectedHType.getText().toString());
    }

    @OnClick(R.id.tv_save)
    public void OnClick_Save() {
        // A false result stops the save before any list is touched or any request is sent.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(selectedType, selectedStyle, size, selectedHType, title);
        if (!isNotNull) {
            return;
        }
        // Fresh lists on each save, so a retried save does not duplicate entries from an earlier
        // attempt.
        errorUri = new ArrayList<>();
        imageList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(fragment.uriList)) {          //图片处理先确认可用
            {
                for (Uri u : fragment.uriList) {
                    // A URI found in map came from the server. Its short URL is reused, and it is
                    // left out of the upload list below so only new local images are uploaded.
                    if (map.containsKey(u.toString())) {
                        errorUri.add(u);
                        // Reused server images are sent with the same 960 by 960 size as uploaded
                        // ones.
                        ImageBean ib = new ImageBean(map.get(u.toString()), 960, 960);
                        imageList.add(ib);
                    }
                }
            }
        }
        // A copy is changed, so the fragment keeps the server images for a later save.
        List<Uri> uploadUri = new ArrayList<>(fragment.uriList);
        // removeAll matches by Uri equality, so only the URIs that came from the server are
        // dropped.
        uploadUri.removeAll(errorUri);
        // Uploads only when two or more URIs remain. With 3 left, UploadTask runs; with 0 or 1
        // left, the case is saved with the reused server images alone.
        if (CollectionUtil.isNotEmpty(uploadUri) && uploadUri.size() != 1)          //图片处理
            new UploadTask(uploadUri).send();
        else
            new AddDemoTask().send();
    }

    @OnClick(R.id.iv_type)
    public void OnClick_TYPE() {
        // Opens the picker for the "CaseType" category with the current text, and its result
        // returns to onActivityResult under SELECT_TYPE. The style and house-type pickers below
        // work the same way with their own codes.
        startActivityForResult(CommonTypeActivity.createIntent(activity, "CaseType", selectedType.getText().toString().trim()), SELECT_TYPE);
    }

    @OnClick(R.id.iv_style)
    public void OnClick_Styel() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "CaseStyle", selectedStyle.getText().toString().trim()), SELECT_STYLE);
    }

    @OnClick(R.id.iv_hType)
    public void OnClick_HType() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "CaseHouse", selectedHType.getText().toString().trim()), SELECT_HTYPE);
    }

    /**
     * Mirrors the selected state of isCheck; it is set by the toggle or by the detail response and
     * sent as 1 or 0 on save.
     */
    private boolean isOpen = false;

    @OnClick(R.id.iv_isCheck)
    public void OnClick_Checked() {
        if (isOpen) {
            isCheck.setSelected(false);
            isOpen = false;
        } else {
            isCheck.setSelected(true);
            isOpen = true;
        }
    }

    /**
     * Two-step upload: the request asks the server for upload credentials, and onNormal uses them
     * to upload the images. It then appends the resulting URLs to imageList and only after that
     * sends AddDemoTask.
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        private List<Uri> uri;
        private int position;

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
            // Removes the fragment's initUri entry from the list to upload. When called from
            // OnClick_Save this list is a copy, so the fragment's own list keeps that entry.
            uri.remove(fragment.initUri);
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageInfo... infos) {
                    ImageUploadTask.ImageInfo info = infos[0];
                    // URLs are appended after the reused server images already in imageList.
                    for (int i = 0; i < infos.length; i++) {
                        ImageBean ib = new ImageBean(infos[i].imageUrl, 960, 960);
                        imageList.add(ib);
                    }
                    // Saving waits until the upload finishes, so the request includes the new
                    // image URLs.
                    new AddDemoTask().send();
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // The fragment's list is never changed by a save, so nothing needs putting back.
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
     * Sends the case; getRequest reads the form, codes, images and open flag at send time.
     */
    public class AddDemoTask extends AsyncHttpTask<DemoAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DemoAddResponse res) {
            super.onNormal(res);
            // Skips OkFinish when the activity is already closing.
            if (isFinishing())
                return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // isOpen becomes 1 or 0, and ifragment.imageStr carries the goods ids held by
            // ImageFragment, including those UniGoodsTask loaded.
            return new DemoAddRequest(editType, caseID, typeCode, caseStyleCode, size.getText().toString(), caseHouseCode, title.getText().toString(), remark.getText().toString(), imageList, ifragment.imageStr, isOpen ? 1 : 0);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class DeTailTask extends AsyncHttpTask<DemoDetailResponse> {

        private String itemId;

        public DeTailTask(String itemId) {
            this.itemId = itemId;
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
        public void onNormal(DemoDetailResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            if (res.getIsOpen() != 1) {
                isCheck.setSelected(false);
                isOpen = false;
            } else {
                isCheck.setSelected(true);
                isOpen = true;
            }
            typeCode = res.getTypeCode();
            setText(res.getType(), selectedType);
            caseStyleCode = res.getCaseStyleCode();
            setText(res.getCaseStyle(), selectedStyle);
            setText(res.getCaseArea(), size);
            setText(res.getCaseHouse(), selectedHType);
            caseHouseCode = res.getCaseHouseCode();
            setText(res.getTitle(), title);
            setText(res.getDetail(), remark);
            // Each server image is keyed in map by its full URL, which is also the URI the
            // fragment shows. This lets OnClick_Save recognise the image and send its short URL
            // instead.
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                for (ImageFullBean ib : res.getImageList()) {
                    Uri uri = Uri.parse(ib.getImageUrlFull());
                    map.put(ib.getImageUrlFull(), ib.getImageUrl());
                    fragment.uriList.add(uri);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_contents, fragment).commitAllowingStateLoss();
            // Linked goods are fetched only after the detail arrives; their fragment is attached
            // in that task's response.
            new UniGoodsTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new DemoDetailRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Loads the goods linked to caseID into ImageFragment. Unlike the other tasks it overrides
     * neither onStart nor onFinish, so it shows no loading indicator of its own.
     */
    private class UniGoodsTask extends AsyncHttpTask<UniGoodsResponse> {

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                for (GoodsBean gb : res.getDataLine()) {
                    // Each goods id and its image are added in the same order, which keeps
                    // imageStr and uriList parallel.
                    ifragment.imageStr.add(new UniIdsBean(gb.getItemId()));
                    Uri uri = Uri.parse(gb.getImageUrlFull());
                    ifragment.uriList.add(uri);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_content, ifragment).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new UniGoodsRequest(caseID);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
