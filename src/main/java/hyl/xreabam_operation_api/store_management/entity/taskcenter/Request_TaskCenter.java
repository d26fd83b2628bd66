package hyl.xreabam_operation_api.store_management.entity.taskcenter;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 首页任务中心
 */
public class Request_TaskCenter extends BaseRequest_TokenId_Talvonia {

}
