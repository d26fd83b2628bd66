/*
 * Adds a content list of Bean_DataLine_SearchGood2 rows to the fields inherited from
 * BaseBeanItemsPage.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.base.BaseBeanItemsPage;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_ItemsPage_shopcart_zenping_or_huangou extends BaseBeanItemsPage {
    public List<Bean_DataLine_SearchGood2> content;
}
