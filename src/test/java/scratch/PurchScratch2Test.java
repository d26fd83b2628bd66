package scratch;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class PurchScratch2Test {
    @Test public void one() throws Exception {
        Screen s = Screen.loggedIn();
        try {
            s.top().startActivity(new Intent(s.top(), com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity.class).putExtra("0", "BR1"));
            s.settle();
            PurchScratchTest.p("detail", s);
        } catch (Throwable t) {
            java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w)); PurchScratchTest.out("THREW " + w);
        }
    }
}
