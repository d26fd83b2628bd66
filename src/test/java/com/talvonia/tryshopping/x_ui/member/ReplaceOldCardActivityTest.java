package com.talvonia.tryshopping.x_ui.member;

import com.talvonia.tryshopping.ui.member.StoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReplaceOldCardActivityTest {

    @Test
    public void anOldCardsBalanceMovesOntoTheShoppingCard() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1")
                .tap("换旧卡");
        assertTrue(s.show(), s.top() instanceof ReplaceOldCardActivity);
        s.type("et_card", "OLD0001").type("et_card_yue", "90").type("et_checkCode", "1234").tap("bt_ok");
        assertEquals("卡余额不足", s.toast());
        s.type("et_card_yue", "80").tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof StoreListActivity);
        assertEquals("换卡转入", s.text("tv_line_value1"));
        assertEquals("￥80.00", s.text("tv_titleName"));
    }

    @Test
    public void aBalanceThatIsNoNumberIsRefusedWithoutACrash() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1")
                .tap("换旧卡");
        s.type("et_card", "OLD0001").type("et_card_yue", ".").type("et_checkCode", "1234").tap("bt_ok");
        assertEquals("请输入卡余额.", s.toast());
        assertTrue(s.show(), s.top() instanceof ReplaceOldCardActivity);
    }

    @Test
    public void theSmsCodeIsNotWrittenToTheLog() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_stored").tap("tv_cz1")
                .tap("换旧卡");
        s.type("et_card", "OLD0001").type("et_card_yue", "80").type("et_checkCode", "739146").tap("bt_ok");
        assertTrue(s.show(), s.top() instanceof StoreListActivity);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("739146"));
    }
}
