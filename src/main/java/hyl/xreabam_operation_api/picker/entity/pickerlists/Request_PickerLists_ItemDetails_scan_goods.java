package hyl.xreabam_operation_api.picker.entity.pickerlists;

/**
 * 订单明细页面扫描商品条码, 带单据类型和单号
 */
public class Request_PickerLists_ItemDetails_scan_goods extends hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails_scan_goods {

    public String typeCode;
    public String orderId;
}
