/*
 * Fills each row of a list from a SerialNumberBean: an icon and a label for the pay type, the
 * formatted amount, the create date as formatted by DateTimeUtil.getHourMinter, and a status line.
 * update reaches the row's views by index into the array from getChildViewIds, so the order of
 * that array fixes which view each index means. The icon mapping and the label mapping are kept
 * separately and cover different codes.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.SerialNumberBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

public class SerialNumberAdapter extends SingleTypeAdapter<SerialNumberBean> {

    private Activity activity;

    /**
     * The activity is kept so update can look up colour resources.
     */
    public SerialNumberAdapter(Activity activity) {
        super(activity, R.layout.pay_serial_number_item);
        this.activity = activity;
    }

    @Override
    protected void update(int position, SerialNumberBean item) {
        // Indexes 0 to 4 follow the order in getChildViewIds: image, name, money, date, status.
        ImageView imageView = view(0);
        setImageUrl(imageView, item.getPayType());
        TextView textView = view(1);
        setText(textView, item.getPayType());
        setText(2, Utils.MoneyFormat(item.getPayAmount()));
        // An empty create date gives an empty string, and the formatter is not called.
        setText(3, StringUtil.isNotEmpty(item.getCreateDate()) ? DateTimeUtil.getHourMinter(item.getCreateDate()) : "");
        TextView payStatus = view(4);
        // Only the exact status "Y" counts as success. Null, empty or any other value gets the
        // failure text and the buy_price colour.
        if (StringUtil.isNotEmpty(item.getStatus()) && item.getStatus().equals("Y")) {
            payStatus.setText("交易成功");
            payStatus.setTextColor(activity.getResources().getColor(R.color.text_6));
        } else {
            payStatus.setText("交易失败");
            payStatus.setTextColor(activity.getResources().getColor(R.color.buy_price));
        }
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_headImg,
                R.id.tv_itemName,
                R.id.tv_money,
                R.id.tv_date,
                R.id.tv_payStatus,
                R.id.tv_orderType
        };
    }

    /**
     * Unknown or empty types show no image.
     * TordeRel has a label but no icon.
     */
    private void setImageUrl(ImageView imageView, String payType) {
        // Clearing first means a view that already shows an icon does not keep it when the new
        // type has no mapping.
        imageView.setImageDrawable(null);
        if (StringUtil.isNotEmpty(payType)) {
            if (payType.equals("WxScanPay")) {
                imageView.setImageResource(R.mipmap.weixinzhifu);
            } else if (payType.equals("CashPay")) {
                imageView.setImageResource(R.mipmap.xianjinzhifu);
            } else if (payType.equals("CardPay")) {
                imageView.setImageResource(R.mipmap.shuakazhifu);
            } else if (payType.equals("AliQrPay")) {
                imageView.setImageResource(R.mipmap.zhifubaozhifu);
            } else if (payType.equals("MarketPay")) {
                imageView.setImageResource(R.mipmap.shangchangdaishou);
            } else if (payType.equals("MCardPay")) {
                imageView.setImageResource(R.mipmap.chuzhikazhifu);
            }
        }
    }

    /**
     * Unlike setImageUrl, this does not reset the view first. With an empty pay type, the label
     * keeps whatever text it already had; a non-empty code that is not listed gets the generic
     * label.
     */
    private void setText(TextView textView, String payType) {
        if (StringUtil.isNotEmpty(payType)) {

            if (payType.equals("WxScanPay")) {
                textView.setText("微信支付");
            } else if (payType.equals("CashPay")) {
                textView.setText("现金支付");
            } else if (payType.equals("TordeRel")) {
                textView.setText("盒子支付");
            } else if (payType.equals("MCardPay")) {
                textView.setText("储值卡支付");
            } else if (payType.equals("AliQrPay")) {
                textView.setText("支付宝支付");
            } else if (payType.equals("CardPay")) {
                textView.setText("刷卡支付");
            } else if (payType.equals("MarketPay")) {
                textView.setText("商场代收");
            } else {
                textView.setText("未知支付方式");
            }
        }
    }

}
