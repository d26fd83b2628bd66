package com.talvonia.tryshopping.ui.member;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class MemberDevTest {
    static Screen start() {
        Screen s = Screen.loggedIn();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        return s;
    }

    static void step(Screen s, String key) {
        System.out.println("STEP " + key);
        try {
            s.tap(key);
        } catch (Throwable t) {
            System.out.println("STEP FAIL " + key); t.printStackTrace(System.out);
        }
        System.out.println("AFTER " + key + "\n" + s.show());
    }

    @Test
    public void goods() {
        Screen s = start();
        step(s, "商品档案");
        android.view.View rv = s.find("recyclerview");
        System.out.println("DEVX children=" + ((android.view.ViewGroup) rv).getChildCount() + " h=" + rv.getHeight() + " layoutReq=" + rv.isLayoutRequested());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("DEVX children=" + ((android.view.ViewGroup) rv).getChildCount() + " h=" + rv.getHeight() + " layoutReq=" + rv.isLayoutRequested());
    }
}
