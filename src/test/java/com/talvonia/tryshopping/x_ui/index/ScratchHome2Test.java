package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.talvonia.tryshopping.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchHome2Test {
    @Test public void dbg() {
        Screen s = Screen.loggedIn();
        RecyclerView rv = s.top().findViewById(R.id.listview);
        System.out.println("RV h=" + rv.getHeight() + " w=" + rv.getWidth() + " items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
        View p = rv; while (p.getParent() instanceof View) { p = (View) p.getParent(); System.out.println("  parent " + p.getClass().getSimpleName() + " " + Screen.idName(p) + " h=" + p.getHeight()); }
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println(" child " + rv.getChildAt(i).getClass().getSimpleName() + " top=" + rv.getChildAt(i).getTop() + " h=" + rv.getChildAt(i).getHeight());
    }
}
