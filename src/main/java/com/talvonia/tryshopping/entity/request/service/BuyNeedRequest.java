package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 求购列表
 */
@ApiCode("Business/MbReq/getList")
public class BuyNeedRequest extends PageRequest {

    /**
     * Pass two digits for a top category, two levels for a subcategory; join several with commas,
     * e.g. "11,13".
     */
    private String dataType;//dataType	String				商品类型 0:全部 11:水暖工程 12:大理石背景墙 13:工程服务 14:安防监控 15:扣板|玻璃|石材 16:台阶|井盖 21:地板 22:意大利瓷砖 23:抛光砖|抛光石材 24:微晶石 25:陶瓷（抛釉））查大目录直接传递两位，查子目录传两级，多个之间英文逗号间隔(11,13)
    /**
     * Only DefDate or ReqID; ReqID applies when this is left null.
     */
    private String orderField;// orderField	String				排序字段(DefDate,ReqID) DefDate:最后有效日期 ReqID:创建时间(默认)
    /**
     * Only asc or desc; desc is the server default.
     */
    private String orderSort;// orderSort	String				排序类型(asc,desc=默认)
    /**
     * Several filters combine as a union and cannot cascade.
     */
    private List<FilterBean> searchBeans;//searchBeans	Array	N			如果有多个条件之间为并集的关系，不能级联

    /**
     * Sort and filters stay null, so server defaults apply.
     */
    public BuyNeedRequest(String dataType) {
        this.dataType = dataType;
    }

    public BuyNeedRequest(String dataType, List<FilterBean> searchBeans) {
        this.dataType = dataType;
        this.searchBeans = searchBeans;
    }

    public BuyNeedRequest(String dataType, String orderField, String orderSort, List<FilterBean> searchBeans) {
        this.dataType = dataType;
        this.orderField = orderField;
        this.orderSort = orderSort;
        this.searchBeans = searchBeans;
    }
}
