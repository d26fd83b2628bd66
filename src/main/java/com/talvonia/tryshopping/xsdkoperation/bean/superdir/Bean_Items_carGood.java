package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

/**
 * One leaf item under a category. The key is a text code, and icon holds an image URL.
 */
public class Bean_Items_carGood {

    /**
     * key : airfilter
     * value : 空气滤清器
     * icon : http://www.autocc.com/1.0/resources/tree/leftmenu/l_engine/ic_l_engine_airfilter.png
     */

    public String key;
    public String value;
    public String icon;
}
