package com.talvonia.tryshopping.x_ui.index;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.google.gson.JsonObject;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.pub.EmptyActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavActivityTest {

    @Test
    public void tileOpensItsModule() {
        Screen s = Screen.loggedIn();
        s.tap("要货管理");
        assertEquals(s.show(), AppConstants.menuId2Class("inventory:need"), s.top().getClass());
    }

    @Test
    public void aTileWithAnUnknownCodeOpensEmpty() {
        Screen s = new Screen();
        JsonObject tile = new JsonObject();
        tile.addProperty("funId", "FX1");
        tile.addProperty("funCode", "no:such:menu");
        tile.addProperty("funName", "新功能");
        tile.addProperty("isDisplay", 1);
        s.server.store.table("menus").get(0).getAsJsonArray("childrens").add(tile);
        s.launch().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        s.tap("新功能");
        assertEquals(s.show(), EmptyActivity.class, s.top().getClass());
    }

    @Test
    public void drawerHidesATileAndTheNextStartKeepsItHidden() {
        Screen s = Screen.loggedIn();
        assertTrue(tiles(s).contains("出库"));
        toggleInDrawer(s, "出库");
        assertFalse(tiles(s).contains("出库"));
        // the next start: the login answer's menus carry the flag the drawer sent
        s.restart().type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        assertFalse(s.show(), tiles(s).contains("出库"));
        toggleInDrawer(s, "出库");
        assertTrue(tiles(s).contains("出库"));
    }

    @Test
    public void homeScreenLeavesNoReceiverBehindOnceClosed() {
        Screen s = Screen.loggedIn();
        // the home screen and its drawer stop and start again
        s.tap("订货单").back();
        s.restart();
        assertFalse(AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.NAVFRAGMENT_RECEIVER)));
        assertFalse(AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.NAVACTIVITY_RECEIVER)));
    }

    private static List<String> tiles(Screen s) {
        List<String> out = new ArrayList<>();
        for (View v : s.top().findViewById(R.id.listview).getTouchables()) {
            TextView t = v.findViewById(R.id.tv_title);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Taps the add/remove icon of the drawer row that shows the given menu name. */
    private static void toggleInDrawer(Screen s, String name) {
        ExpandableListView elv = s.top().findViewById(R.id.elv);
        for (int g = 0; g < elv.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < elv.getExpandableListAdapter().getChildrenCount(g); c++) {
                View row = elv.getExpandableListAdapter().getChildView(g, c, false, null, elv);
                if (name.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                    row.findViewById(R.id.iv_action).performClick();
                    s.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no drawer row " + name);
    }
}
