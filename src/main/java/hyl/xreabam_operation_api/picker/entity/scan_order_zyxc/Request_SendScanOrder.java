/*
 * Request submitting a whole scan session: the order ID as a string plus the list of ScanRecords
 * collected for it.
 */
package hyl.xreabam_operation_api.picker.entity.scan_order_zyxc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.store_management.entity.pickerlists.ScanRecords;

import java.util.List;

public class Request_SendScanOrder extends BaseRequest_TokenId_Talvonia {
	public String orderId;//Long 订单ID
	public List<ScanRecords> scanRecords; //扫码集合

}
