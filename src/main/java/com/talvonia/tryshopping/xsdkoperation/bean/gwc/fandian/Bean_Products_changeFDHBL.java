/*
 * Groups the spec entries for one cart line and tags them with the line's itemKey and shopCartKey;
 * it holds data only.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import java.util.List;

/**
 * "items": [
 {
 "rebatesRewardId": "2552154854",
 "redoubledId": "0.84584004926681519175",
 "specId": "fshg1",
 "redoubledMoney": 0
 }
 ]
 */
public class Bean_Products_changeFDHBL {
    public String itemKey;// "c98362782fb9bf2be990b126aea3e7681481208855729-16M1G2015072500003-1501037298017",
    public String shopCartKey;// "c98362782fb9bf2be990b126aea3e768",
    /**
     * There is no initializer, so this stays null until it is assigned.
     */
    public List<Bean_Items_changeFDHBL> items;
}
