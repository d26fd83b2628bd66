package hyl.xreabam_operation_api.picker.entity.pickerlists;

/**
 * 提交拣货明细, 带单据类型
 */
public class Request_PickerLists_ItemDetails_send_scan extends hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails_send_scan {

    public String typeCode;
}
