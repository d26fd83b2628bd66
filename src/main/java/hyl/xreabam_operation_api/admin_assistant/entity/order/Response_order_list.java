/*
 * Paged response from BaseResponse_Page_Talvonia whose DataLine holds the OrderList_DataLine
 * summaries.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_order_list extends BaseResponse_Page_Talvonia {


    public List<OrderList_DataLine> DataLine;

}
