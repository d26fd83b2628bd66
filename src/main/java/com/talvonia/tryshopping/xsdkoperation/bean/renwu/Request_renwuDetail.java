/*
 * Request body carrying a single renwu id as a string, on top of the inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_renwuDetail extends BaseRequest_TokenId_Talvonia {

    /**
     * id : 0ac38d5839bb427698826678ef5e63cf
     */

    public String id;
}
