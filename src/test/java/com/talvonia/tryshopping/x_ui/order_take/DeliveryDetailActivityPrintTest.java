package com.talvonia.tryshopping.x_ui.order_take;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeliveryDetailActivityPrintTest {

    @Test
    public void aPartDeliverysSlipPrintsWhatWasOrderedSentAndIsLeft() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        s.back().back().back().tap("ll_manage").tap("物流配送").tap("x_titlebar_right_iv").tap("XS202612010023");
        s.tap("iv_add").tap("tv_submit").tap("配送").back().back().tap("物流配送");   // one T-shirt of two
        s.tap("tv_titleName").tap("x_titlebar_right_iv").tap("打印小票");
        String paper = printer.printed("谢谢惠顾");
        assertTrue(paper, paper.contains("数量: 2件  本次配送: 1件\n已配送: 1件  已退货: 0件\n剩余: 1件\n"));
        assertTrue(paper, paper.contains("收银员: 店长\n"));
        assertTrue(paper, paper.matches("(?s).*打印时间: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
    }
}
