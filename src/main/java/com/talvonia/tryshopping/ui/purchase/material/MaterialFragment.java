/*
 * Shows a paged material list that can be sorted, searched and filtered, and reloads it over HTTP
 * whenever the sort, keyword or filter changes. Every request reads the fragment's current
 * dataType, orderType, keyword and filterList when it is built, so handlers update those fields
 * first and then send a task. GoodsTask and its NewGoodsTask and RefreshGoodsTask subclasses
 * request the first page and replace the list; they differ only in the loading UI they show.
 * MoreGoodsTask asks for the next page and appends it. Results from the add, filter and scan
 * screens come back through onActivityResult and trigger the matching reload.
 */
package com.talvonia.tryshopping.ui.purchase.material;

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
import com.talvonia.tryshopping.entity.model.purchase.MaterialBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.MaterialRequest;
import com.talvonia.tryshopping.entity.response.purchase.MaterialResponse;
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

public class MaterialFragment extends PageItemListFragment<MaterialBean, ListView> {

    private String dataType = "All";//公共传值的值


    SwipeRefreshLayout refresh;
    ImageView clearImg;
    TextView news_desc;
    TextView sale_desc;
    EditText queryText;
    TextView price_desc;
    ImageView order_by_img;


    /**
     * orderType is what requests send. It is empty at first, null after the newest header is
     * chosen, and otherwise a field name plus .asc or .desc, such as saleprice.desc. current
     * copies it after each sort click and is handed to the reload that follows filtering.
     */
    private String orderType = "", keyword;//排序
    private String current;
    private boolean isOpen = false;

    public static MaterialFragment newInstance() {
        Bundle args = new Bundle();
        MaterialFragment fragment = new MaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reloads page one each time the fragment starts, so coming back from the detail or add
     * screens shows fresh data.
     */
    @Override
    public void onStart() {
        super.onStart();
        new GoodsTask(orderType).send();
    }

    @Override
    protected int getContentView() {
        return R.layout.material_index;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh and queryText are dereferenced right away, so they must already be bound by the
        // time super.onViewCreated returns.
        new GoodsTask(orderType).send();
        refresh.setOnRefreshListener(res);
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                keyword = queryText.getText().toString();
                executeDesc(orderType);
                // Returning false leaves the action unconsumed, so the keyboard still performs its
                // default behavior. Any editor action, not only search, copies the keyword and
                // reloads.
                return false;
            }
        });
    }




    @Override
    protected SingleTypeAdapter<MaterialBean> createAdapter(List<MaterialBean> items) {
        // items is not passed on; the adapter receives its rows later through setData and addData.
        return new MaterialAdapter(activity);
    }



    @Override
    public void onListItemClick(int position, MaterialBean item) {
        startActivity(MaterialDetailActivity.createIntent(activity, item.getItemId()));
    }

    /**
     * Gives RESULT_OK to whoever started the host activity and finishes that whole activity, not
     * just this fragment.
     */
    public void OnClick_Return() {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }


    public void OnClick_ADDGoods() {
        startActivityForResult(AddMaterialActivity.createIntent(activity),ADD);
    }



    /**
     * A null orderType requests the default order, and current and the arrow icon are reset with
     * it. The separate sale and price toggles keep their last direction.
     */
    public void OnClick_News() {
        orderType = null;
        current = null;
        executeDesc(null);
        changeColor(news_desc);
        order_by_img.setImageResource(R.mipmap.desc_default);
    }

    /**
     * sale remembers the last sale order: empty or .desc gives ascending, and .asc gives
     * descending. Repeated clicks therefore give saleqty.asc, saleqty.desc, saleqty.asc. Because
     * price is tracked separately, clicking sale, then price, then sale again yields saleqty.desc.
     */
    public void OnClick_Sale() {
        if (sale.equals("")) {
            orderType = "saleqty.asc";
        } else if (sale.endsWith(".asc")) {
            orderType = "saleqty.desc";
        } else {
            orderType = "saleqty.asc";
        }
        current = orderType;
        sale = orderType;
        executeDesc(orderType);
        changeColor(sale_desc);
        order_by_img.setImageResource(R.mipmap.desc_default);

    }

    /**
     * Same toggle over the price field, except the arrow shows the direction: the first click
     * gives saleprice.asc with desc_asc, the second saleprice.desc with desc_desc.
     */
    public void OnClick_Price() {
        if (price.equals("")) {
            orderType = "saleprice.asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else if (price.endsWith(".asc")) {
            orderType = "saleprice.desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        } else {
            orderType = "saleprice.asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        }
        current = orderType;
        price = orderType;
        executeDesc(orderType);
        changeColor(price_desc);

    }

    /**
     * keyword is copied from the box only here, on an editor action and after a scan. Typing alone
     * does not change what requests send.
     */
    public void OnClick() {
        keyword = queryText.getText().toString();
        executeDesc(orderType);
    }

    public void On_TextChanged() {
        clearImg.setVisibility(StringUtil.isNotEmpty(queryText.getText().toString()) ? View.VISIBLE : View.GONE);//当有值显示,否则隐藏
    }


    /**
     * Clearing the text fires the watcher, which hides the clear icon. keyword keeps its old value
     * and no reload is sent until the next search.
     */
    public void OnClick_ClearInput() {
        queryText.setText("");
        InputMethodUtil.showSoftInput(queryText);
    }

    public void OnClick_scanCode(){
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }


    //筛选
    public void OnClick_Filter() {
        startActivityForResult(FilterActivity.createIntent(activity,"product",filterList), 10000);
    }


    private List<FilterBean> filterList = new ArrayList<>();//筛选相关的

    /**
     * All three headers are reset to text_6 before tv gets text_3, so only tv looks selected
     * afterwards.
     */
    public void changeColor(TextView tv) {
        news_desc.setTextColor(getResources().getColor(R.color.text_6));
        sale_desc.setTextColor(getResources().getColor(R.color.text_6));
        price_desc.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));

    }

    private String news = "", sale = "", price = "";

    private void executeDesc(String desc) {
        new NewGoodsTask(desc).send();
    }


    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }



    /**
     * Request codes for onActivityResult. Filter and scan use the literals 10000 and 10001, which
     * stay distinct from these.
     */
    private final int TOSHOPCART = 1000,ADD = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK is ignored, so data is only read after an OK result.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case TOSHOPCART:
                startActivity(ShopCartIndexActivity.createIntent(activity));
                activity.finish();
                break;
            case ADD:
                new GoodsTask(orderType).send();
                break;
            case 10000://筛选
                // The filter screen returns its selection as JSON under item, which replaces
                // filterList wholesale. The filter icon and label are marked selected only when
                // the new list is not empty, and page one is then reloaded.
                String json = data.getStringExtra("item");
                this.filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new NewGoodsTask(current).send();
                break;
            case 10001:
                // The scanned code becomes both the visible search text, which also shows the
                // clear icon through the watcher, and the keyword for the reload.
                String code = data.getStringExtra("code");
                queryText.setText(code);
                keyword = code;
                executeDesc(orderType);
                break;

        }
    }


    ImageView filterImg;
    TextView filterTxt;


    @Override
    public void loadMoreTask() {
        new MoreGoodsTask().send();
    }

    /**
     * Requests the first page and replaces the list. onStart shows the full-page load-data view
     * and onFinish dismisses loading.
     */
    public class GoodsTask extends AsyncHttpTask<MaterialResponse> {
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
        public void onNormal(MaterialResponse res) {
            // A response that arrives while the screen is finishing is dropped before it touches
            // any view. Otherwise the response is also passed to updateHaveNextStatus for paging.
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MaterialRequest request = new MaterialRequest(dataType, orderType, keyword,filterList);
            // The page index comes from resetPageIndex, while MoreGoodsTask sends getPageIndex;
            // this is what separates a reload from an append.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Same request and result handling as GoodsTask, but it starts with showLoading instead of the
     * load-data view. Sort, search, filter and scan reloads all use it.
     */
    public class NewGoodsTask extends GoodsTask {
        public NewGoodsTask(String type) {
            super(type);
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }

    /**
     * Used by pull to refresh. It shows nothing at start because the swipe spinner is already on
     * screen, and its onFinish stops that spinner instead of calling dismissLoading.
     */
    public class RefreshGoodsTask extends GoodsTask {

        public RefreshGoodsTask(String type) {
            super(type);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Appends the next page through addData; onFinish reports back with loadMoreTaskFinish.
     */
    public class MoreGoodsTask extends AsyncHttpTask<MaterialResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MaterialResponse res) {
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MaterialRequest request = new MaterialRequest(dataType, orderType, keyword,filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //刷新数据
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull to refresh keeps the current sort, keyword and filter.
            new RefreshGoodsTask(orderType).send();
        }
    };


}
