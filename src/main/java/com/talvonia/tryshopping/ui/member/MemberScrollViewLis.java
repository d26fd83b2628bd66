/*
 * Callback with a single hide() method for a listener to act on.
 */
package com.talvonia.tryshopping.ui.member;

public interface MemberScrollViewLis {
    void hide();
}
