/*
 * Screen for creating a goods item or, when started with an item id, editing an existing one. In
 * edit mode, GoodsDetailTask first loads the item, fills the form, and records in map which image
 * URLs are already on the server; in create mode the image fragment is made empty at once.
 * Submitting reads the spec rows and checks the required fields. In create mode it always goes
 * through UploadTask, which uploads the new images, adds them to imageList and then sends
 * AddGoodsTask. In edit mode, when no new image remains, AddGoodsTask is sent directly.
 * AddGoodsTask builds its request from the shared fields specList, imageList, lList, itemTypeCode
 * and isOpen.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.goods.AddGoodsRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.response.goods.AddGoodsResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.common.LabelsFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.mine.CommonManageTypeActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageUploadTask;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 描述:添加商品
 */
public class AddGoodsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_type)
    TextView type;
    @Bind(R.id.tv_goodsName)
    EditText goodsName;
    @Bind(R.id.et_price)
    EditText price;
    @Bind(R.id.tv_Memo)
    EditText remark;
    @Bind(R.id.iv_isCheck)
    ImageView isCheck;
    @Bind(R.id.ll_default_spec)
    LinearLayout addSpec;
    /**
     * 新增规格列表
     */
    @Bind(R.id.ll_specList)
    LinearLayout specListView;
    private LabelsFragment labelFragment;
    /**
     * 加载选择的标签
     */
    @Bind(R.id.ll_label)
    LinearLayout linearLabels;
    /**
     * Labels currently chosen. They are handed to LabelActivity as the starting selection,
     * replaced by its result, and sent with the item.
     */
    private List<Labels> lList = new ArrayList<>();
    @Bind(R.id.tv_selectCount)
    TextView selectedCount;
    /**
     * 图片fragment
     */
    private GoodsImageFragment fragment;

    /**
     * Create-mode intent: with no itemId extra, initView treats the screen as a new item.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddGoodsActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.goods_add;
    }

    /**
     * Edit-mode intent; initView reads itemId back and loads that item.
     */
    public static Intent createIntent(Context context, String itemId) {
        return new Intent(context, AddGoodsActivity.class).putExtra("itemId", itemId);
    }

    /**
     * 编辑模式时的商品ID
     */
    private String itemId;

    @Override
    protected void initView() {
        super.initView();

        // A non-empty itemId means edit mode. There the image fragment is built in
        // GoodsDetailTask.onNormal once the item's images are known, so fragment stays null until
        // the detail arrives.
        itemId = getIntent().getStringExtra("itemId");
        if (StringUtil.isNotEmpty(itemId)) {
            title.setText("修改商品");
            new GoodsDetailTask().send();
        } else {
            fragment = GoodsImageFragment.newInstance(null);
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }

    }

    int index = 0;

    @OnClick(R.id.tv_addBtn)
    public void OnClick_AddGoods() {
        // Two cases count as having no image. One is a missing fragment, as in edit mode before
        // the detail has loaded. The other is a list of exactly one entry, which matches the
        // placeholder entry that UploadTask strips before uploading.
        if (fragment == null || fragment.uriList != null && fragment.uriList.size() == 1) {
            toast("请上传图片");
            return;
        }

        // specList is rebuilt from the rows on screen at each submit, so rows deleted since an
        // earlier attempt drop out. AddGoodsTask reads it later.
        specList.clear();
        for (int i = 0; i < specListView.getChildCount(); i++) {
            View view = specListView.getChildAt(i);
            EditText tv_Specs = (EditText) view.findViewById(R.id.tv_Specs);
            EditText et_prices = (EditText) view.findViewById(R.id.et_prices);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            // The hidden tv_id holds the spec id for rows loaded in edit mode and stays empty for
            // rows added by OnClick_AddSpec. The fourth value is always 0.0 here.
            Spec spec = new Spec(tv_id.getText().toString(), tv_Specs.getText().toString(), Utils.getPrice(et_prices), 0.0);
            specList.add(spec);
        }

        // With no spec rows, the single price field is required. Once rows exist it is not
        // checked, and AddGoodsTask sends 0.0 for the item price.
        if (specList.size() == 0) {
            if (!Utils.VerifyNotEmptyAndShowToast(type, goodsName, price)) return;
        } else {
            if (!Utils.VerifyNotEmptyAndShowToast(type, goodsName)) return;
        }

        // Fresh lists are made at each submit, so images gathered by an earlier attempt are not
        // sent again.
        imageList = new ArrayList<>();
        errorUri = new ArrayList<>();
        if (StringUtil.isNotEmpty(itemId)) {
            if (CollectionUtil.isNotEmpty(fragment.uriList)) {
                for (Uri u : fragment.uriList) {
                    // map holds the full URLs of images loaded from the server. A match means the
                    // image is reused: its stored short URL goes into imageList with a fixed 960
                    // by 960 size and is not uploaded again.
                    if (map.containsKey(u.toString())) {
                        errorUri.add(u);
                        ImageBean ib = new ImageBean(map.get(u.toString()), 960, 960);
                        imageList.add(ib);
                    }
                }

                // errorUri keeps the reused images; they are left out of a copy of the fragment's
                // list, so the fragment's own list stays as it is.
                List<Uri> uploadUri = new ArrayList<>(fragment.uriList);
                uploadUri.removeAll(errorUri);
                // One entry left matches the no-image case checked at the top, so the request goes
                // straight out with only the reused images. Example: three entries, two of them
                // from the server, leave one.
                if (uploadUri.size() == 1) {
                    new AddGoodsTask().send();
                } else {
                    new UploadTask(uploadUri).send();
                }
            }
        } else {
            // In create mode every image is new, so the whole list goes to UploadTask, which drops
            // the placeholder itself.
            new UploadTask(fragment.uriList).send();
        }
    }

    @OnClick(R.id.ll_addSpec)
    public void OnClick_AddSpec() {
        // Adding the first row hides the default price block and shows the spec list. Deleting the
        // last row brings the default block back.
        addSpec.setVisibility(View.GONE);
        specListView.setVisibility(View.VISIBLE);

        // Each row is inflated on its own, and its delete button captures that row, so a tap
        // removes only that row.
        final View view = getLayoutInflater().inflate(R.layout.spec_view, null);
        ImageView imageViewDel = (ImageView) view.findViewById(R.id.iv_delImage);
        imageViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specListView.removeView(view);
                if(specListView.getChildCount() == 0){
                    addSpec.setVisibility(View.VISIBLE);
                }
            }
        });
        TextView view1 = (TextView) view.findViewById(R.id.tv_id);
        specListView.addView(view);
    }

    private String itemTypeCode;
    private final int SELECT_TYPE = 1000;
    private final int SELECT_SUBTYPE = 1001;

    @OnClick(R.id.ll_selectType)
    public void OnClick_SelectType() {
        // Opens the type picker, passing the current type code as the preselection when one is
        // set. The result comes back under SELECT_SUBTYPE.
        startActivityForResult(CommonManageTypeActivity.createIntent(activity, true,
                StringUtil.isNotEmpty(itemTypeCode) ? new String[]{itemTypeCode} : null), SELECT_SUBTYPE);
    }

    private boolean isOpen = false;

    @OnClick(R.id.iv_isCheck)
    public void OnClick_IsCheck() {
        // Toggles the open flag and mirrors it in the icon's selected state; AddGoodsTask sends it
        // as 1 or 0.
        if (isOpen) {
            isCheck.setSelected(false);
            isOpen = false;
        } else {
            isCheck.setSelected(true);
            isOpen = true;
        }
    }

    /**
     * Spec rows collected by the last submit. Empty means the item is priced by the single price
     * field.
     */
    private List<Spec> specList = new ArrayList<>();

    private Set<String> select = new HashSet<>();
    /**
     * Images to send: reused server images first, then newly uploaded ones in the order the upload
     * task reports them.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    private List<Uri> errorUri;

    @OnClick(R.id.ll_selectLabel)
    public void OnClick_EditLable() {
        // 1002 is the request code that onActivityResult handles as the label result.
        startActivityForResult(LabelActivity.createIntent(activity, lList, "ProductTag"), 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the form unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case SELECT_SUBTYPE:
                // The picker returns its choice as a JSON list under the list extra. Only the
                // first entry is used, and an empty list keeps the previous type.
                List<ManageTypeBean> list = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<ManageTypeBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(list)) {
                    itemTypeCode = list.get(0).getTypeCode();
                    type.setText(list.get(0).getTypeName());
                }
                break;
            case 1002:

                // The returned list replaces the whole label selection. The label fragment is then
                // rebuilt from it, and the count shows its size; for example, three labels give
                // （已选择3个）.
                lList = new Gson().fromJson(data.getStringExtra("list"), new TypeToken<List<Labels>>() {
                }.getType());
                linearLabels.setVisibility(CollectionUtil.isNotEmpty(lList) ? View.VISIBLE : View.GONE);
                fragmentManager.beginTransaction().replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(lList)).commitAllowingStateLoss();
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(lList.size())));
                break;
        }
    }

    /**
     * Maps each full image URL to the short URL the server stores, filled from the loaded item.
     * LinkedHashMap keeps insertion order.
     */
    private Map<String, String> map = new LinkedHashMap<>();

    /**
     * Loads an existing item in edit mode and fills the form; the image fragment is built here
     * and filled with the item's images.
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(GoodsDetailResponse res) {
            // A response that arrives while the screen is finishing is dropped, so its views are
            // not touched.
            if (isFinishing()) {
                return;
            }

            type.setText(res.getItemType());
            itemTypeCode = res.getItemTypeCode();
            goodsName.setText(res.getItemName());
            remark.setText(res.getDetails());

            // The fragment's uri list is filled before the fragment is attached. Each full URL is
            // also recorded in map, so a submit can recognise it as an image already on the
            // server.
            fragment = GoodsImageFragment.newInstance(null);
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                for (ImageAdvertBean ib : res.getImageList()) {
                    Uri uri = Uri.parse(ib.getImageUrlFull());
                    map.put(ib.getImageUrlFull(), ib.getImageUrl());
                    fragment.uriList.add(uri);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
            if (CollectionUtil.isNotEmpty(res.getSpecList())) {
                specListView.setVisibility(View.VISIBLE);
                addSpec.setVisibility(View.GONE);
                // Rows are rebuilt with the same delete behaviour as OnClick_AddSpec. The spec id
                // goes into the hidden tv_id so that a submit sends it back with the row.
                for (Spec spec : res.getSpecList()) {
                    final View view = getLayoutInflater().inflate(R.layout.spec_view, null);
                    ImageView imageViewDel = (ImageView) view.findViewById(R.id.iv_delImage);
                    imageViewDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            specListView.removeView(view);
                            if(specListView.getChildCount() == 0){
                                addSpec.setVisibility(View.VISIBLE);
                            }

                        }
                    });

                    EditText spceName = (EditText) view.findViewById(R.id.tv_Specs);
                    spceName.setText(spec.getSpecName());

                    EditText spcePrice = (EditText) view.findViewById(R.id.et_prices);
                    spcePrice.setText(spec.getDealPrice() + "");

                    TextView textView = (TextView) view.findViewById(R.id.tv_id);
                    textView.setText(spec.getSpecId() + "");

                    specListView.addView(view);
                }
            } else {
                // Without specs, the item's own price fills the single price field.
                specListView.setVisibility(View.GONE);
                addSpec.setVisibility(View.VISIBLE);
                price.setText(res.getDealPrice() + "");
            }
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                List<Labels> dataLine = res.getTagList();
                String[] select = new String[dataLine.size()];
                for (int i = 0; i < dataLine.size(); i++) {
                    select[i] = dataLine.get(i).getCode();
                }
            }
            // The loaded tags become the current selection, so opening LabelActivity starts from
            // them.
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                lList = res.getTagList();
                fragmentManager.beginTransaction().replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(res.getTagList())).commitAllowingStateLoss();
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(res.getTagList().size())));
            }
            // Any value other than 1 counts as closed.
            if (res.getIsOpen() != 1) {
                isCheck.setSelected(false);
                isOpen = false;
            } else {
                isCheck.setSelected(true);
                isOpen = true;
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(itemId, "Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    /**
     * Works in two stages. This request, made with the product argument, fetches upload details;
     * onNormal then hands the images to ImageUploadTask.
     */
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        private List<Uri> uri;
        private int position;

        public UploadTask(Uri uri, int position) {
            this.uri = Collections.singletonList(uri);
            this.position = position;
        }

        public UploadTask(List<Uri> uri) {
            this.uri = uri;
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
            // The placeholder entry is taken out so it is never uploaded. A copy is changed, so
            // the list that was passed in stays as it is.
            uri = new ArrayList<>(uri);
            uri.remove(fragment.initUri);
            // The action, policy and signature from the response are passed to ImageUploadTask,
            // which uploads the images at 960 by 960.
            ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());

            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {


                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    // Each uploaded image is appended after any reused images already in
                    // imageList, and only then is the item saved. With no results, no save request
                    // is sent.
                    if (infos.length > 0) {
                        for (ImageUploadTask.ImageInfo ii : infos) {
                            ImageBean ib = new ImageBean(ii.imageUrl, ii.imageW, ii.imageH);
                            imageList.add(ib);
                        }
                        new AddGoodsTask().send();
                    }
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // The fragment's list is never changed by a submit, so nothing needs putting back.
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

    public class AddGoodsTask extends AsyncHttpTask<AddGoodsResponse> {
        /**
         * A for a new item, U when an itemId is set; it is sent in the request.
         */
        private String editType = "A";

        public AddGoodsTask() {
            if (StringUtil.isNotEmpty(itemId)) {
                editType = "U";
            }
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
        protected BaseRequest getRequest() {
            // The request takes four shapes. The edit forms add itemId. Only the forms without
            // spec rows take a price from the price field; with specs the item-level price is 0.0
            // and each Spec carries its own.
            if (StringUtil.isNotEmpty(itemId)) {
                if (specList.size() == 0) {
                    return new AddGoodsRequest(itemTypeCode, goodsName.getText().toString(), LoginManager.getCompanyId(), itemId, editType, imageList, specList, lList,
                            Utils.getPrice(price), 0.0, remark.getText().toString(), isOpen ? 1 : 0);
                }
                return new AddGoodsRequest(itemTypeCode, goodsName.getText().toString(), LoginManager.getCompanyId(), itemId, editType, imageList, specList, lList,
                        0.0, 0.0, remark.getText().toString(), isOpen ? 1 : 0);
            } else {
                if (specList.size() == 0) {
                    return new AddGoodsRequest(itemTypeCode, goodsName.getText().toString(), LoginManager.getCompanyId(), editType, imageList, specList, lList,
                            Utils.getPrice(price), 0.0, remark.getText().toString(), isOpen ? 1 : 0);
                } else {
                    return new AddGoodsRequest(itemTypeCode, goodsName.getText().toString(), LoginManager.getCompanyId(), editType, imageList, specList, lList,
                            0.0, 0.0, remark.getText().toString(), isOpen ? 1 : 0);
                }
            }
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(AddGoodsResponse res) {
            // On success the server's message is shown, a local broadcast on MANAGE_RECEIVER goes
            // to registered receivers, and the screen closes through OkFinish.
            toast(res.getResultString());
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MANAGE_RECEIVER));
            OkFinish();
        }
    }


}
