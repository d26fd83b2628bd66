/*
 * Holds refund payment methods in two same-typed lists, data and DataLine, each mapped from its
 * own response key.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_tuiKuanType extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_tuiKuanType> data;//现金银行卡储值卡等
    public List<Bean_tuiKuanType> DataLine;//现金银行卡储值卡等

}
