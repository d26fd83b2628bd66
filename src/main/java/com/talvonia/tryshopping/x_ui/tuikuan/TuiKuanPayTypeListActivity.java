/*
 * Drives the refund step in which the user picks how money goes back, either for a sales order or
 * for a deposit order. setView reads the intent extras for one of the two flows and works out the
 * amount due. update loads the refund methods into list. A tap either opens a dialog or hands off
 * to an external card-payment app. onActivityResult then gathers the amount and calls the matching
 * refund API. The fields payCode, tuikuanMoney and zhaoling are set on a tap or on a result and
 * read later by tuikuan, so a method must be tapped before any result arrives. After a partial
 * refund the list reloads for the remainder.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.util.DoubleUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.member.depositOrder.DepositOrderListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_memberCardDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refundPay_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Request_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Response_add_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Request_shangmi_yinhangka_tuikuan;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Response_shangmi_tuikuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Bean_tradingList;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Bean_tuiKuanType;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuan;
import com.talvonia.tryshopping.xsdkoperation.entity.tuikuan.Response_tuiKuanType;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The base list screen supplies the RecyclerView and title bar, and the overrides below fill in
 * the adapter, divider settings and view setup.
 */
public class TuiKuanPayTypeListActivity extends XBaseRecyclerViewActivity {

    /**
     * Backs the adapter; both loaders clear it before refilling, so a reload replaces the rows
     * rather than appending to them.
     */
    List<Bean_tuiKuanType> list = new ArrayList<>();

    private String orderId,refundId;
    String memberId,rgtype,remark,staffId;
    int isGiveBack;
    int isBuyBack;
    /**
     * Built once in setView from the goods JSON and passed unchanged to every tuikuan call, so
     * each partial refund submits the same lines.
     */
    List<ExchangeSubmitUpbean> exchangeSubmitUpbean = new ArrayList<>();

    /**
     * yMoney and wMoney come from extras or from the last refund response; totalWeiTuiKuan is the
     * amount shown in the title, and zhaoling is subtracted from tuikuanMoney before sending.
     */
    double yMoney,wMoney,totalWeiTuiKuan,zhaoling;
    /**
     * Set on each tap and read only after the dialog or external app returns, so the value in use
     * is always the last method tapped.
     */
    String payCode;
    double tuikuanMoney;
    /**
     * Set only on the external card path; on the dialog path transactionDate stays null, and
     * referenceNo stays null until an external refund succeeds.
     */
    String transactionDate;
    String referenceNo;//银行卡退款时记录的大pos机流水单号或参考号
    /**
     * Filled by initShangMi and sent with the refund-method request; it stays null on other
     * devices.
     */
    String equipmentIdentity;

    TextView tv_yiTuiKuan,tv_weiTuiKuan;

    @Override
    public void setView() {
        // A missing or empty tag selects the order refund flow; the deposit tag selects the other
        // one; any other tag reads no extras and leaves every amount at zero.
        tag = getIntent().getStringExtra("0");

        if(TextUtils.isEmpty(tag)){
            MemberItemBean memberBean = (MemberItemBean) getIntent().getSerializableExtra("1");
            if(memberBean!=null){
                memberId = memberBean.getMemberId();
            }
            placeType = getIntent().getStringExtra("2");
            orderId =  getIntent().getStringExtra("3");
            refundId =  getIntent().getStringExtra("4");
            rgtype =  getIntent().getStringExtra("5");//退款类型
            remark = getIntent().getStringExtra("6");
            staffId =  getIntent().getStringExtra("7");
            isBuyBack =  getIntent().getIntExtra("8",0);//是否为整单买断
            isGiveBack =  getIntent().getIntExtra("9",0);//整单赠送
            L.sdk("---orderId="+orderId+",refundId="+refundId+",rgtype="+rgtype);

            // Swipe refresh is turned off only on the order flow; reloads happen through update()
            // after a partial refund.
            setSwipeRefreshLayoutEnable(false);

            isDelivery = getIntent().getBooleanExtra("14",false);
            L.sdk("----isDelivery="+isDelivery);
            deliveryId = getIntent().getStringExtra("15");
            String beansJson = getIntent().getStringExtra("16");
            refundApplyId = getIntent().getStringExtra("17");

            // Cleared before rebuilding so that repeated setView calls do not duplicate lines.
            exchangeSubmitUpbean.clear();
            if(!TextUtils.isEmpty(beansJson)){
                List<Bean_DataLine_SearchGood2> beans = XJsonUtils.jsonToListX(beansJson, Bean_DataLine_SearchGood2.class);
                // Reset only when goods JSON is present; otherwise the total stays 0 unless the
                // history extras below set it.
                totalWeiTuiKuan = 0.0;
                for (Bean_DataLine_SearchGood2 bean : beans){
                    ExchangeSubmitUpbean upbean;
                    upbean = new ExchangeSubmitUpbean(bean.itemId,bean.specId,
                            bean.userSelectQuantity,//应出数量
                            bean.dealPrice,bean.userSelectPrice,
                            TextUtils.isEmpty(bean.orderItemId)?bean.id:bean.orderItemId,//购物车没有orderItemId，用id
                            bean.uiqCodeList, bean.userSelectUnitName,//销售单位名称
                            bean.userSelectUnitRate,//单位换算倍率
                            bean.userSelectDelivery==null?null:bean.userSelectDelivery.deliveryId);

                    // Only selected service purchases are collected; if none are selected,
                    // memberServiceBuyIds is left as the constructor set it.
                    if(bean.memberServiceBuys!=null){
                        List<String> ids = new ArrayList<>();
                        for (Bean_DataLine_memberFWList item : bean.memberServiceBuys){
                            if(item.isUserSelect){
                                ids.add(item.memberServiceBuyId);
                            }
                        }
                        if(ids.size()>0)upbean.memberServiceBuyIds = ids;
                    }
                    // Batches are turned into BeanPdaPici items by serializing the goods line's
                    // batch list and parsing it back.
                    upbean.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(bean.batchList),BeanPdaPici.class);
                    // Each batch takes its user-selected quantity as the submitted quantity and is
                    // tagged with the line's spec id.
                    for (BeanPdaPici item : upbean.batchList){
                        item.quantity = item.userSelectQuantity;//销售数量
                        item.specId = bean.specId;
                    }
                    exchangeSubmitUpbean.add(upbean);

                    // Adds quantity × unit rate × price for each line, e.g. 2 units at rate 1 and
                    // price 15.5 add 31.0 to the total.
                    totalWeiTuiKuan = DoubleUtil.add(totalWeiTuiKuan,
                            DoubleUtil.mul(bean.userSelectQuantity*bean.userSelectUnitRate,bean.userSelectPrice));

                }
                totalWeiTuiKuan = XNumberUtils.d2d(2,totalWeiTuiKuan);
            }

            // A non-null refundId means an existing refund is being continued, so extras 10 to 12
            // replace the computed total and supply the amounts already refunded and still owed.
            if(refundId!=null){
                //-------查看历史记录进来--退款
                totalWeiTuiKuan = getIntent().getDoubleExtra("10",0.0);
                yMoney = getIntent().getDoubleExtra("11",0.0);
                wMoney = getIntent().getDoubleExtra("12",0.0);
            }else{
                // yMoney is still 0 on a fresh refund, so wMoney equals the total here.
                wMoney = totalWeiTuiKuan - yMoney;
            }
            String jsonStr = getIntent().getStringExtra("18");
            if(!TextUtils.isEmpty(jsonStr)){
                // Deposit deductions reduce the cash due, e.g. a total of 100 with deductions of
                // 30 and 10 becomes 60, and wMoney is 60 minus yMoney.
                depositDeductionRefunds = XJsonUtils.jsonToListX(jsonStr,Bean_refundPay_depositOrder.class);
                double depositRefundPrice = 0;
                for (Bean_refundPay_depositOrder orderBean : depositDeductionRefunds){
                    depositRefundPrice += orderBean.refundMoney;
                }
                totalWeiTuiKuan = totalWeiTuiKuan - depositRefundPrice;
                wMoney = totalWeiTuiKuan - yMoney;
            }
            L.sdk("----exchangeSubmitUpbean="+XJsonUtils.obj2String(exchangeSubmitUpbean));
        }else if(tag.equals("TAG_Member_refund_deposit_order")){
            // In this flow the same extra keys carry different values: the deposit request, member
            // id, staff id and amount.
            depositInfo = (Request_add_depositOrder) getIntent().getSerializableExtra("1");
            memberId = getIntent().getStringExtra("2");
            staffId = getIntent().getStringExtra("3");
            totalWeiTuiKuan = getIntent().getDoubleExtra("4",0.00);
            // Nothing has been refunded yet in this flow, so the remainder is the full amount.
            wMoney = totalWeiTuiKuan;
            if(depositInfo!=null){
                retailDepositOrderId = depositInfo.retailDepositOrderId;
            }
        }

        // The total is joined as a raw double, so 31.0 shows with one decimal place and not two.
        setXTitleBar_CenterText("应退款 ¥"+totalWeiTuiKuan);


        // Inflated before showTopbar runs, because showTopbar writes into these two TextViews.
        View topbar = api.getView(this,R.layout.c_tuikuan_topbar);
        tv_yiTuiKuan = (TextView) topbar.findViewById(R.id.tv_yiTuiKuan);
        tv_weiTuiKuan = (TextView) topbar.findViewById(R.id.tv_weiTuiKuan);
        layout_topbar.addView(topbar);

        showTopbar();

        // Must run before update() loads the methods, because getTuikuanTypes sends
        // equipmentIdentity.
        initShangMi();
    }

    private String tag;
    private String placeType;
    String deliveryId;
    boolean isDelivery;

    String refundApplyId;//退款申请Id
    private List<Bean_refundPay_depositOrder> depositDeductionRefunds;//预存款退款

    // ----------储值订单退款----------
    private String retailDepositOrderId;
    private Request_add_depositOrder depositInfo;

    /**
     * Sets equipmentIdentity to sumipay only when the reported brand equals the checked value
     * exactly and the model contains P1; every other device gets null.
     */
    private void initShangMi() {
        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand="+brand);
        L.sdk("-----------------model="+model);
        L.sdk("-----------------MANUFACTURER="+MANUFACTURER);//SUNMI
        if(brand!=null&&brand.equals("SUNMI")){
            if(model!=null&&model.contains("P1")){
                //说明是移动pos设备，也就是二代pos
                equipmentIdentity = "sumipay";
            }else{
                equipmentIdentity = null;
            }
        }else{
            equipmentIdentity = null;
        }
    }

    /**
     * The bar stays hidden until part of the refund is done, that is while yMoney is exactly 0;
     * once shown, it gives both amounts in formatted form.
     */
    private void showTopbar() {
        if(yMoney==0){
            layout_topbar.setVisibility(View.GONE);

        }else{
            layout_topbar.setVisibility(View.VISIBLE);
            tv_yiTuiKuan.setText("¥"+XNumberUtils.formatDoubleXX(yMoney));
            tv_weiTuiKuan.setText("¥"+XNumberUtils.formatDoubleXX(wMoney));
        }
    }

    /**
     * The tag, not the shown list, picks the endpoint, so the deposit flow never calls the order
     * refund-method API.
     */
    @Override
    public void update() {
        showLoad();
        if("TAG_Member_refund_deposit_order".equals(tag)){
            //---------会员不带单据中心的退款操作
            getDepositRefundTypes();
        }else{
            getTuikuanTypes();
        }
    }

    /**
     * Only entries whose status equals Y, ignoring case, are kept; a null DataLine leaves the list
     * empty.
     */
    private void getTuikuanTypes() {
        apii.tuikuanTypes(this, orderId, refundId, memberId,equipmentIdentity, new XResponseListener<Response_tuiKuanType>() {
            @Override
            public void succeed(Response_tuiKuanType response) {
                hideLoad();
                list.clear();

                List<Bean_tuiKuanType> beans = response.DataLine;
                if(beans!=null){
                    for (Bean_tuiKuanType bean : beans){
                        if(bean.status.equalsIgnoreCase("Y")){
                            list.add(bean);
                        }

                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }

        });
    }

    /**
     * Every returned entry is marked isSystem = 1, so its row uses the bundled icon for its code
     * and not a downloaded logo.
     */
    private void getDepositRefundTypes() {
        apii.getDepositRefundTypes(this, retailDepositOrderId, new XResponseListener2<Response_tuiKuanType>() {
            @Override
            public void succeed(Response_tuiKuanType response, Map<String, String> resultJson) {
                hideLoad();
                list.clear();
                List<Bean_tuiKuanType> beans = response.data;
                if(beans!=null&&beans.size()>0){
                    for (Bean_tuiKuanType bean : beans){
                        bean.isSystem = 1;
                        list.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String failCode, String failMessage) {
                hideLoad();
                toast(failMessage);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Loads the member's card details and passes them with the remaining wMoney to the card dialog
     * under request code 100, the same code the general dialog uses.
     */
    private void getMemberCardDetail(Bean_tuiKuanType bean) {
        showLoad();
        apii.memberCardDetail(activity, memberId, new XResponseListener<Response_memberCardDetail>() {
            @Override
            public void succeed(Response_memberCardDetail response) {
                hideLoad();
                api.startActivityForResultSerializable(activity, TuiKuanDialogZCActivity.class, 100,response.DataLine,wMoney);
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        // Rows are bound from list by position, so list must only change on the main thread before
        // notifyDataSetChanged.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_tuikuan_pay_type, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_tuiKuanType bean = list.get(position);
                int isSystem = bean.isSystem;
                String name = bean.name;
                String code = bean.code;
                double payAmount = bean.payAmount;
                String logo = bean.logo;

                holder.setTextView(R.id.tv_pay, name);
                // The amount is joined as a raw double, e.g. 12.5 shows as ¥12.5.
                holder.setTextView(R.id.tv_payMoney, "¥"+payAmount);

                // System entries map their code to a bundled icon, ignoring case; a code not
                // matched here sets no icon on the row.
                if(isSystem==1){
                    //---------系统默认值
                    if(code.equalsIgnoreCase("CashPay")){
                        //现金
                        holder.setImageView(R.id.iv_pay, R.mipmap.xianjinzhifu);
                    }else if(code.equalsIgnoreCase("sumipay")){
                        //商米支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.shangmizhifu);

                    }else if(code.equalsIgnoreCase("CardPay")){
                        //刷卡
                        holder.setImageView(R.id.iv_pay, R.mipmap.shuakazhifu);

                    }else if(code.equalsIgnoreCase("MCardPay")){
                        //购物卡
                        holder.setImageView(R.id.iv_pay, R.mipmap.gouwukazhifu);

                    } else if(code.equalsIgnoreCase("SCardPay")){
                        //服务卡
                        holder.setImageView(R.id.iv_pay, R.mipmap.fuwukazhifu);

                    } else if(code.equalsIgnoreCase("WxScanPay")){
                        //微信支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.weixinzhifu);

                    } else if(code.equalsIgnoreCase("AliQrPay")){
                        //支付宝支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.zhifubaozhifu);

                    }else if(code.equalsIgnoreCase("MarketPay")){
                        //商场代收
                        holder.setImageView(R.id.iv_pay, R.mipmap.shangchangdaishou);

                    }else if(code.equalsIgnoreCase("EntityCard")){
                        //实体卡支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.shitikazhifu);

                    }else if(code.equalsIgnoreCase("EntityCertificate")) {
                        //实体券支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.shitiquanzhifu);

                    }else if(code.equalsIgnoreCase("other")){
                        //哨后支付
                        holder.setImageView(R.id.iv_pay, R.mipmap.shaohouzhifu);

                    }else if(code.equalsIgnoreCase("IntegralPay")){
                        //积分
                        holder.setImageView(R.id.iv_pay, R.mipmap.jifenzhifu);

                    }else if(code.equalsIgnoreCase("RefundToMCard")){
                        //退款转存购物卡
                        holder.setImageView(R.id.iv_pay, R.mipmap.zhuancun);
                        // Transfers to a shopping card show no amount.
                        holder.setVisibility(R.id.tv_payMoney, View.GONE);

                    }
                }else{
                    //--------系统没有默认值，pos机下载图片
                    XGlideUtils.loadImage(activity,logo,holder.getImageView(R.id.iv_pay),R.mipmap.defualt_square,R.mipmap.defualt_square);
                }

                // With a refund type set and no order id, the amount column is hidden on every
                // row.
                if(!TextUtils.isEmpty(rgtype)&&TextUtils.isEmpty(orderId)){
                    //---------如果是业务撤销
                    holder.setVisibility(R.id.tv_payMoney, View.GONE);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                Bean_tuiKuanType bean = list.get(position);
                payCode = bean.code;

                // These three codes are compared case-sensitively and rejected, while the checks
                // below ignore case.
                if(payCode.equals("WxScanPay")||payCode.equals("AliQrPay")||payCode.equals("other")){
                    toast("目前系统暂不支持.");
                    return;
                }
                if(payCode.equalsIgnoreCase("RefundToMCard")){
                    //-----转存购物卡
                    getMemberCardDetail(bean);
                }else if(payCode.equalsIgnoreCase("sumipay")){
                    //------------------商米退款
                    List<Bean_tradingList> tradingList = bean.tradingList;
                    // Only a single original card transaction can be refunded this way; zero or
                    // several records are rejected.
                    if(tradingList==null||tradingList.size()!=1){
                        toast("目前系统暂不支持.");
                        return;
                    }
                    Bean_tradingList shangmiItem = tradingList.get(0);
                    double payAmount = shangmiItem.payAmount;
                    // The amount refunded is the original transaction's amount, not the remaining
                    // wMoney.
                    tuikuanMoney = payAmount;

                    L.sdk("----退款金额金额payAmount="+payAmount);
                    Intent intent = new Intent();
                    //以下是固定写法
                    intent.setComponent(new ComponentName("com.allinpay.usdk",
                            "com.allinpay.usdk.MainActivity"));
                    Bundle b = new Bundle();
                    // 金额以分为单位，左补0到12位
                    int intAmount = (int) Math.round(payAmount*100);
                    String amount = intAmount+"";
                    if(amount.length()<12){
                        int shuliangleft = 12-amount.length();
                        String sss = "";
                        for (int i=0;i<shuliangleft;i++){
                            sss += "0";
                        }
                        amount = sss+amount;
                    }
                    transactionDate = shangmiItem.transactionDate;
                    L.sdk("---shangmiJinE="+amount);
                    // The request carries the padded amount and the original transaction's
                    // reference number and date, serialized to JSON under the REQUEST key.
                    Request_shangmi_yinhangka_tuikuan mshangmiRequest = new Request_shangmi_yinhangka_tuikuan(
                            "300100001",
                            amount,
                            shangmiItem.referenceNo,
                            shangmiItem.transactionDate);
                    String json = XJsonUtils.obj2String(mshangmiRequest);
                    L.sdk("----paramJson="+json);
                    b.putSerializable("REQUEST",json);
                    //把Bundle(捆，绑)塞给intent
                    intent.putExtras(b);
                    // The result comes back to the 3230 branch of onActivityResult.
                    startActivityForResult(intent, 3230);
                }else{
                    //------------------非转存购物卡、商米退款
                    api.startActivityForResultSerializable(activity, TuiKuanPayDialogActivity.class,100,bean, wMoney,orderId);
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }


        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No views are registered here; onClick below acts only on the title bar's left icon.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.x_titlebar_left_iv) {
            // Leaving is blocked once any amount has been refunded, so a partial refund has to be
            // finished first.
            if(yMoney>0){
                toast("退款操作未完成，请继续完成退款.");
            }else{
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("------resultCode="+resultCode+",requestCode="+requestCode);

        // This branch runs whatever the resultCode, and a missing data Intent or missing extras
        // are treated as no response.
        if (requestCode == 3230){
            //------------------商米退款
            String respPaySuccess = data==null||data.getExtras()==null?null:data.getExtras().getString("RESPONSE");
            L.sdk("------responseData="+respPaySuccess);
            if(!TextUtils.isEmpty(respPaySuccess)){
                Response_shangmi_tuikuan responseTuiKuan = XJsonUtils.json2Obj(respPaySuccess, Response_shangmi_tuikuan.class);
                if(responseTuiKuan!=null){
                    // Only reply code 00 counts as success; change is set to 0, so the full
                    // transaction amount is submitted, and referenceNo takes the reply's DATE
                    // field.
                    if(responseTuiKuan.REJCODE.equals("00")){
                        zhaoling = 0;
                        referenceNo = responseTuiKuan.DATE;
                        tuikuan();
                    }else{
                        toast(responseTuiKuan.REJCODE_CN);
                    }
                }

            }

        }else if (resultCode == RESULT_OK){
            // Both dialogs return the amount as a string under 0, the change as a double under 1,
            // and card type and id under 2 and 3.
            if (requestCode == 100) {
                String zzje = data.getStringExtra("0");//退款金额
                // A non-numeric amount string makes Double.valueOf throw NumberFormatException.
                tuikuanMoney = Double.valueOf(zzje);
                zhaoling = data.getDoubleExtra("1",0);//找零金额
                cardType = data.getStringExtra("2");
                cardSId = data.getStringExtra("3");

                // The deposit flow submits to the deposit endpoint; every other flow goes through
                // tuikuan.
                if("TAG_Member_refund_deposit_order".equals(tag)){
                    depositOrderRefund(tuikuanMoney);
                }else{
                    tuikuan();
                }
            }
        }
    }

    /**
     * Sends a refund action built from the stored deposit request plus the chosen amount and
     * payCode, then opens the deposit order list on success; nothing is sent when depositInfo is
     * null.
     */
    private void depositOrderRefund(double tuikuanMoney) {
        if(depositInfo!=null){
            apii.addOrRefundDepositOrder(activity, "refund", depositInfo.retailDepositOrderId, depositInfo.orderDocTypeId, depositInfo.staffId, depositInfo.memberId, 0, tuikuanMoney, depositInfo.postingDate,
                    depositInfo.attachmentIds,
                    payCode,
                    depositInfo.remark,
                    new XResponseListener2<Response_add_depositOrder>() {
                        @Override
                        public void succeed(Response_add_depositOrder response, Map<String, String> resultJson) {
                            hideLoad();
                            api.startActivitySerializable(activity, DepositOrderListActivity.class,true);
                        }

                        @Override
                        public void failed(String failCode, String failMessage) {
                            hideLoad();
                            toast(failMessage);
                        }
                    });
        }
    }

    String cardType;//零钱卡/优惠券/折扣券
    String cardSId;//零钱卡使用的针对卡类型,折扣券使用

    private void tuikuan() {
        // The loading indicator is hidden in both callbacks.
        showLoad();
        apii.tuikuan(activity, staffId, rgtype, memberId, orderId, remark, isGiveBack,isBuyBack, payCode,
                tuikuanMoney - zhaoling , exchangeSubmitUpbean, refundId,
                transactionDate,
                referenceNo,
                isDelivery?"1":"0",
                deliveryId,
                cardType,
                cardSId,
                refundApplyId,
                depositDeductionRefunds,
                new XResponseListener<Response_tuiKuan>() {


                    @Override
                    public void succeed(Response_tuiKuan response) {
                        hideLoad();
                        // Display and selection state for placeType are cleared as soon as a
                        // refund succeeds, even before the response is checked.
                        StockUtil.clearDisplay(placeType);
                        apii.delAllUserSelectGHGL_forRecordList(placeType);
                        if (response != null) {
                            yMoney = response.yMoney;
                            wMoney = response .wMoney;

                            double tuiKuanMoney = response.totalMoney;

                            // The server's refundId is kept, so the next partial refund continues
                            // the same refund.
                            refundId = response.refundId;
                            showTopbar();

                            // If the total has been reached, e.g. a total of 100 with 100
                            // refunded, the result screen opens; with 60 refunded the methods
                            // reload for the remaining 40.
                            if(tuiKuanMoney<=yMoney){
                                startActivityWithAnim(TuiKuanResultActivity.class,true, tuiKuanMoney,yMoney,refundId,zhaoling);
                            }else{
                                update();
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Same rule as the title-bar back icon: back does nothing but show a message while yMoney
        // is positive.
        if(yMoney>0){
            toast("退款操作未完成，请继续完成退款.");
        }else{
            finish();
        }
    }
}
