/*
 * Token-based request carrying groupId, companyId and filterType, all sent as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getchuchuanggoodItemType extends BaseRequest_TokenId_Talvonia {
    public String groupId; // Long	必填 true	当前公司主体Id
    public String companyId;
    public String filterType; /// String	不填   过滤类型，如果赋值NoGroup，表示要过滤变价套餐及散件套装；其它则不过滤
}
