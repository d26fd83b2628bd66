// Stand-in for Tencent IM SDK's V2TIMGroupMemberInfo (who sent a group message).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {

    String nickName;

    public String getNickName() {
        return nickName;
    }
}
