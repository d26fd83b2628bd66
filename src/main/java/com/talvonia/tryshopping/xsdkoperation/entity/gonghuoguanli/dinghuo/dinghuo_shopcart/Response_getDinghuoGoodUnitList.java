/*
 * Response listing an item's unit options as id and name pairs in DataLine, with an ErrorCode
 * string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_getDinghuoGoodUnitList extends BaseResponse_Page_Talvonia implements Serializable {

        public String ErrorCode;
        public List<Bean_goodUnit> DataLine;
}
