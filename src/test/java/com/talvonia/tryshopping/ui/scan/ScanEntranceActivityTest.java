package com.talvonia.tryshopping.ui.scan;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.x_ui.common.ScanCodeActivity;
import com.talvonia.tryshopping.x_ui.cunhuo.CunhuoSearchActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;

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
        String[][] tiles = {{"订单", "ScanCodeActivity"}, {"会员", "ScanCodeActivity"}, {"存货", "ScanX2Activity"},
                {"退货", "ScanActivity_SingTask"}, {"要货", "ScanActivity_SingTask"}, {"入库", "ScanActivity_SingTask"},
                {"出库", "ScanActivity_SingTask"}, {"核销券", "ScanCodeActivity"}, {"调拨单", "NewDiaoboOrderActivity"},
                {"收银", "ScanActivity_xdsy"}};
        StringBuilder wrong = new StringBuilder();
        for (String[] t : tiles) {
            s.tap(t[0]);
            if (!t[1].equals(s.top().getClass().getSimpleName())) wrong.append(t[0]).append(" -> ").append(s.top().getClass().getSimpleName()).append('\n');
            while (!(s.top() instanceof ScanEntranceActivity)) s.back();
        }
        assertEquals(s.show(), "", wrong.toString());
    }

    @Test
    public void aTypedCodeIsLookedUpAndAnUnknownOrderShowsTheServerMessage() {
        Screen s = Screen.loggedIn();
        s.tap("ll_scan").tap("订单");
        search(s, "NO-SUCH-ORDER");
        assertTrue(s.show(), s.top() instanceof ScanCodeActivity);
        assertEquals("订单不存在", s.toast());
        s.back().tap("会员");
        search(s, "13800000002");
        assertTrue(s.show(), s.top() instanceof MemberIndexActivity);
        assertTrue(s.show(), s.show().contains("李四"));
    }

    @Test
    public void aTypedCodeOpensTheOrderOrTheGoodsItNames() {
        Screen s = Screen.loggedIn();
        s.tap("ll_scan").tap("订单");
        search(s, "SO0002");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertTrue(s.show(), s.show().contains("XS202612010002"));
        while (!(s.top() instanceof ScanEntranceActivity)) s.back();
        s.tap("存货");
        search(s, "TX001");
        assertTrue(s.show(), s.top() instanceof CunhuoSearchActivity);
        assertTrue(s.show(), s.show().contains("纯棉T恤"));
    }

    private static void search(Screen s, String code) {
        EditText query = (EditText) s.find("et_query");
        query.setText(code);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.settle();
    }
}
