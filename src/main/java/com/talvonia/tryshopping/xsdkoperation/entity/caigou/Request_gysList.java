/*
 * Paged request that filters suppliers by listType and keyWord.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

// 获取供应商列表(推荐供应商)
public class Request_gysList extends BaseRequest_Page_Talvonia {
    /**
     * The initializer means a fresh request holds Active here rather than null.
     */
    public String listType = "Active";    //（可空，默认Active，Active-有效，Invalid-无效）
    public String keyWord;//匹配供应商关键字

}
