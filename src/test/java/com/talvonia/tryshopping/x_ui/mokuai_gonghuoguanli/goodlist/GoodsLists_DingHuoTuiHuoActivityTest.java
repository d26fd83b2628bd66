package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsLists_DingHuoTuiHuoActivityTest {

    @Test
    public void stockInGoodsPickerShowsTheCategories() {
        Screen s = Screen.loggedIn().tap("入库").tap("x_titlebar_right_iv").tap("iv_selectGoods");
        assertTrue(s.show(), s.top() instanceof GoodsLists_DingHuoTuiHuoActivity);
        assertTrue(s.show(), s.show().contains("日用百货"));
    }
}
