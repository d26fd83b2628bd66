/*
 * Adds no fields, so the response is read wholly through the paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_cancelDinghuoTuihuoOrder extends BaseResponse_Page_Talvonia {
}
