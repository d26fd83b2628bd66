package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 *  商家推荐搜索商品
 */
public class Response_recommend_goods extends BaseResponse_Page_Talvonia implements Serializable {

    /**
     商品列表
     */
    public List<Bean_SearchGoodsItem> DataLine;
}
