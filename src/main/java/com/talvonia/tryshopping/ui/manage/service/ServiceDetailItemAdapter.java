/*
 * Fills list rows of goods items for a service edit screen, one CommonGoodsInfoBean per row. Child
 * views are addressed by their index in getChildViewIds. initialize attaches the caller's
 * listeners once per row view, and update tags the delete, add, price and edit views with a
 * per-item key so those shared listeners can tell rows apart. The showPosition set, shared with
 * the caller, decides which rows show their edit panel.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;

import java.util.Set;

public class ServiceDetailItemAdapter extends SingleTypeAdapter<CommonGoodsInfoBean> {

    /**
     * Keys of rows whose edit panel is open; the adapter's hide button takes a key out.
     */
    private Set<String> showPosition;
    private Set<ProductSelectItem> productSelectItems;
    /**
     * Shared by every row; a listener learns which item was tapped from the clicked view's tag.
     */
    private View.OnClickListener addOnClick, delOnClick, editOnClick;
    private TextView.OnEditorActionListener priceEditorAction;
    /**
     * The value "exchange" switches the last column to a refunded-quantity label.
     */
    private String orderType;

    public ServiceDetailItemAdapter(Context ctx,
                                    Set<ProductSelectItem> productSelectItems, Set<String> showPosition,
                                    View.OnClickListener addOnClick, View.OnClickListener delOnClick,
                                    View.OnClickListener editOnClick,
                                    TextView.OnEditorActionListener priceEditorAction,
                                    String orderType) {
        super(ctx, R.layout.service_edit_item);
        this.productSelectItems = productSelectItems;
        this.showPosition = showPosition;
        this.addOnClick = addOnClick;
        this.delOnClick = delOnClick;
        this.editOnClick = editOnClick;
        this.priceEditorAction = priceEditorAction;
        this.orderType = orderType;
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: each id's position here is the index passed to view(), setText() and
        // setGone(), so 6 is iv_del, 9 is tv_itemPrice and 13 is tv_ysCount.
        return new int[]
                {
                        R.id.iv_select,
                        R.id.iv_img,
                        R.id.tv_name,
                        R.id.tv_spec,
                        R.id.tv_number,
                        R.id.tv_price,
                        R.id.iv_del,
                        R.id.tv_count,
                        R.id.iv_add,
                        R.id.tv_itemPrice,
                        R.id.iv_hide,
                        R.id.ll_parentFragment,
                        R.id.iv_showOpr,
                        R.id.tv_ysCount
                };
    }

    @Override
    protected View initialize(View view) {
        view = super.initialize(view);
        // Listeners are set once per row view; per-item data reaches them only through the tags
        // update sets.
        view(6).setOnClickListener(delOnClick);
        view(8).setOnClickListener(addOnClick);
        ((EditText)view(9)).setOnEditorActionListener(priceEditorAction);
        // An empty listener makes the panel clickable, so taps inside it are consumed by the panel
        // instead of reaching the row.
        view(11).setOnClickListener(it->{});
        view(12).setOnClickListener(editOnClick);
        return view;
    }

    @Override
    protected void update(int position, CommonGoodsInfoBean item) {
        // Concatenates the three ids into the row key; for example itemId "12", specId "3" and id
        // "45" give "12345".
        String uid = item.getItemId() + item.getSpecId() + item.getId();
        ImageView view = (ImageView) view(0);

        // Shows the current refund when positive, otherwise the quantity; for example a refund of
        // 0 and a quantity of 5 shows "5".
        setText(7,String.valueOf(
                item.getCurrentRefund() > 0 ? item.getCurrentRefund() : item.getQuantity()));


        // With a spec id the spec price is shown, otherwise the sale price; column 5 below applies
        // the same choice.
        setText(9,  String.valueOf(StringUtil.isNotEmpty(item.getSpecId()) ? item.getSpecPrice() : item.getSalePrice()));
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getHeadImageFull()) ? item.getHeadImageFull() : "", imageView(1));
        // Clearing the drawable stops a recycled row from keeping the previous item's picture when
        // this item has no image.
        if (!StringUtil.isNotEmpty(item.getHeadImageFull())) imageView(1).setImageDrawable(null);
        setText(2, item.getItemCode() + item.getItemName());
        setText(3, item.getSpecName());
        setText(4,  String.valueOf(item.getCurrentEditCount()));
        setText(5, StringUtil.isNotEmpty(item.getSpecId()) ? item.getSpecPrice() + "" : item.getSalePrice() + "");
        view(6).setTag(uid);
        view(8).setTag(uid);
        view(9).setTag(uid);
        // The panel shows only for rows whose key is in showPosition; the hide button hides it and
        // takes the key out of the set.
        View editParent = setGone(11, !showPosition.contains(uid));
        // Recreated on every update so it captures this row's own key and panel.
        view(10).setOnClickListener(it -> {
            editParent.setVisibility(View.GONE);
            showPosition.remove(uid);
        });
        view(12).setTag(uid);

        if (StringUtil.isNotEmpty(orderType) && orderType.equals("exchange")) { // 退货
            setText(13, String.format("已退货数量%s", item.getRefundQuantity() + ""));
        } else {
            // Cleared for other order types so a recycled row does not keep an earlier label.
            setText(13, "");
        }
    }
}
