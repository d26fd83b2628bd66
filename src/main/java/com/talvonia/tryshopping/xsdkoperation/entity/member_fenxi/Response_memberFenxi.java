/*
 * Paged response whose DataJson list holds one Bean_DataJson_memberfenxi per series. The field
 * comment says which counts are filled for each selection.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberFenxi extends BaseResponse_Page_Talvonia {
    public String ErrorCode;

    public List<Bean_DataJson_memberfenxi> DataJson;//DataJson当选择总会员时使用「totalCount，type:date，data:[{"date":"04-16","count":1}]」，当选择非总会员时使用「totalCount，countAll，type:date，data:[{"date":"04-16","count":1}]，其中totalCount总量，countAll累计」
}
