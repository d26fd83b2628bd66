/*
 * Response for the shelf-status change; it adds no fields to its paged base.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_good_updown extends BaseResponse_Page_Talvonia implements Serializable {
}
