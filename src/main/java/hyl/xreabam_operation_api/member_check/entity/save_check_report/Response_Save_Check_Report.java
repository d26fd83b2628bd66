/*
 * Result type of the save-check-report call, carrying only what its base response class holds.
 */
package hyl.xreabam_operation_api.member_check.entity.save_check_report;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Save_Check_Report extends BaseResponse_Talvonia {
    /**
     * 无返回实体
     */
}
