/*
 * Response body extending BaseResponse_Page_Talvonia whose data is a list of
 * Bean_DataLine_SearchGood2 from the gonghuoguanli entity package, instead of a single gift-list
 * bean.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_listShoppingcartGiftForDinghuo_jieti extends BaseResponse_Page_Talvonia implements Serializable {
    public List<Bean_DataLine_SearchGood2> data;
}
