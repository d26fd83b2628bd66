/*
 * Request body for registering a device, sending its equipment id and location along with the
 * token-bearing base request.
 */
package hyl.xreabam_operation_api.member_check.entity.device_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 注册设备
 */
public class Request_Device_Info extends BaseRequest_TokenId_Talvonia {
    public String equipmentId;
    public String location;
}
