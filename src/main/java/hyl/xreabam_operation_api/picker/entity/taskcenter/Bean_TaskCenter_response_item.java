/*
 * One serializable task-center entry: a type code and name, a date string and a count.
 */
package hyl.xreabam_operation_api.picker.entity.taskcenter;

import java.io.Serializable;

public class Bean_TaskCenter_response_item implements Serializable {
	public String typeCode;//":"货物调拨",
	public String typeName;//":"订单组",
	public String date;
	public int qty;//":0
}
