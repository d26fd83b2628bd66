package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Consumes (核销) usedTimes uses of one service item, shaped as in the sample below.
 */
public class Request_memberFW_hx extends BaseRequest_TokenId_Talvonia{
    //    {
    //        "memberId":"都哂瘼5dfdad34",
    //            "id":"tdos3d44",服务项目主键id
    //            "remark":"无",//备注
    //            "staffId": "2222",//员工id
    //            "msgCode": "0117",//授权码
    //            "msgType": "",  //F顾客   Y员工（授权码）
    //            "usedTimes":12345,
    //            "bomType":0,//值为2时才有bom升级，bm_items才有值
    //            "pwdType":1,  //输入密码方式（挂码）。 0 顾客  1 员工
    //            "pwd":"",//代表pdt上的 刷卡 代表MagneticCard  手动代表PhoneNumber
    //            "bmItems": [
    //        {
    //            "specId": "258",//bom 升级项目ID
    //                "itemId": "258",//单品ID
    //                "specName": "8G",//项目名称
    //                "itemName": "手机iphone6s",//项目名称
    //                "actualQuantity": "2"//项目升级数量
    //        }
    //    ]
    //
    //
    //    }

    public String memberId, id, remark, staffId, msgCode, msgType="F", pwdType, pwd;
    /**
     * Uses to consume in this call; it defaults to 0 if left unset.
     */
    public int usedTimes;
    /**
     * Per the sample, this carries items only when bomType is 2; it stays null unless set.
     */
    public List<Bean_bom_upload> bmItems;
}
