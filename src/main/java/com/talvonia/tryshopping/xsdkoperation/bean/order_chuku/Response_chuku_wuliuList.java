package com.talvonia.tryshopping.xsdkoperation.bean.order_chuku;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_chuku_wuliuList extends BaseResponse_Talvonia {
    public List<Bean_Data_chuku_wuliu> data;
}
