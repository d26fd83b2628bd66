/*
 * One line of the dhItems list in Bean_jiaoban_DhData, holding a line number, an amount and a pay
 * type name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;

public class Bean_jiaoban_DhItems implements Serializable {
    public int linNum;
    public double money;
    public String payTypeName;
}
