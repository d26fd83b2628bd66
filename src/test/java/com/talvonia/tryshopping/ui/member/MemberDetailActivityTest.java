package com.talvonia.tryshopping.ui.member;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberDetailActivityTest {

    @Test
    public void anEditedRemarkIsKeptAndTheNameStays() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_editRemark");
        assertTrue(s.show(), s.top() instanceof MemberEditActivity);
        EditText input = (EditText) s.find("et_input");
        input.setText("只买有机蔬菜");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        s.settle();
        assertTrue(s.show(), s.top() instanceof MemberDetailActivity);
        s.back().tap("tv_name");
        assertEquals("只买有机蔬菜", s.text("tv_remark"));
        assertEquals("张三", s.text("tv_name"));
    }
}
