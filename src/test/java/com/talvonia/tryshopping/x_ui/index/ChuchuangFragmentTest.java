package com.talvonia.tryshopping.x_ui.index;

import com.talvonia.tryshopping.x_ui.chuchuang.ChuchuangSearchActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuGoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChuchuangFragmentTest {

    @Test
    public void goodsByTypeAndDetail() {
        Screen s = Screen.loggedIn();
        s.tap("ll_find");
        assertTrue(s.show(), s.show().contains("纯棉衬衫"));
        assertFalse(s.show().contains("休闲长裤"));
        s.tap("裤子");
        assertTrue(s.show(), s.show().contains("休闲长裤"));
        s.tap("裤子 休闲长裤");
        assertTrue(s.show(), s.top() instanceof RenwuGoodDetailActivity);
        assertEquals("休闲长裤", s.text("tv_title"));
    }

    @Test
    public void searchFindsGoodsByName() {
        Screen s = Screen.loggedIn();
        s.tap("ll_find").tap("iv_search");
        assertTrue(s.show(), s.top() instanceof ChuchuangSearchActivity);
        s.type("et_Search", "长裤").tap("iv_query");
        assertTrue(s.show(), s.show().contains("休闲长裤"));
        assertFalse(s.show().contains("纯棉衬衫"));
    }
}
