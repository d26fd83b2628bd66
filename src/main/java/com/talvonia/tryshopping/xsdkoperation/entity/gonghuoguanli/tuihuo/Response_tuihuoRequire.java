/*
 * Reply carrying the two flags that say whether the return form must ask for a return way and a
 * refund way, wrapped in data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

//退货 是否要求填写退货方式、退款方式
public class Response_tuihuoRequire extends BaseResponse_Talvonia {


    public Bean_tuihuoRequire data;
}
