package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_cunhuoItemDetail extends BaseResponse_Talvonia
{
    /**
     * ErrCode : 0
     * ErrMsg : 成功
     * DataJSON :
     * Record : 0
     * sign :
     * exceptionStackInfo :
     * error :
     * errorCode :
     * DataLine : {"itemTypefName":"道具/道具1/道具2/道具3/道具4/道具5"}
     * errDes :
     */

    public String ErrorCode;

    /**
     * DataLine is a single object here, not a list.
     */
    public Bean_DataLine_cunhuoItemDetail DataLine;
}
