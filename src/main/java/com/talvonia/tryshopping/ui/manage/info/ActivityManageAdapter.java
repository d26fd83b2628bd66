/*
 * Binds each ActivityItemBean to a store_activity_item card. The card holds a banner image, the
 * activity name, and two text views that StatusConstant.computeTime fills. The status code passed
 * ("F", "G" or "E") is chosen by comparing the current time with the bean's begin and end dates,
 * parsed to longs. computeTime also receives both date strings to fill the day and number views.
 */
package com.talvonia.tryshopping.ui.manage.info;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class ActivityManageAdapter extends SingleTypeAdapter<ActivityItemBean> {

    /**
     * Kept so it can be passed to computeTime when the status views are filled.
     */
    private Activity activity;

    public ActivityManageAdapter(Activity activity) {
        super(activity, R.layout.store_activity_item);
        this.activity=activity;
    }

    @Override
    protected int[] getChildViewIds() {

        return new int[]{
                R.id.iv_img,
                R.id.tv_itemName,
                R.id.tv_days,
                R.id.tv_jxs
        };
    }

    @Override
    protected void update(int position, ActivityItemBean item) {
        ImageView imageView= (ImageView) view(0);
        ImageLoaderUtils.loader(item.getImageUrlFull(),imageView);
        // The layout params are replaced on every bind, so the image height always comes from
        // DisplayUtil.getActivityHeight, whatever the layout file sets.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getActivityHeight()));
        setText(1,item.getActName());
        TextView tv_day= (TextView) view(2);
        TextView tv_num= (TextView) view(3);
        // The bean's dates are strings, and DateTimeUtil.string2Long turns them into longs so they
        // can be compared with getCurrentTime.
        if (DateTimeUtil.getCurrentTime()<DateTimeUtil.string2Long(item.getBeginDate())){
            //未开始
            StatusConstant.computeTime("F",tv_day,tv_num,activity,item.getBeginDate(),item.getEndDate());
        }
        else if (DateTimeUtil.getCurrentTime()>DateTimeUtil.string2Long(item.getBeginDate())&&
                DateTimeUtil.getCurrentTime()<DateTimeUtil.string2Long(item.getEndDate())){
            //已开始
            StatusConstant.computeTime("G",tv_day,tv_num,activity,item.getBeginDate(),item.getEndDate());
        }
        else if (DateTimeUtil.getCurrentTime()>DateTimeUtil.string2Long(item.getEndDate())){
            //已结束
            StatusConstant.computeTime("E",tv_day,tv_num,activity,item.getBeginDate(),item.getEndDate());
        }
    }


}
