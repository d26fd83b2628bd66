/*
 * Hands a payment request JSON to a payment SDK. The WeChat and Alipay methods wrap the JSON
 * unchanged in a UnifyPayRequest that differs only by channel code. The cloud quick pay method
 * pulls out just the "tn" field for UPPayAssistEx. No state is shared between calls.
 */
package hyl.xsdk.x_yinlianpay;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.unionpay.UPPayAssistEx;

import hyl.xsdk.sdk.api.android.utils.L;

import org.json.JSONObject;

public class XYinlianPayUtils {
    /**
     * 微信支付
     */
    public static void payWX(Context context, String appPayRequestJson) {
        UnifyPayRequest msg = new UnifyPayRequest();
        // The channel code is the only difference between the three UnifyPayRequest methods: "01"
        // here, "02" for Alipay and "04" for the mini program.
        msg.payChannel = "01";
        // The JSON is passed through without parsing or checking.
        msg.payData = appPayRequestJson;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    /**
     * 支付宝
     */
    public static void payAliPay(Context context, String appPayRequestJson) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = appPayRequestJson;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    /**
     * 支付宝（小程序）
     */
    public static void payAliPayMiniPro(Context context, String appPayRequestJson) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = appPayRequestJson;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    /**
     * 云闪付支付
     */
    public static void payCloudQuickPay(Context context, String appPayRequestJson) {
        // If the JSON is malformed or has no "tn" key, the exception is logged and payment still
        // starts with this placeholder.
        String tn = "空";
        try {
            JSONObject yunPayData = new JSONObject(appPayRequestJson);
            tn = yunPayData.getString("tn");
        } catch (Exception e) {
            L.sdk(e);
        }
        L.sdk("---云闪付支付,tn=" + tn);
        UPPayAssistEx.startPay(context, null, null, tn, "00");
    }


}
