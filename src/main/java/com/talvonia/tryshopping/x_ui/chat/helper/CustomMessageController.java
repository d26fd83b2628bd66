/*
 * Renders a chat custom message as a goods card. onDraw inflates the card, attaches it to the
 * message group and fills it from the message's options item, or shows a fallback label when that
 * item is null. Tapping a filled card opens the goods detail screen for that item.
 */
package com.talvonia.tryshopping.x_ui.chat.helper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.renwu.RenwuGoodDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.framework.view.subview.imageview.XRoundImageView;

public class CustomMessageController {
    private static final String TAG = CustomMessageController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessage data) {
        View view = LayoutInflater.from(App.api.getApplicationContext()).inflate(R.layout.c_custom_message, null, false);
        parent.addMessageContentView(view);
        final Bean_Content_rwDetailGoods item = data.options;

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        XRoundImageView iv_photo = (XRoundImageView) view.findViewById(R.id.iv_photo);

        // Without an item only the name text is set; price and photo keep their layout defaults
        // and the card takes no taps.
        if(item == null) {
            tv_name.setText("不支持的自定义消息");
            view.setClickable(false);
            return;
        }
        tv_name.setText(item.itemName);
        tv_price.setText("¥" + item.price);
        XGlideUtils.loadImage(App.api.getApplicationContext(), item.imgUrl, iv_photo, R.mipmap.defualt_square, R.mipmap.defualt_square);
        view.setClickable(true);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.api.getApplicationContext(), RenwuGoodDetailActivity.class);
                intent.putExtra("0", "0");
                intent.putExtra("1", item);
                // The start comes from the application context rather than an Activity, which
                // Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.api.getApplicationContext().startActivity(intent);
            }
        });
    }
}
