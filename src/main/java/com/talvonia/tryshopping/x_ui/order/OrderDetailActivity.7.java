package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Bitmap;
import com.talvonia.tryshopping.entity.model.CompanyBaseInfoBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.PayTypeItemBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.model.PrintMessage_orders_Bean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import java.util.List;

public class OrderDetailActivity extends XBaseRecyclerViewActivity {
    String payStatus,payStatusName;
    String daogou;
    double realMoney;
    private String docType;
    String orderDate;
    private PrintMessageBean printMessageBean = new PrintMessageBean();

    /**
     * Fills the shared printMessageBean from an order detail response for a reprint. The item and
     * payment lists are cleared first, so calling this again replaces rows instead of appending
     * them.
     */
    private void  handlePrint(OrderDetailResponse res){
        printMessageBean.isRePrint=true;//重打标签
        printMessageBean.printType="order";
        printMessageBean.payStatus=payStatus;
        printMessageBean.groudName= LoginManager.getGroupName();
        printMessageBean.remark_print=res.getReceiptRemark();//小票页脚

        printMessageBean.remark=res.order.remark;//订单备注
        printMessageBean.printDate=res.getPrintDate();
        CompanyBaseInfoBean companyBaseInfo=res.getCompanyBaseInfo();
        // Without company info, the receipt shows the placeholder "-----" in place of a phone
        // number.
        printMessageBean.service_tel=companyBaseInfo!=null?res.getCompanyBaseInfo().getPhone():"-----";//商户电话

        // The refund flag depends only on this exact status name text.
        if("已退款".equalsIgnoreCase(res.order.payStatusName)){
            printMessageBean.isYTK=true;
        }else{
            printMessageBean.isYTK=false;
        }

        if(res.getGuideInfo()!=null){
            printMessageBean.cashier =StringUtil.isNotEmpty(res.getGuideInfo().getStaffName())?res.getGuideInfo().getStaffName():"-----";//收银人员
            printMessageBean.dedicated_service = StringUtil.isNotEmpty(res.getGuideInfo().getUserName())?res.getGuideInfo().getUserName():"-----";//所属专柜


            // The QR bitmap is set only in the success callback. If the download does not succeed,
            // qrCodeBitmap keeps whatever value it already had.
            XGlideUtils.downLoadSingleImageToFile(activity, res.getGuideInfo().getQrCodeUrl(), new XGlideUtils.ImageDownLoadListener() {
                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                    printMessageBean.qrCodeBitmap=bitmap;
                }
            });
        }


        if(res.getMember()!=null){
            printMessageBean.member=StringUtil.isNotEmpty(res.getMember().getMemberName())?res.getMember().getMemberName():"零售会员";//会员
            printMessageBean.member_card=StringUtil.isNotEmpty(res.getMember().getCardNo())?res.getMember().getCardNo():"-----";//会员卡
            printMessageBean.memberPhone=StringUtil.isNotEmpty(res.getMember().phone)?res.getMember().phone:"-----";//会员手机号
            printMessageBean.remainIntegral=res.getMember().integral;//会员原有积分
        }

        printMessageBean.payItemList.clear();
        List<PaymentBean> paymentBeans = res.getPayment();
        for(PaymentBean paymentBean:paymentBeans){
            PayTypeItemBean itemBean=new PayTypeItemBean();
            if(paymentBean.getPayTypeName().contains("实体")){
                //实体卡打印后四位
                if(paymentBean.entityCardNo.length()>4){
                    // Keeps the first three characters of the pay type name and adds the card's
                    // last four characters. Example: card "12345678" gives "(5678)". Card numbers
                    // of four characters or fewer leave type unset.
                    itemBean.type = paymentBean.getPayTypeName().substring(0,3)+"("+paymentBean.entityCardNo.substring(paymentBean.entityCardNo.length()-4)+")";
                }
                itemBean.balance = "" + paymentBean.printBalance;// 实体卡上余额
            }else{
                itemBean.type = paymentBean.getPayTypeName();//支付方式
            }

            itemBean.money = "" + paymentBean.getPayAmount();
            itemBean.internalAccounting=paymentBean.internalAccounting;
            printMessageBean.payItemList.add(itemBean);
        }

        if(res.getOrder()!=null){
            printMessageBean.sale_time=res.getOrder().getOrderDate() ;//销售时间
            printMessageBean.store_name=res.getOrder().getCompanyName();//销售门店
            printMessageBean.mode_of_payment=res.getOrder().getPayTypeName();//支付方式的名称
            printMessageBean.total_price=res.getOrder().getTotalMoney();//合计：totalMoney
            printMessageBean.member_discount=res.getOrder().getMdiscountMoney();//会员折扣
            printMessageBean.not_count=res.getOrder().getDiscountMoney();//不参与折扣金额
            printMessageBean.coupon=res.getOrder().getCouponMoney();//优惠券
            printMessageBean.deductMoney=res.getOrder().getDeductMoney();//积分抵现
            printMessageBean.expressFee=res.getOrder().getExpressFee();//配送费用
            printMessageBean.orderNo=res.getOrder().getOrderNo();//订单单号
            printMessageBean.thisIntegral=res.getOrder().orderIntegral;//本单获得积分
            printMessageBean.totalQuanlity=res.getOrder().getTotalQuantity();//总件数
            printMessageBean.orderDate=res.getOrder().getOrderDate();
            printMessageBean.billDay=res.getOrder().getBillDay();

            printMessageBean.takeCardNo=res.getOrder().takeCardNo;//提货卡号

            // Internal-accounting payments are moved from the paid amount into the discount.
            // Example: realMoney 100, preferentialMoney 5 and an internal payment of 30 print a
            // discount of 35 and a payment of 70. This local realMoney hides the field of the same
            // name.
            double preferentialMoney = res.order.preferentialMoney;
            double realMoney = res.order.realMoney;
            //有内部卡支付的，显示优惠金额，总计金额减去内部卡支付金额
            List<PaymentBean> paymentBeanList = res.getPayment();
            if(paymentBeanList!=null){
                for (PaymentBean payItem : paymentBeanList) {
                    if (payItem.internalAccounting == 1) {
                        preferentialMoney = preferentialMoney + payItem.payAmount;
                        realMoney = realMoney - payItem.payAmount;
                    }
                }
            }

            printMessageBean.order_discount = preferentialMoney;
            printMessageBean.payment = realMoney;

            // Meal orders take delivery data from mealInfo, and any way other than "自取" counts as
            // delivery. Other orders print delivery data only for delivery type "shsm".
            if("meal".equalsIgnoreCase(res.getOrder().businessType)){
                Bean_mealinfo mealInfo=res.mealInfo;
                if(mealInfo!=null){
                    String mealWayName=mealInfo.mealWayName;
                    if(!"自取".equals(mealWayName)){
                        //非自取，外卖才有配送。自取就是自己上门拿，没有配送的
                        printMessageBean.isPeisong=true;
                        printMessageBean.shouhuoren = mealInfo.mealConsignee;//收货人
                        printMessageBean.shouhuorenPhone = mealInfo.phone;//收货电话
                        printMessageBean.shouhuorenAddress = mealInfo.mealAddress;//送货上门地址
                    }
                }

            }else if("shsm".equalsIgnoreCase(res.getOrder().getDeliveryType())){
                MakeMember send= res.getSend();
                printMessageBean.isPeisong=true;
                printMessageBean.shouhuoren = send.getConsignee();//收货人
                printMessageBean.shouhuorenPhone = send.getPhone();//收货电话
                printMessageBean.shouhuorenAddress = send.getAddress();//送货上门地址
            }
        }

        printMessageBean.lists.clear();
        boolean isSameDaoGou=true;
        String day_last=null,daogou_current=null;
        // Works out isSameDaoGou by comparing each item's guide with the first item's guide. With
        // a single item, the flag stays true. Once it turns false, no further comparisons run.
        for(int i=0;i<res.getOrderItem().size();i++){
            PrintMessage_orders_Bean orderBean=new PrintMessage_orders_Bean();
            Bean_DataLine_SearchGood2 bean=res.getOrderItem().get(i);

            orderBean.name=bean.itemName;//品名
            orderBean.specName=bean.specName;//规格
            // Package items (MItem) print the list price, and all other items print the deal
            // price.
            if(!"MItem".equals(bean.productType)){
                orderBean.price=""+bean.dealPrice;
            }else{
                orderBean.price=""+bean.listPrice;//金额
            }
            orderBean.realPrice=""+bean.realPrice;//实际金额
            orderBean.salePrice=bean.salePrice;
            orderBean.memberPrice=""+bean.memberPrice;//会员金额
            orderBean.quantity= XNumberUtils.formatDoubleX2(bean.quantity);//数量
            orderBean.skuBarcode=bean.skuBarcode;//商码
            orderBean.basePrice=""+bean.basePrice;
            orderBean.barcode_length=bean.skuBarcode.length();

            // Line total is real price times quantity. Example: 12.5 × 2 = 25.0.
            orderBean.sum=""+XNumberUtils.mul(bean.realPrice,bean.quantity);//总价
            orderBean.productType=bean.productType;//Item、MItem
            orderBean.ytNum=""+bean.deliveryQuantity;//已提数量
            // Quantity still to collect is the ordered quantity minus the delivered quantity.
            // Example: 5 - 2 = 3.
            orderBean.dtNum=""+(bean.quantity-bean.deliveryQuantity);//待提数量
            orderBean.docType=res.getOrder().getDocType();
            orderBean.promotionTag=bean.promotionTag;
            orderBean.isPromotion=bean.isPromotion;
            orderBean.promotionPrice=""+bean.promotionPrice;
            orderBean.promotionTotal=""+bean.promotionTotal;
            orderBean.labels=bean.labels;
            orderBean.bmItems=bean.bmItems;
            orderBean.daogou=bean.staffName;
            orderBean.daogouCode=bean.staffCode;

            // A single line priced above its sale price hides the total price for the whole
            // receipt. Nothing here sets it back to false.
            if(bean.realPrice>bean.salePrice){
                printMessageBean.isHideTotalPrice=true;
            }
            printMessageBean.lists.add(orderBean);

            if(i==0){
                //第一条
                if(res.getOrderItem().size()>1){
                    // Remembers the first guide and skips the checks below, which need a following
                    // item to compare with.
                    day_last=orderBean.daogou;
                    continue;
                }
            }else if(i==res.getOrderItem().size()-1){
                //最后一个
                daogou_current=orderBean.daogou;
                if(isSameDaoGou){
                    if(day_last==null&&daogou_current!=null){
                        isSameDaoGou=false;
                    }else if(day_last!=null&&!day_last.equals(daogou_current)){
                        isSameDaoGou=false;
                    }
                }
            }else{
                //中间项
                daogou_current=orderBean.daogou;

                if(isSameDaoGou){
                    if(day_last==null){
                        // With no first guide, middle items are not compared, and only the last
                        // item can clear the flag.
                        continue;
                    }else if(day_last!=null&&!day_last.equals(daogou_current)){
                        isSameDaoGou=false;
                        continue;
                    }
                }
                day_last=daogou_current;

            }
        }
        printMessageBean.isSameDaoGou=isSameDaoGou;

        printMessageBean.userPay = res.guestPayment;//实收金额
        printMessageBean.return_change = res.changePayment;//找零金额


        L.sdk("---printMessageBean="+XJsonUtils.obj2String(printMessageBean));
    }
}
