/*
 * Request body naming one outbound record by whsOutId for cancelling its pick, on top of the
 * inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.pick;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancelPick extends BaseRequest_TokenId_Talvonia {

    /**
     * whsOutId : 6583f1c504f142379ad85067f122f23d
     */
    public String whsOutId;

}
