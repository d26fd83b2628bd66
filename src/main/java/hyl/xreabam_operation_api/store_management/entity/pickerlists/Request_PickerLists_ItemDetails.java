/*
 * Detail request for a single pick order, chosen by orderId.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_PickerLists_ItemDetails extends BaseRequest_TokenId_Talvonia {

    public String orderId;
}
