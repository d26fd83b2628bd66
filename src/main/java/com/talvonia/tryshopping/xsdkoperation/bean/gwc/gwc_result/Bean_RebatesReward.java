/*
 * Identifies one rebate reward by id and code, and carries its numeric value.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

/**返利券*/
public class Bean_RebatesReward implements Serializable{
    public String rebatesRewardCode;
    public String rebatesRewardId;
    public double rebatesRewardValue;
}
