package hyl.xreabam_operation_api.picker.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 订单明细页面扫描库位码
 */
public class Request_PickerLists_ItemDetails_scan_goods_kuwei extends BaseRequest_TokenId_Talvonia {

    public String locId;
}
