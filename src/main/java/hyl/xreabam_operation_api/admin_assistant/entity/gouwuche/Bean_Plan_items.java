package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Item inside a plan. isAvailable and isCurrent are strings.
 */
public class Bean_Plan_items implements Serializable {

    /**
     * itemId : string
     * specId : string
     * isAvailable : string
     * isCurrent : string
     * pid : string
     * quantity : 0
     * specName : string
     * tagName : string
     * title : string
     * itemName : string
     * productType : string
     * productTypeName : string
     * salePrice : 0
     * imageUrl : string
     */

    public String itemId;
    public String specId;
    public String isAvailable;
    public String isCurrent;
    public String pid;
    /**
     * quantity is an int and salePrice is a double, following the sample above.
     */
    public int quantity;
    public String specName;
    public String tagName;
    public String title;
    public String itemName;
    public String productType;
    public String productTypeName;
    public double salePrice;
    public String imageUrl;
}
