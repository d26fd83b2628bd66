package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Empty filterType returns all orders; pageSize defaults to 20 unless set.
 */
public class Request_order_list extends BaseRequest_TokenId_Talvonia {

    public String filterType;//1=订单编号  2=时间  3=待付款  4=待提货 空=全部
    public int pageIndex;//分页当前页
    public int pageSize = 20;//每页返回数 默认20

}
