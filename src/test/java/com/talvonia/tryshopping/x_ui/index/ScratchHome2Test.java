package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.talvonia.tryshopping.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchHome2Test {
    @Test public void dbg() {
        Screen s = new Screen().launch();
        s.type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        System.out.println("LOGINCALLS " + s.server.calls + " toast=" + s.toast() + " top=" + s.top());
        int n = s.server.calls.size();
        ExpandableListView elv = s.top().findViewById(R.id.elv);
        View row = elv.getExpandableListAdapter().getChildView(1, 1, false, null, elv);
        System.out.println("ROW " + ((TextView) row.findViewById(R.id.tv_title)).getText());
        row.findViewById(R.id.iv_action).performClick();
        s.settle();
        System.out.println("CALLS " + s.server.calls.subList(n, s.server.calls.size()) + " toast=" + s.toast() + " top=" + s.top());
    }
}
