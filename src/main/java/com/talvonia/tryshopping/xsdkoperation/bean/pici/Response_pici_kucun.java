package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_pici_kucun extends BaseResponse_Talvonia {
    public List<Bean_Data_pici_kucun> data;
}
