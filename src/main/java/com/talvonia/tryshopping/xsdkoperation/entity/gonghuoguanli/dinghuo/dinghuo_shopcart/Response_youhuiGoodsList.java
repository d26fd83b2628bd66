/*
 * Paged response naming one plan by id, type and title, with its DataLine list of goods beans and
 * the same getQty and giveQty pair as Response_getYouhuiGood.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_youhuiGoodsList extends BaseResponse_Page_Talvonia  implements Serializable {
    public String  ErrorCode;
    public String planId;
    public String planType;
    public String planTitle;
    public List<Bean_DataLine_youhuiGoods> DataLine;
    public double  getQty;
    public double giveQty;

}
