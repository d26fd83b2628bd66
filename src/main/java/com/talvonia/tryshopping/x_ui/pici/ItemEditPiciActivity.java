/*
 * An Android screen that edits the list of batch entries (BeanPdaPici) chosen for one item, where
 * the item arrives as JSON in the intent. setView reads intent extras and preferences and builds
 * the top input bar and the bottom OK button. update then fetches item detail and stock figures
 * and fills the shared list. The user changes that list by typing a code (checked with
 * getItemPici), by tapping row buttons, by editing a count in ChangeCountActivity, or by replacing
 * the whole list from SelectPiciActivity. OK serializes the list to JSON and either broadcasts it
 * or returns it, and apii.isRu(tag) switches between two input modes throughout.
 */
package com.talvonia.tryshopping.x_ui.pici;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Bean_Data_getItemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Bean_Data_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_getItemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.Response_pici_kucun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Data_itemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_itemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemEditPiciActivity extends XBaseRecyclerViewActivity {

    /**
     * Rows shown by the adapter and the JSON sent on OK. New rows are inserted at index 0 so the
     * latest entry shows first. The contains and equals checks on BeanPdaPici decide whether a
     * typed code merges into an existing row or adds a new one.
     */
    List<BeanPdaPici> list = new ArrayList<> ();
    /**
     * The row last tapped in the list. The result for request 555 writes the edited count back
     * into this row, so a tv_count tap must have set it before that result arrives.
     */
    BeanPdaPici currentPici;
    /**
     * Parsed from extra "3". Its specId feeds every server call, its batchList seeds the list, and
     * its quantity caps the selected total when auto-bring-out is "1".
     */
    Bean_DataLine_SearchGood2 currentItem;

    String tag;
    String comefrom;
    String comefromValue;
    String orderId;

    TextView tv_add_pici;
    TextView tv_select_pici;
    EditText et_pici;
    EditText et_pici_count;

    TextView tv_select_quantity;

    TextView tv_shengchanriqi;
    View layout_shengchanriqi;

    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    String whsId;
    /**
     * Set from extra "5" and replaced by an empty string when that extra is absent, so the later
     * equals("1") calls always have a non-null receiver.
     */
    String isBatchItemReceivingAutoBringOut;//0不用自动带出；1自动带出，不可修改

    @Override
    public void setView() {
        // This screen has no pull-to-refresh; rows load only through update and the add and select
        // actions.
        setSwipeRefreshLayoutEnable(false);
        // Warehouse id sent with every getItemPici and get_pici_kucun request.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Extras are read by position keys "0" to "5". The tag is forced to an empty string when
        // missing, because it is passed to isRu and forwarded to child activities.
        tag = getIntent().getStringExtra("0");
        tag = TextUtils.isEmpty(tag) ? "" : tag;

        comefrom = getIntent().getStringExtra("1");
        comefromValue = getIntent().getStringExtra("2");
        String json_item = getIntent().getStringExtra("3");

        L.sdk("----tag=" + tag);
        L.sdk("----json_item=" + json_item);
        // currentItem is used without a null check from here on, so extra "3" must hold valid JSON
        // for this class.
        currentItem = XJsonUtils.json2Obj(json_item, Bean_DataLine_SearchGood2.class);
        // unit and unitName fill in for each other, then any value still empty becomes "". For
        // example, unit null and unitName "box" leave both as "box". Without the final defaults,
        // string concatenation would show the text "null" after the quantities.
        currentItem.unit = TextUtils.isEmpty(currentItem.unit) ? currentItem.unitName : currentItem.unit;
        currentItem.unitName = TextUtils.isEmpty(currentItem.unitName) ? currentItem.unit : currentItem.unitName;
        if(TextUtils.isEmpty(currentItem.unit)){ currentItem.unit = ""; }
        if(TextUtils.isEmpty(currentItem.unitName)){ currentItem.unitName = ""; }

        orderId = getIntent().getStringExtra("4");
        // Both getStringExtra calls read the same key; the ternary only turns a missing value into
        // "".
        isBatchItemReceivingAutoBringOut = getIntent().getStringExtra("5")!=null ? getIntent().getStringExtra("5") : "";

        /**
         * top bar
         */
        View topbar = api.getView(activity, R.layout.c_topbar_item_pici_edit);
        TextView tv_itemName = (TextView) topbar.findViewById(R.id.tv_itemName);
        TextView tv_specName = (TextView) topbar.findViewById(R.id.tv_specName);

        TextView tv_item_total_quantity = (TextView) topbar.findViewById(R.id.tv_item_total_quantity);
        View layout_order_item_count = topbar.findViewById(R.id.layout_order_item_count);
        tv_select_quantity = (TextView) topbar.findViewById(R.id.tv_select_quantity);
        // The item total and selected total row appears only when an order id was passed;
        // otherwise tv_select_quantity is still updated but hidden.
        if(TextUtils.isEmpty(orderId)){
            layout_order_item_count.setVisibility(View.GONE);
        }else{
            layout_order_item_count.setVisibility(View.VISIBLE);
            // formatDoubleX is applied before the unit is appended, the same way
            // uiTotalSelectCount formats the selected total.
            tv_item_total_quantity.setText(XNumberUtils.formatDoubleX(currentItem.quantity) + currentItem.unit);
        }

        layout_shengchanriqi = topbar.findViewById(R.id.layout_shengchanriqi);
        tv_shengchanriqi = (TextView) topbar.findViewById(R.id.tv_shengchanriqi);
        tv_select_pici = (TextView) topbar.findViewById(R.id.tv_select_pici);
        tv_select_pici.setOnClickListener(this);

        tv_add_pici = (TextView) topbar.findViewById(R.id.tv_add_pici);
        et_pici = (EditText) topbar.findViewById(R.id.et_pici);
        et_pici_count = (EditText) topbar.findViewById(R.id.et_pici_count);

        // The keyboard action on the count field fires a click on the add button. Returning
        // false lets the editor also run its default action.
        et_pici_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                tv_add_pici.performClick();
                return false;
            }
        });

        tv_itemName.setText(currentItem.itemName);
        tv_specName.setText(currentItem.specName);

        // In isRu mode the user types a production date and cannot open the selection screen.
        // Otherwise the date row is hidden and the selection screen is the alternative to typing a
        // code.
        if (apii.isRu(tag)) {
            tv_select_pici.setVisibility(View.GONE);
            layout_shengchanriqi.setVisibility(View.VISIBLE);
            setXTitleBar_CenterText("录入批次");
        } else {
            tv_select_pici.setVisibility(View.VISIBLE);
            layout_shengchanriqi.setVisibility(View.GONE);
            setXTitleBar_CenterText("选择批次");
        }
        layout_topbar.addView(topbar);

        /**
         * bottom bar
         */
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        // The bottom OK button routes into onClick under bt_bottom_ok.
        View bt = bottombar.findViewById(R.id.bt_bottom_ok);
        bt.setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        // With auto-bring-out "1", both inputs are disabled, the add button is hidden, and neither
        // the date nor the add listener is attached. Rows can then come only from update or the
        // selection screen, and counts change only through the row buttons.
        if(isBatchItemReceivingAutoBringOut.equals("1")){
            et_pici.setEnabled(false);
            et_pici_count.setEnabled(false);
            tv_add_pici.setVisibility(View.GONE);
        }else{
            et_pici.setEnabled(true);
            et_pici_count.setEnabled(true);
            tv_shengchanriqi.setOnClickListener(this);
            tv_add_pici.setOnClickListener(this);
        }
    }

    /**
     * Sums userSelectQuantity over every row with XNumberUtils.add and shows it with the unit. For
     * example, rows of 2 and 3.5 display 5.5 followed by the unit. Every change to the list or to
     * a count calls this afterwards.
     */
    private void uiTotalSelectCount() {
        double count = 0;
        for (BeanPdaPici p : list) {
            count = XNumberUtils.add(p.userSelectQuantity, count);
        }
        tv_select_quantity.setText(XNumberUtils.formatDoubleX(count) + currentItem.unit);
    }

    /**
     * Outside auto-bring-out "1" this always allows the change. In that mode the current selected
     * total plus count must not exceed currentItem.quantity. For example, with quantity 10 and
     * rows 4 and 5, count 1 gives 10 and passes, and another 1 gives 11 and fails. count can be
     * negative when a count is lowered.
     */
    private boolean checkTotalSelectCount(double count) {
        if(!isBatchItemReceivingAutoBringOut.equals("1")){ return true; }

        double total = 0;
        for (BeanPdaPici p : list) {
            total = XNumberUtils.add(p.userSelectQuantity, total);
        }
        return (total + count) <= currentItem.quantity;
    }

    /**
     * Two requests run in a chain. Item detail supplies validDays, and then stock figures are
     * fetched for the codes in currentItem.batchList. When that list yields no codes, the second
     * request is skipped and the list and the total keep their previous contents.
     */
    @Override
    public void update() {
        showLoad();
        apii.getItemDetail(activity, currentItem.specId, new XResponseListener2<Response_itemDetail>() {

            @Override
            public void succeed(Response_itemDetail response, Map<String, String> headers) {
                hideLoad();
                // Only validDays is taken from the detail response; it is copied onto rows below
                // and onto rows added later.
                if (response.data != null) {
                    Bean_Data_itemDetail d = response.data;
                    currentItem.validDays = d.validDays;
                }

                // One code per entry in the item's batchList, in the same order, sent as a single
                // stock query.
                List<String> codes = new ArrayList<>();
                for (BeanPdaPici b : currentItem.batchList) {
                    codes.add(b.batchCode);
                }
                if (codes.size() != 0) {

                    showLoad();
                    apii.get_pici_kucun(activity, currentItem.specId, whsId, codes, new XResponseListener2<Response_pici_kucun>() {
                        @Override
                        public void succeed(Response_pici_kucun response, Map<String, String> headers) {
                            hideLoad();

                            List<Bean_Data_pici_kucun> datas = response.data;
                            if (datas != null) {
                                //匹配上设置，都匹配不上就是0
                                for (BeanPdaPici i : currentItem.batchList) {
                                    for (Bean_Data_pici_kucun k : datas) {
                                        if (i.batchCode.equals(k.batchCode)) {
                                            i.validDays = currentItem.validDays;
                                            i.usershowKucunQuantity = k.quantity;
                                        }
                                    }
                                }
                            }
                            // The list is rebuilt from the batchList objects themselves, not from
                            // copies, so later count edits on rows also change those batchList
                            // entries.
                            list.clear();
                            if (currentItem.batchList != null) {
                                list.addAll(currentItem.batchList);
                            }
                            adapter.notifyDataSetChanged();
                            uiTotalSelectCount();
                        }

                        // A failed stock query still shows the rows; only their stock figures stay
                        // unset.
                        @Override
                        public void failed(String errorCode, String message) {
                            hideLoad();
                            list.clear();
                            if (currentItem.batchList != null) {
                                list.addAll(currentItem.batchList);
                            }
                            adapter.notifyDataSetChanged();
                            uiTotalSelectCount();
                        }
                    });

                }

            }

            // If the detail request fails, neither request fills the list, and only the message is
            // shown.
            @Override
            public void failed(String errorCode, String message) {
                hideLoad();
                toast(message);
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
        // The adapter holds the same list instance, so notifyDataSetChanged is enough after any
        // mutation. The id array names the child views whose taps reach onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, new int[]{R.id.iv_del, R.id.iv_add, R.id.tv_count,R.id.iv_jian}, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Set before the switch so that a tv_count tap leaves the right row in currentPici
                // for the 555 result.
                currentPici = list.get(position);

                switch (v.getId()) {
                    case R.id.iv_del:
                        // The count never drops below zero. It falls by 1, stopping at 0, only
                        // while it is above 0.
                        if (currentPici.userSelectQuantity > 0) {
                            currentPici.userSelectQuantity = Math.max(0, XNumberUtils.sub(currentPici.userSelectQuantity, 1));
                            adapter.notifyDataSetChanged();
                            uiTotalSelectCount();
                        }
                        break;

                    // Removes the whole row, not just its count; the hidden button in
                    // auto-bring-out mode keeps server-provided rows from being dropped.
                    case R.id.iv_jian:
                        list.remove(currentPici);
                        adapter.notifyDataSetChanged();
                        uiTotalSelectCount();
                        break;

                    // Adds 1 only if checkTotalSelectCount allows it. A blocked tap in
                    // auto-bring-out mode does nothing and shows no message.
                    case R.id.iv_add:
                        if (checkTotalSelectCount(1)) {
                            currentPici.userSelectQuantity = XNumberUtils.add(currentPici.userSelectQuantity, 1);
                            adapter.notifyDataSetChanged();
                            uiTotalSelectCount();
                        }
                        break;

                    case R.id.tv_count:
                        // Opens the count editor with request code 555, passing the tag, the row's
                        // current count and -1. The new value comes back in onActivityResult.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, tag, currentPici.userSelectQuantity, -1);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // Binding always sets all three info lines and the count line visible, because the
                // row layout is shared and views are reused.
                BeanPdaPici b = list.get(position);

                holder.setTextView(R.id.tv_titleName, b.batchCode);
                if(isBatchItemReceivingAutoBringOut.equals("1")){
                    holder.setVisibility(R.id.iv_jian, View.GONE);
                }else{
                    holder.setVisibility(R.id.iv_jian, View.VISIBLE);
                }

                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_other1, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "库存数");
                holder.setTextView(R.id.tv_line_key2, "生产日期");
                holder.setTextView(R.id.tv_line_key3, "保质期");

                holder.setTextView(R.id.tv_line_other1, "数量");

                // Stock shows the figure from get_pici_kucun; the count field shows the user's own
                // selected quantity.
                holder.setTextView(R.id.tv_line_value1, XNumberUtils.formatDoubleX(b.usershowKucunQuantity));
                String date = b.productionDate;
                // A production date longer than 10 characters is cut to its first 11 characters. A
                // value of 10 characters or fewer is shown unchanged.
                holder.setTextView(R.id.tv_line_value2, date.length() > 10 ? date.substring(0, 11) : date);
                // An empty validDays displays as an empty string rather than whatever empty value
                // it holds.
                holder.setTextView(R.id.tv_line_value3, TextUtils.isEmpty(b.validDays) ? "" : b.validDays);
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(b.userSelectQuantity));
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No clicks are wired through the base class here; every listener is attached directly in
        // setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            /**
             * bottom
             */
            case R.id.bt_bottom_ok:
                // The comefrom extra picks the delivery route. The two fragment values broadcast
                // the list JSON on an action prefixed with comefromValue, so only a receiver
                // registered with that same prefix gets it. Any other value hands the JSON back
                // through startActivityWithResultSerializable.
                if("GoodsItemList_DingHuoTuiHouFragment".equalsIgnoreCase(comefrom)){
                    api.sendBroadcastSerializable(comefromValue + App.BroadcastReceiver_Action_UpdateGoodsListRight_pici_new, XJsonUtils.obj2String(list));
                    finish();
                }else if("GoodsListsRightFragment".equalsIgnoreCase(comefrom)){
                    api.sendBroadcastSerializable(comefromValue + App.BroadcastReceiver_Action_UpdateGoodsListRight_pici, XJsonUtils.obj2String(list));
                    finish();
                }else{

                    api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(list));
                }
                break;

            case R.id.tv_add_pici:
                // The checks run in order: code, then production date (isRu only), then count. The
                // first empty field shows a toast and returns before any request is sent.
                final String piciNo = et_pici.getText().toString().trim();
                if (TextUtils.isEmpty(piciNo)) {
                    toast("请输入批次号");
                    return;
                }else
                if (apii.isRu(tag)
                        && TextUtils.isEmpty(tv_shengchanriqi.getText().toString().trim())) {
                    toast("请选择生产日期");
                    return;
                }else
                if(TextUtils.isEmpty(et_pici_count.getText().toString().trim())){
                    toast("请输入数量");
                    return;
                }
                showLoad();
                // The server looks up the typed code for this item and warehouse. Its answer
                // decides whether the row is new, merged or refused.
                apii.getItemPici(activity, 1, currentItem.specId, whsId, piciNo, new XResponseListener2<Response_getItemPici>() {
                    @Override
                    public void succeed(Response_getItemPici response, Map<String, String> headers) {
                        hideLoad();

                        Bean_Data_getItemPici data = response.data;
                        if (data != null) {
                            List<BeanPdaPici> piclist = data.content;
                            // An empty result means the code is unknown. isRu mode still accepts
                            // it and builds a row from the typed code, date, count and validDays.
                            // Any other mode refuses it.
                            if(piclist==null || piclist.size()==0) {
                                //批次不存在，入库显示
                                if (apii.isRu(tag)) {
                                    BeanPdaPici pici = new BeanPdaPici(piciNo, tv_shengchanriqi.getText().toString().trim(), Double.parseDouble(et_pici_count.getText().toString().trim()), currentItem.validDays);
                                    // A code that is already listed gets the typed count added
                                    // instead of a duplicate row. For example, an existing 2 plus
                                    // a typed 3 gives 5.
                                    if (list.contains(pici)) {
                                        for (BeanPdaPici p : list) {
                                            if (p.equals(pici)) {
                                                p.userSelectQuantity = XNumberUtils.add(p.userSelectQuantity,
                                                        Double.parseDouble(et_pici_count.getText().toString().trim()));
                                                break;
                                            }
                                        }
                                    } else {
                                        list.add(0, pici);
                                    }
                                    adapter.notifyDataSetChanged();
                                    uiTotalSelectCount();
                                } else {
                                    toast("该批次不存在");
                                }
                            } else {

                                // Only the first matching entry from the server is used.
                                final BeanPdaPici newpici = piclist.get(0);
                                // isRu mode has no stock cap. An existing row just grows, and a
                                // new row gets validDays and the typed count before its stock
                                // figure is fetched.
                                if(apii.isRu(tag)){
                                    if (list.contains(newpici)) {
                                        for (BeanPdaPici p : list) {
                                            if (p.equals(newpici)) {
                                                p.userSelectQuantity = XNumberUtils.add(p.userSelectQuantity,
                                                        Double.parseDouble(et_pici_count.getText().toString().trim()));
                                                break;
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        uiTotalSelectCount();

                                    } else {
                                        // Fields are set before the async stock query, so each
                                        // callback only has to insert the row.
                                        newpici.validDays = currentItem.validDays;
                                        newpici.userSelectQuantity = Double.parseDouble(et_pici_count.getText().toString().trim());
                                        showLoad();
                                        List<String> codes = new ArrayList<>();
                                        codes.add(newpici.batchCode);
                                        apii.get_pici_kucun(activity, currentItem.specId, whsId, codes,
                                                new XResponseListener2<Response_pici_kucun>() {
                                                    @Override
                                                    public void succeed(Response_pici_kucun response, Map<String, String> headers) {
                                                        hideLoad();
                                                        List<Bean_Data_pici_kucun> datas = response.data;
                                                        // Only the first returned stock entry is read, since
                                                        // one code was sent.
                                                        if (datas != null && datas.size() != 0) {
                                                            Bean_Data_pici_kucun k = datas.get(0);
                                                            newpici.usershowKucunQuantity = k.quantity;
                                                        }
                                                        // The row is inserted whether or not the stock query
                                                        // succeeds; a failure leaves its stock figure unset.
                                                        list.add(0, newpici);
                                                        adapter.notifyDataSetChanged();
                                                        uiTotalSelectCount();
                                                    }

                                                    @Override
                                                    public void failed(String errorCode, String message) {
                                                        hideLoad();
                                                        list.add(0, newpici);
                                                        adapter.notifyDataSetChanged();
                                                        uiTotalSelectCount();
                                                    }
                                                });
                                    }
                                }else{
                                    // Outside isRu mode, the server's quantity for the code caps
                                    // the row. For example, with quantity 10, a row at 8 and a
                                    // typed 3, the sum of 11 is refused with a toast and the row
                                    // stays at 8. The list is refreshed either way.
                                    if (list.contains(newpici)) {
                                        for (BeanPdaPici p : list) {
                                            if (p.equals(newpici)) {

                                                double add_count = XNumberUtils.add(p.userSelectQuantity,
                                                        Double.parseDouble(et_pici_count.getText().toString().trim()));
                                                if (newpici.quantity >= add_count) {
                                                    p.userSelectQuantity = add_count;
                                                } else {
                                                    toast("输入数量累计超出该批次库存数");
                                                }
                                                break;
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        uiTotalSelectCount();
                                    } else {

                                        // A new row is added only if the typed count is within the
                                        // code's quantity; otherwise a toast is shown and nothing
                                        // is inserted.
                                        if(newpici.quantity >= Double.parseDouble(et_pici_count.getText().toString().trim())) {
                                            newpici.userSelectQuantity = Double.parseDouble(et_pici_count.getText().toString().trim());

                                            showLoad();
                                            List<String> codes = new ArrayList<>();
                                            codes.add(newpici.batchCode);
                                            apii.get_pici_kucun(activity, currentItem.specId, whsId, codes,
                                                    new XResponseListener2<Response_pici_kucun>() {
                                                        @Override
                                                        public void succeed(Response_pici_kucun response, Map<String, String> headers) {
                                                            hideLoad();
                                                            List<Bean_Data_pici_kucun> datas = response.data;
                                                            if (datas != null && datas.size() != 0) {
                                                                Bean_Data_pici_kucun k = datas.get(0);
                                                                newpici.usershowKucunQuantity = k.quantity;
                                                            }

                                                            list.add(0, newpici);
                                                            adapter.notifyDataSetChanged();
                                                            uiTotalSelectCount();

                                                        }

                                                        @Override
                                                        public void failed(String errorCode, String message) {
                                                            hideLoad();
                                                            list.add(0, newpici);
                                                            adapter.notifyDataSetChanged();
                                                            uiTotalSelectCount();
                                                        }
                                                    });
                                        }else{
                                            toast("输入数量超出该批次库存数");
                                        }
                                    }
                                }
                            }

                        }else{

                            //入库页面显示
                            if (apii.isRu(tag)) {
                                BeanPdaPici pici = new BeanPdaPici(piciNo, tv_shengchanriqi.getText().toString().trim(), Double.parseDouble(et_pici_count.getText().toString().trim()), currentItem.validDays);
                                if (list.contains(pici)) {
                                    for (BeanPdaPici p : list) {
                                        if (p.equals(pici)) {
                                            p.userSelectQuantity = XNumberUtils.add(p.userSelectQuantity,
                                                    Double.parseDouble(et_pici_count.getText().toString().trim()));
                                            break;
                                        }
                                    }
                                } else {
                                    list.add(0, pici);
                                }
                                adapter.notifyDataSetChanged();
                                uiTotalSelectCount();
                            } else {
                                toast("该批次不存在");
                            }
                        }

                        //临时输入的批次和数量，显示结束后，去除
                        et_pici.setText("");
                        // Reset runs after every successful response, including refusals. The
                        // count returns to "1" and focus goes back to the code field. On failure
                        // these lines are skipped, so the typed values stay for a retry.
                        tv_shengchanriqi.setText("");
                        et_pici_count.setText("1");
                        et_pici.requestFocus();

                        api.hideSoftKeyboard(activity);

                    }
                    @Override
                    public void failed(String errorCode, String message) {
                        hideLoad();
                        toast(message);
                    }

                });

                break;

            /**
             * top
             */

            case R.id.tv_select_pici:
                // Request 300 sends the tag, specId and current list as JSON. The result replaces
                // the list completely.
                api.startActivityForResultSerializable(activity, SelectPiciActivity.class, 300, tag, currentItem.specId, XJsonUtils.obj2String(list));
                break;

            /**
             * 生产日期
             */
            case R.id.tv_shengchanriqi:


                // The chosen date fills the production-date field that the add validation requires
                // in isRu mode.
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        view.getYear();
                        view.getMonth();
                        view.getDayOfMonth();


                        // monthOfYear from DatePicker is zero-based, so 1 is added. Month and day
                        // are zero-padded to two digits; for example, monthOfYear 8 and dayOfMonth
                        // 3 give month "09" and day "03".
                        String endTime = year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-"
                                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth));
                        L.sdk("end time=" + endTime);
                        tv_shengchanriqi.setText(endTime);

                    }
                });
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the list stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                // The selection screen returns the complete new list under key "0", and it
                // replaces the current rows rather than merging with them.
                String json_selectPici = data.getStringExtra("0");
                L.sdk("--json_selectPici=" + json_selectPici);
                List<BeanPdaPici> newlist = XJsonUtils.jsonToListX(json_selectPici, BeanPdaPici.class);
                list.clear();
                list.addAll(newlist);
                adapter.notifyDataSetChanged();
                uiTotalSelectCount();
            }else if(requestCode==555 && data!=null){
                // A missing count extra defaults to 0. Only the difference from the old count is
                // checked, so lowering always passes. For example, with quantity 10, a total of 9
                // and this row at 4, a new 6 adds 2, reaches 11 and is refused, while a new 3 is
                // accepted.
                double count = data.getDoubleExtra("0", 0);
                if(checkTotalSelectCount(XNumberUtils.sub(count, currentPici.userSelectQuantity))) {
                    currentPici.userSelectQuantity = count;
                    adapter.notifyDataSetChanged();
                    uiTotalSelectCount();
                }else{
                    toast("超出商品总量.");
                }
            }
        }
    }

}
