/*
 * Sends the cart lines to remove in one call; even a single line must be wrapped in the list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 批量 删除购物车的商品接口 */
public class Request_delete_gwc_moreitem extends BaseRequest_TokenId_Talvonia {

    public List<Bean_RemoveList_del_gwc_moreitem> removeList;// [Y] 要删除的购物车商品列表 删除时,如果只有一个 需要装进集合里面
}
