/*
 * Shows the lines of a service order and lets the user step each line's count up or down, open one
 * line's edit controls and type a new price. onViewCreated turns each CommonGoodsInfoBean from the
 * arguments into a ProductSelectItem in productSelectItems, seeds the bean's counts, then hands
 * the beans to setData. The adapter gets the same productSelectItems and showEditAction sets plus
 * the listeners below. Each listener reads a key string from the view tag and finds the bean and
 * ProductSelectItem whose itemId + specId + id equal it. Count changes go through updateCount,
 * which keeps the two in step and redraws.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceDetailItemFragment extends ItemListFragment<CommonGoodsInfoBean, ListView> {

    //定义一个集合，记录所有选中的商品的id以及必要的信息
    public Set<ProductSelectItem> productSelectItems = new HashSet<>();
    /**
     * Keys of lines whose edit controls are shown; editOnClick leaves at most one key in it, and
     * any touch on the list empties it.
     */
    private Set<String> showEditAction = new HashSet<>();
    private String orderType;
    /**
     * Only null versus non-null is checked, never the text; it picks the counting mode in
     * onViewCreated and addOnClick.
     */
    private String isConfirm;

    public ServiceDetailItemFragment() {
    }

    public static ServiceDetailItemFragment newInstance(ArrayList<CommonGoodsInfoBean> list, String orderType, String isConfirm) {
        ServiceDetailItemFragment fragment = new ServiceDetailItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("orderType", orderType);
        args.putString("isConfirm", isConfirm);//根据不同的标志去区别展示……退货商品数量改动时~
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        orderType = args.getString("orderType");
        isConfirm = args.getString("isConfirm");
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_linearlayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<CommonGoodsInfoBean> temp = (ArrayList<CommonGoodsInfoBean>) getArguments().getSerializable("list");
        for (CommonGoodsInfoBean item : temp) {
            ProductSelectItem productSelectItem = new ProductSelectItem();//列表中所有被选中的相关信息
            productSelectItem.setId(item.getId());
            productSelectItem.setThisItemId(item.getThisItemId());
            // lineId and id both take the bean's id, so the key built from itemId + specId + id is
            // identical for the bean and its ProductSelectItem, which the find methods rely on.
            productSelectItem.setLineId(item.getId());
            productSelectItem.setItemId(item.getItemId());
            productSelectItem.setSpecId(item.getSpecId());
            productSelectItem.setPrice(StringUtil.isNotEmpty(item.getSpecId()) ?
                    item.getSpecPrice() : item.getSalePrice());
            // Example with quantity 5 and refundQuantity 2: in the null mode the line starts at 3
            // and may rise to 3; in the other mode it starts at thisQty and the cap is still 3.
            // Each branch reads the old quantity before setQuantity overwrites it, so that call
            // must stay after the subtractions.
            if (isConfirm == null) {
                productSelectItem.setQuantity(item.getQuantity() - item.getRefundQuantity());//数量：减掉已经退货的数量
                item.setCurrentRefund(item.getQuantity() - item.getRefundQuantity()); //初始换货数量：数量减掉已经退货的数量
                item.setQuantity(item.getQuantity() - item.getRefundQuantity());//可退货数量：数量减掉已经退货的数量
                item.setCurrentEditCount((int) item.getQuantity());
            } else {
                productSelectItem.setQuantity(item.getThisQty());
                item.setCurrentRefund(item.getThisQty());
                item.setQuantity(item.getQuantity() - item.getRefundQuantity());//可退货数量：数量减掉已经退货的数量
                item.setCurrentEditCount((int) item.getThisQty());
            }
            productSelectItems.add(productSelectItem);
        }

        setData(temp);

        // Any touch on the list closes the open edit controls by emptying showEditAction and
        // redrawing; returning false lets the ListView still scroll and handle the touch.
        getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showEditAction.clear();
                notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    protected SingleTypeAdapter<CommonGoodsInfoBean> createAdapter(List<CommonGoodsInfoBean> items) {
        return new ServiceDetailItemAdapter(activity, productSelectItems, showEditAction, addOnClick, delOnClick, editOnClick, priceEditorAction, orderType);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Requires the ListView's parent in the layout to be a WrapFrameLayout; any other parent
        // makes this cast throw ClassCastException.
        WrapFrameLayout wrapFrameLayout = (WrapFrameLayout) absListView.getParent();
        wrapFrameLayout.showAllChildren(true);
    }


    /**
     * Raises a line's count only while the result stays within the quantity set in onViewCreated.
     * Example: currentRefund 3 and quantity 3 gives 4 > 3, so nothing changes; in the non-null
     * mode a toast explains the refusal.
     */
    private View.OnClickListener addOnClick = v -> {
        String uid = (String) v.getTag();
        CommonGoodsInfoBean item = findProductByUID(uid);
        findSelectByUID(uid);
        double newQuantity = item.getCurrentRefund();
        if (isConfirm == null) {
            newQuantity = newQuantity + 1;
            if (newQuantity > item.getQuantity()) {
                return;
            }
        } else {
            if (newQuantity + 1 > item.getQuantity()) {
                toast("退货数量不能大于可退数量");
                return;
            }
        }
        updateCount(uid, true);
    };



    private View.OnClickListener editOnClick = v -> {
        showEditAction.clear();
        showEditAction.add((String) v.getTag());
        notifyDataSetChanged();
    };


    /**
     * Stores the typed price on the matching ProductSelectItem when the keyboard action fires;
     * text that fails to parse leaves the old price, and the keyboard is hidden either way.
     * Returning true marks the action as handled.
     */
    private TextView.OnEditorActionListener priceEditorAction = (v, actionId, event) -> {
        String uid = (String) v.getTag();
        ProductSelectItem selectItem = findSelectByUID(uid);
        try {
            selectItem.setPrice(Double.parseDouble(v.getText().toString()));
        } catch (Exception e) {
        }
        InputMethodUtil.hideSoftInputFromWindow(v);
        return true;
    };


    private CommonGoodsInfoBean findProductByUID(String uid) {
        return CollectionUtil.firstOrNull(list, item ->
                uid.equals(item.getItemId() + item.getSpecId() + item.getId()));
    }


    private ProductSelectItem findSelectByUID(String uid) {
        return CollectionUtil.firstOrNull(productSelectItems, it ->
                uid.equals(it.getItemId() + it.getSpecId() + it.getId()));
    }

    /**
     * Moves the count of every bean whose key equals uid by one, copies the new count to the
     * matching ProductSelectItem and to the int edit count, then redraws once. Callers check
     * bounds first: addOnClick the upper cap, delOnClick the lower limit.
     */
    private void updateCount(String uid, boolean isSum) {
        for (CommonGoodsInfoBean cf : list) {
            String Suid = cf.getItemId() + cf.getSpecId() + cf.getId();
            if (Suid.equals(uid)) {
                if (isSum) {
                    cf.setCurrentRefund(cf.getCurrentRefund() + 1);
                } else {
                    cf.setCurrentRefund(cf.getCurrentRefund() - 1);
                }
                findSelectByUID(uid).setQuantity(cf.getCurrentRefund());
                cf.setCurrentEditCount((int) cf.getCurrentRefund());
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Lowers a line's count but never below 1: at currentRefund 1 the tap is ignored, at 2 it
     * drops to 1.
     */
    private View.OnClickListener delOnClick = v -> {
        String uid = (String) v.getTag();
        findSelectByUID(uid);
        CommonGoodsInfoBean item1 = findProductByUID(uid);
        if (item1.getCurrentRefund() <= 1) return;
        updateCount(uid, false);
    };
}
