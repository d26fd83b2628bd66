/*
 * One Request_send_youhuiquan.memberIdsMap entry; its quantity starts at 1.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

public class Bean_MemberIdsMap_send_yhq {
    public String memberId;
    public int quantity;

    /**
     * As the only constructor, it removes Java's default no-argument constructor.
     */
    public Bean_MemberIdsMap_send_yhq(String memberId) {
        this.quantity = 1;
        this.memberId = memberId;
    }
}
