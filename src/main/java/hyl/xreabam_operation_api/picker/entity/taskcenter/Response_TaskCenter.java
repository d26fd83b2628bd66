/*
 * Task-center reply giving a date string and a count for each of outbound, inbound and stock-check
 * work.
 */
package hyl.xreabam_operation_api.picker.entity.taskcenter;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_TaskCenter extends BaseResponse_Talvonia {

	public String whsOutDate;//出库日期
	public int whsOutQty;//出库数量
	public String whsInDate;//入库日期
	public int whsInQty;//入库数量
	public String checkVouchDate;//盘点日期
	public int checkVouchQty;//盘点数量
}
