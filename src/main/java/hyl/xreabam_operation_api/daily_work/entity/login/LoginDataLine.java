/*
 * User record inside Response_Login, including the tokenId string sent back at login.
 */
package hyl.xreabam_operation_api.daily_work.entity.login;

public class LoginDataLine {

    public String userId;
    public String userName;
    public String userCode;
    public String remark;
    public String status;
    public String statusName;
    public String tokenId;

}
