package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

/**
 * Third-level entry. Its children are Bean_Items_carItemType, which holds no further items.
 */
public class Bean_Data_carItemType {

    /**
     * name : 发动机机油
     * key : engine
     * signal :
     * images : ["http://www.autocc.com/1.0/resources/car/default.jpg"]
     * start_year :
     * end_year :
     * items : []
     */

    public String name;
    public String key;
    public String signal;
    public String start_year;
    public String end_year;
    public List<String> images;
    public List<Bean_Items_carItemType> items;
}
