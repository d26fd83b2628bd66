package com.talvonia.tryshopping.x_ui;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.scan.ScanEntranceActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.mine.setting.SettingActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The way in from the start on a phone of 360 by 740 dp, by touch: each control on the way is sized, on the screen and reached. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Test
    public void eachControlOnTheWayInIsSizedOnTheScreenAndReachedByTouch() {
        Screen s = new Screen().launch();
        usable(s);
        touch(s, "et_mobile");
        s.type("et_mobile", "13800000001").type("et_loginWord", "123456");
        touch(s, "ll_submit");
        assertTrue(s.show(), s.top() instanceof NavActivity);
        ViewPager pages = s.top().findViewById(R.id.vp);
        String[] tabs = {"ll_find", "layout_renwu", "ll_mine", "ll_manage"};
        for (int i = 0; i < tabs.length; i++) {
            touch(s, tabs[i]);
            assertEquals(tabs[i], (i + 1) % 4, pages.getCurrentItem());
            usable(s);
        }
        touch(s, "ll_scan");
        assertTrue(s.show(), s.top() instanceof ScanEntranceActivity);
        usable(s);
        s.back();
        touch(s, "入库");
        assertTrue(s.show(), s.top() instanceof RuKuListActivity);
        usable(s);
        s.back();
        touch(s, "ll_mine");
        touch(s, "ll_setting");
        assertTrue(s.show(), s.top() instanceof SettingActivity);
        usable(s);
        touch(s, "ll_logoLout");
        usable(s);
        touch(s, "OK");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen logs out 100 ms after the answer
        assertTrue(s.show(), s.settle().top() instanceof LoginActivity);
    }

    /** Every visible control (one that listens for clicks, or an input) has a size and lies on the screen or in what scrolls it. */
    private static void usable(Screen s) {
        View window = s.views().get(0);
        Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
        for (View v : s.views()) {
            if (!v.hasOnClickListeners() && !(v instanceof EditText) || !Rect.intersects(screen, page(v))) continue;
            Rect r = place(v);
            assertTrue(Screen.idName(v) + " is 0 px on " + s.show(), v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(Screen.idName(v) + " " + r + " is off the screen on " + s.show(), scrolled(v) || screen.contains(r));
        }
    }

    /** A finger's tap at the middle of the view: it must land on the view (or the clickable view around it), not on one above it. */
    private static void touch(Screen s, String key) {
        View v = s.find(key);
        Rect r = place(v);
        assertTrue(key + " is 0 px on " + s.show(), v.getWidth() > 0 && v.getHeight() > 0);
        View hit = hit(v.getRootView(), r.exactCenterX(), r.exactCenterY());
        assertTrue(key + " is covered by " + (hit == null ? "nothing that listens" : Screen.idName(hit)) + " on " + s.show(),
                hit != null && (within(hit, v) || within(v, hit)));
        long t = SystemClock.uptimeMillis();
        Screen.touch(v.getRootView(), t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
        Screen.touch(v.getRootView(), t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
        s.settle();
    }

    private static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one there, as Android hands the touch down. */
    private static View hit(View v, float x, float y) {
        Rect r = place(v);
        if (v.getVisibility() != View.VISIBLE || !r.contains((int) x, (int) y)) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() ? v : null;
    }

    private static boolean within(View v, View outer) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == outer) return true;
        return false;
    }

    /** The page of a pager the view is on (a page beside the shown one is not on the screen), else the view itself. */
    private static Rect page(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ViewPager) return place(p);
        }
        return place(v);
    }

    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof AbsListView || p instanceof RecyclerView || p instanceof ScrollView || p instanceof HorizontalScrollView) return true;
        }
        return false;
    }
}
