/*
 * Shows one goods item fetched by id and lets the user choose a spec and a quantity before adding
 * it to the cart. initView reads the id extra and sends GoodsDetailTask. Its onNormal fills the
 * image, name and sales count. When specs exist it inflates one row per spec into specLinearLayout
 * and shows a min~max price; otherwise it hides the spec section. The chosen spec lives only as
 * the tag on each row's check image, which OnClick_Sub scans before sending AddToShopCartTask.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Spec;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.AddShopCartRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.place.AddShopCartResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

public class PlaceOrderSubDetailActivity extends BaseActivity {

    /**
     * The id extra is read back in initView and reused by both tasks.
     */
    public static Intent createIntent(Context mContext, String id) {
        return new Intent(mContext, PlaceOrderSubDetailActivity.class).putExtra("id", id);
    }
    ImageView headImg;

    TextView gName;
    TextView gPrice;
    TextView count, saleCount;
    LinearLayout specLinearLayout, ll_spec;

    /**
     * Starts at 1, and OnClick_Del keeps it from going below 1. Every change is written into the
     * count text, which OnClick_Sub parses.
     */
    private int gcount = 1;
    private String id;
    @Override protected void initView() {
        this.id = getIntent().getStringExtra("id");
        new GoodsDetailTask(this.id).send();
    }

    @Override protected int getContentView() {
        return R.layout.place_order_detail;
    }

    /**
     * Rows in specLinearLayout are added in specList order, so child i matches specList.get(i); a
     * selected third row yields specList.get(2). If there are no specs, specId stays empty and the
     * request is sent without a spec.
     */
    public void OnClick_Sub(){
        List<Spec> specList = this.specList;
        String specId="";
        //若商品尺码不为空,则需点击一个尺码
        if(CollectionUtil.isNotEmpty(specList)){
            for(int i=0; i<specLinearLayout.getChildCount(); i++){
                LinearLayout inflate = (LinearLayout) specLinearLayout.getChildAt(i);
                ImageView iv = (ImageView) inflate.findViewById(R.id.iv_isCheck);
                if (iv.getTag().equals("selected")) {
                    specId = specList.get(i).getSpecId();
                    break;
                }
            }
            // No row tagged "selected" means nothing was picked, so the user is prompted and no
            // request is sent.
            if (specId.equals("")){
                toast("请选择规格");
                return;
            }
        }
        //把选择的规格和数量加入购物车
        new AddToShopCartTask(specId, Integer.parseInt(count.getText().toString()), null, null).send();
    }
    public void OnClick_Finish(){
        this.finish();

    }
    public void OnClick_Add(){
        gcount++;
        count.setText(""+gcount);
    }

    /**
     * At 1 the quantity is refused with a toast; from 3 a press gives 2.
     */
    public void OnClick_Del(){
        if(gcount==1){
            toast("数量必须大于等于1");
            return;
        }
        gcount--;
        count.setText(""+gcount);
    }

    public void OnClick_Hide(){
        this.finish();
    }

    //接口实例化调用接口，获取商品信息的任务
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {

        private String id;
        public GoodsDetailTask(String id) {
            this.id = id;
        }

        @Override protected BaseRequest getRequest() {
            return new GoodsDetailRequest(this.id);
        }

        @Override protected Activity onBindActivity() {
            return PlaceOrderSubDetailActivity.this.activity;
        }

        @Override public void onNormal(GoodsDetailResponse res) {
            // Skips all view updates when the response arrives after the activity began finishing.
            if (isFinishing())return;
            if(CollectionUtil.isNotEmpty(res.getImageList()))
                ImageLoaderUtils.loaderAvatar((CollectionUtil.isNotEmpty(res.getImageList())? res.getImageList().get(0).getImageUrlFull():""), headImg);
            gName.setText(res.getItemName());
            saleCount.setText(String.valueOf(res.getSaleQty()));
            // Kept in the field so that OnClick_Sub can map the selected row back to its spec.
            specList = res.getSpecList();
           if(CollectionUtil.isNotEmpty(specList)){
               //默认取的是尺码组中第一个数据加价价格,有价格值则进行比较大小
                double minDealPrice = 0;
                double maxDealPrice = 0;
                for(int i=0; i<specList.size(); i++){
                    Spec spec = specList.get(i);
                    if(i==0){
                        maxDealPrice = spec.getDealPrice();
                        minDealPrice = spec.getDealPrice();
                    }
                    LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.goods_spec_item,null);
                    final ImageView ivCheck = (ImageView) inflate.findViewById(R.id.iv_isCheck);
                    ivCheck.setVisibility(View.VISIBLE);
                    // The initial tag is the Integer index, which never equals "selected", so no
                    // spec counts as chosen until one is tapped.
                    ivCheck.setTag(i);
                    // Single choice: every row is reset to the "select" tag and the unchecked
                    // image, then the tapped one is tagged "selected" and shown checked.
                    ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            for(int i=0; i<specLinearLayout.getChildCount(); i++){
                                LinearLayout linearLayout = (LinearLayout) specLinearLayout.getChildAt(i);
                                ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_isCheck);
                                iv.setTag("select");
                                iv.setImageResource(R.mipmap.select_weixuanzhong);
                            }
                            view.setTag("selected");
                            ivCheck.setImageResource(R.mipmap.checkbox_checked);
                        }
                    });
                    TextView tv_specName = (TextView) inflate.findViewById(R.id.tv_specName);
                    tv_specName.setText(spec.getSpecName());
                    TextView tv_number = (TextView) inflate.findViewById(R.id.tv_number);
                    tv_number.setText(XNumberUtils.formatDoubleX(spec.getSpecInv()));
                    TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
                    tv_price.setText(spec.getDealPrice()+"");
                    specLinearLayout.addView(inflate);
                    // With deal prices 12.5, 9 and 15, min ends at 9.0 and max at 15.0, so gPrice
                    // shows "9.0~15.0".
                    if(Double.valueOf(spec.getDealPrice())>=Double.valueOf(maxDealPrice)){
                        maxDealPrice = spec.getDealPrice();
                    }
                    if(Double.valueOf(spec.getDealPrice())<=Double.valueOf(minDealPrice)){
                        minDealPrice = spec.getDealPrice();
                    }
                }
                gPrice.setText(minDealPrice + "~" + maxDealPrice);
           }else{
               //若没有尺码信息,则直接隐藏
               ll_spec.setVisibility(View.GONE);
               // Without specs, the item-level deal price is shown instead of a range.
               gPrice.setText(res.getDealPrice()+"");
           }
        }
    }

    //继续添加到购物车的任务
    public class AddToShopCartTask extends AsyncHttpTask<AddShopCartResponse> {

        private String specId;
        private int count;
        String ruleType, barcode;
        public AddToShopCartTask(String specId, int count, String ruleType, String barcode) {
            this.specId = specId;
            this.count = count;
            this.ruleType = ruleType;
            this.barcode = barcode;
        }

        /**
         * The loading indicator is shown for the cart request only, not for the detail fetch.
         */
        @Override public void onStart() {
            showLoading();
        }

        @Override public void onFinish() {
            dismissLoading();
        }

        @Override protected BaseRequest getRequest() {
            // Sends the activity's goods id with the chosen spec and quantity, and the order type
            // taken from apii.
            return new AddShopCartRequest(PlaceOrderSubDetailActivity.this.id, specId, count, apii.getCurrentShouYinOrderType(), null, ruleType, barcode);
        }

        @Override protected Activity onBindActivity() {
            return PlaceOrderSubDetailActivity.this.activity;
        }

        @Override public void onNormal(AddShopCartResponse res) {
            // After a successful add, OkFinish is called unless the activity is already finishing.
            if (isFinishing())return;
            OkFinish();
        }
    }

    /**
     * Null until the detail response arrives; until then OnClick_Sub treats the item as having no
     * specs.
     */
    private List<Spec> specList;

}
