package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

/**
 * One line of a shared order. The line totals come from the server and are never worked out here.
 */
public class Bean_OrderItems_getOrderShareDetail {

    /**
     * itemId : 商品Id
     * itemCode : 商品编码
     * itemName : 商品名称
     * specId : 规格Id
     * specName : 规格名称
     * unit : 单位
     * remark : 商品描述
     * quantity : 商品数量
     * listPrice : 标志价
     * oprice : 原价
     * realPrice : 实际价格
     * lineTotal : 总金额
     * listPriceLineTotal : 总标准价
     * promotionMoney : 优惠金额
     * discount : 折扣
     * parentId : 参与活动Id
     * isGive : 是否赠送
     * planId : 方案Id
     * planTitle : 方案名称
     * spType : 商品类型
     * spTypeName : 商品类型名称
     * productType : 商品产品类型
     * productTypeName : 商品产品类型名称
     * imageUrlFull : 图片地址
     * barCodes : 条码
     * opriceLineTotal : 总原价
     * realPriceLineTotal : 总实价
     */

    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public String unit;
    public String remark;
    /**
     * Quantity is a double, so fractional amounts such as 1.5 fit.
     */
    public double quantity;
    public double listPrice;
    public double oprice;
    public double realPrice;
    public double lineTotal;
    public double listPriceLineTotal;
    public double promotionMoney;
    public double discount;
    public String parentId;
    /**
     * Int flag, so a default of 0 holds when the field is absent.
     */
    public int isGive;
    public String planId;
    public String planTitle;
    public String spType;
    public String spTypeName;
    public String productType;
    public String productTypeName;
    public String imageUrlFull;
    public String barCodes;
    public double opriceLineTotal;
    public double realPriceLineTotal;
}
