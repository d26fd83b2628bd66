package com.talvonia.tryshopping.x_ui.media_promotion;

import com.talvonia.tryshopping.x_ui.StoreQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaPromotionListActivityTest {

    @Test
    public void listOpensThePromotionDetail() {
        Screen s = Screen.loggedIn();
        s.tap("新媒体推广");
        assertTrue(s.show(), s.top() instanceof MediaPromotionListActivity);
        s.tap("10");
        assertTrue(s.show(), s.top() instanceof MediaPromotionDetailActivity);
        org.junit.Assert.assertEquals("春季保养推广", s.text("tv_title"));
        s.tap("春季保养八折");
        assertTrue(s.show(), s.top() instanceof MediaPromotionDetailH5Activity);
    }

    @Test
    public void mobileStoreShowsTheStoreLink() {
        Screen s = Screen.loggedIn();
        s.tap("手机网店");
        assertTrue(s.show(), s.top() instanceof StoreQRCodeActivity);
    }
}
