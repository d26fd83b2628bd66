/*
 * Holds report rows and a DhData_Bean like Response_confirm_jiaoban, but without a dhId or the
 * isShowPrice flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_shouyinjiaoban extends BaseResponse_Talvonia {
    public List<Bean_ReportDatas_jiaoban> reportDatas;
    public DhData_Bean dhData;

}
