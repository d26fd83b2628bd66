package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.view.View;

import host.Screen;

/** Taps a list row of the stock screens: the row's own click listener sits on an ancestor of its texts. */
public class StockRows {
    public static Screen open(Screen s, String text) {
        View v = s.find(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return s.settle();
    }
}
