package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;
import java.util.List;

/**
 * One cart row. The items and plans lists are extra fields not listed in the sample above.
 */
public class Bean_GWC_ListItem_shopCart implements Serializable {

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
     * himgWidth : 80
     * himgHeight : 80
     * isEnoughInventory : 1
     * sptype : 0
     * sptypeName : 经销
     * planId : dJtQN589
     * planTitle : 测试套餐1
     * planStatus : 1
     * plans : [{"planId":"dJtQN589","planType":"1","planTitle":"测试套餐1","isAvailable":"1","isCurrent":"0","sptype":"0","sptypeName":"经销"}]
     * totalMoney : 50
     * suitPrice : 2.5
     * suitItemQty : 3
     * suitMoney : 7.5
     * suitQty : 2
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
    /**
     * isSelect, sptype and planStatus are strings such as "1", not booleans or ints.
     */
    public String isSelect;
    public String headImage;
    public String headImageFull;
    public int himgWidth;
    public int himgHeight;
    /**
     * isEnoughInventory is an int here, while isSelect is a string, so compare each one by its own
     * type.
     */
    public int isEnoughInventory;
    public String sptype;
    public String sptypeName;
    public String planId;
    public String planTitle;
    public String planStatus;
    public double totalMoney;
    /**
     * In the sample, suitMoney 7.5 equals suitPrice 2.5 times suitItemQty 3.
     */
    public double suitPrice;
    public int suitItemQty;
    public double suitMoney;
    public int suitQty;

    public List<Bean_responseGWC_items> items;
    public List<Bean_response_GWC_plans> plans;
}
