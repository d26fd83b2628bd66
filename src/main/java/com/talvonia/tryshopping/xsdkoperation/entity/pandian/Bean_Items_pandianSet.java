/*
 * An id paired with one int flag, both kept as public fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

public class Bean_Items_pandianSet {
    public String id;
    //0不启用；1启用；
    public int isShelf;
}
