package com.talvonia.tryshopping.x_ui.tuihuoshenqin;

import com.talvonia.tryshopping.ui.order.OrderOperateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TuihuoShenqinListActivityTest {

    @Test
    public void acceptPendingApplication() {
        Screen s = Screen.loggedIn().tap("退货申请单");
        assertTrue(s.show(), s.top() instanceof TuihuoShenqinListActivity);
        assertEquals("TS20261213001", s.text("tv_titleName"));
        s.tap("TS20261213001");
        assertTrue(s.show(), s.top() instanceof TuihuoShenqinDetailActivity);
        assertEquals("待受理", s.text("tv_orderStatus"));
        assertTrue(s.show(), s.show().contains("牛仔裤"));
        s.tap("x_titlebar_right_iv").tap("确认受理");
        assertTrue(s.show(), s.top() instanceof OrderOperateActivity);
        s.type("tv_remark", "同意").tap("tv_ok");
        assertTrue(s.show(), s.top() instanceof TuihuoShenqinDetailActivity);
        assertEquals("已受理", s.text("tv_orderStatus"));
        assertEquals("同意", s.text("tv_rlRemark"));
        // back to the home screen, then the list again: it comes from the server's stored state
        s.back().back().tap("退货申请单");
        assertTrue(s.show(), s.top() instanceof TuihuoShenqinListActivity);
        assertTrue(s.show(), s.show().contains("已受理"));
        assertTrue(s.show(), !s.show().contains("待受理"));
    }

    @Test
    public void closeAnAcceptedApplicationFoundThroughTheFilter() {
        Screen s = Screen.loggedIn().tap("退货申请单").tap("common_filter").tap("单据状态").tap("已受理").tap("ll_submit").tap("ll_submit");
        assertEquals("TS20261211002", s.text("tv_titleName"));   // the only accepted one
        s.tap("TS20261211002");
        assertEquals("已受理", s.text("tv_orderStatus"));
        s.tap("x_titlebar_right_iv").tap("关闭").tap("确定");
        assertEquals("已关闭", s.text("tv_orderStatus"));
        assertEquals("C", stubserver.Store.text(s.server.store.find("order_refund_applies", "applyNo", "TS20261211002"), "statusCode"));
    }

    @Test
    public void priceSortOrdersTheListByAmount() {
        Screen s = Screen.loggedIn().tap("退货申请单").tap("tv_desc_price");
        // newest first is 001, 003, 002; by amount, highest first, 001 (199), 002 (178), 003 (89)
        assertEquals("TS20261211002", ((android.widget.TextView) s.find("tv_titleName", 2)).getText().toString());
        s.tap("tv_desc_price");
        assertEquals("TS20261212003", s.text("tv_titleName"));
    }
}
