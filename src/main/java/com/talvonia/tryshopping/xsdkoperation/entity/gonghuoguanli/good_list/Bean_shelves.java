/*
 * Serializable shelf reference holding a shelf's code, id and name as three strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.io.Serializable;

public class Bean_shelves implements Serializable {

    public String productShelfCode;
    public String productShelfId;
    public String productShelfName;
}
