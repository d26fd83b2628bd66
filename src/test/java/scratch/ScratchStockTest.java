package scratch;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

@RunWith(RobolectricTestRunner.class)
public class ScratchStockTest {
    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + Screen.idName(v) + " h=" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup && ind.length() < 40) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static Screen open(Class<?> c) {
        Screen s = Screen.loggedIn();
        s.top().startActivity(new Intent(s.top(), c));
        return s.settle();
    }
    @Test public void ruku() { Screen s = open(com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuListActivity.class); System.out.println("RUKU\n" + s.show()); }
    @Test public void chuku() { Screen s = open(com.talvonia.tryshopping.x_ui.ruku_chuku.ChuKuListActivity.class); System.out.println("CHUKU\n" + s.show()); }
    @Test public void diaobo() { Screen s = open(com.talvonia.tryshopping.x_ui.diaobo.DiaoBoListActivity.class); System.out.println("DIAOBO\n" + s.show()); }
    @Test public void pandian() { Screen s = open(com.talvonia.tryshopping.x_ui.pandian.PandianListActivity.class); System.out.println("PANDIAN\n" + s.show()); }
    @Test public void need() { Screen s = open(com.talvonia.tryshopping.x_ui.need.NeedListActivity.class); System.out.println("NEED\n" + s.show()); }
    @Test public void cunhuo() { Screen s = open(com.talvonia.tryshopping.x_ui.cunhuo.CunHuoListActivity.class); androidx.recyclerview.widget.RecyclerView rv=(androidx.recyclerview.widget.RecyclerView)s.find("recyclerview"); dump(s.top().getWindow().getDecorView(), ""); System.out.println("CUNHUO " + rv.getAdapter().getItemCount()+" children "+rv.getChildCount()+" h "+rv.getHeight()+" calls "+s.server.calls); }
    @Test public void newRuku() { Screen s = open(com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuListActivity.class); s.tap("x_titlebar_right_iv"); System.out.println("NEWRUKU1
" + s.show());
        s.tap("iv_scanGoods"); System.out.println("NEWRUKU2
" + s.show());
        s.type("et_query", "6900000000100").tap("iv_query"); System.out.println("NEWRUKU3
" + s.show());
        s.tap("iv_add"); System.out.println("NEWRUKU4
" + s.show());
        s.tap("tv_submit"); System.out.println("NEWRUKU5
" + s.show());
        s.tap("tv_submit"); System.out.println("NEWRUKU6
" + s.show() + s.server.calls);
    }
}
