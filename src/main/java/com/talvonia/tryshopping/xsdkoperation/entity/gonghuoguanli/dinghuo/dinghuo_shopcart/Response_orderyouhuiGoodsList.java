/*
 * Paged response grouping an error code, a list of DataLine beans and one plan bean; neither has
 * an initializer, so both start null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_orderyouhuiGoodsList  extends BaseResponse_Page_Talvonia implements Serializable {
    public String ErrorCode;
    public List<Bean_DataLine_orderYouhuiGoodsList> DataLine;
    public Bean_Plan_orderYouhuiGoodList plan;
}
