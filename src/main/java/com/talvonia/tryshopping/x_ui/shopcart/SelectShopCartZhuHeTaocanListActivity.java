/*
 * Edits one combination-package line of the shopping cart: it loads the package's groups for the
 * cart item's key, shows each group's required count and chosen products, and lets the user change
 * the package count and price. Clicks open child screens under request codes 200 (group picker),
 * 123 (unique codes), 555 (package count) and 400 (package price), and onActivityResult writes
 * each result back into `cartItem`, `list`, `currentTypeItem` or `currentItem`. `currentTypeItem`
 * and `currentItem` are set just before their child screen opens, so each result lands on the row
 * that was clicked. The confirm button checks every group's selection against the package count,
 * builds the product list and submits it. On success it broadcasts a cart update and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.CustomKeyBoard2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_PackageBoms_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectShopCartZhuHeTaocanListActivity extends XBaseRecyclerViewActivity {
    /**
     * Key passed both to the unique-code screen and to the `apii.isPici` / `apii.isWeiyima` checks
     * on confirm, so those calls see the same caller key.
     */
    String tag = "TAG_Add_New_XiaDan_XiaoShou";
    String whsId;
    /**
     * Warehouse batch and unique-code switches from shared preferences. They only matter on
     * confirm, where they decide which required-item check applies.
     */
    boolean isCangkuEnablePici;
    boolean isCangkuEnableUniqueCode;

    TextView tv_tag_taozhuang, tv_taozhuangDescribe, tv_lisheng, tv_TaoZhuangPrice, tv_taocanTotalmoney, tv_taocanCount;
    ImageView iv_edit;

    /**
     * Cart line being edited, taken from intent extra "0". Its `quantity` is the package count and
     * `packageUnitPrice` the package price; both are changed in place and sent on confirm.
     */
    Bean_CartItems cartItem;

    /**
     * Groups shown by the adapter. The adapter is built over this same instance, so it is cleared
     * and refilled rather than replaced.
     */
    List<Bean_PackageBoms_zhuhe_chuxiao> list = new ArrayList<>();

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        cartItem = (Bean_CartItems) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("组合套餐");
        setSwipeRefreshLayoutEnable(false);
        // The top bar stays hidden until a load succeeds, so no empty description or price is
        // shown.
        View topBar = api.getView(activity, R.layout.c_zhuhetaozhuang_topbar);
        tv_tag_taozhuang = (TextView) topBar.findViewById(R.id.tv_tag_taozhuang);
        tv_taozhuangDescribe = (TextView) topBar.findViewById(R.id.tv_taozhuangDescribe);
        tv_TaoZhuangPrice = (TextView) topBar.findViewById(R.id.tv_TaoZhuangPrice);
        tv_lisheng = (TextView) topBar.findViewById(R.id.tv_lisheng);
        layout_topbar.addView(topBar);
        layout_topbar.setVisibility(View.GONE);

        View view_ok = api.getView(activity, R.layout.c_button_ok);
        view_ok.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(view_ok);

        // The footer holds the package count, its minus/plus buttons, the total price and the
        // price edit icon. It is added as a footer, so it renders below all groups.
        View view_foot = api.getView(activity, R.layout.c_taocan_select_count);
        view_foot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_taocanTotalmoney = (TextView) view_foot.findViewById(R.id.tv_taocanTotalmoney);
        tv_taocanCount = (TextView) view_foot.findViewById(R.id.tv_taocanCount);
        iv_edit = (ImageView) view_foot.findViewById(R.id.iv_edit);
        tv_taocanCount.setOnClickListener(this);
        view_foot.findViewById(R.id.iv_taocanDel).setOnClickListener(this);
        view_foot.findViewById(R.id.iv_taocanAdd).setOnClickListener(this);
        iv_edit.setOnClickListener(this);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addFootView(view_foot);

    }

    @Override
    public void update() {
        // The flag is reset before each load, so a value from an earlier response cannot keep the
        // count controls locked.
        showLoad();
        isHasNoControlQty = false;
        apii.get_GWC_zhuhe_chuxiao(activity, cartItem.itemKey, new XResponseListener2<Response_get_gwc_zhuhe_cuxiao>() {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                hideLoad();
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                Bean_Data_zhuhe_chuxiao data = response.data;
                if (data != null) {
                    layout_topbar.setVisibility(View.VISIBLE);
                    tv_taozhuangDescribe.setText(data.planTitle);
                    tv_lisheng.setText("¥" + XNumberUtils.formatDoubleX(data.discouAmount));
                    list.clear();
                    List<Bean_PackageBoms_zhuhe_chuxiao> packageBoms = data.packageBoms;
                    if (packageBoms != null) {
                        for (Bean_PackageBoms_zhuhe_chuxiao item : packageBoms) {
                            // If any group has isControlQty 0, the flag is set for the whole
                            // package, and the count buttons and count editor then refuse to
                            // change the count.
                            if (item.isControlQty == 0) {
                                isHasNoControlQty = true;
                            }
                            list.add(item);
                        }
                    }
                    // The price edit icon is shown only when the response allows changing the suit
                    // price (any value but 0).
                    if (data.isCanModifySuitPrice == 0) {
                        iv_edit.setVisibility(View.GONE);
                    } else {
                        iv_edit.setVisibility(View.VISIBLE);
                    }
                    L.sdk("--inti,cartItem.shopCartItemType" + cartItem.shopCartItemType + ",cartItem.quantity=" + cartItem.quantity + ",cartItem.packageUnitPrice=" + cartItem.packageUnitPrice);
                    // Unless shopCartItemType is 1, the line starts over at one package priced at
                    // the response's suitPrice. Type 1 keeps the count and price already on the
                    // cart item.
                    if (cartItem.shopCartItemType != 1) {
                        cartItem.quantity = 1.0;
                        cartItem.packageUnitPrice = data.suitPrice;
                    }
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    tv_taocanTotalmoney.setText("¥" + XNumberUtils.formatDouble(2, cartItem.packageUnitPrice));
                    tv_TaoZhuangPrice.setText("¥" + XNumberUtils.formatDouble(2, data.suitPrice));

                    // Each group's required count is its per-package quantity times the package
                    // count; for example, 2 per package with 3 packages gives userQuantity 6. The
                    // count handlers below repeat this formula.
                    for (Bean_PackageBoms_zhuhe_chuxiao item : list) {
                        item.userQuantity = item.quantity * cartItem.quantity;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void failed(String code, String message) {
                hideLoad();
                // On failure the top bar is hidden again, so old values from an earlier load are
                // not left showing.
                layout_topbar.setVisibility(View.GONE);
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicking a group records it in currentTypeItem and opens the item picker with request
        // 200, passing the cart line and the group.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhuhetaozhuang, null, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                currentTypeItem = list.get(position);
                api.startActivityForResultSerializable(activity, SelectShopCartZhuheItemActivity.class, 200, cartItem, currentTypeItem);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolderSup, int position) {
                Bean_PackageBoms_zhuhe_chuxiao item = list.get(position);
                x1BaseViewHolderSup.setTextView(R.id.tv_taozhuang_name, item.bomName);
                // Groups without quantity control show "N" instead of a required count.
                if (item.isControlQty == 0) {
                    x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_selectCount, "N");
                } else {
                    //  若修改套装数量，将数量也需要相应的乘以套装数据
                    x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_selectCount, XNumberUtils.formatDoubleX(item.userQuantity));
                }
                // selTotalQuantity is filled in when the group picker returns with request 200.
                x1BaseViewHolderSup.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(item.selTotalQuantity));

                showZhuheItemList(item, x1BaseViewHolderSup);
            }
        });
    }


    Bean_PackageBoms_zhuhe_chuxiao currentTypeItem;
    Bean_DataLine_SearchGood2 currentItem;
    boolean isHasNoControlQty, isHasInvQtyKey;

    /**
     * Fills a group row's nested list with the products chosen for that group. The list is hidden
     * when nothing has been chosen, and a new adapter is created on every bind.
     */
    private void showZhuheItemList(Bean_PackageBoms_zhuhe_chuxiao item, X1BaseViewHolder x1BaseViewHolderSup) {
        final List<Bean_DataLine_SearchGood2> items = item.shopCartItemProducts;
        if (items == null || items.size() == 0) {
            x1BaseViewHolderSup.setVisibility(R.id.listview_selectItem, View.GONE);
        } else {
            x1BaseViewHolderSup.setVisibility(R.id.listview_selectItem, View.VISIBLE);
            XFixHeightListView listview_selectItem = (XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.listview_selectItem);
            listview_selectItem.setDividerHeight(0);
            final X1Adapter_ListView selectAdapter = new X1Adapter_ListView(R.layout.d_listview_item_zhuhetaozhuang_item, items, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add}
                    , new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    // The tapped product is kept in currentItem so the request 123 result can
                    // store its codes.
                    currentItem = items.get(position);
                    int id = view.getId();
                    if (id == R.id.iv_add || id == R.id.iv_del || id == R.id.tv_count) {
                        List<String> uniqueCodeSet = currentItem.uniqueCodeSet;
                        // Opens the unique-code screen with the product's current barcodes as
                        // JSON, under request 123.
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), -1.0), 123);
                    }

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void viewHolder(final X1BaseViewHolder x1BaseViewHolderSub, int position) {
                    Bean_DataLine_SearchGood2 product = items.get(position);
                    // The editable count layout is hidden here; the quantity is shown read-only
                    // with its unit instead.
                    x1BaseViewHolderSub.setVisibility(R.id.layout_count, View.GONE);
                    x1BaseViewHolderSub.setVisibility(R.id.tv_taozhaung_quantity, View.VISIBLE);
                    x1BaseViewHolderSub.setTextView(R.id.tv_taozhaung_quantity, product.quantity + product.itemUnit);

                    // The SKU barcode is added in brackets only when it is not empty.
                    x1BaseViewHolderSub.setTextView(R.id.tv_item_name, product.itemName + (TextUtils.isEmpty(product.skuBarcode) ? "" : ("[" + product.skuBarcode + "]")));
                    x1BaseViewHolderSub.setTextView(R.id.tv_spec, product.specName);
                    x1BaseViewHolderSub.setTextView(R.id.tv_item_price, XNumberUtils.formatDouble(2, product.dealUnitPrice) + "/" + product.unit);
                    x1BaseViewHolderSub.setTextView(R.id.tv_item_count, "" + product.quantity);
                    XGlideUtils.loadImage(activity, product.headImage, x1BaseViewHolderSub.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    x1BaseViewHolderSub.setVisibility(R.id.ll_add_and_del, View.GONE);
                }
            });
            listview_selectItem.setAdapter(selectAdapter);
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids, because setView registers its click listeners directly.
        return new int[0];
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled child screen leaves every value
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                //选择条目页面回来
                String json = data.getStringExtra("0");
                // The picked products replace the group's selection, and their quantities are
                // summed; for example, picks of 1 and 2 give selTotalQuantity 3.
                final List<Bean_DataLine_SearchGood2> selectItems = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
                currentTypeItem.shopCartItemProducts = selectItems;
                double sum = 0;
                for (Bean_DataLine_SearchGood2 product : selectItems) {
                    sum += product.quantity;
                }
                currentTypeItem.selTotalQuantity = sum;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 123) {
                //单品唯一码选取
                String jsonList = data.getStringExtra("0");
                // The returned code objects are stored on the product, along with a list of just
                // their barcode strings.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode uniqueCode : unicodeList) {
                    list1.add(uniqueCode.barcode);
                }
                currentItem.uniqueCodeSet = list1;
                currentItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 555) {
                //  修改套装数量
                double newCount = data.getDoubleExtra("0", 0);
                if (newCount >= 1) {
                    cartItem.quantity = newCount;
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    for (Bean_PackageBoms_zhuhe_chuxiao item : list) {
                        item.userQuantity = item.quantity * cartItem.quantity;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
            } else if (requestCode == 400) {
                //修改套装价格
                try {
                    // The price comes back as a string. If parsing fails, the error is logged and
                    // both the price and the label keep their old values.
                    cartItem.packageUnitPrice = Double.parseDouble(data.getStringExtra("0"));
                    tv_taocanTotalmoney.setText("¥" + XNumberUtils.formatDouble(2, cartItem.packageUnitPrice));
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_edit:
                // Opens the keyboard screen to enter a new package price, under request 400.
                api.startActivityForResultSerializable(activity, CustomKeyBoard2Activity.class, 400);
                break;

            case R.id.iv_taocanDel:
                // Packages that contain an uncontrolled group are locked at their current count.
                if (isHasNoControlQty) {
                    //  存在不管控库存的条目只能选择1套
                    toast("任选N件的套餐只能选择1套");
                    return;
                }
                // The count is only decreased from 2 or more, so it never drops below 1; at 1 a
                // toast is shown instead.
                if (cartItem.quantity >= 2) {
                    cartItem.quantity = XNumberUtils.sub(cartItem.quantity, 1);
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                    for (Bean_PackageBoms_zhuhe_chuxiao item : list) {
                        item.userQuantity = item.quantity * cartItem.quantity;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
                break;
            case R.id.iv_taocanAdd:
                if (isHasNoControlQty) {
                    //  存在不管控库存的条目只能选择1套
                    toast("任选N件的套餐只能选择1套");
                    return;
                }

                // Increasing has no upper limit. The required counts are recomputed with the same
                // per-package × count formula.
                cartItem.quantity = XNumberUtils.add(cartItem.quantity, 1);
                tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.quantity));
                for (Bean_PackageBoms_zhuhe_chuxiao item : list) {
                    item.userQuantity = item.quantity * cartItem.quantity;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_taocanCount:
                if (isHasNoControlQty) {
                    //  存在不管控库存的条目只能选择1套
                    toast("任选N件的套餐只能选择1套");
                    return;
                }
                // Opens the count editor with the current package count, under request 555.
                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", cartItem.quantity, -1);
                break;

            case R.id.bt_bottom_ok:
                // Builds the submit list. Any failed check below shows a toast and returns before
                // anything is sent.
                List<Bean_ProductList_zhuheItem> productList = new ArrayList<>();
                for (Bean_PackageBoms_zhuhe_chuxiao packageBoms : list) {
                    String bomId = packageBoms.bomId;
                    // A group with nothing picked yet counts as an empty selection.
                    List<Bean_DataLine_SearchGood2> shopCartItemProducts = packageBoms.shopCartItemProducts != null ? packageBoms.shopCartItemProducts : new ArrayList<Bean_DataLine_SearchGood2>();

                    // A group with quantity control needs its picked quantities to add up exactly
                    // to userQuantity; for example, a requirement of 4 with picks of 1 and 2 (sum
                    // 3) is rejected. Uncontrolled groups skip this check.
                    if (packageBoms.isControlQty != 0) {
                        //  选择的商品与套装总数量不一致
                        double count = 0;
                        for (Bean_DataLine_SearchGood2 item : shopCartItemProducts) {
                            count = XNumberUtils.add(count, item.quantity);
                        }
                        // A selection that differs from the required total is rejected, whether
                        // it is above or below userQuantity.
                        if (count != packageBoms.userQuantity) {
                            toast("选择的商品与当前套餐数量不一致");
                            return;
                        }
                    }

                    for (Bean_DataLine_SearchGood2 item : shopCartItemProducts) {
                        // A required product (giftMustQty > 0) that is batch-tracked or
                        // unique-code-tracked must have quantity exactly giftMustQty × package
                        // count; for example, 1 × 2 packages needs 2, and both 1 and 3 are
                        // rejected. Other required products are not checked here.
                        if (item.giftMustQty > 0) {
                            //固定款，必须选择的商品
                            if (apii.isPici(tag, item, isCangkuEnablePici)) {
                                //批次
                                if (item.quantity < item.giftMustQty * cartItem.quantity) {
                                    toast(item.itemName + "商品必选" + item.giftMustQty * cartItem.quantity + "件，请录入" + item.giftMustQty * cartItem.quantity + "个批次数量");
                                    return;
                                } else if (item.quantity > item.giftMustQty * cartItem.quantity) {
                                    toast("当前录入批次总数已超出必选数量");
                                    return;
                                }
                            } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                                //唯一码
                                if (item.quantity < item.giftMustQty * cartItem.quantity) {
                                    toast(item.itemName + "商品必选" + item.giftMustQty * cartItem.quantity + "件，请录入" + item.giftMustQty * cartItem.quantity + "个唯一码");
                                    return;
                                } else if (item.quantity > item.giftMustQty * cartItem.quantity) {
                                    toast("当前录入唯一码数已超出必选数量");
                                    return;
                                }
                            }
                        }
                    }
                    // Each picked product becomes one submit entry tagged with its group's bomId,
                    // carrying spec, quantity, unique codes, barcode objects and batches.
                    for (Bean_DataLine_SearchGood2 item : shopCartItemProducts) {
                        Bean_ProductList_zhuheItem bean_productList_zhuheItem = new Bean_ProductList_zhuheItem();
                        bean_productList_zhuheItem.bomId = bomId;
                        bean_productList_zhuheItem.specId = item.specId;
                        bean_productList_zhuheItem.quantity = item.quantity;
                        bean_productList_zhuheItem.uniqueCodeSet = item.uniqueCodeSet;
                        bean_productList_zhuheItem.barcodeList = item.barcodeList;
                        bean_productList_zhuheItem.batchList = item.batchList;
                        if (bean_productList_zhuheItem.batchList != null) {
                            // Each batch's quantity is set to the user's selected quantity before
                            // sending. The batch list is assigned by reference, so the product's
                            // own batch objects change too.
                            for (BeanPdaPici pici : bean_productList_zhuheItem.batchList) {
                                pici.quantity = pici.userSelectQuantity;
                            }
                        }
                        productList.add(bean_productList_zhuheItem);
                    }
                }
                showLoad();
                // Sends the item key, package count, package price and entries. On success it
                // broadcasts the cart-update action (app name plus version code plus the constant)
                // and finishes; on failure it shows the message and stays open.
                apii.select_GWC_zhuheItem(activity, cartItem.itemKey, cartItem.quantity, cartItem.packageUnitPrice, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                        hideLoad();
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                        finish();
                    }

                    @Override
                    public void failed(String code, String message) {
                        hideLoad();
                        toast(message);
                    }
                });
                break;

            default:
                break;
        }
    }
}
