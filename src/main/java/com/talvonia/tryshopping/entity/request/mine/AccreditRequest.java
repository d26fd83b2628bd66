/*
 * Request tagged with ApiCode "System/SubmitUserAuthInfo" that bundles a user type, a boss phone
 * with its verification code, and a user name, all set in one constructor.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/SubmitUserAuthInfo")
public class AccreditRequest extends BaseRequest {

    /*
    "userType": "",            //用户类型 Customer  BossRefer   PersonnelRefer  Waiter
	"bossPhone": "",           //老板手机号
	"bossPhoneRandNum": "",    //老板手机号验证码
	"userName": ""             //用户名称
     */

    private String userType;
    private String bossPhone;
    private String bossPhoneRandNum;
    private String userName;

    /**
     * Arguments are stored in declaration order without validation, and userType is not checked
     * against any fixed set of values.
     */
    public AccreditRequest(String userType, String bossPhone, String bossPhoneRandNum, String userName) {
        this.userType = userType;
        this.bossPhone = bossPhone;
        this.bossPhoneRandNum = bossPhoneRandNum;
        this.userName = userName;
    }
}
