/*
 * Plain record for one spec entry in a change request; the ids travel as strings and only
 * redoubledMoney is numeric.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

/**
 {"rebatesRewardId":"2552154854","redoubledId":"0.84584004926681519175","specId":"fshg1","redoubledMoney":0}
 */
public class Bean_Items_changeFDHBL {
    public String rebatesRewardId;
    public String redoubledId;
    public String specId;
    public double redoubledMoney;
}
