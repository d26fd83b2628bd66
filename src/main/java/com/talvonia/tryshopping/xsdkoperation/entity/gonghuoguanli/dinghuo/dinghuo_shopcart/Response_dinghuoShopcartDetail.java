/*
 * Paged response for cart detail: cart lines in DataLine, selection status, the same totals as the
 * change-count response, and a free-freight flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_dinghuoShopcartDetail extends BaseResponse_Page_Talvonia implements Serializable {


    /**
     * Each line can nest child lines through its items list and promotion plans through plans.
     */
    public List<Bean_DataLine_dinghuoShopCart> DataLine;
    public String selStatus;// 选择状态
    public String ErrorCode;


    public double totalQty;// 总商品数量(包括选中和未选中)
    public double ySelMoney;// 已选商品总金额
    public double ySelQty;// 已选总商品数量

    public double ySelRealMoney;// 已选商品总实售金额
    public double ySelPromotionMoney;// 已选商品总优惠（省）金额


    public int isB2bFreight;// 是否是全免运费 1免邮 0 不免邮




}
