/*
 * Delivery details of an order: a split flag, expected and actual dates, a delivery type and an
 * expected logistics provider.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuo_detail_delivery implements Serializable {

    public boolean isSplitDelivery;

    public String expectDeliveryDate;
    public String deliveryType;
    public String expectedDate;
    public String deliveryTypeName;
    public String expectLogisticsProviderName;
    public String deliveryDate;
    /**
     * Here a boolean, so it defaults to false.
     */
    public boolean enableExpectedDays;
    public String expectLogisticsProviderCode;

}
