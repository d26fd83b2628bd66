/*
 * Fills one row of the booking order list from a BookOrderIndexBean. getChildViewIds fixes the
 * order of the row's views, and update addresses them by their index in that array through
 * textView(n), so the two lists must stay aligned.
 */
package com.talvonia.tryshopping.ui.bookorder;

import android.content.Context;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.bookorder.BookOrderIndexBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

public class BookOrderIndexAdapter extends SingleTypeAdapter<BookOrderIndexBean> {
    private Context context;
    public BookOrderIndexAdapter(Context context) {
        super(context, R.layout.reserve_index_item);
        this.context = context;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_docNum,//0
                R.id.tv_opt,//1
                R.id.tv_member,//2
                R.id.tv_date,//3
                R.id.tv_ItemName,//4
                R.id.tv_istest,//5
                R.id.tv_time//6
        };
    }

    @Override
    protected void update(int position, BookOrderIndexBean item) {
        //0  orderNo
        textView(0).setText(item.getOrderNo());
        //1   statusName
        textView(1).setText(item.getStatusName());
        // Orders whose status text is exactly "待受理" or "已拒绝" get the order_status_install color,
        // and every other status gets the primary color, so each branch sets a color.
        if (item.getStatusName().equals("待受理")||item.getStatusName().equals("已拒绝")){
            textView(1).setTextColor(context.getResources().getColor(R.color.order_status_install));
        }else {
            textView(1).setTextColor(context.getResources().getColor(R.color.primary_color));
        }
        //2 memb
        textView(2).setText(item.getMemberName());
        //3  date
        textView(3).setText(Utils.getDateForString2(item.getBookingDate()));
        //4 ItemName
        textView(4).setText(item.getBookingItemName());
        //5 test
        if (item.getIsCheck()==0){
            // An isCheck of 0 shows "否"; any other value, negatives included, shows "是".
            textView(5).setText("否");
        }else {
            textView(5).setText("是");
        }
        //6 time
        textView(6).setText(item.getBookingTime());
    }

}
