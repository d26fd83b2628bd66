/*
 * A delivery option holding a type with its name, default and status flags, and an expected-days
 * setting.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuo_delivery implements Serializable {
    /*
    是否启用预计送货天数：true 启用 false 不启用*/
    public String enableExpectedDays;
    /*送货方式*/
    public String deliveryType;
    public String deliveryTypeName;
    public boolean defaultValue;
    public boolean status;
    public int expectedDays;
}
