/*
 * One entry of a paged goods listing, as the element type of
 * Response_huoyuan_goods_item_list.DataLine. It carries prices, cost range, stock and cart
 * quantities, and image data. It has no logic, so unset numbers read as 0 and unset strings as
 * null.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsItem implements Serializable {

    /**
     * imageWidth : 540
     * dealPrice : 10
     * minCostPrice : 5
     * imageHeight : 540
     * onHandQty : 999999
     * salePrice : 5
     * maxCostPrice : 5
     * hasSpec : 0
     * isReple : 0
     * invQty : 0
     * shopCartQty : 2
     * saleQty : 0
     * itemId : 1108649973058925573
     * itemName : 测试商品
     * specType : 1
     * costPrice : 5
     * minPrice : 10
     * maxPrice : 10
     */

    public String imageWidth;
    public String imageUrl;
    public double dealPrice;
    public double minCostPrice;
    /**
     * imageWidth and imageHeight are Strings here but int in the image list classes, so moving
     * values between them needs a conversion.
     */
    public String imageHeight;
    public int onHandQty;
    public double salePrice;
    public double maxCostPrice;
    /**
     * hasSpec is a String while isReple and specType are int, so each flag is compared in its own
     * type.
     */
    public String hasSpec;
    public int isReple;
    public int invQty;
    public int shopCartQty;
    /**
     * saleQty is double here, though Response_huoyuan_goods_item_detail declares it as int.
     */
    public double saleQty;
    /**
     * itemId is a String, and the sample's 19-digit id is far above the int maximum of 2147483647.
     */
    public String itemId;
    public String itemName;
    public String imageUrlFull;
    public int specType;
    public double costPrice;
    public double minPrice;
    public double maxPrice;


}
