/*
 * Describes a page of the list sent under the ApiCode "Business/POrder/List". It can carry a sort
 * field and direction, filter beans, a keyword and a list type chosen from the codes listed on
 * listType.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/POrder/List")
public class PurchaseRequest extends PageRequest {
    /**
     * 排序字段
     */
    private String field;
    /**
     * 排序方式
     * 升序asc ；降序desc
     */
    private String sort;
    /**
     * 品牌列表，数组格式，可为空
     */
    private List<FilterBean> searchBeans;
    /**
     * 搜索关键字，可为空
     */
    private String keyWord;
    /**
     * PendingAll:已下单的全部
     * PendingArrival：已下单的未到货
     * ArrivalYes：已到货的
     * PendingPayment：未付款
     * PaymentYes：已付款
     * PENDINGINVOICE：待开具发票的采购单
     * ISINVOICE：已开具发票的采购单
     * 可为空，默认PendingAll
     */
    private String listType;

    /**
     * Sets sort and filters only, leaving keyWord and listType null.
     */
    public PurchaseRequest(String field, String sort, List<FilterBean> searchBeans) {
        this.field = field;
        this.sort = sort;
        this.searchBeans = searchBeans;
    }
    /**
     * Sets keyword, filters and list type, leaving field and sort null. The order is keyWord,
     * searchBeans, listType, the reverse of ArrivalRequest's; both ends are Strings, so mixing
     * them up compiles.
     */
    public PurchaseRequest(String keyWord, List<FilterBean> searchBeans, String listType) {
        this.keyWord = keyWord;
        this.searchBeans = searchBeans;
        this.listType = listType;
    }
}
