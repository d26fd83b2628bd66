package scratch;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class PurchScratchTest {
    static Screen open(String cls) throws Exception {
        Screen s = Screen.loggedIn();
        s.top().startActivity(new Intent(s.top(), Class.forName(cls)));
        return s.settle();
    }
    static void p(String label, Screen s) { out("#### " + label + "\n" + s.show() + "CALLS " + s.server.calls); }
    static void out(String t) { try { java.nio.file.Files.writeString(java.nio.file.Path.of("/tmp/h_purch2.out"), t + "\n", java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND); } catch (Exception e) { } }

    @Test public void lists() throws Exception {
        String[] c = "com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoListActivity,com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderListActivity,com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderListActivity".split(",");
        for (String n : c) {
            if (n.isEmpty()) continue;
            try { Screen s = open(n); p(n, s); try { s.tap("tv_titleName"); p(n + " DETAIL", s); } catch (Throwable t2) { java.io.StringWriter w = new java.io.StringWriter(); t2.printStackTrace(new java.io.PrintWriter(w)); out("no row " + w.toString().substring(0, Math.min(3000, w.toString().length()))); } } catch (Throwable t) { java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w)); out("#### " + n + " THREW " + w); }
        }
    }
}
