package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.x_ui.member.NewMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberIndexActivityTest {

    @Test
    public void searchFindsTheMemberAndDetailShowsIt() {
        Screen s = Screen.loggedIn();
        s.tap("会员");
        assertTrue(s.show(), s.top() instanceof MemberIndexActivity);
        s.type("et_Search", "13800000002").tap("iv_query");
        assertEquals("李四", s.text("tv_name"));
        s.tap("李四");
        assertTrue(s.show(), s.top() instanceof MemberDetailActivity);
        assertEquals("13800000002", s.text("tv_phone"));
    }

    @Test
    public void addMemberRefusesAMissingNameThenSavesTheMember() {
        Screen s = Screen.loggedIn();
        s.tap("会员").tap("iv_morePop");
        tapInPopup("添加会员");
        s.settle();
        assertTrue(s.show(), s.top() instanceof NewMemberActivity);
        s.type("et_phone", "13800000003").tap("x_titlebar_right_tv");
        assertEquals("请输入姓名", s.toast());
        assertTrue(s.top() instanceof NewMemberActivity);
        s.type("et_name", "王五").tap("x_titlebar_right_tv");
        assertTrue(s.show(), s.top() instanceof MemberIndexActivity);
        s.type("et_Search", "王五").tap("iv_query");
        assertEquals("王五", s.text("tv_name"));
    }

    private static void tapInPopup(String text) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = find(p.getContentView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
