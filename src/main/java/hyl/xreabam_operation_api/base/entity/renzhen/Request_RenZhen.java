package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Submits the user's name, sex, chosen store and role; sex is sent as the string "0" or "1", not a
 * number.
 */
public class Request_RenZhen extends BaseRequest_TokenId_Talvonia {
    /***
     *  姓名
     */
    public String userName;

    /***
     * 性别
     *  0--女 1--男
     */
    public String sex;

    /***
     * 商城ID
     */
    public String scId;

    /***
     * 角色ID
     */
    public String userType;

    /****
     * 角色名称
     */
    public String userTypeName;
}
/**
 "sex": "1",
 "scId": "d9e75718-8b8b-4250-8e7d-da805056571b",
 "userType": "lebbef-41d5-b9ee-fc07025a8f4d",
 "userTypeName": "默认销售员"
 */
