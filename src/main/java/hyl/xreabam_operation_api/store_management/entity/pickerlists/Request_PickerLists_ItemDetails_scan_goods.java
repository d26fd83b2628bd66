/*
 * Sends one scanned barcode from the detail page, tied to a specific order item.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 订单明细页面扫描商品条码
 */
public class Request_PickerLists_ItemDetails_scan_goods extends BaseRequest_TokenId_Talvonia {

    public String orderItemId;
    public String barcode;
}
