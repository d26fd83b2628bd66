package stubserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ZzDbgH2Test {
    @Test
    public void dbg() {
        Screen s = new Screen();
        for (Map.Entry<String, StubServer.Route> e : s.server.routes.entrySet()) {
            StubServer.Route r = e.getValue();
            e.setValue(call -> { Object a = r.answer(call); System.out.println("ANS " + call.path + " tok=" + call.token() + " -> " + StubServer.GSON.toJson(a).substring(0, Math.min(300, StubServer.GSON.toJson(a).length()))); return a; });
        }
        s.launch();
        s.type("et_mobile", "13800000001").type("et_loginWord", "123456").tap("ll_submit");
        System.out.println("CALLS " + s.server.calls);
        System.out.println(s.show());
    }
}
