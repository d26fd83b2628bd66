/*
 * Renders one task row. It picks a coloured round background and an icon from the task type, fills
 * in the type name, creation date and intro texts, and then turns all colours grey when the task's
 * status is "Y". Views are addressed by their index in getChildViewIds, so that array and the
 * index arguments in update must stay in step.
 */
package com.talvonia.tryshopping.ui.msg;

import android.content.Context;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.TaskBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class TaskAdapter extends SingleTypeAdapter<TaskBean> {

    /**
     * Kept so that update can resolve colour resources.
     */
    private Context context;

    public TaskAdapter(Context context) {
        super(context, R.layout.task_item_layout);
        this.context = context;
    }

    @Override
    protected int[] getChildViewIds() {
        // The order fixes the indices used in update: 0 is the round colour image, 1 the icon, 2
        // the type name, 3 the date, 4 the intro and 5 the row container, which update does not
        // touch.
        return new int[]{R.id.img_color, R.id.img_src, R.id.tv_taskType, R.id.tv_createDate, R.id.tv_taskIntro, R.id.ll_task};
    }

    @Override
    protected void update(int position, TaskBean item) {
        // The first three types must match exactly and the rest by substring, and the first
        // matching branch wins. getTaskType must be non-null. A type that matches none of the
        // branches gets no background or icon set in this call.
        if (item.getTaskType().equals("DOrder_NA")) {
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_shouyin));
            imageView(1).setImageResource(R.mipmap.menu_xiaoshoudingdan);
        } else if (item.getTaskType().equals("DOrder_Custom")) {
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.talvonia_color_4));
            imageView(1).setImageResource(R.mipmap.zijinguanli);
        } else if (item.getTaskType().equals("DOrder_ND")) {
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_order));
            imageView(1).setImageResource(R.mipmap.menu_wuliupeisong);
        } else if (item.getTaskType().contains("DBookingOrder")) {//预约
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_cunhuo));
            imageView(1).setImageResource(R.mipmap.yuyuedan);
        } else if (item.getTaskType().contains("DNeedOrder")) {//要货
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
            imageView(1).setImageResource(R.mipmap.menu_yaohuoguanli);
        } else if (item.getTaskType().contains("DAllotOrder")) {//调拨
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_outstorage));
            imageView(1).setImageResource(R.mipmap.diaobodan);
        } else if (item.getTaskType().contains("DGoodsInOrder")) {//进货
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_need));
            imageView(1).setImageResource(R.mipmap.jinhuodan);
        } else if (item.getTaskType().contains("DCheckVouch")) {//盘点
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_diaobo));
            imageView(1).setImageResource(R.mipmap.menu_pandian);
        } else if (item.getTaskType().contains("MpPopularize")) {//新媒体推广
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_xinmeiti));
            imageView(1).setImageResource(R.mipmap.xinmeitituiguang);
        } else if (item.getTaskType().contains("DB2bOrder")) {//供货订单
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_shouyin));
            imageView(1).setImageResource(R.mipmap.menu_yaohuoguanli);
        } else if (item.getTaskType().contains("C00350")) {//系统通知待办
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.scan_xinmeiti));
            imageView(1).setImageResource(R.mipmap.tishi_normal);
            // Only this branch also tints the icon white through App.api.
            App.api.changeImageColor2(imageView(1), "#ffffff");
        }

        // These texts are set for every type, including types that match no branch above.
        setText(2, item.getTaskTypeName());
        setText(3, item.getCreateDate());
        setText(4, item.getTaskIntro());

        // This runs after the type branch, so a done task loses its type colour. For example, a
        // DNeedOrder row with status "Y" first gets primary_color and is then overwritten with
        // text_CCC. Any other status, including lowercase "y", keeps the type colour and uses
        // three darker text shades. getStatus must be non-null.
        if (item.getStatus().equals("Y")) {
            roundImageView(0).setBackgroundColor(context.getResources().getColor(R.color.text_CCC));
            setTextColor(2, context.getResources().getColor(R.color.text_CCC));
            setTextColor(3, context.getResources().getColor(R.color.text_CCC));
            setTextColor(4, context.getResources().getColor(R.color.text_CCC));
        } else {
            setTextColor(2, context.getResources().getColor(R.color.text_333));
            setTextColor(3, context.getResources().getColor(R.color.text_9));
            setTextColor(4, context.getResources().getColor(R.color.text_6));
        }

    }

}
