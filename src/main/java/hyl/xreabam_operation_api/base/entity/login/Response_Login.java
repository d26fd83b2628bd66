/*
 * Login result: an ErrorCode string and DataLine, the logged-in user's Bean_Login, on top of the
 * base response fields.
 */
package hyl.xreabam_operation_api.base.entity.login;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_Login extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public Bean_Login DataLine;

    public Response_Login() {
    }

}
