/*
 * Serializable holder for one entry's id and name, plus a boolean isUserSelect flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import java.io.Serializable;

public class Bean_yaohuomoban_item implements Serializable {
    public String id;
    public String name;


    public boolean isUserSelect;
}
