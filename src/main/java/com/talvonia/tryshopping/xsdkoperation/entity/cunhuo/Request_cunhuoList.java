/*
 * Paged request for the inventory list with a search word, a sort field and direction, and filter
 * selections as FilterBean entries in searchBeans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_cunhuoList extends BaseRequest_Page_Talvonia {
//    {"tokenId":"<TOKEN_ID>","orderField":"specInv","orderSort":0,
// "searchBeans":[{"typeName":"品牌","typeCode":"brandFid","dataType":"CHECK","isSingle":0,
// "items":[{"itemValue":"12603869791232342","itemName":"jhlyt"}]},{"typeName":"在售标记","typeCode":"onSale","dataType":"RADIO","isSingle":1,"items":[{"itemValue":"1","itemName":"当前在售"}]}]}

    public String sword;
    public String orderField;
    /**
     * Declared as a string here, although the sample request sends orderSort as the number 0.
     */
    public String orderSort;

    public List<FilterBean> searchBeans ;
}
