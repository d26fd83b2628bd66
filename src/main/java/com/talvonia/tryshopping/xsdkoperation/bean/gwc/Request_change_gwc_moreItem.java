/*
 * Wraps a list of per-line updates so that several cart lines change in one request.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 批量修改购物车商品接口 */
public class Request_change_gwc_moreItem extends BaseRequest_TokenId_Talvonia {

    public List<Bean_UpdateRequestList_changeGWCMoreItem> updateRequestList;//	Y	A = childrenArray    数量变为0，则删除


}
