package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 门店店员信息修改 应答实体类.
 */
public class Response_dianwu_editSalerInfo extends BaseResponse_Talvonia {

}
