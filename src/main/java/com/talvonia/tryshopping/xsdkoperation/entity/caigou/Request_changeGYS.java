/*
 * Token-based request naming a supplier and a company, plus item and spec pairs as
 * Bean_Datas_changeGYS_good_re.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_changeGYS extends BaseRequest_TokenId_Talvonia {
    public String supplierId;//Ture String 供应商ID
    public List<Bean_Datas_changeGYS_good_re> datas;
    public String companyId;//公司ID

}
