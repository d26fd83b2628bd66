/*
 * Shows the goods recorded for one place type as a list and lets the user change their quantities,
 * clear them all or submit them. Every rebuild reads the records from StockUtil and groups entries
 * that share an item id into one expandable row. The row's nested list holds one line per spec.
 * Plus, minus and count edits go to StockUtil first. The in-memory rows are then patched directly,
 * without a full rebuild. Count edits return through onActivityResult, which depends on
 * currentItem and the currentGoodsBean fields having been set by the click that opened the editor.
 * A local broadcast or the clear dialog triggers a full rebuild.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.x_ui.base.XBaseListFragment;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**

 功能：已添加商品

 */
public class RecordFragment extends XBaseListFragment
{
    /**
     * count shows the total quantity and is parsed back to a number when submitting, so its text
     * must stay numeric; price shows the total amount.
     */
    TextView price, count;
    /**
     * Raw records from StockUtil for placeType; click handlers search it to find the record
     * matching a clicked row.
     */
    private List<GoodsBean> currentList;
    AlertDialog clearAllDialog;
    /**
     * Key passed to every StockUtil and apii call, so all records, totals and clearing are scoped
     * to this one place type.
     */
    private String placeType;
    private RecordReceiver recordReceiver;

    /**
     * Packs the place type, the serializable member and the member id into the arguments bundle;
     * setView reads them back under the same keys.
     */
    public static RecordFragment newInstance(String placeType, MemberItemBean member, String memberId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("placeType", placeType);
        bundle.putSerializable("member", member);
        bundle.putString("memberId", memberId);
        RecordFragment f = new RecordFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * No ids are returned here; the clear and submit views get this fragment as their listener
     * directly in setView.
     */
    @Override public int[] getOnClickListenerViewIds()
    {
        return new int[0];
    }

    private MemberItemBean member;
    private String memberId;

    /**
     * Reads the arguments before anything else because the receiver, the dialog and the totals all
     * use placeType; it then builds the top and bottom bars.
     */
    @Override public void setView(View view)
    {
        Bundle bundle = getArguments();
        placeType = bundle.getString("placeType");
        memberId = bundle.getString("memberId");
        member = (MemberItemBean) bundle.getSerializable("member");

        setXTitleBar_Hide();
        setSwipeRefreshLayoutEnable(false);

        //注册本地广播
        recordReceiver = new RecordReceiver();
        // Any RECORD_RECEIVEFR local broadcast makes RecordReceiver rebuild the list; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReceiverConstant.RECORD_RECEIVEFR);
        AppBridge.registerLocalReceiver(recordReceiver, filter);

        // The listener refers to clearAllDialog itself, which is safe only because a click can
        // come only after this assignment has finished.
        clearAllDialog = api.createAlertDialog(getActivity(), "确认清除吗?", "确定", "取消", new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_POSITIVE)
                { // 按"是",执行操作
                    clearAllDialog.dismiss();
                    // Clears the stored records and the temporary uuids for this place type before
                    // update(), so the rebuild reads an empty list and zero totals.
                    StockUtil.clearDisplay(placeType);
                    apii.clearXTempUuid(placeType);
                    update();
                } else if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    clearAllDialog.dismiss();
                }
            }
        });

        //顶部
        View view_topBar = api.getView(getActivity(), R.layout.b_fragment_record_topbar);
        count = (TextView) view_topBar.findViewById(R.id.tv_count);
        // This fragment is the listener; onClick opens the confirmation dialog.
        view_topBar.findViewById(R.id.iv_clear).setOnClickListener(this);

        layout_topbar.addView(view_topBar);

        View view_bottomBar = api.getView(getActivity(), R.layout.b_fragment_record_bottombar);
        price = (TextView) view_bottomBar.findViewById(R.id.tv_price);
        view_bottomBar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(view_bottomBar);
    }

    private void updateTotalPriceAndCount()
    {
        double total = StockUtil.getDisplayTotal(placeType);
        count.setText(XNumberUtils.formatDoubleX(total));
        double allPrice = StockUtil.getDisplayPrice(placeType);
        // The amount is shown as the raw double's string, while the count goes through
        // formatDoubleX.
        price.setText(allPrice + "");
    }

    /**
     * Rebuilds showlist from StockUtil and refreshes the totals, then notifies the adapter.
     */
    @Override public void update()
    {
        currentList = StockUtil.getRecordList(placeType);
        updateTotalPriceAndCount();
        L.sdk("---currentList=" + XJsonUtils.obj2String(currentList));
        // showlist is the adapter's backing list, so it is emptied and refilled in place rather
        // than replaced.
        showlist.clear();
        if (currentList != null)
        {
            // 同一商品的不同规格合并为一行
            nextItem:
            for (GoodsBean item1 : currentList)
            {
                // Example: records [A-red, A-blue, B], where A-red and A-blue share an item id,
                // give showlist [A-red, B]. A-red is flagged grouped and its spec list is [A-red,
                // A-blue]; B's spec list is [B].
                for (GoodsBean item2 : showlist)
                {
                    if (item2.getItemId().equals(item1.getItemId()))
                    {
                        // A later record with the same item id joins the first one's spec list and
                        // marks that row as a group; it is never added to showlist itself.
                        item2.xIs2Wei = true;
                        item2.xShow2WeiList.add(item1);
                        continue nextItem;
                    }
                }
                // The first record of an item id becomes the row head. Its leftover group state
                // from an earlier rebuild is reset, and it is listed as its own first spec.
                item1.xShow2WeiList.clear();
                item1.xIs2Wei = false;
                item1.xShow2WeiList.add(item1);
                showlist.add(item1);
            }

            // Reopens the nested list of the group holding the most recently touched record, so a
            // rebuild does not collapse the group being edited.
            if (currentItem != null)
            {
                for (GoodsBean item2 : showlist)
                {
                    if (currentItem.itemId.equals(item2.itemId) && item2.xIs2Wei)
                    {
                        item2.xIs2WeiShow = true;
                        break;
                    }
                }
            }
        }
        // Both the grouping and the expansion flag are set before this single notify.
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows shown by the adapter: one per item id, each carrying its specs in xShow2WeiList.
     */
    private List<GoodsBean> showlist = new ArrayList<GoodsBean>();

    /**
     * Top-level rows report clicks on the count, minus, plus and detail views. Each row also hosts
     * a nested list whose own adapter handles the per-spec clicks.
     */
    @Override public XAdapter_ListView getListViewAdapter()
    {
        return new XAdapter_ListView(R.layout.d_listview_record_item, showlist, new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add,
            R.id.tv_detail_btn}, new XAdapterListener_RecyclerView_ListView()
        {
            @Override public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position)
            {
                GoodsBean itemX = showlist.get(position);
                // For ruleType "2" or "3" the controls are only greyed out here; the click
                // handlers below refuse the change.
                if ("2".equals(itemX.ruleType) || "3".equals(itemX.ruleType))
                {//如果是重量码或金额码,不可更改数量.
                    holder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                    holder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                    holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                } else
                {
                    holder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                    holder.setImageView(R.id.iv_add, R.mipmap.jia);
                    holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                }

                String unit = itemX.getUnit();
                // A grouped row shows the item name, the detail toggle and a price range, and
                // hides the stock and count controls, which then live in the nested list.
                if (itemX.xIs2Wei)
                {//商品总计
                    holder.setTextView(R.id.tv_name, itemX.getItemName());
                    holder.setTextView(R.id.tv_spec, "");
                    holder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);

                    //商品明细
                    holder.getItemView(R.id.ll_detail).setVisibility(View.VISIBLE);
                    holder.getItemView(R.id.layout_changeCount).setVisibility(View.GONE);

                    holder.getItemView(R.id.layout_price).setVisibility(View.VISIBLE);
                    // If either bound is 0, no price is shown. If the bounds are equal, one price
                    // is shown, such as "12.5/kg". Otherwise a range is shown, such as "10.0 ~
                    // 12.5/kg".
                    if (itemX.minPrice == 0 || itemX.maxPrice == 0)
                    {
                        holder.setTextView(R.id.tv_price, "");
                    } else
                    {
                        if (itemX.minPrice == itemX.maxPrice)
                        {
                            holder.setTextView(R.id.tv_price, itemX.maxPrice + (TextUtils.isEmpty(unit) ? "" : ("/" + unit)));
                        } else
                        {
                            holder.setTextView(R.id.tv_price, itemX.minPrice + " ~ " + itemX.maxPrice + (TextUtils.isEmpty(unit) ? "" : ("/" + unit)));
                        }
                    }

                } else
                {
                    // A single row appends the sku barcode in brackets when present, for example
                    // "Milk [690123]".
                    holder.setTextView(R.id.tv_name, itemX.getItemName() + (TextUtils.isEmpty(itemX.skuBarcode) ? "" : (" [" + itemX.skuBarcode + "]")));
                    holder.setTextView(R.id.tv_spec, itemX.specName);
                    holder.getItemView(R.id.layout_kucun).setVisibility(View.VISIBLE);

                    // Stock is masked as "***" unless the shared preference
                    // SP_isShowGoodItemInvQty is true.
                    if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty"))
                    {
                        holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(itemX.getCurrentIvn()));
                    } else
                    {
                        holder.setTextView(R.id.tv_inq, "***");
                    }

                    //商品明细
                    holder.getItemView(R.id.ll_detail).setVisibility(View.GONE);
                    holder.getItemView(R.id.layout_changeCount).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(itemX.getCurrentTotal()));

                    holder.getItemView(R.id.layout_price).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.tv_price, itemX.getCurrentPrice() + (TextUtils.isEmpty(unit) ? "" : ("/" + unit)));
                }

                //===========规格明细========================
                XFixHeightListView listview = (XFixHeightListView) holder.getItemView(R.id.listview_ggmx);
                listview.setDividerHeight(0);
                // Each row's list keeps its own header view, stored as a tag on that list, so the
                // totals shown there always belong to the group of the row being bound now.
                View rowTop = (View) listview.getTag(R.id.listview_ggmx);
                // Without this tag check, each rebind of a recycled row would add one more header
                // to its nested list.
                if (rowTop == null)
                {
                    rowTop = api.getView(getActivity(), R.layout.c_topbar_record_listview);
                    listview.addHeaderView(rowTop);
                    listview.setTag(R.id.listview_ggmx, rowTop);
                }

                // The header totals cover every spec in the group. Example: quantity 2 at price 10
                // plus quantity 1 at price 5.5 gives c = 3 and p = 25.5.
                double c = 0;
                double p = 0;
                for (GoodsBean iite : itemX.xShow2WeiList)
                {
                    c += iite.getCurrentTotal();
                    p += Double.valueOf(iite.getCurrentPrice()) * iite.getCurrentTotal();
                }
                ((TextView) rowTop.findViewById(R.id.tv_totalCount1)).setText(XNumberUtils.formatDoubleX(c));
                ((TextView) rowTop.findViewById(R.id.tv_totalMoney1)).setText(XNumberUtils.formatDouble(2, p));
                // The nested listener needs a final reference to the group whose specs it works
                // on.
                final GoodsBean finalItemX = itemX;
                // A new nested adapter is built on every bind, over the group's own xShow2WeiList,
                // so removals from that list show after the next notify.
                X1Adapter_ListView adapterGGMX = new X1Adapter_ListView(R.layout.d_listview_record_item2, itemX.xShow2WeiList,
                        new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add}, new X1BaseListener()
                {
                    @Override public void viewHolder(X1BaseViewHolder holder, int position)
                    {
                        GoodsBean itemX2 = finalItemX.xShow2WeiList.get(position);
                        String unit = itemX2.getUnit();
                        holder.setTextView(R.id.tv_name, itemX2.getSpecName() + (TextUtils.isEmpty(itemX2.skuBarcode) ? "" : (" [" + itemX2.skuBarcode + "]")));
                        holder.setTextView(R.id.tv_price, itemX2.getCurrentPrice() + (TextUtils.isEmpty(unit) ? "" : ("/" + unit)));

                        if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty"))
                        {
                            holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(itemX2.getCurrentIvn()));
                        } else
                        {
                            holder.setTextView(R.id.tv_inq, "***");
                        }
                        holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(itemX2.getCurrentTotal()));
                    }

                    // Records the group and the spec so that a count result with request code 556
                    // can update them later.
                    @Override public void onItemClick(X1BaseViewHolder holder, View view, int position)
                    {
                        GoodsBean itemX2 = finalItemX.xShow2WeiList.get(position);
                        currentGoodsBean3_1 = finalItemX;
                        currentGoodsBean3_2 = itemX2;

                        switch (view.getId())
                        {
                            case R.id.iv_add:
                                // The spec is matched against currentList with equals; if there
                                // are several matches, the last one wins. If nothing matches,
                                // currentItem keeps its earlier value.
                                for (GoodsBean item : currentList)
                                {
                                    if (itemX2.equals(item))
                                    {
                                        currentItem = item;
                                    }
                                }
                                // Uniquely coded goods are not incremented here when apii reports
                                // uuids enabled for this place type.
                                if (currentItem.getIsUniqueCode() == 1)
                                {
                                    if (apii.isPlaceTypeEnableUuid(placeType))
                                        return;
                                }

                                if (placeType != null && placeType.equals("outStorage"))
                                {//出库单,判断最大数量
                                    if (currentItem.isStock == 1)
                                    {//可见柜台库存才判断库存
                                        // Example with stock 3: a current total of 3 gives 3 + 1 >
                                        // 3, so the add is refused. A stock of 0 or less refuses
                                        // any add.
                                        if (currentItem.getCurrentIvn() <= 0 || currentItem.currentTotal + 1 > currentItem.getCurrentIvn())
                                        {
                                            toast(getActivity().getString(R.string.over_out_storage_tip));
                                            return;
                                        }
                                    }
                                }

                                // StockUtil is changed first and the totals are re-read from it;
                                // only then is the displayed spec count increased by one.
                                StockUtil.addDisplay(placeType, currentItem);
                                updateTotalPriceAndCount();

                                itemX2.setCurrentTotal(XNumberUtils.add(itemX2.getCurrentTotal(), 1));
                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.iv_del:

                                for (GoodsBean item : currentList)
                                {
                                    if (itemX2.equals(item))
                                    {
                                        currentItem = item;
                                    }
                                }
                                if (currentItem.getIsUniqueCode() == 1)
                                {
                                    if (apii.isPlaceTypeEnableUuid(placeType))
                                        return;
                                }

                                // The last argument true is passed through to
                                // StockUtil.delDisplay.
                                StockUtil.delDisplay(placeType, currentItem, true);
                                updateTotalPriceAndCount();

                                itemX2.setCurrentTotal(XNumberUtils.sub(itemX2.getCurrentTotal(), 1));

                                // At zero, the spec leaves its group. When the group empties, the
                                // whole row goes. A spec list that still holds entries keeps the
                                // row, even when the head's own entry was removed.
                                if (itemX2.getCurrentTotal() == 0)
                                {
                                    finalItemX.xShow2WeiList.remove(itemX2);
                                    if (finalItemX.xShow2WeiList.size() == 0)
                                    {
                                        showlist.remove(finalItemX);
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                break;
                            case R.id.tv_count:
                                for (GoodsBean item : currentList)
                                {
                                    if (itemX2.equals(item))
                                    {
                                        currentItem = item;
                                    }
                                }
                                // Uniquely coded goods can never have their count typed in from
                                // the nested list, whatever the uuid setting.
                                if (currentItem.getIsUniqueCode() == 1)
                                {
                                    return;
                                }

                                if (placeType != null && placeType.equals("outStorage"))
                                {//出库单
                                    if (currentItem.isStock == 1)
                                    {//可见柜台库存才传库存,等于0给提示
                                        // Opens ChangeCountActivity with the place type, the
                                        // current total and a stock limit. The limit is the stock
                                        // only for stock-visible outStorage goods and -1
                                        // otherwise. Request code 556 marks the result as a spec
                                        // edit.
                                        api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class,
                                                556, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem
                                                        .getCurrentTotal(), currentItem.getCurrentIvn());
                                    } else
                                    {
                                        api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class,
                                                556, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem
                                                        .getCurrentTotal(), -1);
                                    }
                                } else
                                {
                                    api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class, 556,
                                            android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem.getCurrentTotal
                                                    (), -1);
                                }
                                break;
                        }
                    }

                    @Override public void onItemLongClick(X1BaseViewHolder holder, View view, int position)
                    {

                    }
                });
                listview.setAdapter(adapterGGMX);

                // xIs2WeiShow decides whether the spec list is visible; the detail button and
                // update() set it.
                if (itemX.xIs2WeiShow)
                {
                    holder.getItemView(R.id.ll_lineItems).setVisibility(View.VISIBLE);
                } else
                {
                    holder.getItemView(R.id.ll_lineItems).setVisibility(View.GONE);
                }


                // The default square image is passed for both placeholder and error.
                XGlideUtils.loadImage(getActivity(), itemX.getImageUrlFull(), holder.getImageView(R.id.iv_headImg), R
                        .mipmap.defualt_square, R.mipmap.defualt_square);
            }

            // Records the clicked row in currentGoodsBean2 for a count result with request code
            // 555.
            @Override public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position)
            {
                final GoodsBean itemX = showlist.get(position);
                currentGoodsBean2 = itemX;

                switch (view.getId())
                {
                    case R.id.tv_detail_btn:
                        // Only flips the expansion flag and redraws; no stored data changes.
                        if (itemX.xIs2WeiShow)
                        {
                            itemX.xIs2WeiShow = false;
                        } else
                        {
                            itemX.xIs2WeiShow = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_add:
                        // Finds the stored record equal to the row, as in the nested handler. The
                        // rule, uuid and stock checks below all read that record.
                        for (GoodsBean item : currentList)
                        {
                            if (itemX.equals(item))
                            {
                                currentItem = item;
                            }
                        }

                        // Weight-code and amount-code goods ("2" and "3") are refused with a toast
                        // before any other check.
                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType))
                        {//如果是重量码或金额码,不可更改数量.
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }


                        if (currentItem.getIsUniqueCode() == 1)
                        {
                            if (apii.isPlaceTypeEnableUuid(placeType))
                                return;
                        }

                        if (placeType != null && placeType.equals("outStorage"))
                        {//出库单,判断最大数量
                            if (currentItem.isStock == 1)
                            {//可见柜台库存才判断库存
                                // Two separate checks give the same toast: no stock at all, or the
                                // add would exceed the stock. For example, with stock 5 and a
                                // total of 5, 6 > 5 is refused.
                                if (currentItem.getCurrentIvn() <= 0)
                                {//库存小于等于0
                                    toast(getActivity().getString(R.string.over_out_storage_tip));
                                    return;
                                }
                                if (currentItem.currentTotal + 1 > currentItem.getCurrentIvn())
                                {
                                    toast(getActivity().getString(R.string.over_out_storage_tip));
                                    return;
                                }
                            }
                        }


                        StockUtil.addDisplay(placeType, currentItem);
                        updateTotalPriceAndCount();

                        // The row's own count is raised after StockUtil so the cell matches the
                        // re-read totals.
                        itemX.setCurrentTotal(XNumberUtils.add(itemX.getCurrentTotal(), 1));
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_del:
                        for (GoodsBean item : currentList)
                        {
                            if (itemX.equals(item))
                            {
                                currentItem = item;
                            }
                        }

                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType))
                        {//如果是重量码或金额码,不可更改数量.
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }
                        if (currentItem.getIsUniqueCode() == 1)
                        {
                            if (apii.isPlaceTypeEnableUuid(placeType))
                                return;
                        }

                        StockUtil.delDisplay(placeType, currentItem, true);
                        updateTotalPriceAndCount();

                        itemX.setCurrentTotal(XNumberUtils.sub(itemX.getCurrentTotal(), 1));
                        // Unlike the nested handler, the row is removed at zero or below.
                        if (itemX.getCurrentTotal() <= 0)
                        {
                            showlist.remove(itemX);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_count:
                        for (GoodsBean item : currentList)
                        {
                            if (itemX.equals(item))
                            {
                                currentItem = item;
                            }
                        }

                        if ("2".equals(currentItem.ruleType) || "3".equals(currentItem.ruleType))
                        {//如果是重量码或金额码,不可更改数量.
                            toast("重量码或金额码商品不可更改数量.");
                            return;
                        }

                        if (currentItem.getIsUniqueCode() == 1)
                        {
                            if (apii.isPlaceTypeEnableUuid(placeType))
                                return;
                        }

                        if (placeType != null && placeType.equals("outStorage"))
                        {//出库单
                            if (currentItem.isStock == 1)
                            {//可见柜台库存才传库存,等于0给提示
                                // Same launch as the nested count edit but with request code 555,
                                // so the result updates the whole row instead of a spec.
                                api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class, 555,
                                        android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem.getCurrentTotal(),
                                        currentItem.getCurrentIvn());
                            } else
                            {
                                api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class, 555,
                                        android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem.getCurrentTotal(),
                                        -1);
                            }
                        } else
                        {
                            api.startActivityForResultSerializableWithAnim(getActivity(), ChangeCountActivity.class, 555, android
                                    .R.anim.fade_in, android.R.anim.fade_out, placeType, currentItem.getCurrentTotal(), -1);
                        }


                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override public int getListViewDividerHeight()
    {
        return 1;
    }

    /**
     * Handles the two bar buttons wired up in setView.
     */
    @Override public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_clear:
                clearAllDialog.show();
                break;
            case R.id.tv_submit:
                // Submitting is blocked while the displayed total count parses to 0. This assumes
                // the count text holds the number written by updateTotalPriceAndCount.
                if (Double.parseDouble(count.getText().toString()) == 0)
                {
                    toast("还没有选中商品");
                    return;
                }
                // Only the "exchange" place type opens the confirmation screen, with the member as
                // extra. For other place types, submit does nothing once the count is non-zero.
                if (placeType.equalsIgnoreCase("exchange"))
                {
                    getActivity().startActivityForResult(ExchangeConfrimVer2Activity.createIntent(getActivity(), placeType, member), 1008);
                }
                break;
        }
    }

    /**
     * Any matching broadcast makes the list rebuild from the stored records; the intent content is
     * not read.
     */
    public class RecordReceiver extends BroadcastReceiver
    {

        @Override public void onReceive(Context context, Intent intent)
        {
            update();
        }

    }

    /**
     * Unregisters the receiver registered in setView, then tells listeners of ORDER_PLACE_SUB that
     * the place type is now "NotOrder".
     */
    @Override public void onDestroy()
    {
        super.onDestroy();
        AppBridge.unregisterLocalReceiver(recordReceiver);
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE_SUB).putExtra("placeType", "NotOrder"));
    }

    /**
     * Stored record last matched by a click; count and barcode results apply to it, and update()
     * uses it to reopen its group.
     */
    private GoodsBean currentItem;
    /**
     * Top-level row whose count is being edited; read for request code 555.
     */
    GoodsBean currentGoodsBean2;
    /**
     * Group row and spec being edited from a nested list; read together for request code 556.
     */
    GoodsBean currentGoodsBean3_1;
    GoodsBean currentGoodsBean3_2;

    /**
     * Applies results for the record chosen by the last click, so currentItem and the matching
     * currentGoodsBean fields must already be set.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("---fragment,requestCode=" + requestCode + ",resultCode=" + resultCode);
        // A result other than RESULT_OK, including a cancel, leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
        } else
        {
            return;
        }
        switch (requestCode)
        {
            case 555:
                // The new count comes back as the double extra "0"; a missing extra counts as 0,
                // which then removes the row.
                double count = data.getDoubleExtra("0", 0);
                StockUtil.setXGoodsBean(placeType, currentItem, count);
                updateTotalPriceAndCount();

                // The row is patched in place rather than rebuilt; at zero or below, it is
                // dropped.
                currentGoodsBean2.setCurrentTotal(count);
                if (currentGoodsBean2.getCurrentTotal() <= 0)
                {
                    showlist.remove(currentGoodsBean2);
                }
                adapter.notifyDataSetChanged();
                break;
            case 556:
                double count2 = data.getDoubleExtra("0", 0);
                StockUtil.setXGoodsBean(placeType, currentItem, count2);
                updateTotalPriceAndCount();

                currentGoodsBean3_2.setCurrentTotal(count2);

                // Only an exact zero removes the spec, and its group goes once its spec list is
                // empty, as with the nested minus button.
                if (currentGoodsBean3_2.getCurrentTotal() == 0)
                {
                    currentGoodsBean3_1.xShow2WeiList.remove(currentGoodsBean3_2);
                    if (currentGoodsBean3_1.xShow2WeiList.size() == 0)
                    {
                        showlist.remove(currentGoodsBean3_1);
                    }
                }

                adapter.notifyDataSetChanged();

                break;
            // Extra "0" holds a JSON list of unique-code entries; their barcodes are copied onto
            // currentItem along with the full entries.
            case 1009:
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);

                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList)
                {
                    list1.add(iitem.barcode);
                }
                currentItem.setUiqCodeList(list1);
                currentItem.barcodeList = unicodeList;

                // The quantity becomes the number of codes; for example, three scanned codes set
                // the count to 3. A full rebuild follows.
                StockUtil.setXGoodsBean(placeType, currentItem, list1.size());
                update();
                break;
            // Any other successful result, such as one finishing a submit, clears this place
            // type's records and closes the host activity with RESULT_OK.
            case 501:
            default:
                StockUtil.clearDisplay(placeType);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }

}
