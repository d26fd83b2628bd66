/*
 * Contract for supplying a list of header views to callers.
 */
package com.talvonia.tryshopping.ui.base;

import android.view.View;

import java.util.List;

public interface IncludeHeaderView {
    List<View> getHeaderViews();
}
