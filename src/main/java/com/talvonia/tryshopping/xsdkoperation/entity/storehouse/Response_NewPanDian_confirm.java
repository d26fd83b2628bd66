/*
 * Reply to the stock-count confirm request; its ckvId is the same field the close, posting and
 * recount requests carry.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_NewPanDian_confirm extends BaseResponse_Talvonia implements Serializable{
    public String ckvId;
}
