package com.talvonia.tryshopping.push;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomReceiverTest {

    /** What the JPush client broadcasts to the app's receiver. */
    private static void push(Screen s, String action, String key, String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.talvonia.tryshopping").putExtra(key, json));
        s.settle();
    }

    @Test
    public void openedOrderNotificationOpensThatOrder() {
        Screen s = Screen.loggedIn();
        push(s, "cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"orderId\":\"SO0001\",\"taskType\":\"DOrder\"}");
        assertTrue(s.show(), s.top() instanceof OrderDetailActivity);
        assertEquals("SO0001", s.top().getIntent().getStringExtra("0"));
    }

    @Test
    public void openedRequisitionNotificationOpensItsDetail() {
        Screen s = Screen.loggedIn().push("{\"orderId\":\"YH1\",\"taskType\":\"DNeedOrder\"}");
        assertTrue(s.show(), s.top() instanceof NeedDetailActivity);
        assertTrue(s.show(), s.show().contains("YH20240305001"));
    }

    @Test
    public void newTaskMessageMarksTheHomeScreen() {
        Screen s = Screen.loggedIn();
        push(s, "cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"mtype\":\"HASNEW\"}");
        assertTrue(s.show(), s.top() instanceof NavActivity);
        assertEquals(View.VISIBLE, s.find("iv_hasMsg").getVisibility());
    }

    @Test
    public void aMessageKeepsTheRegistrationId() {
        Screen s = Screen.loggedIn();
        push(s, "cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a1b2c3");
        push(s, "cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"mtype\":\"HASNEW\"}");
        assertEquals("1a0018970a1b2c3", PreferenceUtil.getString("EXTRA_REGISTRATION_ID"));
    }

    @Test
    public void unreadablePayloadOpensNothing() {
        Screen s = Screen.loggedIn();
        push(s, "cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "not json");
        assertTrue(s.show(), s.top() instanceof NavActivity);
    }
}
