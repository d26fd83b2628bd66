/*
 * Shows a paged list of price-list records for the logged-in company, each drawn as a card of five
 * key/value rows, under a header with a newest tab and a filter button. updateOfPage fetches one
 * page into list using the current searchBeans, clearing list first when the response reports page
 * 0 or 1. Filter choices come back through onActivityResult with request code 303 and restart
 * paging from the first page. A popup under the title bar's right icon opens the add screens, and
 * its entries depend on Utils.funs checks. Opening an item records it in currentItem, so a later
 * broadcast can patch that row in place instead of reloading everything.
 */
package com.talvonia.tryshopping.x_ui.jiageqingdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_DataLine_jiageqingdan;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Response_jiageqingdan_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class JiageqingdanListActivity
  extends XBasePageListActivity
{
  /**
   * Row last opened from the list; the broadcast receiver compares its fid with an incoming one.
   * It is null until the first item click.
   */
  Bean_DataLine_jiageqingdan currentItem;
  TextView filter_text;
  XRecyclerViewHelper helper;
  ImageView iv_order_by_img;
  /**
   * Backing rows for the main adapter; updateOfPage mutates this same instance, and the click
   * handler and binder read from it by position.
   */
  List<Bean_DataLine_jiageqingdan> list = new ArrayList();
  RecyclerView listview_pop;
  /**
   * The tv_desc_news tap resets this to newOrder with desc, and topbarUI reads it to repaint the
   * header.
   */
  String orderField = "newOrder";
  String orderSort = "desc";
  PopupWindow topPopWindow;
  /**
   * Labels of the popup menu, rebuilt in initializeView; when it ends up empty the title bar's
   * right icon is hidden.
   */
  List<String> list_pop = new ArrayList();
  /**
   * Active filters returned by FilterActivity. They are sent with every page request and passed
   * back to FilterActivity when it is opened again.
   */
  List<FilterBean> searchBeans = new ArrayList();
  TextView tv_desc_news;
  TextView tv_order_by_txt;
  // Updates the opened item in place when it was edited, otherwise reloads the list
  public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      // The action must be built exactly as in registerBroadcastReceiver (app name, then version
      // code, then the shared constant), or this check never matches.
      if (action.equals(JiageqingdanListActivity.this.api.getAppName() + JiageqingdanListActivity.this.api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList))
      {
        String fid = intent.getStringExtra("0");
        String priceListName = intent.getStringExtra("1");
        // A missing "2" extra defaults to 0, which the row binder shows as 停用.
        int status = intent.getIntExtra("2", 0);
        // currentItem is set only by an item click, so a broadcast that carries a fid before any
        // item was opened finds it still null and reloads the list instead.
        if ((!TextUtils.isEmpty(fid)) && (JiageqingdanListActivity.this.currentItem != null) && (JiageqingdanListActivity.this.currentItem.fid.equals(fid)))
        {
          JiageqingdanListActivity.this.currentItem.priceName = priceListName;
          JiageqingdanListActivity.this.currentItem.state = status;
          // Only the matched row's name and state change, so the whole adapter is redrawn without
          // a network call.
          JiageqingdanListActivity.this.adapter.notifyDataSetChanged();
        }
        else
        {
          // Any other update restarts paging, and list is cleared once the response arrives as
          // page 0 or 1.
          JiageqingdanListActivity.this.restartToGetFristPage();
        }
      }
    }
  };
  
  public JiageqingdanListActivity() {}
  
  public RecyclerView.Adapter getRecyclerViewAdapter()
  {
    return new X1Adapter_RecyclerView_addHeaderFooter(this.list, R.layout.d_listview_common_module_list, null, new X1BaseListener()
    {
      public void onItemClick(X1BaseViewHolder viewHolder, View view, int position)
      {
        JiageqingdanListActivity.this.currentItem = JiageqingdanListActivity.this.list.get(position);
        JiageqingdanListActivity listActivity = JiageqingdanListActivity.this;
        // The clicked item goes to the detail screen, and currentItem stays set afterwards so a
        // later broadcast can match its fid.
        listActivity.startActivityWithAnim(JiageqingdanDetailActivity.class, false, listActivity.currentItem);
      }
      
      public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {}
      
      public void viewHolder(X1BaseViewHolder viewHolder, int position)
      {
        Bean_DataLine_jiageqingdan item = JiageqingdanListActivity.this.list.get(position);
        viewHolder.setTextView(R.id.tv_titleName, item.priceCode);
        // The layout's two status badges are hidden and all five key/value rows are shown, because
        // this screen fills every row.
        viewHolder.setVisibility(R.id.tv_payStatus, View.GONE);
        viewHolder.setVisibility(R.id.tv_orderStatus, View.GONE);
        viewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
        viewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
        viewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
        viewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);
        viewHolder.setVisibility(R.id.layout_line5, View.VISIBLE);
        viewHolder.setTextView(R.id.tv_line_key1, "清单名称");
        viewHolder.setTextView(R.id.tv_line_key2, "活跃状态");
        viewHolder.setTextView(R.id.tv_line_key3, "商品数量");
        viewHolder.setTextView(R.id.tv_line_key4, "创建人");
        viewHolder.setTextView(R.id.tv_line_key5, "创建时间");
        viewHolder.setTextView(R.id.tv_line_value1, item.priceName);
        String str;
        // A state of 0 shows 停用; any other value, for example 1 or 2, shows 启用.
        if (item.state == 0) {
          str = "停用";
        } else {
          str = "启用";
        }
        viewHolder.setTextView(R.id.tv_line_value2, str);
        viewHolder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(item.itemCount));
        viewHolder.setTextView(R.id.tv_line_value4, item.creatorName);
        viewHolder.setTextView(R.id.tv_line_value5, item.createTime);
      }
    });
  }
  
  public String getRecyclerViewDividerColor()
  {
    return null;
  }
  
  public int getRecyclerViewDividerHeight()
  {
    return 0;
  }
  
  /**
   * Builds the title-bar dropdown. It must run before list_pop is filled, because helper, whose
   * adapter initializeView notifies, is created here.
   */
  private void initPop()
  {
    View view_menu_list = api.getView(this.activity, R.layout.pop_menu_listview);
    listview_pop = ((RecyclerView)view_menu_list.findViewById(R.id.listView_menu_pop));
    // Width comes from the shared menu width in dp, height wraps the content, and the
    // transparent background lets the popup draw only its own rows.
    topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
    helper = new XRecyclerViewHelper(this.activity, listview_pop, new XAdapter_RecyclerView(this.list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView()
    {
      public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View view, int position)
      {
        String value = JiageqingdanListActivity.this.list_pop.get(position);
        // The popup closes before navigating. Rows are matched by their label text, so a label
        // that matches neither branch only closes the menu.
        JiageqingdanListActivity.this.topPopWindow.dismiss();
        if (value.equals("价格清单")) {
          JiageqingdanListActivity.this.startActivityWithAnim(AddOrEditJiageqingdanActivity.class, false);
        } else if (value.equals("价格应用")) {
          JiageqingdanListActivity.this.startActivityWithAnim(JiageqingdanYingyongActivity.class, false);
        }
      }
      
      public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int position)
      {
        viewHolder.setTextView(R.id.tv_name, JiageqingdanListActivity.this.list_pop.get(position));
        // Hides the divider under the last row only; with two entries, row 0 keeps its line and
        // row 1 loses it.
        if (position == JiageqingdanListActivity.this.list_pop.size() - 1) {
          viewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
        } else {
          viewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
        }
      }
    }));
    helper.setLinearToRecyclerView(1, 0, null);
  }
  
  public void initializeView()
  {
    // Registered here and unregistered in onDestroy, so the receiver is active for the activity's
    // whole life.
    registerBroadcastReceiver();
    setXTitleBar_CenterText("价格清单");
    View topview = api.getView(this.activity, R.layout.layout_fragment_head);
    topview.findViewById(R.id.common_filter).setOnClickListener(this);
    tv_desc_news = ((TextView)topview.findViewById(R.id.tv_desc_news));
    filter_text = ((TextView)topview.findViewById(R.id.filter_text));
    tv_order_by_txt = ((TextView)topview.findViewById(R.id.tv_order_by_txt));
    iv_order_by_img = ((ImageView)topview.findViewById(R.id.iv_order_by_img));
    // Only the newest tab and the filter button get click listeners; the price tab is hidden.
    topview.findViewById(R.id.tv_desc_price).setVisibility(View.GONE);
    tv_desc_news.setOnClickListener(this);
    topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
    layout_topbar.addView(topview);
    initPop();
    list_pop.clear();
    // Each entry is added only when Utils.funs returns true for its key, so the menu may hold
    // zero, one or two rows.
    if (Utils.funs("item:price:list:add")) {
      list_pop.add("价格清单");
    }
    if (Utils.funs("item:price:apply:add")) {
      list_pop.add("价格应用");
    }
    if (list_pop.size() != 0) {
      setXTitleBar_RightImage(R.mipmap.tianjia);
    } else {
      setXTitleBar_HideRight();
    }
    // helper exists only after initPop, so this refresh depends on the call order above.
    helper.adapter.notifyDataSetChanged();
  }
  
  public int[] getOnClickListenerViewIds()
  {
    return new int[0];
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled child screen leaves the list as it is.
    if (resultCode == RESULT_OK) {
      // 303 is the request code used when onClick opens FilterActivity.
      if (requestCode == 303)
      {
        // The old filters are cleared first, so the returned list replaces them rather than adding
        // to them.
        searchBeans.clear();
        String json = data.getStringExtra("item");
        List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
        searchBeans.addAll(newFilters);
        // The filter label is tinted while a filter is active and greyed when none is.
        filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
        restartToGetFristPage();
      }
      else
      {
        // Any other successful result reloads the list from the first page.
        restartToGetFristPage();
      }
    }
  }
  
  public void onBackPressed()
  {
    // Back goes to NavActivity through the same call as the title bar's left icon, instead of
    // through the default back handling.
    startActivityWithAnim(NavActivity.class, true);
  }
  
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.tv_desc_news: 
      // Tapping the newest tab always clears the filters and reloads, even when the order was
      // already newOrder; in that case only the order fields are left untouched.
      if ((orderField == null) || (!orderField.equals("newOrder")))
      {
        orderField = "newOrder";
        orderSort = "desc";
      }
      // topbarUI repaints filter_text grey, which matches the filters cleared on the next line.
      topbarUI();
      searchBeans.clear();
      restartToGetFristPage();
      break;
    default: 
      break;
    case R.id.common_filter: 
      startActivityForResult(FilterActivity.createIntent(this.activity, "priceList", searchBeans), 303);
      break;
    case R.id.x_titlebar_right_iv: 
      topPopWindow.showAsDropDown(view);
      break;
    case R.id.x_titlebar_left_iv: 
      startActivityWithAnim(NavActivity.class, true);
    }
  }
  
  public void onDestroy()
  {
    unregisterReceiver();
    super.onDestroy();
  }
  
  public void registerBroadcastReceiver()
  {
    api.registerBroadcastReceiver(this.myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_jiageqingdanList);
  }
  
  private void topbarUI()
  {
    // Only the newOrder case repaints; any other orderField leaves the header colours as they are.
    if ((orderField != null) && (orderField.equals("newOrder")))
    {
      tv_desc_news.setTextColor(Color.parseColor("#333333"));
      tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
      filter_text.setTextColor(Color.parseColor("#666666"));
      iv_order_by_img.setImageResource(R.mipmap.desc_default);
    }
  }
  
  public void unregisterReceiver()
  {
    api.unregisterReceiver(this.myBroadcastReceiver);
  }
  
  public void updateOfPage(int pageIndex)
  {
    // Requests the page at pageIndex for LoginManager.getCompanyId() with the current searchBeans.
    // Both callbacks stop the swipe-refresh spinner.
    this.apii.jiageqingdanList(this.activity, pageIndex, null, LoginManager.getCompanyId(), this.searchBeans, new XResponseListener2<Response_jiageqingdan_list>()
    {
      public void failed(String code, String message)
      {
        JiageqingdanListActivity.this.setSwipeRefreshLayoutIsRefreshing(false);
        JiageqingdanListActivity.this.toast(message);
      }
      
      public void succeed(Response_jiageqingdan_list response, Map<String, String> headers)
      {
        JiageqingdanListActivity.this.setSwipeRefreshLayoutIsRefreshing(false);
        // PageIndex and PageCount are taken from the response rather than from pageIndex, so the
        // clear check below uses the page the server reports.
        JiageqingdanListActivity.this.PageIndex = response.PageIndex;
        JiageqingdanListActivity.this.PageCount = response.PageCount;
        // Page 0 or 1 starts a fresh list and later pages append, so a reply for page 3 adds its
        // rows after those of page 2.
        if ((JiageqingdanListActivity.this.PageIndex == 0) || (JiageqingdanListActivity.this.PageIndex == 1)) {
          JiageqingdanListActivity.this.list.clear();
        }
        List<Bean_DataLine_jiageqingdan> dataLine = response.DataLine;
        // A null DataLine adds nothing but still refreshes the adapter, so a cleared first page
        // shows as empty.
        if (dataLine != null) {
          JiageqingdanListActivity.this.list.addAll(dataLine);
        }
        JiageqingdanListActivity.this.adapter.notifyDataSetChanged();
      }
    });
  }
}
