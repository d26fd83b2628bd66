/*
 * Binds MsgBean rows to msg_item_layout: a type icon, the name, a formatted date, the intro with
 * HTML tags removed, and an unread dot. update first maps the msgType string to a local int code,
 * then maps that code to an icon resource.
 */
package com.talvonia.tryshopping.ui.msg;

import android.content.Context;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MsgBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.TimeFormat;

import hyl.xsdk.sdk.api.android.utils.XRegexUtils;

public class MsgAdapter extends SingleTypeAdapter<MsgBean> {
    public MsgAdapter(Context ctx) {
        super(ctx, R.layout.msg_item_layout);
    }

    @Override
    protected int[] getChildViewIds() {
        // The order of these ids sets the indices 0 to 4 that update uses with imageView and
        // setText.
        return new int[]{
                R.id.iv_img,
                R.id.tv_title,
                R.id.tv_date,
                R.id.tv_content,
                R.id.red_dot
        };
    }

    @Override
    protected void update(int position, MsgBean item) {
        final int SystemNotice = 0;
        final int TaskRemind = 1;
        final int CustomerService = 2;
        final int NoticeRemind = 3;
        // -1 stays for any msgType not listed below and selects the default icon.
        int type = -1;
        // A String switch throws NullPointerException if getMsgType() returns null.
        switch (item.getMsgType()) {
            case "SystemNotice":
                type = SystemNotice;
                break;
            case "TaskRemind":
                type = TaskRemind;
                break;
            case "CustomerService":
                type = CustomerService;
                break;
            case "NoticeRemind":
                type = NoticeRemind;
                break;
        }
        // Example: "CustomerService" gives code 2 and msg_kefuxiaoxi; an unlisted string keeps -1
        // and gives msg_baobiaotuisong. NoticeRemind reuses the SystemNotice icon.
        int img = -1;
        switch (type) {
            case SystemNotice:
                img = R.mipmap.msg_xitongshezhi;
                break;
            case TaskRemind:
                img = R.mipmap.msg_renwutixing;
                break;
            case CustomerService:
                img = R.mipmap.msg_kefuxiaoxi;
                break;
            case NoticeRemind:
                img = R.mipmap.msg_xitongshezhi;
                break;
            default:
                img = R.mipmap.msg_baobiaotuisong;
                break;
        }
        imageView(0).setImageResource(img);
        setText(1, item.getMsgName());
        setText(2, TimeFormat.fixTime(item.getMsgDate(), TimeFormat.FORMAT_1));
        setText(3, XRegexUtils.delHtmlTag(item.getMsgIntro()));
        // equals is case-sensitive, so only exactly "Y" shows the dot; "y" or any other value
        // hides it with GONE.
        if(item.getHasNew().equals("Y")){
            imageView(4).setVisibility(View.VISIBLE);
        }else{
            imageView(4).setVisibility(View.GONE);
        }
    }
}
