/*
 * Declares no fields of its own; everything sent comes from its base request class.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_huoyuan_goods_type_list extends BaseRequest_TokenId_Talvonia {
}
