/*
 * Response for the pay type list, adding only the item list to the inherited response fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.pay_types;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * 获取支付类型（支付方式；支付类型）列表  响应
 */
public class Response_pay_types_list extends BaseResponse_Talvonia implements Serializable{
	public List<Bean_PayType_item> DataLine;
}
