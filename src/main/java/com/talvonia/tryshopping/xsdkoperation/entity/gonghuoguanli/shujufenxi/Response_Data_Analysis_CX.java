/*
 * Ranking reply with one totalJson summary and a companyList of per-company rows; each stays null
 * if the reply leaves it out.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_CX extends BaseResponse_Page_Talvonia {

    public Bean_TotalJson_CX totalJson;
    public List<Bean_CompanyList_CX> companyList;
}
