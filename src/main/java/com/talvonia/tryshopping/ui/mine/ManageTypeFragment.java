/*
 * Shows one section's child types as a grid and keeps the picked ones in the public select set,
 * which the host activity reads on submit. Arguments carry the children as JSON, the single-choice
 * flag and the preselected codes. onCreate rebuilds the list from these and preselects beans whose
 * codes match. A click toggles membership in multi mode. In single mode it first asks the
 * ManageListener host to clear every section and then adds the item. The adapter holds the same
 * set, so each redraw shows the current picks, and configListView sizes the grid to its row count.
 */
package com.talvonia.tryshopping.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManageTypeFragment extends ItemListFragment<ManageTypeBean, GridView> implements OnMessageNotificationListener {
    private List<ManageTypeBean> list;//所有的数据
    private boolean isSingle;//是否是单选
    private ManageListener manageListener;
    /**
     * Preselected type codes from the host. The array may hold codes that belong to other
     * sections.
     */
    private String[] isSelect;
    /**
     * This same Set instance is shared with the adapter and read by the host, so it is changed in
     * place and never reassigned. Lookups rely on ManageTypeBean's equals and hashCode.
     */
    public Set<ManageTypeBean> select = new HashSet<>();//已选择的数据

    public static ManageTypeFragment newInstance(List<ManageTypeBean> list, boolean isSingle, String[] isSelect) {

        Bundle args = new Bundle();

        // The list travels as a JSON string, and onCreate parses it back into new bean objects
        // owned by this fragment.
        args.putString("list", new Gson().toJson(list));
        args.putBoolean("is", isSingle);
        args.putStringArray("isSelect", isSelect);
        ManageTypeFragment fragment = new ManageTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSingle = arguments.getBoolean("is");
            // The TypeToken keeps the element type, so Gson builds ManageTypeBean elements rather
            // than maps.
            List<ManageTypeBean> temp = new Gson().fromJson(arguments.getString("list"), new TypeToken<List<ManageTypeBean>>() {
            }.getType());
            list.addAll(temp);
        }
        isSelect = arguments.getStringArray("isSelect");
        // Each preselected code is compared with every bean, and unmatched codes are ignored. For
        // example, isSelect {"A","C"} with children A and B yields a select set of {A}.
        if (isSelect != null && isSelect.length > 0) {
            for (String typeCode : isSelect) {
                for (int i = 0; i < list.size(); i++) {
                    ManageTypeBean typeBean = list.get(i);
                    if (typeCode.equals(typeBean.getTypeCode())) {
                        select.add(typeBean);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);
    }

    @Override
    protected SingleTypeAdapter<ManageTypeBean> createAdapter(List<ManageTypeBean> items) {
        // The adapter receives the selection set, not the items, so it can mark each cell by
        // checking membership.
        return new MangeTypeAdapter(activity, select);
    }

    @Override
    protected int getContentView() {
        return R.layout.manage_type_item_item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
    }

    @Override
    public void onListItemClick(int position, ManageTypeBean item) {
        super.onListItemClick(position, item);
        String typeCode = item.getTypeCode();
        if (isSingle) {
            manageListener.loadData(item, this);
            select.add(item);
        } else {
            if (select.contains(item)) {
                select.remove(item);
            } else {
                select.add(item);
            }
        }
        // Redraws the cells so each one reflects the changed set.
        notifyDataSetChanged();
    }

    public void removeAllSelect() {
        // Removing the set from itself empties it.
        if (CollectionUtil.isNotEmpty(select)) {
            select.removeAll(select);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onMessage(String... str) {
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // Rows are the item count divided by four, rounded up, and each row is 36dp. For example,
        // 9 items give 9 / 4 = 2 plus 1 for the remainder, which is 3 rows, or 108dp converted to
        // pixels. An empty list gives a height of 0.
        int size = list.size() % 4 > 0 ? list.size() / 4 + 1 : list.size() / 4;
        absListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(36) * size));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ManageListener, otherwise this cast throws ClassCastException.
        manageListener = (ManageListener) activity;
    }

    /**
     * Callback a fragment makes in single mode before it records the clicked item.
     */
    public interface ManageListener {
        void loadData(ManageTypeBean typeCode, Fragment fragment);
    }
}
