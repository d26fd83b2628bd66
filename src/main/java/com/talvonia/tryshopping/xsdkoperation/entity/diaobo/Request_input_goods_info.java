package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 调拨收货 取货时填写配送人 配送方式 联系电话 备注 预计送达时间
 */
public class Request_input_goods_info extends BaseRequest_TokenId_Talvonia {
    /**
     * orderId and type are required; the person, date and remark fields are optional.
     */
    public String orderId;//	请求参数	是	string	配货单ID
    /**
     * type must be picking, receiving or deliver, and it decides which of the following fields
     * apply.
     */
    public String type;//	请求参数	是	string	拣货:picking 调拨收货:receiving 调拨:deliver
    public String receivingMan;//		否	string	接货人姓名
    public String receivingDate;//		否	string	接货时间
    public String receivingRemark;//		否	string	接货备注
    public String deliveryMan;//		否	string	配送人姓名
    public String deliveryDate;//		否	string	预计送达时间
    public String deliveryRemark;//		否	string	配送备注

}
