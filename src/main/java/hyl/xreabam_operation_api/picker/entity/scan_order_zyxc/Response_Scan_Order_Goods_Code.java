/*
 * Reply to a goods-barcode scan: the matched order line, its item name, quantity and SKU barcode.
 */
package hyl.xreabam_operation_api.picker.entity.scan_order_zyxc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Scan_Order_Goods_Code extends BaseResponse_Talvonia {
	public String orderItemId;//":"订单联编号",
	public String itemName;
	public int quantity;
	public String skuBarcode;
}
