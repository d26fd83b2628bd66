/*
 * Response that lists case codes; data stays null unless set, so check it before iterating.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_diaobo_CaseCode extends BaseResponse_Talvonia {
    public List<Bean_DiaoBo_CaseCode> data;

}
