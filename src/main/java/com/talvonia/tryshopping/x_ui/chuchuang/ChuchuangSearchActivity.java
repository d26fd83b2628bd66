/*
 * Goods search screen: the title bar is swapped for a search box whose trimmed text is kept in
 * keyword, and a query tap or editor action reloads the paged list. updateOfPage sends keyword,
 * together with companyId and groupId from the launching intent, to getChuchuangGoodItemList. Its
 * success callback then resets or extends the shared list and toggles the no-data layout. The
 * adapter built over that same list binds each goods row and opens the detail or share screen on
 * click. ReadTask opens a detail screen chosen by a task's type once its read request returns
 * normally.
 */
package com.talvonia.tryshopping.x_ui.chuchuang;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.entity.request.TaskReadedRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.ui.stock.CheckDetailActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.booking.BookingDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.msg.SystemNotifyDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuGoodDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.ShareGoodActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Response_getchuchuangList;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChuchuangSearchActivity extends XBasePageListActivity{
	public void initializeView() {
        // Extras "0" and "1" are read once here and then sent with every page request; a missing
        // extra leaves the field null.
        companyId = getIntent().getStringExtra("0");
        groupId = getIntent().getStringExtra("1");
		//titleBar---------------------------------
		setXTitleBar_Hide();
		View titleView = api.getView(activity, R.layout.c_topbar_renwu_search);
		titleView.findViewById(R.id.tv_title_cancel).setOnClickListener(this);

		iv_clear = ((ImageView) titleView.findViewById(R.id.iv_clear));
		iv_query = ((ImageView) titleView.findViewById(R.id.iv_query));
		iv_query.setOnClickListener(this);
		iv_clear.setOnClickListener(this);

		// 点击搜索
		et_Search = (EditText) titleView.findViewById(R.id.et_Search);
		et_Search.setHint("请搜索商品");
		// Any editor action, whatever its actionId, runs the same path as tapping the query icon
		// and then hides the keyboard; returning true consumes the action.
		et_Search.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            api.hideSoftKeyboard(activity);
            return true;
        });
		et_Search.requestFocus();
		et_Search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The trimmed text is stored on every edit, so keyword is current whenever a query
				// runs; whitespace-only input counts as empty and hides the clear icon.
				keyword = s.toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					iv_clear.setVisibility(View.GONE);
				} else {
					iv_clear.setVisibility(View.VISIBLE);
				}
			}
		});
		layout_topbar.addView(titleView);
		// ------------------------------------无数据
		View noDataView = api.getView(activity, R.layout.c_list_no_data);
		tv_nodata_message = (TextView) noDataView.findViewById(R.id.tv_nodata_message);
		tv_nodata_message.setText("还没有搜索内容哦~");
		noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		layout_noData.addView(noDataView);
		// The no-data layout starts visible with its empty-search message until a query returns
		// rows.
		layout_noData.setVisibility(View.VISIBLE);
	}

    String companyId ;
    String groupId ;
	EditText et_Search;
	ImageView iv_clear;
	ImageView iv_query;
	TextView tv_nodata_message;

	/**
	 * Starts empty, so a reload before any typing takes the early-return branch in updateOfPage.
	 */
	String keyword = "";
	/**
	 * The adapter is built over this same list instance, so updateOfPage mutates it in place and
	 * calls notifyDataSetChanged rather than replacing it.
	 */
	List<Bean_Content_rwDetailGoods> list = new ArrayList<>();
    List<FilterBean> searchBeans = new ArrayList<FilterBean>();

    @Override
    public void updateOfPage(int pageIndex) {
        // With no keyword nothing is requested: the refresh indicator stops and the list is
        // cleared, so clearing the box and then querying empties the results.
        if (TextUtils.isEmpty(keyword)) {
            setSwipeRefreshLayoutIsRefreshing(false);
            list.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        apii.getChuchuangGoodItemList(activity,
                pageIndex, keyword, null, "all"
                , companyId,groupId,
            new XResponseListener2<Response_getchuchuangList>() {
                @Override
                public void succeed(Response_getchuchuangList response, Map<String, String> o) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    PageIndex = response.PageIndex;
                    PageCount = response.PageCount;
                    // Page 0 or 1 replaces the results and later pages append; for example, 20
                    // rows shown plus a page 2 response of 10 rows leaves 30.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }
                    List<Bean_Content_rwDetailGoods> DataLine = response.DataLine;
                    // A null DataLine adds nothing but still lets the empty-state check and the
                    // refresh run.
                    if (DataLine != null) {
                        list.addAll(DataLine);
                    }
                    // Visibility follows the whole accumulated list, not just this page, so an
                    // empty later page keeps earlier rows on screen.
                    if (list.size() != 0) {
                        //有数据
                        layout_noData.setVisibility(View.GONE);
                    } else {
                        layout_noData.setVisibility(View.VISIBLE);
                        tv_nodata_message.setText("没有搜索到相关内容~");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String msg) {
                    // On failure the list is left as it was; only the refresh indicator stops and
                    // the message is toasted.
                    setSwipeRefreshLayoutIsRefreshing(false);
                    toast(msg);
                }
            });
    }


    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }


    @Override
    public String getRecyclerViewDividerColor() {
        return "#f8f8f8";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // iv_share is registered as a clickable child, so taps on it arrive in onItemClick with
        // that view, while any other tap takes the detail branch.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,R.layout.d_listview_order_detail_goods_item,new int []{R.id.iv_share},new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                //点击列表中的item事件，可以用view.getId() 来判断点击了哪个按钮

                final Bean_Content_rwDetailGoods item = list.get(position);
                // Both branches pass the row's goods item under key "0"; only the target screen
                // differs.
                if(view.getId()!=R.id.iv_share) {
                	api.startActivitySerializable(activity, RenwuGoodDetailActivity.class, false, "0", item);
                 } else {
                    //点击进入分享宝贝
                    api.startActivitySerializable(activity, ShareGoodActivity.class, false, "0", item);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                final Bean_Content_rwDetailGoods item = list.get(position);
                XTagsTextView tv_name= (XTagsTextView) viewHolder.getItemView(R.id.tv_name);

                // A non-empty typeName is drawn as a single tag before the name; otherwise the
                // plain name is shown.
                if(TextUtils.isEmpty(item.typeName)){
                    tv_name.setText(item.itemName);
                }else{
                    List<String> tags = new ArrayList<>();
                    tags.add(item.typeName);
                    tv_name.setTextAndTags(tags,R.layout.c_layout_tags_text_red,item.itemName );
                }

                // With no image URL nothing is loaded and the row shows the default image.
                if (!TextUtils.isEmpty(item.imageUrlFull)) {
                    XGlideUtils.loadImage(activity, item.imageUrlFull, viewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                } else {
                    viewHolder.getImageView(R.id.iv_img).setImageResource(R.mipmap.defualt_square);
                }

                // specType 0 shows dealPrice and any other value shows minPrice, so a row with
                // specType 2 displays its minPrice.
                if(item.specType == 0) {
                    viewHolder.setTextView(R.id.tv_price, ""+item.dealPrice);
                } else {
                    viewHolder.setTextView(R.id.tv_price, ""+item.minPrice);
                }

                // Set on every bind, so a recycled row cannot keep the share icon hidden.
                viewHolder.getItemView(R.id.iv_share).setVisibility(View.VISIBLE);
            }
        });
    }

	@Override
	public int[] getOnClickListenerViewIds() {
		// The cancel, clear and query views already get this activity as their click listener in
		// initializeView, so no ids are listed here.
		return new int[0];
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which clears keyword and hides the
                // clear icon; the shown results stay until the next query.
                et_Search.setText("");
                break;
            case R.id.tv_title_cancel:
                finish();
                break;
            case R.id.iv_query:
                // No text is read here, because keyword already holds the trimmed search text from
                // the watcher.
                restartToGetFristPage();
                break;
            default:
                break;
        }
	}



    /**
     * Marks a task read through TaskReadedRequest and, once the call returns normally, opens the
     * detail screen that matches the task's type.
     */
    private class ReadTask extends AsyncHttpTask<BaseResponse> {
        private String id;
        private TaskBean item;

        public ReadTask(String mid,TaskBean item) {
            this.id = mid;
            this.item = item;
        }

        @Override
        protected BaseRequest getRequest() {
            return new TaskReadedRequest(this.id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(BaseResponse res) {
            L.sdk("----item.getTaskType()="+item.getTaskType());
            // Types are tested by substring in this order and the first match wins; a type
            // containing none of the markers opens nothing.
            if (item.getTaskType().contains("DOrder")) {//订单
                api.startActivitySerializable(activity, OrderDetailActivity.class, false, item.getOrderId());
            }else if (item.getTaskType().contains("DBookingOrder")) {//预约订单
                api.startActivitySerializable(activity, BookingDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DNeedOrder")) {
                api.startActivitySerializable(activity, NeedDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DAllotOrder")) {
                api.startActivitySerializable(activity, AllotOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DGoodsInOrder")) {
                api.startActivitySerializable(activity, CaigouOrderDetailActivity.class, false, item.getOrderId());
            } else if (item.getTaskType().contains("DCheckVouch")) {//盘点单
                api.startActivitySerializable(activity, CheckDetailActivity.class, false, item.getOrderId());
            }  else if (item.getTaskType().contains("MpPopularize")) {//自媒体推广
                // This screen also receives the stored fid preference after the order id.
                api.startActivitySerializable(activity, MediaPromotionDetailActivity.class, false, item.getOrderId(),PreferenceUtil.getString("fid"));
            } else if (item.getTaskType().contains("DB2bOrder")) {//订货单
                api.startActivitySerializable(activity, DingHuoOrderDetailActivity.class, false, item.getOrderId());
            } else if ( item.getTaskType().contains("C00350")){//系统通知
                // System notifications pass the whole task bean instead of its order id.
                api.startActivitySerializable(activity, SystemNotifyDetailActivity.class, false, item);
            } else if ( item.getTaskType().contains("PromotionMitem")){//任务详情
                api.startActivitySerializable(activity, RenwuDetailActivity.class, false, item.orderId);
            }
        }
    }
}
