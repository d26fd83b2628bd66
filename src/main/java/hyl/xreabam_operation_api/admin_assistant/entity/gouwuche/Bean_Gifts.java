package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Gift entry, Serializable like the other beans here.
 */
public class Bean_Gifts implements Serializable {

    /**
     * itemId : string
     * specId : string
     * itemCode : string
     * itemName : string
     * salePrice : 0
     * skuBarcode : string
     * tagName : string
     * pid : string
     * title : string
     * itemType : string
     * groupItemType : string
     * imageUrl : string
     * quantity : 0
     * isCurrent : string
     * orderTotalAmount : 0
     * specName : string
     * itemCount : 0
     * isAvailable : string
     */

    public String itemId;
    public String specId;
    public String itemCode;
    public String itemName;
    public double salePrice;
    public String skuBarcode;
    public String tagName;
    public String pid;
    public String title;
    public String itemType;
    public String groupItemType;
    public String imageUrl;
    public int quantity;
    /**
     * isCurrent and isAvailable are strings, not booleans.
     */
    public String isCurrent;
    public double orderTotalAmount;
    public String specName;
    public int itemCount;
    public String isAvailable;
}
