package com.talvonia.tryshopping.x_ui.order;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void walk() {
        Screen s = Screen.loggedIn();
        s.top().startActivity(new Intent(s.top(), OrderListActivity.class));
        s.settle();
        s.tap("XS202612010025");
        System.out.println(s.show());
    }
}
