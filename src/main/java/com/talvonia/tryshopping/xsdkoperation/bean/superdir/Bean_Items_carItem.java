/*
 * Leaf car item with name, key, signal, start and end year strings and image URLs.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

public class Bean_Items_carItem {

    /**
     * name : 空气滤清器
     * key : 00027
     * images : ["http://www.autocc.com/1.0/resources/car/default.jpg"]
     * signal :
     * start_year :
     */

    public String name;
    public String key;
    public String signal;
    public String start_year;
    public String end_year;
    /**
     * Image URLs as plain strings, possibly an empty list.
     */
    public List<String> images;
}
