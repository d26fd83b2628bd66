/*
 * Lists cases in a paged grid that can be sorted by hot or newest, filtered, refreshed by swipe
 * and extended by loading more. dataType and filterList hold the current query, and every task
 * builds its DemoRequest from them. DemoTask loads with a reset page index and replaces the list,
 * while MoreDemoTask uses the current page index and appends. The two subclasses of DemoTask
 * change only the progress UI. Tapping a case opens DemoDetailActivity, and OK results from
 * AddDemoActivity or FilterActivity trigger reloads.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.DemoRequest;
import com.talvonia.tryshopping.entity.response.service.DemoResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class DemoFragment extends PageItemListFragment<DemoItemBean, GridView> {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tv_hot)
    TextView hot;
    @Bind(R.id.tv_news)
    TextView news;
    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;

    /**
     * Sort mode sent with every request: N for the news tab and H for the hot tab. N is the
     * initial mode.
     */
    private String dataType = "N";
    /**
     * Current filter. It is passed to FilterActivity as the starting selection and replaced by the
     * JSON list that activity returns.
     */
    private List<FilterBean> filterList = new ArrayList<FilterBean>();
    private final int ADD = 1000;

    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new DemoTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void onListItemClick(int position, DemoItemBean item) {
        super.onListItemClick(position, item);
        startActivity(DemoDetailActivity.createIntent(activity, item.getCaseID()));
    }

    @Override
    protected SingleTypeAdapter<DemoItemBean> createAdapter(List<DemoItemBean> items) {
        return new DemoAdapter(activity);
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        // 8 dp converted to pixels is applied to the left, top and right, and the bottom padding
        // is zero.
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, padding, padding, 0);
    }

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        // Request code 10000 is handled in onActivityResult as the filter result.
        startActivityForResult(FilterActivity.createIntent(activity, "case", filterList), 10000);
    }

    @OnClick(R.id.iv_return)
    public void OnClick_Return() {
        // Closes the host activity with RESULT_OK rather than closing only this fragment.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @OnClick(R.id.iv_addBtn)
    public void OnClick_AddBtn() {
        startActivityForResult(AddDemoActivity.createIntent(activity), ADD);
    }

    @OnClick(R.id.tv_hot)
    public void OnClick_Hot() {
        // The sort mode is set before the task reads it in getRequest. The list then reloads with
        // the loading dialog.
        dataType = "H";
        changeColor(hot);
        new DescDemoTask().send();
    }

    @OnClick(R.id.tv_news)
    public void OnClick_News() {
        dataType = "N";
        changeColor(news);
        new DescDemoTask().send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADD:
                new DemoTask().send();
                break;
            case 10000:
                String json = data.getStringExtra("item");
                // TypeToken keeps the element type that erasure drops, so Gson builds FilterBean
                // objects rather than maps.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                // The filter icon and text show a selected state while the returned filter list is
                // non-empty.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new DescDemoTask().send();
                break;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreDemoTask().send();
    }

    public void changeColor(TextView tv) {
        // Both tabs are reset to text_6 before the chosen one gets text_3, so only the tapped tab
        // is highlighted.
        hot.setTextColor(getResources().getColor(R.color.text_6));
        news.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Performs the same load as DemoTask but starts with showLoading instead of showLoadDataView.
     */
    private class DescDemoTask extends DemoTask {

        @Override
        public void onStart() {
            showLoading();
        }
    }

    /**
     * Started by the swipe gesture, whose spinner already shows progress. So onStart shows
     * nothing, and onFinish only stops the spinner instead of calling dismissLoading.
     */
    private class RefreshDemoTask extends DemoTask {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    private class DemoTask extends AsyncHttpTask<DemoResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DemoResponse res) {
            // Leaves the list untouched once the host is finishing.
            if (isFinishing()) {
                return;
            }

            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DemoRequest request = new DemoRequest(dataType, filterList);
            // The page index is the only request difference between a fresh load and MoreDemoTask:
            // resetPageIndex here, getPageIndex there. setData replaces the items, while addData
            // appends.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreDemoTask extends AsyncHttpTask<DemoResponse> {
        @Override
        public void onFinish() {
            // Reports the end of the load-more request to the base class.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(DemoResponse res) {
            if (isFinishing()) {
                return;
            }
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DemoRequest request = new DemoRequest(dataType, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshDemoTask().send();
        }
    };
}
