/*
 * Detail response that wraps the pick order header and its lines in pickOrder.
 */
package hyl.xreabam_operation_api.store_management.entity.pickerlists;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_PickerLists_ItemDetails extends BaseResponse_Talvonia {

    public PickerListsItemDetails_pickOrder pickOrder;
}
