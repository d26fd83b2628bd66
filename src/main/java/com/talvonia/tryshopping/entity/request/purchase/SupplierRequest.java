/*
 * Describes a page of suppliers, tagged with the ApiCode "Business/Supplier/SupplierList". Its
 * sort fields are named supField and supSort rather than field and sort.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Supplier/SupplierList")
public class SupplierRequest extends PageRequest {
    private String supField;//	排序字段
    private String supSort;// 排序方式
    private String listType;// 供应商列表类型 all：全部  start：启用 stop：停用（可为空，默认All）
    private String keyWord;// 搜索关键字
    private List<FilterBean> searchBeans;// 品牌id

    /**
     * The only constructor, so all five values must be passed, with null where a value is not
     * wanted. The first four are Strings, so their order is not checked by the compiler.
     */
    public SupplierRequest(String supField, String supSort, String listType, String keyWord, List<FilterBean> searchBeans) {
        this.supField = supField;
        this.supSort = supSort;
        this.listType = listType;
        this.keyWord = keyWord;
        this.searchBeans = searchBeans;
    }
}
