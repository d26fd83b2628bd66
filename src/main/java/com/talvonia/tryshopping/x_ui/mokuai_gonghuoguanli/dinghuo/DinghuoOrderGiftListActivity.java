/*
 * Shows the gift goods of one plan, whose id arrives in intent extra "0", as a paged list, and
 * lets the user change each good's quantity. The base class asks updateOfPage for pages, which
 * fill the shared list and plan that the adapter draws from. Row clicks either call changeCount
 * directly or open a unique-code picker or count editor. Their results come back through
 * onActivityResult, which calls the server again and updates the clicked item and the plan
 * counters in place. currentSelectItem must therefore be set by a row click before any such result
 * arrives.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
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
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_DataLine_orderYouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_Plan_orderYouhuiGoodList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getOrderYouhuiGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_orderyouhuiGoodsList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_addOrderGiftItem;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DinghuoOrderGiftListActivity extends XBasePageListActivity {

    EditText et_Search;
    TextView tv_sptypeName, tv_planTitle;
    /**
     * Backs the adapter; entries are appended page by page and cleared only when a response for
     * page 1 arrives.
     */
    List<Bean_DataLine_orderYouhuiGoodsList> list = new ArrayList<>();
    String planId;
    /**
     * Trimmed search text, or null when the box is blank so the query runs without a filter; a
     * scan result also replaces it.
     */
    String sword;
    /**
     * Taken from the latest response that carries a plan; its quantity minus selQty is the
     * remaining allowance used by the add button.
     */
    Bean_Plan_orderYouhuiGoodList plan;
    /**
     * Read once when the view is built, so a changed preference shows only on the next opening of
     * this screen.
     */
    boolean isShowGoodItemPrice;

    @Override
    public void initializeView() {
        // The same plan id is sent with every list, count and gift request below.
        planId = getIntent().getStringExtra("0");
        setXTitleBar_Hide();
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        View topView = api.getView(activity, R.layout.c_order_gift_list_topbar);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);
        topView.findViewById(R.id.iv_query).setOnClickListener(this);
        topView.findViewById(R.id.clear).setOnClickListener(this);
        topView.findViewById(R.id.iv_scan).setOnClickListener(this);
        et_Search = (EditText) topView.findViewById(R.id.et_Search);
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only updates sword; nothing is fetched until the editor action, the query
                // icon or a scan restarts paging.
                String content = editable.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sword = content;
                } else {
                    sword = null;
                }
            }
        });
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action, such as the keyboard's enter key, reloads from page 1, and
                // returning true consumes the event.
                restartToGetFristPage();
                return true;
            }
        });

        tv_sptypeName = (TextView) topView.findViewById(R.id.tv_sptypeName);
        tv_planTitle = (TextView) topView.findViewById(R.id.tv_planTitle);

        layout_topbar.addView(topView);
        //底部布局
        View bottomView = api.getView(activity, R.layout.layout_sub_btn);
        bottomView.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottomView);
    }

    @Override
    public void updateOfPage(final int nextPageIndex) {
        // Each request carries the page index chosen by the base class and whatever sword holds at
        // that moment.
        apii.getDinghuoOrderYouhuiGoodList(activity, nextPageIndex, sword, planId, new XResponseListener<Response_orderyouhuiGoodsList>() {
            @Override
            public void succeed(Response_orderyouhuiGoodsList result) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = result.PageIndex;
                PageCount = result.PageCount;
                // A page 1 response replaces the list, which makes a refresh or new search start
                // over; for example, a PageIndex of 2 is appended after the rows already shown.
                if (PageIndex == 1)
                    list.clear();
                // When a response has no plan, the previous plan and its header texts stay as they
                // were.
                if (result.plan != null) {
                    plan = result.plan;
                    tv_sptypeName.setText(plan.sptypeName);
                    tv_planTitle.setText(plan.planTitle);
                }
                List<Bean_DataLine_orderYouhuiGoodsList> DataLine = result.DataLine;
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String err) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(err);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are given here; clicks reach onClick through the listeners attached in
        // initializeView.
        return new int[0];
    }

    //子类自己实现-----------------------------------------------------------------------
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicks on the iv_del, iv_add and tv_count views of a row are routed to onItemClick
        // below.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_order_gift_select_dinghuo
                , new int[]{R.id.iv_del, R.id.iv_add, R.id.tv_count}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_orderYouhuiGoodsList entity = list.get(position);
                holder.setTextView(R.id.tv_name, entity.itemName);
                holder.setTextView(R.id.tv_spec, entity.specName);
                //---------------是否显示单价--------------------
                if(isShowGoodItemPrice){
                    // The price is shown with two decimals only when the preference is on;
                    // otherwise it is masked as "***".
                    holder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, entity.dealPrice));
                }else{
                    holder.setTextView(R.id.tv_price, "***");
                }
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(entity.quantity));
                XGlideUtils.loadImage(activity, entity.imageUrl, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Kept in a field because the picker and count editor results later refer back to
                // this item.
                currentSelectItem = list.get(position);
                double currentQuantity = currentSelectItem.quantity;
                int currentIsUniqueCode = currentSelectItem.isUniqueCode;
                double maxQuantity = 0;
                // Remaining allowance; for example a plan quantity of 5 with selQty 5 gives 0, and
                // adding is refused with a toast. With no plan loaded it stays 0, so adding is
                // refused too.
                if (plan != null)
                    maxQuantity = plan.quantity - plan.selQty;//最大可选数量
                switch (v.getId()) {
                    case R.id.iv_add://增加
                        if (maxQuantity > 0) {
                            // Goods with unique codes are not counted directly: the code picker
                            // opens with name, spec, -1.0 and a JSON list of the codes already
                            // chosen, or an empty list, and the new count becomes the number of
                            // codes it returns.
                            if (currentIsUniqueCode == 1) {//有唯一码
                                if (currentQuantity > 0) {//已经选择过唯一码了
                                    api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, REQ_AddUniqueCodeForShopCart, currentSelectItem.itemName, currentSelectItem.specName,-1.0, XJsonUtils.obj2String(currentSelectItem.barcodes));
                                } else {//未选择
                                    api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, REQ_AddUniqueCodeForShopCart, currentSelectItem.itemName, currentSelectItem.specName, -1.0,XJsonUtils.obj2String(new ArrayList<String>()));
                                }
                            } else {
                                // Plain goods go up by one and are cast to int, e.g. 2.0 becomes
                                // 3.
                                currentQuantity++;
                                changeCount((int) currentQuantity);
                            }
                        } else {
                            toast("已达最大选择数量.");
                        }
                        break;
                    case R.id.iv_del://减少
                        // For coded goods, removal also goes through the picker, and only when
                        // something is already selected.
                        if (currentIsUniqueCode == 1) {//有唯一码
                            if (currentQuantity > 0) {
                                api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, REQ_AddUniqueCodeForShopCart, currentSelectItem.itemName, currentSelectItem.specName,-1.0,  XJsonUtils.obj2String(currentSelectItem.barcodes));
                            }
                        } else {
                            // Above 1 the count drops by one; a fraction between 0 and 1, such as
                            // 0.5, drops to 0; at 0 or below nothing is sent.
                            if (currentQuantity > 1) {
                                currentQuantity--;
                            } else if (currentQuantity > 0) {
                                currentQuantity = 0;
                            } else {
                                return;
                            }
                            changeCount((int) currentQuantity);
                        }
                        break;
                    case R.id.tv_count:
                        // Opens the count editor with the label, the current quantity and -1; the
                        // typed value comes back as REQ_QuantityChange.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, REQ_QuantityChange, android.R.anim.fade_in, android.R.anim.fade_out, "订货订单", currentQuantity, -1);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    Bean_DataLine_orderYouhuiGoodsList currentSelectItem;

    /**
     * Sends specId, the quantity as a string, planId and unitId to the server. Only after success
     * are the local quantity and the plan counters updated, using the values the server returns,
     * so the next add click works out its allowance from the server's figures.
     */
    private void changeCount(final int quantity) {
        showLoad();
        apii.getDinghuoOrderYouhuiGood(activity, currentSelectItem.specId, quantity + "", planId,currentSelectItem.unitId,new XResponseListener<Response_getOrderYouhuiGood>() {
            @Override
            public void succeed(Response_getOrderYouhuiGood result) {
                hideLoad();
                //更新原订货项数据
                currentSelectItem.quantity = quantity;
                plan.selQty = result.selQty;
                plan.quantity = result.quantity;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String err) {
                hideLoad();
                toast(err);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back press takes the same exit path as the back icon and submit button.
        api.startActivityWithResultSerializable(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
            // Back and submit share one branch and do the same thing.
            case R.id.tv_submit://提交
                api.startActivityWithResultSerializable(activity);
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_scan:
                api.startActivityForResultSerializable(activity, ScanXActivity.class, REQ_ScanX, "订货整单赠品");
                break;
            case R.id.clear:
                // Clearing the text makes the watcher set sword to null, but the list is not
                // reloaded until a query is run.
                et_Search.setText("");
                break;
        }
    }

    /**
     * Request codes that tell apart the three results handled in onActivityResult.
     */
    protected static final int REQ_AddUniqueCodeForShopCart = 301;
    protected static final int REQ_QuantityChange = 555;//修改数量
    public static final int REQ_ScanX = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQ_AddUniqueCodeForShopCart://选择了唯一码
                // The picker returns the chosen codes as a JSON list in extra "0"; an empty string
                // sends no request.
                String uuids = data.getStringExtra("0");
                if (!TextUtils.isEmpty(uuids)) {
                    final List<String> uuidCodes = XJsonUtils.jsonToList(uuids);
                    showLoad();
                    // The quantity sent is the number of codes, e.g. three codes means a quantity
                    // of 3.
                    apii.addOrderGiftItem(activity, planId, currentSelectItem.specId, uuidCodes.size(),uuidCodes, new XResponseListener<Response_addOrderGiftItem>() {
                        @Override
                        public void succeed(Response_addOrderGiftItem result) {
                            hideLoad();
                            plan.selQty = result.selQty;
                            plan.quantity = result.quantity;
                            currentSelectItem.quantity = uuidCodes.size();
                            // The barcode list is replaced as a whole, so the next picker opens
                            // with exactly the codes the server accepted.
                            if (currentSelectItem.barcodes == null)
                                currentSelectItem.barcodes = new ArrayList<>();
                            currentSelectItem.barcodes.clear();
                            currentSelectItem.barcodes.addAll(uuidCodes);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void failed(int errCode, String err) {
                            hideLoad();
                            toast(err);
                        }
                    });

                }
                break;

            case REQ_ScanX://扫码:
                // The scanned text becomes the search term; setText also runs the watcher, which
                // stores the trimmed text in sword before page 1 is reloaded.
                String uuid = data.getStringExtra("0");
                sword = uuid;
                et_Search.setText(sword);
                restartToGetFristPage();
                break;
            case REQ_QuantityChange:
                // The count comes back as a double in extra "0", defaulting to 0, and is cut to an
                // int, e.g. 2.7 becomes 2.
                double dblCount = data.getDoubleExtra("0", 0);
                changeCount((int) dblCount);
                break;
        }
    }
}
