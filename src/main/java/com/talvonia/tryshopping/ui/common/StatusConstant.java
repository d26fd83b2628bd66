/*
 * Maps short status codes from several workflows (orders, transfers, purchases, stock checks,
 * services, returns) to Chinese labels and text colors, and writes them onto Android TextViews.
 * The lookup tables are static HashMaps filled once by static initializers when the class loads.
 * Each public xInfo method reads one label map and one color map. It returns early when the label
 * map has no entry; otherwise it sets the text and then the color, falling back to a fixed blue.
 * Several label maps share one color map, so a color entry added for one workflow also changes
 * every other method that reads that map. A few helpers instead branch on codes directly for
 * quotes, buy requests, payment names, countdowns and delivery colors.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable but has only static members, and Java serialization never writes static
 * fields, so an instance carries no state.
 */
public class StatusConstant implements Serializable {

    /**
     * Holds labels for tyOrderInfo; its colors come from orderColorMap, which tyOrderInfo shares
     * with zyOrderInfo, installInfo and deliveryInfo.
     */
    static Map<String, String> tyOrderMap = new HashMap<>();
    static Map<String, String> zyOrderMap = new HashMap<>();
    static Map<String, String> installMap = new HashMap<>();
    static Map<String, String> deliveryMap = new HashMap<>();
    static Map<String, Integer> orderColorMap = new HashMap<>();

    static Map<String, String> needMap = new HashMap<>();
    static Map<String, String> belongsToMap = new HashMap<>();

    //调拨的map

    static Map<String, String> AllotMap = new HashMap<>();
    /**
     * Only NA, YR, YC, YB and YI get colors here, so allotInfo shows YS, YO and YA in the default
     * blue.
     */
    static Map<String, Integer> AllotColorMap = new HashMap<>();

    //采购的map
    static Map<String, String> caigouMap = new HashMap<>();
    /**
     * Uses the same codes as the allot tables but colors differently: YB and YO are red here,
     * while the allot table colors YB orange and leaves YO blue.
     */
    static Map<String, Integer> caigouColorMap = new HashMap<>();


    // 员工盘点
    static Map<String, String> CheckMap = new HashMap<>();
    /**
     * NP and YP are red and YC and NF are gray; YT, YF, IF, CF and SD have no entry, so checkInfo
     * shows them in the default blue.
     */
    static Map<String, Integer> CheckColorMap = new HashMap<>();

    //收银订单状态
    static Map<String, String> payMap = new HashMap<>();

    // 服务信息
    static Map<String, String> serviceMap = new HashMap<>();
    /**
     * As filled below, serviceStatusMap's codes A, R, C and N share no key with serviceColorMap's
     * F, S and O, so serviceStatusInfo falls back to blue for each of them.
     */
    static Map<String, String> serviceStatusMap = new HashMap<>();
    static Map<String, Integer> serviceColorMap = new HashMap<>();

    // 退换货状态
    static Map<String, String> changeMap = new HashMap<>();
    /**
     * Read by the changeStatus method of the same name; Java keeps field and method names in
     * separate namespaces, so both can coexist.
     */
    static Map<String, String> changeStatus = new HashMap<>();
    /**
     * Read by changeInfo(String, TextView), while changeType(String, TextView) reads changeMap
     * instead.
     */
    static Map<String, String> changeType = new HashMap<>();
    /**
     * Shared by changeStatus, changeType and changeInfo: the key N is red for both changeStatus
     * and changeMap codes, and 001 to 003 are red for changeInfo.
     */
    static Map<String, Integer> colorMap = new HashMap<>();
    /**
     * Read by both payOrderInfo and payInfo, so a color change here affects both methods.
     */
    static Map<String, Integer> payColorMap = new HashMap<>();

    static Map<String, Integer> needColorMap = new HashMap<>();
    static Map<String, Integer> belongsToColorMap = new HashMap<>();

    static {

        // Static field initializers and static blocks run in textual order during class
        // initialization, so every map declared above already exists when these puts run.
        tyOrderMap.put("YP", "已收银");
        tyOrderMap.put("NP", "未收银");
        tyOrderMap.put("YR", "已退款");
        tyOrderMap.put("NR", "待退款");
        tyOrderMap.put("YC", "已取消");
        tyOrderMap.put("BP", "部分收银");
        tyOrderMap.put("YB", "部分退款");

        payMap.put("NA", "待受理");
        payMap.put("YR", "已拒绝");
        payMap.put("YC", "已取消");
        payMap.put("NP", "等待付款");
        payMap.put("NT", "待提货");
        payMap.put("ND", "待配送");
        payMap.put("BT", "部分提货");
        payMap.put("BD", "部分配送");
        payMap.put("YD", "已配送");
        payMap.put("YF", "已完成");
        payMap.put("YA", "已确认");
        payMap.put("YP", "已收银");
        payMap.put("BP", "部分收银");
        payMap.put("YT", "已提货");
        payMap.put("YB", "部分退款");
        payMap.put("AR", "申请退款");
        payMap.put("R1", "申请退货");
        payMap.put("R2", "退货已受理");
        payMap.put("R3", "部分退货");
        payMap.put("R4", "已退货");


        // Codes missing here, such as YP, YF, YA and YD, fall back to blue. For example,
        // payInfo("NP") shows 等待付款 in rgb(204,0,0), and payInfo("YF") shows 已完成 in rgb(8,128,198).
        payColorMap.put("NA", Color.rgb(204, 0, 0));
        payColorMap.put("NP", Color.rgb(204, 0, 0));
        payColorMap.put("NT", Color.rgb(204, 0, 0));
        payColorMap.put("ND", Color.rgb(204, 0, 0));
        payColorMap.put("R4", Color.rgb(204, 0, 0));
        payColorMap.put("R3", Color.rgb(204, 0, 0));
        payColorMap.put("YC", Color.rgb(102, 102, 102));
        payColorMap.put("BT", Color.rgb(204, 0, 0));
        payColorMap.put("BD", Color.rgb(204, 0, 0));
        payColorMap.put("YR", Color.rgb(204, 0, 0));
        payColorMap.put("BP", Color.rgb(204, 0, 0));
        payColorMap.put("YT", Color.rgb(90, 130, 26));

        deliveryMap.put("Y", "已配送");
        deliveryMap.put("F", "已完成");

        // Of tyOrderMap's codes, only NP, BP, YC, NR and YR have entries. For example,
        // tyOrderInfo("YC") shows 已取消 in gray rgb(102,102,102), and tyOrderInfo("YP") shows 已收银 in
        // blue.
        orderColorMap.put("N", Color.rgb(204, 0, 0));
        orderColorMap.put("P", Color.rgb(204, 0, 0));
        orderColorMap.put("C", Color.rgb(153, 153, 153));
        orderColorMap.put("NP", Color.rgb(204, 0, 0));
        orderColorMap.put("BP", Color.rgb(204, 0, 0));
        orderColorMap.put("R4", Color.rgb(204, 0, 0));
        orderColorMap.put("R3", Color.rgb(204, 0, 0));
        orderColorMap.put("YC", Color.rgb(102, 102, 102));
        orderColorMap.put("NR", Color.rgb(204, 0, 0));
        orderColorMap.put("YR", Color.rgb(204, 0, 0));
        orderColorMap.put("YT", Color.rgb(90, 130, 26));

        // 需求的数据 --库存数据
        needMap.put("Y", "已受理");
        needMap.put("N", "未受理");
        needMap.put("C", "已拒绝");
        needMap.put("F", "已配货");
        needMap.put("S", "已取消");
        // Y and F have no color entry, so needInfo shows 已受理 and 已配货 in the default blue.
        needColorMap.put("N", Color.rgb(204, 0, 0));  //未受理
        needColorMap.put("S", Color.rgb(102, 102, 102));// 已取消
        needColorMap.put("C", Color.rgb(204, 0, 0));// 已拒绝

        // 切换门店的数据
        belongsToMap.put("W", "认证中");
        belongsToMap.put("N", "已禁用");
        belongsToMap.put("Y", "切换商户");

        // Y has no entry, so its label falls back to blue, while N and W show in gray
        // rgb(153,153,153).
        belongsToColorMap.put("N", Color.rgb(153, 153, 153));
        belongsToColorMap.put("W", Color.rgb(153, 153, 153));
        // 服务订单的数据
        serviceMap.put("F", "安装");
        serviceMap.put("S", "维修");
        serviceMap.put("O", "其他");
        serviceStatusMap.put("A", "服务申请");
        serviceStatusMap.put("R", "服务登记");
        serviceStatusMap.put("C", "服务确认");
        serviceStatusMap.put("N", "已取消");
        serviceColorMap.put("F", Color.rgb(204, 0, 0));
        serviceColorMap.put("S", Color.rgb(204, 0, 0));
        serviceColorMap.put("O", Color.rgb(204, 0, 0));
        //退换货状态
        changeStatus.put("YF", "已完成");
        changeStatus.put("N", "代受理");
        changeStatus.put("YB", "部分退款");
        changeType.put("001", "质量问题");
        changeType.put("002", "不合适");
        changeType.put("003", "其他");
        changeMap.put("A", "退货申请");
        changeMap.put("R", "退货登记");
        changeMap.put("C", "退货确认");
        changeMap.put("N", "已取消");

        colorMap.put("N", Color.rgb(204, 0, 0));
        colorMap.put("001", Color.rgb(204, 0, 0));
        colorMap.put("002", Color.rgb(204, 0, 0));
        colorMap.put("003", Color.rgb(204, 0, 0));
        colorMap.put("YB", Color.rgb(204, 0, 0));

        // 调拨的状态
        AllotMap.put("NA", "待受理");
        AllotMap.put("YR", "已拒绝");
        AllotMap.put("YC", "已取消");
        AllotMap.put("YS", "已关闭");
        AllotMap.put("YI", "已收货");
        AllotMap.put("YO", "已发货");
        AllotMap.put("YA", "已受理");
        AllotMap.put("YB", "部分收货");

        AllotColorMap.put("NA", Color.rgb(204, 0, 0));
        AllotColorMap.put("YR", Color.rgb(204, 0, 0));
        AllotColorMap.put("YC", Color.rgb(102, 102, 102));
        AllotColorMap.put("YB", Color.rgb(255, 153, 0));
        AllotColorMap.put("YI", Color.rgb(8, 128, 198));

        // 采购的状态
        caigouMap.put("NA", "待受理");
        caigouMap.put("YR", "已拒绝");
        caigouMap.put("YC", "已取消");
        caigouMap.put("YS", "已关闭");
        caigouMap.put("YI", "已收货");
        caigouMap.put("YO", "待收货");
        caigouMap.put("YA", "已受理");
        caigouMap.put("YB", "部分收货");
        caigouColorMap.put("NA", Color.rgb(204, 0, 0));
        caigouColorMap.put("YR", Color.rgb(204, 0, 0));
        caigouColorMap.put("YC", Color.rgb(102, 102, 102));
        caigouColorMap.put("YB", Color.rgb(204, 0, 0));
        caigouColorMap.put("YO", Color.rgb(204, 0, 0));
        caigouColorMap.put("YI", Color.rgb(8, 128, 198));
        // 盘点的状态
        CheckMap.put("NP", "已计划");
        CheckMap.put("YT", "已确认");
        CheckMap.put("YP", "盘点中");
        CheckMap.put("YC", "已关闭");
        CheckMap.put("YF", "已过账");
        CheckMap.put("NF", "过账失败");
        CheckMap.put("IF", "过账中");
        CheckMap.put("CF", "已提交");
        CheckMap.put("SD", "草稿");

        CheckColorMap.put("NP", Color.rgb(204, 0, 0));
        CheckColorMap.put("YP", Color.rgb(204, 0, 0)); //盘点中
        CheckColorMap.put("YC", Color.rgb(153, 153, 153));
        CheckColorMap.put("NF", Color.rgb(153, 153, 153));

    }

    // 使用的门店的信息
    public static void belongsToInfo(String info, TextView tv) {

        // Like every xInfo method, this returns early for a code with no label. HashMap.get(null)
        // returns null when no null key is stored, so a null code also returns early before equals
        // is reached. Returning early leaves whatever text and color the view already had.
        if (belongsToMap.get(info) == null) {
            return;
        }
        tv.setText(belongsToMap.get(info));
        // Every known code other than Y (that is, W or N) gets the yijinyong background. For
        // example, "W" shows 认证中 on that background in gray rgb(153,153,153).
        if(info.equals("Y")){
            tv.setBackgroundResource(R.mipmap.qiehuanmendian);
        }else {
            tv.setBackgroundResource(R.mipmap.yijinyong);
        }
        tv.setTextColor(belongsToColorMap.get(info) == null ? getDefaultColor() : belongsToColorMap.get(info));
    }

    //员工盘点
    public static void checkInfo(String status, TextView tv) {
        if (CheckMap.get(status) == null) {
            return;
        }
        tv.setText(CheckMap.get(status));
        // For example, checkInfo("YT") shows 已确认 in blue, and checkInfo("NF") shows 过账失败 in gray.
        tv.setTextColor(CheckColorMap.get(status) == null ? getDefaultColor() : CheckColorMap.get(status));
    }

    // 采购
    public static void caigouInfo(String status, TextView tv) {
        if (caigouMap.get(status) == null) {
            return;
        }
        tv.setText(caigouMap.get(status));
        // For example, caigouInfo("YO") shows 待收货 in red, whereas allotInfo("YO") shows 已发货 in
        // blue, because the two color tables differ.
        tv.setTextColor(caigouColorMap.get(status) == null ? getDefaultColor() : caigouColorMap.get(status));
    }

    // 调拨的信息
    public static void allotInfo(String status, TextView tv) {
        if (AllotMap.get(status) == null) {
            return;
        }
        tv.setText(AllotMap.get(status));
        tv.setTextColor(AllotColorMap.get(status) == null ? getDefaultColor() : AllotColorMap.get(status));

    }

    // 支付的订单状态信息
    public static void payOrderInfo(String status, TextView tv) {
        if (payMap.get(status) == null) {
            return;
        }
        tv.setText(payMap.get(status) == null ? "" : payMap.get(status));
        tv.setTextColor(payColorMap.get(status) == null ? getDefaultColor() : payColorMap.get(status));
    }

    /**
     * Text comes from tyOrderMap and color from the shared orderColorMap, so any color entry added
     * there also affects the zy, install and delivery views.
     */
    public static void tyOrderInfo(String status, TextView tv) {
        if (tyOrderMap.get(status) == null) {
            return;
        }
        tv.setText(tyOrderMap.get(status));
        tv.setTextColor(orderColorMap.get(status) == null ? getDefaultColor() : orderColorMap.get(status));
    }

    public static void zyOrderInfo(String status, TextView tv) {
        if (zyOrderMap.get(status) == null) {
            return;
        }
        tv.setText(zyOrderMap.get(status));
        tv.setTextColor(orderColorMap.get(status) == null ? getDefaultColor() : orderColorMap.get(status));
    }




    // 安装
    public static void installInfo(String status, TextView tv) {
        if (installMap.get(status) == null) {
            return;
        }
        tv.setText(installMap.get(status));
        // Takes its colors from orderColorMap rather than from a table of its own.
        tv.setTextColor(orderColorMap.get(status) == null ? getDefaultColor() : orderColorMap.get(status));
    }

    // 订单信息的
    public static void deliveryInfo(String status, TextView tv) {

        if (deliveryMap.get(status) == null) {
            return;
        }
        tv.setText(deliveryMap.get(status));
        // Neither Y nor F has an entry in orderColorMap, so both delivery labels are shown in the
        // default blue.
        tv.setTextColor(orderColorMap.get(status) == null ? getDefaultColor() : orderColorMap.get(status));
    }

    //服务订单需求信息 仓库制单需求
    public static void needInfo(String status, TextView tv) {
        if (needMap.get(status) == null) {
            return;
        }
        tv.setText(needMap.get(status));
        // For example, needInfo("N") shows 未受理 in red, needInfo("S") shows 已取消 in gray, and
        // needInfo("Y") shows 已受理 in blue.
        tv.setTextColor(needColorMap.get(status) == null ? getDefaultColor() : needColorMap.get(status));
    }

    // 付款的信息
    public static void payInfo(String status, TextView tv) {
        if (payMap.get(status) == null) {
            return;
        }
        tv.setText(payMap.get(status));
        // This reads payColorMap, so a payMap code with no color entry there falls back to the
        // default blue.
        tv.setTextColor(payColorMap.get(status) == null ? getDefaultColor() : payColorMap.get(status));

    }

    //服务订单信息的数据 --可以共用的
    public static void serviceInfo(String status, TextView tv) {
        if (serviceMap.get(status) == null) {
            return;
        }
        tv.setText(serviceMap.get(status));
        // Every code in serviceMap (F, S and O) has a red entry, so each service type label is
        // painted rgb(204,0,0).
        tv.setTextColor(serviceColorMap.get(status) == null ? getDefaultColor() : serviceColorMap.get(status));
    }

    // 直接的赋值
    public static void serviceInfo(String status, String servicevalue, TextView tv) {
        // Shows the caller's text as given and always paints it rgb(204,0,0), with no map lookup
        // and no early return.
        tv.setText(servicevalue);
        tv.setTextColor(getDefaultColor_Red());


    }

    //服务单的信息
    public static void serviceStatusInfo(String status, TextView tv) {
        if (serviceStatusMap.get(status) == null) {
            return;
        }
        tv.setText(serviceStatusMap.get(status));
        tv.setTextColor(serviceColorMap.get(status) == null ? getDefaultColor() : serviceColorMap.get(status));
    }

    // 退换货的状态
    public static void changeStatus(String status, TextView tv) {
        if (changeStatus.get(status) == null) {
            return;
        }
        tv.setText(changeStatus.get(status));
        // For example, changeStatus("N") shows 代受理 in red, "YB" shows 部分退款 in red, and "YF" shows
        // 已完成 in blue.
        tv.setTextColor(colorMap.get(status) == null ? getDefaultColor() : colorMap.get(status));
    }

    /**
     * Looks up the A, R, C and N codes in changeMap, not in the changeType field. Only N has a
     * color entry, so N is red and the others are blue.
     */
    public static void changeType(String status, TextView tv) {
        if (changeMap.get(status) == null) {
            return;
        }
        tv.setText(changeMap.get(status));
        tv.setTextColor(colorMap.get(status) == null ? getDefaultColor() : colorMap.get(status));
    }

    /**
     * Looks up the reason codes 001 to 003 in the changeType field; colorMap makes each of them
     * red.
     */
    public static void changeInfo(String status, TextView tv) {
        if (changeType.get(status) == null) {
            return;
        }
        tv.setText(changeType.get(status));
        tv.setTextColor(colorMap.get(status) == null ? getDefaultColor() : colorMap.get(status));
    }

    // 直接的赋值
    public static void changeInfo(String status, String changevalue, TextView tv) {
        // Shows the caller's text unchanged in rgb(204,0,0), skipping every table.
        tv.setText(changevalue);
        tv.setTextColor(getDefaultColor_Red());
    }

    // 获取默认的颜色
    private static int getDefaultColor() {
        // Serves as the fallback for every xInfo method whose color map lacks the code; Color.rgb
        // packs the color with full opacity.
        return Color.rgb(8, 128, 198);
    }

    // 获取默认的红色
    private static int getDefaultColor_Red() {
        return Color.rgb(204, 0, 0);
    }

    /**
     * Assigned in the second static block below, which runs after the first one during class
     * initialization.
     */
    private static Map<String, Integer> offerColorMap;
    private static Map<String, String> offerTextMap;

    static {
        offerColorMap = new HashMap<>();
        offerTextMap = new HashMap<>();
        offerColorMap.put("N", Color.rgb(255, 51, 0));  //未报价状态
        offerColorMap.put("Y", Color.rgb(1, 138, 143));  //已报价
        offerColorMap.put("C", Color.rgb(255, 51, 0));  //未采纳状态
        offerColorMap.put("A", Color.rgb(204, 0, 0));    //已采纳状态
        offerColorMap.put("E", Color.rgb(204, 0, 0));   //已完成状态
        offerTextMap.put("N", "未报价");
        offerTextMap.put("Y", "已报价");
        offerTextMap.put("C", "未采纳");
        offerTextMap.put("A", "已采纳");
        offerTextMap.put("E", "已完成");
    }

    // 报价状态的文字和颜色，未知状态按已报价显示
    public static void getStatusColor(TextView tv, String status) {
        // Takes the view first and the code second, the reverse of the xInfo methods. An unknown
        // or null code falls back to the Y entries, so getStatusColor(tv, "X") shows 已报价 in
        // rgb(1,138,143).
        tv.setTextColor(offerColorMap.get(status) == null ? offerColorMap.get("Y") : offerColorMap.get(status));
        tv.setText(offerTextMap.get(status) == null ? offerTextMap.get("Y") : offerTextMap.get(status));
    }


    /**
     * 求购需求中的字段
     */
    public static void getBuyNeedStatus(TextView tv, TextView tv_isfinish, String status) {
        // status must be non-null, since equals is called on it. Only N shows tv and hides
        // tv_isfinish; Y, C, A and E do the reverse and set a label and color. Any other code
        // leaves both views as they were.
        if (status.equals("N")) {
            tv_isfinish.setVisibility(View.GONE);   //未报价
            tv.setVisibility(View.VISIBLE);
        } else if (status.equals("Y")) {  // 已报价
            tv_isfinish.setVisibility(View.VISIBLE);
            tv_isfinish.setText("已报价");
            tv.setVisibility(View.GONE);
            tv_isfinish.setTextColor(Color.rgb(2, 148, 153));
        } else if (status.equals("C")) {
            tv_isfinish.setVisibility(View.VISIBLE);  //已关闭
            tv_isfinish.setText("已关闭");
            tv_isfinish.setTextColor(Color.rgb(204, 204, 204));
            tv.setVisibility(View.GONE);
        } else if (status.equals("A")) {   //已采纳
            tv_isfinish.setVisibility(View.VISIBLE);
            tv_isfinish.setText("已采纳");
            tv_isfinish.setTextColor(Color.rgb(2, 148, 153));
            tv.setVisibility(View.GONE);
        } else if (status.equals("E")) {  // 已完成
            tv_isfinish.setVisibility(View.VISIBLE);
            tv_isfinish.setText("已完成");
            tv_isfinish.setTextColor(Color.rgb(204, 204, 204));
            tv.setVisibility(View.GONE);
        }
    }

    // 获取支付的方式
    public static String getPayString(String payway) {
        // Returns an empty string when StringUtil.isNotEmpty rejects payway and for any name that
        // is not matched. Matching uses case-sensitive equals, so "alipay" also yields "".
        if (!StringUtil.isNotEmpty(payway)) {
            return "";
        }
        if (payway.equals("CashPay")) {

            return "现金支付";
        } else if (payway.equals("TordeRel")) {
            return "盒子支付";
        } else if (payway.equals("AliPay")) {
            return "支付宝支付";
        } else if (payway.equals("wx_pay")) {
            return "微信支付";
        } else {
            return "";
        }
    }


    /**
     * status is dereferenced first, so it must be non-null. F counts down to startTime2, G counts
     * down to endTime2, and E shows endTime2 as a date; any other code changes nothing. The day
     * and hour values from DateTimeUtil are wrapped in font tags so that Html.fromHtml renders
     * them gray (#666666) inside the surrounding text.
     */
    public static void computeTime(String status, TextView day, TextView status2, Activity mContext, String startTime2, String endTime2) {
        // 开始日期
        if (status.equals("F")) {
            day.setText(Html.fromHtml("剩<font color='#666666'>" + DateTimeUtil.getStarDate(DateTimeUtil.getCurrentTimeFormat(), startTime2) + "</font>天<font color='#666666'>" + DateTimeUtil.getStarHour(DateTimeUtil.getCurrentTimeFormat(), startTime2) + "</font>时"));
            status2.setText("开始");
            status2.setTextColor(mContext.getResources().getColor(R.color.buy_price));
        } else if (status.equals("G")) {// 结束 日期
            day.setText(Html.fromHtml("剩<font color='#666666'>" + DateTimeUtil.getStarDate(DateTimeUtil.getCurrentTimeFormat(), endTime2) + "</font>天<font color='#666666'>" + DateTimeUtil.getStarHour(DateTimeUtil.getCurrentTimeFormat(), endTime2) + "</font>时"));
            status2.setText("结束");
            status2.setTextColor(mContext.getResources().getColor(R.color.buy_price));
        } else if (status.equals("E")) {  // 到期
            day.setText(DateTimeUtil.getYYYYMMDD(endTime2));
            status2.setText("到期");
            status2.setTextColor(mContext.getResources().getColor(R.color.text_2));
        }
    }

    /**
     * 选择不同的颜色  Y用自己的primary_color颜色
     */
    public static int selectColor(String status) {
        // Returns a color resource id, not a color int, so the caller must resolve it through
        // Resources. Because && short-circuits, equals runs only when StringUtil.isNotEmpty
        // accepts status; every other value gives buy_price.
        if (StringUtil.isNotEmpty(status) && status.equals("Y")) {
            return R.color.primary_color;
        }
        return R.color.buy_price;
    }


    // 销存存储那种--配送颜色
    public static void deliveryTxtColor(View view, String status) {

        // Views that are not TextViews are ignored. A switch on a null String throws
        // NullPointerException, so status must be non-null for a TextView. Y and B in either case
        // become blue rgb(2,73,153), N or n becomes rgb(255,51,0), and any other code keeps the
        // current color.
        if (view instanceof TextView) {
            switch (status) {
                case "Y":
                case "y":
                case "B":
                case "b":
                    ((TextView) view).setTextColor(Color.rgb(2, 73, 153));  //蓝色的
                    break;
                case "N":
                case "n":
                    ((TextView) view).setTextColor(Color.rgb(255, 51, 0));
                    break;
                default:
                    break;
            }
        }

    }
}
