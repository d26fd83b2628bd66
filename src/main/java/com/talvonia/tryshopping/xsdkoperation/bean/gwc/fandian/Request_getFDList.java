package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 4.返点与红包倍率组合接口
 rebatesReward/list        POST
 <p/>
 支持版本：v1
 <p/>
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	类似linNum	参数名	可空    备注
 帐号信息          tokenId       否   登陆后获取的UserInfo即tokenId
 非接口参数(类似pageNo)	 openFunction	是	开通类型     1开通 -1未开通
 非接口参数(类似pageNumbers)	 pageSize    否  每页行数
 非接口参数(类似pageNo)	 pageNo	       否  当前页码
 */
public class Request_getFDList extends BaseRequest_Page_Talvonia {
    /**
     * 1 asks for open functions and -1 for ones that are not open. Left at 0 unless set.
     */
    public int openFunction;
    /**
     * Optional. FANDIAN asks for rebates and REDOUBLE for red packets. Left null, which asks for
     * no type filter.
     */
    public String cTypeCode;// 选填(类别编码  FANDIAN:返点  REDOUBLE：红包)
}
