package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * cTypeCode picks the list, for example GENDER or BRAND.
 */
public class Request_TypeList extends BaseRequest_TokenId_Talvonia {
    public String cTypeCode;//	通用类型	STRING(50)	如：HONOR_LEVEL(称谓) GENDER(性别) BRAND(品牌)  TAG_TYPE(业务类型) RETURN_ORDERSTATUS(退单状态) WHS_TYPE_STATUS(退仓状态) TRANTYPE(退仓类型)
}
