/*
 * Serializable record for one rate entry. Here redoubledIdValue is a String, whereas
 * Bean_rebatesReward_redoubled keeps it as a double.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 "redoubled": {                                         *默认就有样式        *
 "redoubledId": "2147110136",  红包ID                  *
 "redoubledIdValue": "2",  红包CODE                 *
 "redoubledMoney": "1",  红包Money                 *
 "redoubledName": "2"  红包Value                 *
 },*/

public class Bean_huanbeilv implements Serializable {
    public String redoubledId;
    public String redoubledIdValue;
    /**
     * This field is a primitive, so it reads 0.0 rather than null until it is set.
     */
    public double redoubledMoney;
    public String redoubledName;
}
