/*
 * Paged member search for Business/Member/List combining a keyword, a filter scope, a sort field
 * and direction, and filter beans. Each of the four constructors fills a different subset and
 * leaves the rest null.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Member/List")
public class MemberIndexRequest extends PageRequest {

    private String searchWord;//默认值空，全文模糊检索，检索条件 微信昵称、真实姓名、电话
    private String filterType;//默认0全部，查询范围：0全部 1最近消费 2生日 4本月生日
    private String orderField;//activeTime;credit;creditUsed;dateCreate;sumIntegral;sumPrice;//默认dateCreate

    private String orderSort;//默认值降序

    private List<FilterBean> searchBeans;//默认值″，过滤条件，具体格式和数据字典见列表

    /**
     * Leaves orderField and orderSort null; the field notes give dateCreate and descending as the
     * defaults for that case.
     */
    public MemberIndexRequest(String searchWord, List<FilterBean> searchBeans) {
        this.searchWord = searchWord;
        this.searchBeans = searchBeans;
    }

    /**
     * The only constructor that sets filterType; the others leave it null.
     */
    public MemberIndexRequest(String searchWord, String filterType) {
        this.searchWord = searchWord;
        this.filterType = filterType;
    }

    /**
     * Takes orderField before searchWord, unlike the two constructors above, which start with
     * searchWord.
     */
    public MemberIndexRequest(String orderField, String searchWord, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.searchWord = searchWord;
        this.searchBeans = searchBeans;
    }

    /**
     * Like the previous constructor, with orderSort added as the third argument.
     */
    public MemberIndexRequest(String orderField, String searchWord, String orderSort, List<FilterBean> searchBeans) {
        this.orderField = orderField;
        this.searchWord = searchWord;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
