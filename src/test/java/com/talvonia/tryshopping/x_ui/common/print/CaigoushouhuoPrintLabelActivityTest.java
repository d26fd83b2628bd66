package com.talvonia.tryshopping.x_ui.common.print;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screen;
import host.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaigoushouhuoPrintLabelActivityTest {

    @Test
    public void printsTheChosenNumberOfLabelsOnTheLabelPrinter() {
        Screen s = Screen.loggedIn();
        TestPrinter.pickedIn(s, "layout_printer2");
        s.back().back().back().tap("ll_manage").tap("采购收货单").tap("SH20260002").tap("x_titlebar_right_iv").tap("打印标签");
        assertEquals("24", s.text("tv_count_spec"));   // one label per received unit
        s.tap("iv_del_spec").tap("确认打印");
        CaigoushouhuoPrintLabelActivity screen = (CaigoushouhuoPrintLabelActivity) s.top();
        assertEquals(TestPrinter.ADDRESS, screen.ml31_api.address);
        List<String> labels = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; labels.size() < 23 && System.currentTimeMillis() < end; s.settle()) {
            labels.clear();
            for (String c : new ArrayList<>(screen.ml31_api.commands)) if (c.contains("PRINT")) labels.add(c);
        }
        assertEquals(23, labels.size());
        String first = String.join("", screen.ml31_api.commands.subList(0, 6));
        assertTrue(first, first.contains("矿泉水") && first.contains("LA,690000000003"));
    }

    @Test
    public void aQuickSecondTapPrintsTheLabelsOnce() {
        Screen s = Screen.loggedIn();
        TestPrinter.pickedIn(s, "layout_printer2");
        s.back().back().back().tap("ll_manage").tap("采购收货单").tap("SH20260002").tap("x_titlebar_right_iv").tap("打印标签");
        View ok = s.find("bt_bottom_ok");
        ok.performClick();
        ok.performClick();
        s.settle();
        CaigoushouhuoPrintLabelActivity screen = (CaigoushouhuoPrintLabelActivity) s.top();
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) s.settle();
        int printed = 0;
        for (String c : new ArrayList<>(screen.ml31_api.commands)) if (c.contains("PRINT")) printed++;
        assertEquals(24, printed);
    }
}
