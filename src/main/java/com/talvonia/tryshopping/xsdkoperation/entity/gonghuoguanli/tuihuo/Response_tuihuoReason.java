/*
 * Reply carrying the return reasons, wrapped in data, whose content list holds each reason text
 * with its id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

//退货 原因
public class Response_tuihuoReason extends BaseResponse_Talvonia  {


    public Bean_tuihuo_reasonList data;
}
