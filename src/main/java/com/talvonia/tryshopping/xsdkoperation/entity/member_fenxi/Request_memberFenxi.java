/*
 * Token-based, unpaged request with a date range, two optional filter strings, and a sort field
 * and direction. Per the field comments, leaving a filter unset covers every member or source.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_memberFenxi extends BaseRequest_TokenId_Talvonia {
    public String beginDate;
    public String endDate;
    public String filterType;//老会员遭遇期(筛选)：oldMember老会员遭遇期 lateMember流失会员|全部会员不用穿
    public String filterSource;//request 会员来源：staff人工录入，shopping购物车进入，apply申请进入 不传表示全部

    public String orderField;//totalCount, count,排序类型  默认人次，totalMoney（选择金日期分析额，选择按人数，日期分析人数)
    public String orderSort;
}
