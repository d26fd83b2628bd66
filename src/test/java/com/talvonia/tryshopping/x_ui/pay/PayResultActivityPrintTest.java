package com.talvonia.tryshopping.x_ui.pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityPrintTest {

    @Test
    public void paidSalePrintsItsReceipt() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        s.back().back().back().tap("ll_manage").tap("收银");
        s.type("et_query", "6900000000100").tap("iv_query").tap("iv_add").tap("tv_submit").tap("tv_submit").tap("现金支付");
        PayTypeListActivityTest.keyIn(s, "et_payAmount", "200");
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof PayResultActivity);
        String paper = printer.printed("谢谢惠顾");   // the print set for sales orders prints on payment
        assertTrue(paper, paper.contains("实付款: 118.0\n"));
        assertTrue(paper, paper.contains("小计: 118.0"));
        assertTrue(paper, paper.contains("现金支付: 118.00"));
    }
}
