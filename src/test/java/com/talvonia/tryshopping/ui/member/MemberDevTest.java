package com.talvonia.tryshopping.ui.member;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class MemberDevTest {
    static Screen open(Class<?> c) {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Screen s = Screen.loggedIn();
        s.top().startActivity(new Intent(s.top(), c));
        return s.settle();
    }

    static void step(Screen s, String key) {
        try {
            s.tap(key);
        } catch (Throwable t) {
            System.out.println("STEP FAIL " + key); t.printStackTrace(System.out);
        }
        System.out.println("AFTER " + key + "\n" + s.show());
    }

    @Test
    public void walk() {
        Screen s = open(MemberIndexActivity.class);
        System.out.println(s.show());
        s.type("et_Search", "张三");
        step(s, "iv_query");
        step(s, "tv_name");
        for (String k : new String[]{"ll_stored", "ll_integral", "ll_fw", "ll_cardbag", "ll_deposit"}) {
            step(s, k);
            if (!(s.top() instanceof MemberDetailActivity)) s.back();
        }
    }
}
