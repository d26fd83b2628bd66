/*
 * Submits the scan records collected for one pick order, each naming an order item, a barcode and
 * a quantity.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 提交拣货明细
 */
public class Request_PickerLists_ItemDetails_send_scan extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public List<ScanRecords> scanRecords;
}
