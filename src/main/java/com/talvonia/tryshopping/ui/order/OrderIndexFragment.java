/*
 * Shows a paged, sortable and filterable list of orders, and starts payment, detail, filter and
 * new-order screens from it. Every list request is built from shared state: orderField, orderSort,
 * filterList and customPay. Sort taps, filter results, pull-to-refresh and the order-list
 * broadcast change or reuse that state and reload from the first page, while MoreOrderTask appends
 * the next page. A non-null cPay argument switches the fragment into a restricted mode. That mode
 * clears the add image, disables adding orders, blocks details for cancelled or finished orders,
 * uses a different filter type and adds a flag to requests. Tapping a row's buy button fetches
 * payment info and opens the payment screen for a result.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderIndexFragment extends PageItemListFragment<OrderItemBean, ListView> {
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tv_desc_news)
    TextView news;
    @Bind(R.id.iv_addGoods)
    ImageView addImg;
    @Bind(R.id.tv_order_by_txt)
    TextView desc_price;
    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;
    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;
    /**
     * The defaults are newest orders, descending. OnClick_News restores exactly these two values.
     */
    private String orderSort = "desc";
    private String orderField = "newOrder";
    /**
     * customPay is null unless the fragment was created with a cPay argument. Many branches test
     * it for null.
     */
    private String customPay;
    private final int DELIVERY = 1000;//送货
    private final int INSTALL = 1001;//安装
    private final int PAY  = 1002;//付款
    private final int DETAIL  = 1003;//订单详情
    /**
     * The filterList from the last filter screen is sent with every list request and passed back
     * to FilterActivity so it can show the current choices.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    public OrderIndexFragment() {
    }

    public static OrderIndexFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderIndexFragment fragment = new OrderIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Creates the fragment in restricted mode. Any non-null cPay value enables it.
     */
    public static OrderIndexFragment newInstance(String  cPay) {
        Bundle bundle = new Bundle();
        bundle.putString("cPay", cPay);
        OrderIndexFragment fragment = new OrderIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.order_index;
    }

    @Override
    public void xInitView(View rootView) {
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                api.startActivitySerializable(activity, NavActivity.class, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both factory methods set a Bundle, so getArguments is non-null when the fragment is
        // created through them. Resource 0 clears the add image in restricted mode.
        if((customPay=getArguments().getString("cPay"))!=null){
            addImg.setImageResource(0);
        }
        // The receiver registered here is unregistered in onDestroy.
        registerBroadcastReceiver();

        new OrderTask().send();
        refresh.setOnRefreshListener(ref);
    }


    /**
     * Pull-to-refresh uses WRefreshTask, which shows no loading UI and only stops the spinner when
     * done.
     */
    private SwipeRefreshLayout.OnRefreshListener ref = () -> new WRefreshTask().send();

    @Override
	protected SingleTypeAdapter<OrderItemBean> createAdapter(List<OrderItemBean> items) {
		// The null type makes the adapter show order status with payOrderInfo, and listener
		// handles each row's buy button.
		return new OrderIndexAdapter(activity,listener,null);
	}

	@Override
	public void onListItemClick(int position, OrderItemBean bean) {
		super.onListItemClick(position, bean);
        if(customPay!=null){
            // Status "C" (cancelled) or "Y" (finished) blocks the detail screen only in restricted
            // mode. In normal mode every row opens it.
            if(bean.getOrderStatus().equals("C") || bean.getOrderStatus().equals("Y")){//已取消或者已完成
                toast("此商品已取消或已完成");
                return;
            }
        }
        // DETAIL is the request code, and an OK result for it reloads the list in
        // onActivityResult.
        api.startActivityForResultSerializable(activity, OrderDetailActivity.class, DETAIL,bean.getOrderId());
	}

	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		// The list gets 8dp of horizontal padding, converted to pixels, and no vertical padding.
		int p = DisplayUtil.dip2px(8);
		absListView.setPadding(p, 0, p, 0);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case below runs only for RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 10000 is the request code passed by OnClick_Filter.
            case 10000://筛选
                String orderSortList = data.getStringExtra("item");
                // The filter screen returns its choices as a JSON list of FilterBean under "item".
                // A non-empty list marks the filter icon and text as selected.
                filterList = new Gson().fromJson(orderSortList, new TypeToken<List<FilterBean>>() {}.getType());
                if(CollectionUtil.isNotEmpty(filterList)){
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                }else{
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                // Changed filters reload from the first page with a loading dialog.
                new NewOrderTask().send();
                break;
            case DELIVERY://刷新订单列表
            case INSTALL://刷新订单列表
            case DETAIL://刷新订单列表
                new OrderTask().send();
                // When the returned intent has isExchange set to "isExchange", the host activity
                // is also closed after the reload is sent.
                if("isExchange".equals(data.getStringExtra("isExchange"))){//返回刷新订单列表，并是以换货完成
                    getActivity().finish();//在关闭这个页面
                }
                break;
            case PAY://支付，刷新订单列表
                // Payment ends this screen with RESULT_OK before the reload is sent.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();//在关闭这个页面
                new OrderTask().send();
                if("isExchange".equals(data.getStringExtra("isExchange"))){
                    getActivity().finish();
                }
                break;
        }
    }

    public void OnClick_Filter(){
        // "order" or "npayOrder" tells the filter screen which mode it serves, and the current
        // filterList is passed in to prefill it.
        startActivityForResult(FilterActivity.createIntent(activity, customPay==null?"order":"npayOrder", filterList), 10000);
    }

	/*排序*/
	public void OnClick_News() {
		// Switching to newest highlights the news label and shows the default sort icon.
		changeColor(news);
		order_by_img.setImageResource(R.mipmap.desc_default);
		orderField = "newOrder";
		orderSort = "desc";
		new NewOrderTask().send();
	}
	public void OnClick_Price(){
		changeColor(desc_price);
		// Because orderSort is shared, the first price tap after the default or a news tap gives
		// asc.
		orderField = "amount";
		// Each price tap toggles between asc and desc; switching to newest resets it to desc.
		if(orderSort.equals("desc")){
			orderSort = "asc";
			order_by_img.setImageResource(R.mipmap.desc_asc);
		}else{
			orderSort= "desc";
			order_by_img.setImageResource(R.mipmap.desc_desc);
		}
		new NewOrderTask().send();
	}

    /**
     * 根据装修配置选择扫码下单或提交订单页面
     */
    private void xdsyselectActivity() {
        // The decoration config for "Confirm_Dorder" picks the next screen. An empty or null list,
        // or a first entry whose code is "scanOrder" (any case), opens the scan screen. Any other
        // first entry sends the cart-update broadcast and opens the submit screen. Only the first
        // entry is consulted.
        showLoading();
        apii.findProductDecoration(getActivity(), "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void failed(String code, String message) {
                dismissLoading();
                toast( message);
            }
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> header) {
                dismissLoading();
                List<Bean_Data_productDecoration> list = response.data;
                if (list == null || list.size()==0){
                    api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false,"TAG_Add_New_XiaDan_XiaoShou");
                }else {
                    Bean_Data_productDecoration bean = list.get(0);
                    if ("scanOrder".equalsIgnoreCase(bean.code)) {
                        api.startActivitySerializable(getActivity(), ScanActivity_xdsy.class, false,"TAG_Add_New_XiaDan_XiaoShou");
                    }else {
                        // The action is prefixed with the app name and version code, the same
                        // scheme this fragment uses for its own receiver.
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                        api.startActivitySerializable(getActivity(), SubmitXDSYOrderActivity.class, false);
                    }
                }
            }
        });
    }

	public void OnClick_addGoods(){
		// Adding orders is disabled in restricted mode.
		if(customPay!=null){
			return;
		}
		xdsyselectActivity();
	}

	/**
	 * Both sort labels are reset to text_6 first, so exactly one, tv, ends up highlighted with
	 * text_3.
	 */
	public void changeColor(TextView tv) {
		news.setTextColor(getResources().getColor(R.color.text_6));
		desc_price.setTextColor(getResources().getColor(R.color.text_6));
		tv.setTextColor(getResources().getColor(R.color.text_3));
	}
    /**
     * The adapter puts each row's buy button under this listener and stores the row's
     * OrderItemBean in the tag, which is read back here.
     */
    public View.OnClickListener listener = v -> {
        OrderItemBean b = (OrderItemBean) v.getTag();
        new PayInfoTask(b.getOrderId()).send();
    };

	/**
	 * Loads the first page and replaces the list. It shows the load-data view while running, and
	 * other reloads subclass it to change only the start and finish UI.
	 */
	public class OrderTask extends AsyncHttpTask<OrderIndexResponse> {

		@Override
		public void onStart() {
			showLoadDataView();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(OrderIndexResponse res) {
            // Results that arrive while the screen is finishing are dropped.
            if (isFinishing()) return;
			setData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			// Restricted mode sends "1" as the last argument and normal mode sends null. The same
			// request shape is used by MoreOrderTask.
			OrderIndexRequest request = new OrderIndexRequest(orderField,orderSort,filterList,customPay==null?null:"1");
			// resetPageIndex restarts paging, so sort, filter and refresh reloads always begin at
			// the first page.
			request.setPageIndex(resetPageIndex());
			return request;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Same request and result handling as OrderTask, but a loading dialog is shown instead of the
	 * load-data view.
	 */
	public class NewOrderTask extends OrderTask{

		@Override
		public void onStart() {
			showLoading();
		}
	}
	/**
	 * Overrides onFinish, so dismissLoading is not called for pull-to-refresh. Only the spinner is
	 * stopped.
	 */
	private class WRefreshTask extends OrderTask{
		@Override
		public void onStart() {
		}

		@Override
		public void onFinish() {
            if (isFinishing()) return;
			refresh.setRefreshing(false);
		}
	}

	@Override
	public void loadMoreTask() {
		new MoreOrderTask().send();
	}

	/**
	 * Fetches the page given by getPageIndex with the current sort and filters, appends it with
	 * addData, and then reports completion through loadMoreTaskFinish.
	 */
	public class MoreOrderTask extends AsyncHttpTask<OrderIndexResponse> {

        @Override
		public void onNormal(OrderIndexResponse res) {
            if (isFinishing()) return;
			addData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			OrderIndexRequest request = new OrderIndexRequest(orderField,orderSort,filterList,customPay==null?null:"1");
			request.setPageIndex(getPageIndex());
			return request;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}

		@Override
		public void onFinish() {
			loadMoreTaskFinish();
		}
	}

    /**
     * 付款
     */
    public class PayInfoTask extends AsyncHttpTask<ToResiduePayResponse> {

        /**
         * orderId comes from the tapped row's tag and is the only input to ToResiduePayRequest.
         */
        private String orderId;

        public PayInfoTask(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ToResiduePayResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // The payment screen gets the amount, order number, id, gathering type, the fixed mode
            // "A" and the earnest money from the response. It is started on the activity with the
            // PAY request code.
            activity.startActivityForResult(PayIndexActivity.createIntent(activity, res.getPayAmount(), res.getOrderNo(), res.getOrderId(), res.getGatheringType(),"A",res.getEarnestMoney()), PAY);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ToResiduePayRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is rebuilt with the same prefix that registerBroadcastReceiver uses, so
            // only the order-list update action triggers a reload.
            String intent_Action = api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList;
            if (action.equals(intent_Action)) {
                new OrderTask().send();
            }
        }
    };


    public void registerBroadcastReceiver(){
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode()+App.BroadcastReceiver_Action_update_orderList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Unlike myBroadcastReceiver, it reloads with a loading dialog on any intent it receives and
     * does not check the action.
     */
    public class OrderIndexReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            L.sdk("-----orderIndexfragment 刷新数据!");
            new NewOrderTask().send();
        }
    }

}
