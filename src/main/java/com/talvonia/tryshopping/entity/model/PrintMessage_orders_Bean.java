/*
 * Gathers, as public fields, the values needed to print an order receipt or label: product and
 * price data, a label list, item lists, quantities and promotion prices. Most values are Strings,
 * so numbers are stored as text exactly as given.
 */
package com.talvonia.tryshopping.entity.model;

import com.talvonia.tryshopping.entity.model.place.Bean_Lable;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

/**
 * 用于包涵订单所需要打印小票的参数,所以只用于打印消息的封装实体,不包含其他内容
 */

public class PrintMessage_orders_Bean {

    /*默认参数   */
    public int barcode_length;//标签数量
    public String basePrice;
    public String name;
    public String skuBarcode;
    public String price;//售价
    public String unit;
    public String specName;
    public String daogou;
    public String daogouCode;
    //(特殊)集合参数
    public List<Bean_Lable> labels;

    /*扩展参数   */
    public String quantity;//购买数量
    public String productType;//商品类型
    public String dtNum;//配送编号,
    public String ytNum;

    public List<Bean_DataLine_SearchGood2> bmItems;
    public String refundMoney;//退货金额,
    public String totalQuantity;//	总的销售数量,
    public String pickUpQuantity;//	自提数量,
    public String deliveryQuantity;//	配送数量,
    public String refundQuantity;//	退货数量
    public String docType;

    /*标签打印的  快递单获取参数*/
    public String promotionPrice;//最终促销价
    /**
     * Starts as an empty string rather than null, so string methods called on it don't throw
     * before it is set.
     */
    public String isPromotion="";//是否促销
    public String memberPrice;//	会员价
    public String realPrice;//	实际成交价
    public String promotionTag;//	促销标签
    public String promotionTotal;//	最终总的优惠金额
    /**
     * Starts as "0" so a count exists even if never set; being text, it needs parsing before
     * arithmetic.
     */
    public String sum="0";//	商品数量  计算出
    public double salePrice;//定价

}
