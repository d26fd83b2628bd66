/*
 * Returns one page of HuoYuanGoodsItem entries in DataLine, extending the paged base response
 * instead of the plain one.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_huoyuan_goods_item_list extends BaseResponse_Page_Talvonia implements Serializable {

    public List<HuoYuanGoodsItem> DataLine;
}
