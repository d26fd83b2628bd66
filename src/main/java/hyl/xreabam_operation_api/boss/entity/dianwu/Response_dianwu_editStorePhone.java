package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 门店变更联系电话 应答实体类.
 */
public class Response_dianwu_editStorePhone extends BaseResponse_Talvonia {

}
