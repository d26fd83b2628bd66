/*
 * Carries a dhId, a list of Bean_ReportDatas_jiaoban report rows and a DhData_Bean, the same
 * report pair that Response_shouyinjiaoban holds.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_confirm_jiaoban extends BaseResponse_Talvonia implements Serializable {
    public String dhId;
    public List<Bean_ReportDatas_jiaoban> reportDatas;
    public DhData_Bean dhData;
    /**
     * Starts as true, so it stays true unless something assigns false after construction.
     */
    public boolean isShowPrice=true;//是否显示收款明细里的“收款明细”“实际收款”
}
