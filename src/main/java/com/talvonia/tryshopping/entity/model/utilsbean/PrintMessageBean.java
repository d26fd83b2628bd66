/*
 * Holds the data for one printed slip: header text, cashier, member and store details, money
 * totals, the item and payment lists, delivery contacts, service-card fields and optional images.
 * It has no behaviour of its own. Callers fill the public fields directly and pass the object on
 * as a Serializable value.
 */
package com.talvonia.tryshopping.entity.model.utilsbean;

import android.graphics.Bitmap;

import com.talvonia.tryshopping.entity.model.PayTypeItemBean;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrintMessageBean implements Serializable {
    /**
     * printType has no initializer, so it stays null until set, unlike the text fields below that
     * start as empty strings.
     */
    public String printType;
    public String printDate;//打印时间
    public String cashier = "";//收银员
    public String sale_time = "";// 2016-05-32 21:21:21,
    public String member = "";
    public String memberPhone = "";
    public String member_card = "";
    public String store_name = "";
    public String service_tel = "";
    public String orderNo = "";
    public String dedicated_service = "";
    public String groudName = "";// 方块
    public String remark = "";//特殊备注
    public String remark_print = "";//打印备注

    /**
     * Amounts are primitive doubles, so an amount that is never set reads as 0.0 rather than null.
     */
    public double total_price;//小计金额
    public double coupon;//优惠券的钱
    public double return_change;//找零金额
    public double member_discount;//会员的优惠百分比（传给后台整数百分比）
    public double order_discount;//整单优惠百分比（传给后台整数百分比）
    public double payment;//应付金额

    public double remainIntegral;//会员积分获得=积分卡
    public double expressFee;//快递费用（需要传给后台）

    /**
     * Both lists start empty and non-null, so callers can add to them or iterate over them without
     * a null check.
     */
    public List<PrintMessage_orders_Bean> lists = new ArrayList<PrintMessage_orders_Bean>();//订单个体列表集合
    public List<PayTypeItemBean> payItemList = new ArrayList<>();//支付方式集合
    public String mode_of_payment = "";//支付方式
    public double deductMoney;//折扣 数量

    public String receiptTemplate = "";//自定义小票模板

    //外卖
    public String peisongPeopleName = "";//配送人姓名
    public String peisongPeoplePhone = "";//配送人电话
    public String peisongAddress = "";//配送地址
    public String shouhuoren = "";//收货人
    public String shouhuorenPhone = "";//收货电话
    public String shouhuorenAddress = "";//收货地址

    /**
     * These flags stay false until a caller sets them.
     */
    public boolean isYTK = false;//是否是有条码参数的小票打印
    public boolean isPeisong = false;//创建线下订单时使用

    public double thisIntegral;//会员积分获得=订单

    public boolean isSameDaoGou = false;//是否是原样到购

    //门店服务独有参数
    public String createName;
    /**
     * From here on, the service strings have no initializer and stay null until set, and the two
     * count fields default to 0.
     */
    public String createDate;
    public String orderStatus;     //订单状态
    public String orderType;   //订单业务类型
    public String payStatus;   //支付状态
    public String orderDate;   //预约服务日期
    public String beginDate; //有效期开始时间
    public String endDate;   //有效期结束时间
    public String serviceName; //服务名称
    public int surplusTimes; //剩余次数
    public int useTimes; //使用次数
    public String memberServiceBuyId; //服务到购（次卡到购）ID
    public boolean isRePrint = false;//是否是重新打印接口
    public String takeCardNo;   //取卡号
    public double userPay; //实收金额(实际支付金额)
    //商务服预付款订单
    public double totalQuanlity;//订购数量
    public String suggest;//售后央求描述
    public double not_count;//未接单数量
    public boolean isHideTotalPrice;
    /**
     * Both images start null until a caller supplies them.
     */
    public Bitmap printImg; //公司Logo
    public Bitmap qrCodeBitmap;//二维码

    /**
     * These fields have no initializer either, so the strings start null and billDay starts at 0.
     */
    public String allotReason;
    public int billDay;
    public String cangKu;
    public String comment;
    public String deliveryType;
    public String fromCangku;
    public String openCash;
    public String toCangku;
}
