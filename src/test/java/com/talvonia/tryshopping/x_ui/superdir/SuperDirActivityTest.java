package com.talvonia.tryshopping.x_ui.superdir;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.shopcart.ShopCart2Activity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuperDirActivityTest {

    /** Opens the tab at index, types the word into its search bar and runs the search; returns the tab's view. */
    private static View search(Screen s, int index, String word) {
        SuperDirActivity a = (SuperDirActivity) s.top();
        a.viewPager.setCurrentItem(index);
        s.settle();
        View tab = a.viewPagerAdapter.getItem(index).getView();
        ((EditText) tab.findViewById(R.id.et_Search)).setText(word);
        tab.findViewById(R.id.iv_query).performClick();
        s.settle();
        return tab;
    }

    @Test
    public void searchByOeNumberFindsThePart() {
        Screen s = Screen.loggedIn();
        s.tap("超级目录搜索");
        assertTrue(s.show(), s.top() instanceof SuperDirActivity);
        View tab = search(s, 2, "1K0698151");
        assertEquals("前刹车片", ((TextView) tab.findViewById(R.id.tv_gooditem_name)).getText().toString());
        assertEquals("320.0", ((TextView) tab.findViewById(R.id.tv_goodprice_minmax)).getText().toString());
    }

    @Test
    public void unknownFmsiNumberFindsNothing() {
        Screen s = Screen.loggedIn();
        s.tap("超级目录搜索");
        View tab = search(s, 4, "NOPE");
        assertEquals(null, tab.findViewById(R.id.tv_gooditem_name));
    }

    @Test
    public void twoPartsAddedAreTheCartsLinesAndCheckOut() {
        Screen s = Screen.loggedIn();
        s.tap("超级目录搜索");
        View tab = search(s, 3, "OE-");   // the first category's parts: 机油滤芯 58.0 (博世) and 49.0 (电装)
        s.tap("iv_add_item", 1).tap("iv_add_item", 2);
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_shopCount)).getText().toString());
        assertEquals("107.00", ((TextView) tab.findViewById(R.id.tv_moneyCount)).getText().toString());
        tab.findViewById(R.id.tv_submit).performClick();
        s.settle();
        assertTrue(s.show(), s.top() instanceof ShopCart2Activity);
        assertEquals("2", s.text("tv_top_count"));
        assertTrue(s.show(), s.show().contains("博世") && s.show().contains("电装"));
        assertEquals("107.00", s.text("tv_totalRealMoney"));
        s.tap("结算");
        assertTrue(s.show(), s.top() instanceof SubmitXDSYOrderActivity);
        assertEquals("107.00", s.text("tv_total"));
    }
}
