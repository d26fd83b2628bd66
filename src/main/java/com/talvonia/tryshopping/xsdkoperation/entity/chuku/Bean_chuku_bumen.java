/*
 * Holds two integer flags, one for department control and one for dealer control.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

public class Bean_chuku_bumen {
    public int isControlDepartment;
    public int isControlDealer;
}
