package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索商品
 */
public class Response_search_goods extends BaseResponse_Page_Talvonia implements Serializable {

    /**
     搜索商品列表
     */
    public List<Bean_SearchGoodsItem> DataLine;
}
