/*
 * Holds two int setting flags as public fields, with no behavior or range checks.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

public class Bean_Data_pandianSet {
    //0不继承；1继承；
    public int isInherit;
    //0未启用；1启用；
    public int isShelf;
}
