/*
 * Holds one shopping cart item: its selection and promotion flags as ints, its quantity, the
 * products behind it, and price totals as doubles. Fields under the first comment also come back
 * from a plain re-query. Fields under the second comment, such as add-on items, gifts, coupons,
 * guide staff and points, are filled only from the cart detail query.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_rebatesReward_redoubled;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_GiveCoupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Staff;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_Data_gwc_item {

    //参考重新查询也需获取的参数
    public int shopCartItemType;
    public int selectedStatus;
    public int promotionSelectionStatus;
    public int hasAvailablePromotion;
    public int isUniqueCode;
    public double quantity;
    public String remark;
    public String mainSpecId;
    public String itemKey;
    public String createTime;
    public List<Bean_DataLine_SearchGood2> productSet;

    //额外需从购物车详情查询才有的参数:(加购商品，赠品，优惠券，导购员，积分)
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;//加购商品
    public List<Bean_DataLine_SearchGood2> giftProductSet;//赠品
    public List<Bean_GiveCoupons> giveCoupons;//优惠券
    public Bean_Staff staff;//导购员
    public double giveIntegral;//积分
    /**
     * Redoubled and rebatesReward share the Bean_rebatesReward_redoubled type, so both are read
     * the same way.
     */
    public Bean_rebatesReward_redoubled redoubled;//加倍积分
    public Bean_rebatesReward_redoubled rebatesReward;//返利

    public double packageUnitPrice;
    public double dealPriceAmount;
    public double discouAmount;
}
