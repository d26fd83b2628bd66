/*
 * Request body carrying a single invoiceId on top of the inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateInvoiceHeaderForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String invoiceId;
}
