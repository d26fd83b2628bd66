package com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_cancelDakuanOrder extends BaseResponse_Talvonia {
}
