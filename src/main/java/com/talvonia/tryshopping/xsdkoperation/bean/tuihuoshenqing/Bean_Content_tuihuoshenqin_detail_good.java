/*
 * Plain holder for one goods row inside Bean_Data_tuihuoshenqin_detail_good.content, with public
 * fields and no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;

import java.util.List;

public class Bean_Content_tuihuoshenqin_detail_good {
    public String imageUrl;
    public String itemId;
    public double refundAmount;
    /**
     * isUniqueCode is an int while userIsShowBom is a boolean, so unset they read 0 and false.
     */
    public int isUniqueCode;
    public boolean userIsShowBom;
    public String imageUrlFull;
    public double totalArAmount;
    public String itemNameFull;
    public String id;
    public String orderItemId;
    public String specId;
    public double totalRefundAmount;
    public String skuBarcode;
    public double arAmount;
    public String unit;
    public double quantity;
    public String itemName;
    public String specName;
    public String itemCode;
    /**
     * Reuses Bean_bmItems from another package; left unset, the list is null rather than empty.
     */
    public List<Bean_bmItems> bmItems;
    public String staffName;
}
