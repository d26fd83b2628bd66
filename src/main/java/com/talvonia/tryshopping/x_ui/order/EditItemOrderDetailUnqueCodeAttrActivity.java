/*
 * Lets the user edit the attributes of one unique-code item that are still open for editing, then
 * either saves them to the server or hands them back to the caller. setView reads the tag, the
 * order item id and the code item from the intent extras, and builds a shared text popup and a
 * bottom OK bar. update copies the editable attributes into list, which the adapter shows. Tapping
 * a row stores it in currentSelectitem and opens the popup or a picker activity, and the result is
 * written back into that same object. The OK handler checks the required values. Under the
 * sales-detail tag it sends the values and broadcasts a refresh before finishing; otherwise it
 * returns item.attrs as JSON.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AttrValueActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditItemOrderDetailUnqueCodeAttrActivity extends XBaseRecyclerViewActivity {

    /**
     * Decides what OK does: "TAG_Detail_Order_xiaoshou" saves through the server call, and any
     * other value returns the attributes as an activity result.
     */
    String tag;
    String orderItemId;
    Bean_Items_detail_uniqueCode item;
    /**
     * Holds the same Bean_gwc_attr objects as item.attrs, not copies. Edits to a row's value
     * therefore also change item.attrs, which the non-sales branch serializes.
     */
    List<Bean_gwc_attr> list = new ArrayList<>();

    @Override
    public void setView() {
        // Extras "0", "1" and "2" line up with the tag, order item id and code item that
        // OrderDetailItemUUIDAttrActivity passes, in that order.
        tag = getIntent().getStringExtra("0");
        orderItemId = getIntent().getStringExtra("1");
        item = (Bean_Items_detail_uniqueCode) getIntent().getSerializableExtra("2");

        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("唯一码商品属性");
        // One popup with a single EditText serves both remark entry and free-text attributes. Its
        // hint and text are reset each time it opens, so no earlier input carries over.
        View popView = api.getView(activity, R.layout.d_pop_shopcart_item_remark);
        et_pop_remark = (EditText) popView.findViewById(R.id.et_pop_remark);
        popView.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        pop_remark = api.createPopupWindowFullScreen(popView);

        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);


        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_nodata_message = noDataView.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("没有可编辑的属性");
        noDataView.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty-list message starts visible, and update hides it once at least one editable
        // attribute exists.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void update() {
        // Rebuilt from item.attrs on each call, so attributes with isUpdated other than 0 never
        // appear. With null attrs the list stays empty and the no-data view shows.
        list.clear();

        List<Bean_gwc_attr> attrs = item.attrs;
        if (attrs != null) {
            for (Bean_gwc_attr iitem : attrs) {
                if (iitem.isUpdated == 0) {
                    list.add(iitem);
                }
            }
        }

        adapter.notifyDataSetChanged();

        if (list.size() == 0) {
            layout_noData.setVisibility(View.VISIBLE);
        } else {
            layout_noData.setVisibility(View.GONE);
        }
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
        // Passes a null child-id array, so only whole-row taps reach onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_attr, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Remembered so the popup OK button and onActivityResult know which attribute to
                // write the new value into.
                currentSelectitem = list.get(position);

                // The remark alias is checked before valueType, so a remark row always gets the
                // text popup whatever its valueType.
                if ("备注".equals(currentSelectitem.alias)) {
                    et_pop_remark.setHint("请输入商品备注");
                    et_pop_remark.setText(currentSelectitem.value);
                    api.showAtLocationPopWindow(activity, pop_remark);
                } else if (currentSelectitem.valueType == 0) {
                    et_pop_remark.setHint("请输入属性值");
                    et_pop_remark.setText(currentSelectitem.value);
                    api.showAtLocationPopWindow(activity, pop_remark);
                } else if (currentSelectitem.valueType == 1) {
                    // valueType 1 is a choice from a list. The alias, the current value and
                    // contentArr as JSON go to AttrValueActivity, whose reply under request code
                    // 200 arrives in onActivityResult.
                    api.startActivityForResultSerializable(activity, AttrValueActivity.class, 200,
                            currentSelectitem.alias,

                            currentSelectitem.value, XJsonUtils.obj2String(currentSelectitem.contentArr));
                } else if (currentSelectitem.valueType == 2) {
                    String content = currentSelectitem.content;
                    // For valueType 2, only content "staff" opens the guide picker (request code
                    // 300). Any other content makes the tap do nothing.
                    if ("staff".equalsIgnoreCase(content)) {
                        api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 300,
                                currentSelectitem.value);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {

                Bean_gwc_attr iitem = list.get(position);
                // INVISIBLE keeps the marker's space in the row, while VISIBLE shows it for
                // attributes with a nonzero isRequired.
                if (iitem.isRequired == 0) {
                    viewHolder.setVisibility(R.id.tv_bixu, View.INVISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.tv_bixu, View.VISIBLE);
                }
                viewHolder.setTextView(R.id.tv_name, iitem.alias);
                viewHolder.setTextView(R.id.tv_value, iitem.value);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    PopupWindow pop_remark;

    Bean_gwc_attr currentSelectitem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bottom_ok: {

                // Only rows with isRequired == 1 are checked, and the first null or empty value
                // blocks submission.
                boolean hasNoSelect = false;
                for (Bean_gwc_attr it : list) {
                    if (it.isRequired == 1) {
                        if (TextUtils.isEmpty(it.value)) {
                            hasNoSelect = true;
                            break;
                        }
                    }
                }

                if (hasNoSelect) {
                    toast("请把必填属性填写完整");
                } else {

                    if ("TAG_Detail_Order_xiaoshou".equals(tag)) {
                        showLoad();

                        List<Bean_req_orderAttrs> attrs = new ArrayList<>();
                        // Free-text attributes (valueType 0) are sent even when blank; other types
                        // are sent only when a value was chosen. Example: text "", list "M" and
                        // staff "" produce two requests: the text one with an empty value and the
                        // list one with "M".
                        for (Bean_gwc_attr it : list) {
                            if (it.valueType == 0) {
                                Bean_req_orderAttrs iit = new Bean_req_orderAttrs();
                                iit.orderItemId = orderItemId;
                                iit.uniqueCode = item.barcode;

                                iit.attrCode = it.code;
                                iit.attrVal = it.value;
                                attrs.add(iit);
                            } else {
                                if (!TextUtils.isEmpty(it.value)) {
                                    Bean_req_orderAttrs iit = new Bean_req_orderAttrs();
                                    iit.orderItemId = orderItemId;
                                    iit.uniqueCode = item.barcode;

                                    iit.attrCode = it.code;
                                    iit.attrVal = it.value;
                                    attrs.add(iit);
                                }
                            }
                        }

                        apii.orderDetailupdateUniCodeAttrs(activity, attrs, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> map) {
                                hideLoad();

                                // The action is app name + version code + the constant, the same
                                // string OrderDetailItemUUIDAttrActivity registers for, so that
                                // screen refetches its codes after this save.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() +
                                        App.BroadcastReceiver_Action_update_orderDetailUniqueCodeAttr);

                                finish();
                            }

                            @Override
                            public void failed(String errorCode, String message) {
                                hideLoad();
                                toast(message);
                            }
                        });
                    } else {
                        // Logs and returns all of item.attrs, including rows hidden from the list,
                        // with edited values already applied through the shared objects.
                        L.sdk("----item.attrs=" + XJsonUtils.obj2String(item.attrs));
                        api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(item.attrs));
                    }
                }
            }
            break;

            case R.id.x_titlebar_left_iv:
                finish();
                break;
            case R.id.tv_pop_cancel:
                pop_remark.dismiss();
                break;
            case R.id.tv_pop_ok:
                pop_remark.dismiss();

                // Trimmed, so input of only spaces stores an empty string, which then fails the
                // required check on OK.
                String value = et_pop_remark.getText().toString().trim();
                // Relies on a row having been tapped first, because currentSelectitem is null
                // until then.
                currentSelectitem.value = value;

                adapter.notifyDataSetChanged();
                break;
        }
    }

    EditText et_pop_remark;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the attribute value unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // AttrValueActivity replies with the chosen value under extra "0".
                String value = data.getStringExtra("0");

                currentSelectitem.value = value;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 300) {
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");

                // The chosen guide's name becomes the attribute value shown in the row and sent on
                // save.
                currentSelectitem.value = name;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
