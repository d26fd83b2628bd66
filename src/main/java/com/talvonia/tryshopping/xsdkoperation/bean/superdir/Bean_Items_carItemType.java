package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

/**
 * A part entry with no children. Its images list may be empty, as the example shows.
 */
public class Bean_Items_carItemType {

    /**
     * name : ELF 270-6442/ UC268
     * key : 00039300013589
     * signal :
     * images : []
     * start_year :
     * end_year
     */

    public String name;
    public String key;
    public String signal;
    public String start_year;
    public String end_year;
    public List<String> images;
}
