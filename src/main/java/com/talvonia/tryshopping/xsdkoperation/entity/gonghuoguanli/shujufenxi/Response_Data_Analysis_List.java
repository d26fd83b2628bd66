/*
 * Menu reply whose DataJson holds one Bean_DataAnalysisList per entry; it extends
 * BaseResponse_Talvonia, not the page base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

//数据分析
public class Response_Data_Analysis_List extends BaseResponse_Talvonia {
    public List<Bean_DataAnalysisList> DataJson;
}
