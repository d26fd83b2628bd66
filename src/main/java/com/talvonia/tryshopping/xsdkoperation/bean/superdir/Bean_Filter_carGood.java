/*
 * Filter options in the goods search data; in the sample, autoyears holds model_names and autosubs
 * holds sub_names.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

public class Bean_Filter_carGood {

    /**
     * autoyears : {"model_names":["全部年款","2004","2005","2003","2002","1998","1994"]}
     * autosubs : {"sub_names":["全部排量","0.9","1.1","1.2","1.3","1.4","1.8"]}
     */

    public Bean_Autoyears_carGood autoyears;
    public Bean_Autosubs_carGood autosubs;
}
