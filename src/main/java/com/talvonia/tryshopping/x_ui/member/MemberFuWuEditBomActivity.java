/*
 * Shows the bill-of-material items of a member service so the user can set how much of each to
 * write off, then returns the edited list. update() parses a JSON array from intent extra "0" into
 * the displayed listData, and parses the same string again into oldList. Each row can step its
 * selected quantity down or up, open ChangeCountActivity (request 555) to type a count, or open
 * MemberFuWuChangeBomActivity (request 301) to swap in another item. onItemClick stores the tapped
 * row in currentItem, and onActivityResult writes each result into that row before refreshing the
 * adapter.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.BeanChangeBomlistContent;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberWF_BmItems;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;

/**
 * 服务核销明细
 */
public class MemberFuWuEditBomActivity extends XBaseRecyclerViewActivity<Bean_memberWF_BmItems> {
    /**
     * Passed to ChangeCountActivity as the first serializable extra, ahead of the current
     * selection and the maximum.
     */
    String tag = "TAG_Member_FW";

    @Override
    public void setView() {
        setXTitleBar_CenterText("服务核销明细");
        // Pull-to-refresh is off because the list comes only from the intent, not from a reload.
        setSwipeRefreshLayoutEnable(false);
        View bottomView = api.getView(activity, R.layout.c_button_ok);
        bottomView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomView);
    }

    /**
     * Parsed from the same JSON in its own call, so the replacement screen is handed the row as it
     * first arrived rather than the edited entry in listData.
     */
    List<Bean_memberWF_BmItems> oldList;

    @Override
    public void update() {
        // Expected to hold a JSON array of Bean_memberWF_BmItems under the key "0".
        String bom = getIntent().getStringExtra("0");

        oldList = XJsonUtils.jsonToListX(bom, Bean_memberWF_BmItems.class);

        List<Bean_memberWF_BmItems> list = XJsonUtils.jsonToListX(bom, Bean_memberWF_BmItems.class);
        setXListData(list);

    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * 当前选中组合内的一个对象
     */
    Bean_memberWF_BmItems currentItem;

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The id array lists the row views whose clicks are routed to onItemClick below.
        return new X1Adapter_RecyclerView_addHeaderFooter(listData, R.layout.d_listview_order_detail_goods_item,
                new int[]{R.id.tv_number, R.id.tv_count, R.id.iv_del, R.id.iv_add, R.id.tv_go1},
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_memberWF_BmItems item = listData.get(position);

                        XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                        // Appends the barcode in brackets only when one is present, e.g. a name
                        // "Kit" with barcode "123" shows "Kit [123]".
                        tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ?
                                "" : String.format(" [%s]", item.skuBarcode)));
                        XGlideUtils.loadImage(activity, item.headImageFull, holder.getImageView(R.id.iv_img),
                                R.mipmap.defualt_square, R.mipmap.defualt_square);
                        holder.setTextView(R.id.tv_spec, item.specName);
                        holder.setVisibility(R.id.layout_price, View.GONE);
                        holder.setVisibility(R.id.ll_addordel, View.VISIBLE);
                        // tv_count holds the user's selected amount, while tv_number and
                        // tv_count_spec below show the full available quantity.
                        holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                        // The swap link is shown only for rows flagged as having replacement
                        // items.
                        if (item.hasReplaceItem) {//能换物料
                            holder.setVisibility(R.id.layout_go1, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.layout_go1, View.GONE);
                        }

                        // Unit text follows the number with no space and is dropped when empty.
                        holder.setTextView(R.id.tv_number,
                                "数量 " + XNumberUtils.formatDoubleX(item.quantity) +
                                        (TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit));
                        holder.setTextView(R.id.tv_count_spec, XNumberUtils.formatDoubleX(item.quantity));
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        // Kept in a field so onActivityResult knows which row a returning screen
                        // should update.
                        currentItem = listData.get(position);

                        switch (v.getId()) {
                            case R.id.iv_del:
                                // Nothing happens once the selection is already at or below zero.
                                if (currentItem.userSelectQuantity <= 0) {
                                    return;
                                }
                                // Steps down by one but never below zero: a selection of 0.5
                                // becomes 0, not -0.5.
                                if (currentItem.userSelectQuantity > 1) {
                                    currentItem.userSelectQuantity -= 1;
                                } else {
                                    currentItem.userSelectQuantity = 0;
                                }

                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.iv_add:
                                // The step is allowed only if the result stays within quantity:
                                // with quantity 2.5 and selection 2, adding gives 3, so the toast
                                // is shown instead.
                                if ((currentItem.userSelectQuantity + 1) <= currentItem.quantity) {
                                    currentItem.userSelectQuantity += 1;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    toast("超出数量");
                                }
                                break;
                            case R.id.tv_count:
                                // Request 555 sends the tag, the current selection and quantity as
                                // the upper bound.
                                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                                        555, android.R.anim.fade_in, android.R.anim.fade_out, tag, currentItem.userSelectQuantity,
                                        currentItem.quantity);
                                break;
                            // Request 301 sends the item from oldList at the same position, so the
                            // choice is based on the original material even after an earlier swap.
                            case R.id.tv_go1:
                                //查看可以替换的物料列表
                                api.startActivityForResultSerializable(activity, MemberFuWuChangeBomActivity.class,
                                        301, oldList.get(position));
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No screen-level ids are registered here; the OK button gets its listener directly in
        // setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Hands back the whole edited listData as a JSON string.
            case R.id.bt_bottom_ok:
                //返回应用结果
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(listData));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens leave currentItem and the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 301:
                // The chosen replacement arrives as a serializable extra under "0".
                BeanChangeBomlistContent newbom = (BeanChangeBomlistContent) data.getSerializableExtra("0");
                //currentItem  修改他的值

                currentItem.quantity = newbom.num;
                currentItem.userSelectQuantity = newbom.num;
                currentItem.specId = newbom.specId;
                currentItem.itemCode = newbom.itemCode;
                currentItem.num = newbom.num;
                // Both unit fields are set, because the row text reads itemUnit.
                currentItem.itemUnit = newbom.unit;
                currentItem.unit = newbom.unit;
                currentItem.headImageFull = newbom.headImageFull;
                currentItem.itemId = newbom.itemId;
                currentItem.itemName = newbom.itemName;
                currentItem.specName = newbom.specName;
                currentItem.skuBarcode = newbom.skuBarcode;

                adapter.notifyDataSetChanged();
                break;
            case 555:
                // The typed count is read from extra "0", falling back to 0 when absent.
                currentItem.userSelectQuantity = data.getDoubleExtra("0", 0);
                adapter.notifyDataSetChanged();
                break;
        }
    }


}
