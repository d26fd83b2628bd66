/*
 * Serializable holder for one pickup date, its display text and time ranges, all as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.io.Serializable;

public class Bean_delivery_time implements Serializable {

    public String takeDate;

    public String showTakeDate;

    public String takeTimeQuantums;


}
