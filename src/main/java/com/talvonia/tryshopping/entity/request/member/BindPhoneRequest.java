/*
 * Carries what Business/Member/BindPhone needs to link a phone number to a member: the phone, the
 * SMS code, a name, a birth date and a sex.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/BindPhone")
public class BindPhoneRequest extends BaseRequest {

    private String memberId;//用户No：memberId
    private String phone;//手机号：phone
    private String vCode;//短信验证码
    private String memberName;//微信昵称
    private String birthDate;//出生日期：出生日期
    //格式为xxxx-xx-xx
    private String sex;//性别：sex

    /**
     * Every value is stored as given; the birth date string is not checked against the xxxx-xx-xx
     * pattern noted on its field.
     */
    public BindPhoneRequest(String memberId, String phone, String vCode, String memberName, String birthDate, String sex) {
        this.memberId = memberId;
        this.phone = phone;
        this.vCode = vCode;
        this.memberName = memberName;
        this.birthDate = birthDate;
        this.sex = sex;
    }
}
