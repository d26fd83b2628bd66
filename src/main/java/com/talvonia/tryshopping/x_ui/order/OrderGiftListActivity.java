/*
 * Shows a paged, searchable list of gift items for one plan, whose id arrives as intent extra "0",
 * and lets the user raise or lower each item's chosen quantity. updateOfPage fetches a page with
 * the current search word, replaces the list on page 1 and appends on later pages, and refreshes
 * the plan header. Plain items change count directly through changeCount, while unique-code items
 * open a code-entry screen with request code 301, and onActivityResult sends the returned codes as
 * the new quantity. Both paths copy the server's plan totals into plan, which the add button reads
 * to work out the remaining quantity.
 */
package com.talvonia.tryshopping.x_ui.order;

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
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_DataLine_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Plan_orderGiftList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_addOrderGiftItem;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_orderGiftList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderGiftListActivity extends XBasePageListActivity {

    /**
     * Backing list for the adapter; every change to it is followed by
     * adapter.notifyDataSetChanged().
     */
    List<Bean_DataLine_orderGiftList> list = new ArrayList<>() ;

    @Override public int getRecyclerViewDividerHeight() { return 1; }

    @Override public String getRecyclerViewDividerColor() { return null; }

    EditText et_Search;
    /**
     * Trimmed search word, or null when the box is blank; it is only sent with the next page
     * request, so typing alone does not reload.
     */
    String sword;
    TextView tv_sptypeName;
    TextView tv_planTitle;

    @Override
    public void initializeView() {
        // May be null if the extra was not supplied; it is passed unchanged to both the list and
        // the quantity requests.
        planId = getIntent().getStringExtra("0");

        setXTitleBar_Hide();

        View top = api.getView(activity, R.layout.c_order_gift_list_topbar);
        // Both top-bar taps are routed to onClick in this class.
        top.findViewById(R.id.iv_back).setOnClickListener(this);
        top.findViewById(R.id.iv_query).setOnClickListener(this);
        et_Search = top.findViewById(R.id.et_Search);

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the field, so the field is written through the qualified
                // OrderGiftListActivity.this.
                String sword = s.toString().trim();// 只有trim下而已
                // Whitespace-only input becomes null, so the request carries no filter rather than
                // a blank one.
                if (!TextUtils.isEmpty(sword)) {
                    OrderGiftListActivity.this.sword = sword;
                } else {
                    OrderGiftListActivity.this.sword = null;
                }
            }
        });
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, reloads from page 1 with the current
                // word; returning true consumes the event.
                restartToGetFristPage();
                return true;
            }
        });

        tv_sptypeName = top.findViewById(R.id.tv_sptypeName);
        tv_planTitle = top.findViewById(R.id.tv_planTitle);

        layout_topbar.addView(top);

        View bottom = api.getView(activity,R.layout.layout_sub_btn);
        bottom.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottom);

    }

    String planId ;


    Bean_Plan_orderGiftList plan;

    @Override
    public void updateOfPage(int PageIndex) {
        // The parameter PageIndex is the requested page; the field of the same name is set from
        // the reply below.
        apii.orderGiftList(activity, PageIndex, planId, sword, new XResponseListener<Response_orderGiftList>() {
            @Override
            public void succeed(Response_orderGiftList reb) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // 设置分页
                OrderGiftListActivity.this.PageIndex = reb.PageIndex;
                // Paging state is taken from the server reply, so the next page that is loaded
                // depends on what the server returned, not on what was requested.
                OrderGiftListActivity.this.PageCount = reb.PageCount;

                // Page 1 replaces the rows, so a refresh or new search starts clean; later pages
                // append, e.g. 10 rows then 5 rows give 15.
                if (OrderGiftListActivity.this.PageIndex == 1) {
                    OrderGiftListActivity.this.list.clear();
                }

                // 处理标题
                plan = reb.plan;
                // Without a plan in the reply, the header keeps its previous text and the old plan
                // reference is replaced by null.
                if (plan != null) {
                    tv_sptypeName.setText(plan.sptypeName);
                    tv_planTitle.setText(plan.planTitle);
                }


                List<Bean_DataLine_orderGiftList> DataLine = reb.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified, so a cleared
                // page 1 shows as empty.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorInfo) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorInfo);
            }
        });
    }

    /**
     * No ids are registered here; the bar listeners are set directly in initializeView.
     */
    @Override public int[] getOnClickListenerViewIds() { return new int[0]; }

    //==============================================================================================ListView_adapter
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // iv_del and iv_add are passed as clickable child ids; onItemClick tells them apart with
        // v.getId().
        return new X1Adapter_RecyclerView_addHeaderFooter(list,R.layout.d_listview_item_order_gift_select,new int[]{R.id.iv_del,R.id.iv_add},new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataLine_orderGiftList bean = list.get(position);
                viewHolder.setTextView(R.id.tv_name, bean.itemName);
                viewHolder.setTextView(R.id.tv_spec, bean.specName);
                viewHolder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX2(bean.invQty));
                // Price is shown with 2 decimals; stock and chosen count go through
                // formatDoubleX2.
                viewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, bean.dealPrice));
                viewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(bean.quantity));

                XGlideUtils.loadImage(activity, bean.imageUrl, viewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                // Kept in a field because the server reply and the code-entry result arrive later
                // and must update this same row.
                currentSelectItem = list.get(position);

                double quantity = currentSelectItem.quantity;
                int isSetBarcodes = currentSelectItem.isUniqueCode;// 0，不是唯一码 1，是唯一码
                // 剩余可领取数量
                double selQty = 0;
                if (plan != null) {
                    // Remaining quantity, e.g. plan quantity 5 with 3 selected gives 2. If no plan
                    // has loaded, it stays 0 and every add is refused.
                    selQty = plan.quantity - plan.selQty;
                }

                int id = v.getId();
                if (id == R.id.iv_add) {
                    // Only adding is gated by the remaining quantity; removing is never blocked
                    // here.
                    if (selQty<=0) {
                        toast("已达最大选择数量.");
                        return;
                    }
                    // 唯一码商品
                    if (isSetBarcodes == 1) {

                        if (quantity > 0) {
                            // Both branches open the same code-entry screen with request 301; they
                            // differ only in passing the item's existing codes or an empty list.
                            api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, -1.0, XJsonUtils.obj2String(currentSelectItem.barcodes));
                            return;
                        } else { // 尚未选择唯一码
                            // 直接添加
                            api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, -1.0, XJsonUtils.obj2String(new ArrayList<String>()));
                            return;
                        }
                    } else {
                        // The count goes up by one and is cast to int, so a fractional value loses
                        // its fraction, e.g. 2.5 becomes 3.5 and then 3.
                        quantity += 1;
                        changeCount((int) quantity);
                    }
                } else if (id == R.id.iv_del) {
                    // A unique-code item with zero quantity does nothing on remove.
                    if (isSetBarcodes == 1) { // 如果存在唯一码
                        if (quantity > 0) {
                            api.startActivityForResultSerializable(activity, AddUniqueCodeForShopCart_noCheckWithResult_Activity.class, 301, currentSelectItem.itemName, currentSelectItem.specName, -1.0, XJsonUtils.obj2String(currentSelectItem.barcodes));
                            return;
                        }

                    } else { // 如果不存在唯一码
                        // For example, 3 becomes 2, 0.5 becomes 0, and 0 returns without any
                        // request.
                        if (quantity > 1) {
                            quantity -= 1;
                        } else if (quantity > 0) {
                            quantity = 0;
                        }else{
                            return;
                        }
                        changeCount((int)quantity);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {

            }
        });
    }

    /**
     * Sends the new absolute quantity, not a change, with no code list. The row is only updated on
     * success, so a failure leaves the shown count as it was.
     */
    private void changeCount(int quantity) {
        showLoad();
        apii.addOrderGiftItem(activity, planId, currentSelectItem.specId, quantity, null, new XResponseListener<Response_addOrderGiftItem>() {
            @Override
            public void succeed(Response_addOrderGiftItem reb) {
                hideLoad();
                currentSelectItem.quantity = quantity;
                // plan can still be null here, because deleting does not need a loaded plan.
                if (plan != null) {
                    plan.selQty = reb.selQty;
                    plan.quantity = reb.quantity;
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    Bean_DataLine_orderGiftList currentSelectItem;

    @Override
    public void onBackPressed() {
        // Back press takes the same path as the back icon and the submit button in onClick.
        api.startActivityWithResultSerializable(activity);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            api.startActivityWithResultSerializable(activity);
        } else if (id == R.id.tv_submit) {
            api.startActivityWithResultSerializable(activity);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 301://记录唯一码
                    // The code-entry screen returns its codes as a JSON string under extra "0"; an
                    // absent or empty string sends nothing.
                    String resultJson = data.getStringExtra("0");
                    if (!TextUtils.isEmpty(resultJson)) {
                        List<String> uuidCodes = XJsonUtils.jsonToList(resultJson);
                        // Quantity equals the number of codes, e.g. three codes give quantity 3.
                        int quantity = uuidCodes.size();
                        // 添加数量变动接口调用
                        showLoad();
                        // Uses currentSelectItem from the tap that opened the code screen, so that
                        // field must still point to the same row.
                        apii.addOrderGiftItem(activity, planId, currentSelectItem.specId, quantity, uuidCodes, new XResponseListener<Response_addOrderGiftItem>() {
                            @Override
                            public void succeed(Response_addOrderGiftItem reb) {
                                hideLoad();
                                if (plan != null) {
                                    plan.selQty = reb.selQty;
                                    plan.quantity = reb.quantity;
                                }

                                currentSelectItem.quantity = quantity;
                                // The code list is replaced in place, and a null list is created
                                // first so that clear and addAll have a target.
                                if (currentSelectItem.barcodes == null) currentSelectItem.barcodes = new ArrayList<>();
                                currentSelectItem.barcodes.clear();
                                currentSelectItem.barcodes.addAll(uuidCodes);
                                adapter.notifyDataSetChanged();
                            }
                            @Override
                            public void failed(int errorCode, String errorInfo) {
                                hideLoad();
                                toast(errorInfo);
                            }
                        });
                    }
                    break;
            }
        }
    }

}
