package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_getItemPici extends BaseResponse_Talvonia {
    public Bean_Data_getItemPici data;
}
