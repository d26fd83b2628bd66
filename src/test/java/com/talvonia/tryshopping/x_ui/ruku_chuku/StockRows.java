package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.Screen;

/** Taps a list row of the stock screens: the row's own click listener sits on an ancestor of its texts. */
public class StockRows {
    public static Screen open(Screen s, String text) {
        View v = s.find(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return s.settle();
    }

    /** Scrolls the screen's list, as a user would, until a row shows the given text; then taps it. */
    public static Screen pick(Screen s, String text) {
        RecyclerView list = (RecyclerView) s.find("recyclerview");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            s.settle();
            for (View v : s.views()) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return s.tap(text);
        }
        throw new AssertionError("no row " + text + "\n" + s.show());
    }

    /** Taps the screen's own view of that id: the last one shown, below list rows whose layout reuses the id. */
    public static Screen tapLast(Screen s, String id) {
        View last = null;
        for (View v : s.views()) if (id.equals(Screen.idName(v))) last = v;
        if (last == null) throw new AssertionError("no " + id + "\n" + s.show());
        last.performClick();
        return s.settle();
    }

    /** Adds goods on the shared scan screen by typing their code, once per tap of add, then submits. */
    public static Screen scan(Screen s, String code, int taps) {
        s.tap("iv_scanGoods").type("et_query", code).tap("iv_query");
        for (int i = 1; i < taps; i++) s.tap("iv_add");
        return s.tap("tv_submit");
    }
}
