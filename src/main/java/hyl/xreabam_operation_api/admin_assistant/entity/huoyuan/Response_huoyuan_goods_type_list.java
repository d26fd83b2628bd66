/*
 * Returns the category tree as a list of parent types, each holding its own child types.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_huoyuan_goods_type_list extends BaseResponse_Talvonia implements Serializable {

    public List<HuoYuanGoodsType> DataLine;
}
