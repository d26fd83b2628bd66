/*
 * Response that adds two double fields, usableTotal and creditTotal, to BaseResponse_Talvonia;
 * both are 0.0 until set.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_account_info extends BaseResponse_Talvonia implements Serializable{
    public double usableTotal;
    public double creditTotal;
}
