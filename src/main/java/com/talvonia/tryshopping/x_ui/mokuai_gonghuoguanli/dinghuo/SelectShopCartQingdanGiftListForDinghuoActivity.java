/*
 * Lets the user pick gift goods for an ordering cart and submits the choice, either for one cart
 * line or for the whole order, depending on the tag passed in the launching Intent. initializeView
 * reads the tag and the earlier selection into selectItems. updateOfPage loads gift pages, stores
 * the limits the server returns and auto-selects required or single items. Taps and the count
 * dialog go through isCanAdd or isCanChange, then saveChangeCount, which keeps selectItems and the
 * counter label in step. The submit button sends selectItems to the server, broadcasts an update
 * and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectGift_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Data_shoppingcartDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class SelectShopCartQingdanGiftListForDinghuoActivity extends XBasePageListActivity {

    /**
     * sword is the search keyword sent with each page request, tag picks the mode from the Intent,
     * and levelId is passed unchanged to both list and submit calls.
     */
    String sword, tag, levelId;
    /**
     * Rows shown in the list; pages are appended here and the list is cleared when page 0 or 1
     * arrives.
     */
    List<Bean_DataLine_SearchGood2> list_show = new ArrayList<>();

    Bean_Data_shoppingcartDetail currentGWC;

    /**
     * selectItems_old_size is the selection size at launch, compared on submit to detect changes.
     * calculatorWay comes from the server: 1 limits by amount, any other value limits by piece
     * count.
     */
    int selectItems_old_size, calculatorWay;
    /**
     * Limits from the last page response: totalSelectCount caps the summed quantity, priceAmount
     * caps the summed quantity times listUnitPrice.
     */
    double totalSelectCount, priceAmount;
    /**
     * The current selection, matched by equals; saveChangeCount adds, updates and removes entries,
     * and submit sends exactly this list.
     */
    List<Bean_DataLine_SearchGood2> selectItems;

    @Override
    public void initializeView() {
        // Intent extra "0" is the mode. The two per-line tags use cartItem and the two whole-order
        // tags use currentGWC; for any other value neither branch below runs.
        tag = getIntent().getStringExtra("0");
        // Stored preference deciding whether row prices are shown or masked as "***".
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        // Pull-to-refresh is turned off, so the list reloads only through a search or paging.
        setSwipeRefreshLayoutEnable(false);
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            levelId = getIntent().getStringExtra("2");
            String selectJson = getIntent().getStringExtra("3");
            // An empty or missing extra "3" means no earlier selection, so the list starts empty
            // rather than being parsed.
            if (TextUtils.isEmpty(selectJson)) {
                selectItems = new ArrayList<>();
            } else {
                selectItems = XJsonUtils.jsonToListX(selectJson, Bean_DataLine_SearchGood2.class);
            }
        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            levelId = getIntent().getStringExtra("2");
            String selectJson = getIntent().getStringExtra("3");
            if (TextUtils.isEmpty(selectJson)) {
                selectItems = new ArrayList<>();
            } else {
                selectItems = XJsonUtils.jsonToListX(selectJson, Bean_DataLine_SearchGood2.class);
            }
        }
        // Also covers a tag matching neither branch and a JSON parse that yields null, so later
        // loops never meet a null list.
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        // Snapshots each quantity into userNoteSelectedQuanity; the submit handler compares
        // against it to skip the request when nothing changed.
        for (Bean_DataLine_SearchGood2 item : selectItems) {
            item.userNoteSelectedQuanity = item.quantity;
        }

        selectItems_old_size = selectItems.size();

        setXTitleBar_Hide();

        View topbarSearchView = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        topbarSearchView.findViewById(R.id.layout_topbar_info).setVisibility(View.VISIBLE);
        iv_search = (ImageView) topbarSearchView.findViewById(R.id.iv_search);
        tv_topbar_info1 = (TextView) topbarSearchView.findViewById(R.id.tv_topbar_info1);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbarSearchView.findViewById(R.id.et_search);
        // Pressing the keyboard action runs the same search as tapping the search icon; returning
        // true consumes the event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                iv_search.performClick();
                return true;
            }
        });
        layout_topbar.addView(topbarSearchView);

        // Despite its name, this view is the bottom bar holding the submit button and the
        // selected-count label.
        View topbarView = api.getView(activity, R.layout.c_bottombar_select_gift);
        topbarView.findViewById(R.id.tv_submit).setOnClickListener(this);
        tv_selectQty = (TextView) topbarView.findViewById(R.id.tv_selectQty);
        layout_bottombar.addView(topbarView);

        initDialog();
    }

    AlertDialog dialog_mustItemNotQty;

    /**
     * Builds the warning shown on submit when a required gift's needed quantity exceeds its
     * controlled stock. "Yes" dismisses and submits anyway; any other button only dismisses,
     * leaving the selection as it is.
     */
    private void initDialog() {
        dialog_mustItemNotQty = api.createAlertDialog(activity, "必选商品库存不足，是否继续下单?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog_mustItemNotQty.dismiss();
                        submit();
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                    default:
                        break;
                }
                dialog_mustItemNotQty.dismiss();
            }
        });
    }

    /**
     * Writes "selected/limit" into the bottom bar. Example in amount mode with priceAmount 30:
     * items of quantity 2 at 5.0 and quantity 1 at 3.0 show "13.00/30.00元". In quantity mode the
     * same items show 3 against totalSelectCount with the piece unit. Unlike the checks below,
     * this sum uses each item's actual quantity, including for required items.
     */
    private void uiSelectCount() {
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay == 1) {
                double selectCount = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    selectCount += iitem.quantity * iitem.listUnitPrice;
                }
                tv_selectQty.setText(String.format("%s/%s元", XNumberUtils.formatDouble(2, selectCount), XNumberUtils.formatDouble(2, priceAmount)));
            } else {
                double selectCount = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    selectCount += iitem.quantity;
                }
                tv_selectQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(selectCount), XNumberUtils.formatDoubleX2(totalSelectCount)));
            }
        } else {
            double selectCount = 0;
            for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                selectCount += iitem.quantity;
            }
            tv_selectQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(selectCount), XNumberUtils.formatDoubleX2(totalSelectCount)));
        }
    }

    TextView tv_selectQty;


    /**
     * Decides whether adding addCount to item stays inside the limits, toasting the reason when it
     * does not. Under stock control it first rejects when quantity plus addCount would exceed
     * invQty. It then checks the amount limit or, through isCanAdd_quanity, the piece limit.
     */
    private boolean isCanAdd(Bean_DataLine_SearchGood2 item, double	 addCount) {
        if (item.isControlBuy == 1) {
            if (XNumberUtils.add(item.quantity, addCount) > item.invQty) {
                toast("库存不足");
                return false;
            }
        }
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay == 1) {
                //calculatorWay 1金额 0数量 计算GWC 选择的商品总金额
                boolean hasItem = false;
                double selectCount = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    if (iitem.equals(item)) {
                        hasItem = true;
                        selectCount = XNumberUtils.add(selectCount, (iitem.quantity + addCount) * iitem.listUnitPrice);
                    } else {
                        if (iitem.giftMustQty > 0) {
                            selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty * iitem.listUnitPrice);
                        } else {
                            selectCount = XNumberUtils.add(selectCount, iitem.quantity * iitem.listUnitPrice);
                        }
                    }
                }
                // An item not yet in selectItems contributes only the added amount, since it has
                // no quantity in the selection yet.
                if (!hasItem) {
                    selectCount = XNumberUtils.add(selectCount, item.listUnitPrice * addCount);
                }
                if (selectCount > priceAmount) {
                    toast("已超出可领金额");
                }
                return !(selectCount > priceAmount);
            } else {
                return isCanAdd_quanity(item, addCount);
            }
        } else {
            return isCanAdd_quanity(item, addCount);
        }
    }

    /**
     * Piece-count version of the add check: same summing rule as the amount branch without prices,
     * compared with totalSelectCount. Example with a limit of 5: the selection holds the target at
     * 2 and a required item of 2, so adding 1 gives 3 + 2 = 5, which is allowed because only a
     * strictly larger total is rejected.
     */
    private boolean isCanAdd_quanity(Bean_DataLine_SearchGood2 item, double addCount) {
        //calculatorWay 1金额 0数量 计算GWC 选择的商品总数量
        boolean hasItem = false;
        double selectCount = 0;//商品总件数
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            if (iitem.equals(item)) {
                hasItem = true;
                selectCount = XNumberUtils.add(selectCount, (iitem.quantity + addCount));
            } else {
                if (iitem.giftMustQty > 0) {
                    selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty);
                } else {
                    selectCount = XNumberUtils.add(selectCount, iitem.quantity);
                }
            }
        }
        if (!hasItem) {
            selectCount = XNumberUtils.add(selectCount, addCount);
        }
        if (selectCount > totalSelectCount) {
            toast("已超出可领数量");
        }
        return !(selectCount > totalSelectCount);
    }


    /**
     * Like isCanAdd, but changeCount is the new absolute quantity from the count screen, not an
     * increment. So the stock check compares changeCount itself with invQty, and the target
     * contributes listUnitPrice times changeCount.
     */
    private boolean isCanChange(Bean_DataLine_SearchGood2 item, double	 changeCount) {
        if (item.isControlBuy == 1) {
            if (changeCount > item.invQty) {
                toast("库存不足");
                return false;
            }
        }
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay == 1) {
                //calculatorWay 1金额 0数量 计算GWC 选择的商品总金额
                boolean hasItem = false;
                double selectCount = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    if (iitem.equals(item)) {
                        hasItem = true;
                        selectCount = XNumberUtils.add(selectCount, (iitem.listUnitPrice * changeCount));
                    } else {
                        if (iitem.giftMustQty > 0) {
                            selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty * iitem.listUnitPrice);
                        } else {
                            selectCount = XNumberUtils.add(selectCount, iitem.quantity * iitem.listUnitPrice);
                        }
                    }
                }
                if (!hasItem) {
                    selectCount = XNumberUtils.add(selectCount, item.listUnitPrice * changeCount);
                }
                if (selectCount > priceAmount) {
                    toast("已超出可领金额");
                }
                return !(selectCount > priceAmount);
            } else {
                return isCanChange_quanity(item, changeCount);
            }
        } else {
            return isCanChange_quanity(item, changeCount);
        }
    }

    /**
     * Piece-count check for an absolute quantity: the target counts as changeCount whether or not
     * it is already selected, and the others follow the required-or-quantity rule.
     */
    private boolean isCanChange_quanity(Bean_DataLine_SearchGood2 item, double  changeCount) {
        //calculatorWay 1金额 0数量 计算GWC 选择的商品总数量
        boolean hasItem = false;
        double selectCount = 0;//商品总件数
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            if (iitem.equals(item)) {
                hasItem = true;
                selectCount = XNumberUtils.add(selectCount, changeCount);
            } else {
                if (iitem.giftMustQty > 0) {
                    selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty);
                } else {
                    selectCount = XNumberUtils.add(selectCount, iitem.quantity);
                }
            }
        }
        if (!hasItem) {
            selectCount = XNumberUtils.add(selectCount, changeCount);
        }
        if (selectCount > totalSelectCount) {
            toast("已超出可领数量");
        }
        return !(selectCount > totalSelectCount);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                sword = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            // Submitting closes the screen without a request when the selection has the same size
            // as at launch and every quantity still equals its snapshot. Otherwise a required item
            // under stock control whose giftMustQty exceeds invQty routes through the confirmation
            // dialog before submit.
            case R.id.tv_submit:
                boolean isNoChangeCount = true;
                // A size change alone counts as a change, so removing one item and adding another
                // still differs by quantity, because new items carry a snapshot that was never set
                // from their quantity.
                if (selectItems_old_size == selectItems.size()) {
                    for (Bean_DataLine_SearchGood2 item : selectItems) {
                        if (item.userNoteSelectedQuanity != item.quantity) {
                            isNoChangeCount = false;
                            break;
                        }
                    }
                } else {
                    isNoChangeCount = false;
                }
                if (isNoChangeCount) {
                    finish();
                    return;
                }
                //判断库存是否足够
                boolean isHasNoMustQty = false;
                for (Bean_DataLine_SearchGood2 item : selectItems) {
                    if (item.giftMustQty > 0) {
                        if (item.isControlBuy == 1) {
                            if (item.giftMustQty > item.invQty) {
                                isHasNoMustQty = true;
                                break;
                            }
                        }
                    }
                }
                if (isHasNoMustQty) {
                    dialog_mustItemNotQty.show();
                } else {
                    submit();
                }
                break;
        }
    }


    /**
     * Requests one gift page for the current mode and keyword. On success it stores the limits and
     * the title, records whether the response header has an "invQty" key (used to mask stock in
     * rows), and merges the page into list_show. Failures only hide the loader and toast the
     * message.
     */
    @Override
    public void updateOfPage(int page) {
        showLoad();
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {
            apii.listShoppingcartGiftForDinghuo(activity, page, cartItem.itemKey, sword, levelId, new XResponseListener2<Response_listShoppingcartGiftForDinghuo>() {
                @Override
                public void succeed(Response_listShoppingcartGiftForDinghuo response, Map<String, String> map) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(map, "invQty");

                    Bean_Data_giftList data = response.data;
                    if (data != null) {
                        // The limits are replaced on every page, so the checks always use the
                        // values from the most recent response.
                        totalSelectCount = data.quantity;
                        calculatorWay = data.calculatorWay;
                        priceAmount = data.priceAmount;
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        if (itemsPage != null) {
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            // Page 0 or 1 starts a new result set, for example after a search, so
                            // older rows are dropped before appending.
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null && content.size() > 0) {
                                // A page holding exactly one gift is auto-selected when its
                                // quantity is 0. A required gift gets giftMustQty. Otherwise it
                                // gets the most the limit and stock allow.
                                if (content.size() == 1) {

                                    Bean_DataLine_SearchGood2 iitem = content.get(0);
                                    if (iitem.quantity == 0) {
                                        if (iitem.giftMustQty > 0) {
                                            iitem.quantity = iitem.giftMustQty;
                                        } else {
                                            L.sdk("----非必选,priceAmount=" + priceAmount);
                                            if (calculatorWay == 1) {
                                                // 如果库存金额大于可选金额
                                                if ((iitem.invQty * iitem.listUnitPrice >= priceAmount)) {// 库存金额>=可选金额
                                                    // Amount mode, when stock is worth at least the
                                                    // limit: take as many whole units as the limit buys.
                                                    // Example: priceAmount 50, listUnitPrice 12, invQty
                                                    // 10 gives 120 ≥ 50, so quantity becomes floor(4.17)
                                                    // = 4.
                                                    int maxSelect = (int) Math.floor(priceAmount / iitem.listUnitPrice);
                                                    iitem.quantity = maxSelect;
                                                } else {// 库存金额<可选金额
                                                    // Stock worth less than the limit: a
                                                    // stock-controlled item takes all its stock, with
                                                    // negative stock giving 0. Example: invQty 3 at
                                                    // price 12 against 50 gives 36 < 50, so quantity
                                                    // becomes 3. An uncontrolled item still takes the
                                                    // limit-based maximum.
                                                    if (iitem.isControlBuy == 1) {
                                                        if (iitem.invQty < 0) {
                                                            iitem.quantity = 0;
                                                        } else {
                                                            iitem.quantity = iitem.invQty;
                                                        }
                                                    } else {
                                                        int maxSelect = (int) Math.floor(priceAmount / iitem.listUnitPrice);
                                                        iitem.quantity = maxSelect;
                                                    }
                                                }
                                            } else {
                                                //数量
                                                if (iitem.invQty >= totalSelectCount) {
                                                    iitem.quantity = totalSelectCount;
                                                } else {
                                                    if (iitem.isControlBuy == 1) {
                                                        if (iitem.invQty < 0) {
                                                            iitem.quantity = 0;
                                                        } else {
                                                            iitem.quantity = iitem.invQty;
                                                        }
                                                    } else {
                                                        iitem.quantity = totalSelectCount;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Goes through saveChangeCount even when quantity stays 0,
                                    // which then adds nothing to the selection and still refreshes
                                    // the counter.
                                    saveChangeCount(iitem);
                                    list_show.add(iitem);
                                } else {
                                    // With several gifts on a page only required ones are preset,
                                    // to giftMustQty when still 0, and each required one is saved
                                    // so it enters the selection; optional ones are listed as they
                                    // are.
                                    for (Bean_DataLine_SearchGood2 iitem : content) {
                                        if (iitem.giftMustQty > 0) {
                                            if (iitem.quantity == 0) {
                                                iitem.quantity = iitem.giftMustQty;
                                            }
                                            saveChangeCount(iitem);
                                        }
                                        list_show.add(iitem);
                                    }
                                }
                            } else {
                                // An empty page adds nothing, but the counter and list are still
                                // refreshed below.
                                if (content != null) {
                                    list_show.addAll(content);
                                }
                            }
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            apii.listOrderGiftForDinghuo(activity, page, sword, levelId, new XResponseListener2<Response_listOrderGiftForDinghuo>() {
                @Override
                public void succeed(Response_listOrderGiftForDinghuo response, Map<String, String> map) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(map, "invQty");

                    Bean_Data_order_zpItemList data = response.data;
                    if (data != null) {
                        totalSelectCount = data.quantity;
                        calculatorWay = data.calculatorWay;
                        priceAmount = data.priceAmount;
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;

                        tv_topbar_info1.setText(data.planTitle);
                        if (itemsPage != null) {
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null && content.size() > 0) {
                                if (content.size() == 1) {

                                    Bean_DataLine_SearchGood2 iitem = content.get(0);
                                    // Whole-order mode presets a required gift only when
                                    // isUniqueCode is 0, and it overwrites any existing quantity.
                                    // Every other single gift gets the limit-based auto-fill below
                                    // even if it already has a quantity, unlike the per-line
                                    // branch.
                                    if (iitem.giftMustQty > 0 && iitem.isUniqueCode == 0) {
                                        iitem.quantity = iitem.giftMustQty;
                                    } else {
                                        if (calculatorWay == 1) {
                                            // 如果库存金额大于可选金额
                                            if ((iitem.invQty * iitem.listUnitPrice >= priceAmount)) {// 库存金额>=可选金额
                                                int maxSelect = (int) Math.floor(priceAmount / iitem.listUnitPrice);
                                                iitem.quantity = maxSelect;
                                            } else {// 库存金额<可选金额
                                                if (iitem.isControlBuy == 1) {
                                                    if (iitem.invQty < 0) {
                                                        iitem.quantity = 0;
                                                    } else {
                                                        iitem.quantity = iitem.invQty;
                                                    }
                                                } else {
                                                    int maxSelect = (int) Math.floor(priceAmount / iitem.listUnitPrice);
                                                    iitem.quantity = maxSelect;
                                                }
                                            }
                                        } else {
                                            //数量
                                            if (iitem.invQty >= totalSelectCount) {
                                                iitem.quantity = totalSelectCount;
                                            } else {
                                                if (iitem.isControlBuy == 1) {
                                                    if (iitem.invQty < 0) {
                                                        iitem.quantity = 0;
                                                    } else {
                                                        iitem.quantity = iitem.invQty;
                                                    }
                                                } else {
                                                    iitem.quantity = totalSelectCount;
                                                }
                                            }
                                        }

                                    }
                                    saveChangeCount(iitem);
                                    list_show.add(iitem);
                                } else {
                                    // Several gifts: each required gift with isUniqueCode 0 is
                                    // forced to giftMustQty and saved; all others are listed
                                    // without changing the selection.
                                    for (Bean_DataLine_SearchGood2 iitem : content) {
                                        if (iitem.giftMustQty > 0 && iitem.isUniqueCode == 0) {
                                            iitem.quantity = iitem.giftMustQty;
                                            saveChangeCount(iitem);
                                        }
                                        list_show.add(iitem);
                                    }
                                }
                            } else {
                                if (content != null) {
                                    list_show.addAll(content);
                                }
                            }
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        }
    }

    /**
     * Row last tapped; onActivityResult applies the count screen's result to it, so it must still
     * refer to that row when the result arrives.
     */
    Bean_DataLine_SearchGood2 currentItem;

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
        // Builds the list adapter over list_show and routes taps on the minus, count, plus,
        // package-toggle and promotion views of each row.
        return new X1Adapter_RecyclerView_addHeaderFooter(list_show, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add, R.id.ll_bmItems_show, R.id.layout_qingdan_goPromotion}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                // Required gifts (giftMustQty > 0) refuse minus, plus and count edits, so their
                // preset quantity cannot be changed here.
                currentItem = list_show.get(position);
                double giftMustQty = currentItem.giftMustQty;
                switch (view.getId()) {
                    case R.id.iv_del:
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }

                        // Minus removes one unit. A fractional quantity between 0 and 1, such as
                        // 0.5, drops straight to 0. At 0 it returns without saving, so nothing
                        // refreshes.
                        if (currentItem.quantity > 1) {
                            currentItem.quantity = XNumberUtils.sub(currentItem.quantity, 1);
                        } else if (currentItem.quantity > 0) {
                            currentItem.quantity = 0;
                        } else {
                            return;
                        }
                        saveChangeCount(currentItem);
                        break;
                    case R.id.iv_add:
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }
                        // Plus is checked against stock and the active limit before the quantity
                        // grows by one.
                        if (!isCanAdd(currentItem, 1)) {
                            return;
                        }

                        currentItem.quantity = XNumberUtils.add(currentItem.quantity, 1);
                        saveChangeCount(currentItem);
                        break;
                    case R.id.tv_count:
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }
                        // Opens the count screen with request code 555 and the current quantity;
                        // onActivityResult validates and applies the number it returns.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentItem.quantity, -1);
                        break;
                    case R.id.ll_bmItems_show:
                        // Flips whether this row's package contents are expanded; the rebind reads
                        // the flag in showItemBomListview.
                        if (currentItem.userIsShowBom) {
                            currentItem.userIsShowBom = false;
                        } else {
                            currentItem.userIsShowBom = true;
                        }
                        adapter.notifyDataSetChanged();

                        break;
                    // This view is registered for taps but the case takes no action.
                    case R.id.layout_qingdan_goPromotion:
                        break;

                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(final X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list_show.get(position);

                // Both layouts are hidden first because holders are reused, so a row switching
                // type never shows the previous row's layout.
                holder.setVisibility(R.id.layout_qingdan, View.GONE);
                holder.setVisibility(R.id.layout_not_qingdan, View.GONE);
                // A nonzero isGiftList row is shown as a list header with its name, its quantity
                // as the "any N" count and selTotalQuantity, followed by its contained items.
                if (item.isGiftList != 0) {
                    holder.setVisibility(R.id.layout_qingdan, View.VISIBLE);
                    holder.setTextView(R.id.tv_qingdan_title, item.bomName);
                    holder.setTextView(R.id.tv_qingdan_title2, "[任选" + XNumberUtils.formatDoubleX(item.quantity) + "件]");
                    holder.setTextView(R.id.tv_qingdan_ycount, XNumberUtils.formatDoubleX(item.selTotalQuantity));

                    //清单商品
                    showItemQingdanListview(item, holder);
                } else {
                    //商品层
                    holder.setVisibility(R.id.layout_not_qingdan, View.VISIBLE);

                    double giftMustQty = item.giftMustQty;
                    XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                    // Required gifts get a tag showing the must quantity, with grey count text and
                    // greyed minus and plus icons to match the blocked taps.
                    if (giftMustQty > 0) {
                        List<String> tags = new ArrayList<>();
                        tags.add("必选" + XNumberUtils.formatDoubleX(giftMustQty) + "件");
                        tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName);

                        holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#999999"));
                        holder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                        holder.setImageView(R.id.iv_add, R.mipmap.jia_hui);

                    } else {
                        tv_name.setText(item.itemName);

                        holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                        holder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                        holder.setImageView(R.id.iv_add, R.mipmap.jia);
                    }
                    XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    holder.setTextView(R.id.tv_spec, item.specName);
                    holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity));

                    // The stock row appears only for stock-controlled items, and its value is
                    // masked as "***" when the last page response header had an invQty key.
                    if (item.isControlBuy == 1){
                        holder.setVisibility(R.id.ll_inq,View.VISIBLE);
                    }else{
                        holder.setVisibility(R.id.ll_inq,View.GONE);
                    }
                    if (isHasInvQtyKey) {
                        holder.setTextView(R.id.tv_inq, "***");
                    } else {
                        holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                    }
                    if (isShowGoodItemPrice) {
                        holder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                    } else {
                        holder.setTextView(R.id.tv_price, "***");
                    }

                    //套餐商品
                    showItemBomListview(item, holder);
                }
            }
        });
    }


    /**
     * Fills the nested list of a list-type row from shopCartItemProducts, or hides it when that is
     * null or empty. A new adapter is set on every bind. Its taps do nothing, and its prices are
     * shown regardless of isShowGoodItemPrice.
     */
    private void showItemQingdanListview(final Bean_DataLine_SearchGood2 item, X1BaseViewHolder holder) {
        final List<Bean_DataLine_SearchGood2> shopCartItemProducts = item.shopCartItemProducts;
        if (shopCartItemProducts == null || shopCartItemProducts.size() == 0) {
            holder.setVisibility(R.id.list_qingdanItems, View.GONE);
        } else {
            holder.setVisibility(R.id.list_qingdanItems, View.VISIBLE);

            final XFixHeightListView listView = (XFixHeightListView) holder.getItemView(R.id.list_qingdanItems);
            listView.setDividerHeight(0);

            X1Adapter_ListView adapter = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, shopCartItemProducts, null, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                    Bean_DataLine_SearchGood2 item = shopCartItemProducts.get(position);

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                }

                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                    Bean_DataLine_SearchGood2 item = shopCartItemProducts.get(i);

                    x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName);
                    x1BaseViewHolder.setTextView(R.id.tv_specName, item.specName);
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(item.listUnitPrice) + "/" + item.unit);
                    x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(item.quantity) + item.itemUnit);
                    XGlideUtils.loadImage(activity, item.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                }
            });
            listView.setAdapter(adapter);
        }

    }

    /**
     * Shows the package section only for bomType 2 with a non-empty bomProductSet. When the row is
     * expanded it binds a nested list of the parts, which follows the price-visibility setting.
     * When collapsed it hides the list and shows the expand label and icon instead.
     */
    private void showItemBomListview(final Bean_DataLine_SearchGood2 item, X1BaseViewHolder holder) {
        int bomType = item.bomType;
        final List<Bean_DataLine_SearchGood2> bomProductSet = item.bomProductSet;
        if (bomType == 2 && bomProductSet != null && bomProductSet.size() != 0) {//2是套餐商品
            holder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
            if (item.userIsShowBom) {
                holder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                holder.setTextView(R.id.tv_bmItems_show, "收起");
                holder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                final XFixHeightListView listView = (XFixHeightListView) holder.getItemView(R.id.list_bmItems);
                listView.setDividerHeight(0);
                X1Adapter_ListView adapter = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                        Bean_DataLine_SearchGood2 bmItems = bomProductSet.get(position);
                        L.sdk("-------EditItemAttrActivity");
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                        Bean_DataLine_SearchGood2 bmItems = bomProductSet.get(i);

                        x1BaseViewHolder.setTextView(R.id.tv_name, bmItems.itemName);
                        x1BaseViewHolder.setTextView(R.id.tv_specName, bmItems.specName);
                        if (isShowGoodItemPrice) {
                            x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(bmItems.listUnitPrice) + "/" + bmItems.unit);
                        } else {
                            x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                        }
                        x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems.quantity) + bmItems.itemUnit);
                        XGlideUtils.loadImage(activity, bmItems.headImage, x1BaseViewHolder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);

                    }
                });
                listView.setAdapter(adapter);
            } else {
                holder.setVisibility(R.id.list_bmItems, View.GONE);
                holder.setTextView(R.id.tv_bmItems_show, "展开");
                holder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
            }
        } else {
            holder.setVisibility(R.id.ll_bmItems, View.GONE);
        }
    }

    EditText et_search;
    ImageView iv_search;
    TextView tv_topbar_info1;
    boolean isShowGoodItemPrice;


    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids; the bar views register this activity as their click listener directly in
        // initializeView.
        return new int[0];
    }

    boolean isHasInvQtyKey;

    Bean_CartItems_dinghuo cartItem;

    /**
     * Only OK results are handled. For request 555 the new count comes from extra "0", with 0 when
     * it is missing. If isCanChange passes it replaces currentItem's quantity, and a 0 result
     * removes the item from the selection through saveChangeCount.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 555:
                double count = data.getDoubleExtra("0", 0);
                if (isCanChange(currentItem, count)) {
                    currentItem.quantity = count;
                    saveChangeCount(currentItem);
                }
                break;
        }
    }

    /**
     * Syncs one row into selectItems, matching with equals. A match with quantity 0 or less is
     * removed through the iterator so the loop stays valid, and any other match copies the
     * quantity. A new item with a positive quantity is added as the same object, so later edits to
     * the row show in the selection. The counter and list are refreshed afterward.
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        boolean hasItem = false;
        for (ListIterator<Bean_DataLine_SearchGood2> listIterator = selectItems.listIterator(); listIterator.hasNext(); ) {
            Bean_DataLine_SearchGood2 iitem = listIterator.next();
            if (iitem.equals(item)) {
                hasItem = true;
                if (item.quantity <= 0) {
                    listIterator.remove();
                } else {
                    iitem.quantity = item.quantity;
                }
                break;
            }
        }

        if (!hasItem) {
            if (item.quantity > 0) {
                selectItems.add(item);
            }
        }
        uiSelectCount();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends each selected item's specId, quantity and unit, flagged as a gift, to the per-line or
     * whole-order endpoint; an empty selection sends an empty list. On success it broadcasts an
     * action named from the app name, version code and a constant so listeners can reload, then
     * closes. On failure it toasts and keeps the screen open.
     */
    private void submit() {
        showLoad();
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {

            List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_selectGift_shoppingcart_dinghuo iitem = new Bean_ProductList_selectGift_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                iitem.gift = true;
                productList.add(iitem);
            }

            // The per-line endpoint also needs the cart line's itemKey read from extra "1" at
            // launch.
            apii.selectShoppingcartGiftForDinghuo(activity, cartItem.itemKey, levelId, productList, new XResponseListener2<Response_selectShoppingcartGiftForDinghuo>() {
                @Override
                public void succeed(Response_selectShoppingcartGiftForDinghuo response, Map<String, String> map) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo);
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });


        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {

            List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_selectGift_shoppingcart_dinghuo iitem = new Bean_ProductList_selectGift_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                iitem.gift = true;
                productList.add(iitem);
            }
            // The whole-order endpoint takes only levelId and the product list.
            apii.selectOrderGiftForDinghuo(activity, levelId, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo);
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });

        }
    }
}
