/*
 * Request carrying a single scanned unique-code barcode, with no order number attached.
 */
package hyl.xreabam_operation_api.picker.entity.scan_order_zyxc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Scan_Order_Unique_Code extends BaseRequest_TokenId_Talvonia {
	public String barcode;//":"扫描的唯一码条码"
}
