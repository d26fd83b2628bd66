package com.talvonia.tryshopping.x_ui.shopcart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopCart2ActivityTest {

    private static List<View> all(Screen s, String id) {
        List<View> found = new ArrayList<>();
        for (View v : s.views()) if (id.equals(Screen.idName(v))) found.add(v);
        return found;
    }

    /** The user drags a cart row to the left, as a finger would, which shows its delete button. */
    private static void swipeLeft(Screen s, int row) {
        ListView list = (ListView) all(s, "swipemenulistview").get(0);
        View r = list.getChildAt(row);
        float x = list.getWidth() - 20, y = r.getTop() + r.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 400, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 400, y, 0));
        s.settle();
    }

    @Test
    public void aLineRepricedAndAnotherDiscountedThenRemovedKeepTheTotals() {
        Screen s = Screen.loggedIn().tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add");
        s.type("et_query", "6900000000200").tap("iv_query").tap("tv_submit").tap("ll_orderDetail");
        assertTrue(s.show(), s.top() instanceof ShopCart2Activity);
        assertEquals("247.00", s.text("tv_totalRealMoney"));
        s.tap("x_titlebar_right_iv").tap("行优惠");
        assertTrue(s.show(), s.top() instanceof ShopCartHangListActivity);
        s.tap("tv_discount").tap("改价").tap("xKey_5").tap("xKey_0").tap("xKey_ok");   // T-shirts: 50.00 each
        all(s, "tv_discount").get(1).performClick();
        s.settle().tap("xKey_8").tap("xKey_ok");                                     // jeans: 8 tenths of 129.00
        assertEquals("￥103.2/条", String.valueOf(((android.widget.TextView) all(s, "tv_discount").get(1)).getText()));
        s.tap("bt_bottom_ok");
        assertTrue(s.show(), s.top() instanceof ShopCart2Activity);
        assertEquals("203.20", s.text("tv_totalRealMoney"));
        swipeLeft(s, 1);
        s.tap("删除");
        assertEquals("100.00", s.text("tv_totalRealMoney"));
        assertFalse(s.show(), s.show().contains("牛仔裤"));
        s.back();
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("100.00", s.text("tv_total"));
    }
}
