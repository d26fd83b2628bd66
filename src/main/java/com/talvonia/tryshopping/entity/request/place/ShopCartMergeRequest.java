/*
 * Cart-merge request that adds an item or a suit to a member's cart; shopCartId marks whether the
 * line already exists. Three constructors fill different subsets of the fields, and any field a
 * constructor skips stays null. No value is checked here.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/Merge")//购物车合并 Business/ShopCart/Merge
public class ShopCartMergeRequest extends BaseRequest
{
    //商品ID(必填)
    private String itemId;
    //规格ID(非必填)
    private String specId;
    //数量(小于1表示无效)
    private double quantity;
    //搭配方案Id(套装必填)
    private String planId;
    //是否为套装商品(Y是  N否)
    private String isSuit;
    //会员ID(必填)
    private String memberId;
    //商品串码(非必填:按逗号分割SN128,SN256)
    private List<String> barcodes;
    //订单类型(SO零售订单  PE采购订单,目前只传SO)
    private String orderDocType;
    //购物车Id(根据此参数识别出是否已在购物车存在)
    private String shopCartId;

    private String ptype;// 商品分类编码

    /**
     * Plain item form: planId, isSuit and ptype stay null.
     */
    public ShopCartMergeRequest(String itemId, String specId, double quantity, String memberId, List<String> barcodes, String orderDocType, String shopCartId)
    {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.memberId = memberId;
        this.barcodes = barcodes;
        this.orderDocType = orderDocType;
        this.shopCartId = shopCartId;
    }

    /**
     * Suit form: sets planId and isSuit but leaves ptype null. Quantity is the first argument
     * here, unlike in the other two forms.
     */
    public ShopCartMergeRequest(double quantity, String itemId, String specId, String planId, String isSuit, String memberId, List<String> barcodes, String orderDocType, String shopCartId)
    {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.planId = planId;
        this.isSuit = isSuit;
        this.memberId = memberId;
        this.barcodes = barcodes;
        this.orderDocType = orderDocType;
        this.shopCartId = shopCartId;
    }

    /**
     * Full form that sets every field, including ptype. Here isSuit comes before planId, the
     * reverse of the nine-argument form, so check the argument order at each call site.
     */
    public ShopCartMergeRequest(String itemId, String specId, double quantity, String isSuit, String planId, String memberId, String ptype, List<String> barcodes, String orderDocType, String shopCartId)
    {
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.isSuit = isSuit;
        this.planId = planId;
        this.memberId = memberId;
        this.ptype = ptype;
        this.barcodes = barcodes;
        this.orderDocType = orderDocType;
        this.shopCartId = shopCartId;
    }
}
