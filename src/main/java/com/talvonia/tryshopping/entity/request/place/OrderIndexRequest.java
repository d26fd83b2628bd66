package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * Paged order list. sword has no constructor parameter, so it stays null unless set on the public
 * field.
 */
@ApiCode("Business/Order/List") //订单列表 Business/Order/List
public class OrderIndexRequest extends PageRequest
{
    public String sword;
    public String orderField;//(非必选:docType:订单类型  itemName:商品名称 status:订单状态  dateTime:下单时间)
    public String orderSort; //(非必选:asc:升序 desc:降序)
    public List<FilterBean> searchBeans; //prupose 目的 caseNo 病历号 status 状态 account 提交人账户名 operator 提交人姓名 docType 订单类型 date 日期 productType 商品类型
    public String filterType;//(非必选:Wait待收款 Paid已收款 Overdue逾期 Returned已退款 AllPurchaseWait待验收 AllPurchasePaid已验收 AllPurchaseOverdue逾期 ALL所有)

    /**
     * All four values are stored as given; none are checked against the allowed values listed
     * beside the fields.
     */
    public OrderIndexRequest(String orderField, String orderSort, List<FilterBean> searchBeans, String
            filterType)
    {
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
        this.filterType = filterType;
    }
}
