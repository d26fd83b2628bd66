package com.talvonia.tryshopping.x_ui.media_promotion;

import com.talvonia.tryshopping.ui.find.consult.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaPromotionDetailH5ActivityTest {

    @Test
    public void aCommentAddedShowsInTheListAndSharingGetsTheAddress() {
        Screen s = Screen.loggedIn().tap("新媒体推广").tap("11").tap("秋冬陈列指南");
        assertTrue(s.show(), s.top() instanceof MediaPromotionDetailH5Activity);
        assertEquals("3", s.text("tv_count"));
        s.tap("评论");
        assertTrue(s.show(), s.top() instanceof CommentActivity);
        s.type("et_context", "很有用").enter("et_context");
        assertEquals(s.show(), "4", s.text("tv_count"));
        assertEquals("很有用", s.text("tv_content"));
        s.back();
        assertEquals(s.show(), "4", s.text("tv_count"));
        s.tap("分享").tap("发送给朋友");
        assertTrue(s.server.calls.contains("app/Company/getShareUrl"));
        assertEquals("设备未安装微信", s.toast());
    }
}
