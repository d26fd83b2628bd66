package com.talvonia.tryshopping.ui.coupon;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponScanActivityTest {

    @Test
    public void aCouponCodeIsWrittenOffOnceOnly() {
        Screen s = Screen.loggedIn().tap("ll_scan").tap("核销券");
        search(s, "SN0001");
        assertTrue(s.show(), s.top() instanceof CouponScanActivity);
        assertEquals("1", s.text("tv_count"));
        s.tap("tv_submit").tap("ll_submit");
        assertEquals("优惠券已核销", s.toast());
        s.back();
        search(s, "SN0001");
        assertEquals("优惠券已使用", s.toast());
    }

    @Test
    public void aDiscountCouponShowsAsADiscountWithItsRate() {
        Screen s = Screen.loggedIn().tap("ll_scan").tap("核销券");
        search(s, "SN0002");
        assertEquals("折扣券", s.text("tv_tag"));
        assertEquals("9折", s.text("tv_money"));
        s.tap("layout_xiangqing");
        assertEquals(s.show(), "服务项目可用", s.text("tv_orderMoney"));
    }

    private static void search(Screen s, String code) {
        EditText query = (EditText) s.find("et_query");
        query.setText(code);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.settle();
    }
}
