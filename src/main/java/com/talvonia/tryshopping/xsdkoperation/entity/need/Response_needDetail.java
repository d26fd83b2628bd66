/*
 * Paged response describing one need through header Strings, two double totals, and three lists
 * whose elements are Bean_acceptRecords, StockDetailItemBean and Bean_guanlian_item. The lists
 * have no initializer, so a reader must check them for null before iterating. The doubles read 0.0
 * when never assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.need;

import com.talvonia.tryshopping.entity.model.stock.StockDetailItemBean;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_needDetail extends BaseResponse_Page_Talvonia {
    public String needNo;
    public String ntypeCode;
    public String remark;
    public String acceptRemark;
    public String ntypeName;
    public String consignee;
    public String province;
    public String needId;
    public String orderDeliveryTypeName;
    public String contactNumber;
    public String city;
    /**
     * A double, so a decimal amount such as 0.1 is held only approximately.
     */
    public double totalMoney;
    public String district;
    public List<Bean_acceptRecords> acceptRecords;
    public List<StockDetailItemBean> itemList;
    public List<Bean_guanlian_item> needOrderSends;
    public String createDate;
    public String itemTypes;
    public String needDate;
    public String receivingAddress;
    public double totalQuantity;
    public String needStatus;
    public String needStatusName;
    public String createName;
}
