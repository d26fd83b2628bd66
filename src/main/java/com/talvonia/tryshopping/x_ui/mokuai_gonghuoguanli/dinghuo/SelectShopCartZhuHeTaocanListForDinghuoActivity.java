/*
 * Edits one combo-package line of an ordering shopping cart. The cart line arrives as intent extra
 * "0", and update fetches the package's components for that line's itemKey. Each component is
 * shown with its required count, the count chosen so far and the products picked for it. Taps open
 * child screens for picking products, entering unique codes, changing the set count or typing a
 * set price, and onActivityResult writes their answers into list, cartItem and the remembered row.
 * The OK button checks every component and, only if all pass, submits one flat product list
 * together with the set count and set price.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_PackageBoms_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuheItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_cuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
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

/**
 * Data moves from the cart line to the component list to the child screens, then back into the
 * same objects, and is finally sent from onClick.
 */
public class SelectShopCartZhuHeTaocanListForDinghuoActivity extends XBaseRecyclerViewActivity {
    TextView tv_tag_taozhuang, tv_taozhuangDescribe, tv_TaoZhuangPrice, tv_lisheng;
    TextView tv_taocanCount, tv_taocanTotalmoney;
    ImageView iv_edit;
    /**
     * Components shown by the recycler adapter. The adapter holds this same instance, so update
     * clears and refills it and then only needs notifyDataSetChanged.
     */
    List<Bean_PackageBoms_zhuhe_chuxiao> list = new ArrayList<>();
    /**
     * Component whose row was tapped last. A request-200 result writes its chosen products here,
     * so it is null until a row has been tapped.
     */
    Bean_PackageBoms_zhuhe_chuxiao currentTypeItem;
    /**
     * Product in a nested list whose row opened the unique-code screen; a request-123 result
     * writes its codes here.
     */
    Bean_DataLine_SearchGood2 currentItem;


    /**
     * isHasNoControlQty becomes true when any loaded component has isControlQty 0, and it then
     * locks the set count at its current value. isHasInvQtyKey records whether the load response
     * carried an "invQty" header.
     */
    boolean isHasInvQtyKey, isHasNoControlQty;//isControlQty==0的；
    /**
     * Changed in place: totalQuantity and packageUnitPrice are edited on this screen and sent back
     * on submit.
     */
    Bean_CartItems_dinghuo cartItem;//数量,总价等

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    @Override
    public void setView() {
        // update reads cartItem.itemKey, so this extra must hold a Bean_CartItems_dinghuo.
        cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("组合套餐");
        setSwipeRefreshLayoutEnable(false);

        View topView = api.getView(activity, R.layout.c_zhuhetaozhuang_topbar);
        tv_tag_taozhuang = topView.findViewById(R.id.tv_tag_taozhuang);
        tv_taozhuangDescribe = topView.findViewById(R.id.tv_taozhuangDescribe);
        tv_TaoZhuangPrice = topView.findViewById(R.id.tv_TaoZhuangPrice);
        tv_lisheng = topView.findViewById(R.id.tv_lisheng);
        layout_topbar.addView(topView);
        // Stays hidden until a load returns data, and is hidden again when a load fails.
        layout_topbar.setVisibility(View.GONE);


        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);

        // Footer holding the set count, total price, minus, plus and edit controls. It is added
        // after the component rows, and this activity handles its clicks.
        View taocanSelectView = api.getView(activity, R.layout.c_taocan_select_count);
        taocanSelectView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_taocanTotalmoney = taocanSelectView.findViewById(R.id.tv_taocanTotalmoney);
        tv_taocanCount = taocanSelectView.findViewById(R.id.tv_taocanCount);
        iv_edit = taocanSelectView.findViewById(R.id.iv_edit);
        tv_taocanCount.setOnClickListener(this);
        taocanSelectView.findViewById(R.id.iv_taocanDel).setOnClickListener(this);
        taocanSelectView.findViewById(R.id.iv_taocanAdd).setOnClickListener(this);
        iv_edit.setOnClickListener(this);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addFootView(taocanSelectView);
    }

    @Override
    public void update() {
        showLoad();
        // Cleared before each request so a flag from an earlier load does not survive; the loop
        // below is the only place that sets it.
        isHasNoControlQty = false;
        apii.get_GWC_zhuhe_chuxiao_dinghuo(activity, cartItem.itemKey, new XResponseListener2<Response_get_gwc_zhuhe_cuxiao>() {
            @Override
            public void succeed(Response_get_gwc_zhuhe_cuxiao response, Map<String, String> headerMap) {
                hideLoad();
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                final Bean_Data_zhuhe_chuxiao data = response.data;
                // A response without data changes nothing on screen and leaves the old list in
                // place.
                if (data != null) {
                    layout_topbar.setVisibility(View.VISIBLE);
                    tv_taozhuangDescribe.setText(data.planTitle);
                    tv_lisheng.setText("¥" + XNumberUtils.formatDoubleX(data.discouAmount));//利省
                    list.clear();
                    List<Bean_PackageBoms_zhuhe_chuxiao> packageBoms = data.packageBoms;
                    if (packageBoms != null)
                        for (Bean_PackageBoms_zhuhe_chuxiao packageBom : packageBoms) {
                            // One open-choice component is enough to lock the set count for the
                            // whole package.
                            if (packageBom.isControlQty == 0) {isHasNoControlQty = true;}
                            list.add(packageBom);
                        }

                    // The edit icon that opens the price keyboard (request 400) is shown only when
                    // the response allows the set price to change.
                    if (data.isCanModifySuitPrice == 0) {iv_edit.setVisibility(View.GONE);} else {iv_edit.setVisibility(View.VISIBLE);}

                    L.sdk("--inti,cartItem.shopCartItemType" + cartItem.shopCartItemType + ",cartItem.totalQuantity=" + cartItem.totalQuantity + ",cartItem.packageUnitPrice=" + cartItem.packageUnitPrice);
                    // Type 1 keeps the line's own price and takes its quantity as the set count.
                    // Any other type keeps the set count and takes suitPrice as the set price.
                    // Example: type 2 with suitPrice 99 shows ¥99.00 in the footer.
                    if (cartItem.shopCartItemType != 1) {
                        cartItem.packageUnitPrice = data.suitPrice;
                    } else {
                        cartItem.totalQuantity = cartItem.quantity;
                    }

                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                    tv_taocanTotalmoney.setText("¥" + XNumberUtils.formatDouble(2, cartItem.packageUnitPrice));
                    tv_TaoZhuangPrice.setText("¥" + XNumberUtils.formatDouble(2, data.suitPrice));

                    // Required count per component is its per-set quantity times the set count;
                    // for example quantity 2 and 3 sets gives 6. The same loop runs after every
                    // set-count change.
                    for (Bean_PackageBoms_zhuhe_chuxiao packageBom : list) {
                        packageBom.userQuantity = packageBom.quantity * cartItem.totalQuantity;//套餐数量 x
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                layout_topbar.setVisibility(View.GONE);
                toast(errorMessage);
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
        // Built over the shared list with no header or footer layouts passed here; the footer is
        // added in setView.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhuhetaozhuang, null, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // The component and cartItem go to the product picker under request 200. Its
                // result is matched back to currentTypeItem.
                currentTypeItem = list.get(i);//组合套餐  这层 点击之后,显示该组合下面的商品列表
                api.startActivityForResultSerializable(activity, SelectShopCartZhuheItemForDinghuoActivity.class, 200, cartItem, currentTypeItem);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolderSup, int i) {
                final Bean_PackageBoms_zhuhe_chuxiao item = list.get(i);
                x1BaseViewHolderSup.setTextView(R.id.tv_taozhuang_name, item.bomName);
                // An open-choice component shows "N" because it has no fixed required count.
                if (item.isControlQty == 0) {
                    x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_selectCount, "N");
                } else {
                    x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_selectCount, XNumberUtils.formatDoubleX(item.userQuantity));
                }
                // selTotalQuantity is the sum filled in after request 200 returns.
                x1BaseViewHolderSup.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(item.selTotalQuantity));//自己已经选择的,

                showZhuheItemList(item, x1BaseViewHolderSup);
            }
        });
    }


    private void showZhuheItemList(final Bean_PackageBoms_zhuhe_chuxiao item, X1BaseViewHolder x1BaseViewHolderSup) {
        final List<Bean_DataLine_SearchGood2> items = item.shopCartItemProducts;
        // A component with no picked products hides its nested list instead of binding an empty
        // adapter.
        if (items == null || items.size() == 0) {
            x1BaseViewHolderSup.setVisibility(R.id.listview_selectItem, View.GONE);
        } else {
            x1BaseViewHolderSup.setVisibility(R.id.listview_selectItem, View.VISIBLE);
            XFixHeightListView listview_selectItem = (XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.listview_selectItem);
            listview_selectItem.setDividerHeight(0);
            // Clicks on the delete, count and add views are passed to onItemClick together with
            // the clicked view.
            X1Adapter_ListView selectAdapter = new X1Adapter_ListView(R.layout.d_listview_item_zhuhetaozhuang_item, items, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add}, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                    // All three views open the same unique-code screen under request 123. The
                    // product's current barcodeList goes along as JSON so the existing codes can
                    // be edited.
                    currentItem = items.get(i);
                    int id = view.getId();
                    if (id == R.id.iv_add || id == R.id.iv_del || id == R.id.tv_count) {
                        final List<String> uniqueCodeSet = currentItem.uniqueCodeSet;
                        Intent intent = AddUniqueCodeActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou", currentItem, XJsonUtils.obj2String(currentItem.barcodeList), -1.0);
                        startActivityForResult(intent, 123);
                    }
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolderSup, int i) {
                    final Bean_DataLine_SearchGood2 iitem = items.get(i);
                    // Inside a package only the fixed quantity label is shown, not the count
                    // editor.
                    x1BaseViewHolderSup.setVisibility(R.id.layout_count, View.GONE);
                    x1BaseViewHolderSup.setVisibility(R.id.tv_taozhaung_quantity, View.VISIBLE);
                    //规格跟套餐不一样的情况**套餐数***规格 ， 比如套餐里的多少支，但是规格是多少箱/多少件，需要在商品里显示统一的。
                    if (iitem.itemQuantity == 0) {
                        x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_quantity, XNumberUtils.formatDoubleX(iitem.quantity) + iitem.unit);
                    } else if (iitem.unit.equals(iitem.itemUnit)) {
                        if (iitem.itemQuantity != 0)
                            x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_quantity, XNumberUtils.formatDoubleX(iitem.itemQuantity) + iitem.itemUnit);
                    } else {
                        x1BaseViewHolderSup.setTextView(R.id.tv_taozhaung_quantity, XNumberUtils.formatDoubleX(iitem.itemQuantity) + iitem.itemUnit + "  总数 " + XNumberUtils.formatDoubleX(iitem.quantity) + iitem.unit);
                    }
                    x1BaseViewHolderSup.setTextView(R.id.tv_item_name, iitem.itemName);
                    x1BaseViewHolderSup.setTextView(R.id.tv_spec, iitem.specName);
                    // Unit price to two decimals per sales unit, e.g. 3.5 and "pc" gives
                    // "3.50/pc".
                    x1BaseViewHolderSup.setTextView(R.id.tv_item_price, XNumberUtils.formatDouble(2, iitem.dealUnitPrice) + "/" + iitem.unit);
                    x1BaseViewHolderSup.setTextView(R.id.tv_item_count, iitem.quantity + "");
                    // The same default image is used as placeholder and as error image.
                    XGlideUtils.loadImage(activity, iitem.headImage, x1BaseViewHolderSup.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                    // Add and delete controls stay hidden as well; edits go through the
                    // unique-code screen instead.
                    x1BaseViewHolderSup.setVisibility(R.id.ll_add_and_del, View.GONE);
                }
            });
            listview_selectItem.setAdapter(selectAdapter);
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids here; the bottom bar and footer views register this activity as their
        // listener themselves in setView.
        return new int[0];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave all state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {//请选择商品
                // The returned list replaces the component's products rather than adding to them,
                // and selTotalQuantity is their summed quantity, e.g. 2 and 1 give 3.
                final String json = data.getStringExtra("0");
                final List<Bean_DataLine_SearchGood2> selectItems = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
                currentTypeItem.shopCartItemProducts = selectItems;
                double sum = 0;
                for (Bean_DataLine_SearchGood2 selectItem : selectItems) {
                    sum += selectItem.quantity;
                }
                currentTypeItem.selTotalQuantity = (sum);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 123) {//编辑唯一码
                // Codes are stored twice: as plain barcode strings in uniqueCodeSet, which the
                // submit check counts, and as full objects in barcodeList. Both are sent on
                // submit.
                final String jsonList = data.getStringExtra("0");
                final List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> barcodes = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode unicode : unicodeList) {
                    barcodes.add(unicode.barcode);
                }
                currentItem.uniqueCodeSet = barcodes;
                currentItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 555) {
                // A missing extra reads as 0 and falls into the refusal branch, as does any count
                // below 1 such as 0.5.
                final double count = data.getDoubleExtra("0", 0d);
                if (count >= 1) {
                    cartItem.totalQuantity = (count);
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                    // Required counts are recomputed with the new set count, the same way update
                    // does it.
                    for (Bean_PackageBoms_zhuhe_chuxiao packageBom : list) {
                        packageBom.userQuantity = packageBom.quantity * cartItem.totalQuantity;//套餐数量 x
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
            } else if (requestCode == 400) {//修改单价
                try {
                    // The typed price arrives as a string. A value that does not parse is logged
                    // and the old price and text stay as they were.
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
            case R.id.bt_bottom_ok://确定
                // Collects the products of every component into one flat list; each entry
                // remembers its component through bomId.
                List<Bean_ProductList_zhuheItem> productList = new ArrayList<>();

                for (Bean_PackageBoms_zhuhe_chuxiao item : list) {
                    String bomId = item.bomId;
                    List<Bean_DataLine_SearchGood2> shopCartItemProducts = item.shopCartItemProducts != null ? item.shopCartItemProducts : new ArrayList<Bean_DataLine_SearchGood2>();
                    // Open-choice components skip the count check, so any number of products is
                    // accepted for them.
                    if (item.isControlQty == 0) {
                    } else {//选择的商品数量与 对应的要求的数量， 需要一致的；
                        double sum = 0;
                        // sum is a double, so fractional quantities are kept when added.
                        for (Bean_DataLine_SearchGood2 product : shopCartItemProducts) {
                            sum = XNumberUtils.add(sum, product.quantity);
                        }
                        // A selection that differs from the required count is refused.
                        if (sum != item.userQuantity) {
                            toast("选择的商品与当前套餐数量不一致");
                            return;
                        }
                    }

                    // A component with no chosen products is treated as an empty selection here
                    // and in the two loops around it.
                    for (Bean_DataLine_SearchGood2 product : shopCartItemProducts) {
                        // Products that need unique codes must have exactly giftMustQty times the
                        // set count; for example giftMustQty 1 with 3 sets needs exactly 3 codes,
                        // and 2 or 4 is refused.
                        if (product.giftMustQty > 0 && product.isUniqueCode == 1) {
                            int codeCount = product.uniqueCodeSet == null ? 0 : product.uniqueCodeSet.size();
                            if (codeCount < product.giftMustQty * cartItem.totalQuantity) {
                                toast(product.itemName + "商品必选" + (product.giftMustQty * cartItem.totalQuantity) + "件，请录入" + (product.giftMustQty * cartItem.totalQuantity) + "个唯一码");
                                return;
                            } else if (codeCount > product.giftMustQty * cartItem.totalQuantity) {
                                toast("当前录入唯一码数已超出必选数量");
                                return;
                            }
                        }
                    }

                    // Reached only after this component passed both checks; an earlier return
                    // means nothing is sent.
                    for (Bean_DataLine_SearchGood2 product : shopCartItemProducts) {
                        final Bean_ProductList_zhuheItem zhuheItem = new Bean_ProductList_zhuheItem();
                        zhuheItem.bomId = bomId;
                        zhuheItem.specId = product.specId;
                        zhuheItem.quantity = product.quantity;
                        zhuheItem.uniqueCodeSet = product.uniqueCodeSet;
                        zhuheItem.barcodeList = product.barcodeList;
                        productList.add(zhuheItem);
                    }
                }

                // The request runs only when every component has passed. It sends the line key,
                // set count, set price and the flat product list.
                showLoad();
                apii.select_GWC_zhuheItem_dinghuo(activity,  cartItem.itemKey, cartItem.totalQuantity, cartItem.packageUnitPrice, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                        hideLoad();
                        // A broadcast tells other screens that the ordering cart changed before
                        // this screen closes.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                        finish();
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        // On failure the screen stays open with all choices kept, so the user can
                        // submit again.
                        hideLoad();
                        toast(errorMessage);
                    }
                });
                break;

            case R.id.tv_taocanCount:
                // Open-choice packages are limited to a single set, so the count editor is not
                // opened.
                if (isHasNoControlQty) {
                    toast("任选N件的套餐只能选择1套");
                } else {
                    // The count editor opens with the current set count under request 555, and its
                    // answer is handled in onActivityResult.
                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", cartItem.totalQuantity, -1);
                }
                break;
            case R.id.iv_taocanDel:
                if (isHasNoControlQty) {
                    toast("任选N件的套餐只能选择1套");
                } else if (cartItem.totalQuantity >= 2) {//1以上
                    cartItem.totalQuantity = XNumberUtils.sub(cartItem.totalQuantity, 1.0);
                    tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                    for (Bean_PackageBoms_zhuhe_chuxiao packageBom : list) {
                        packageBom.userQuantity = packageBom.quantity * cartItem.totalQuantity;//套餐数量 x
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toast("套装数量不能少于1.");
                }
                break;
            case R.id.iv_taocanAdd:
                if (isHasNoControlQty) {
                    toast("任选N件的套餐只能选择1套");
                    return;
                }
                // Adding has no upper limit here; required counts follow the new set count right
                // away.
                cartItem.totalQuantity = XNumberUtils.add(cartItem.totalQuantity, 1.0);
                tv_taocanCount.setText(XNumberUtils.formatDoubleX(cartItem.totalQuantity));
                for (Bean_PackageBoms_zhuhe_chuxiao packageBom : list) {
                    packageBom.userQuantity = packageBom.quantity * cartItem.totalQuantity;//套餐数量 x
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_edit:
                // The price keyboard opens under request 400; its string result is parsed in
                // onActivityResult.
                api.startActivityForResultSerializable(activity, CustomKeyBoard2Activity.class, 400);
                break;
        }
    }
}
