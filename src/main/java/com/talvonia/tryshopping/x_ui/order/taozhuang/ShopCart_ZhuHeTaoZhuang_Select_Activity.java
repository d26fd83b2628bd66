/*
 * Shows a paged, searchable list of the rows that belong to one bom inside a shopping cart, and
 * lets the user raise or lower each row's quantity. The cart id and bom id come from the launching
 * Intent. Each page request sends the current search word and refreshes the header with the bom
 * name and its quantity limit. Rows without unique codes get their new count sent straight to
 * changeTaoZhuangItemCount. Rows with unique codes first open a code-entry screen under request
 * code 301, and its result is sent with the code list. Every successful change stores the returned
 * cart id and reloads from page one.
 */
package com.talvonia.tryshopping.x_ui.order.taozhuang;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeForShopCart_noCheckWithResult_Activity;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_uuid_gwc_good;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_zhuhetaozhuang_select_BomData;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_zhuhetaozhuang_select_DataLine;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_ZhuHeTaoZhuangSelect_changeCount;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCart_ZhuHeTaoZhuang_Select_Activity extends XBasePageListActivity {

    /**
     * Set from extra "0" and overwritten by the id each successful count change returns, so later
     * list and change requests use the latest cart.
     */
    String shopCartId;
    /**
     * Set from extra "1" and sent only with the list query; count changes use each row's own bomId
     * instead.
     */
    String bomId;


    TextView tv_taozhuangname;
    TextView tv_TaoZhuangSelectCount;
    EditText et_Search;

    /**
     * Search word, or null when the field is blank after trimming; it is read on each page load,
     * so typing alone does not reload the list.
     */
    String sword;


    @Override
    public void initializeView() {
        Intent intent = getIntent();
        shopCartId = intent.getStringExtra("0");
        bomId = intent.getStringExtra("1");


        // Swipe refresh is off; reloads come only from the search key, the query icon and count
        // changes.
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_Hide();


        View topView = api.getView(activity, R.layout.c_zhuhetaozhuang_select_topbar);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        topView.findViewById(R.id.iv_query).setOnClickListener(this);
        et_Search = topView.findViewById(R.id.et_Search);
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field of spaces gives null, so the query is sent without a
                // filter.
                String word = s.toString().trim();
                if (!TextUtils.isEmpty(word)) {
                    sword = word;
                } else {
                    sword = null;
                }
            }
        });
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action reloads page one and consumes the event, whatever the actionId
                // and even when event is null.
                restartToGetFristPage();
                return true;
            }
        });
        tv_taozhuangname = topView.findViewById(R.id.tv_taozhuangname);
        tv_TaoZhuangSelectCount = topView.findViewById(R.id.tv_TaoZhuangSelectCount);
        layout_topbar.addView(topView);


        // The bottom OK button is handled in onClick together with the back arrow.
        View bottomView = api.getView(activity, R.layout.c_button_ok);
        bottomView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomView);
    }


    @Override
    public void updateOfPage(int PageIndex) {
        showLoad();
        apii.selectTaoZhuangList(activity, PageIndex, shopCartId, bomId, sword, new XResponseListener<Response_ZhuHeTaoZhuangSelect>() {
            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect response) {
                hideLoad();

                Bean_zhuhetaozhuang_select_BomData bomData = response.bomData;
                tv_taozhuangname.setText(bomData.bomName);
                // Refreshed on every page load; this limit is passed to the code-entry screen.
                limitSelectCount = bomData.quantity;
                tv_TaoZhuangSelectCount.setText(XNumberUtils.formatDoubleX2(limitSelectCount));


                List<Bean_zhuhetaozhuang_select_DataLine> DataLine = response.DataLine;
                // Page index and count are taken from the response rather than the requested
                // index.
                ShopCart_ZhuHeTaoZhuang_Select_Activity.this.PageIndex = response.PageIndex;
                ShopCart_ZhuHeTaoZhuang_Select_Activity.this.PageCount = response.PageCount;
                // A first-page response replaces the rows and later pages append, so a restart
                // after 30 loaded rows that returns 10 leaves exactly 10.
                if (ShopCart_ZhuHeTaoZhuang_Select_Activity.this.PageIndex == 1)
                    list.clear();
                // A null DataLine leaves the list as it was, but the adapter is still notified.
                if (DataLine != null) list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String memo) {
                hideLoad();
                toast(memo);
            }
        });

    }


    /**
     * The adapter holds this same instance, so rows are always changed in place and the list is
     * never reassigned.
     */
    List<Bean_zhuhetaozhuang_select_DataLine> list = new ArrayList<>();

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
        // Only the iv_del and iv_add views of each row are wired to onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_zhuhetaozhuang_select,
                new int[]{R.id.iv_del, R.id.iv_add}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // Kept in a field because the code-entry result arrives later in onActivityResult
                // and needs this row's bomId and specId.
                currentSelectItem = list.get(position);

                double messageCount = currentSelectItem.quantity;//已选择的数量
                int isUniqueCode = currentSelectItem.isUniqueCode;

                switch (view.getId()) {
                    case R.id.iv_add:
                        // For unique-code rows, plus and minus open the same screen. When codes
                        // already exist they are fetched first so the screen starts with them;
                        // otherwise it gets an empty JSON list.
                        if (isUniqueCode == 1) {//开启唯一码
                            if (messageCount > 0) {
                                getItemUUIDs(currentSelectItem);
                            } else {
                                List<String> uuids = new ArrayList<>();
                                api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(uuids));
                            }
                        } else {//未开启唯一码
                            // Example: quantity 2.0 becomes 3.0 and is sent as the string "3.0".
                            messageCount = XNumberUtils.add(messageCount, 1.0);
                            chanleSelectCount(currentSelectItem, "" + messageCount);//修改购物车中的数量
                        }
                        break;
                    case R.id.iv_del:
                        if (isUniqueCode == 1) {//开启唯一码
                            if (messageCount > 0) {
                                getItemUUIDs(currentSelectItem);
                            } else {
                                List<String> uuids = new ArrayList<>();
                                api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(uuids));
                            }
                        } else {//未开启唯一码
                            // Minus steps down by one but never below zero: 2.5 goes to 1.5 and
                            // 0.5 goes to 0. At 0 it returns without a request.
                            if (messageCount > 1) {
                                messageCount = XNumberUtils.sub(messageCount, 1.0);
                            } else if (messageCount > 0) {
                                messageCount = 0;
                            } else {
                                return;
                            }
                            chanleSelectCount(currentSelectItem, "" + messageCount);//修改购物车中的数量
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_zhuhetaozhuang_select_DataLine item = list.get(position);

                x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName);
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_inq, "" + item.specInv);
                // Price is shown with two decimals. Inventory is concatenated as its raw value.
                x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.dealPrice));
                x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.quantity));
                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        });
    }

    Bean_zhuhetaozhuang_select_DataLine currentSelectItem;
    /**
     * Taken from bomData.quantity of the most recent page response.
     */
    double limitSelectCount;

    private void getItemUUIDs(Bean_zhuhetaozhuang_select_DataLine item_con) {
        showLoad();
        // Only the row's id identifies the cart line here; the itemId argument is passed as null.
        String itemId = null;
        apii.UUIDsOfGoodInGWC(activity, itemId, item_con.id, new XResponseListener<Response_uuid_gwc_good>() {
            @Override
            public void succeed(Response_uuid_gwc_good response) {
                hideLoad();
                List<String> uuidCodes = response.DataLine;
                // A null code list becomes empty, so the next screen always receives a JSON array.
                if (uuidCodes == null) uuidCodes = new ArrayList<>();
                // Reads currentSelectItem rather than item_con; the two are the same object when
                // called from onItemClick.
                api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, limitSelectCount, XJsonUtils.obj2String(uuidCodes));
            }

            @Override
            public void failed(int errorCode, String memo) {
                hideLoad();
                toast(memo);
            }
        });
    }

    private void chanleSelectCount(Bean_zhuhetaozhuang_select_DataLine item_con, String messageCount) {
        showLoad();
        // Plain rows send the count string with a null code list. On success hideLoad is not
        // called here, and the restart that follows reloads page one with the new cart id.
        apii.changeTaoZhuangItemCount(activity, shopCartId, item_con.bomId, item_con.specId, messageCount, null, new XResponseListener<Response_ZhuHeTaoZhuangSelect_changeCount>() {
            @Override
            public void succeed(Response_ZhuHeTaoZhuangSelect_changeCount response) {
                shopCartId = response.shopCartId;
                restartToGetFristPage();
            }

            @Override
            public void failed(int errorCode, String memo) {
                hideLoad();
                toast(memo);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered with the base class; the top and bottom bar views get this
        // listener directly in initializeView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            // The OK button, the back arrow and the system back key all make the same call, so
            // leaving the screen works the same way whichever is used.
            case R.id.bt_bottom_ok:
                api.startActivityWithResultSerializable(activity);
                break;
            case R.id.iv_back:
                api.startActivityWithResultSerializable(activity);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; leaving goes only through this call.
        api.startActivityWithResultSerializable(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 301 is handled. A cancelled code screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 301:
                    // Extra "0" carries the codes as a JSON array. If it is missing or empty, no
                    // count change is sent.
                    String jsonStr = data.getStringExtra("0");
                    if (!TextUtils.isEmpty(jsonStr)) {
                        List<String> uuidCodes = XJsonUtils.jsonToList(jsonStr);
                        // The new count equals the number of codes, so three codes send "3". Zero
                        // codes in an empty array send "0".
                        String messageCount = "" + uuidCodes.size();
                        showLoad();
                        // Unlike chanleSelectCount, this call sends the code list along with the
                        // count; the rest of the flow matches it.
                        apii.changeTaoZhuangItemCount(activity, shopCartId, currentSelectItem.bomId, currentSelectItem.specId, messageCount, uuidCodes, new XResponseListener<Response_ZhuHeTaoZhuangSelect_changeCount>() {
                            @Override
                            public void succeed(Response_ZhuHeTaoZhuangSelect_changeCount response) {
                                shopCartId = response.shopCartId;
                                restartToGetFristPage();
                            }

                            @Override
                            public void failed(int errorCode, String memo) {
                                hideLoad();
                                toast(memo);
                            }
                        });
                    }
                    break;
            }
        }
    }


}
