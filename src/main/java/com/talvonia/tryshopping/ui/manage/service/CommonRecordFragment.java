/*
 * Shows its own copy of the order items in a ListView through CommonRecordAdapter and owns their
 * selection state. The items arrive as JSON in the arguments and are read back in onCreate, so
 * they are separate objects from the host's list. A row tap toggles one item by id, skipping fully
 * refunded items, then calls the host's selectAll and eCount. The host's select-all goes through
 * setSelect(true, null) and toggleAllSelection. The host activity must implement SelectInterface.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：购买记录的商品列表
 */

public class CommonRecordFragment extends ItemListFragment<CommonGoodsInfoBean, ListView> {
    public List<CommonGoodsInfoBean> list;
    private SelectInterface selectInterface;
    /**
     * Starts false, so the first select-all pass writes "Y" to every item that is not fully
     * refunded before flipping the flag.
     */
    private boolean currentIsAllSelect = false; // 当前是不是全选的状态

    /**
     * The list is stored as a JSON string in the arguments, so it survives re-creation of the
     * fragment.
     */
    public static CommonRecordFragment newInstance(List<CommonGoodsInfoBean> list) {
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        CommonRecordFragment fragment = new CommonRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SelectInterface.
        selectInterface = (SelectInterface) activity;
    }

    @Override
    public void onListItemClick(int position, CommonGoodsInfoBean item) {
        super.onListItemClick(position, item);
        // Fully refunded items ignore taps, using the same test that makes the adapter show them
        // as disabled.
        if (item.getQuantity() == item.getRefundQuantity()) {
            return;
        } else {
            setSelect(false, item.getId());
            // selectAll is called before eCount, so eCount's quantity total is the text that stays
            // on screen.
            selectInterface.selectAll();
            selectInterface.eCount();
        }
    }

    @Override
    protected SingleTypeAdapter<CommonGoodsInfoBean> createAdapter(List<CommonGoodsInfoBean> items) {
        return new CommonRecordAdapter(activity);
    }

    /**
     * In select-all mode, the loop only looks for the first row that is not fully refunded and
     * then toggles the whole list once. If every row is fully refunded, nothing changes. In single
     * mode, id must be non-null, and every row with a matching id is flipped because the loop does
     * not stop. The adapter is refreshed in every case.
     */
    public void setSelect(boolean isAll, String id) {
        if (CollectionUtil.isNotEmpty(list)) {
            for (CommonGoodsInfoBean cg : list) {
                if (isAll) {
                    if (cg.getQuantity() == cg.getRefundQuantity()) {
                        continue;
                    } else {
                        toggleAllSelection();
                        break;
                    }
                } else {
                    if (id.equals(cg.getId()))
                        cg.setIsSelect(cg.getIsSelect().equals("Y") ? "N" : "Y");
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Writes the inverse of the current flag to every row, keeping fully refunded rows unselected,
     * then inverts it for the next call.
     */
    private void toggleAllSelection() {
        if (CollectionUtil.isNotEmpty(list)) {
            for (CommonGoodsInfoBean cg : list) {
                // With the flag false, rows with quantity left become "Y" and fully refunded rows
                // become "N"; with the flag true, every row becomes "N". Single-row taps never
                // change the flag, so it reflects only the last select-all.
                cg.setIsSelect(!currentIsAllSelect && cg.getQuantity() != cg.getRefundQuantity() ? "Y" : "N");
            }
        }
        currentIsAllSelect = !currentIsAllSelect;
    }

    public interface SelectInterface {
        void selectAll();

        void eCount();
    }

    /**
     * Counts rows whose isSelect is exactly "Y", and returns 0 for a null or empty list.
     */
    public int getSelectCount() {
        int select = 0;
        if (CollectionUtil.isNotEmpty(list)) {
            for (CommonGoodsInfoBean cg : list) {
                if (cg.getIsSelect().equals("Y")) {
                    select++;
                }
            }
        }
        return select;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        // Gives the ListView a fixed height of 122dp per item so that it shows every row. This
        // uses list, so onCreate must already have filled it.
        absListView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(122) * list.size()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        // Gson creates new item objects, so selection changes made here never reach the activity's
        // list.
        list = new Gson().fromJson(getArguments().getString("list"), new TypeToken<List<CommonGoodsInfoBean>>() {
        }.getType());
    }
}
