/*
 * Edits one goods line before it joins an order: it reads the order kind as a tag string from
 * intent extra "0" and the line as JSON from extra "1", shows the item, and lets the user set a
 * quantity, a unit and, for purchase tags, a purchase price. setView wires the widgets according
 * to the tag. update then fetches the goods detail, and handlerResponse picks a default unit and
 * writes the quantity. Each edit writes into the shared item and posts message 0, so updateUICache
 * recomputes the totals. Items that apihelper checks flag as BOM, batch or unique-code get their
 * counts from other screens through onActivityResult, and tv_ok saves the item and broadcasts list
 * refreshes through xfinish.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_MitemData_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddGoodsItemRightListViewItem_baojia_0_Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_dinghuo_0;
    }

    String whsId;
    /**
     * Warehouse-level switches read once from shared preferences in setView and passed to
     * apii.isWeiyima and apii.isPici; a change made while this screen is open is not picked up.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    boolean isHasInvQtyKey;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        // Only message 0 does anything: it redraws the totals. The count and price watchers post
        // it rather than calling updateUICache directly, so the redraw runs on a later pass of the
        // main loop, after the edit that triggered it has finished.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateUICache();
                    return;
                }
            }
        };

        // The tag must be non-null, because the code below calls tag.equals on it directly.
        tag = getIntent().getStringExtra("0");

        String json = getIntent().getStringExtra("1");
        L.sdk("---json=" + json);
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        // If the JSON does not parse, setView returns here and everything below (unit list,
        // dialog, listeners, price field) is left unwired.
        if (item == null) return;
        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem)
                , R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        minUnitName = item.unit;

        // For ordering, return and purchase tags the own-stock row is hidden; every other tag
        // shows it.
        if (tag.equals("TAG_Add_New_DingHuo_Order") ||
                "TAG_Add_New_TuiHuo_Order".equals(tag) ||
                "TAG_Add_New_CaiGouShouHuoOrder".equals(tag) ||
                "TAG_Add_New_CaiGouTuiHuoOrder".equals(tag) ||
                "TAG_Add_New_CaiGouOrder".equals(tag)
                || "TAG_CaiGouShouHuoOrder_CaoGao".equals(tag) ||
                "TAG_CaiGouTuiHuoOrder_CaoGao".equals(tag) ||
                "TAG_CaiGouOrder_CaoGao".equals(tag)
        ) {
            setVisibility(R.id.layout_intqy, View.GONE);
        } else {
            setVisibility(R.id.layout_intqy, View.VISIBLE);
            boolean isShowGoodItemInvQty = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty");
            // The figure shown is onHandQty, falling back to invQty only when onHandQty is exactly
            // 0; for example onHandQty 0 and invQty 12 shows "12". With the preference off, the
            // value is masked as "***".
            if (isShowGoodItemInvQty)
                setTextView(R.id.tv_intqy, XNumberUtils.formatDoubleX(item.onHandQty == 0 ? item.invQty : item.onHandQty));
            else
                setTextView(R.id.tv_intqy, "***");
        }
        //中央库存  TAG_Add_New_Need发货仓库存
        setTextView(R.id.tv_intqy_fahuocang, XNumberUtils.formatDoubleX(item.sendWhsOnHandQty));
        // The sending-warehouse stock row appears only for TAG_Add_New_Need and its draft tag
        // TAG_YaohuoOrder_CaoGao.
        if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
            setVisibility(R.id.layout_intqy_fahuocang, View.VISIBLE);
            setTextView(R.id.tv_totalKucunTag, "发货仓库存");
        } else {
            setVisibility(R.id.layout_intqy_fahuocang, View.GONE);
        }

        setTextView(R.id.tv_price, item.dealPrice + "");
        // The price is labelled per smallest unit: a unit "pcs" gives "/pcs", and an empty unit
        // gives no suffix.
        setTextView(R.id.tv_unit, TextUtils.isEmpty(minUnitName) ? "" : ("/" + minUnitName));

        // initUnitPop has to run first, because it creates adapterUnit, which the next lines
        // notify after filling the shared listUnit.
        initUnitPop();
        listUnit.clear();
        if (item.unitList != null) {
            listUnit.addAll(item.unitList);
        }
        adapterUnit.notifyDataSetChanged();

        // Shown only from tv_ok for stocktake tags when the quantity is 0. Both answers save the
        // item with quantity 0 and close; they differ only in userTagIsContainZero (true for "是",
        // false for "否").
        pandianDialog = api.createAlertDialog(activity, "是否录入盘存数为0的商品?", "是", "否"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                pandianDialog.dismiss();
                                item.userTagIsContainZero = false;
                                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                                xfinish();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                pandianDialog.dismiss();
                                item.userTagIsContainZero = true;
                                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                                xfinish();
                                break;
                            default:
                                pandianDialog.dismiss();
                                break;
                        }
                    }
                });

        api.setEditTextClearForce(getEditText(R.id.et_count));
        // The first true check among isBom_Guding, isPici and isWeiyima makes the count box
        // read-only and sends a tap to the matching editor. This is the same priority order that
        // iv_jian and iv_jia use. When none of them is true, the box stays freely editable.
        if (apii.isBom_Guding(tag, item)) {
            getEditText(R.id.et_count).setFocusable(false);
            getEditText(R.id.et_count).setCursorVisible(false);
            getEditText(R.id.et_count).setTextIsSelectable(false);
            getEditText(R.id.et_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBomItems("");
                }
            });
        } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
            //is 有批次，去批次页面填写
            getEditText(R.id.et_count).setFocusable(false);
            getEditText(R.id.et_count).setCursorVisible(false);
            getEditText(R.id.et_count).setTextIsSelectable(false);
            getEditText(R.id.et_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request 822 comes back in onActivityResult with the batch list. The item is
                    // sent as JSON so the batch screen starts from its current state.
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(item), null);
                }
            });

        } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
            //is 有唯一码，去唯一码页面填写
            getEditText(R.id.et_count).setFocusable(false);
            getEditText(R.id.et_count).setCursorVisible(false);
            getEditText(R.id.et_count).setTextIsSelectable(false);
            getEditText(R.id.et_count).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request 565 comes back in onActivityResult with the chosen unique codes.
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, item), 565);
                }
            });
        }
        // Turns the typed text into item.userSelectQuantity. An empty box or a lone "." counts as
        // 0, and a value above maxLinit is clamped.
        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = getStringByEditText(R.id.et_count);
                double userCount = 0;
                if (!TextUtils.isEmpty(countStr) && !".".equals(countStr)) {
                    userCount = Double.valueOf(countStr);
                    // For example, typing 1000000 toasts and writes "999999" back. That
                    // setEditText fires this watcher again; the value is now within the limit, so
                    // the second pass stores it and posts the redraw.
                    if (userCount > maxLinit) {
                        toast("超出最大限制数");
                        userCount = maxLinit;
                        item.userSelectQuantity = userCount;
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                        return;
                    }
                }
                item.userSelectQuantity = userCount;
                xHandler.obtainMessage(0).sendToTarget();
            }
        });

        // The freight row is always hidden here, though tv_yunfei is still filled in by
        // updateUICache.
        setVisibility(R.id.layout_yunfei, View.GONE);
        // Only purchase tags (new or draft) get an editable purchase price; for every other tag
        // the money figure uses dealPrice.
        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
            setVisibility(R.id.layout_caigouPrice, View.VISIBLE);
            // Cleans up the price text as it is typed. A leading "." clears the field. A
            // two-character value starting with a zero not followed by "." drops the zero ("05"
            // becomes "5"). Any longer value with more than 4 decimals loses its last character.
            getEditText(R.id.et_caigouPrice).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String result = getStringByEditText(R.id.et_caigouPrice);
                    // An empty price field leaves the previous item.userSelectPrice in place
                    // instead of resetting it to 0.
                    if (TextUtils.isEmpty(result)) return;

                    if (result.startsWith(".")) {
                        setEditText(R.id.et_caigouPrice, "");
                        return;
                    } else if (result.length() == 2) {
                        if (result.charAt(0) == '0' && result.charAt(1) != '.') {
                            result = result.substring(1, result.length());
                            setEditText(R.id.et_caigouPrice, XNumberUtils.formatDoubleX(result));
                        }
                    } else {
                        int dianIndex = result.indexOf(".");
                        if (dianIndex != -1) {
                            // Digits after the point are length minus the index of the point minus
                            // 1; for "1.23456" that is 7 − 1 − 1 = 5, which exceeds 4, so the text
                            // becomes "1.2345" and the watcher runs again on it.
                            if ((result.length() - dianIndex - 1) > 4) {//限制长度
                                toast("超出小数位的限制");
                                result = result.substring(0, result.length() - 1);
                                setEditText(R.id.et_caigouPrice, result);
                                return;
                            }
                        }
                    }
                    double caigouPrice = Double.valueOf(result);
                    item.userSelectPrice = caigouPrice;
                    xHandler.obtainMessage(0).sendToTarget();
                }
            });
            // On the first visit the purchase price is seeded from dealPrice, and the flag stays
            // true on the item. When the item is edited again, the user's earlier price is kept
            // rather than overwritten.
            if (!item.userSelectPriceHasChange) {
                item.userSelectPriceHasChange = true;
                item.userSelectPrice = item.dealPrice;
            }
            // Writing the price into the field fires its watcher, which parses it into
            // userSelectPrice and posts a redraw.
            setEditText(R.id.et_caigouPrice, item.userSelectPrice + "");
        } else {
            isShowGoodItemPrice = true;
            setVisibility(R.id.layout_caigouPrice, View.GONE);
        }
        setViewNoLimitClick(new int[]{R.id.iv_jian, R.id.iv_jia});

        // Both update and isbom start network calls with showLoad; their callbacks can arrive in
        // either order.
        update();

        isbom();
    }

    /**
     * Only for items with a bomId: it fetches the child items and presets each one's selection
     * from its own data. Unit name and id are copied, the rate is copied only when positive
     * (otherwise the child keeps its existing userSelectUnitRate), and the quantity becomes num.
     * The result is stored on item.userBomItemList.
     */
    private void isbom() {
        if (!TextUtils.isEmpty(item.bomId)) {
            showLoad();
            apii.bomDetail(activity, item.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
                @Override
                public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                    hideLoad();
                    List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                    if (DataLine != null && DataLine.size() != 0) {
                        for (Bean_DataLine_SearchGood2 bomItem : DataLine) {
                            //属性 bom所有子商品 unitName  bom一个子商品 unitName userSelectUnitName
                            bomItem.userSelectUnitName = bomItem.unitName;
                            bomItem.userSelectUnitId = bomItem.unitId;
                            if (bomItem.unitRate > 0)
                                bomItem.userSelectUnitRate = bomItem.unitRate;
                            bomItem.userSelectQuantity = bomItem.num;
                        }
                        item.userBomItemList = DataLine;
                    } else {
                        toast("bom商品明细为空.");
                    }
                }

                @Override
                public void failed(String errCode, String errInfo) {
                    hideLoad();
                    toast(errInfo);
                }
            });
        }
    }

    /**
     * Ordering, purchase, need and quote tags look the detail up by specId, and all other tags by
     * itemId; both paths handle the response the same way. A response without mitemData leaves the
     * count field untouched.
     */
    private void update() {
        showLoad();
        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")
                || tag.equals("TAG_Add_New_Need")
                || tag.equals("TAG_Add_New_DingHuo_Order")
                || tag.equals("TAG_Add_New_TuiHuo_Order")
                || tag.equals("TAG_Add_New_BaoJia_Order")
        ) {
            apii.goodDetail_forGongHuoGuanLi2(activity
                    , item.specId
                    , null
                    , apii.getSearchFilterType(tag)
                    , null
                    , new XResponseListener2<Response_SearchGoodDetail2>() {
                @Override
                public void succeed(Response_SearchGoodDetail2 response, Map<String, String> map) {
                    hideLoad();
                    Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                    if (mitemData != null) {
                        handlerResponse(mitemData);
                    }
                }

                @Override
                public void failed(String errCode, String errInfo) {
                    hideLoad();
                    toast(errInfo);
                }
            });
        } else {
            apii.goodDetail_forGongHuoGuanLi2(activity
                    , item.itemId
                    , null
                    , apii.getSearchFilterType(tag)
                    , null
                    , new XResponseListener2<Response_SearchGoodDetail2>() {
                @Override
                public void succeed(Response_SearchGoodDetail2 response, Map<String, String> map) {
                    hideLoad();
                    Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                    if (mitemData != null) {
                        handlerResponse(mitemData);
                    }
                }

                @Override
                public void failed(String errCode, String errInfo) {
                    hideLoad();
                    toast(errInfo);
                }
            });
        }
    }

    /**
     * The material note is shown only for TAG_Add_New_TuiHuo_Order and only when it is non-empty.
     */
    private void handlerResponse(Bean_MitemData_xGoodDetail mitemData) {
        if (tag.equals("TAG_Add_New_TuiHuo_Order")) {
            String materialMsg = mitemData.materialMsg;
            if (TextUtils.isEmpty(materialMsg)) {
                setVisibility(R.id.layout_shuoming, View.GONE);
            } else {
                setVisibility(R.id.layout_shuoming, View.VISIBLE);
                setTextView(R.id.tv_shuoming, materialMsg);
            }
        } else {
            setVisibility(R.id.layout_shuoming, View.GONE);
        }
        // A line with no quantity yet takes the first unit in the list. A line that already has a
        // quantity keeps its earlier unit choice. With an empty unit list, nothing is changed.
        if (item.userSelectQuantity == 0 && listUnit.size() != 0) {
            item.userSelectUnitName = listUnit.get(0).unitName;
            item.userSelectUnitId = listUnit.get(0).unitId;
            item.userSelectUnitRate = listUnit.get(0).unitRate;
            item.userSelectUnitExpressFee = listUnit.get(0).expressFee;
        }
        // Writing the count fires the count watcher, which stores the parsed value again and posts
        // a redraw after this direct one.
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));
        L.sdk("-----userSelectUnitRate=" + item.userSelectUnitRate + ",userSelectUnitName=" + item.userSelectUnitName);
        updateUICache();
    }

    /**
     * Builds the 90dp-wide drop-down that lists listUnit with a transparent background. Picking a
     * row copies that unit's name, id, rate and freight fee onto the item and redraws. The typed
     * quantity stays the same, so the totals change by the new rate.
     */
    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                item.userSelectUnitName = itemUnit.unitName;
                item.userSelectUnitId = itemUnit.unitId;
                item.userSelectUnitRate = itemUnit.unitRate;
                item.userSelectUnitExpressFee = itemUnit.expressFee;
                updateUICache();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int i) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int i) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                holder.setTextView(R.id.tv_name, itemUnit.unitName);
            }
        }));
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    //包含界面数据更新
    private void updateUICache() {
        // Total in the smallest unit is quantity × unit rate, freight is quantity × unit fee, and
        // money is total × price. For example, quantity 3, rate 12 and price 2.5 give a total of
        // 36 and money of 90.00. The two branches differ only in the price used: userSelectPrice
        // for purchase tags, dealPrice otherwise.
        if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || tag.equals("TAG_Add_New_CaiGouOrder") || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
            setTextView(R.id.tv_userUnit, item.userSelectUnitName);
            double totalCount = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(totalCount) + minUnitName);
            double yunfei = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitExpressFee);
            setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));
            double money = XNumberUtils.mul(totalCount, item.userSelectPrice);
            setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, money));
        } else {
            setTextView(R.id.tv_userUnit, item.userSelectUnitName);
            double totalCount = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(totalCount) + minUnitName);
            double yunfei = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitExpressFee);
            setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));
            double money = XNumberUtils.mul(totalCount, item.dealPrice);
            setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, money));
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok
                , R.id.layout_unit
                , R.id.iv_jian
                , R.id.iv_jia
        };
    }

    String tag;
    Bean_DataLine_SearchGood2 item;
    String minUnitName;
    PopupWindow popUnit;
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;
    /**
     * Upper bound shared by typing (clamped in the count watcher) and the + button.
     */
    int maxLinit = 999999;
    AlertDialog pandianDialog;
    boolean isShowGoodItemPrice = true;

    /**
     * Broadcasts refreshes for the goods lists, their total money, the search list and the order
     * submit buttons, whatever the tag is, and then closes with the fade animation.
     */
    private void xfinish() {
        //更新货品列表数据
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);

        //更新创建或者修改单据提交按钮
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
        finish();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // The decrement goes to the BOM, batch or unique-code editor first. Otherwise it
            // subtracts 1 but not below 0: 3.5 becomes 2.5, 0.4 becomes 0, and 0 stays 0. An empty
            // box or a lone "." resets to "0". The new text goes through the count watcher.
            case R.id.iv_jian:
                if (apii.isBom_Guding(tag, item)) {
                    getBomItems("-");
                    return;
                } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    //is 有批次，去批次页面填写
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(item), null);
                    return;
                } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    //is 有唯一码，去唯一码页面填写
                    Intent intent = AddUniqueCodeActivity.createIntent(activity, tag, item);
                    startActivityForResult(intent, 565);
                    return;
                }
                String countStr2 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2) && !".".equals(countStr2)) {
                    double count = Double.valueOf(countStr2);
                    if (count >= 1) {
                        count = XNumberUtils.sub(count, 1);
                    } else {
                        if (count > 0) {
                            count = 0;
                        }
                    }
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.iv_jia:
                if (apii.isBom_Guding(tag, item)) {
                    getBomItems("+");
                    return;
                } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    //is 有批次，去批次页面填写
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(item), null);
                    return;
                } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    //is 有唯一码，去唯一码页面填写
                    Intent intent = AddUniqueCodeActivity.createIntent(activity, tag, item);
                    startActivityForResult(intent, 565);
                    return;
                }
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1) && !".".equals(countStr1)) {
                    double count = Double.valueOf(countStr1);
                    // The guard checks the value before adding, so 999998.5 becomes 999999.5. The
                    // count watcher then toasts and clamps that to 999999.
                    if (count < maxLinit) {
                        count = XNumberUtils.add(count, 1);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                    } else {
                        toast("超出最大限制数");
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            // Unit choice is refused for batch- and unique-code items; the keyboard is hidden
            // before the drop-down opens under the tapped row.
            case R.id.layout_unit:
                if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    toast("该商品已开启批次管理.");
                    return;
                }
                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    toast("该商品已开启唯一码管理.");
                    return;
                }
                api.hideSoftKeyboard(activity);
                popUnit.showAsDropDown(v, 0, api.dp2px(1));
                break;
            case R.id.tv_ok:
                // Only an empty box is rejected here. The zero check below uses
                // item.userSelectQuantity as the count watcher last stored it, so a lone "."
                // passes as 0.
                String countStr = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(countStr)) {
                    toast("请输入数量");
                    return;
                }
                L.sdk("----item=" + XJsonUtils.obj2String(item));
                // For the stocktake tags "TAG_Add_New_PanDian" and "check", a zero quantity first
                // asks through pandianDialog whether to record the item; saving then happens in
                // the dialog.
                if ((tag.equals("TAG_Add_New_PanDian")||tag.equals("check")) && item.userSelectQuantity == 0) {
                    pandianDialog.show();
                    return;
                }
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                xfinish();
                break;
        }
    }

    /**
     * Fetches the BOM children each time. If any child needs batch or unique-code entry, the
     * children are attached to the item and the whole line goes to BomItemsActivity (request 855).
     * Otherwise "-" and "+" step the count exactly like iv_jian and iv_jia. Any other tag, such as
     * the "" sent by tapping the box, makes the count box editable and focused so the user can
     * type directly.
     */
    private void getBomItems(String editTag){
        showLoad();
        apii.bomDetail(activity, item.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> map) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                if (bomItems != null && bomItems.size() != 0) {
                    //跳转bom明细页面
                    boolean isHasUP = false;
                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                        if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                            //is 有批次，去批次页面填写
                            isHasUP = true;
                            break;
                        } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                            //is 有唯一码，去唯一码页面填写
                            isHasUP = true;
                            break;
                        }
                    }
                    if (isHasUP) {
                        item.userBomItemList = bomItems;
                        api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, tag, null, null, XJsonUtils.obj2String(item), null);
                    } else {
                        if ("-".equalsIgnoreCase(editTag)) {
                            String countStr2 = getStringByEditText(R.id.et_count);
                            if (!TextUtils.isEmpty(countStr2) && !".".equals(countStr2)) {
                                double count = Double.valueOf(countStr2);
                                if (count >= 1) {
                                    count = XNumberUtils.sub(count, 1);
                                } else {
                                    if (count > 0) {
                                        count = 0;
                                    }
                                }
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                            } else {
                                setEditText(R.id.et_count, "0");
                            }
                        } else if ("+".equalsIgnoreCase(editTag)) {
                            String countStr1 = getStringByEditText(R.id.et_count);
                            if (!TextUtils.isEmpty(countStr1) && !".".equals(countStr1)) {
                                double count = Double.valueOf(countStr1);
                                if (count < maxLinit) {
                                    count = XNumberUtils.add(count, 1);
                                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                                } else {
                                    toast("超出最大限制数");
                                }
                            } else {
                                setEditText(R.id.et_count, "0");
                            }
                        } else {
                            // Once unlocked here, the box stays editable for the rest of this
                            // screen's life, even though its click listener remains set.
                            getEditText(R.id.et_count).setFocusable(true);
                            getEditText(R.id.et_count).setCursorVisible(true);
                            getEditText(R.id.et_count).setTextIsSelectable(true);
                            getEditText(R.id.et_count).requestFocus();
                        }
                    }
                } else {
                    toast("bom商品明细为空.");
                }
            }

            @Override
            public void failed(String errCode, String errInfo) {
                hideLoad();
                toast(errInfo);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Both closing paths (back and finish) use a fade animation in place of the default
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling an editor keeps the item as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The quantity becomes the number of returned codes, and their barcodes are also
                // stored in uiqCodeList. For example, three codes give "3.0" in the box; that text
                // goes through the count watcher, which redraws the totals.
                case 565: {//唯一码弹窗填写完毕返回
                    String jsonList = data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                    List<String> list1 = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                        list1.add(iitem.barcode);
                    }
                    item.uiqCodeList = list1;
                    item.barcodeList = unicodeList;
                    //更新数量
                    item.userSelectQuantity = item.uiqCodeList.size();
                    setEditText(R.id.et_count, item.userSelectQuantity + "");
                }
                break;
                // The quantity becomes the sum of the returned batch quantities, added with
                // XNumberUtils.add; for example, batches of 2 and 1.5 give 3.5.
                case 822: {//批次弹窗填写完毕返回
                    String json_piciList = data.getStringExtra("0");
                    item.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                    //更新数量
                    double totalPiciCount = 0;
                    for (BeanPdaPici pici : item.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    item.userSelectQuantity = totalPiciCount;
                    setEditText(R.id.et_count, item.userSelectQuantity + "");
                }
                break;
                // Replaces the whole item with the one returned, including its BOM children and
                // quantity, so fields changed on this screen since the launch are taken from the
                // returned copy.
                case 855: {//bom明细页面填写完毕返回
                    String json_bomItem = data.getStringExtra("0");
                    item = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                    setEditText(R.id.et_count, item.userSelectQuantity + "");
                }
                break;
            }
        }
    }
}
