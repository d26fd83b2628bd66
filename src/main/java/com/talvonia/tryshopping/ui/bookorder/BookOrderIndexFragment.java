/*
 * Shows a paged list of booking orders, limited to one member when a memberId argument is given.
 * The first page is requested on every onResume, after a sort tap, after a filter result and on
 * swipe-to-refresh. Further pages come through loadMoreTask. BookOrderTask and MoreBookOrderTask
 * build the same request from filterList and memberId and differ only in page index and in whether
 * results replace or extend the list. The filter screen returns its selection as JSON, which
 * replaces filterList before a reload.
 */
package com.talvonia.tryshopping.ui.bookorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.bookorder.BookOrderIndexBean;
import com.talvonia.tryshopping.entity.request.bookorder.BookOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.bookorder.BookOrderIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BookOrderIndexFragment extends PageItemListFragment<BookOrderIndexBean, ListView> {

    @Bind(R.id.tv_order_by_txt)
    TextView desc_price; //按数量,新单, 价格排序
    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;
    @Bind(R.id.tv_desc_news)
    TextView news;
    @Bind(R.id.filter_img)
    ImageView  filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.spacer)
    Space spacer;
    @Bind(R.id.tv_desc_price)
    LinearLayout tvDescPrice;

    /**
     * Toggled between "desc" and "asc" only by OnClick_Price; OnClick_News leaves it unchanged.
     */
    private String orderSort = "desc"; /*order by  /  asc  升序	desc 降序*/
    private String orderField = "newOrder";  /*order by  amount金额   newOrder新订单*/
    /**
     * Passed into every list request and replaced as a whole by the filter screen's result; it
     * starts empty, so the first load is unfiltered.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    private String memberId;
    public static BookOrderIndexFragment newInstance(String memberId){
        Bundle args = new Bundle();
        BookOrderIndexFragment fragment = new BookOrderIndexFragment();
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.reserve_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This assumes the fragment was built through newInstance; otherwise getArguments()
        // returns null and this line throws.
        memberId = getArguments().getString("memberId");

        // The price sort control is hidden and the spacer is shown in its place, so OnClick_Price
        // cannot be reached from this layout.
        tvDescPrice.setVisibility(View.GONE);
        spacer.setVisibility(View.VISIBLE);
        refresh.setOnRefreshListener(ref);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the detail or filter screen also
        // reloads the first page.
        new BookOrderTask().send();
    }

    @Override
    public void loadMoreTask() {
        new MoreBookOrderTask().send();
    }

    private class BookOrderTask extends AsyncHttpTask<BookOrderIndexResponse> {

        @Override
        public void onNormal(BookOrderIndexResponse res) {
            // Once isFinishing() reports true, the response is dropped instead of being pushed
            // into the list.
            if (isFinishing()) return;

            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            BookOrderIndexRequest request;
            // An empty memberId selects the constructor without a member, so the list is not
            // limited to one member.
            if (StringUtil.isNotEmpty(memberId)){
                request = new BookOrderIndexRequest(filterList, memberId);
            }else {
                request = new BookOrderIndexRequest(filterList);
            }
            // The first-page task uses resetPageIndex() and MoreBookOrderTask uses getPageIndex();
            // setData here and addData there decide whether results replace or extend the list.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() { return activity; }
    }

    private class MoreBookOrderTask extends AsyncHttpTask<BookOrderIndexResponse> {

        @Override
        public void onStart() {
            super.onStart();

            // showLoading here is paired with dismissLoading in onFinish.
            showLoading();
        }

        @Override
        public void onFinish() {
            // loadMoreTaskFinish runs before dismissLoading in the same callback as the dialog
            // teardown.
            loadMoreTaskFinish();
            dismissLoading();
        }

        @Override
        public void onNormal(BookOrderIndexResponse res) {
            if (isFinishing()) return;

            addData(res.getDataLine());

            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            BookOrderIndexRequest request;
            if (StringUtil.isNotEmpty(memberId)){
                request = new BookOrderIndexRequest(filterList, memberId);
            }else {
                request = new BookOrderIndexRequest(filterList);
            }
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() { return activity; }
    }
    /** 刷新 */
    private SwipeRefreshLayout.OnRefreshListener ref = () -> new RefreshTask().send();
    /**
     * Reuses BookOrderTask's request and onNormal. An empty onStart keeps the loading dialog from
     * appearing over the swipe spinner, and onFinish stops the spinner.
     */
    private class RefreshTask extends BookOrderTask {
        @Override
        public void onStart() { }/*父类会触发弹出窗，这里取消*/
        @Override
        public void onFinish() {

            // Checked before touching refresh, so the spinner is not reset once the host is
            // finishing.
            if (isFinishing()) return;

            refresh.setRefreshing(false);
        }
    }
    //单击
    @Override
    public void onListItemClick(int position, BookOrderIndexBean item) {
        super.onListItemClick(position, item);
        // Opens the booking detail with the order id under request code 1000; onActivityResult
        // accepts that code but does nothing with it.
        api.startActivityForResultSerializable(
                getActivity(),
                BookingDetailActivity.class,
                1000,
                item.getOrderId()
        );

    }
    @OnClick( R.id.common_filter)
    public void OnClick_Filter() {
        // The current filterList goes to the filter screen under request code 10000, which
        // onActivityResult uses to read the new selection back.
        startActivityForResult(
                FilterActivity.createIntent(activity,"bookingOrder", filterList),
                10000);

    }
    @OnClick( R.id.tv_desc_news)
    public void OnClick_News() {
        // The image is reset to its default, and orderSort keeps whatever value the price toggle
        // last left it with.
        changeColor(news);
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderField = "newOrder";
        new BookOrderTask().send();
    }
    @OnClick( R.id.tv_desc_price)
    public void OnClick_Price() {
        changeColor(desc_price);
        orderField = "amount";
        // The sort order flips on each tap: from the initial "desc", the first tap gives "asc"
        // with the desc_asc image, and the second gives "desc" with desc_desc.
        if (orderSort.equals("desc")){
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new BookOrderTask().send();
    }

    /**
     * Both sort labels are dimmed to text_6, then only the passed label is raised to text_3, so
     * exactly one of the two appears active.
     */
    public void changeColor(TextView tv){
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled filter screen leaves filterList and the list
        // untouched.
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    break;

                case 10000:
                    // The "item" extra is read as a JSON array of FilterBean and replaces
                    // filterList entirely.
                    String json = data.getStringExtra("item");
                    filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {}.getType());
                    // The selected state on the filter icon and text marks whether any filter is
                    // currently applied.
                    if (CollectionUtil.isNotEmpty(filterList)){
                        filterImg.setSelected(true);
                        filterTxt.setSelected(true);
                    }else {
                        filterImg.setSelected(false);
                        filterTxt.setSelected(false);
                    }

                    new BookOrderTask().send();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 多布局的情况下，最重要的就是这个方法，create ， configListView
     * @param items
     * @return
     */
    @Override
    protected SingleTypeAdapter<BookOrderIndexBean> createAdapter(final List<BookOrderIndexBean> items) {
        return new BookOrderIndexAdapter(activity);
    }
    /**
     * 覆盖一些属性配置，例如padding、layout
     * @param listView
     */
    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);

        // An 8dp horizontal inset converted to pixels for the device; the top and bottom padding
        // are set to zero.
        final int p = DisplayUtil.dip2px(8.0F);
        listView.setPadding(p, 0, p, 0);
    }
    /*主要防止内存垃圾*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the fragment's ViewBinder once its views are gone.
        ButterKnife.unbind(this);
    }

}
