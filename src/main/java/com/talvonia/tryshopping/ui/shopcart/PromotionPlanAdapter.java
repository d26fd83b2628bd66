/*
 * Binds each suit row: type name, title, a selected or unselected icon taken from a shared
 * position map, the suit and promotion prices, and a nested list of the suit's products inflated
 * into the content container. Taps are handed to the chooseListener instead of being handled here.
 * A tap on the promotion area reports the suit and its position, and a tap on a product's spec
 * text reports the suit and that product.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartSuitsItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.SuitProductItems;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.widgets.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class PromotionPlanAdapter extends SingleTypeAdapter<ShopCartSuitsItemBean>{

    private FragmentManager fragmentManager;
    private Context context;
    /**
     * The constructor replaces this with the caller's map, so selection changes the caller makes
     * show on the next redraw; every position needs an entry, because update unboxes the lookup.
     */
    public Map<Integer, Boolean> isChoose = new HashMap<>();
    private chooseListener chooseListener;
    public PromotionPlanAdapter(Activity activity, FragmentManager fragmentManager, Map<Integer, Boolean> isChoose, chooseListener chooseListener) {
        super(activity, R.layout.promotion_plan_adapter);
        this.fragmentManager = fragmentManager;
        this.context = activity;
        this.isChoose = isChoose;
        this.chooseListener = chooseListener;
    }

    @Override
    protected int[] getChildViewIds() {
        // Positions in this array are the indexes update passes to setText, imageView and
        // linearLayout.
        return new int[]{
                R.id.tv_sptypeName,
                R.id.tv_planTitle,
                R.id.iv_choose,
                R.id.fl_content,
                R.id.ll_promotion,
                R.id.tv_suitprice,
                R.id.tv_promotionPrice,
        };
    }
    /**
     * 控制个对象显示
     * @param position
     * @param item
     */
    @Override
    protected void update(int position, ShopCartSuitsItemBean item) {
        //分类
        setText(0, item.getSptypeName());
        //标题
        setText(1,item.getPlanTitle());
        if (isChoose.get(position)) {  //选中
            imageView(2).setImageResource(R.mipmap.d_xuanzhong);
        } else {
            imageView(2).setImageResource(R.mipmap.select_weixuanzhong);
        }
        // The suit price carries a "￥" prefix; the promotion price is shown formatted without one.
        setText(5, String.format("￥%s",
                Utils.MoneyFormat(item.getSuitPrice())));
        setText(6, Utils.MoneyFormat(item.getPromotionPrice()));
        // The lambda captures this bind's item and position, so a recycled row reports the suit it
        // currently shows.
        linearLayout(4).setOnClickListener(v -> chooseListener.choose(item,position));//点击选中事件

        //套餐中产品
        linearLayout(3).removeAllViews();
        int len = item.getItems().size();
        for (int i = 0; i < len; i++) {
            SuitProductItems suitItem = item.getItems().get(i);
            // Each product gets a freshly inflated row, so image, spec visibility and divider
            // state never carry over between products.
            LinearLayout suitItemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.promotion_plan_second_adapter, null);
            RoundImageView iv_headImg = suitItemLayout.findViewById(R.id.iv_headImg);
            TextView tv_name = suitItemLayout.findViewById(R.id.tv_name);
            TextView tv_spec = suitItemLayout.findViewById(R.id.tv_spec);
            TextView tv_price = suitItemLayout.findViewById(R.id.tv_price);
            TextView tv_quantity = suitItemLayout.findViewById(R.id.tv_quantity);
            View line= suitItemLayout.findViewById(R.id.line);
            // Only the last product hides its divider; with 3 products, only the third hides its
            // line.
            if(i==item.getItems().size()-1){
                line.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(suitItem.getImageUrl()))
                ImageLoaderUtils.loaderAvatar(suitItem.getImageUrl(), iv_headImg);
            tv_name.setText(suitItem.getItemName());
            if(StringUtil.isNotEmpty(suitItem.getSpecName())){    //判断规格是否为空
                tv_spec.setText(suitItem.getSpecName());
            }else{
                // An empty spec hides the text; because the row is new on every bind, it never has
                // to be shown again.
                tv_spec.setVisibility(View.GONE);
            }
            tv_spec.setOnClickListener(v -> chooseListener.toChooseSpec(item,suitItem));//选择规格
            tv_price.setText(Utils.MoneyFormat(suitItem.getDealPrice()));
            // The quantity is joined to "" to turn the number into text.
            tv_quantity.setText("" + suitItem.getQuantity());
            linearLayout(3).addView(suitItemLayout);
        }
    }
    /**
     * Callbacks raised on taps; the owner decides how the selection or the spec choice changes.
     */
    public interface chooseListener{
        void choose(ShopCartSuitsItemBean bean, int position);
        void toChooseSpec(ShopCartSuitsItemBean bean, SuitProductItems suitsItems);
    }
}
