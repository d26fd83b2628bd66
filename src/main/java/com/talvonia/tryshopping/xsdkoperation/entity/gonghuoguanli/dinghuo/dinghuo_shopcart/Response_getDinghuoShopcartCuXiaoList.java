/*
 * Response with a cart's promotion plans, the current plan id and title, and the cart id scId,
 * which lets the caller match it to the request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_getDinghuoShopcartCuXiaoList extends BaseResponse_Page_Talvonia implements Serializable {

        public String ErrorCode;
        public String planId;// 促销活动id
        public String planTitle;// 促销活动名称
        public List<Bean_Plans_dinghuoShopcart> plans;
        public String scId;// 购物车Id
}
