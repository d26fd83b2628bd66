/*
 * Lets callers ask the implementing activity for one fragment.
 */
package com.talvonia.tryshopping.ui.base;

import androidx.fragment.app.Fragment;

/**
 * 当Activity 要包含多个Fragment时，Activity要实现这个接口，用来获取当前处于激活状态的fragment。
 */
public interface FragmentProvider {
    Fragment getSelected();
}
