/*
 * Goods source screen with a type filter in a dropdown. initView requests the supply type list and
 * puts a SourceFragment built for the current typeCode into R.id.content. This activity supplies
 * that fragment's header views: a frame hosting GoodsHeaderViewFragment. A tap on the title
 * rebuilds the popup from popMap, which the type request filled. Choosing an entry stores its code
 * in typeCode and calls initView again. That replaces the list fragment and sends the type request
 * again.
 */
package com.talvonia.tryshopping.ui.find.source_of_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.IncludeHeaderView;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SourceActivity extends BaseActivity implements View.OnClickListener, IncludeHeaderView {
    TextView title;
    /**
     * Starts empty and is what the first SourceFragment receives; later it holds the code of the
     * chosen popup entry.
     */
    private String typeCode = "";
    // 下拉框的类型集合
    private Map<Integer, TypeCode> popMap = new LinkedHashMap<Integer, TypeCode>();
    private PopupWindow pop;

    @Override
    protected int getContentView() {
        return R.layout.source_of_goods;
    }

    public static Intent createIntent(Context activity) {
        return new Intent(activity, SourceActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        new CommonTypeTask().send();
        ItemListFragment fragment = SourceFragment.newInstance(typeCode);
        fragment.setHeaderView(this);
        // replace discards the previous list fragment. commitAllowingStateLoss lets the commit go
        // through even after state is saved, at the cost of losing the change if the state is
        // later restored.
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }


    public void iniMap() {

    }


    public void OnClick_More() {
        initPop();
        // The popup is rebuilt on every tap so the highlight follows the current typeCode. It
        // opens 180 px left of the title. If types have not loaded yet, it shows an empty list.
        pop.showAsDropDown(title, -180, 0);
    }


    private void initPop() {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_merchant, null);
        for (Integer key : popMap.keySet()) {
            LinearLayout subView = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_merchant_item, null);
            subView.setTag(key);
            subView.setOnClickListener(this);
            TextView itemName = (TextView) subView.findViewById(R.id.tv_itemName);
            itemName.setText(popMap.get(key).getValue());
            // The entry whose code equals the current typeCode is drawn in text_3 colour to mark
            // it as selected.
            if (typeCode != null && typeCode.equals(popMap.get(key).getKey()))
                itemName.setTextColor(getResources().getColor(R.color.text_3));
            layout.addView(subView);
        }
        pop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set so the popup can be dismissed by touching outside it;
        // setFocusable(true) lets it take focus despite the false passed to the constructor.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    /**
     * 采购类型（就是货源类型）
     */
    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest("SupplyType");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(CommonTypeResponse res) {
            if (isFinishing()) return;
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // Numbering restarts at 0 on each response, so a repeat request after a selection
                // overwrites the same keys instead of adding duplicates.
                int i = 0;
                for (CommonTypeBean bean : res.getDataLine()) {
                    popMap.put(i++, new TypeCode(bean.getCode(), bean.getContent()));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The tag is the Integer key set in initPop, so it looks up the chosen entry directly.
        // initView then rebuilds the list for the new type.
        typeCode = popMap.get(v.getTag()).getKey();
        initView();
        pop.dismiss();
    }

    @Override
    public List<View> getHeaderViews() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The frame uses the activity's hashCode as its id so the transaction can target it.
        // commit runs later, so the frame only has to be in the view hierarchy by then. The tag is
        // the class's simple name.
        frameLayout.setId(hashCode());
        fragmentManager.beginTransaction().replace(frameLayout.getId(), GoodsHeaderViewFragment.newInstance(), GoodsHeaderViewFragment.class.getSimpleName()).commitAllowingStateLoss();
        return Lists.<View>newArrayList(frameLayout);
    }


    /**
     * Pairs a type code, used as the filter value, with the text shown for it in the popup.
     */
    class TypeCode {
        private String key;
        private String value;

        public TypeCode(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
