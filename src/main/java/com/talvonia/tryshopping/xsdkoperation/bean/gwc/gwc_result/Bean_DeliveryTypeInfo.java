/*
 * Holds the chosen delivery type and its name, an address id, and the pickup date and time slots
 * as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

public class Bean_DeliveryTypeInfo implements Serializable{
    public String addressId;
    public String deliveryType;
    public String deliveryTypeName;
    public String takeDate;
    public String takeTimeQuantums;
}
