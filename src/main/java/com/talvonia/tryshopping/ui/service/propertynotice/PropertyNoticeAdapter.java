package com.talvonia.tryshopping.ui.service.propertynotice;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyNoticeBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Utils;

/**
 * Binds one notice per row; child views are read by index in the order getChildViewIds returns
 * them.
 */
public class PropertyNoticeAdapter extends SingleTypeAdapter<PropertyNoticeBean> {
    private Activity activity;
    public PropertyNoticeAdapter(Activity activity) {
        super(activity, R.layout.property_notice_item);
        this.activity=activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // Order matters: view(0) is the image, view(1) the title, up to view(5) the date.
        return new int[]{
                R.id.iv_img,
                R.id.tv_title,
                R.id.tv_isImportant,
                R.id.tv_content,
                R.id.tv_propertyName,
                R.id.tv_date,
        };
    }

    @Override
    protected void update(int position, final PropertyNoticeBean item) {
        // The important badge set here is overridden below by the read state, so only isRead
        // decides its final visibility.
        TextView important = (TextView) view(2);
        if (item.getPigrade()!=null && item.getPigrade().equals("重要")){
            important.setVisibility(View.VISIBLE);
        }else {
            important.setVisibility(View.GONE);
        }
        TextView title=(TextView) view(1);
        title.setText(item.getPiname());

        TextView content=(TextView) view(3);
        TextView propertyCompanyName=(TextView) view(4);
        propertyCompanyName.setText(item.getGroupName());

        TextView date=(TextView) view(5);
        date.setText(Utils.getDateForString2(item.getPubTime()));
        // getIsRead() must not be null here, unlike getPigrade() above which is null-checked.
        if (item.getIsRead().toUpperCase().equals("N")){
            content.setText(Html.fromHtml("<font color='#029499'>"+"尊敬的业主/住户："+"</font>"+item.getPititle()));
            important.setVisibility(View.VISIBLE);
            imageView(0).setVisibility(View.VISIBLE);
        }else {
            important.setVisibility(View.GONE);
            imageView(0).setVisibility(View.GONE);
            // Rows are recycled, so colours set for read rows stay on the view when it is later
            // reused for an unread row.
            title.setTextColor(activity.getResources().getColor(R.color.text_9));
            // Html.fromHtml returns a Spanned; concatenating with + turns it into a plain String.
            content.setText(Html.fromHtml("尊敬的业主/住户：")+item.getPititle());
            content.setTextColor(activity.getResources().getColor(R.color.text_9));
        }
    }
}
