/*
 * Lets the user create a combination product, or edit one when a non-empty "cbId" extra is
 * present. The user sets a category, title, remark, product images and linked goods. In edit mode
 * DeTailTask loads the record, fills the fields and the image fragment, then chains UniGoodsTask
 * to load linked goods into the second fragment. Saving reuses server images already known through
 * map and uploads only new ones through UploadTask and ImageUploadTask. It then sends AddStackTask
 * or EditStackTask, which read the shared imageList and the fragments' state. errorUri and
 * imageList are rebuilt on every save.
 */
package com.talvonia.tryshopping.ui.stack;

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
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stack.AddStackRequest;
import com.talvonia.tryshopping.entity.request.stack.EditStackRequest;
import com.talvonia.tryshopping.entity.request.stack.StackDetailRequest;
import com.talvonia.tryshopping.entity.request.stack.StackUniRequest;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.service.UniGoodsResponse;
import com.talvonia.tryshopping.entity.response.stack.AddStackResponse;
import com.talvonia.tryshopping.entity.response.stack.StackDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.ImageFragment;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddStackActivity extends BaseActivity {

    TextView titleStr;

    TextView selectedType;

    TextView title;

    EditText remark;

    /**
     * cbId is the record id from the intent, and a non-empty value selects EditStackTask over
     * AddStackTask. itemTypeCode holds the category code, taken from the loaded detail or from the
     * picker result.
     */
    private String cbId,itemTypeCode;

    /**
     * Holds the linked goods, with ids in imageStr and pictures in uriList, and is shown in
     * fl_content.
     */
    private ImageFragment ifragment;

    /**
     * Holds the product images shown in fl_contents; the save flow edits its uriList in place.
     */
    private GoodsImageFragment fragment;

    /**
     * URIs taken out of fragment.uriList during a save because they are already on the server;
     * both error handlers put them back.
     */
    private List<Uri> errorUri;

    /**
     * Images sent with the add or edit request: reused ones first, uploaded ones appended after
     * them.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    /**
     * Maps each loaded image's full URL to the short URL stored with it, so OnClick_Save can tell
     * which images need no upload.
     */
    private Map<String,String> map = new LinkedHashMap<>();

    /**
     * A null or empty cbId opens the screen in create mode; a record id opens it in edit mode.
     */
    public static Intent createIntent(Context context,String cbId){
        return new Intent(context,AddStackActivity.class).putExtra("cbId",cbId);
    }

    @Override
    protected int getContentView() {
        return R.layout.stack_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both fragments are created up front so the tasks can fill their lists before the
        // fragments are attached.
        ifragment = ImageFragment.newInstance("true");
        fragment = GoodsImageFragment.newInstance(null);
        cbId = getIntent().getStringExtra("cbId");
        // In edit mode the fragments are attached only once their data arrives, in DeTailTask and
        // UniGoodsTask; in create mode they are attached empty right away. commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        if(StringUtil.isNotEmpty(cbId)){
            titleStr.setText("修改组合商品");
            new DeTailTask(cbId).send();
        }else{
            fragmentManager.beginTransaction().replace(R.id.fl_contents,fragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().replace(R.id.fl_content,ifragment).commitAllowingStateLoss();
        }
    }

    public class DeTailTask extends AsyncHttpTask<StackDetailResponse>{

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
        public void onNormal(StackDetailResponse res) {
            super.onNormal(res);
            // The response can arrive after the user has left, so views of a finishing activity
            // are not filled.
            if(isFinishing()) return;
            AddStackActivity.this.setText(res.getTypeName(),selectedType);
            itemTypeCode = res.getTypeCode();
            setText(res.getTitle(),title);
            setText(res.getDetail(),remark);
            if(CollectionUtil.isNotEmpty(res.getImageList())){
                // For example, an image with full URL F and short URL U adds the entry F to U in
                // map and Uri F to the fragment's list.
                for(ImageFullBean ib:res.getImageList()){
                    Uri uri = Uri.parse(ib.getImageUrlFull());
                    map.put(ib.getImageUrlFull(),ib.getImageUrl());
                    fragment.uriList.add(uri);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_contents,fragment).commitAllowingStateLoss();
            // Linked goods load only after the detail succeeds, so the two requests run one after
            // the other.
            new UniGoodsTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new StackDetailRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //关联商品
    private class UniGoodsTask extends AsyncHttpTask<UniGoodsResponse>{

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            if(CollectionUtil.isNotEmpty(res.getDataLine())){
                for(GoodsBean gb:res.getDataLine()){
                    // Each linked good adds its id to imageStr, which the add and edit requests
                    // send, and its picture to uriList in the same order.
                    ifragment.imageStr.add(new UniIdsBean(gb.getItemId()));
                    Uri uri = Uri.parse(gb.getImageUrlFull());
                    ifragment.uriList.add(uri);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_content,ifragment).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new StackUniRequest(cbId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Request code that onActivityResult matches for the category picker.
     */
    private final int SELECT_SUBTYPE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result code, so a cancelled picker changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SELECT_SUBTYPE:
                        // The picker returns its selection as JSON under "list". Only the first
                        // entry is used, and an empty list keeps the current category.
                        List<ManageTypeBean> list = new Gson().fromJson(
                                data.getStringExtra("list"),
                                new TypeToken<List<ManageTypeBean>>() {
                                }.getType()
                        );
                        if(CollectionUtil.isNotEmpty(list)){
                            itemTypeCode = list.get(0).getTypeCode();
                            selectedType.setText(list.get(0).getTypeName());
                        }
                        break;
                }
        }
    }

    //保存
    public void OnClick_Save(){
        // Save stops here when the category or title is empty.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(selectedType,title);
        if(!isNotNull)return;
        // Both lists are rebuilt on every tap, so a retried save does not send images twice.
        errorUri = new ArrayList<>();
        imageList = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(fragment.uriList)){
            // Example: with uriList [F, N, P] and map holding F to U, imageList becomes
            // [ImageBean(U, 960, 960)] and errorUri becomes [F]. After removeAll, uriList is [N,
            // P].
            for(Uri u : fragment.uriList){
                if(map.containsKey(u.toString())){
                    errorUri.add(u);
                    ImageBean ib = new ImageBean(map.get(u.toString()), 960, 960);
                    imageList.add(ib);
                }
            }
        }
        // The removal acts on the fragment's own list, so the fragment lacks the reused images
        // until an error handler restores them.
        fragment.uriList.removeAll(errorUri);

        // More than one remaining entry triggers an upload. An empty list or a single entry skips
        // the upload and saves with the reused images only. The fragment's list itself is passed,
        // so UploadTask works on the same list.
        if(CollectionUtil.isNotEmpty(fragment.uriList) && fragment.uriList.size() != 1){
            new UploadTask(fragment.uriList).send();
        }else{
            if(StringUtil.isNotEmpty(cbId)){
                new EditStackTask().send();
            }else{
                new AddStackTask().send();
            }

        }
    }

    //选择商品类别
    public void OnClick_TYPE(){
        // Opens the category picker with the current code preselected when one is set.
        startActivityForResult(
                CommonManageTypeActivity.createIntent(
                        activity,
                        true,
                        StringUtil.isNotEmpty(itemTypeCode)?new String[]{itemTypeCode}:null
                ),
                SELECT_SUBTYPE
        );
    }

    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse>{
        private int position;

        private List<Uri> uri;

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
        }

        public UploadTask(Uri uri,int position) {
            // Wraps a single URI and records its position.
            this.uri = Collections.singletonList(uri);
            this.position=position;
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
            // When built from OnClick_Save, uri is fragment.uriList, so removing initUri here also
            // removes it from the fragment; the entries left are the ones to upload.
            uri.remove(fragment.initUri);
            ImageUpLoad load = new ImageUpLoad();
            // The upload credentials from the response go to ImageUploadTask as one ImageUpLoad
            // config, with images sized 960 by 960.
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    ImageUploadTask.ImageInfo info = infos[0];
                    // Uploaded URLs are appended after the reused images in imageList, and then
                    // the same add or edit choice as in OnClick_Save is made.
                    for(int i=0;i<infos.length;i++){
                        ImageBean ib = new ImageBean(infos[i].imageUrl,960,960);
                        imageList.add(ib);
                    }
                    if(StringUtil.isNotEmpty(cbId)){
                        new EditStackTask().send();
                    }else{
                        new AddStackTask().send();
                    }
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // On failure the reused images are put back before the last entry, and then initUri is
            // put back before that last entry if it is missing, rebuilding the list for the fragment.
            // This assumes the list is not empty, otherwise the index is -1.
            fragment.uriList.addAll(fragment.uriList.size()-1,errorUri);
            if(!fragment.uriList.contains(fragment.initUri))
                fragment.uriList.add(fragment.uriList.size()-1,fragment.initUri);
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

    //add
    public class AddStackTask extends AsyncHttpTask<AddStackResponse>{

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(AddStackResponse res) {
            super.onNormal(res);
            // The success handling is skipped if the activity is already finishing.
            if(isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Field values are read from the views when the request is built, together with
            // imageList and the linked ids in ifragment.imageStr.
            return new AddStackRequest(itemTypeCode,selectedType.getText().toString(),title.getText().toString(),
                    remark.getText().toString(),1, imageList,ifragment.imageStr);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class EditStackTask extends AsyncHttpTask<AddStackResponse>{

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(AddStackResponse res) {
            super.onNormal(res);
            if(isFinishing()) return;
            OkFinish();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // The reused server images are put back so a repeated save still sends them, and the
            // placeholder that an upload removed goes back last so new images are uploaded again.
            fragment.uriList.addAll(0,errorUri);
            if(!fragment.uriList.contains(fragment.initUri))
                fragment.uriList.add(fragment.initUri);
        }

        @Override
        protected BaseRequest getRequest() {
            // Sends the same payload as AddStackTask plus cbId, which identifies the record being
            // edited.
            return new EditStackRequest(cbId,itemTypeCode,selectedType.getText().toString(),title.getText().toString(),
                    remark.getText().toString(),1, imageList,ifragment.imageStr);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
