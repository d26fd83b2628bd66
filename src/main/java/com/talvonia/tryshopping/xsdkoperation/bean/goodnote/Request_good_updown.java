/*
 * Token-bearing request sending one shelves value for every ID in itemIds.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_good_updown extends BaseRequest_TokenId_Talvonia {

    public List<String> itemIds;
    public String shelves;
}
