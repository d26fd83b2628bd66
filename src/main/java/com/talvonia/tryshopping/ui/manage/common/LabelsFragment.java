/*
 * Loads the labels for one option into a grid and lets the user toggle them, keeping the chosen
 * codes in the public select set. The option name comes from the arguments and is sent in
 * LabelsTask once the view exists. The same set is handed to LabelsAdapter, so toggles from
 * onListItemClick and codes pushed in through onMessage both show after notifyDataSetChanged.
 * After each load, the grid's height is set to fit every row at four labels per row.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.LabelRequest;
import com.talvonia.tryshopping.entity.response.common.LabelResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelsFragment extends ItemListFragment<Labels, GridView> implements OnMessageNotificationListener {

    public static LabelsFragment newInstance(String optionName) {
        Bundle args = new Bundle();
        args.putString("optionName", optionName);
        LabelsFragment fragment = new LabelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String optionName;
    /**
     * Codes of the selected labels. The set is shared by reference with the adapter and can be
     * read by whoever holds this fragment.
     */
    public Set<String> select = new HashSet<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            optionName = getArguments().getString("optionName");
        }
        new LabelsTask().send();
    }

    @Override
    protected int getContentView() {
        return R.layout.label_list;
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // A transparent selector and a zero cache hint hide the grid's own highlight, leaving the
        // selected look to the adapter's setSelected.
        absListView.setSelector(android.R.color.transparent);
        absListView.setCacheColorHint(0);
    }

    @Override
    protected SingleTypeAdapter<Labels> createAdapter(List<Labels> items) {
        return new LabelsAdapter(activity, select);
    }


    @Override
    public void onListItemClick(int position, Labels item) {
        // Toggles by code: a code already in the set is removed, and one not in it is added.
        String id = item.getCode();
        if (select.contains(id)) {
            select.remove(id);
        } else {
            select.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onMessage(String... values) {
        for (String item : values) {
            // The set ignores duplicates. Codes are only added here, never removed.
            select.add(item);
        }
        notifyDataSetChanged();
    }

    public class LabelsTask extends AsyncHttpTask<LabelResponse> {

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onNormal(LabelResponse res) {
            if (isFinishing()) return;
            setData(res.getDataLine());
            // four labels per row, 36dp per row
            int dip;
            // Rows are the label count divided by four and rounded up, at 36dp each. For example,
            // 8 labels give 2 rows and 72dp, 9 give 3 rows and 108dp, and 0 give a height of 0.
            // The count comes from the inherited list after setData has run.
            if (list.size() % 4 == 0) {
                dip = (list.size() / 4) * 36;
            } else {
                dip = (list.size() / 4 + 1) * 36;
            }
            GridView listView = getListView();
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(dip)));
        }

        @Override
        protected BaseRequest getRequest() {
            // A null option name is sent as an empty string.
            return new LabelRequest(optionName == null ? "" : optionName);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
