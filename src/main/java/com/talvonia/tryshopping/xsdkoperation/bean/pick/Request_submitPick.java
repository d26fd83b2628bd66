/*
 * Request body for submitting a pick against the outbound record named by whsOutId. It carries the
 * type codes, a remark and the picked lines as Bean_PickOrderItems.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.pick;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_submitPick extends BaseRequest_TokenId_Talvonia {
    /**
     * whsOutId : 0d4019c10e9c4e3f8f340e66856d96c6
     * whsOutTypeCode : reason1
     * pickTypeCode : reason1
     * remark :
     */

    public String whsOutId;
    public String whsOutTypeCode;
    public String pickTypeCode;
    public String remark;

    public List<Bean_PickOrderItems> pickOrderItems;
}
