/*
 * Reply with amount fields set at the top level beside the Bean_DataLine_gerenjixiao rows in
 * DataLine, plus its own ErrorCode.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_GRJX extends BaseResponse_Page_Talvonia {
 
    public double totalMoney;
    public String ErrorCode;
    public double provisionQuantity;
    public double ruleMoney;
    public double provisionMoney;
    
    /**
     * Null when the reply leaves it out.
     */
    public List<Bean_DataLine_gerenjixiao> DataLine;
}
