/*
 * Request carrying an order number and the product barcode scanned against that order.
 */
package hyl.xreabam_operation_api.picker.entity.scan_order_zyxc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Scan_Order_Goods_Code extends BaseRequest_TokenId_Talvonia {
	public String orderId;//":"订单编号",
	public String skuBarcode;//"扫描的商品条码"

}
