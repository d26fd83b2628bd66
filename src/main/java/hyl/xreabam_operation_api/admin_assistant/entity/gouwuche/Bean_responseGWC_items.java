package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Cart item nested in a cart row's items list. It has the same fields as
 * Bean_GWC_ListItem_shopCart without the image size, totals, suit data and lists.
 */
public class Bean_responseGWC_items implements Serializable {

    /**
     * id : XptEfDsH
     * itemId : xBimGpMl
     * itemCode : H63289244
     * itemName : 测试商品1
     * specId : WAAZIu6J
     * specName : 测试商品1
     * productType : P
     * productTypeName : 商品
     * quantity : 5
     * salePrice : 50
     * memberPrice : 30
     * promotionPrice : 50
     * specPrice : 50
     * dealPrice : 22
     * listPrice : 80
     * costPrice : 50
     * invQty : 2
     * isSelect : 1
     * headImage : /upload/item/5YXNPzxx.jpg
     * headImageFull :
     * isEnoughInventory : 1
     * sptype : 0
     * sptypeName : 经销
     * planId : dJtQN589
     * planTitle : 测试套餐1
     */

    public String id;
    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public String productType;
    public String productTypeName;
    public int quantity;
    public double salePrice;
    public double memberPrice;
    public double promotionPrice;
    public double specPrice;
    public double dealPrice;
    public double listPrice;
    public double costPrice;
    public int invQty;
    public String isSelect;
    public String headImage;
    public String headImageFull;
    /**
     * isEnoughInventory is an int, while isSelect is a string.
     */
    public int isEnoughInventory;
    public String sptype;
    public String sptypeName;
    public String planId;
    public String planTitle;
}
