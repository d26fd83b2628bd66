/*
 * Groups the products of one held-order cart entry under its item key. The products reuse the
 * goods-list line bean.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

/**购物车挂单获取商品列表*/
public class Bean_CartItems_hang_itenlist implements Serializable{
   public String itemKey;
   public List<Bean_DataLine_SearchGood2> products;
}
