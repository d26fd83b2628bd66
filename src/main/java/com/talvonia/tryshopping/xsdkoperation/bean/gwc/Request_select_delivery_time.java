/*
 * Sends the chosen pickup date for a cart and order. The display text and the time range are
 * optional. The date fields mirror those of Bean_delivery_time, with the cart and order keys
 * added.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 接口: 选择提货时间 */
public class Request_select_delivery_time extends BaseRequest_TokenId_Talvonia {
    public String takeDate;//;[Y]提货日期
    public String showTakeDate;//;[N]日期显示数据
    public String takeTimeQuantums;//;[N]时间区间的二级选项 - 如: 09:00~10:00
    public String shopCartKey;//;[Y]购物车标识
    public String orderId;//;[Y]订单编号
}
