/*
 * One payment line: a double amount with a pay type code and name.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuoPaytype implements Serializable {

    public double payAmount;
    public String payTypeCode;
    public String payTypeName;
}
