package com.talvonia.tryshopping.x_ui.mine.setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingActivityTest {

    @Test
    public void pickedPrinterPrintsTheTestLineAndIsRemembered() {
        Screen s = Screen.loggedIn();
        TestPrinter printer = TestPrinter.pickedIn(s);
        assertEquals(TestPrinter.ADDRESS, s.text("tv_linked_printer_address"));
        s.tap("打印测试");
        assertTrue(printer.printed("打印机连接成功."), printer.printed("打印机连接成功.").endsWith("打印机连接成功.\n"));
        s.back().back().tap("layout_print_setting");
        assertEquals(TestPrinter.NAME, s.text("tv_linked_printer_name"));
    }
}
