/*
 * Request that links one item, by itemKey, to a rebatesRewardId, with no cart key.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_ItemRebatesReward extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
    public String rebatesRewardId;
}
