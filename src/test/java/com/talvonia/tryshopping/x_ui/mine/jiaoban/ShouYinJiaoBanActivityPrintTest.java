package com.talvonia.tryshopping.x_ui.mine.jiaoban;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShouYinJiaoBanActivityPrintTest {

    @Test
    public void handingOverPrintsTheSlip() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        s.back().back().back().tap("ll_manage").tap("ll_mine").tap("ll_jiaojieban");
        s.tap("tv_banci").tap("Morning shift(08:00 ~ 15:00)").type("et_money", "200").tap("bt_ok");
        s.tap("ll_jiaojieban").tap("tv_jiaoban").tap("确定");
        String paper = printer.printed("收银员签名:");
        assertTrue(paper, paper.contains("交接班"));
        assertTrue(paper, paper.contains("班次          Morning shift\n"));
        assertTrue(paper, paper.contains("* 备用金额            200.00\n"));
        String no = stubserver.Store.text(s.server.store.find("account_handovers", "cashierName", "Li Ming"), "handoverNo");
        assertTrue(paper, no.startsWith("JB") && paper.contains(no + "\n"));
    }
}
