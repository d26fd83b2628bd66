/*
 * Public-field holder for the single user record in a login response, including its token id.
 */
package hyl.xreabam_operation_api.store_management.entity.login;

public class LoginDataLine {

    public String userCode;
    public String userId;
    public String userName;
    public String remark;
    public String status;
    public String statusName;
    public String tokenId;
}
