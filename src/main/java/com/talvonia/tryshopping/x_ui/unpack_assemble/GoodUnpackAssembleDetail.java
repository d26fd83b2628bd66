/*
 * Shows one goods disassembly or assembly record: a header with the record's fields and linked
 * warehouse documents, above a paged list of item lines. initializeView reads the warehouse
 * settings and the record id and builds the header, and the header is then attached to the list
 * adapter. Each updateOfPage call requests one page; the success callback first reads the
 * cost-visibility flags from the response headers, then fills the header, the linked documents and
 * the item lines, so rows are redrawn with the new flags. Tapping an item line's quantity or
 * image, or a linked document, opens a related screen.
 */
package com.talvonia.tryshopping.x_ui.unpack_assemble;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Bean_SourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.MitemDisassemblyItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble.Response_good_assemble_detail;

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

/**
 * 商品拆装 详情
 */
public class GoodUnpackAssembleDetail extends XBasePageListActivity {

    /**
     * Passed to apii.isWeiyima and apii.isPici and used as the first extra when opening the batch
     * or serial-number screens.
     */
    private String tag = "TAG_Good_Unpack_Assemble_Detail";
    private String id;
    /**
     * Set from response header keys on each successful load; when true, the matching cost views
     * are hidden, not shown.
     */
    private boolean isHasCBPrice, isHasTCPrice;//是否无权限 查看成本价/成本总额
    private boolean isCangkuEnableUniqueCode;//是否启用序列号
    private boolean isCangkuEnablePici;//是否启用批次

    //顶部信息
    private TextView tv_number, tv_orderName, tv_creater, tv_createTime, tv_type, tv_remark
            , tv_goodName, tv_salePrice, tv_goodCode, tv_goodCount, tv_costPrice;
    private View layout_costPrice;
    //关联订单
    private View layout_guanlian;
    private X1Adapter_ListView adapter_guanlian;
    private List<Bean_SourceOrder> list_guanlian = new ArrayList<>();
    //商品信息
    private List<Bean_DataLine_SearchGood2> list = new ArrayList<>();


    @Override
    public void initializeView() {
        // Pull-to-refresh is off, so data arrives only through updateOfPage, which this class does
        // not call itself.
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("商品拆装详情");

        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // The record id comes from the intent extra keyed "0". It is sent with every page request
        // and forwarded to the batch and serial-number screens.
        id = getIntent().getStringExtra("0");

        initTopBar();
    }

    private void initTopBar() {
        View layout_top = api.getView(activity, R.layout.c_topbar_good_unpack_assemble_detail);
        // The header fills the width and sizes to its content.
        layout_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        layout_guanlian = layout_top.findViewById(R.id.layout_guanlian);
        tv_number = layout_top.findViewById(R.id.tv_number);
        tv_orderName = layout_top.findViewById(R.id.tv_orderName);
        tv_creater = layout_top.findViewById(R.id.tv_creater);
        tv_createTime = layout_top.findViewById(R.id.tv_createTime);
        tv_type = layout_top.findViewById(R.id.tv_type);
        tv_goodCode = layout_top.findViewById(R.id.tv_goodCode);
        tv_goodName = layout_top.findViewById(R.id.tv_goodName);
        tv_goodCount = layout_top.findViewById(R.id.tv_goodCount);
        tv_salePrice = layout_top.findViewById(R.id.tv_salePrice);
        tv_costPrice = layout_top.findViewById(R.id.tv_costPrice);
        layout_costPrice = layout_top.findViewById(R.id.layout_costPrice);
        tv_remark = layout_top.findViewById(R.id.tv_remark);

        //关联单据
        initGuanLianList(layout_top);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(layout_top);
    }

    //初始化 关联单据 列表
    private void initGuanLianList(View layout_top) {
        XFixHeightListView listView = layout_top.findViewById(R.id.listview_guanlian);
        // Zero divider height so linked documents stack with no gaps.
        listView.setDividerHeight(0);
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_SourceOrder bean = list_guanlian.get(position);
                // Builds "type name(order no)" plus the first 10 characters of the creation date;
                // a 19-character timestamp is cut to 10, and a shorter one is shown whole.
                String ss = (bean.orderTypeName + "(" + bean.orderNo + ")") + "   " + (bean.createDate.length() > 10 ? bean.createDate.substring(0, 10) : bean.createDate);
                holder.setTextView(R.id.tv_item, ss);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View itemView, int position) {
                Bean_SourceOrder bean = list_guanlian.get(position);
                // Only the "WhsIn" and "WhsOut" types open a screen, both RukuChukuDetailActivity
                // with different mode extras; any other type does nothing when tapped.
                if (bean.orderType.equals("WhsIn")) {
                    startActivityWithAnim(RukuChukuDetailActivity.class, false, "storage", bean.orderId);
                } else if (bean.orderType.equals("WhsOut")) {
                    startActivityWithAnim(RukuChukuDetailActivity.class, false, "outStorage", bean.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View itemView, int position) {
            }
        });
        listView.setAdapter(adapter_guanlian);
    }


    @Override
    public void updateOfPage(int pageIndex) {
        getGoodUnpackAssembleDetail(pageIndex);
    }

    //网络请求
    private void getGoodUnpackAssembleDetail(int pageIndex) {
        showLoad();
        // The page index and record id go together, so every page belongs to the same record.
        apii.getGoodUnpackAssembleDetail(activity, pageIndex, id, new XResponseListener2<Response_good_assemble_detail>() {
            @Override
            public void succeed(Response_good_assemble_detail resp, Map<String, String> headFields) {
                hideLoad();

                // Both flags are set before any view is bound, so the header's cost row and every
                // item row redrawn by handleGoodData read the values from this response.
                isHasCBPrice = apii.isHasKeyFromResponseHeader(headFields, "costPrice");
                isHasTCPrice = apii.isHasKeyFromResponseHeader(headFields, "totalCostPrice");
                layout_costPrice.setVisibility(isHasCBPrice ? View.GONE : View.VISIBLE);

                // The header, the linked documents and the item lines all come from the same
                // resp.data.
                handleDetailInfo(resp.data);
                handleRelatedBill(resp.data.sourceOrder);
                handleGoodData(resp.data.mitemDisassemblyItemDetailRespRespPage);
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    //来自：绑定页面数据
    private void handleDetailInfo(Response_good_assemble_detail bean) {
        if (bean == null)
            return;
        tv_orderName.setText(bean.mitemDisassemblyNo);
        tv_creater.setText(bean.createName);
        tv_createTime.setText(bean.createDate);
        tv_goodCode.setText(bean.masterSkubarcode);
        tv_goodName.setText(bean.masterItemName);
        tv_goodCount.setText(XNumberUtils.formatDoubleX(bean.quantity));
        tv_type.setText(bean.mitemDisassemblyTypeName);
        tv_salePrice.setText("￥" + XNumberUtils.formatDoubleX(bean.salePrice));
        tv_costPrice.setText("￥" + XNumberUtils.formatDoubleXX(4, bean.costPrice));
        tv_remark.setText(bean.remark);

        // The header count shows the total number of item lines across all pages, taken from the
        // paged part of the response rather than from the loaded list.
        tv_number.setText(bean.mitemDisassemblyItemDetailRespRespPage.totalCount);
    }

    //来自：绑定页面数据-关联单据 列表
    private void handleRelatedBill(List<Bean_SourceOrder> list_relate) {
        // A null or empty list hides the whole linked-documents section and leaves list_guanlian
        // as it was.
        if (list_relate == null || list_relate.size() <= 0) {
            layout_guanlian.setVisibility(View.GONE);
            return;
        }
        // Clears first so that reloading the record replaces the entries instead of adding them a
        // second time.
        list_guanlian.clear();
        list_guanlian.addAll(list_relate);
        adapter_guanlian.notifyDataSetChanged();
        layout_guanlian.setVisibility(View.VISIBLE);
    }

    //来自：网络请求-PageObject 获取商品信息
    private void handleGoodData(MitemDisassemblyItemDetail bean) {
        if (bean == null)
            return;
        // Copies the server's page index and page count into the inherited paging fields.
        PageIndex = bean.pageIndex;
        PageCount = bean.pageCount;
        // Page 0 or 1 starts a fresh list; any later page appends. For example, page 1 with 20
        // lines then page 2 with 20 lines gives 40 rows.
        if (PageIndex == 0 || PageIndex == 1) {
            list.clear();
        }
        List<Bean_DataLine_SearchGood2> data = bean.content;
        // A null or empty page adds nothing, but the adapter is still notified so rows pick up the
        // new cost flags.
        if (data != null && data.size() > 0)
            list.addAll(data);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider between item rows.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The two view ids given here, tv_number and iv_img, are the ones the onItemClick switch
        // tells apart.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.tv_number, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 bean = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                // Appends the SKU barcode in square brackets only when it is present, for example
                // "Name [123]".
                tv_name.setText(bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                XGlideUtils.loadImage(activity, bean.imageUrlFull, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_spec, bean.specName);
                //单价
                holder.setTextView(R.id.tv_price, bean.salePrice + (TextUtils.isEmpty(bean.unit) ? "" : "/" + bean.unit));

                //数量（启用了批次号或序列号时显示为可点击的下划线样式）
                {
                    TextView tv_number = holder.getTextView(R.id.tv_number);
                    // A quantity is styled as a link exactly when onItemClick would open something
                    // for it, so the look and the tap behaviour stay in step.
                    if (apii.isWeiyima(tag, bean, isCangkuEnableUniqueCode) || apii.isPici(tag, bean, isCangkuEnablePici)) {
                        //需要显示（多个）序列号、批次号的场景
                        api.setTextUnderLine(tv_number, true);
                        holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                    } else {
                        api.setTextUnderLine(tv_number, false);
                        holder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                    }

                    // Quantity and unit are joined with no space; a missing unit adds nothing.
                    holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(bean.quantity) + (TextUtils.isEmpty(bean.unit) ? "" : bean.unit));
                    // Hides the total-quantity view and shows the extra-info area, which here
                    // holds cost price and total cost.
                    holder.setVisibility(R.id.tv_totalumber, View.GONE);
                    holder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);

                    // Each cost line is hidden on its own, cost price by isHasCBPrice and total
                    // cost by isHasTCPrice, so one can show while the other is hidden.
                    holder.setVisibility(R.id.layout_moreInfo1, isHasCBPrice ? View.GONE : View.VISIBLE);//成本价
                    holder.setVisibility(R.id.layout_moreInfo2, isHasTCPrice ? View.GONE : View.VISIBLE);//成本总额

                    holder.setTextView(R.id.tv_moreInfo_key1, "成本价");//成本价
                    holder.setTextView(R.id.tv_moreInfo_key2, "成本总额");//成本总额
                    holder.setTextView(R.id.tv_moreInfo_value1, "￥" + XNumberUtils.formatDoubleX(bean.costPrice));//成本价
                    holder.setTextView(R.id.tv_moreInfo_value2, "￥" + XNumberUtils.formatDoubleX(bean.totalCostPrice));//成本总额
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View itemView, int position) {
                Bean_DataLine_SearchGood2 bean = list.get(position);
                switch (itemView.getId()) {
                    case R.id.tv_number:
                        //批次优先，其次序列号
                        if (apii.isPici(tag, bean, isCangkuEnablePici)) {
                            // Both detail screens receive the tag, the record id and the line's
                            // detailId, so they can find this exact line of this record.
                            startActivityWithAnim(ItemPiciListActivity.class, false, tag, id, bean.detailId);
                        } else if (apii.isWeiyima(tag, bean, isCangkuEnableUniqueCode)) {
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, tag, id, bean.detailId);
                        }
                        break;
                    case R.id.iv_img:
                        // Tapping the image opens the goods detail by itemId, whatever the batch
                        // or serial settings are.
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, bean.itemId);
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View itemView, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns an empty array, so no page-level views get click handling from the base class;
        // all clicks are handled by the two adapters.
        return new int[0];
    }
}
