package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

/**
 * Plan header returned together with a combo selection.
 */
public class Bean_zhuhetaozhuang_select_PlanData {

    /*
    * "planData": {
      "sptype": "0",
      "sptypeName": "商品",
      "planId": "e8b48f8378bd",
      "planType": "0",
      "planTypeName": "商品",
      "planTitle": "哇哈哈",
      "shopCartId": "514798f988894863a722b7c8460eb476"
    },
    * */

    public String sptype;
    public String sptypeName;
    public String planId;
    public String planType;
    public String planTypeName;
    public String planTitle;
    /**
     * The cart line that the selection belongs to.
     */
    public String shopCartId;
}
