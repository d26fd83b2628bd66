/*
 * One typed parameter of a vehicle, held in Bean_VinInfo_carGood's params list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

public class Bean_Params_carGood {

    /**
     * type_id : 
     * type_name : 
     * value_id : 
     * value : 空气滤清器
     */

    public String type_id;
    public String type_name;
    public String value_id;
    public String value;
}
