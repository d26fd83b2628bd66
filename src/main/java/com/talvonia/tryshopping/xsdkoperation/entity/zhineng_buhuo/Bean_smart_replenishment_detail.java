package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import java.io.Serializable;
import java.util.List;

/**
 * Full detail of one smart replenishment record.
 */
public class Bean_smart_replenishment_detail implements Serializable {

    /**
     * createDate : string
     * createName : string
     * designatedItemBrandList : [{"itemBrandId":"string","itemBrandName":"string"}]
     * designatedItemSeriesList : [{"itemSeriesId":"string","itemSeriesName":"string"}]
     * designatedItemSupplierList : [{"itemSupplierId":"string","itemSupplierName":"string"}]
     * designatedItemTypeList : [{"itemTypeId":"string","itemTypeName":"string"}]
     * id : string
     * isAllComp : 0
     * itemQty : 0
     * nTypeCode : string
     * nTypeName : string
     * pickingWarehouseName : string
     * pickingWarehouseWhsId : string
     * programName : string
     * proposalToGenerateOrder : 0
     * remark : string
     * replenishmentType : 0
     * smartReplenishmentNo : string
     * stockConditions : 0
     * totalMoney : 0
     */

    public String createDate;
    public String createName;
    public String id;
    /**
     * Int codes throughout, with 0 in the sample rather than booleans.
     */
    public int isAllComp;
    public int itemQty;
    public String nTypeCode;
    public String nTypeName;
    public String pickingWarehouseName;
    public String pickingWarehouseWhsId;
    public String programName;
    public int proposalToGenerateOrder;
    public String remark;
    public int replenishmentType;
    public String smartReplenishmentNo;
    public int stockConditions;
    public double totalMoney;
    /**
     * Raw lists; by the sample each element is an object holding an id and a name, e.g. itemTypeId
     * and itemTypeName.
     */
    public List designatedItemTypeList;
    public List designatedItemBrandList;
    public List designatedItemSeriesList;
    public List designatedItemSupplierList;

}
