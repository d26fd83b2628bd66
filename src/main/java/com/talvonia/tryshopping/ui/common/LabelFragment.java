/*
 * Shows a paged list of labels that the user toggles on and off, starting from a JSON array of
 * already-selected labels passed in the arguments. The selected codes live in `select`, which the
 * adapter reads to mark rows. LabelsTask loads the first page, MoreLabelsTask appends later pages
 * and RefreshTask reloads on swipe. Editing a label in another activity or deleting one triggers a
 * reload. OnClick_Select hands the chosen labels back as JSON in the activity result and finishes.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.manage.EditCommonTypeRequest;
import com.talvonia.tryshopping.entity.request.manage.EditLabelRequest;
import com.talvonia.tryshopping.entity.response.manage.EditCommonTypeResponse;
import com.talvonia.tryshopping.entity.response.manage.EditLabelResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.common.AddCommonTypekActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelFragment extends PageItemListFragment<Labels, ListView> {
    /**
     * Codes of the selected labels; the same set object is given to the adapter, so changes here
     * show on the next redraw.
     */
    public Set<String> select = new HashSet<>();
    SwipeRefreshLayout refreshLayout;
    TextView selectCount, submit;
    private String optionName;
    /**
     * Selected Labels objects, replaced in onViewCreated by the list parsed from the arguments.
     */
    private List<Labels> lList = new ArrayList<>();
    LinearLayout toBg;
    /**
     * Each row's tag holds its Labels; request code 1000 is the one onActivityResult matches to
     * reload.
     */
    private View.OnClickListener edit = v -> {
        Labels labels = (Labels) v.getTag();
        startActivityForResult(AddCommonTypekActivity.createIntent(activity, optionName, labels.getCode(), labels.getContent(),
                "标签"), 1000);
    };
    /**
     * Deletion runs only after the user confirms, sending the label code with optionName as the
     * type.
     */
    private View.OnClickListener del = v -> {
        final Labels ps = (Labels) v.getTag();
        AlertDialogUtil.show(activity, "是否删除此标签？", (dialog, which) -> new DelTask(ps.getCode(), optionName).send());
    };

    @Override
    protected int getContentView() {
        return R.layout.label_new_list;
    }

    /**
     * lList is the JSON text of the labels already chosen; it is parsed in onViewCreated.
     */
    public static LabelFragment newInstance(String optionName, String lList) {
        Bundle args = new Bundle();
        args.putString("optionName", optionName);
        args.putString("lList", lList);
        LabelFragment fragment = new LabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            optionName = args.getString("optionName");
        }
        // Gson returns null for an absent string, which is why the loop below checks the list
        // first.
        lList = new Gson().fromJson(args.getString("lList"), new TypeToken<List<Labels>>() {
        }.getType());
        if (CollectionUtil.isNotEmpty(lList)) {
            for (Labels labels : lList) {
                select.add(labels.getCode());
            }
        }
        // The ternary yields either the size or the text "0", so three preselected labels show the
        // count 3.
        selectCount.setText(String.format("已选择%s个", String.valueOf(CollectionUtil.isNotEmpty(lList) ? lList.size() : "0")));
        new LabelsTask().send();
        // A swipe runs RefreshTask, which skips the full loading view and stops the spinner when
        // done.
        refreshLayout.setOnRefreshListener(() -> new RefreshTask().send());
    }


    /**
     * Rebuilds the result from the loaded page items whose codes are selected, so the result
     * follows the server's order, then appends selected labels from lList that were not loaded.
     * With an empty list, the lList passed in or toggled so far is
     * returned unchanged.
     */
    public void OnClick_Select() {
        if (CollectionUtil.isNotEmpty(list)) {
            List<Labels> picked = new ArrayList<>();
            // Codes already placed in the result, so a label found both in the loaded page and in
            // lList appears once.
            Set<String> seen = new HashSet<>();
            for (Labels labels : list) {
                seen.add(labels.getCode());
                if (select.contains(labels.getCode()))
                    picked.add(labels);
            }
            if (lList != null) {
                for (Labels labels : lList) {
                    // seen.add returns false for a code already present; e.g. page [A,B,C], select
                    // {B,D}, lList [D,B] gives [B,D].
                    if (select.contains(labels.getCode()) && seen.add(labels.getCode()))
                        picked.add(labels);
                }
            }
            lList = picked;
        }
        // The result is sent under the "list" extra, in the same JSON form that newInstance takes.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("list", new Gson().toJson(lList)));
        activity.finish();
    }


    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setSelector(android.R.color.transparent);
        // A transparent cache colour hint stops the list from drawing a solid background while
        // scrolling.
        absListView.setCacheColorHint(0x00000000);
        // 10dp on both sides and 48dp below the last row, converted to pixels for this screen.
        int p = DisplayUtil.dip2px(10.0F);
        int pb = DisplayUtil.dip2px(48.0F);
        absListView.setPadding(p, 0, p, pb);
    }

    @Override
    protected SingleTypeAdapter<Labels> createAdapter(List<Labels> items) {
        // The adapter shares `select`, so toggling a row changes how rows are drawn once
        // notifyDataSetChanged runs.
        return new LabelAdapter(activity, select, edit, del);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns count; request 1000 comes from the edit listener and reloads the
        // first page.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1000) {
            new LabelsTask().send();
        }
    }

    @Override
    public void onListItemClick(int position, Labels item) {
        String id = item.getCode();
        // A tap toggles the label in both `select` and lList, keeping the two in step.
        if (select.contains(id)) {
            select.remove(id);
            lList.remove(item);
        } else {
            select.add(id);
            lList.add(item);
        }
        // The count comes from `select`, not from lList.
        selectCount.setText(String.format("已选择%s个", String.valueOf(select.size())));
        notifyDataSetChanged();
    }

    @Override
    public void loadMoreTask() {
        new MoreLabelsTask().send();
    }

    /**
     * Loads the first page and replaces the list; the page index is reset when the request is
     * built.
     */
    public class LabelsTask extends AsyncHttpTask<EditLabelResponse> {

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onNormal(EditLabelResponse res) {
            // Responses that arrive once isFinishing() reports true are dropped without touching
            // the list.
            if (isFinishing())
                return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            // A null optionName is sent as an empty string.
            EditLabelRequest request = new EditLabelRequest(optionName == null ? "" : optionName);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Appends the next page; loadMoreTaskFinish runs on finish so another page can be requested.
     */
    public class MoreLabelsTask extends AsyncHttpTask<EditLabelResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(EditLabelResponse res) {
            if (isFinishing())
                return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            EditLabelRequest request = new EditLabelRequest(optionName == null ? "" : optionName);
            // Uses the current page index without resetting it, unlike LabelsTask.
            request.setPageIndex(getPageIndex());  //  分页
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Same first-page load, but onStart is empty so only the swipe spinner shows, and onFinish
     * stops that spinner.
     */
    public class RefreshTask extends LabelsTask {

        @Override
        public void onFinish() {
            super.onFinish();
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onStart() {

        }
    }

    /**
     * 删除 标签
     **/
    public class DelTask extends AsyncHttpTask<EditCommonTypeResponse> {
        /**
         * Label code to delete and the option name sent as its type.
         */
        private String id, type;

        public DelTask(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void onNormal(EditCommonTypeResponse res) {
            super.onNormal(res);
            // After a successful delete the first page is reloaded so the removed label
            // disappears.
            new LabelsTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries the "D" action, the label code and the type, with the last
            // argument null.
            return new EditCommonTypeRequest("D", id, type, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

    }


}
