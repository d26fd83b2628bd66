/*
 * Sets the selected flag, 0 or 1, on every cart line named in itemKeys; the list may hold one line
 * or many.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 更改已选择商品接口 */
public class Request_select_gwc_moreitem extends BaseRequest_TokenId_Talvonia {
    public List<String> itemKeys;//    [Y]	数据包itemKey为全选单选，为单个itemKey则为选中指定商品
    public int selectedStatus;//   [Y]选中状态：0-不选中，1-选中

}
