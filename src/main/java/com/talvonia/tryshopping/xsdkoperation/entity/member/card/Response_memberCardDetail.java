/*
 * Reply holding one balance record in DataLine; DataLine may be empty when ErrorCode reports that
 * no data was found.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_memberCardDetail extends BaseResponse_Talvonia {

    public Bean_DataLine_memberCardDetial DataLine;
    public String ErrorCode;//0000 未查询到数据
}
