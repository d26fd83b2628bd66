/*
 * Serializable response adding four doubles, including isBomItem, which is numeric rather than
 * boolean; each reads 0.0 if never assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_AddGoodItemToGWC extends BaseResponse_Talvonia implements Serializable{

    public double totalMoney;
    public double isBomItem;
    public double totalQty;
    public double cItemQty;

}
