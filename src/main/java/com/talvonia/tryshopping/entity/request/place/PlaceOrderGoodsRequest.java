package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * Paged product list for placing orders; couponId and isCoupon are never set by a constructor.
 */
@ApiCode("Product/GetProductListO") //下单商品列表 Product/GetProductListO
public class PlaceOrderGoodsRequest extends PageRequest
{
    public String couponId;//(非必填)
    /**
     * Primitive boolean, so it defaults to false when not set.
     */
    public boolean isCoupon;
    public String orderField;//(非必选:docType:订单类型  itemName:商品名称 status:订单状态  dateTime:下单时间)
    public String orderSort; //(非必选:asc:升序 desc:降序)
    public List<FilterBean> searchBeans; //prupose 目的 caseNo 病历号 status 状态 account 提交人账户名 operator 提交人姓名 docType 订单类型 date 日期 productType 商品类型
    public String itemTypefCode;//商品类型编码时必传
    public String ptype;//商品分类编码时必传：
    public String isShopCart;
    public String filterType;//DefaultPark泊位 DefaultSuit套装 DefaultMedical普通药品 org.codeArray选中商品编码
    public String sword;

    /**
     * Sets the type and category codes but leaves sword null.
     */
    public PlaceOrderGoodsRequest(String itemTypefCode, String ptype, String isShopCart, String filterType)
    {
        this.itemTypefCode = itemTypefCode;
        this.ptype = ptype;
        this.isShopCart = isShopCart;
        this.filterType = filterType;
    }

    // itemTypeCode 不参与请求
    public PlaceOrderGoodsRequest(String ptype, String isShopCart, String sword, String itemTypeCode, String filterType)
    {
        this.ptype = ptype;
        this.isShopCart = isShopCart;
        this.sword = sword;
        this.filterType = filterType;
    }
}
