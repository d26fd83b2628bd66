/*
 * Serializable key/value pair of Strings, both initialized to empty rather than null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import java.io.Serializable;

public class BeanSheZhangQi implements Serializable{

    public String ckey = "";
    public String cvalue = "";
}
