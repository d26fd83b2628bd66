/*
 * Paged reply that carries a card's transaction rows in DataLine, each a Bean_DataLine_cardbagMX,
 * plus an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberCardBagDetail extends BaseResponse_Page_Talvonia {

    public List<Bean_DataLine_cardbagMX> DataLine;
    public String ErrorCode;
}
