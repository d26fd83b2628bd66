/*
 * Lets the user pick labels, grouped, for one item plus a quantity, shows the unit price plus the
 * prices of the selected labels, and on confirm broadcasts the groups and count. The intent's "0"
 * extra sets the mode, which chooses the starting quantity, the preselection rule and the
 * broadcast action. setView reads the extras and builds the group list, and update loads the
 * groups. Every label tap changes Bean_Labels.userSelect in place, redraws all groups and
 * recalculates the total and the summary of selected names through uiTotalPriceAndshowTags.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelGroups;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_DataLine_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_Labels;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Response_tags;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tags2Activity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_gooditem_tags;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(this,"#000000");


        // Extras "1" and "2" give the item id and unit price; a missing price becomes 0.0.
        ActivityTag=getIntent().getStringExtra("0");
        itemId=getIntent().getStringExtra("1");
        itemPrice=getIntent().getDoubleExtra("2", 0.0);

        // Only edit mode reads extra "3"; in the other modes currentTagItem stays null, and update
        // reads its labelSet only in this mode.
        if("shopcarList-tag".equalsIgnoreCase(ActivityTag)) {
            currentTagItem = (Bean_LabelGroups) getIntent().getSerializableExtra("3");

        }


        currentTotalTagPrice=itemPrice;

        // New-entry modes start the quantity at 1, and edit mode starts from the line's existing
        // quantity. list is still empty here, so the first call shows only itemPrice and the "无"
        // placeholder until update refills it.
        if("goodsListsRight".equalsIgnoreCase(ActivityTag)
                ||"shopcarList".equalsIgnoreCase(ActivityTag)
                ||"scanActity".equalsIgnoreCase(ActivityTag)
                || "selectActity".equalsIgnoreCase(ActivityTag)
                ) {
            setEditText(R.id.et_count, "1");
            uiTotalPriceAndshowTags();
        }
        else if("shopcarList-tag".equalsIgnoreCase(ActivityTag)){
            setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentTagItem.quantity));
            uiTotalPriceAndshowTags();
        }

        // The helper must exist before update, because its callback calls
        // helper.adapter.notifyDataSetChanged.
        initListview();

        update();


        getItemView(R.id.iv_del).setTag("XFreeClick");
        getItemView(R.id.iv_jia).setTag("XFreeClick");

    }

    /**
     * Mode string from extra "0", compared case-insensitively in setView and update.
     */
    String ActivityTag;
    String itemId;
    double itemPrice;
    /**
     * The cart line being edited; set only in "shopcarList-tag" mode.
     */
    Bean_LabelGroups currentTagItem;
    //商品单价加上选中标签价格后的总价
    double currentTotalTagPrice;


    ////////////
    XRecyclerViewHelper helper;
    /**
     * Label groups from the server, with the user's choices held in each label's userSelect; the
     * whole list is serialized on confirm.
     */
    List<Bean_DataLine_tags> list = new ArrayList<>();

    private void initListview() {
        // Outer list with one row per group; each row holds a flow view of that group's labels,
        // filled by showTags.
        helper = new XRecyclerViewHelper(activity, R.id.listview,
                new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_tags_group_item, null, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_DataLine_tags tagGroup = list.get(position);
                        x1BaseViewHolder.setTextView(R.id.tv_name, tagGroup.labelGroupName);
                        showTags(x1BaseViewHolder, tagGroup);
                    }
                }));
        helper.setLinearToRecyclerView(1, 0, null);
    }


    /**
     * Runs on every bind of a group row and builds a new flow adapter each time. Selection lives
     * in the Bean_Labels objects and not in the views, so rebuilding redraws the current state.
     */
    private void showTags(final X1BaseViewHolder supViewHolder, final Bean_DataLine_tags tagGroup) {
        final X1FlowListView taglistview = (X1FlowListView) supViewHolder.getItemView(R.id.taglistview);
        X1Adapter_X1FlowView adapter_tag = new X1Adapter_X1FlowView(R.layout.d_listview_item_tag, null, tagGroup.labels,0,new X1Listener_X1FlowView() {

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base x1Adapter_x1FlowView_base, int position, int availableValue, boolean isRandomByRecycleItem) {
                final Bean_Labels tag = tagGroup.labels.get(position);

                String name=tag.labelName;
                String price="";
                // Only labels with a non-zero isLabelPrice show a price suffix, and only those add
                // to the total in uiTotalPriceAndshowTags.
                if(tag.isLabelPrice!=0){
                    price= "(¥" + XNumberUtils.formatDoubleX(tag.labelPrice) + ")";
                }

                int textCount;
                if(TextUtils.isEmpty(price)){
                    textCount=name.length();
                }
                else{
                    // Estimates the chip width from the name plus half the suffix length, using
                    // integer division. A 5-character name with a 4-character suffix gives 5+2=7:
                    // that fits the fixed 100dp chip with no padding. 8 or more switches to
                    // wrap-content width with 8dp side padding.
                    textCount=name.length()+price.length() / 2;
                }

                LinearLayout.LayoutParams param_margin;
                if (textCount<= 7) {
                    param_margin = new LinearLayout.LayoutParams(api.dp2px(100), api.dp2px(34));
                    param_margin.setMargins(api.dp2px(2), api.dp2px(5), api.dp2px(2), api.dp2px(5));

                    x1ViewHolder.getTextView(R.id.tv_name).setPadding(api.dp2px(0),api.dp2px(0),api.dp2px(0),api.dp2px(0));
                }
                else{
                    param_margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, api.dp2px(34));
                    param_margin.setMargins(api.dp2px(2), api.dp2px(5), api.dp2px(2), api.dp2px(5));

                    x1ViewHolder.getTextView(R.id.tv_name).setPadding(api.dp2px(8),api.dp2px(0),api.dp2px(8),api.dp2px(0));
                }
                x1ViewHolder.getTextView(R.id.tv_name).setGravity(Gravity.CENTER);
                x1ViewHolder.getTextView(R.id.tv_name).setLayoutParams(param_margin);

                // Both branches set background and colour because chip views may be reused.
                if(tag.userSelect){
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                }
                else{
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }

                // The suffix is joined after the width estimate, so it only affects the shown
                // text.
                name=name+price;
                x1ViewHolder.setTextView(R.id.tv_name, name);
            }

            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base supViewHolder, X1Adapter_X1FlowView_Base supAdapterTags, int position) {
                // Tapping a selected label clears it, which can leave a group empty; bt_ok then
                // refuses. Selecting in a single-choice group (isMultiple 0, copied from the group
                // in update) first clears every label in that group, so at most one stays chosen.
                final Bean_Labels tag = tagGroup.labels.get(position);
                if (tag.userSelect) {
                    tag.userSelect = false;
                } else {
                    if (tag.isMultiple == 0) {
                        for (Bean_Labels iitem : tagGroup.labels) {
                            iitem.userSelect = false;
                        }
                    }
                    tag.userSelect = true;
                }
                // Notifies the outer adapter, which rebinds every group and so rebuilds each flow
                // view with the new selection colours.
                helper.adapter.notifyDataSetChanged();

                uiTotalPriceAndshowTags();
            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base supAdapterTags, SparseBooleanArray stateCheckedMap, int position) {
            }
        });
        taglistview.setAdapter(adapter_tag);
    }

    //汇总选中标签的总价和名称并显示
    private void uiTotalPriceAndshowTags() {
        // Starts again from itemPrice on each call, so repeated calls never add twice. Example:
        // itemPrice 10 with selected priced labels of 2 and 3.5 gives 15.5. The quantity is not
        // applied.
        currentTotalTagPrice = itemPrice;

        currentTotalTags = "";
        for (Bean_DataLine_tags group : list) {
            List<Bean_Labels> labels = group.labels;
            if(labels!=null) {
                for (Bean_Labels tag : labels) {
                    if (tag.userSelect && tag.isLabelPrice != 0) {
                        currentTotalTagPrice = currentTotalTagPrice + tag.labelPrice;
                    }

                    if (tag.userSelect) {
                        // Names are joined with trailing commas, and the last comma is removed
                        // below: "Hot," and "Large," become "Hot,Large". With nothing selected the
                        // summary becomes "无".
                        currentTotalTags = currentTotalTags + tag.labelName + ",";
                    }
                }
            }
        }


        if (TextUtils.isEmpty(currentTotalTags)) {
            currentTotalTags = "无";
        } else {
            if (currentTotalTags.endsWith(",")) {
                currentTotalTags = currentTotalTags.substring(0, currentTotalTags.length() - 1);
            }
        }


        String str_et_count = getStringByEditText(R.id.et_count);
        double count = 0;
        if (TextUtils.isEmpty(str_et_count)) {
        } else {
            count = Double.parseDouble(str_et_count);
        }


        setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, currentTotalTagPrice));
        setTextView(R.id.tv_select_tags,currentTotalTags);
    }
    /**
     * Comma-joined names of the selected labels, rebuilt by uiTotalPriceAndshowTags.
     */
    String currentTotalTags="";


    private void update() {
        showLoad();
        // Fetches the label groups for itemId. The success path marks the starting selections on
        // the fresh objects before they enter list.
        apii.getTagsGroup(activity, itemId, new XResponseListener2<Response_tags>() {
            @Override
            public void succeed(Response_tags response, Map<String, String> response2) {
                hideLoad();
                list.clear();

                List<Bean_DataLine_tags> DataLine=response.DataLine;
                if(DataLine!=null) {
                    for (Bean_DataLine_tags taggroup : DataLine) {
                        List<Bean_Labels> labels=taggroup.labels;
                        if(labels!=null) {

                            for (Bean_Labels tag : labels) {
                                // Copies the group's isMultiple onto each label, so the tap
                                // handler can apply the single-choice rule from the label alone.
                                tag.isMultiple = taggroup.isMultiple;
                            }

                            // New-entry modes preselect the first label of every non-empty group,
                            // so a fresh pick starts with every group filled.
                            if ("goodsListsRight".equalsIgnoreCase(ActivityTag)
                                    || "shopcarList".equalsIgnoreCase(ActivityTag)
                                    || "scanActity".equalsIgnoreCase(ActivityTag)
                                    || "selectActity".equalsIgnoreCase(ActivityTag)
                                    ) {
                                if(labels.size()==0){
                                }
                                else {
                                    labels.get(0).userSelect = true;
                                }
                            }
                            else if("shopcarList-tag".equalsIgnoreCase(ActivityTag)){
                                // Edit mode marks each label whose labelId matches an entry of the
                                // line's labelSet, ignoring case. It searches every group, not
                                // just the current one; a null labelSet preselects nothing.
                                List<Bean_LabelSet> labelSet= currentTagItem.labelSet;
                                if(labelSet!=null) {

                                    for (Bean_LabelSet selectTag : labelSet) {

                                        for (Bean_DataLine_tags taggroup2 : DataLine) {
                                            List<Bean_Labels> labels2=taggroup2.labels;
                                            if(labels2!=null) {

                                                for (Bean_Labels tag2 : labels2) {
                                                    if (selectTag.labelId.equalsIgnoreCase(tag2.labelId)) {
                                                        tag2.userSelect = true;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                    list.addAll(DataLine);

                    // Runs after the addAll, so the total and the tag summary include the labels
                    // preselected above.
                    uiTotalPriceAndshowTags();
                }

                // Runs even when DataLine is null, in which case the cleared list shows no groups.
                helper.adapter.notifyDataSetChanged();


            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These ids get their click listener from the base class, which routes the clicks to
        // onClick.
        return new int[]{R.id.iv_del, R.id.iv_jia, R.id.iv_jian,R.id.bt_ok};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:


                // Each group needs at least one selected label. If several are empty,
                // noSelectGroupName keeps the last one scanned, and that is the one named in the
                // toast.
                boolean isSelectok = true;
                String noSelectGroupName = "";
                if (list != null) {
                    for (Bean_DataLine_tags item : list) {

                        boolean isGroupSelectOne = false;
                        List<Bean_Labels> labels = item.labels;
                        if (labels != null) {
                            for (Bean_Labels iitem : labels) {
                                if (iitem.userSelect) {
                                    isGroupSelectOne = true;
                                    break;
                                }
                            }
                        }

                        if (!isGroupSelectOne) {
                            noSelectGroupName = item.labelGroupName;
                            isSelectok = false;
                        }
                    }
                } else {
                    finish();
                    break;
                }

                if (isSelectok) {
                } else {
                    toast("请选择" + noSelectGroupName + "商品标签");
                    break;
                }




                // An empty field counts as 0, and a count of 0 stops the confirm.
                String count_text=getStringByEditText(R.id.et_count);
                double count=0;
                if(TextUtils.isEmpty(count_text)){
                }
                else{
                    count =Double.parseDouble(count_text);
                }
                if (count == 0) {
                    toast("请输入数量.");
                    break;
                }




                // Sends the whole group list as JSON, unselected labels and their userSelect flags
                // included, plus the count. Only the goodsListsRight action also carries itemId.
                // These checks match case-sensitively, and a mode with no match sends nothing but
                // still finishes.
                if(ActivityTag!=null&&ActivityTag.equals("goodsListsRight")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_GoodsList
                            , XJsonUtils.obj2String(list), count, itemId);
                }
                else if(ActivityTag!=null&&ActivityTag.equals("shopcarList")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_shopcarList
                            , XJsonUtils.obj2String(list), count);
                }
                else if(ActivityTag!=null&&ActivityTag.equals("shopcarList-tag")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_shopcarList_edit_tags
                            , XJsonUtils.obj2String(list), count);
                }
                else if(ActivityTag!=null&&ActivityTag.equals("scanActity")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_scanActity
                            , XJsonUtils.obj2String(list), count);
                }
                else if(ActivityTag!=null&&ActivityTag.equals("selectActity")) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_GoodItemTag_SearchActity
                            , XJsonUtils.obj2String(list), count);
                }


                finish();
                break;
            case R.id.iv_del://关闭
                finish();
                break;
            case R.id.iv_jia:


                String str_et_count=getStringByEditText(R.id.et_count);
                double count2=0;
                if(TextUtils.isEmpty(str_et_count)){
                }
                else{
                    count2 =Double.parseDouble(str_et_count);
                }


                // The limit is checked before adding: 99999 becomes 100000, and the next tap only
                // shows the toast. An empty field counts as 0 and becomes 1.
                if(count2>99999){
                    toast("数量已最大.");
                    break;
                }


                // Fractions are kept, so 2.5 becomes 3.5. Changing the count does not call
                // uiTotalPriceAndshowTags, so the shown price stays per unit.
                count2 = XNumberUtils.add(count2, 1);

                setEditText(R.id.et_count,XNumberUtils.formatDoubleX(count2));

                break;
            case R.id.iv_jian:

                String str_et_count2=getStringByEditText(R.id.et_count);
                double count3=0;
                if(TextUtils.isEmpty(str_et_count2)){
                }
                else{
                    count3 =Double.parseDouble(str_et_count2);
                }

                // An empty field or 0 leaves the count as it is; otherwise one is subtracted, so 3
                // becomes 2.
                if(count3==0){
                    break;
                }


                count3 = XNumberUtils.sub(count3, 1);
                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count3));

                break;
            default:
                break;
        }
    }

}
