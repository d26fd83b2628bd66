/*
 * Lets the user pick tags and a quantity for one goods item, then reports the choice by broadcast.
 * The caller passes a tag string in extra "0", a JSON array of Bean_Tags in "1" and an item id in
 * "2". getContentView parses these before setView builds the screen. update binds the tags to a
 * flow list and selects the first one. Each selection change recomputes a per-unit tag total, and
 * tv_price always shows that total times the quantity in et_count. The plus, minus and confirm
 * buttons edit that quantity, and confirm sends the whole tag list with its selection flags.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;

import java.util.List;

public class TagsActivity extends XBaseActivity {

    @Override
    public int getContentView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");

        // Extras are read here rather than in setView because the parsed list decides which layout
        // is inflated, and setView and update expect list to be set by then.
        ActivityTag = getIntent().getStringExtra("0");
        String tagsjson = getIntent().getStringExtra("1");
        itemId = getIntent().getStringExtra("2");
        if (!TextUtils.isEmpty(tagsjson)) {
            list = XJsonUtils.jsonToListX(tagsjson, Bean_Tags.class);
            // More than six tags gets a_activity_gooditem_tags1 and six or fewer gets tags2, so 7
            // tags picks tags1.
            if (list != null)
                if (list.size() > 6) {
                    return R.layout.a_activity_gooditem_tags1;
                } else {
                    return R.layout.a_activity_gooditem_tags2;
                }
        }
        // Reached when the JSON extra is empty or does not parse to a list; list stays null, so
        // update draws nothing and confirm just closes.
        return 0;
    }

    @Override
    public void setView() {

        setXTitleBar_Hide();


        layout_money = getItemView(R.id.layout_money);

        // Keeps the shown price equal to the selected tag total times the typed quantity. An empty
        // field, or text that is not a number yet such as a lone ".", counts as 0.
        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String countStr = s.toString().trim();
                double count = 0;
                if (!TextUtils.isEmpty(countStr))
                    count = Utils.parseDouble(countStr);

                setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, cuttentTotalTagPrice * count));


            }
        });

        // Runs after layout_money is fetched and the watcher is attached, since update writes
        // tv_price and toggles layout_money.
        update();


    }


    X1Adapter_X1FlowView adapter;
    List<Bean_Tags> list;
    /**
     * Unit price: the sum of labelPrice over selected tags whose isLabelPrice is not 0.
     */
    double cuttentTotalTagPrice;
    /**
     * Hidden whenever the tag total is 0 and shown otherwise.
     */
    View layout_money;
    /**
     * Picks which broadcast action confirm sends; any other value sends none.
     */
    String ActivityTag;
    String itemId;

    private void update() {
        if (list != null) {
            // onItemSelect keeps each Bean_Tags isUserSelect flag in step with the adapter's
            // selection, and viewHolder sizes and styles each chip.
            adapter = new X1Adapter_X1FlowView(R.layout.d_listview_item_tag, null, list, 2, new X1Listener_X1FlowView() {
                @Override
                public void onItemClick(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base baseAdapter, int index) {

                }

                @Override
                public void onItemSelect(X1Adapter_X1FlowView_Base baseAdapter, SparseBooleanArray sparseBooleanArray, int position) {

                    Bean_Tags item = list.get(position);
                    // Only the touched position is copied from the SparseBooleanArray; other tags
                    // keep their flags, so the sum below covers every tag still selected.
                    item.isUserSelect = sparseBooleanArray.get(position);

                    double temp = 0;
                    // The total is rebuilt from scratch, so deselecting removes a price correctly;
                    // selected tags priced 2 and 3.5 plus one unpriced tag give 5.5.
                    for (Bean_Tags bean : list) {
                        if (bean.isUserSelect && bean.isLabelPrice != 0)
                            temp += bean.labelPrice;
                    }
                    cuttentTotalTagPrice = temp;


                    double count = 0;
                    String countStr = getStringByEditText(R.id.et_count);
                    if (!TextUtils.isEmpty(countStr))
                        count = Utils.parseDouble(countStr);

                    setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, cuttentTotalTagPrice * count));

                    // A zero total, such as when only unpriced tags are selected, hides the price
                    // row.
                    if (cuttentTotalTagPrice == 0)
                        layout_money.setVisibility(View.GONE);
                    else
                        layout_money.setVisibility(View.VISIBLE);


                    // Redraws the chips so the selected styling in viewHolder follows the new
                    // flags.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void viewHolder(X1ViewHolder_X1FlowView_Base holder, X1Adapter_X1FlowView_Base baseAdapter, int position, int viewType, boolean b) {

                    Bean_Tags item = list.get(position);
                    String name = "";
                    String priceStr = "";
                    int length = 0;
                    name = item.labelName;
                    if (item.isLabelPrice != 0) {// 有价格
                        priceStr = XNumberUtils.formatDouble(2, item.labelPrice);

                        // 去掉末尾多余的0
                        if (priceStr.charAt(priceStr.length() - 1) == '0') {
                            // A string such as "12.00" loses one character to become "12.0", then
                            // the inner branch drops the 0 and the point to give "12". "12.50"
                            // stops at "12.5", and "12.34" is left whole.
                            priceStr = priceStr.substring(0, priceStr.length() - 1);
                            if (priceStr.charAt(priceStr.length() - 1) == '0') {
                                priceStr = priceStr.substring(0, priceStr.length() - 2);
                            }
                        }

                        priceStr = "(¥" + priceStr + ")";
                    }
                    // Estimates width by counting the price suffix at half weight with integer
                    // division, so a 5-character name plus "(¥12)" (5 characters) gives 5 + 2 = 7.
                    if (TextUtils.isEmpty(priceStr))
                        length = name.length();
                    else
                        length = name.length() + priceStr.length() / 2;


                    LinearLayout.LayoutParams params = null;
                    // Up to 7 gets a fixed 100dp by 34dp chip with no padding. Longer text wraps
                    // its content with 8dp side padding. Both keep 2dp side and 5dp vertical
                    // margins.
                    if (length <= 7) {
                        params = new LinearLayout.LayoutParams(api.dp2px(100), api.dp2px(34));
                        params.setMargins(api.dp2px(2), api.dp2px(5), api.dp2px(2), api.dp2px(5));
                        holder.getTextView(R.id.tv_name).setPadding(api.dp2px(0), api.dp2px(0), api.dp2px(0), api.dp2px(0));


                    } else {

                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, api.dp2px(34));
                        params.setMargins(api.dp2px(2), api.dp2px(5), api.dp2px(2), api.dp2px(5));
                        holder.getTextView(R.id.tv_name).setPadding(api.dp2px(8), api.dp2px(0), api.dp2px(8), api.dp2px(0));

                    }

                    holder.getTextView(R.id.tv_name).setGravity(Gravity.CENTER);
                    holder.getTextView(R.id.tv_name).setLayoutParams(params);

                    // b is the selected state passed by the adapter: selected chips get the
                    // primary_color text and the 5a821a background, while the others get the
                    // e4e4e4 background and #333333 text.
                    if (b) {
                        holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                        holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                    } else {
                        holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                        holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                    }


                    // For an unpriced tag priceStr is still empty, so only the name is shown.
                    String content = name + priceStr;

                    holder.setTextView(R.id.tv_name, content);
                }
            });

            X1FlowListView taglistview = (X1FlowListView) getItemView(R.id.taglistview);
            taglistview.setAdapter(adapter);


            // Sets both the bean flag and the adapter selection, then takes the total from this
            // tag alone, which matches what onItemSelect computes when only it is selected.
            if (list.size() != 0) {// 默认选中第一个
                list.get(0).isUserSelect = true;
                adapter.selectItemAutoToChange(0);

                cuttentTotalTagPrice = list.get(0).isLabelPrice == 0 ? 0 : list.get(0).labelPrice;


                // Uses whatever quantity is already in et_count, with an empty field counting as
                // 0.
                double count = 0;
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr))
                    count = Double.parseDouble(countStr);

                setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, cuttentTotalTagPrice * count));

                if (cuttentTotalTagPrice == 0)
                    layout_money.setVisibility(View.GONE);
                else
                    layout_money.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Clicks on these ids are routed to onClick.
        return new int[]{R.id.iv_del, R.id.iv_jia, R.id.iv_jian, R.id.bt_ok};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                finish();
                break;
            case R.id.iv_jia:
                String countStr = getStringByEditText(R.id.et_count);
                double count = 0;
                if (!TextUtils.isEmpty(countStr))
                    count = Utils.parseDouble(countStr);

                // The limit is checked before adding, so 99999 still becomes 100000 while anything
                // above 99999 is refused.
                if (count > 99999) {
                    toast("数量已最大.");
                    return;
                }


                count = XNumberUtils.add(count, 1);

                // Writes the new count back to the field, then refreshes tv_price from it.
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));

                setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, cuttentTotalTagPrice * count));

                break;
            case R.id.iv_jian:
                String countStr2 = getStringByEditText(R.id.et_count);
                double count2 = 0;
                if (!TextUtils.isEmpty(countStr2))
                    count2 = Utils.parseDouble(countStr2);

                // A count of 0 is left untouched. Otherwise the result is clamped at 0, so 0.5
                // becomes 0 rather than -0.5.
                if (count2 == 0) return;

                count2 = Math.max(0, XNumberUtils.sub(count2, 1));
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count2));

                setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, cuttentTotalTagPrice * count2));

                break;
            case R.id.bt_ok:

                // With no tag list there is nothing to report, so confirm just closes the screen.
                if (list != null) {
                    boolean isSelect = false;
                    for (Bean_Tags bean : list) {
                        if (bean.isUserSelect) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (!isSelect) {
                        toast("请选择标签.");
                        return;
                    }
                } else {
                    finish();
                    return;
                }

                String countStr3 = getStringByEditText(R.id.et_count);
                double count3 = 0;
                if (!TextUtils.isEmpty(countStr3))
                    count3 = Utils.parseDouble(countStr3);

                // An empty field and a typed 0 both count as no quantity and block sending.
                if (count3 == 0) {
                    toast("请输入数量.");
                    return;
                }


                // The whole list goes as JSON, so receivers read the choice from each isUserSelect
                // flag. Only the goods-list action also carries itemId. A null or unmatched
                // ActivityTag sends nothing, but the screen still closes.
                if (ActivityTag != null && ActivityTag.equals("goodsListsRight")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_GoodsList, XJsonUtils.obj2String(list), count3, itemId);
                } else if (ActivityTag != null && ActivityTag.equals("shopcarList")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_shopcarList, XJsonUtils.obj2String(list), count3);
                } else if (ActivityTag != null && ActivityTag.equals("scanActity")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_scanActity, XJsonUtils.obj2String(list), count3);
                }

                finish();
                break;


        }
    }
}
