package com.talvonia.tryshopping.x_ui.index;

import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.renwu.RenwuSearchActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenWuFragmentTest {

    @Test
    public void taskListSearchAndATaskOpensTheScreenItsTypeNames() {
        Screen s = Screen.loggedIn();
        s.tap("layout_renwu");
        assertTrue(s.show(), s.show().contains("订单 XS202612010001 待配送"));
        assertTrue(s.show().contains("要货单 YH20240305001 待审核"));
        s.tap("iv_title_search");
        assertTrue(s.show(), s.top() instanceof RenwuSearchActivity);
        s.type("et_Search", "YH2024").tap("iv_query");
        assertTrue(s.show(), s.show().contains("要货单 YH20240305001 待审核"));
        assertFalse(s.show().contains("订单 XS202612010001 待配送"));
        s.tap("要货单 YH20240305001 待审核");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertEquals("Y", Store.text(s.server.store.find("home_tasks", "trId", "TR2"), "status"));
    }

    @Test
    public void returningFromATaskOnTheSecondPageShowsItOnce() {
        Screen s = Screen.loggedIn();
        for (int i = 10; i < 30; i++) {
            JsonObject row = s.server.store.find("home_tasks", "trId", "TR1").deepCopy();
            row.addProperty("trId", "TRX" + i);
            row.addProperty("taskIntro", "任务 " + i);
            row.addProperty("createDate", "2026-12-" + i + " 10:00:00");
            s.server.store.insert("home_tasks", "trId", row);
        }
        String task = "要货单 YH20240305001 待审核";
        s.tap("layout_renwu").tap(task).back();       // the list now holds the first of two pages
        s.swipe(taskList(s));
        s.tap(task).back();
        s.swipe(taskList(s));
        String shown = s.show();
        assertEquals(shown, 1, shown.split(task, -1).length - 1);
    }

    /** The task list has no id: it is the list that holds the task rows. */
    private static View taskList(Screen s) {
        View list = s.find("任务 29");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        return list;
    }
}
