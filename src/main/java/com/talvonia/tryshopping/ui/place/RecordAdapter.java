/*
 * Renders one goods row in two modes chosen by placeType. When placeType is null the row shows the
 * item name, deal price, inventory, quantity and an optional member price; otherwise it shows the
 * current name with barcode, current price, current inventory and current total. update finds
 * child views by their index in getChildViewIds and rewires the count, minus and plus taps to the
 * CounterEtChageListener for the bound item. It also attaches a detail toggle that grows or
 * shrinks the row by the number of stock lines and then calls updateLineItems.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;

import java.util.HashSet;
import java.util.Set;

public class RecordAdapter extends SingleTypeAdapter<GoodsBean> {

    private RecordAdapter.CounterEtChageListener counterEtChageListener;
    /**
     * Holds the ids of items whose detail area is expanded; each toggle adds or removes an id, and
     * the set lasts across update calls for the life of the adapter.
     */
    private Set<String> isHiden = new HashSet<>();
    private android.view.View.OnClickListener updateLineItems;
    private String placeType;
    private FragmentManager fragmentManager;
    Activity activity;
    private String memberId;

    public RecordAdapter(Activity activity, String placeType,
                         FragmentManager fragmentManager,
                         android.view.View.OnClickListener updateLineTimes,
                         RecordAdapter.CounterEtChageListener counterEtChageListener, String memberId) {
        super(activity, R.layout.record_adapter);
        this.activity = activity;
        this.placeType = placeType;
        this.fragmentManager = fragmentManager;
        this.updateLineItems = updateLineTimes;
        this.counterEtChageListener = counterEtChageListener;
        this.memberId = memberId;
    }

    @Override
    protected int[] getChildViewIds() {
        // update refers to these views by position, so index 0 is the head image and index 21 is
        // the member price; inserting or reordering ids shifts every later index.
        return new int[]{R.id.iv_headImg,
                R.id.tv_name,
                R.id.tv_price,
                R.id.tv_inq,
                R.id.tv_count,
                R.id.iv_del,
                R.id.iv_add,
                R.id.ll_spec,
                R.id.ll_total,
                R.id.ll_detail,
                R.id.tv_total,
                R.id.fl_subLine,
                R.id.ll_lineItems,
                R.id.tv_detail_btn,
                R.id.ll_parent,
                R.id.ll_price,
                R.id.tv_orderprice,
                R.id.tv_spec,
                R.id.ll_orderprice,
                R.id.ll_orderspec,
                R.id.ll_mem,
                R.id.tv_memberPrice};
    }

    @Override
    protected void update(int position, GoodsBean item) {

        RoundImageView headImg = (RoundImageView) view(0);
        // With no placeType, member-facing fields fill the row. The order price and spec rows
        // show, the total and plain price rows hide, and the member price row shows only when a
        // memberId was given.
        if (placeType == null) {
            setText(1, item.getItemName());
            setText(21, Utils.MoneyFormat(item.getMemberPrice()));
            setText(17, item.getSpecName());
            linearLayout(18).setVisibility(View.VISIBLE);
            linearLayout(19).setVisibility(View.VISIBLE);
            linearLayout(8).setVisibility(View.GONE);
            linearLayout(15).setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(memberId)) {
                linearLayout(20).setVisibility(View.VISIBLE);
            } else {
                linearLayout(20).setVisibility(View.GONE);
            }
            XGlideUtils.loadImage(activity, item.getImageUrlFull(), headImg, R.mipmap.defualt_square, R.mipmap.defualt_square);
        } else {
            setText(17, item.getSpecName());
            // An empty image URL clears the head image instead of loading one, so the view shows
            // no picture for that item.
            if (StringUtil.isNotEmpty(item.getImageUrlFull())) {
                ImageLoaderUtils.loaderAvatar(item.getImageUrlFull(), headImg);
            } else {
                ImageLoaderUtils.clear(headImg);
            }
            // The barcode is appended in brackets, so a name Tea with barcode 123 gives "Tea
            // [123]".
            setText(1, item.getCurrentGName() + String.format(" [%s]", item.getSkuBarcode()));
            linearLayout(18).setVisibility(View.GONE);
            linearLayout(19).setVisibility(View.VISIBLE);
            linearLayout(8).setVisibility(View.GONE);
            linearLayout(15).setVisibility(View.VISIBLE);
        }
        TextView price = (TextView) view(2);
        TextView orderprice = (TextView) view(16);
        TextView inq = (TextView) view(3);
        TextView ctottal = (TextView) view(4);
        // Listeners are set on every update so each tap passes the item currently bound to this
        // row.
        ctottal.setOnClickListener(v -> counterEtChageListener.getChangeListener(item));
        ImageView del = (ImageView) view(5);
        del.setOnClickListener(v -> counterEtChageListener.delOnClickListener(item));
        ImageView add = (ImageView) view(6);
        add.setOnClickListener(v -> counterEtChageListener.addOnClickListener(item));
        LinearLayout llSpec = (LinearLayout) view(7);
        LinearLayout llTotal = (LinearLayout) view(8);
        LinearLayout detail = (LinearLayout) view(9);
        TextView view = (TextView) view(10);
        FrameLayout fragment = (FrameLayout) view(11);
        // The tag marks that the inner container was already added; without it every update would
        // add another child FrameLayout.
        Object tag = fragment.getTag(R.id.tag_2);
        int id = 0;
        if (tag != null) {
            id = (int) tag;
        }
        if (id == 0) {
            View contentView = new FrameLayout(fragment.getContext());
            // The container's hashCode becomes the child's id and is stored as the tag, so later
            // binds find a non-zero value and skip this block.
            contentView.setId(fragment.hashCode());
            fragment.addView(contentView);
            fragment.setTag(R.id.tag_2, fragment.hashCode());
        }
        LinearLayout lineItems = (LinearLayout) view(12);
        TextView detail_btn = (TextView) view(13);
        LinearLayout parent = (LinearLayout) view(14);
        // Visibility is reset on every bind: the total, detail and line item areas are hidden and
        // the spec row is shown.
        llTotal.setVisibility(View.GONE);
        detail.setVisibility(View.GONE);
        llSpec.setVisibility(View.VISIBLE);
        lineItems.setVisibility(View.GONE);
        String unit = item.getUnit();
        if (placeType == null) {
            ctottal.setText(String.valueOf(item.getQuantity()));
            // The unit is appended after a slash only when present, so 12.5 with unit box gives
            // "12.5/box" and gives "12.5" without a unit.
            orderprice.setText(item.getDealPrice() + (!TextUtils.isEmpty(unit) ? "/" + unit : ""));
            inq.setText(String.valueOf(item.getInvQty()));
        } else {
            ctottal.setText(String.valueOf(item.getCurrentTotal()));
            price.setText(item.getCurrentPrice() + (!TextUtils.isEmpty(unit) ? "/" + unit : ""));
            inq.setText(String.valueOf(item.getCurrentIvn()));
        }
        detail.setOnClickListener(v -> {
            // Collapsing restores the fixed 125dp row height and the downward arrow.
            if (isHiden.contains(item.getItemId())) {
                isHiden.remove(item.getItemId());
                detail_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_bottom, 0);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(125));
                parent.setLayoutParams(layoutParams);
            } else {
                // Expanding adds 56dp per stock line, so 3 lines make the row 125 + 3 × 56 =
                // 293dp. Places other than shouyin count StockUtil.getStockListBygb, while shouyin
                // and a null placeType count getDisplayListBygb.
                if (placeType != null && !placeType.equals("shouyin")) {
                    isHiden.add(item.getItemId());
                    detail_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_top, 0);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(125) + StockUtil.getStockListBygb(item).size() * DisplayUtil.dip2px(56));
                    parent.setLayoutParams(layoutParams2);
                } else {
                    isHiden.add(item.getItemId());
                    detail_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_top, 0);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(125) + StockUtil.getDisplayListBygb(placeType ,item).size() * DisplayUtil.dip2px(56));
                    parent.setLayoutParams(layoutParams2);
                }
            }
            // The owner's listener runs with the tapped view after every toggle, whether the row
            // expanded or collapsed.
            updateLineItems.onClick(v);
        });
    }

    /**
     * Callbacks for the quantity text and the minus and plus controls; each receives the GoodsBean
     * bound to the tapped row.
     */
    public interface CounterEtChageListener {
        void getChangeListener(GoodsBean item);

        void delOnClickListener(GoodsBean item);

        void addOnClickListener(GoodsBean item);
    }
}
