package hyl.xreabam_operation_api.admin_assistant.entity.pay_types;

import java.io.Serializable;

/**
 * One entry of the pay type list; Serializable like the response holding it.
 */
public class Bean_PayType_item implements Serializable {

	public String pType,pTypeName,validation,status;
	public double usableTotal;
}
