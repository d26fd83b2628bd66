/*
 * Response to the add-baby request, adding no fields to the base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.bb;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_member_bb extends BaseResponse_Talvonia {


}
