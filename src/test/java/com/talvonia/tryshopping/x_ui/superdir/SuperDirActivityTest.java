package com.talvonia.tryshopping.x_ui.superdir;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;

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
}
