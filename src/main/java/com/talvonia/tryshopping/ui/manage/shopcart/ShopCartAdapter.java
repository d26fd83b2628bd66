/*
 * Binds each shopping-cart entry into a shopcart_index_item row, filling in its image, name, spec,
 * quantity and price. Each clickable child gets the item, or its id, as a tag, so the listeners
 * supplied by the owner can tell which entry was hit. Two sets are shared with the owner by
 * reference. select is re-synced from each item's isSelect flag on every bind. showPosition holds
 * the ids whose operation panel is open; it is read on bind and shrunk when a row's hide button is
 * clicked.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ShopCartBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

import java.util.Set;

public class ShopCartAdapter extends SingleTypeAdapter<ShopCartBean> {
    public Set<String> select;
    private View.OnClickListener listener;
    private View.OnClickListener countListener;
    private View.OnClickListener countListenerDel;
    private TextView.OnEditorActionListener etListener;
    private View.OnClickListener sListener;
    private Set<String> showPosition;

    public ShopCartAdapter(Activity context, Set<String> select,
                           View.OnClickListener listener,
                           View.OnClickListener countListener,
                           View.OnClickListener countListenerDel,
                           TextView.OnEditorActionListener etListener,
                           View.OnClickListener sListener,
                           Set<String> showPosition) {
        super(context, R.layout.shopcart_index_item);
        this.select = select;
        this.listener = listener;
        this.countListener = countListener;
        this.countListenerDel = countListenerDel;
        this.etListener = etListener;
        this.sListener = sListener;
        this.showPosition = showPosition;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_select,
                R.id.iv_img,
                R.id.tv_name,
                R.id.tv_spec,
                R.id.tv_number,
                R.id.tv_price,
                R.id.tv_count,
                R.id.iv_add,
                R.id.iv_del,
                R.id.iv_showOpr,
                R.id.iv_hide,
                R.id.ll_parentFragment,
                R.id.tv_itemPrice};
    }

    @Override
    protected void update(int position, ShopCartBean item) {
        final String id = item.getId();
        ImageLoaderUtils.loader(item.getHeadImageFull(), (ImageView) view(1));
        ImageView cb = imageView(0);
        // The item's flag decides membership. A case-insensitive "Y" puts the id into the shared
        // select set and anything else removes it, so the owner's set follows the last bound data.
        if (item.getIsSelect().toUpperCase().equals("Y")) {
            select.add(id);
            cb.setSelected(true);
        } else {
            select.remove(id);
            cb.setSelected(false);
        }
        // The branch above has just added or removed this id, so this reads back the state that
        // branch set.
        cb.setSelected(select.contains(item.getId()));
        // The tag carries the whole bean so the selection listener can read its id, quantity,
        // price and current flag.
        cb.setTag(item);
        cb.setOnClickListener(listener);
        setText(2, item.getItemCode() + item.getItemName());
        setText(3, item.getSpecName());
        setText(4, item.getQuantity() + "");
        setText(5, item.getDealPrice() + "");


        // The panel is hidden on every bind because list rows are recycled; it is reopened below
        // only for ids in showPosition.
        final LinearLayout linearLayout = (LinearLayout) view(11);
        linearLayout.setVisibility(View.GONE);
        textView(4);
        TextView tvCount = textView(6);
        tvCount.setText(item.getQuantity() + "");
        ImageView addIcon = imageView(7);
        addIcon.setTag(item);
        addIcon.setOnClickListener(countListener);
        ImageView delIcon = imageView(8);
        delIcon.setTag(item);
        delIcon.setOnClickListener(countListenerDel);
        ImageView opr = imageView(9);
        // Unlike the other controls, this tag is only the id string, which the owner's listener
        // adds to showPosition.
        opr.setTag(item.getId());
        opr.setOnClickListener(sListener);
        if (showPosition.contains(item.getId())) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Hiding the panel also drops the id from the shared set, so later binds keep the panel
        // closed. The id is captured as a final local so the callback can use it.
        view(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.GONE);
                showPosition.remove(id);
            }
        });
        // Slot 12 (tv_itemPrice) is cast to EditText. Its editor action hands the tagged bean and
        // the typed price to the owner's listener.
        EditText editText = (EditText) view(12);
        editText.setTag(item);
        editText.setText(item.getDealPrice() + "");
        editText.setOnEditorActionListener(etListener);
    }


}
