/*
 * Lets the user edit one line's attributes, its remark and its staff assignment, then save them to
 * the server. setView builds the header (photo, name, price, optional staff row), the shared text
 * popup, the OK button and a tag footer. update fills the row list from the intent item and loads
 * the item's tags. Tapping a row either opens the popup or starts a picker activity, and both
 * routes write into currentSelectitem. The OK button checks required rows and submits them through
 * one of two API calls chosen by tag, while a staff change is saved at once through
 * updateGWCItemDaogouInfo.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AttrValueActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_Attrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemcustomTags;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 属性
 */
public class EditItemAttrActivity extends XBaseRecyclerViewActivity {

    //data
    List<Bean_gwc_attr> list = new ArrayList<>();
    /**
     * Mode string read from intent extra "0"; only "TAG_Detail_Order_xiaoshou" and
     * "TAG_Add_New_XiaDan_XiaoShou" trigger behaviour in update, the submit handler and the back
     * handlers.
     */
    String tag;
    PopupWindow pop_remark;
    /**
     * Line being edited, from intent extra "1"; update copies its attrs into list, and submit
     * reads id, itemKey and specId from it.
     */
    Bean_DataLine_SearchGood2 item;
    /**
     * Sent with the chosen guide id in updateGWCItemDaogouInfo.
     */
    String itemKey;
    /**
     * Used as the key for the item tag query in update.
     */
    String itemId;
    /**
     * One edit field shared by the remark row and free-text attribute rows; popup OK copies its
     * trimmed text into whichever row is in currentSelectitem.
     */
    EditText et_pop_remark;

    TextView tv_tag_count;
    TextView tv_tags;

    @Override
    public void setView() {
        // Read before anything else because update, onClick and onBackPressed all compare this
        // value.
        tag = getIntent().getStringExtra("0");

        setSwipeRefreshLayoutEnable(false);

        setXTitleBar_CenterText("编辑");
        View itemView = api.getView(activity, R.layout.c_topbar_item);

        ImageView iv_itemPhoto = itemView.findViewById(R.id.iv_itemPhoto);
        XTagsTextView tv_name = itemView.findViewById(R.id.tv_name);
        TextView tv_specName = itemView.findViewById(R.id.tv_specName);
        TextView tv_price = itemView.findViewById(R.id.tv_price);
        item = (Bean_DataLine_SearchGood2) getIntent().getSerializableExtra("1");
        if (item != null) {
            itemId = item.itemId;
            itemKey = item.itemKey;
            // The staff row is shown and made clickable only when staffName is non-empty, and
            // tv_staff is assigned only here, so the request 301 path can start only from this
            // branch.
            if (!TextUtils.isEmpty(item.staffName)) {
                itemView.findViewById(R.id.ll_staff).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ll_staffProportion).setOnClickListener(this);
                tv_staff = itemView.findViewById(R.id.tv_userName);
                tv_staff.setText(item.staffName);
            }
        }
        XGlideUtils.loadImage(activity,item.headImage, iv_itemPhoto, R.mipmap.defualt_square, R.mipmap.defualt_square);
        // Gift lines show dealUnitPrice and a "赠品" tag, others show saleUnitPrice; either way the
        // name gets the barcode in brackets, e.g. name "Tea" with skuBarcode "123" gives
        // "Tea[123]", and an empty barcode gives just "Tea".
        if ("Gift".equalsIgnoreCase(item.productType)) {
            List<String> tags = new ArrayList<>();
            tags.add("赠品");
            tv_price.setText(XNumberUtils.formatDoubleX(item.dealUnitPrice) + "/" + item.unit);
            tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type,
                    item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : "[" + item.skuBarcode + "]"));
        } else {
            tv_price.setText(XNumberUtils.formatDoubleX(item.saleUnitPrice) + "/" + item.unit);
            tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : "[" + item.skuBarcode + "]"));
        }
        tv_specName.setText(item.specName);
        layout_topbar.addView(itemView);

        View popView = api.getView(activity, R.layout.d_pop_shopcart_item_remark);
        et_pop_remark = popView.findViewById(R.id.et_pop_remark);
        popView.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        // Built once here and reused for every text edit; only the hint and the text change per
        // row.
        pop_remark = api.createPopupWindowFullScreen(popView);

        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);

        //footer
        View tagsView = api.getView(activity, R.layout.c_item_tag);
        tv_tag_count = tagsView.findViewById(R.id.tv_tag_count);
        tv_tags = tagsView.findViewById(R.id.tv_tags);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addFootView(tagsView);
    }

    @Override
    public void update() {
        // Cleared first so that a repeated update rebuilds the rows instead of appending
        // duplicates.
        list.clear();
        if (tag.equals("TAG_Detail_Order_xiaoshou")) {
            if (item.attrs != null) {
                list.addAll(item.attrs);
            }
        } else if (tag.equals("TAG_Add_New_XiaDan_XiaoShou")) {
            if (item.attrs != null) {
                list.addAll(item.attrs);
            }
            // The remark travels as an extra row with alias "备注"; onItemClick and the submit loop
            // recognise it by that alias, not by a flag.
            list.add(new Bean_gwc_attr("备注", item.remark));
        }
        adapter.notifyDataSetChanged();

        //查询 标签
        showLoad();
        apii.getItemCustomTags(activity, itemId, new XResponseListener2<Response_shopcartItemcustomTags>() {
            @Override
            public void succeed(Response_shopcartItemcustomTags response, Map<String, String> other) {
                hideLoad();
                // Tags are joined with "，" and no trailing separator, e.g. ["a","b","c"] gives
                // count "3" and text "a，b，c"; an empty list gives "0" and empty text, and null
                // data leaves the footer unchanged.
                List<String> tags = response.data;
                if (tags != null) {
                    tv_tag_count.setText(tags.size() + "");
                    StringBuffer sb = new StringBuffer();
                    int size = tags.size();
                    for (int i = 0; i < size; i++) {
                        if (i == (size - 1)) {
                            sb.append(tags.get(i));
                        } else {
                            sb.append(tags.get(i) + "，");
                        }
                    }
                    tv_tags.setText(sb.toString());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String errorMsg) {
                hideLoad();
                toast(errorMsg);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_attr, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_gwc_attr iitem = list.get(position);
                // INVISIBLE rather than GONE keeps the marker's space, so names line up; any value
                // other than 0 shows it.
                if (iitem.isRequired == 0) {
                    holder.setVisibility(R.id.tv_bixu,View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_bixu,View.VISIBLE);
                }
                holder.setTextView(R.id.tv_name, iitem.alias);
                holder.setTextView(R.id.tv_value, iitem.value);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                // Stored for later because the popup OK button and onActivityResult write into
                // this object; it is the same instance held in list, so notifyDataSetChanged is
                // enough to show the new value.
                currentSelectitem = list.get(position);
                if ("备注".equals(currentSelectitem.alias)) {
                    et_pop_remark.setHint("请输入商品备注");
                    et_pop_remark.setText(currentSelectitem.value);
                    api.showAtLocationPopWindow(activity, pop_remark);
                } else {

                    // valueType 0 is edited as free text, 1 opens AttrValueActivity with the
                    // alias, current value and contentArr as JSON (result code 200), and 2 with
                    // content "staff" opens SelectGuideActivity (300); any other combination does
                    // nothing.
                    if (currentSelectitem.valueType == 0) {
                        et_pop_remark.setHint("请输入属性值");
                        et_pop_remark.setText(currentSelectitem.value);
                        api.showAtLocationPopWindow(activity, pop_remark);
                    } else if (currentSelectitem.valueType == 1) {
                        api.startActivityForResultSerializable(activity, AttrValueActivity.class, 200,
                                currentSelectitem.alias, currentSelectitem.value,
                                XJsonUtils.obj2String(currentSelectitem.contentArr));
                    } else if (currentSelectitem.valueType == 2) {
                        String content = currentSelectitem.content;
                        if ("staff".equalsIgnoreCase(content)) {
                            api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 300,
                                    currentSelectitem.value);
                        }
                    }


                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // In the cart mode a refresh broadcast is sent before closing even though nothing is
        // saved, so listeners reload the cart; the action name is app name + version code + the
        // App constant.
        if (tag.equals("TAG_Detail_Order_xiaoshou")) {
            finish();
        } else if (tag.equals("TAG_Add_New_XiaDan_XiaoShou")) {
            api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
            finish();
        }
    }

    Bean_gwc_attr currentSelectitem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                if (tag.equals("TAG_Detail_Order_xiaoshou")) {
                    finish();
                } else if (tag.equals("TAG_Add_New_XiaDan_XiaoShou")) {
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                    finish();
                }
                break;
            case R.id.bt_bottom_ok: {
                // Any row with isRequired == 1 and an empty value blocks the whole submit before a
                // request is made.
                boolean wanzheng = true;
                for (Bean_gwc_attr it : list) {
                    if (it.isRequired == 1) {
                        if (TextUtils.isEmpty(it.value)) {
                            wanzheng = false;
                            break;
                        }
                    }
                }
                if (wanzheng == false) {
                    toast("请把必填属性填写完整");
                } else {
                    showLoad();

                    // Order mode ignores the remark row; valueType 0 rows are always sent, even
                    // when empty, while other types are sent only with a value, e.g. rows A(type
                    // 0, ""), B(type 1, ""), C(type 2, "x") produce attrs A("") and C("x").
                    if (tag.equals("TAG_Detail_Order_xiaoshou")) {
                        List<Bean_req_orderAttrs> attrs = new ArrayList<>();
                        for (Bean_gwc_attr it : list) {
                            if ("备注".equals(it.alias)) {
                                //备注不提交
                            } else {
                                if (it.valueType == 0) {
                                    Bean_req_orderAttrs iit = new Bean_req_orderAttrs();
                                    iit.orderItemId = item.id;
                                    iit.attrCode = it.code;
                                    iit.attrVal = it.value;
                                    attrs.add(iit);
                                } else {
                                    //valueType 1、2 空值，则不传。
                                    if (!TextUtils.isEmpty(it.value)) {
                                        Bean_req_orderAttrs iit = new Bean_req_orderAttrs();
                                        iit.orderItemId = item.id;
                                        iit.attrCode = it.code;
                                        iit.attrVal = it.value;
                                        attrs.add(iit);
                                    }
                                }
                            }
                        }

                        //修改属性
                        apii.updateOrderDetailItemAttr(activity, attrs, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> other) {
                                hideLoad();
                                finish();
                            }

                            @Override
                            public void failed(String code, String errorMsg) {
                                hideLoad();
                                toast(errorMsg);
                            }
                        });
                    } else if (tag.equals("TAG_Add_New_XiaDan_XiaoShou")) {
                        // In the cart mode the remark is pulled out of the rows and passed as its
                        // own argument instead of as an attribute.
                        String remark = null;
                        List<Bean_req_Attrs> attrs = new ArrayList<>();
                        for (Bean_gwc_attr it : list) {
                            if ("备注".equals(it.alias)) {
                                remark = it.value;
                            } else {
                                if (it.valueType == 0) {
                                    Bean_req_Attrs iit = new Bean_req_Attrs();
                                    iit.attrId = it.attrId;
                                    iit.value = it.value;
                                    attrs.add(iit);
                                } else {
                                    //valueType 1、2 空值，则不传。
                                    if (!TextUtils.isEmpty(it.value)) {
                                        Bean_req_Attrs iit = new Bean_req_Attrs();
                                        iit.attrId = it.attrId;
                                        iit.value = it.value;
                                        attrs.add(iit);
                                    }
                                }
                            }
                        }

                        //修改属性、备注
                        apii.updateGWCItemAttr(activity, item.itemKey, item.specId, remark, attrs, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> other) {
                                hideLoad();
                                // Broadcast before finishing so listeners refresh and show the
                                // saved attributes.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                                finish();
                            }

                            @Override
                            public void failed(String code, String errorMsg) {
                                hideLoad();
                                toast(errorMsg);
                            }
                        });
                    }

                }
                break;
            }
            case R.id.ll_staffProportion: {
                // Passes the name currently shown in tv_userName; the result comes back as request
                // 301 and is saved to the server immediately.
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 301,
                        getStringByTextView(R.id.tv_userName));
                break;
            }
            // Cancel closes the popup without touching currentSelectitem, so the row keeps its old
            // value.
            case R.id.tv_pop_cancel: {
                pop_remark.dismiss();
                break;
            }
            case R.id.tv_pop_ok: {
                pop_remark.dismiss();
                // Trimmed input; a blank entry stores "", which fails the required check and, for
                // non-zero valueType rows, is left out of the submit.
                String value = et_pop_remark.getText().toString().trim();
                currentSelectitem.value = value;
                // Only the list is refreshed here; nothing reaches the server until the OK button
                // is pressed.
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }


    TextView tv_staff;

    /**
     * The label changes only in succeed, so tv_staff keeps showing the previous guide when the
     * request fails.
     */
    private void updateGWCItemDaogouInfo(String guideUserId, final String userName) {
        showLoad();
        apii.updateGWCItemDaogouInfo(activity, guideUserId, itemKey, new XResponseListener2<Response_update_gwc_daogouInfo>() {
            @Override
            public void succeed(Response_update_gwc_daogouInfo response, Map<String, String> other) {
                hideLoad();
                tv_staff.setText(userName);
            }

            @Override
            public void failed(String code, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and results without data are ignored, leaving currentSelectitem
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // Result from AttrValueActivity; its extra "0" becomes the value of the row tapped
            // last.
            if (requestCode == 200) {
                String value = data.getStringExtra("0");
                currentSelectitem.value = value;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 300) {
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                // For a staff attribute only the returned name is stored as the row value; the id
                // is read but not kept.
                currentSelectitem.value = name;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 301) {
                //选择导购
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                // Unlike the attribute rows, a staff change is sent to the server right away and
                // does not wait for the OK button.
                updateGWCItemDaogouInfo(id, name);
            }
        }
    }


}
