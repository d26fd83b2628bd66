/*
 * Each static factory packs its arguments into a Bundle, stores that Bundle under the extra
 * "bundle" and returns an Intent that opens this activity. When the view is built, the activity
 * reads only the "placeType" string from that Bundle and uses it to pick one of three fragments
 * for the content container. Two placeType values select fragment4, four select fragment5, and
 * every other value selects fragment1. Results delivered to the activity are forwarded to
 * whichever fragment field initView set, so the fragment field and the chosen fragment stay in
 * step.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_PurchaseItem_caigoushouhuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Items_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

public class AddUniqueCodeActivity extends BaseActivity {


    /**
     * Stores the goods under "Bean_DataLine_SearchGood2" and the unique-code JSON text under
     * "Bean_Unicodes". Unlike the overload at the next factory, it writes no "itemTypeCode".
     */
    public static Intent createIntent_scan_xdsy(Context context, String placeType, Bean_DataLine_SearchGood2 currentGoods, String json_Bean_Unicodes) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes); //string
        bundle.putSerializable("Bean_DataLine_SearchGood2", currentGoods);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }

    /**
     * A Bundle keeps values of every type in one map, so the String stored with putSerializable
     * for "itemTypeCode" can still be read back with getString.
     */
    public static Intent createIntent(Context context, String placeType, Bean_DataLine_SearchGood2 currentGoods,String itemTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putSerializable("Bean_DataLine_SearchGood2", currentGoods);
        bundle.putSerializable("itemTypeCode", itemTypeCode);

        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }

    /**
     * This takes the same leading parameters as createIntent_scan_xdsy, but the goods go under the
     * key "GoodsBean" rather than "Bean_DataLine_SearchGood2". A reader must therefore look under
     * the key that matches the factory the caller used.
     */
    public static Intent createIntent(Context context, String placeType, Bean_DataLine_SearchGood2 goodsBean, String json_Bean_Unicodes, String itemTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("GoodsBean", goodsBean);
        bundle.putSerializable("itemTypeCode", itemTypeCode);

        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * This overload differs from the previous one only in its last parameter. Java picks between
     * them by the argument's static type: a String goes to the itemTypeCode version, and a numeric
     * value comes here. Here the goods are stored under "Bean_ProductSet", and the limit is stored
     * as a double.
     */
    public static Intent createIntent(Context context, String placeType, Bean_DataLine_SearchGood2 goodsBean, String json_Bean_Unicodes, double maxLimitCount) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_ProductSet", goodsBean);
        bundle.putDouble("maxLimitCount", maxLimitCount);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * This is the only factory that writes "subPlaceType". Its "GoodsBean" entry holds a
     * GoodsBean, while other factories put a Bean_DataLine_SearchGood2 under the same key, so the
     * object's type depends on which factory built the Intent.
     */
    public static Intent createIntent(Context context, String placeType, String subPlaceType, String itemName, String specName, String json_Bean_Unicodes, GoodsBean goodsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("subPlaceType", subPlaceType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("GoodsBean", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * The strNULL argument is accepted but never put into the Bundle. The goods share the
     * "GoodsBean" key with the factories above.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, Bean_DataLine_SearchGood2 goodsBean, String strNULL, String itemTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("GoodsBean", goodsBean);
        bundle.putSerializable("itemTypeCode", itemTypeCode);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * The order-detail item is stored under a key equal to its class name.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, Bean_Items_dinghuoOrderDetail goodsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_Items_dinghuoOrderDetail", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * The goods are stored under "Bean_Items_tuihuoDetail", together with a double
     * "maxLimitCount".
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, Bean_DataLine_SearchGood2 goodsBean, double maxLimitCount) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_Items_tuihuoDetail", goodsBean);
        bundle.putDouble("maxLimitCount", maxLimitCount);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * The key ends in "X", so it does not collide with the "Bean_DataLine_SearchGood2" key that
     * other factories write.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, Bean_DataLine_SearchGood2 goodsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_DataLine_SearchGood2X", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * Only placeType and the goods are written, so reading "Bean_Unicodes", "itemName" or
     * "specName" from this Bundle yields null.
     */
    public static Intent createIntent(Context context, String placeType, Bean_DataLine_SearchGood2 goodsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putSerializable("Bean_DataLine_SearchGood2", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }

    /**
     * The purchase-receipt item is stored under a key equal to its class name, alongside the names
     * and the code JSON.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName,
                                      String json_Bean_Unicodes,
                                      Bean_PurchaseItem_caigoushouhuoOrderDetail goodsBean
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_PurchaseItem_caigoushouhuoOrderDetail", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * This is the same as the overload that takes no orderId, except that it adds "orderId" and
     * uses the plain "Bean_DataLine_SearchGood2" key.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, Bean_DataLine_SearchGood2 goodsBean, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("orderId", orderId);//单据id
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("Bean_DataLine_SearchGood2", goodsBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    /**
     * The layout matches the previous factory, but a CommonGoodsInfoBean is stored under its own
     * key.
     */
    public static Intent createIntent(Context context, String placeType, String itemName, String specName, String json_Bean_Unicodes, CommonGoodsInfoBean commonGoodsInfoBean, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        bundle.putString("orderId", orderId);//单据id
        bundle.putString("Bean_Unicodes", json_Bean_Unicodes);//string
        bundle.putSerializable("CommonGoodsInfoBean", commonGoodsInfoBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }


    public static Intent createIntent(Context context, String placeType, String itemName, String specName, List<String> list, ShopCartItemBean shopCartItemBean) {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putString("itemName", itemName);
        bundle.putString("specName", specName);
        // The cast succeeds only when the caller passes an ArrayList; any other List
        // implementation throws ClassCastException here. In this factory the codes travel as a
        // string list under "list" instead of as JSON text.
        bundle.putStringArrayList("list", (ArrayList<String>) list);
        bundle.putSerializable("ShopCartItemBean", shopCartItemBean);
        return new Intent(context, AddUniqueCodeActivity.class).putExtra("bundle", bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        api.setTopStatusBarBackgroundColor(this, "#000000");
        // The Intent must come from one of the factories above. Otherwise the "bundle" extra is
        // null and the next line fails, and a null placeType would likewise fail at the equals
        // calls below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        placeType = bundle.getString("placeType");
        L.sdk("------AddUniqueCodeActivity,placeType="+placeType);
        // For example, "TAG_pick_in" matches the second branch and gets fragment5, while a value
        // outside all six listed strings falls through to fragment1.
        if (placeType.equals("TAG_Add_New_XiaDan_XiaoShou") || placeType.equals("TAG_Member_youhuiquan_goods")) { //-------特别--比如首页-新建销售订单
            fragment4 = AddUniqueCodefragment4.newInstance();
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved, which a plain commit would do.
            fragmentManager.beginTransaction().replace(R.id.ll_content, fragment4).commitAllowingStateLoss();

        } else if (placeType.equals("TAG_Add_New_PanDian") || placeType.equals("check") || placeType.equals("TAG_pick_out") || placeType.equals("TAG_pick_in")) {
            fragment5 = AddUniqueCodefragment5.newInstance();
            fragmentManager.beginTransaction().replace(R.id.ll_content, fragment5).commitAllowingStateLoss();

        } else {
            fragment1 = AddUniqueCodefragment1.newInstance();
            fragmentManager.beginTransaction().replace(R.id.ll_content, fragment1).commitAllowingStateLoss();
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_unique_code;
    }

    /**
     * These fields are set only in initView, and only one of the three fragments is assigned per
     * instance.
     */
    String placeType;
    AddUniqueCodefragment4 fragment4;
    AddUniqueCodefragment1 fragment1;
    AddUniqueCodefragment5 fragment5;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment created in initView is non-null, so the result reaches that one alone.
        // The method does not call the superclass implementation.
        if (fragment4 != null) {
            fragment4.onActivityResult(requestCode, resultCode, data);
        }
        if (fragment1 != null) {
            fragment1.onActivityResult(requestCode, resultCode, data);
        }
        if (fragment5 != null) {
            fragment5.onActivityResult(requestCode, resultCode, data);
        }
    }

    private LinearLayout item;
    private TextView tvUCode;
    private ImageView del;
    private String itemName;
    private String specName;


}
