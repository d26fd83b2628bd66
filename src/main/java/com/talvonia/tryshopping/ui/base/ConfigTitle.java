/*
 * Lets a toolbar fragment receive titles set through BaseActivity.setTitle.
 */
package com.talvonia.tryshopping.ui.base;

public interface ConfigTitle {
    void setTitle(CharSequence title);
}
