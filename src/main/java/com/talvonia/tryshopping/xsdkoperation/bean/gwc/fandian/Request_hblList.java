package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 3.配置信息显示-红包倍率列表接口
 shopCart/getRedoubledList        POST
 支持版本：v1
 <p/>
 返回格式：JSON
 <p/>
 请求参数
 来源参数名	类似linNum	参数名	可空    备注
 帐号信息          tokenId       否   登陆后获取的UserInfo即tokenId
 非接口参数(类似pageNo)	 onlySetting	是	是否只获取配置信息1开通 -1未开通
 非接口参数(类似pageNumbers)	 pageSize    否  每页行数
 非接口参数(类似pageNo)	 pageNo	       否  当前页码
 */
public class Request_hblList extends BaseRequest_Page_Talvonia {
    /**
     * 1 asks only for the setting info and -1 does not. The int default of 0 is sent unless it is
     * set.
     */
    public int onlySetting;
}
