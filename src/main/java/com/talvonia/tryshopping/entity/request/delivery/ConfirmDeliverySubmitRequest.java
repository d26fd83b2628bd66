/*
 * Bundles what the Business/Order/DeliveryConfirm call needs to ship an order: the order id, the
 * courier record id and tracking number, a remark, the goods lines as DeliveryGoodsUpBean objects,
 * and an optional password check. All seven fields are set in one constructor.
 */
package com.talvonia.tryshopping.entity.request.delivery;

import com.talvonia.tryshopping.entity.model.delivery.DeliveryGoodsUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 订单发货确定提交请求
 */
@ApiCode( "Business/Order/DeliveryConfirm")
public class ConfirmDeliverySubmitRequest extends BaseRequest {
    private String orderId;//是	订单号

    /**
     * 物流公司纪录id:key值为company，详见Business/Public/ExpressList
     */
    private String expressCompany;
    private String expressNumber;  //否	物流编号

    private String remark;  //否	备注

    private List<DeliveryGoodsUpBean> orderItems;//是	订单的货物，详见子表查看

    private String pwdType;//: 否	密码类型（1：登陆密码 2：支付密码）

    private String pwd; //Pwdtype有值时 且无需设置 快捷支付密码时必填	密码明文用Base64

    /**
     * Assigns the arguments by position, so pwdType must come before pwd. Null is stored as given
     * for the optional values, and the orderItems list is kept by reference.
     */
    public ConfirmDeliverySubmitRequest(String orderId,String  expressCompany,
                                        String expressNumber,
                                        String remark,
                                        List<DeliveryGoodsUpBean>  orderItems,
                                        String  pwdType,
                                        String  pwd
                                        ){
        this.orderId=orderId;
        this.expressCompany=expressCompany;
        this.expressNumber=expressNumber;
        this.remark=remark;
        this.orderItems=orderItems;
        this.pwdType=pwdType;
        this.pwd=pwd;

    }

}
