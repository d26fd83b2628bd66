/*
 * Bean for an item's detail data: codes, names, brand and series, sale and cost prices, int flags
 * such as isOpen, isActive, isStock and isSaleItem, and cart totals in shopCartSt. Specs are
 * reachable two ways, through colour beans that nest size beans or through the flat specList. None
 * of these lists has an initializer, so each is null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.util.List;

public class Bean_MitemData_xGoodDetail {
    public String groupId;
    public String itemCode;
    public String itemName;
    public String itemId;
    public String itemKey;
    public String unitName;
    public String brandCode;
    public String brandName;
    public double salePrice;
    public double costPrice;
    public String seriesCode;
    public String seriesName;
    public int isOpen;
    public int isActive;
    public int isControlBuy;
    public int serviceProject;
    public int isStock;
    public int isSaleItem;
    public List<Bean_ItemColours_xGoodDetail> itemColours;
    public int specType;
    public List<Bean_SpecList_Detail> specList;
    public String itemType;
    public Bean_shopCartSt_goodDetail shopCartSt;
    public double invQty;
    public String unitCode;
    public String remark;
    public int isMaterial ; //int			材料标识
    public String materialMsg ;//string	团购活动编码
    public int isPurchase ; //为 1 代表是进货商品

    public String purunit; //材料进货单位
    public int puritem;//材料采购包装规格
}
