/*
 * One baby record sent when adding babies; sex is a string code and the birth date a formatted
 * string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.bb;

public class Bean_DataJson_member_bb {


    public String memberId;//对应业务ID(如果是开单环节任职置业后，这里就可能是订单ID，是档案环节的话，这里就是用户档案ID)
    public String mbId;//医生对应我们这边的mbID或者用户对应身体档案的ID
    public String name;//宝宝名
    public String sex;//（1，男；2，女）

    public String birthDate;//出生时间，格式YYYY-MM-DD，例如：2016-07-01
    public String place;//出生地点

}
