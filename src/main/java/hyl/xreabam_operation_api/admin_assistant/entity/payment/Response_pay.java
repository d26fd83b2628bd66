/*
 * Pay response with no fields of its own, so only the inherited fields travel.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_pay extends BaseResponse_Talvonia implements Serializable{
}
