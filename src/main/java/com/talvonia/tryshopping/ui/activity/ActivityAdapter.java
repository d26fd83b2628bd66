/*
 * Binds one ActivityItemBean to a row of store_activity_item. It loads the item's full image into
 * a picture as wide as the screen and shows the name. It hands both date text views, with the
 * begin and end dates, to StatusConstant.computeTime. It shows the ll_show block only when the
 * adapter was built with data type "E".
 */
package com.talvonia.tryshopping.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class ActivityAdapter extends SingleTypeAdapter<ActivityItemBean> {


    /**
     * Passed to computeTime and compared with "E" in update(); the constructor does not check it,
     * so a null value would make update() throw at equals.
     */
    private String dataType;
    private Activity activity;

    public ActivityAdapter(Activity activity, String dataType) {
        super(activity, R.layout.store_activity_item);
        this.dataType=dataType;
        this.activity=activity;
    }

    @Override
    protected int[] getChildViewIds() {
        // update() reads these views by index 0 to 4 in this order, so reordering the array
        // changes what each index means.
        return new int[]{
                R.id.iv_img,
                R.id.tv_itemName,
                R.id.tv_days,
                R.id.tv_jxs,
                R.id.ll_show
        };
    }

    @Override
    protected void update(int position, ActivityItemBean item) {
        ImageView iv_img = (ImageView) view(0);
        ImageLoaderUtils.loader(item.getImageUrlFull(), iv_img);
        // The height is 43% of the screen width, truncated: a 1080-pixel-wide screen gives 1080 *
        // 0.43 = 464.4, so 464 pixels.
        iv_img.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(),(int) (DisplayUtil.getScreenWidth()*0.43)));

        setText(1, item.getActName());

        TextView tv_days = (TextView) view(2);
        TextView tv_jxs = (TextView) view(3);
        StatusConstant.computeTime(this.dataType,tv_days,tv_jxs,this.activity,item.getBeginDate(), item.getEndDate());

        LinearLayout ll_show = (LinearLayout) view(4);
        if(dataType.equals("E")){
            ll_show.setVisibility(View.VISIBLE);
            // Takes the image height plus 48dp converted to pixels.
            ll_show.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(),(int) (DisplayUtil.getScreenWidth()*0.43)+DisplayUtil.dip2px(48)));
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }

}
