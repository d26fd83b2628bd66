package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import java.io.Serializable;

/**
 * Data bean for one delivery type option; Serializable so it can be passed between screens or
 * stored.
 */
public class Bean_yaohuo_deliveryType implements Serializable {

    /**
     * deliveryCode : string
     * deliveryName : string
     * id : string
     * isDefault : 0
     */

    public String deliveryCode;
    public String deliveryName;
    public String id;
    /**
     * Kept as int to match the sample value 0 rather than a boolean flag.
     */
    public int isDefault;

}
