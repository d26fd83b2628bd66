/*
 * Lets the user choose quantities of the candidate goods for one package BOM (zhuheItem) of an
 * ordering cart line, then passes the chosen goods on as JSON. initializeView reads both beans
 * from the intent and builds the search bar and OK bar. updateOfPage fetches candidates page by
 * page into list, copies back any earlier choices and presets required quantities. Row clicks and
 * the count and serial-code screens change quantities, and each change goes through
 * saveChangeCount into selectItems, which outlives paging and searches. When isControlQty is
 * non-zero, the isSelectCountAddOk overloads and the OK button cap the summed quantity at
 * totalSelectCount.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_cuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_PackageBoms_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_chuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 套装
 */
public class SelectShopCartZhuheItemForDinghuoActivity extends XBasePageListActivity {
    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are registered here; each clickable view gets this activity as its listener
        // directly in initializeView or the adapter.
        return new int[0];
    }

    ImageView iv_search;
    EditText et_search;
    TextView tv_taozhuangname, tv_TaoZhuangSelectCount;
    /**
     * Search keyword sent with every page request; stays null until the first search, and a search
     * starts again from the first page.
     */
    String sWord;

    Bean_CartItems_dinghuo cartItem;
    Bean_PackageBoms_zhuhe_chuxiao zhuheItem;
    double totalSelectCount;//组合可选总数量，购物车里限定总数量时

    /**
     * Set from each page response; while true, the stock column shows "***" instead of invQty.
     */
    boolean isHasInvQtyKey;
    /**
     * Goods chosen so far, shared by reference with zhuheItem.shopCartItemProducts when that list
     * exists. It is the list that is checked against the cap and returned on OK.
     */
    List<Bean_DataLine_SearchGood2> selectItems;
    /**
     * Rows of the pages loaded so far; it backs the adapter and is cleared when the first page
     * arrives.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    @Override
    public void initializeView() {
        // Extra "0" is the cart line and extra "1" is the package BOM; both must be present, since
        // their fields are read below without null checks.
        cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("0");
        zhuheItem = (Bean_PackageBoms_zhuhe_chuxiao) getIntent().getSerializableExtra("1");
        selectItems = zhuheItem.shopCartItemProducts;
        if (selectItems == null) selectItems = new ArrayList<>();
        // The cap is only enforced when zhuheItem.isControlQty is non-zero.
        totalSelectCount = zhuheItem.userQuantity;

        setXTitleBar_Hide();

        View topbarSearchView = api.getView(this, R.layout.c_topbar_zhuhe_select_item);
        iv_search = (ImageView) topbarSearchView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbarSearchView.findViewById(R.id.et_search);
        // Any editor action, whatever actionId, runs the same search as tapping the search icon.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });

        tv_taozhuangname = (TextView) topbarSearchView.findViewById(R.id.tv_taozhuangname);
        tv_TaoZhuangSelectCount = (TextView) topbarSearchView.findViewById(R.id.tv_TaoZhuangSelectCount);
        tv_taozhuangname.setText(zhuheItem.bomName);
        // isControlQty == 0 means no cap, so "N" is shown instead of a number.
        if (zhuheItem.isControlQty == 0) {
            tv_TaoZhuangSelectCount.setText("N");//不限制选择的数量
        } else {
            tv_TaoZhuangSelectCount.setText(XNumberUtils.formatDoubleX(totalSelectCount));
        }

        layout_topbar.addView(topbarSearchView);

        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);
    }

    /**
     * 检查限制总数量时，输入的数量是否在总数量范围内
     *
     * @return
     */
    private boolean isSelectCountAddOk(double addCount) {
        // Sums every selected quantity plus addCount. Example: cap 5, selected 2 and 2, addCount 1
        // gives 5 ≤ 5, so it passes; one more add gives 6 and fails. Used for "+", where the
        // current row's own quantity is already part of the sum.
        if (zhuheItem.isControlQty != 0) {
            double sum = 0;
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                sum = XNumberUtils.add(sum, item.quantity);
            }
            sum = XNumberUtils.add(sum, addCount);
            return sum <= totalSelectCount;
        }
        return true;
    }

    /**
     * 检查限制总数量时，输入的数量是否在总数量范围内
     *
     * @return
     */
    private boolean isSelectCountAddOk(Bean_DataLine_SearchGood2 fromItem, double currentCount) {
        // Sums as if fromItem's quantity were currentCount: a matching entry (by equals) counts
        // currentCount instead of its stored quantity, and an item not yet selected has
        // currentCount added. Example: cap 5, selected A=3 and B=1; setting A to 4 gives 4+1=5 and
        // passes.
        if (zhuheItem.isControlQty != 0) {
            double sum = 0;
            boolean hasItem = false;
            for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                if (iitem.equals(fromItem)) {
                    hasItem = true;
                    sum = XNumberUtils.add(sum, currentCount);
                } else {
                    sum = XNumberUtils.add(sum, iitem.quantity);
                }
            }
            if (!hasItem) {
                sum = XNumberUtils.add(sum, currentCount);
            }
            return sum <= totalSelectCount;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_bottom_ok:
                // Checks the total again before handing the list on, since preset required
                // quantities from updateOfPage are not checked against the cap.
                if (zhuheItem.isControlQty != 0) {
                    double sum = 0;
                    for (Bean_DataLine_SearchGood2 item : selectItems) {
                        sum = XNumberUtils.add(sum, item.quantity);
                    }
                    if (sum > totalSelectCount) {
                        toast("超出可选数量");
                        return;
                    }
                }

                // selectItems is serialized to a JSON string and passed to
                // api.startActivityWithResultSerializable.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(selectItems));
                break;
            case R.id.iv_search:
                // Reads the keyword at tap time and reloads from the first page, so earlier rows
                // are dropped but selectItems keeps its choices.
                sWord = super.getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
        }
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.get_GWC_zhuhe_chuxiaoItemList_dinghuo(activity, pageIndex, cartItem.itemKey, zhuheItem.bomId, sWord, new XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList>() {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                // Refreshing state is turned off in both callbacks so the spinner stops whatever
                // the outcome.
                setSwipeRefreshLayoutIsRefreshing(false);
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                Bean_Data_zhuhe_cuxiao_itemList data = response.data;
                if (data != null) {
                    Bean_ItemsPage_shopcart_zenping_or_huangou page = data.shopCartItemProducts;
                    if (page != null) {
                        PageIndex = page.number;
                        PageCount = page.totalPages;
                        // Clearing on page 0 or 1 covers a first page numbered either way; later
                        // pages are appended.
                        if (PageIndex == 0 || PageIndex == 1) list.clear();

                        List<Bean_DataLine_SearchGood2> pageContent = page.content;
                        if (pageContent != null) {
                            for (Bean_DataLine_SearchGood2 iitem : pageContent) {
                                // Each fetched row starts at 0 and then takes quantity and serial
                                // codes from its selectItems match, so choices survive paging and
                                // searching.
                                iitem.quantity = 0;
                                for (Bean_DataLine_SearchGood2 sItem : selectItems) {
                                    if (iitem.equals(sItem)) {
                                        iitem.quantity = sItem.quantity;
                                        iitem.uniqueCodeSet = sItem.uniqueCodeSet;
                                        iitem.barcodeList = sItem.barcodeList;
                                        break;
                                    }
                                }

                                L.sdk("--requireQtyInSuit=" + iitem.requireQtyInSuit);
                                // Required quantity is per suit times the cart line's suit count.
                                // Example: requireQtyInSuit 2 and totalQuantity 3 give 6.
                                iitem.userRequireQtyInSuit = iitem.requireQtyInSuit * cartItem.totalQuantity;
                                // Only non-serial goods with a required quantity are preset;
                                // serial goods need their codes picked on the code screen.
                                if (iitem.userRequireQtyInSuit > 0 && iitem.isUniqueCode == 0) {
                                    //如果当前商品必选数量大于0并不是串码，判断必选数量和当前库存的数量
                                    if (iitem.invQty >= iitem.userRequireQtyInSuit) {
                                        // With required 6: invQty 8 gives 6. With invQty 4,
                                        // isControlBuy 1 gives 4 (a negative invQty gives 0), and
                                        // any other isControlBuy gives 6 regardless of stock.
                                        iitem.quantity = iitem.userRequireQtyInSuit;
                                    } else {
                                        if (iitem.isControlBuy == 1) {
                                            if (iitem.invQty < 0) {
                                                iitem.quantity = 0;
                                            } else {
                                                iitem.quantity = iitem.invQty;
                                            }
                                        } else {
                                            iitem.quantity = iitem.userRequireQtyInSuit;
                                        }

                                    }

                                    // Records the preset in selectItems; a preset of 0 removes any
                                    // earlier entry.
                                    saveChangeCount(iitem);//数量做出改变后
                                }

                                list.add(iitem);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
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
        // Taps on iv_del, tv_count and iv_add go to onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{
                R.id.iv_del, R.id.tv_count, R.id.iv_add
        }, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                double userRequireQtyInSuit = item.userRequireQtyInSuit;//必选
                XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                // Rows with a required quantity get a tag before the name; other rows show the
                // plain name.
                if (userRequireQtyInSuit > 0) {
                    List<String> tags = new ArrayList();
                    String tag = "必选" + XNumberUtils.formatDoubleX(userRequireQtyInSuit) + "件";
                    tags.add(tag);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName);
                } else {
                    tv_name.setText(item.itemName);
                }

                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity));
                holder.setVisibility(R.id.ll_inq, View.VISIBLE);
                if (isHasInvQtyKey) {
                    holder.setTextView(R.id.tv_inq, "***");
                } else {
                    holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                }
                holder.setVisibility(R.id.tv_unit, View.VISIBLE);
                holder.setTextView(R.id.tv_unit, item.unit);

            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Kept in a field because the quantity screens answer later in onActivityResult,
                // which edits this item.
                currentItem = list.get(position);//全局
                double userRequireQtyInSuit = currentItem.userRequireQtyInSuit;//必选
                switch (v.getId()) {
                    case R.id.tv_count:
                        // Required non-serial rows are fixed at the preset quantity; the same
                        // guard is repeated for "−" and "+".
                        if (userRequireQtyInSuit > 0 && currentItem.isUniqueCode == 0) {
                            toast("必选商品不可修改数量");
                            return;
                        }
                        // For serial-code goods the quantity is the number of codes, so the count,
                        // "−" and "+" all open the code screen (request 123) instead of changing
                        // the number.
                        if (currentItem.isUniqueCode == 1) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou", currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit),
                                    123);
                            return;
                        }
                        // Opens the count editor with the current quantity; its answer arrives as
                        // request 555.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentItem.quantity, -1);
                        break;
                    case R.id.iv_del:
                        if (userRequireQtyInSuit > 0 && currentItem.isUniqueCode == 0) {
                            toast("必选商品不可修改数量");
                            return;
                        }
                        if (currentItem.isUniqueCode == 1) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou", currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit),
                                    123);
                            return;
                        }
                        // Lowers by 1, or to 0 when the quantity is between 0 and 1, such as 0.5;
                        // at 0 nothing is saved.
                        if (currentItem.quantity > 1) {
                            currentItem.quantity = XNumberUtils.sub(currentItem.quantity, 1);
                        } else if (currentItem.quantity > 0) {
                            currentItem.quantity = 0;
                        } else {
                            return;
                        }

                        saveChangeCount(currentItem);//数量做出改变后
                        break;
                    case R.id.iv_add:
                        if (userRequireQtyInSuit > 0 && currentItem.isUniqueCode == 0) {
                            toast("必选商品不可修改数量");
                            return;
                        }
                        if (currentItem.isUniqueCode == 1) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou", currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit),
                                    123);
                            return;
                        }
                        // The one-argument check fits here because only the added unit is new to
                        // the sum.
                        if (isSelectCountAddOk(1)) {
                            currentItem.quantity = XNumberUtils.add(currentItem.quantity, 1);
                            saveChangeCount(currentItem);//数量做出改变后
                        } else {
                            toast("超出可选数量.");
                        }

                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    /**
     * Row last tapped; onActivityResult writes to it, so it must be set by a click before either
     * result arrives.
     */
    Bean_DataLine_SearchGood2 currentItem;

    /**
     * 处理数量存储
     *
     * @param item
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        // Matches by equals, so the stored entry may be a different object from the row; its
        // fields are copied instead of swapping objects.
        boolean hasItem = false;
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            if (!iitem.equals(item)) continue;


            // Quantity 0 removes the item from selectItems. The loop is left straight away, so the
            // removal does not continue the iteration.
            if (item.quantity == 0) {
                selectItems.remove(item);
                adapter.notifyDataSetChanged();
                return;
            } else {
                hasItem = true;
                iitem.quantity = item.quantity;
                iitem.uniqueCodeSet = item.uniqueCodeSet;
                iitem.barcodeList = item.barcodeList;

                break;
            }
        }
        // An item that is not selected yet is added itself, but only with a non-zero quantity, so
        // selectItems never gains zero entries.
        if (!hasItem && item.quantity != 0) selectItems.add(item);//不在已选里，并且 数量不能为0，就新加入已选
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave quantities unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 555://更改数量
                // Extra "0" holds the new count; the item is changed only if the whole selection
                // with this replacement fits the cap.
                double count = data.getDoubleExtra("0", 0);
                if (isSelectCountAddOk(currentItem, count)) {
                    currentItem.quantity = count;
                    saveChangeCount(currentItem);
                } else {
                    toast("超出可选数量.");
                }
                break;
            case 123:
                String jsonList = data.getStringExtra("0");
                // The code screen returns its codes as JSON; the quantity becomes the number of
                // codes, and both the plain barcode strings and the code beans are stored on the
                // item.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                if (isSelectCountAddOk(currentItem, list.size())) {
                    currentItem.quantity = list.size();
                    currentItem.uniqueCodeSet = list;
                    currentItem.barcodeList = unicodeList;
                    saveChangeCount(currentItem);
                } else {
                    toast("超出可选数量.");
                }

                break;
        }

    }
}
