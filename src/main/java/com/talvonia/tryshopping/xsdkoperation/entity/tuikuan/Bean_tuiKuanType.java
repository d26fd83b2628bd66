/*
 * One refund payment method as returned by the server, with its amount, status and the individual
 * transactions paid through it; serializable so it can travel with the response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import java.io.Serializable;
import java.util.List;

public class Bean_tuiKuanType implements Serializable {
    public String code;//":"CASH",
    public String name;//":"现金",
    public double payAmount;//":1,
    public String status;//":"1",
    public List<Bean_tradingList> tradingList;
    public String logo;//":"",
    //如果是会员卡，则有卡号
    public String cardNo;//":"",//卡号 ，其他情况，没有此字段
    public int isSystem;//":"1" //"是否系统模式，1系统，0自定义"
}
