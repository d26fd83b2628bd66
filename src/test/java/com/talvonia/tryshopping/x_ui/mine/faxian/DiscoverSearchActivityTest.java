package com.talvonia.tryshopping.x_ui.mine.faxian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchActivityTest {

    @Test
    public void aWordShowsItsArticlesOrTheNoDataView() {
        Screen s = Screen.loggedIn();
        s.tap("ll_mine").tap("ll_faxian").tap("iv_search");
        assertTrue(s.show(), s.top() instanceof DiscoverSearchActivity);
        s.type("et_Search", "陈列").tap("iv_query");
        assertTrue(s.show(), s.show().contains("秋冬陈列指南"));
        assertFalse(s.show(), s.show().contains("门店服务礼仪"));
        assertFalse(s.show(), s.show().contains("layout_noData"));
        s.type("et_Search", "没有这个词").tap("iv_query");
        assertFalse(s.show(), s.show().contains("秋冬陈列指南"));
        assertTrue(s.show(), s.show().contains("layout_noData"));
    }
}
