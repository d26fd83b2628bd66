package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 物业投诉申请  --业务通信
 */
@ApiCode("Estate/Demand/Proposal/Add")
public class ComplainAddRequest extends BaseRequest {

    //typeCode	String	Y			类型（电梯/公共设施/卫生/楼道（庭院） ）
    private String typeCode;
    //typeName	String	Y			类型名称
    private String typeName;
    //details	String	Y			故障详情
    private String details;
    //linkman	String	Y			联系人
    private String linkman;
    //phone	String	Y			联系电话
    private String phone;
    //images	Array	Y			图片
    private List<ImageBean> images;

    /**
     * All six values are required by the server; nothing is validated here.
     */
    public ComplainAddRequest(String typeCode, String typeName, String details, String linkman, String phone, List<ImageBean> images) {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.details = details;
        this.linkman = linkman;
        this.phone = phone;
        this.images = images;
    }
}
