package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

public class Bean_member_quanyika_detail {
/**
 * "channel":"10",
 "channelName":"手动调整",
 "changeDay": "400",
 "createDate":"2018-05-14 13:53:02",
 "createName":"dd",
 "totalDay":"400",
 "orderItemId":"68e9f58869af41758739044199e53d84",
 */
    public int channel;//0
    public String channelName;//"channelName":"手动调整",
    public String createDate;//: "2018-05-14 13:53:02",
    public int realPrice;//"realPrice":200
    public String createName;//"createName":"dd",
    public String orderItemId;//"orderItemId":"68e9f58869af41758739044199e53d84",
    /**
     * The sample sends changeDay and totalDay as quoted strings, but here they are ints, so the
     * parser has to convert them.
     */
    public int changeDay;//改变的会员权益卡时间 "changeDay": "400",
    public int totalDay;//"totalDay":"400",
    public String companyName;//公司名称
    public String staffName;//操作的员工姓名

    // channel:
    // <option value="10">手动调整</option>
    // <option value="20">推荐奖励</option>
    // <option value="30">积分兑换</option>
    // <option value="40">销售商品</option>
    // <option value="50">充值</option>
    // <option value="60">活动赠送</option>
    // <option value="70">充值商品赠送</option>
    // "realPrice": 0, 权益卡充值时用用户输入的金额实际支付的金额
}
