/*
 * Home task-center figures: the checkVouchQty, whsOutQty and whsInQty counts, each paired with a
 * date string.
 */
package hyl.xreabam_operation_api.store_management.entity.taskcenter;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_TaskCenter extends BaseResponse_Talvonia {

    public int checkVouchQty;
    public int whsOutQty;
    public int whsInQty;

    public String checkVouchDate;
    public String whsInDate;
    public String whsOutDate;
}
