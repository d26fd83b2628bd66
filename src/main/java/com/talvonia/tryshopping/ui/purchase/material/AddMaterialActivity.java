/*
 * Creates a material record or, when started with an itemId extra, loads an existing one and edits
 * it, covering type, name, price, supplier, remark, spec rows, tags and images. The type, tag and
 * supplier pickers start with request codes 1001, 1002 and 1003, and onActivityResult handles
 * their results. On submit, sub() checks the form and rebuilds specList and imageList. UploadTask
 * then gets an upload policy and sends the new images through ImageUploadTask, and AddMaterialTask
 * posts the record once the images are ready. In edit mode, images already on the server are
 * tracked in map and reused instead of uploaded again, and restoreUris rebuilds the fragment's URI
 * list when a request fails.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageAdvertBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddMaterialRequest;
import com.talvonia.tryshopping.entity.request.purchase.MaterialDetailRequest;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddMaterialResponse;
import com.talvonia.tryshopping.entity.response.purchase.MaterialDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.manage.goods.GoodsImageFragment;
import com.talvonia.tryshopping.ui.mine.CommonManageTypeActivity;
import com.talvonia.tryshopping.ui.purchase.supplier.SupplierActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageUploadTask;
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

public class AddMaterialActivity extends BaseActivity {

    /**
     * These fields are package-private because AddMaterialActivity$$ViewBinder fills them and also
     * wires the four OnClick_ methods.
     */
    TextView type;
    EditText goodsName;
    EditText price;
    TextView supplier;
    EditText remark;
    LinearLayout addSpec;
    LinearLayout specListView;
    LinearLayout linearLabels;
    TextView selectedCount;//已选择多少个标签
    /**
     * GoodsDetailTask replaces this fragment in edit mode, so code must read the field each time
     * rather than keep a copy.
     */
    private GoodsImageFragment fragment;//GoodsImageFragment实例
    private LabelsFragment labelFragment;//标签fragment实例

    /**
     * AddMaterialTask sends this list whole. The tag picker result or the detail response replaces
     * it entirely.
     */
    private List<Labels> lList = new ArrayList<Labels>();//标签实例
    /**
     * sub() rebuilds this list from the visible spec rows on every call, so the request carries
     * what the rows show at that moment.
     */
    private List<Spec> specList = new ArrayList<>();//规格实例
    /**
     * Set by the type picker (its first selected entry) or by the detail response, and handed back
     * to the picker as the preselection.
     */
    private String itemTypeCode;//商品类型code
    private Set<String> select = new HashSet<>();
    /**
     * sub() resets this list. It is filled first with the reused server keys, then onUploadFinish
     * appends the freshly uploaded images before AddMaterialTask reads it.
     */
    private List<ImageBean> imageList = new ArrayList<>();//上传用的图片地址
    private Map<String, String> map = new LinkedHashMap<>();//保存编辑时已经上传的后的图片地址（key网络地址，value服务器返回的key用于上传返回）
    private String itemId;//用于判断是添加还是修改
    /**
     * Holds the already-uploaded URIs that sub() takes out of fragment.uriList so they are not
     * uploaded again. restoreUris puts them back after a failed request.
     */
    private List<Uri> errorUri;

    public static Intent createIntent(Context context) {
        return new Intent(context, AddMaterialActivity.class);
    }

    /**
     * The itemId extra puts initView into edit mode.
     */
    public static Intent createIntent(Context context, String itemId) {
        return new Intent(context, AddMaterialActivity.class).putExtra("itemId", itemId);
    }

    @Override
    protected int getContentView() {
        return R.layout.mateial_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty image fragment is created here in both modes. In edit mode GoodsDetailTask
        // replaces it when the detail response carries images.
        fragment = GoodsImageFragment.newInstance(null);
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        // itemId is assigned inside the condition. sub() and AddMaterialTask later read it to
        // choose between adding and updating.
        if (StringUtil.isNotEmpty(itemId = getIntent().getStringExtra("itemId"))) {
            setTitle("修改材料");
            new GoodsDetailTask().send();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item from add_txt starts submission, and returning true marks the selection as
        // handled.
        sub();
        return true;
    }

    public void sub() {
        // A list with a single entry holds only the add-image placeholder, meaning no real image
        // was picked, so submission stops with a toast.
        if (fragment.uriList != null && fragment.uriList.size() == 1) {
            toast("请上传图片");
            return;
        }
        specList = new ArrayList<>();
        //保存本地每个规格实体对象
        for (int i = 0; i < specListView.getChildCount(); i++) {
            View view = specListView.getChildAt(i);
            //规格名称
            EditText tv_Specs = (EditText) view.findViewById(R.id.tv_Specs);
            //销售价
            EditText et_prices = (EditText) view.findViewById(R.id.et_prices);
            //规格id
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            Spec spec = new Spec(tv_id.getText().toString(),
                    tv_Specs.getText().toString(),
                    Utils.getPrice(et_prices),
                    0.0);
            specList.add(spec);
        }
        // Price and supplier are required only when there are no spec rows. This matches
        // GoodsDetailTask, which fills those two fields only for items without specs.
        if (specList.size() == 0) {
            if (!Utils.VerifyNotEmptyAndShowToast(type, goodsName, price, supplier))
                return;
        } else {
            if (!Utils.VerifyNotEmptyAndShowToast(type, goodsName))//名称
                return;
        }

        imageList = new ArrayList<>();
        errorUri=new ArrayList<>();
        //修改材料上传
        if (StringUtil.isNotEmpty(itemId)) {
            if (CollectionUtil.isNotEmpty(fragment.uriList)) {
                for (Uri u : fragment.uriList
                        ) {
                    if (map.containsKey(u.toString())) {
                        errorUri.add(u);
                        ImageBean ib = new ImageBean(map.get(u.toString()), 960, 960);
                        imageList.add(ib);
                    }
                }
                fragment.uriList.removeAll(errorUri);

                if (fragment.uriList != null && fragment.uriList.size() == 1) {
                    new AddMaterialTask().send();
                } else {
                    new UploadTask(fragment.uriList).send();
                }
            }
        } else {
            //添加材料上传
            new UploadTask(fragment.uriList).send();
        }

    }

    //添加规格
    public void OnClick_AddSpec() {
        // Each call adds one more spec_view row. Its delete button removes that row and shows the
        // add prompt again once no rows remain. A new row's tv_id keeps the layout's text, which
        // sub() sends as the spec id.
        addSpec.setVisibility(View.GONE);
        specListView.setVisibility(View.VISIBLE);
        final View view = getLayoutInflater().inflate(R.layout.spec_view, null);

        //删除规格按钮
        ImageView imageViewDel = (ImageView) view.findViewById(R.id.iv_delImage);
        imageViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specListView.removeView(view);
                if (specListView.getChildCount() == 0)
                    addSpec.setVisibility(View.VISIBLE);
            }
        });
        TextView view1 = (TextView) view.findViewById(R.id.tv_id);
        specListView.addView(view);
    }

    //选择类型
    public void OnClick_SelectType() {
        // Passes the current itemTypeCode as a one-element preselection, or null when no type is
        // chosen yet. The result comes back under request code 1001.
        startActivityForResult(CommonManageTypeActivity.createIntent(activity,
                true, StringUtil.isNotEmpty(itemTypeCode) ? new String[]{itemTypeCode} : null), 1001);
    }

    //供应商
    public void OnClick_Supplier() {
        // The result comes back under request code 1003 with a SupplierBean in the item extra.
        startActivityForResult(SupplierActivity.createIntent(activity, "true", "Active"), 1003);
    }

    //标签
    public void OnClick_EditLable() {
        // Hands the current tags to the picker. Its result comes back under code 1002 and replaces
        // lList.
        startActivityForResult(LabelActivity.createIntent(activity, lList, "ProductTag"), 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                // The type picker returns its selection as a JSON array in the list extra, and
                // only the first entry is used.
                List<ManageTypeBean> list = new Gson().fromJson(data.getStringExtra("list"),
                        new TypeToken<List<ManageTypeBean>>() {
                        }.getType());
                if (CollectionUtil.isNotEmpty(list)) {
                    itemTypeCode = list.get(0).getTypeCode();
                    type.setText(list.get(0).getTypeName());
                }
                break;
            case 1002:
                // The tag result replaces lList entirely. The labels row is shown only when the
                // list is non-empty, and a new LabelsSelectFragment takes the old one's place.
                lList = new Gson().fromJson(data.getStringExtra("list"),
                        new TypeToken<List<Labels>>() {
                        }.getType());
                linearLabels.setVisibility(CollectionUtil.isNotEmpty(lList) ? View.VISIBLE : View.GONE);
                fragmentManager.beginTransaction().replace(R.id.fl_label_content,
                        LabelsSelectFragment.newInstance(lList)).commitAllowingStateLoss();

                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(lList.size())));
                break;
            case 1003:
                // Only the supplier's name is kept, and that text is what AddMaterialTask sends.
                SupplierBean supplierBean = (SupplierBean) data.getSerializableExtra("item");
                if (supplierBean != null)
                    supplier.setText(supplierBean.getSupName());
                break;
        }
    }

    /**
     * These hold the same values as the literal request codes 1001 and 1003 used by the pickers.
     */
    private final int SELECT_SUBTYPE = 1001;
    private final int SUPPLIER = 1003;

    /**
     * Adds the placeholder back if it was removed, then inserts errorUri just before the last
     * entry. Example: when AddMaterialTask fails after uploading b, uriList [b] becomes [b,
     * placeholder] and then [b, a, placeholder], so the reused images return, placed after the new
     * ones.
     */
    private void restoreUris() {
        if (!fragment.uriList.contains(fragment.initUri)) {
            fragment.uriList.add(fragment.initUri);
        }
        fragment.uriList.addAll(fragment.uriList.size() - 1, errorUri);
    }

    //添加材料
    public class AddMaterialTask extends AsyncHttpTask<AddMaterialResponse> {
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
            // Uses A when itemId is null and U otherwise. The widgets' text is read at the moment
            // the request is built, not when sub() ran.
            String edit = itemId == null ? "A" : "U";
            String item = itemId == null ? null : itemId;
            return new AddMaterialRequest(edit, item, goodsName.getText().toString(),
                    itemTypeCode, Utils.getPrice(price), supplier.getText().toString(),
                    remark.getText().toString(), imageList, specList, lList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(AddMaterialResponse res) {
            OkFinish();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Restoring the list lets the user submit again with the same set of images.
            restoreUris();
        }
    }

    //上传图片
    public class UploadTask extends AsyncHttpTask<UpLoadImageResponse> {
        /**
         * With the list constructor this is the caller's list itself (fragment.uriList from
         * sub()), so any removal here also changes the fragment's list.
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

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * The response supplies an upload policy (action, policy and signature) that
         * ImageUploadTask uses for the remaining URIs. onUploadFinish appends one ImageBean per
         * uploaded image, after any reused keys, and then sends AddMaterialTask. When no infos
         * arrive, nothing is sent.
         */
        @Override
        public void onNormal(UpLoadImageResponse res) {
            // Drops the placeholder so it is not uploaded. Because uri is the fragment's list, the
            // placeholder also leaves the fragment until restoreUris puts it back.
            uri.remove(fragment.initUri);
            final ImageUpLoad load = new ImageUpLoad();
            load.setAction(res.getAction());
            load.setPolicy(res.getPolicy());
            load.setSignature(res.getSignature());
            new ImageUploadTask(activity, uri, Collections.singletonList(load), 960, 960) {
                @Override
                public void onUploadFinish(ImageUploadTask.ImageInfo... infos) {
                    if (infos.length > 0) {
                        for (ImageUploadTask.ImageInfo ii : infos) {
                            ImageBean ib = new ImageBean(ii.imageUrl, ii.imageW, ii.imageH);
                            imageList.add(ib);
                        }
                        new AddMaterialTask().send();
                    }
                }
            };
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Puts back the reused URIs taken out in sub(), and the placeholder if it is missing.
            restoreUris();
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

    //产品详情
    public class GoodsDetailTask extends AsyncHttpTask<MaterialDetailResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MaterialDetailResponse res) {
            // Skips every view update when the response arrives after the activity has started
            // finishing.
            if (isFinishing()) return;

            type.setText(res.getItemType());
            goodsName.setText(res.getItemName());
            remark.setText(res.getDetails());

            itemTypeCode = res.getItemTypeCode();

            // A new fragment replaces the empty one from initView. Each full image URL is stored
            // in map with its server key, so sub() can recognise the image and reuse the key
            // instead of uploading it again.
            if (CollectionUtil.isNotEmpty(res.getImageList())) {
                fragment = GoodsImageFragment.newInstance(null);

                Uri uri;
                for (ImageAdvertBean ib : res.getImageList()) {
                    uri = Uri.parse(ib.getImageUrlFull());
                    map.put(ib.getImageUrlFull(), ib.getImageUrl());
                    fragment.uriList.add(uri);
                }
                fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
            }

            // Each spec becomes an editable row like the ones OnClick_AddSpec creates, except that
            // tv_id holds the spec id so the update request keeps it. The deal price is shown as
            // its plain string.
            if (CollectionUtil.isNotEmpty(res.getSpecList())) {
                specListView.setVisibility(View.VISIBLE);
                addSpec.setVisibility(View.GONE);
                for (Spec spec : res.getSpecList()) {
                    final View view = getLayoutInflater().inflate(R.layout.spec_view, null);
                    ImageView imageViewDel = (ImageView) view.findViewById(R.id.iv_delImage);
                    imageViewDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            specListView.removeView(view);
                            if (specListView.getChildCount() == 0)
                                addSpec.setVisibility(View.VISIBLE);
                        }
                    });
                    EditText spceName = (EditText) view.findViewById(R.id.tv_Specs);
                    spceName.setText(spec.getSpecName());
                    EditText spcePrice = (EditText) view.findViewById(R.id.et_prices);
                    spcePrice.setText(spec.getDealPrice()+"");
                    TextView textView = (TextView) view.findViewById(R.id.tv_id);
                    textView.setText(spec.getSpecId()+"");
                    specListView.addView(view);
                }

            } else {
                specListView.setVisibility(View.GONE);
                addSpec.setVisibility(View.VISIBLE);
                price.setText(res.getSalePrice()+"");
                supplier.setText(res.getSupplier());
            }

            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                List<Labels> dataLine = res.getTagList();
                String[] select = new String[dataLine.size()];

                for (int i = 0; i < dataLine.size(); i++) {
                    select[i] = dataLine.get(i).getCode();
                }
            }

            // The server's tags become lList and are shown the same way as a tag picker result.
            if (CollectionUtil.isNotEmpty(res.getTagList())) {
                lList = res.getTagList();
                fragmentManager.beginTransaction().replace(
                        R.id.fl_label_content, LabelsSelectFragment.newInstance(res.getTagList())).commitAllowingStateLoss();
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(res.getTagList().size())));
                linearLabels.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // itemId comes from the intent extra that initView read.
            return new MaterialDetailRequest(itemId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
