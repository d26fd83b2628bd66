/*
 * Serializable member block, used as Response_jifen_good.memberInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import java.io.Serializable;

public class Bean_MemberInfo_jifengood implements Serializable{

    /**
     "memberInfo": {
     "integral": 0.0000,//剩余积分
     "memberName": "测试人员",
     "memberId": "test_superadmin_9575a482"
     },
     */

    public String memberName, phone, memberId;
    /**
     * Stored as a double, so the sample value 0.0000 is held as 0.0.
     */
    public double integral;
}
