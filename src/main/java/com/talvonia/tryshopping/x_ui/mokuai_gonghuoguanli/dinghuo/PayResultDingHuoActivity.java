/*
 * Shows the result of an order payment, handling an offline bank-transfer submission separately
 * from other pay types. Its state comes from the intent: order id, paid amount, pay type, status
 * text and, for offline payment, the transfer slip number. The status text "成功" selects the
 * success title and icon and also decides the exit path: on success both back and the title-bar
 * back icon go to NavActivity, otherwise the screen just finishes. The order-detail entry opens
 * the transfer-slip detail for offline payment and the order detail otherwise.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.DaKuanOrderDetailActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/*** 订货支付结果画面 */
public class PayResultDingHuoActivity extends XBaseActivity{
    /**
     * All are set from intent extras in setView and read again by the back and click handlers.
     */
    String orderId,orderNo,payType,payStatus;
    double totalPayMoney;

    @Override
    public int getContentView() {
        return R.layout.a_activity_pay_result_dinghuo;
    }

    @Override
    public void setView() {
        orderId=getIntent().getStringExtra("0");
        L.sdk("---PayResultDingHuoActivity,orderId="+orderId);
        // Defaults to 0 when extra "1" is missing, so the amount then shows as zero.
        totalPayMoney=getIntent().getDoubleExtra("1",0);
        payType=getIntent().getStringExtra("2");
        payStatus=getIntent().getStringExtra("3");

        // payType is compared with equals on itself, so extra "2" must be present; payStatus is
        // null-checked instead.
        if(payType.equals("线下支付")){
            // The slip number is read only for offline payment, where it is shown in the
            // submission message.
            orderNo=getIntent().getStringExtra("4");
            if(payStatus!=null&&payStatus.equals("成功")){
                setXTitleBar_CenterText("提交成功");
                setImageView(R.id.iv_payStatus,R.mipmap.chenggong);
            }
            else{
                setXTitleBar_CenterText("提交失败");
                setImageView(R.id.iv_payStatus,R.mipmap.shibai);
            }
            setTextView(R.id.tv_payType,"您的打款单"+orderNo+"已提交");
            setVisibility(R.id.layout_other,View.VISIBLE);
            // Only the offline branch shows the extra line, which tells the user the submission
            // awaits review.
            setTextView(R.id.tv_other,"请耐心等待审核结果");
        }
        else{
            if(payStatus!=null&&payStatus.equals("成功")){
                setXTitleBar_CenterText("支付成功");
                setImageView(R.id.iv_payStatus,R.mipmap.chenggong);
            }
            else{
                setXTitleBar_CenterText("支付失败");
                setImageView(R.id.iv_payStatus,R.mipmap.shibai);
            }
            setTextView(R.id.tv_payType,payType);
            setVisibility(R.id.layout_other,View.GONE);
        }
        // The raw status text is shown as given, whatever branch chose the title.
        setTextView(R.id.tv_payStatus,payStatus);
        setTextView(R.id.tv_payAmount,"¥"+XNumberUtils.formatDoubleXX(2,totalPayMoney));
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.ll_orderDetail};
    }


    @Override
    public void onBackPressed(){
        // Success sends the user to NavActivity instead of back to the payment flow; any other
        // status, including null, just closes this screen.
        if(payStatus!=null&&payStatus.equals("成功")){
            startActivityWithAnim(NavActivity.class, true);
        }
        else{
            finish();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirrors onBackPressed so the title-bar icon and the system back key behave alike.
            case R.id.x_titlebar_left_iv:
                if(payStatus!=null&&payStatus.equals("成功")){
                    startActivityWithAnim(NavActivity.class, true);
                }
                else{
                    finish();
                }
                break;
            case R.id.ll_orderDetail:
                // Both targets receive the same orderId extra; only the detail screen differs by
                // pay type.
                if(payType.equals("线下支付")){
                    startActivityWithAnim(DaKuanOrderDetailActivity.class,false,orderId);
                }
                else{
                    startActivityWithAnim(DingHuoOrderDetailActivity.class,false,orderId);
                }
                break;
            default:
                break;
        }
    }
}
