package com.talvonia.tryshopping.ui.scan;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanEntranceActivityTest {

    @Test
    public void tilesOpenTheirScreens() {
        Screen s = Screen.loggedIn();
        s.tap("ll_scan");
        assertTrue(s.show(), s.top() instanceof ScanEntranceActivity);
        String[][] tiles = {{"会员", "ScanCodeActivity"}, {"入库", "ScanActivity_SingTask"}, {"调拨单", "NewDiaoboOrderActivity"}};
        for (String[] t : tiles) {
            s.tap(t[0]);
            assertEquals(s.show(), t[1], s.top().getClass().getSimpleName());
            s.back();
        }
    }

    @Test
    public void aTypedOrderCodeOpensTheOrderAndAnUnknownOneShowsTheServerMessage() {
        Screen s = Screen.loggedIn();
        s.tap("ll_scan").tap("订单");
        search(s, "NO-SUCH-ORDER");
        assertTrue(s.show(), s.top() instanceof ScanCodeActivity);
        assertTrue(s.show(), s.show().contains("no such order"));
        search(s, "SO0001");
        assertEquals(s.show(), "OrderDetailActivity", s.top().getClass().getSimpleName());
    }

    private static void search(Screen s, String code) {
        EditText query = (EditText) s.find("et_query");
        query.setText(code);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.settle();
    }
}
