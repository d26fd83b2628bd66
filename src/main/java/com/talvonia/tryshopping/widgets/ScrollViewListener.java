package com.talvonia.tryshopping.widgets;

/**
 * <pre>
 *     description : ScrollView 滚动监听
 * </pre>
 */

public interface ScrollViewListener {
    /**
     * Called with the current and previous scroll positions of an ObservableScrollView.
     */
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldX, int oldY);
}
