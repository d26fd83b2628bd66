package hyl.xreabam_operation_api.admin_assistant.entity.pay_types;

/**
 * One entry of the pay type list; it carries no serialization marker, unlike the response holding
 * it.
 */
public class Bean_PayType_item {

	public String pType,pTypeName,validation,status;
	public double usableTotal;
}
