/*
 * Shows a list of purchase detail lines and lets the user tick lines, step a quantity up or down
 * and edit a unit price. The chosen values are kept in a parallel set of ProductSelectItem
 * objects, one per line, built in onViewCreated from the serialized "list" argument. The handlers
 * match a row in the two collections by a key made of itemId joined with specId, which they expect
 * as the String tag of the clicked view. After each selection, quantity or successful price
 * change, the host activity is told through Calculation.execute when it implements that interface.
 * showEditAction holds the key of the row whose price editor is open, and any touch on the list
 * clears it.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.ui.purchase.tuohuo.AddTuoHuoActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditDetailItemFragment extends ItemListFragment<PurchaseDetailItem, ListView> {
    /**
     * Callback a host activity may implement; it is called after every toggle, step and parsed
     * price change made in this list.
     */
    public interface Calculation {
        void execute();
    }

    /**
     * orderType is later compared with AddTuoHuoActivity's class name to choose between returned
     * and delivered quantities, so callers pass a class name here.
     */
    public static EditDetailItemFragment newInstance(ArrayList<PurchaseDetailItem> orderItemList, String orderType) {
        EditDetailItemFragment instance = new EditDetailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", orderItemList);
        bundle.putString("orderType", orderType);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The same set object is handed to the adapter, so the handlers' changes to its entries are
     * what rows are drawn from.
     */
    public Set<ProductSelectItem> productSelectItems = new HashSet<>();
    /**
     * editOnClick keeps at most one key here, so at most one row shows its price editor.
     */
    private Set<String> showEditAction = new HashSet<>();
    private String orderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderType = this.getArguments().getString("orderType");
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_linearlayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<PurchaseDetailItem> temp = (ArrayList<PurchaseDetailItem>) this.getArguments().getSerializable("list");
        for (PurchaseDetailItem purchaseDetailItem : temp) {
            ProductSelectItem productSelectItem = new ProductSelectItem();
            // The starting quantity is what is still open on the line: in the AddTuoHuoActivity
            // case it is quantity minus returnQty (10 ordered, 3 returned gives 7), otherwise
            // quantity minus deliveryQty.
            if (AddTuoHuoActivity.class.getName().equals(orderType)) {
                productSelectItem.setLineId(purchaseDetailItem.getPurchaseItemId());
                productSelectItem.setQuantity(purchaseDetailItem.getQuantity() - purchaseDetailItem.getReturnQty());
            } else {
                productSelectItem.setLineId(purchaseDetailItem.getPorderItemId());
                productSelectItem.setQuantity(purchaseDetailItem.getQuantity() - purchaseDetailItem.getDeliveryQty());
            }
            productSelectItem.setItemId(purchaseDetailItem.getItemId());
            productSelectItem.setSpecId(purchaseDetailItem.getSpecId());
            productSelectItem.setPrice(purchaseDetailItem.getPurchasePrice());
            productSelectItems.add(productSelectItem);
        }

        setData(temp);

        // 列表触摸事件
        getListView().setOnTouchListener((v, event) -> {
            // Any touch on the list closes an open price editor; returning false leaves the touch
            // to the list, so scrolling and row clicks still work.
            showEditAction.clear();
            notifyDataSetChanged();
            return false;
        });
    }

    @Override
    protected SingleTypeAdapter<PurchaseDetailItem> createAdapter(List<PurchaseDetailItem> items) {
        return new EditDetailItemAdapter(activity, productSelectItems, showEditAction,
                selectOnClick, addOnClick, delOnClick, editOnClick, priceEditorAction, orderType);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        ((WrapFrameLayout)absListView.getParent()).showAllChildren(true);
    }

    // 选择
    private View.OnClickListener selectOnClick = v -> {
        // The checkbox icon is swapped on the clicked view itself, so no full list redraw is
        // needed.
        ProductSelectItem productSelectItem = findSelectByUID((String) v.getTag());
        if (productSelectItem.isSelect()) {
            productSelectItem.setSelect(false);
            ((ImageView) v).setImageResource(R.mipmap.select_weixuanzhong);
        } else {
            productSelectItem.setSelect(true);
            ((ImageView) v).setImageResource(R.mipmap.checkbox_checked);
        }
        if (activity instanceof Calculation) {
            ((Calculation) activity).execute();
        }
    };
    // 增
    private View.OnClickListener addOnClick = v -> {
        String uid = (String) v.getTag();

        PurchaseDetailItem purchaseDetailItem = findProductByUID(uid);
        ProductSelectItem productSelectItem = findSelectByUID(uid);

        int finishNum;
        if (AddTuoHuoActivity.class.getName().equals(orderType)) {
            finishNum = purchaseDetailItem.getReturnQty();
        } else {
            finishNum = purchaseDetailItem.getDeliveryQty();
        }
        // The step is capped at the open quantity: with quantity 10, deliveryQty 4 and a current
        // count of 6, the new value 7 exceeds 6 and the click is ignored.
        int new_quantity = (int) productSelectItem.getQuantity() + 1;
        if (new_quantity > purchaseDetailItem.getQuantity() - finishNum) {
            return;
        }
        productSelectItem.setQuantity(new_quantity);
        ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.tv_count)).setText(String.valueOf(new_quantity));
        if (activity instanceof Calculation) {
            ((Calculation) activity).execute();
        }
    };
    // 删
    private View.OnClickListener delOnClick = v -> {
        String uid = (String) v.getTag();
        ProductSelectItem productSelectItem = findSelectByUID(uid);
        // The count cannot go below 1: at 1 a press gives 0 and returns without change.
        int new_quantity = (int) productSelectItem.getQuantity() - 1;
        if(new_quantity <= 0){
            return;
        }
        productSelectItem.setQuantity(new_quantity);
        ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.tv_count)).setText(String.valueOf(new_quantity));

        if (activity instanceof Calculation) {
            ((Calculation) activity).execute();
        }
    };
    // 价格修改
    private View.OnClickListener editOnClick = v -> {
        // Clearing first means opening one row's price editor closes any other; the redraw lets
        // the adapter show it.
        showEditAction.clear();
        showEditAction.add((String) v.getTag());
        notifyDataSetChanged();
    };
    // 价格修改完成
    private TextView.OnEditorActionListener priceEditorAction = (v, actionId, event) -> {
        ProductSelectItem productSelectItem = findSelectByUID((String) v.getTag());
        // If the text is not a number, the price stays as it was and no recalculation runs, but
        // the keyboard is still hidden and the action is consumed by returning true.
        try {
            productSelectItem.setPrice(Double.parseDouble(v.getText().toString()));
            if (activity instanceof Calculation) {
                ((Calculation) activity).execute();
            }
        } catch (Exception e) {
        }
        InputMethodUtil.hideSoftInputFromWindow(v);
        return true;
    };

    private PurchaseDetailItem findProductByUID(String uid) {
        // Returns the first line whose itemId plus specId equals the key, or null when none does.
        return CollectionUtil.firstOrNull(list, it -> uid.equals(it.getItemId() + it.getSpecId()));
    }

    private ProductSelectItem findSelectByUID(String uid) {
        return CollectionUtil.firstOrNull(productSelectItems, it -> uid.equals(it.getItemId() + it.getSpecId()));
    }
}
