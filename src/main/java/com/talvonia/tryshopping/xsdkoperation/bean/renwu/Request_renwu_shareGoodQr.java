/*
 * Request body pairing a renwu id with an itemId, both plain strings, on top of the inherited
 * token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_renwu_shareGoodQr extends BaseRequest_TokenId_Talvonia {


    /**
     * id : 0ac38d5839bb427698826678ef5e63cf      //任务主表的id
     * itemId : 0555d47b4dbd45aa82de53a3f5287469  //app的商品id
     */

    public String id;
    public String itemId;
}
