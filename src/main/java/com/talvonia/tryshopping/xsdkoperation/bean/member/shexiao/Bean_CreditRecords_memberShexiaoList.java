package com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao;

import java.util.List;

/**
 * Paged list of credit-sale records; field names match the sample keys.
 */
public class Bean_CreditRecords_memberShexiaoList {

    /*"creditRecords" : {
            "pageCount" : 1,
            "content" : [
    {
        "id" : "01B262EAA588BFD701B8D74A28693004",
            "type" : 0,
            "companyId" : "01B262EAA588BFD701B8D74A28693004",
            "companyName" : "公司1",
            "sourceId" : "01B262EAA588BFD701B8D74A28693004",

            "debtAmount" : 15229.04,//欠款金额
            "paidAmount" : 17105.33,//已还款金额
            "creditAmount" : 17605.33,//赊销金额

            "repaymentDate" : "2017-09-30 12:00:00",//还款日期
            "remarks" : "...",//备注
            "createDate" : "2017-06-23 15:30:15",//赊销时间
            "status" : true
    }
            ],
            "pageIndex" : 0,
            "pageSize" : 10,
            "totalCount" : 2,
            "first" : true,
            "last" : true
    },
    */
    public int totalCount;
    public int pageSize;
    public List<Bean_Content_memberShexiaoList> content;
    public boolean last;
    public int pageCount;
    public int pageIndex;
    public boolean first;
}
