package hyl.xreabam_operation_api.picker.entity.pickerlists;

/**
 * 拣货单明细, 带单据类型
 */
public class Request_PickerLists_ItemDetails extends hyl.xreabam_operation_api.store_management.entity.pickerlists.Request_PickerLists_ItemDetails {

    public String typeCode;
}
