/*
 * Shows a paged, searchable and sortable goods list, and either returns the tapped item to the
 * caller or opens its detail page. Each list load is a GoodsTask subclass that builds a
 * GoodsRequest from the shared fields dataType, orderType, keyword and filterList. So any change
 * to sort, search text or filters must update those fields before a task is sent. GoodsTask and
 * its NewGoodsTask and RefreshGoodsTask subclasses restart at the first page and replace the list;
 * MoreGoodsTask appends the next page.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsRequest;
import com.talvonia.tryshopping.entity.response.goods.GoodsResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.manage.shopcart.ShopCartIndexActivity;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends PageItemListFragment<GoodsBean, ListView> {


    /**
     * The id is stored under "type" and later decides whether a tapped item is returned to the
     * caller or opened in detail.
     */
    public static GoodsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("type", id);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the first page each time the fragment becomes visible, so the list reflects changes
     * made in other screens.
     */
    @Override
    public void onStart() {
        super.onStart();
        new GoodsTask(orderType).send();
    }

    private String type;
    private String dataType = "All";

    @Override
    protected int getContentView() {
        return R.layout.goods_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is only set by newInstance; creating the fragment any other way leaves it
        // null.
        type = getArguments().getString("type");
        new GoodsTask(orderType).send();
        refresh.setOnRefreshListener(res);
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                keyword = queryText.getText().toString();
                executeDesc(orderType);
                // Returning false leaves the default editor action in place after the search runs.
                return false;
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshGoodsTask(orderType).send();
        }
    };

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        return new GoodsAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, GoodsBean item) {
        // In the "demo" and "buyneed" modes the tapped item is put in the result intent under
        // "item", and the hosting activity finishes.
        if (StringUtil.isNotEmpty(type) && type.equals("demo")) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (StringUtil.isNotEmpty(type) && type.equals("buyneed")) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // TOSHOPCART lets onActivityResult move on to the cart when the detail page reports
            // success.
            startActivityForResult(GoodsDetailActivity.createIntent(activity, item.getItemId()), TOSHOPCART);
        }
    }


    private final int TOSHOPCART = 1000;

    public void OnClick_Return() {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private final int ADD = 1001;

    public void OnClick_ADDGoods() {
        startActivityForResult(AddGoodsActivity.createIntent(activity), ADD);
    }

    SwipeRefreshLayout refresh;

    private String orderType = "";
    ImageView clearImg;
    TextView news_desc;
    TextView sale_desc;
    EditText queryText;
    TextView price_desc;
    ImageView order_by_img;

    private boolean isOpen = false;
    /**
     * Each field remembers the last sort key of its own column, so toggling resumes from there
     * even after another column was chosen.
     */
    private String news = "", sale = "", price = "";
    /**
     * The sort key most recently chosen by one of the sort handlers; the filter result reloads
     * with it.
     */
    private String current;

    public void OnClick_News() {
        // Choosing newest sets the sort key to null rather than a column key, and resets the arrow
        // image to the neutral one.
        orderType = null;
        current = null;
        executeDesc(orderType);
        changeColor(news_desc);
        order_by_img.setImageResource(R.mipmap.desc_default);
    }

    public void OnClick_Sale() {
        // The sort direction toggles: "" goes to "saleqty.asc", then "saleqty.desc", then
        // "saleqty.asc" again.
        if (sale.equals("")) {
            orderType = "saleqty.asc";
        } else {
            if (sale.endsWith(".asc")) {
                orderType = "saleqty.desc";
            } else {
                orderType = "saleqty.asc";
            }
        }
        current = sale = orderType;
        executeDesc(orderType);
        changeColor(sale_desc);
        order_by_img.setImageResource(R.mipmap.desc_default);
    }

    public void OnClick_Price() {
        // Same toggle as sales, but the arrow image also follows the direction: desc_asc for
        // ascending and desc_desc for descending.
        if (price.equals("")) {
            orderType = "saleprice.asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            if (price.endsWith(".asc")) {
                orderType = "saleprice.desc";
                order_by_img.setImageResource(R.mipmap.desc_desc);
            } else {
                orderType = "saleprice.asc";
                order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
        price = orderType;
        current = orderType;
        executeDesc(orderType);
        changeColor(price_desc);
    }

    private String keyword;

    public void OnClick() {
        // keyword is read by every task's getRequest, so it must be set before executeDesc.
        keyword = queryText.getText().toString();
        executeDesc(orderType);
    }

    public void On_TextChanged() {
        String search = queryText.getText().toString();
        clearImg.setVisibility(StringUtil.isNotEmpty(search) ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing the text fires On_TextChanged, which hides the clear icon; the keyboard is then
     * raised again for a new query.
     */
    public void OnClick_ClearInput() {
        queryText.setText("");
        InputMethodUtil.showSoftInput(queryText);
    }

    public void OnClick_scanCode() {
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }

    /**
     * Sent to the filter screen so it can show the current picks, and replaced by its JSON result.
     */
    private List<FilterBean> filterList=new ArrayList<>();
    ImageView filterImg;
    TextView filterTxt;
    public void OnClick_Filter() {
        //跳转添加筛选页面
        startActivityForResult(FilterActivity.createIntent(activity, "product",filterList), 10000);
    }

    /**
     * Resets all three sort labels to text_6 and then marks the chosen one with text_3, so only
     * one label is highlighted.
     */
    public void changeColor(TextView tv) {
        news_desc.setTextColor(getResources().getColor(R.color.text_6));
        sale_desc.setTextColor(getResources().getColor(R.color.text_6));
        price_desc.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Runs a reload with the loading indicator; the request reads the fragment's orderType field.
     */
    private void executeDesc(String orderType) {
        new NewGoodsTask(orderType).send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int dip = DisplayUtil.dip2px(8);
        absListView.setPadding(dip, 0, dip, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case TOSHOPCART:
                // After the detail page returns success, the cart opens and this activity closes.
                Intent intent = ShopCartIndexActivity.createIntent(activity);
                startActivity(intent);
                activity.finish();
                break;
            case ADD:
                new GoodsTask(orderType).send();
                break;
            // scanned code
            case 10001:
                // The scanned code becomes both the visible query and the search keyword.
                String code = data.getStringExtra("code");
                queryText.setText(code);
                keyword = code;
                executeDesc(orderType);
                break;
            // filter selection
            case 10000:
                String jsonString = data.getStringExtra("item");
                Gson gson = new Gson();
                // The "item" extra holds a JSON array, which Gson turns into a List<FilterBean>
                // via the TypeToken.
                filterList = gson.fromJson(jsonString, new TypeToken<List<FilterBean>>() {}.getType());
                // The filter icon and label show as selected only while at least one filter is
                // active.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new NewGoodsTask(current).send();
                break;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreGoodsTask().send();
    }

    public class GoodsTask extends AsyncHttpTask<GoodsResponse> {
        private String type;

        public GoodsTask(String type) {
            this.type = type;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(GoodsResponse res) {
            // Stops a late response from touching the list after the activity has begun finishing.
            if (isFinishing()) return;
            // Replaces the whole list, because getRequest reset the page index to the first page.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            GoodsRequest request = new GoodsRequest(dataType, orderType, keyword,filterList);
            // resetPageIndex restarts paging, so any reload starts again from the first page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class MoreGoodsTask extends AsyncHttpTask<GoodsResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(GoodsResponse res) {
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            GoodsRequest request = new GoodsRequest(dataType, orderType, keyword,filterList);
            // getPageIndex continues from the current page, and addData appends the rows instead
            // of replacing them.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class RefreshGoodsTask extends GoodsTask {
        public RefreshGoodsTask(String type) {
            super(type);
        }

        /**
         * No loading view here: the swipe gesture already shows its own spinner.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // Only stops the swipe spinner; the loading view that GoodsTask dismisses is never
            // shown here.
            refresh.setRefreshing(false);
        }
    }

    public class NewGoodsTask extends GoodsTask {
        public NewGoodsTask(String type) {
            super(type);
        }

        @Override
        public void onStart() {
            // Shows the loading indicator from showLoading instead of showLoadDataView, and still
            // dismisses it in the inherited onFinish.
            showLoading();
        }
    }
}
