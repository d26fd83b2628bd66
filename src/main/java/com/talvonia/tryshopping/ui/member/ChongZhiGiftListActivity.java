/*
 * Lets a member pick free gift items for either a recharge or a benefit, then hands the picks on
 * as JSON. setView reads the mode tag, the source item and any earlier selection from the intent
 * and builds the top and bottom bars. update fetches the gift rows for that mode, then either
 * restores the earlier selection onto them or pre-fills quantities from stock. Row taps change a
 * plain row's quantity directly, or open a count, unique-code or batch editor whose result comes
 * back through onActivityResult. Each of those edits is refused if it would push the total past
 * giveCount. Submitting first warns when required rows lack stock, then sends only rows with a
 * positive quantity.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Bean_MemberBenefitSaleList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * update, getRecyclerViewAdapter and the divider getters have no caller in this class, so the base
 * class decides when they run. update reads tag and the intent item, so setView must have filled
 * them first.
 */
public class ChongZhiGiftListActivity extends XBaseRecyclerViewActivity {

    TextView tv_msg;
    /**
     * The mode string from intent extra "0". Every branch compares it, ignoring case, with
     * TAG_member_chongzhi_gift or TAG_member_quanyi_gift, and it is also passed to apii.isWeiyima,
     * apii.isPici and the child screens. If neither value matches, no request is sent and the
     * counter is never filled.
     */
    String tag;
    /**
     * The rows the adapter shows. The adapter is built over this same list object, so the list is
     * cleared and refilled in place rather than reassigned. Its userSelectQuantity values are the
     * live selection that uiCount, the cap checks and submit all read.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Selection passed in through extra "2". It is used on each load to restore quantities, unique
     * codes and batches onto freshly fetched rows, and while it is non-empty it turns off all
     * pre-filling.
     */
    List<Bean_DataLine_SearchGood2> oldSelectList = new ArrayList<>();
    String whsId;
    /**
     * These preference flags are passed to apii.isWeiyima and apii.isPici, which decide whether a
     * row is edited through the unique-code or batch screen instead of by plain counting.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Pull-to-refresh is switched off, so the list changes only when update runs or a row is
        // edited.
        setSwipeRefreshLayoutEnable(false);

        tag = getIntent().getStringExtra("0");

        //已选商品
        String json_select = getIntent().getStringExtra("2");
        oldSelectList.clear();
        // A missing or empty extra leaves oldSelectList empty, which makes update pre-fill
        // quantities instead of restoring them.
        if (!TextUtils.isEmpty(json_select)) {
            // A null parse result is treated the same as having no earlier selection.
            List<Bean_DataLine_SearchGood2> oldList = XJsonUtils.jsonToListX(json_select, Bean_DataLine_SearchGood2.class);
            if (oldList != null) {
                oldSelectList.addAll(oldList);
            }
        }

        setXTitleBar_CenterText("领取赠品");
        View topView = api.getView(this, R.layout.c_chognzhi_zengpin_topbar);
        tv_msg = (TextView) topView.findViewById(R.id.tv_msg);
        layout_topbar.addView(topView);
        View bottomView = api.getView(activity, R.layout.c_bottombar_select_gift);
        // The submit button uses this activity as its listener directly, because
        // getOnClickListenerViewIds lists no ids. Its clicks end in onClick.
        bottomView
                .findViewById(R.id.tv_submit)
                .setOnClickListener(this);
        tv_selectQty = (TextView) bottomView.findViewById(R.id.tv_selectQty);
        layout_bottombar.addView(bottomView);

        // In recharge mode extra "1" must hold a MemberStore, and in benefit mode a
        // Bean_MemberBenefitSaleList. Only the object for the active tag is set and the other
        // stays null, so later code tests the tag before touching either one.
        if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift")) {
            currentCongZhiItem = (MemberStore) getIntent().getSerializableExtra("1");
            tv_msg.setText(currentCongZhiItem.getGiveItemMsg());
        } else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift")) {
            currentItem = (Bean_MemberBenefitSaleList) getIntent().getSerializableExtra("1");
            L.sdk("---currentItem=" + XJsonUtils.obj2String(currentItem));
            tv_msg.setText(currentItem.giveItemMsg);
        }

        // The stock warning dialog is built once here and reused on every submit click.
        initDialog();
    }

    /**
     * Source object in recharge mode. Its coId keys the gift-list request, and its giveCount caps
     * the total quantity across rows.
     */
    MemberStore currentCongZhiItem;
    /**
     * Source object in benefit mode. Its id keys the gift-list request, and its giveCount caps the
     * total quantity across rows.
     */
    Bean_MemberBenefitSaleList currentItem;

    AlertDialog dialog_mustItemNotQty;

    /**
     * Pressing Yes dismisses the dialog and goes on to submit. Any other button only dismisses it,
     * leaving the selection as it was so the user can adjust it.
     */
    private void initDialog() {
        dialog_mustItemNotQty = api.createAlertDialog(activity, "必选赠品库存不足，是否继续下单?",
                "是", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog_mustItemNotQty.dismiss();
                                submit();
                                break;
                            default:
                                dialog_mustItemNotQty.dismiss();
                                break;
                        }
                    }
                });
    }

    TextView tv_selectQty;

    /**
     * Sums userSelectQuantity over all rows and shows it against the mode's giveCount. For
     * example, rows at 1 and 2 with giveCount 5 show "3/5". It is called after every quantity
     * change, rejected ones included, so the label is always recomputed from the list.
     */
    private void uiCount() {
        int qty = 0;
        for (Bean_DataLine_SearchGood2 iitem : list)
            qty += iitem.userSelectQuantity;
        if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift"))
            tv_selectQty.setText(qty + "/" + currentCongZhiItem.giveCount);
        else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift"))
            tv_selectQty.setText(qty + "/" + currentItem.giveCount);
    }

    @Override
    public void update() {
        // Both succeed and failed of whichever request runs hide this loading indicator.
        showLoad();
        // The two modes call different endpoints, but their callbacks apply the same restore and
        // pre-fill rules. A change to one branch needs the same change in the other.
        if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift"))
            apii.chongZhiGiftList(activity, currentCongZhiItem.coId, new XResponseListener<Response_chongZhi_giftList>() {
                @Override
                public void succeed(Response_chongZhi_giftList response) {
                    hideLoad();
                    List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                    // The old rows are dropped even when DataLine is null, so a response without
                    // data shows an empty list.
                    list.clear();
                    if (DataLine != null) {
                        // Restore path: each earlier pick copies its quantity, unique codes and
                        // batches onto the first fetched row with the same itemId and specId.
                        // Picks with no matching row are dropped. No pre-fill runs on this path,
                        // not even for required rows.
                        if (oldSelectList != null && oldSelectList.size() != 0) {
                            for (Bean_DataLine_SearchGood2 selectItem : oldSelectList) {
                                for (Bean_DataLine_SearchGood2 item : DataLine) {
                                    if (selectItem.itemId.equals(item.itemId)
                                            && selectItem.specId.equals(item.specId)) {
                                        item.userSelectQuantity = selectItem.userSelectQuantity;
                                        item.barcodeList = selectItem.barcodeList;
                                        item.batchList = selectItem.batchList;
                                        // Stopping at the first match means a second row with the
                                        // same ids keeps its server values.
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With exactly one gift row and no earlier selection, that row's
                            // quantity is filled in for the user. Unique-code and batch rows are
                            // skipped, since their quantity comes from the codes or batches picked
                            // in their editors.
                            if (DataLine.size() == 1) {
                                //如果只有一个赠品 则直接赠送
                                Bean_DataLine_SearchGood2 item = DataLine.get(0);
                                if (!apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)
                                        && !apii.isPici(tag, item, isCangkuEnablePici)) {//如果不是唯一码和批次商品
                                    // A required row takes giftMustQty when stock covers it.
                                    // Otherwise it is clamped to stock only for rows that track
                                    // stock and forbid negative stock. Example with must 2: invQty
                                    // 5 gives 2, invQty 1 gives 1, and invQty -3 gives 0. With
                                    // isStock 0 the value stays 2.
                                    if (item.giftMustQty > 0) {
                                        if (item.invQty >= item.giftMustQty) {
                                            item.userSelectQuantity = item.giftMustQty;
                                        } else {
                                            if (item.isStock == 1
                                                    && item.isNegativeStock == 0) {
                                                if (item.invQty < 0) {
                                                    item.userSelectQuantity = 0;
                                                } else {
                                                    item.userSelectQuantity = item.invQty;
                                                }
                                            } else {
                                                item.userSelectQuantity = item.giftMustQty;
                                            }
                                        }
                                    } else {
                                        // An optional single row uses the same clamp, but its
                                        // target is the whole giveCount. For example, giveCount 3
                                        // with invQty 2 on a stock-tracked row that forbids
                                        // negative stock gives 2.
                                        if (item.invQty >= currentCongZhiItem.giveCount) {
                                            item.userSelectQuantity = currentCongZhiItem.giveCount;
                                        } else {
                                            if (item.isStock == 1
                                                    && item.isNegativeStock == 0) {
                                                if (item.invQty < 0) {
                                                    item.userSelectQuantity = 0;
                                                } else {
                                                    item.userSelectQuantity = item.invQty;
                                                }
                                            } else {
                                                item.userSelectQuantity = currentCongZhiItem.giveCount;
                                            }

                                        }
                                    }
                                }
                            } else {
                                // With several rows, only required rows that are neither
                                // unique-code nor batch rows are pre-filled, using the clamp
                                // above. Optional rows keep the server quantity for the user to
                                // set.
                                for (Bean_DataLine_SearchGood2 item : DataLine) {
                                    if (item.giftMustQty > 0
                                            && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)
                                            && !apii.isPici(tag, item, isCangkuEnablePici)) {//必选不可修改数量
                                        if (item.invQty >= item.giftMustQty) {
                                            item.userSelectQuantity = item.giftMustQty;
                                        } else {
                                            if (item.isStock == 1
                                                    && item.isNegativeStock == 0) {
                                                if (item.invQty < 0) {
                                                    item.userSelectQuantity = 0;
                                                } else {
                                                    item.userSelectQuantity = item.invQty;
                                                }
                                            } else {
                                                item.userSelectQuantity = item.giftMustQty;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The fetched objects themselves become the rows, so the restored or
                        // pre-filled values are exactly what the adapter binds.
                        list.addAll(DataLine);
                    }
                    // The list is refreshed and then uiCount runs, so both the rows and the
                    // counter show the pre-filled totals.
                    adapter.notifyDataSetChanged();
                    uiCount();
                }

                @Override
                public void failed(int code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift"))
            apii.quanyiGiftList(activity, currentItem.id, new XResponseListener<Response_chongZhi_giftList>() {
                @Override
                public void succeed(Response_chongZhi_giftList response) {
                    hideLoad();
                    List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                    list.clear();
                    if (DataLine != null) {
                        if (oldSelectList != null && oldSelectList.size() != 0) {
                            for (Bean_DataLine_SearchGood2 selectItem : oldSelectList) {
                                for (Bean_DataLine_SearchGood2 item : DataLine) {
                                    if (selectItem.itemId.equals(item.itemId)
                                            && selectItem.specId.equals(item.specId)) {
                                        item.userSelectQuantity = selectItem.userSelectQuantity;
                                        item.barcodeList = selectItem.barcodeList;
                                        item.batchList = selectItem.batchList;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // As in the recharge branch, this pre-fill skips unique-code
                            // or batch items.
                            if (DataLine.size() == 1) {//如果只有一个赠品 则直接赠送
                                Bean_DataLine_SearchGood2 item = DataLine.get(0);
                                if (!apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)
                                        && !apii.isPici(tag, item, isCangkuEnablePici)) {//如果不是唯一码和批次商品
                                if (item.giftMustQty > 0) {
                                    if (item.invQty >= item.giftMustQty) {
                                        item.userSelectQuantity = item.giftMustQty;
                                    } else {
                                        if (item.isStock == 1
                                                && item.isNegativeStock == 0) {
                                            if (item.invQty < 0) {
                                                item.userSelectQuantity = 0;
                                            } else {
                                                item.userSelectQuantity = item.invQty;
                                            }
                                        } else {
                                            item.userSelectQuantity = item.giftMustQty;
                                        }
                                    }
                                } else {
                                    // An optional single row in benefit mode targets
                                    // currentItem.giveCount, with the same stock clamp as the
                                    // recharge branch.
                                    if (item.invQty >= currentItem.giveCount) {
                                        item.userSelectQuantity = currentItem.giveCount;
                                    } else {
                                        if (item.isStock == 1
                                                && item.isNegativeStock == 0) {
                                            if (item.invQty < 0) {
                                                item.userSelectQuantity = 0;
                                            } else {
                                                item.userSelectQuantity = item.invQty;
                                            }
                                        } else {
                                            item.userSelectQuantity = currentItem.giveCount;
                                        }

                                    }
                                }
                                }
                            } else {
                                // Required items are pre-filled here with the unique-code and
                                // batch exclusion used in the recharge branch.
                                for (Bean_DataLine_SearchGood2 item : DataLine) {
                                    if (item.giftMustQty > 0
                                            && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)
                                            && !apii.isPici(tag, item, isCangkuEnablePici)) {//必选不可修改数量
                                        if (item.invQty >= item.giftMustQty) {
                                            item.userSelectQuantity = item.giftMustQty;
                                        } else {
                                            if (item.isStock == 1
                                                    && item.isNegativeStock == 0) {
                                                if (item.invQty < 0) {
                                                    item.userSelectQuantity = 0;
                                                } else {
                                                    item.userSelectQuantity = item.invQty;
                                                }
                                            } else {
                                                item.userSelectQuantity = item.giftMustQty;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        list.addAll(DataLine);
                    }
                    adapter.notifyDataSetChanged();
                    uiCount();
                }

                @Override
                public void failed(int code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Taps on the three listed view ids are routed to onItemClick with the row position. Each
        // row's views are filled in viewHolder.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_chognzhi_zengpin_item,
                new int[]{R.id.iv_del, R.id.iv_add, R.id.tv_count}
                , new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                // currentSelectItem must be set before any editor opens, because onActivityResult
                // writes the returned codes, batches or count onto whichever row it points to.
                currentSelectItem = list.get(position);
                double mustQty = currentSelectItem.giftMustQty;
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Batch rows are tested before unique-code rows, so a row that is both
                        // opens the batch editor. For either kind, the minus, plus and count taps
                        // all just reopen the same picker.
                        if (apii.isPici(tag, currentSelectItem, isCangkuEnablePici)) {
                            getGiftPiciInfo();
                        } else if (apii.isWeiyima(tag, currentSelectItem, isCangkuEnableUniqueCode))
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSelectItem,
                                    XJsonUtils.obj2String(currentSelectItem.barcodeList), -1), 125);
                        else {
                            // A required plain row is locked at its pre-filled quantity.
                            if (mustQty > 0) {
                                toast("必选不可修改数量");
                            } else {
                                // The zero check stops the quantity from going negative.
                                if (currentSelectItem.userSelectQuantity != 0)
                                    currentSelectItem.userSelectQuantity -= 1;
                                adapter.notifyDataSetChanged();
                                uiCount();
                            }
                        }

                        break;
                    case R.id.iv_add:
                        if (apii.isPici(tag, currentSelectItem, isCangkuEnablePici)) {
                            getGiftPiciInfo();
                        } else if (apii.isWeiyima(tag, currentSelectItem, isCangkuEnableUniqueCode))
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSelectItem,
                                    XJsonUtils.obj2String(currentSelectItem.barcodeList), -1), 125);
                        else {
                            if (mustQty > 0) {
                                toast("必选不可修改数量");
                            } else {
                                // The cap applies to the total across rows, not to this row's
                                // stock. With giveCount 3, a total of 3 refuses the add, while a
                                // total of 2 raises this row by one.
                                int qty = 0;
                                for (Bean_DataLine_SearchGood2 iitem : list)
                                    qty += iitem.userSelectQuantity;
                                if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift")) {
                                    if (qty < currentCongZhiItem.giveCount) {
                                        currentSelectItem.userSelectQuantity += 1;
                                        adapter.notifyDataSetChanged();
                                    } else
                                        toast("已超出可领取赠品数量");
                                } else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift")) {
                                    if (qty < currentItem.giveCount) {
                                        currentSelectItem.userSelectQuantity += 1;
                                        adapter.notifyDataSetChanged();
                                    } else
                                        toast("已超出可领取赠品数量");
                                }

                                uiCount();
                            }
                        }
                        break;
                    case R.id.tv_count:
                        if (apii.isPici(tag, currentSelectItem, isCangkuEnablePici)) {
                            getGiftPiciInfo();
                        } else if (apii.isWeiyima(tag, currentSelectItem, isCangkuEnableUniqueCode))
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentSelectItem,
                                    XJsonUtils.obj2String(currentSelectItem.barcodeList), -1), 125);
                        else {
                            if (mustQty > 0) {
                                toast("必选不可修改数量");
                            } else {
                                // Opens the count editor under request code 555 with the row's
                                // current quantity. onActivityResult applies the returned value
                                // only if the cap allows it.
                                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555,
                                        android.R.anim.fade_in, android.R.anim.fade_out,
                                        "会员充值权益", currentSelectItem.userSelectQuantity, -1);
                            }

                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                helper.setTextView(R.id.tv_name, item.itemName);
                double mustQty = item.giftMustQty;
                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                if (mustQty > 0) {
                    List<String> tags = new ArrayList<>();
                    tags.add("必选" + XNumberUtils.formatDoubleX(mustQty) + "件");
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName);
                    helper.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#999999"));
                    helper.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                    helper.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                } else {
                    tv_name.setText(item.itemName);
                    helper.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                    helper.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                    helper.setImageView(R.id.iv_add, R.mipmap.jia);
                }
                helper.setTextView(R.id.tv_spec, item.specName);
                // invQty is shown unformatted, so negative stock appears as a negative number.
                helper.setTextView(R.id.tv_inq, item.invQty + "");
                helper.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                XGlideUtils.loadImage(activity, item.imageUrlFull, helper.getImageView(R.id.iv_headImg)
                        , R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        });
    }

    /**
     * Copies each saved batch's quantity into userSelectQuantity so the batch editor opens showing
     * the earlier picks. Case 833 of onActivityResult does the reverse copy. A null batchList is
     * replaced with an empty list before the row is serialized, so the editor receives a list.
     */
    private void getGiftPiciInfo() {
        List<BeanPdaPici> oldList = currentSelectItem.batchList;
        if (oldList != null) {
            for (BeanPdaPici pici : oldList)
                pici.userSelectQuantity = pici.quantity;
        } else
            currentSelectItem.batchList = new ArrayList<>();

        // Passes the tag and the whole row as JSON to ItemEditPiciActivity under request code 833.
        // The other slots are null.
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 833,
                tag,
                null,
                null,
                XJsonUtils.obj2String(currentSelectItem),
                null);
    }

    /**
     * The row whose editor was opened most recently. It is shared by onItemClick, getGiftPiciInfo
     * and onActivityResult, and it stays the same until the next row tap.
     */
    Bean_DataLine_SearchGood2 currentSelectItem;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{

        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Only rows that track stock, forbid negative stock and are required are checked.
                // For example, required 2 with invQty 1 shows the dialog, while the same row with
                // isStock 0 does not.
                boolean isNoMustQty = false;
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (iitem.isStock == 1
                            && iitem.isNegativeStock == 0
                            && iitem.giftMustQty > 0) {
                        if (iitem.giftMustQty > iitem.invQty) {
                            isNoMustQty = true;
                            break;
                        }

                    }
                }
                if (isNoMustQty) {//必选商品数量不足
                    dialog_mustItemNotQty.show();
                } else
                    submit();
                break;
        }
    }

    private void submit() {
        // Rows with zero quantity are left out, including required rows that were clamped to 0.
        // The rest are sent as one JSON list through api.startActivityWithResultSerializable.
        List<Bean_DataLine_SearchGood2> select = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (iitem.userSelectQuantity > 0)
                select.add(iitem);
        }
        String json = XJsonUtils.obj2String(select);
        api.startActivityWithResultSerializable(activity, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns anything other than RESULT_OK changes nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 125://选择的唯一码个数保存到 currentSelectItem.userSelectQuantity
                int qty_1 = 0;
                String jsonList_g = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList_g = XJsonUtils.jsonToListX(jsonList_g, Bean_Items_detail_uniqueCode.class);
                // The number of unique codes returned becomes the row's quantity.
                int select = unicodeList_g.size();
                // The total for the other rows leaves out the edited row, so the cap tests the new
                // value in place of the old one. Example: giveCount 4, others at 2 and 3 codes
                // returned gives 5, which is refused; the row keeps its previous codes and
                // quantity.
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (!iitem.equals(currentSelectItem))
                        qty_1 += iitem.userSelectQuantity;
                }
                if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift")) {
                    if (qty_1 + select <= currentCongZhiItem.giveCount) {
                        currentSelectItem.userSelectQuantity = select;
                        currentSelectItem.barcodeList = unicodeList_g;
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("已超出可领取赠品数量");
                    }
                } else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift")) {
                    if (qty_1 + select <= currentItem.giveCount) {
                        currentSelectItem.userSelectQuantity = select;
                        currentSelectItem.barcodeList = unicodeList_g;
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("已超出可领取赠品数量");
                    }
                }
                uiCount();
                break;
            case 555:
                // The returned count is truncated to an int before the cap check, so 2.7 becomes
                // 2.
                int count = (int) data.getDoubleExtra("0", 0);
                int qty_2 = 0;
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (!iitem.equals(currentSelectItem))
                        qty_2 += iitem.userSelectQuantity;
                }
                if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift")) {
                    if (qty_2 + count <= currentCongZhiItem.giveCount) {
                        currentSelectItem.userSelectQuantity = count;
                        adapter.notifyDataSetChanged();
                    } else
                        toast("已超出可领取赠品数量");
                } else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift")) {
                    if (qty_2 + count <= currentItem.giveCount) {
                        currentSelectItem.userSelectQuantity = count;
                        adapter.notifyDataSetChanged();
                    } else
                        toast("已超出可领取赠品数量");
                }

                uiCount();
                break;
            case 833:
                String json_piciList_g = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList_g = XJsonUtils.jsonToListX(json_piciList_g, BeanPdaPici.class);
                double totalPiciCount = 0;
                // Each batch's picked amount is stored as its quantity, which is the form
                // getGiftPiciInfo reads back the next time the editor opens.
                for (BeanPdaPici pici : userPiciList_g) {
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // The batch total is truncated to an int, so batches of 1.5 and 1 sum to 2.5 and
                // give a quantity of 2.
                int qty = (int) totalPiciCount;
                int qty_3 = 0;
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    if (!iitem.equals(currentSelectItem))
                        qty_3 += iitem.userSelectQuantity;
                }
                if (tag.equalsIgnoreCase("TAG_member_chongzhi_gift")) {
                    // If the cap refuses the total, the row keeps its earlier batchList and
                    // quantity, and only the toast and counter refresh follow.
                    if (qty_3 + qty <= currentCongZhiItem.giveCount) {
                        currentSelectItem.userSelectQuantity = qty;
                        currentSelectItem.batchList = userPiciList_g;
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("已超出可领取赠品数量");
                    }
                } else if (tag.equalsIgnoreCase("TAG_member_quanyi_gift")) {
                    if (qty_3 + qty <= currentItem.giveCount) {
                        currentSelectItem.userSelectQuantity = qty;
                        currentSelectItem.batchList = userPiciList_g;
                        adapter.notifyDataSetChanged();
                    } else {
                        toast("已超出可领取赠品数量");
                    }
                }
                uiCount();
                break;
        }
    }

}
