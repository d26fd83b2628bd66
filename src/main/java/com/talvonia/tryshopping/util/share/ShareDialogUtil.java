/*
 * Builds a share dialog anchored to the bottom of the screen from the share_dialog layout, with
 * one tile per icon and label pair in its GridLayout and a cancel button. A tile click passes the
 * tile's position to the caller's listener and then closes the dialog. The listener gets null
 * instead of a DialogInterface, so it must not use that argument. The two methods differ only in
 * that the H5 variant sets App's share flags on a tile click and clears one of them on cancel.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.DisplayUtil;

public class ShareDialogUtil {

    //打开对话框方法
    public static void showShareDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // icons[i] and items[i] describe tile i. Both arrays must have the same length, because
        // the loop indexes items using the length of icons.
        final int[] icons = new int[]{
                R.mipmap.ic_qz, R.mipmap.ic_wx};

        final CharSequence[] items = new CharSequence[]{"发送给朋友", "分享到朋友圈"};

        Dialog dialog = new Dialog(activity, R.style.ShareDialog);

        //拿到view对象
        LinearLayout pLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
        //拿到网格布局
        GridLayout layout = (GridLayout) pLayout.findViewById(R.id.glayout);

        for (int i = 0; i < icons.length; i++) {
            // The tag is first set to the icon id, but it is overwritten with the index i before
            // any click can happen. The click handler therefore reads 0 or 1, not a resource id.
            LinearLayout view = (LinearLayout) View.inflate(activity, R.layout.init_dialog_item_layout, null);
            //设置 icon id
            view.setTag(icons[i]);
            //设置分享类型图片
            ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
            iv.setImageResource(icons[i]);
            //设置分享类型描述
            TextView description = (TextView) view.findViewById(R.id.tv_title);
            description.setText(items[i]);

            //设置宽高
            int width = DisplayUtil.getScreenWidth() / layout.getColumnCount() - 1;

            // The width is the screen width split evenly over the grid's columns, minus one; for
            // example, 1080 over 2 columns gives 539. The tile's minimum height is set to the same
            // value.
            view.setMinimumWidth(width);
            view.setMinimumHeight(width);
            //设置布局属性
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, DisplayUtil.dip2px(150)));

            view.setLayoutParams(lp);

            //设置监听
            view.setOnClickListener(v -> {
                // The cast unboxes the tag that was set last, which is the tile index. The dialog
                // is dismissed after the listener returns.
                listener.onClick(null, (Integer) v.getTag());
                dialog.dismiss();
            });
            //设置下标
            view.setTag(i);
            layout.addView(view);
        }
        // Cancel only dismisses the dialog; the listener is not called.
        pLayout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        //宽度为屏幕宽度
        layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        //设置内容
        dialog.setContentView(pLayout);
        // Gravity is set to BOTTOM on the window attributes after show(), which anchors the dialog
        // to the bottom of the screen.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//设置位置底部
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }

    //分享h5登录页
    public static void showShareDialog_mediaPromotionH5(Activity activity, DialogInterface.OnClickListener listener) {
        final int[] icons = new int[] {
                R.mipmap.ic_qz, R.mipmap.ic_wx
        };

        final CharSequence[] items = new CharSequence[] {
                "发送给朋友", "分享到朋友圈"
        };

        Dialog dialog = new Dialog(activity,R.style.ShareDialog);

        //拿到view对象
        LinearLayout pLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
        //拿到网格布局
        GridLayout layout = (GridLayout) pLayout.findViewById(R.id.glayout);

        for (int i = 0; i < icons.length; i++){
            // Uses the same tag sequence as showShareDialog: the index written last is what the
            // click handler passes on.
            LinearLayout view = (LinearLayout) View.inflate(activity, R.layout.init_dialog_item_layout, null);
            //设置 icon id
            view.setTag(icons[i]);
            //设置分享类型图片
            ImageView iv = (ImageView)view.findViewById(R.id.iv_img);
            iv.setImageResource(icons[i]);
            //设置分享类型描述
            TextView description = (TextView)view.findViewById(R.id.tv_title);
            description.setText(items[i]);

            //设置宽高
            int width = DisplayUtil.getScreenWidth() / layout.getColumnCount() - 1;

            view.setMinimumWidth(width);
            view.setMinimumHeight(width);
            //设置布局属性
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, DisplayUtil.dip2px(150)));

            view.setLayoutParams(lp);

            //设置监听
            view.setOnClickListener(v -> {
                // Both App flags are set to true before the listener runs, so code reacting to the
                // click already sees the share marked as started and succeeded.
                App.isWeixinFenXiang = true;//设置微信分享标记
                App.weixinFenXiangSucceed = true;//设置分享成功标记
                listener.onClick(null, (Integer) v.getTag());
                dialog.dismiss();
            });
            //设置下标
            view.setTag(i);
            layout.addView(view);
        }
        pLayout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears only isWeixinFenXiang; weixinFenXiangSucceed keeps whatever value
                // it had.
                App.isWeixinFenXiang = false;//设置微信分享标记
                dialog.dismiss();
            }
        });

        //宽度为屏幕宽度
        layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        //设置内容
        dialog.setContentView(pLayout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//设置位置底部
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }
}
