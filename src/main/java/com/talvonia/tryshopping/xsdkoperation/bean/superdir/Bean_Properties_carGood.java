/*
 * One name/value property of a matched part, listed in Bean_Results_carGood.properties.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.io.Serializable;

public class Bean_Properties_carGood implements Serializable{

    /**
     * name : 可安装位置
     * value : 发动机舱内,备胎上方各堵盖面
     */

    public String name;
    public String value;
}
