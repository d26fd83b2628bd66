/*
 * Task-center request that adds nothing to the base request fields.
 */
package hyl.xreabam_operation_api.picker.entity.taskcenter;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_TaskCenter extends BaseRequest_TokenId_Talvonia {
}
