/*
 * Shows one smart replenishment record, fetched by the id passed in the launch intent. A header
 * view on top of the goods list holds the summary fields, a search box and a list of linked
 * orders. Each refresh loads data in a fixed chain: the summary first, then the linked orders,
 * then the goods list. A failure at any step shows a toast and stops the chain. Tapping a goods
 * row's image, its quantity or a linked order opens another screen keyed by that row's ids.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_replenishment_goods_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_detail1;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmartReplenishmentDetail extends XBaseRecyclerViewActivity {
    
    /**
     * Passed with each goods row to the unique-code and batch checks, and as the first extra to
     * the batch and unique-code screens.
     */
    private String tag="TAG_Smart_Replenishment_Detail";
    /**
     * Id of the replenishment record, read from the intent extra keyed "0" and sent with all three
     * requests.
     */
    private String id;
    private View layout_guanlian;
    private TextView tv_orderName;
    private TextView tv_creater;
    private TextView tv_createTime;
    private TextView tv_fangan;
    private TextView tv_fangshi;
    private TextView tv_danju;
    private TextView tv_type;
    private TextView tv_remark;
    private EditText et_Search;
    private TextView tv_number;
    private TextView tv_money;
    private ImageView iv_clear;
    
    /**
     * Backing rows for the recycler adapter; cleared and refilled on each successful goods
     * response.
     */
    private List<Bean_DataLine_SearchGood2> list=new ArrayList<>();
    /**
     * Backing rows for the linked-order list; replaced only when a response brings at least one
     * order.
     */
    private List<Bean_orderDetail_sourceOrder> list_guanlian=new ArrayList<>();
    private X1Adapter_ListView adapter_guanlian;
    
    private String whsId;
    /**
     * Read once in setView and passed to every unique-code check, so a change to the preference
     * takes effect only when the screen is rebuilt.
     */
    private boolean isCangkuEnableUniqueCode ;// 是否启用仓库的串码功能
    private boolean isCangkuEnablePici ;// 是否启用仓库的批次功能
    /**
     * Trimmed search text, set on every edit and sent with each goods request; it stays null until
     * the user first types, so the first goods request carries null.
     */
    private String sword;
    
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }
    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }
    
    @Override
    public void setView() {
        setXTitleBar_CenterText("智能补货详情");
        
        whsId=XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode=XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");//是否启用仓库的串码功能
        isCangkuEnablePici=XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");//是否启用仓库的批次功能
        // The id must be read before update() starts the request chain, since every request uses
        // it.
        id=getIntent().getStringExtra("0");
        initTopBar();
    }
    
    
    private void initTopBar() {
        View layout_topbar= api.getView(activity, R.layout.a_act_detail_smart_replenishment);
        // Full width and wrap-content height, so the header fills the list's width and grows with
        // its content.
        layout_topbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_guanlian=layout_topbar.findViewById(R.id.layout_guanlian);
        tv_number=(TextView)layout_topbar.findViewById(R.id.tv_number);
        tv_money=(TextView)layout_topbar.findViewById(R.id.tv_money);
        tv_orderName=(TextView)layout_topbar.findViewById(R.id.tv_orderName);
        tv_creater=(TextView)layout_topbar.findViewById(R.id.tv_creater);
        tv_createTime=(TextView)layout_topbar.findViewById(R.id.tv_createTime);
        tv_fangan=(TextView)layout_topbar.findViewById(R.id.tv_fangan);
        tv_fangshi=(TextView)layout_topbar.findViewById(R.id.tv_fangshi);
        tv_danju=(TextView)layout_topbar.findViewById(R.id.tv_danju);
        tv_type=(TextView)layout_topbar.findViewById(R.id.tv_type);
        tv_remark=(TextView)layout_topbar.findViewById(R.id.tv_remark);
        
        iv_clear=(ImageView)layout_topbar.findViewById(R.id.iv_clear);
        // Clicks are wired here directly because getOnClickListenerViewIds returns no ids; they
        // reach the onClick override below.
        iv_clear.setOnClickListener(this);
        et_Search=(EditText)layout_topbar.findViewById(R.id.et_Search);
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not just search, re-runs the goods request with the current
                // sword; returning true consumes the action.
                getSmartReplenishmentDetail_goods();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the clear icon stays hidden and an
                // empty keyword is sent.
                sword=s.toString().trim();
                if(TextUtils.isEmpty(sword))
                    iv_clear.setVisibility(View.GONE);//如果搜索内容为空,则不显示清空图标
                else
                    iv_clear.setVisibility(View.VISIBLE);//否则就显示
            }
        });
        
        //--------------------------------关联订单列表--------------------------------
        initGuanLianList(layout_topbar);
        //--------------------------------关联订单列表--------------------------------
        
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(layout_topbar);
    }
    private void initGuanLianList(View layout_topbar) {
        // Row dividers are removed; each row shows type name, order number and date.
        XFixHeightListView listview_guanlian=(XFixHeightListView)layout_topbar.findViewById(R.id.listview_guanlian);
        listview_guanlian.setDividerHeight(0);
        adapter_guanlian=new X1Adapter_ListView(R.layout.d_listview_item_guanlian,list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_orderDetail_sourceOrder itemData=list_guanlian.get(position);
                // Dates longer than ten characters are cut to their first ten, so a 19-character
                // timestamp keeps only its first ten; shorter strings are shown whole.
                holder.setTextView(R.id.tv_item,itemData.typeName+"("+itemData.orderNo+")   "+
                        (itemData.createDate.length()>10?itemData.createDate.substring(0,10):itemData.createDate));
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v,int position) {
                Bean_orderDetail_sourceOrder itemData=list_guanlian.get(position);
                // Opens the linked order's detail screen, passing that order's id.
                startActivityWithAnim(NeedDetailActivity.class,false,itemData.orderId);
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {}
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }
    
    
    @Override
    public void update() {
        // Starts the chain; the goods list is loaded only after the summary and linked-order
        // requests both succeed.
        getSmartReplenishmentDetail_info();
    }
    
    private void getSmartReplenishmentDetail_info() {
        // The loading indicator opened here is closed by a failure callback or by the linked-order
        // success, after which the goods request opens its own.
        showLoad();
        apii.getSmartReplenishmentDetail(activity, id, new XResponseListener2<Response_smart_replenishment_detail>() {
            @Override
            public void succeed(Response_smart_replenishment_detail response, Map<String, String> map) {
                // The linked-order request is only sent once the summary has been applied to the
                // header.
                handlerTopBar(response);
                getSmartReplenishmentDetail_guanlian();
            }
            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }
    
    private void getSmartReplenishmentDetail_goods() {
        showLoad();
        // Sends the current sword, so the result is filtered by whatever the search box held at
        // call time.
        apii.getSmartReplenishmentGoodsDetail(activity, id,sword, new XResponseListener2<Response_replenishment_goods_detail>() {
            @Override
            public void succeed(Response_replenishment_goods_detail response, Map<String, String> map) {
                hideLoad();
                // The list is cleared before the null check, so a response with null content
                // leaves the goods list empty.
                list.clear();
                if (response.data.content != null) {
                    list.addAll(response.data.content);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }
    
    private void getSmartReplenishmentDetail_guanlian() {
        apii.getSmartReplenishmentGuanlianDetail(activity, id, new XResponseListener2<Response_smart_replenishment_detail1>() {
            @Override
            public void succeed(Response_smart_replenishment_detail1 response, Map<String, String> map) {
                hideLoad();
                // On an empty or null result the section is hidden but list_guanlian is not
                // cleared, so rows from an earlier load stay in the adapter.
                if (response.data.content != null && response.data.content.size() > 0) {
                    list_guanlian.clear();
                    list_guanlian.addAll(response.data.content);
                    adapter_guanlian.notifyDataSetChanged();
                    layout_guanlian.setVisibility(View.VISIBLE);
                }else{
                    layout_guanlian.setVisibility(View.GONE);
                }
                // Runs on both branches, so the goods list loads whether or not linked orders
                // exist.
                getSmartReplenishmentDetail_goods();
            }
            @Override
            public void failed(String errorCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }
    
    
    private void handlerTopBar(Response_smart_replenishment_detail response) {
        // With null data every header field keeps whatever it showed before.
        if (response.data != null) {
            tv_orderName.setText(response.data.smartReplenishmentNo);
            tv_creater.setText(response.data.createName);
            tv_createTime.setText(response.data.createDate);
            tv_fangan.setText(response.data.programName);
            // Both numeric codes are turned into labels by the helpers below; unknown codes give
            // an empty label.
            tv_fangshi.setText(getReplenishmentType(response.data.replenishmentType));
            tv_danju.setText(getDanJuType(response.data.proposalToGenerateOrder));
            tv_type.setText(response.data.nTypeName);
            tv_remark.setText(response.data.remark);
            tv_number.setText(XNumberUtils.formatDoubleX(response.data.itemQty));
            tv_money.setText(XNumberUtils.formatDoubleXX(response.data.totalMoney));
        }
    }
    
    /**
     * Maps 0, 1 and 2 to custom-quantity, safety-stock-ceiling and safety-stock-period labels; any
     * other value yields "".
     */
    private String getReplenishmentType(int replenishmentType) {
        String re="";
        if(replenishmentType==0){
            re="按自定义商品数量补货";
        }else if(replenishmentType==1){
            re="按商品安全库存上限补货";
        }else if(replenishmentType==2){
            re="按商品的安全库存周期补货";
        }
        return re;
    }
    
    /**
     * Receives proposalToGenerateOrder despite the parameter name: 0 gives the transfer-order
     * label, 1 the requisition-order label, anything else "".
     */
    private String getDanJuType(int replenishmentType) {
        String re="";
        if(replenishmentType==0){
            re="商品调拨单";
        }else if(replenishmentType==1){
            re="商品要货单";
        }
        return re;
    }
    
    
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The ids tv_number and iv_img are the views whose clicks reach onItemClick; initTopBar
        // casts the adapter to this class to add its header.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number,R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder,int position) {
                Bean_DataLine_SearchGood2 itemData=list.get(position);
                XTagsTextView tv_name=(XTagsTextView)holder.getItemView(R.id.tv_name);
                // The barcode is appended in brackets only when present, e.g. name "Tea" with
                // barcode "123" shows "Tea [123]", and with no barcode just "Tea".
                tv_name.setText(itemData.itemName+(TextUtils.isEmpty(itemData.skuBarcode)?"":String.format(" [%s]",itemData.skuBarcode)));//商品名称
                
                XGlideUtils.loadImage(activity, itemData.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_spec,itemData.specName);
                
                // If either unique-code or batch tracking applies, the quantity is underlined in
                // blue to mark it as tappable; otherwise it is plain grey.
                if(apii.isWeiyima(tag,itemData,isCangkuEnableUniqueCode)||apii.isPici(tag,itemData,isCangkuEnablePici)){
                    //如果可串码或者批次的话,都显示加下划线的样式
                    api.setTextUnderLine(holder.getTextView(R.id.tv_number),true);
                    holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                }else{
                    //如果只可输入数量的话,则只显示普通的,没有下划线的样式
                    api.setTextUnderLine(holder.getTextView(R.id.tv_number),false);
                    holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
                
                // Price shows as salePrice followed by "/unit" only when a unit is set, e.g. 12.5
                // and "box" give "12.5/box".
                holder.setTextView(R.id.tv_price,itemData.salePrice+(TextUtils.isEmpty(itemData.unit)?"":"/"+itemData.unit));
                holder.setTextView(R.id.tv_number,"数量 "+XNumberUtils.formatDoubleX(itemData.quantity)+(!TextUtils.isEmpty(itemData.unit)?itemData.unit:""));
                // The total-quantity view from the shared row layout is always hidden on this
                // screen.
                holder.setVisibility(R.id.tv_totalumber,View.GONE);
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v,int position) {
                Bean_DataLine_SearchGood2 itemData=list.get(position);
                switch (v.getId()) {
                    case R.id.iv_img://图片
                        // Tapping the image opens the goods detail screen for that item.
                        startActivityWithAnim(GoodsNoteDetailActivity.class,false, itemData.itemId);
                        break;
                    case R.id.tv_number:// 数量
                        // The batch check runs first, so an item that is both batch- and
                        // unique-code-tracked opens the batch list; an item with neither does
                        // nothing.
                        if(apii.isPici(tag,itemData,isCangkuEnablePici)){
                            startActivityWithAnim(ItemPiciListActivity.class,false, tag,id,itemData.detailId);
                        }else if(apii.isWeiyima(tag,itemData,isCangkuEnableUniqueCode)) {
                            // Passes the tag, the record id and the row's detail id to the
                            // unique-code screen.
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, tag, id, itemData.detailId);
                        }
                        break;
                }
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {}
        });
    }
    
    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are returned here; the clear icon registers its own listener in initTopBar.
        return new int[0];
    }
    
    
    @Override
    public void onClick(View v) {
        // The base handling runs first, then this screen's own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which empties sword and hides the
                // icon; the goods list is not re-requested until the next editor action.
                et_Search.setText("");
                break;
        }
    }
}
