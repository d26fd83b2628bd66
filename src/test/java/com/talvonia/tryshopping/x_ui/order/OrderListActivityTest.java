package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.ui.common.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void detailShowsLinesPaymentsAndLinkAndCancelStoresState() {
        Screen s = Screen.loggedIn().tap("销售订单");
        assertTrue(s.show(), s.top() instanceof OrderListActivity);
        assertEquals("XS202612010025", s.text("tv_titleName"));   // newest first
        s.tap("XS202612010025");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
        s.tap("x_titlebar_right_iv").tap("取消订单").tap("确定");
        assertTrue(s.show(), s.top() instanceof OrderListActivity);
        assertEquals("C", Store.text(s.server.store.find("order_orders", "orderNo", "XS202612010025"), "orderStatus"));
        assertEquals("已取消", s.text("tv_orderStatus"));
    }

    @Test
    public void paidCompletedOrderShowsPaymentAndLinkedOrder() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024");
        assertTrue(s.show(), s.show().contains("现金"));
        assertTrue(s.show(), s.show().contains("XS202612010023"));
        s.tap("x_titlebar_right_iv");
        assertTrue(s.show(), !s.show().contains("取消订单"));   // a paid, completed order cannot be cancelled
    }

    @Test
    public void priceSortPutsLargestFirst() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("tv_desc_price");
        assertEquals("XS202612010005", s.text("tv_titleName"));   // 1035.00, the largest total
    }

    @Test
    public void payStatusChosenOnTheFilterScreenFiltersTheListOnTheServer() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("common_filter");
        assertTrue(s.show(), s.top() instanceof FilterActivity);
        s.tap("收银状态").tap("未收银").tap("ll_submit");
        assertEquals("未收银", s.text("tv_filter"));
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof OrderListActivity);
        RecyclerView list = (RecyclerView) s.find("recyclerview");
        int unpaid = s.server.store.where("order_orders", o -> "NP".equals(Store.text(o, "payStatus"))).size();
        assertEquals(10, unpaid);
        assertEquals(unpaid, list.getAdapter().getItemCount());
        for (View v : s.views()) {
            if ("tv_payStatus".equals(Screen.idName(v))) assertEquals("未收银", String.valueOf(((TextView) v).getText()));
        }
    }

    @Test
    public void filterScreenLeftWithNoFilterLeavesTheFilterLabelGrey() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("common_filter");
        assertTrue(s.show(), s.top() instanceof FilterActivity);
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof OrderListActivity);
        assertEquals(Color.parseColor("#666666"), ((TextView) s.find("filter_text")).getCurrentTextColor());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Screen s = Screen.loggedIn().tap("销售订单");
        RecyclerView list = (RecyclerView) s.find("recyclerview");
        assertEquals(20, list.getAdapter().getItemCount());   // the page size the app asks for
        list.smoothScrollToPosition(19);
        s.settle();
        assertEquals(25, list.getAdapter().getItemCount());   // every seeded order, the oldest last
        list.scrollToPosition(24);
        s.settle();
        assertTrue(s.show(), s.show().contains("XS202612010001"));
    }
}
