/*
 * Login response whose DataLine holds the user's LoginDataLine record.
 */
package hyl.xreabam_operation_api.daily_work.entity.login;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Login extends BaseResponse_Talvonia {

    public LoginDataLine DataLine;
}
