/*
 * Response giving selected and unselected quantities as doubles with an ErrorCode; unlike the
 * other responses here, it extends the non-paged base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * <p>C端獲取數量提交訂單的公共方法</p>
 */
public class Response_getOrderYouhuiGood extends BaseResponse_Talvonia implements Serializable {

    public String ErrorCode;
    public double selQty;//已选数量
    public double quantity;//未选数量

}
