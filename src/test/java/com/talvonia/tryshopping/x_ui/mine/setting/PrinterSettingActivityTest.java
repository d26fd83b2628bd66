package com.talvonia.tryshopping.x_ui.mine.setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;
import host.TestPrinter;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;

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

    @Test
    public void labelPrinterRowTappedWhileANewScanRunsIsPicked() {
        Screen s = Screen.loggedIn();
        TestPrinter.pickedIn(s, "layout_printer2");
        // a new scan starts (it empties the phone's list of found devices) and the user taps the row still shown
        Bluetooth_Socket_API.getInstance(RuntimeEnvironment.getApplication()).scanDevice(true, 0);
        s.tap("tv_name", 2);
        assertEquals(TestPrinter.ADDRESS, s.text("tv_linked_printer_address"));
    }
}
