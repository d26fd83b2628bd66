/*
 * Paged reply type that adds nothing to BaseResponse_Page_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class ResponXXXX extends BaseResponse_Page_Talvonia {

}
