/*
 * Request body with one liveCodePersonId string, the same field name that Bean_Data_renwuDetail
 * carries, plus the inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_zhibomaQr extends BaseRequest_TokenId_Talvonia {

    /**
     * liveCodePersonId : 2b88a6cbfe574b99ada4be3facb96c57
     */

    public String liveCodePersonId;
}
