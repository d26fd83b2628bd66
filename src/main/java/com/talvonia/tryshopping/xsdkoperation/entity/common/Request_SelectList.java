/*
 * Token-bearing request carrying only optionName, the document type code listed in its field note.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_SelectList extends BaseRequest_TokenId_Talvonia {
    public String optionName;//	单据类型（SALEOUTWHS(销售出库单)，SALESORDER(销售单)，SALESRETURN(退订单)，GOODSDELICERY(发货单)）	STRING(50)
}
