/*
 * Binds rows of a member's stored-value records. update maps the record's gtype code to a
 * transaction label and to a card label with a background colour. It then shows the amount as
 * money in or money out, and fills in the time, the success state and the staff name. Single-digit
 * codes 1 to 5 label the card 购物卡, and codes 11, 22, 33, 44 and 55 label it 服务卡.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStoreItem;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;

/**
 * 储值流水列表
 */

public class StoreListAdapter extends SingleTypeAdapter<MemberStoreItem> {
    /**
     * Kept to look up colour resources inside update.
     */
    private Context context;

    public StoreListAdapter(Activity activity) {
        super(activity, R.layout.member_storelist_item);
        this.context = activity;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_byType,
                R.id.tv_money,
                R.id.tv_byDate,
                R.id.tv_byResult,
                R.id.tv_orderType,
                R.id.tv_daogou
        };
    }

    @Override
    protected void update(int position, MemberStoreItem item) {
        // There is no default branch, so a gtype outside these ten codes leaves both labels and
        // the badge colour as they were before this call.
        switch (item.getGtype()) {
            case 1:
                setText(0, "储值卡充值");
                setText(4, "购物卡");
                // Only codes 1 and 2 give the card badge the scan_order colour; every other listed
                // code uses ptjdaogou.
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.scan_order));
                break;
            case 11:
                setText(0, "储值卡充值");
                setText(4, "服务卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 22:
                setText(0, "购买商品");
                setText(4, "服务卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 2:
                setText(0, "购买商品");
                setText(4, "购物卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.scan_order));
                break;
            case 3:
                setText(0, "销售退款");
                setText(4, "购物卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 33:
                setText(0, "销售退款");
                setText(4, "服务卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 44:
                setText(0, "收银找零转存");
                setText(4, "服务卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 4:
                setText(0, "收银找零转存");
                setText(4, "购物卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 5:
                setText(0, "退款转存");
                setText(4, "购物卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
            case 55:
                setText(0, "退款转存");
                setText(4, "服务卡");
                textView(4).setBackgroundColor(context.getResources().getColor(R.color.ptjdaogou));
                break;
        }

        // Codes 1, 11, 3, 33, 4, 44, 5 and 55 count as money coming in and show in black with "￥".
        // Every other code, including 2, 22 and any unlisted one, shows in buy_price colour with a
        // leading minus. For example, gtype 22 with amount 30 shows "-￥" followed by MoneyFormat
        // of 30.
        if (item.getGtype() == 1 || item.getGtype() == 11 || item.getGtype() == 4 || item.getGtype() == 44 ||
                item.getGtype() == 3 || item.getGtype() == 33 || item.getGtype() == 5 || item.getGtype() == 55) {
            textView(1).setTextColor(context.getResources().getColor(R.color.black));
            setText(1, String.format("￥%s", Utils.MoneyFormat(item.getAmount())));
        } else {
            textView(1).setTextColor(context.getResources().getColor(R.color.buy_price));
            setText(1, String.format("-￥%s", Utils.MoneyFormat(item.getAmount())));
        }

        setText(2, DateTimeUtil.getHourMinter(item.getCreateDate()));
        // A status of "y" in either case shows success; any other value shows failure.
        setText(3, item.getStatus().equalsIgnoreCase("y") ? "交易成功" : "交易失败");
        // A missing staff record shows "(无)"; otherwise the staffName is shown as it is.
        setText(5, item.staff != null ? item.staff.staffName : "(无)");
    }
}
