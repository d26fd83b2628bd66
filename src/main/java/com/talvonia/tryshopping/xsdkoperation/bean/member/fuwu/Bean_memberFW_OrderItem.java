/*
 * One order line in Response_memberFWBomList: spec id, double quantity and its bmItems list of
 * Bean_memberWF_BmItems.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import java.util.List;

public class Bean_memberFW_OrderItem {
    public double quantity;
    public String specId;
    public List<Bean_memberWF_BmItems> bmItems;
}
