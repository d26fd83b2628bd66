package com.talvonia.tryshopping.x_ui.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;
import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityPrintTest {

    @Test
    public void receiptFromTheOrderDetailIsBuiltFromTheOrder() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        s.back().back().back().tap("ll_manage").tap("销售订单").tap("XS202612010024");
        s.tap("x_titlebar_right_iv").tap("打印小票");
        String paper = printer.printed("谢谢惠顾");
        assertTrue(paper, paper.contains("(补打)\n"));   // a reprint
        assertTrue(paper, paper.contains("单号: XS202612010024\n"));
        assertTrue(paper, paper.matches("(?s).*打印时间: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
        assertTrue(paper, paper.contains("纯棉T恤\n零售价: 89.0"));
        assertTrue(paper, paper.contains("现金: 89.0\n"));
        assertTrue(s.output(), s.output().contains("printer| 单号: XS202612010024\n"));   // and shows in the start's output
    }

    @Test
    public void withoutAPrinterTheTapOpensThePrinterList() {
        Screen s = Screen.loggedIn().tap("销售订单").tap("XS202612010024");
        s.tap("x_titlebar_right_iv").tap("打印小票");
        assertTrue(s.show(), s.top() instanceof XScanBluetoothDevicesListActivity_BluetoothSocket);
    }
}
