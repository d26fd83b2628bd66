/*
 * Shows a list of merchant posts filtered by topic type and opens a form for adding a new one. On
 * start it fetches the available types into popMap and fills the content area with a
 * MerchantFragment for the empty code. Tapping the title builds a fresh popup from popMap.
 * Choosing an entry stores its code in tCode, renames the title and swaps in a fragment for that
 * code.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.Bind;

public class MerchantActivity extends BaseActivity implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, MerchantActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.merchant;
    }

    @Bind(R.id.tv_title)
    TextView title;

    @Override
    protected void initView() {
        new CommonTypeTask().send();
        // The empty code loads the unfiltered list before any type has been fetched or chosen.
        execute("");
    }

    /**
     * Request code for the add form; results only pass the RESULT_OK check and are otherwise not
     * acted on.
     */
    private final int ADD = 1000;
    private PopupWindow pop;
    /**
     * Menu entries keyed by display position; LinkedHashMap keeps insertion order, which is the
     * order the rows appear in the popup.
     */
    private Map<Integer, TypeCode> popMap = new LinkedHashMap<>();

    private void initMap() {
        popMap.put(0, new TypeCode("", "全部"));
        popMap.put(1, new TypeCode("T001", "热门话题"));
        popMap.put(2, new TypeCode("T002", "技能分享"));
        popMap.put(3, new TypeCode("T003", "涨点知识"));
        popMap.put(4, new TypeCode("T004", "随便看看"));
    }

    private void execute(String typeCode) {
        // Each call builds a new fragment for the given code and replaces the current one in
        // R.id.content.
        fragmentManager.beginTransaction().replace(R.id.content, MerchantFragment.newInstance(typeCode)).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
    }

    public void OnClick_More() {
        initPop();
        // The popup is rebuilt on every open, so it reflects the latest popMap and tCode. It is
        // shifted 180 pixels left of the title's edge.
        pop.showAsDropDown(title, -180, 0);
    }

    public void OnClick_News() {
        startActivityForResult(AddMerchantActivity.createIntent(activity), ADD);
    }

    /**
     * Code of the last chosen type; it is null until the first pick, so no entry is highlighted
     * before then.
     */
    private String tCode;

    private void initPop() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_merchant, null);
        TextView itemName;
        for (int key : popMap.keySet()) {
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_merchant_item, null);
            item.setTag(popMap.get(key));
            item.setOnClickListener(this);
            itemName = ((TextView) item.findViewById(R.id.tv_itemName));
            itemName.setText(popMap.get(key).getValue());
            // The entry whose code matches tCode gets the text_3 colour, so reopening the menu
            // after a pick marks that entry.
            if (tCode != null && tCode.equals(popMap.get(key).getKey()))
                itemName.setTextColor(getResources().getColor(R.color.text_3));
            root.addView(item);
        }

        pop = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with outside touches enabled lets a tap outside the popup
        // dismiss it, and focusable lets it take key events such as back.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        // Every menu row carries its TypeCode as its tag, set in initPop.
        TypeCode type = (TypeCode) v.getTag();
        tCode = type.getKey();
        title.setText(type.getValue());
        execute(type.getKey());
        pop.dismiss();
    }


    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {

        @Override
        public void onNormal(CommonTypeResponse res) {
            // The response can arrive after the user has left, and this guard skips touching
            // popMap in that case.
            if (isFinishing()) {
                return;
            }
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                int i = 0;
                for (CommonTypeBean item : res.getDataLine()) {
                    // Keys count up from 0 in response order, overwriting any entry already stored
                    // under the same key; an empty or missing list leaves popMap unchanged.
                    popMap.put(i++, new TypeCode(item.getCode(), item.getContent()));
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest("TopicType");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Pairs a type code (key), which is passed to MerchantFragment and compared with tCode, with
     * its label (value), which is shown in the menu and the title.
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
