/*
 * Returns a state as a code and a display name, both strings, with no fixed set of values in the
 * code.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_jiaoban_state extends BaseResponse_Talvonia implements Serializable {
    public String stateCode;
    public String stateName;
}
