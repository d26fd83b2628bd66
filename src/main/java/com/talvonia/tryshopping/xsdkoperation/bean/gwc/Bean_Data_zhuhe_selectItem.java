package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/**
 * Selectable products of one plan, keyed by itemKey, whose prefix tells the kind of plan.
 */
public class Bean_Data_zhuhe_selectItem {
    /** 套装或者重组商品对相应的商品的itemKey，可以当成一个方案里的更细粒度的商品纬度ID
     为了更符合模板方案模式，将商品信息和itemKey集合到一起，方便操作
     *$specialOffer_specId 特价商品
     *$wholeOrderReduce_specId 整单满减商品
     *$allgive_planId_proSpecId 满赠优惠中赠品和赠品等级
     */
    public String itemKey;
    /**优惠方案id*/
    public String planId;
    /**
     * Plan status.
     */
    public int planStatus;
    /**优惠方案title*/
    public String planTitle;
    /**商品信息*/
    public Bean_ItemsPage_shopcart_zenping_or_huangou shopCartItemProducts;
}
