package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchCashTest {
    static void p(Screen s) {
        try (java.io.FileWriter w = new java.io.FileWriter("/tmp/h_cash2_walk.txt", true)) { w.write(s.show() + "calls: " + s.server.calls + "\n\n"); s.server.calls.clear(); } catch (java.io.IOException e) { }
    }
    @Test
    public void walk() {
        try { org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/h_cash2_log.txt")); } catch (Exception e) { }
        Screen s = Screen.loggedIn();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), ScanActivity_xdsy.class).putExtra("0", "TAG_Add_New_XiaDan_XiaoShou").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        s.settle();
        s.type("et_query", "6900000000100").tap("iv_query");
        p(s);
        s.tap("iv_add");
        p(s);
        s.tap("tv_submit");
        p(s);
        s.tap("ll_selectUser");
        p(s);
        androidx.recyclerview.widget.RecyclerView rv = s.top().findViewById(com.talvonia.tryshopping.R.id.recyclerview);
        System.err.println("RV " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " w " + rv.getWidth() + " vis " + rv.isShown());
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 480, 800);
        s.tap("Li Ming[13800000001]");
        p(s);
        s.tap("tv_submit");
        p(s);
    
        s.tap("现金支付");
        p(s);
        s.tap("et_payAmount");
        p(s);
        s.tap("delete"); s.tap("delete"); s.tap("delete"); s.tap("delete"); s.tap("delete");
        s.tap("tv_2").tap("tv_0").tap("tv_0").tap("finish");
        p(s);
        s.tap("ll_submit");
        p(s);
    }
}
