package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.io.Serializable;
import java.util.List;

/**
 * 包含
 *      03-呼吸系统
 *      02-冷却系统
 */
public class Bean_Data_carItem implements Serializable {

    /**
     * name : 空气滤清器
     * key : air
     * signal :
     * images : ["http://www.autocc.com/1.0/resources/car/default.jpg"]
     * start_year : 
     * end_year :
     */

    public String name;
    public String key;
    public String signal;
    public String start_year;
    public String end_year;
    public List<String> images;
    /**
     * May be empty or null on leaf nodes. Check it before walking down the tree.
     */
    public List<Bean_Data_carItem> items;
}
