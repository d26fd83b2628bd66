/*
 * Renders editable purchase detail rows for receiving or returning goods. orderType picks the
 * mode: the AddTuoHuoActivity class name means return quantities, and anything else means received
 * quantities. Each row's key, item id plus spec id, is set as the tag on its buttons, so the
 * shared click and editor listeners passed in by the caller can tell which row fired. Selection,
 * quantity and price come from the caller's productSelectItems, and showPosition holds the keys of
 * rows whose edit bar is open; both sets are read and changed in place.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.ui.purchase.tuohuo.AddTuoHuoActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import java.util.Set;

public class EditDetailItemAdapter
        extends SingleTypeAdapter<PurchaseDetailItem> {

    private Set<ProductSelectItem> productSelectItems;
    private Set<String> showPosition;

    private View.OnClickListener selectOnClick;
    private View.OnClickListener addOnClick;
    private View.OnClickListener delOnClick;
    private View.OnClickListener editOnClick;
    private TextView.OnEditorActionListener priceEditorAction;

    private String orderType;

    public EditDetailItemAdapter(Context ctx,
                                 Set<ProductSelectItem> productSelectItems,
                                 Set<String> showPosition,
                                 View.OnClickListener selectOnClick,
                                 View.OnClickListener addOnClick,
                                 View.OnClickListener delOnCLick,
                                 View.OnClickListener editOnClick,
                                 TextView.OnEditorActionListener priceEditorAction,
                                 String orderType
    ) {
        super(ctx, R.layout.arrival_edit_item);
        this.productSelectItems = productSelectItems;
        this.showPosition = showPosition;
        this.selectOnClick = selectOnClick;
        this.addOnClick = addOnClick;
        this.delOnClick = delOnCLick;
        this.editOnClick = editOnClick;
        this.priceEditorAction = priceEditorAction;
        this.orderType = orderType;
    }

    @Override
    protected int[] getChildViewIds() {
        // The index of each id here is the number passed to view(n), setText(n, …) and
        // imageView(n) in this class.
        return new int[]{
                R.id.iv_select,//0

                R.id.iv_img,//1
                R.id.tv_name,//2
                R.id.tv_spec,//3
                R.id.tv_number,
                R.id.tv_price,
                R.id.iv_del,
                R.id.tv_count,
                R.id.iv_add,//8
                R.id.tv_itemPrice,
                R.id.iv_hide,
                R.id.ll_parentFragment,
                R.id.iv_showOpr,//12
                R.id.tv_ysCount,//13
        };
    }

    @Override
    protected View initialize(View view) {
        View v = super.initialize(view);
        // Listeners are attached once per row view; update only changes the tags, so one listener
        // serves every recycled row.
        view(6).setOnClickListener(delOnClick);
        view(8).setOnClickListener(addOnClick);//"加"按钮
        EditText priceEdit = (EditText) view(9);//商品价格输入框
        priceEdit.setOnEditorActionListener(priceEditorAction);//价格输入完成监听
        //单页每条订单选择是否有编辑栏
        View parentFragmentLayout = view(11);
        // The empty listener consumes taps on the edit area so they do not reach the row
        // underneath.
        parentFragmentLayout.setOnClickListener(it -> {});//吃掉点击事件
        view(12).setOnClickListener(editOnClick);

        return v;
    }

    @Override
    protected void update(int position, PurchaseDetailItem item) {
        // Joins the ids as text, for example item "12" and spec "3" give "123", and compares the
        // same way against productSelectItems.
        String uid = item.getItemId() + item.getSpecId();//生成商品的唯一标识
        boolean isFinish = false;
        //控件：商品选择框
        ImageView ivSelect = (ImageView) view(0);
        ivSelect.setTag(uid);
        //控件：收货数量或退货数量
        if (AddTuoHuoActivity.class.getName().equals(orderType)) {
            setText(13, "已退货数量  " + item.getReturnQty());
            // A row is finished once the processed amount reaches the ordered amount: for example,
            // quantity 10 and return quantity 10 finish the row, while 9 leaves it selectable.
            if (item.getReturnQty() >= item.getQuantity()) {
                isFinish = true;
            }
        } else {
            if (item.getDeliveryQty() >= item.getQuantity()) {
                isFinish = true;
            }
            setText(13, "已收货数量  " + item.getDeliveryQty());
        }

        //控件：其它数据
        ProductSelectItem productSelectItem;
        if (isFinish) {
            // Finished rows get a disabled checkbox with no click handler, and their count and
            // price fields are not filled.
            ivSelect.setImageResource(R.mipmap.check_dis);
            ivSelect.setOnClickListener(null);
        } else {
            // An unfinished row needs a matching entry in productSelectItems, because the result
            // is used without a null check.
            productSelectItem = CollectionUtil.firstOrNull(productSelectItems, it -> {
                return uid.equals(it.getItemId() + it.getSpecId());
            });
            ivSelect.setImageResource(
                    productSelectItem.isSelect() ?
                            R.mipmap.checkbox_checked :
                            R.mipmap.select_weixuanzhong);
            ivSelect.setOnClickListener(selectOnClick);
            setText(7, String.valueOf(productSelectItem.getQuantity()));

            setText(9, String.valueOf(productSelectItem.getPrice()));
        }
        // A missing image URL is passed as an empty string and the image is then cleared, so a
        // recycled row does not keep another item's picture.
        ImageLoaderUtils.loader(StringUtil.isNotEmpty(item.getImageUrlFull()) ? item.getImageUrlFull() : "", imageView(1));
        if (!StringUtil.isNotEmpty(item.getImageUrlFull())) imageView(1).setImageDrawable(null);
        setText(2, item.getItemCode() + item.getItemName());
        setText(3, item.getSpecName());
        setText(4, String.valueOf(item.getQuantity()));
        setText(5, Utils.MoneyFormat(item.getPurchasePrice()));
        view(6).setTag(uid);
        view(8).setTag(uid);
        view(9).setTag(uid);
        // The edit bar shows only for rows whose key is in showPosition; setGone returns the view
        // so the hide handler below can close it.
        View editParent = setGone(11, !showPosition.contains(uid));
        // Hiding also takes the key out of showPosition, so the next update keeps the bar hidden.
        view(10).setOnClickListener(v -> {
            //隐藏加减号编辑栏
            editParent.setVisibility(View.GONE);
            showPosition.remove(uid);
        });
        // Tagged so editOnClick can find the row whose edit toggle was tapped.
        view(12).setTag(uid);
    }
}
