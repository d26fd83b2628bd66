package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.io.Serializable;
import java.util.List;

public class Bean_cunhuolist_CurrentSpec implements Serializable
{


    /**
     * itemName : 3
     * imageUrl : http://cdn.example/images/sample.jpg
     * colourName : 无颜色
     * itemId : 12122127581218840
     * companyName : 演示单位02
     * specName : 无规格
     * skuBarcode : 三件套
     * sizeName : 无尺码
     * specPrice : 12
     * specInv : 10
     * specId : 12741289410993750
     * companyId : 12122124328288404
     * unitGroupStart : 1
     * isCurrent : 1
     * unit : 套
     * whsId : 12122124328298523
     * totalInvQty : 10
     * stockUnitGroup : [{"unitQuantity":1,"unit":"套","unitRate":1}]
     */

    public String itemName;
    public String imageUrl;
    public String colourName;
    public String itemId;
    public String companyName;
    public String specName;
    public String skuBarcode;
    public String sizeName;
    public double specPrice;
    /**
     * Unlike CompanyStocks, this class has no whsIsBatch or whsIsUniqueCode fields, so those keys
     * in the response are not kept.
     */
    public double specInv;
    public String specId;
    public String companyId;
    public int unitGroupStart;
    /**
     * isCurrent is a string here too, unlike the int flags beside it.
     */
    public String isCurrent;
    public String unit;
    public String whsId;
    /**
     * In the sample totalInvQty equals specInv (10), with only one warehouse holding stock.
     */
    public double totalInvQty;
    public List<Bean_cunhuo_stockUnitGroup_item> stockUnitGroup;
}
