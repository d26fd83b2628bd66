/*
 * One page of item results, each a Bean_FirstBaseMitemResult_searchItem, with paging counters and
 * first/last flags; Bean_Data_searchItemNewApi holds it as baseMitemResults.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import java.util.List;

/**
 * 扫码规则匹配到的商品结果
 */
public class Bean_BaseMitemResults_searchItem {
    //{"content":[{"costPrice":3.85,"dealPrice":0,"hasLabel":1,"isUniqueCode":1,"itemCode":"3a9051cb","itemId":"99D3E7B011BDC604647E7E96B0248BB3","itemName":"六神花露水160ml","itemUnit":"bbb","maxPrice":8,"minPrice":0,"salePriceRange":"5.5~8","specId":"01A9E5E3FD4BE69D71BD89528A801480","specInv":64.56,"specName":"默认规格","specType":1,"uniqueCodeType":2}],"pageCount":1,"pageIndex":0,"pageSize":50,"totalCount":1,"first":true,"last":true}

    public List<Bean_FirstBaseMitemResult_searchItem> content;
    /**
     * The paging counters are long here, whereas BeanChangeBomListData declares the same-named
     * counters as int.
     */
    public long pageCount;
    public long pageIndex;
    public long pageSize;
    public long totalCount;
    public boolean first;
    public boolean last;
}
