package com.talvonia.tryshopping.ui.base;

/**
 * 当切占到某一Fragment时出发
 */

public interface OnFragmentShowListener {

    /**
     * @param o 属性
     */
    public void onShow(String... o);
}
