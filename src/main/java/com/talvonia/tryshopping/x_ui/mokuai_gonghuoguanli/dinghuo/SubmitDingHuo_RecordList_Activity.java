/*
 * Shows a read-only list of order lines that arrives as a JSON string in the launching intent. A
 * top bar shows line and piece counts, and a bottom bar shows the overall amount. setView reads
 * the intent extras and attaches both bars; update then parses the JSON into the shared list the
 * adapter binds from, and fills the bars. Each row can show gift items and a kit breakdown in
 * nested fixed-height lists. Tapping a row's kit toggle flips a flag on that row's bean and
 * rebinds every row, and one preference masks every money figure with ***.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_DataLine_dinghuoShopCart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubmitDingHuo_RecordList_Activity extends XBaseRecyclerViewActivity {

    /**
     * Raw JSON array of order lines from intent extra "1"; update parses it again on every call,
     * so the beans are rebuilt and any expanded kit state is lost.
     */
    String jsonList;

    /**
     * These bar views are assigned only in setView, so update must run after setView or they are
     * still null.
     */
    TextView tv_jian, tv_zhong, tv_price;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    int maxLinit = 999999;

    String tag;
    @Override
    public void setView() {
        // Extras are keyed by position: "0" is the tag, "1" the line JSON and "2" the freight
        // flag, which is 0 (freight hidden) when absent.
        tag = activity.getIntent().getStringExtra("0");
        jsonList = activity.getIntent().getStringExtra("1");
        isB2bFreight = activity.getIntent().getIntExtra("2", 0);

        setXTitleBar_CenterText("已选商品清单");
        // Read once here: when false, update and every row bind show *** instead of amounts, and a
        // later change to the preference has no effect until setView runs again.
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        View view = api.getView(activity, R.layout.b_userselect_record_topbar_ghgl);

        tv_zhong = view.findViewById(R.id.tv_zhong);
        tv_jian = view.findViewById(R.id.tv_jian);
        // The shared top bar layout has a clear button, which this read-only screen hides.
        view.findViewById(R.id.iv_clear).setVisibility(View.GONE);
        layout_topbar.addView(view);

        view = api.getView(activity, R.layout.b_submit_dinghuo_goodlist_bottombar_ghgl);
        tv_price = view.findViewById(R.id.tv_price);
        layout_bottombar.addView(view);

    }

    boolean isShowGoodItemPrice;

    /**
     * Shared by update and the adapter; update clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    List<Bean_DataLine_dinghuoShopCart> list = new ArrayList();

    /**
     * Only the value 1 shows the per-row freight block; any other value hides it.
     */
    int isB2bFreight;   //是否显示运费

    @Override
    public void update() {
        list.clear();
        // A null parse result leaves the list empty instead of failing.
        List<Bean_DataLine_dinghuoShopCart> list1 = XJsonUtils.jsonToListX(jsonList, Bean_DataLine_dinghuoShopCart.class);
        if (list1 != null) {
            list.addAll(list1);
        }
        adapter.notifyDataSetChanged();

        // jian counts units across all lines, and it decides whether the bars show zeros.
        int jian = 0;
        double pice = 0;
        for (Bean_DataLine_dinghuoShopCart bean : list) {
            jian += bean.unitQuantity;
            // The footer total adds freight and, like each row, subtracts promotionPrice; for
            // example totalMoney 100, freight 10 and promotion 5 show 105 here and on the row.
            pice += bean.totalMoney+bean.totalExpressFee-bean.promotionPrice;   //加运费
        }

        // If every line has zero quantity, the bars show 0 even though lines exist: two lines of
        // quantity 0 show 0 lines, not 2.
        if (jian == 0) {
            tv_zhong.setText("0");
            tv_jian.setText("0");
            tv_price.setText("0");
        } else {
            // tv_zhong counts lines and tv_jian counts units: lines with quantities 3 and 2 show 2
            // and 5.
            tv_zhong.setText("" + list.size());
            tv_jian.setText("" + jian);
            if (isShowGoodItemPrice) {
                tv_price.setText(XNumberUtils.formatDouble(2, pice));
            } else {
                tv_price.setText("***");
            }
        }
    }


    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The id array registers ll_bmItems_show as a clickable child, so taps on it reach
        // onItemClick with that view.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_userselect_record_item_ghgl, new int[]{R.id.ll_bmItems_show}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {

                final Bean_DataLine_dinghuoShopCart item = list.get(position);
                XGlideUtils.loadImage(activity, item.headImageFull, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is added in brackets only when present, so name Tea with barcode 690
                // shows "Tea [690]".
                holder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : (" [" + item.skuBarcode + "]")));
                holder.setTextView(R.id.tv_spec, item.specName);

                // The stock, inquiry price and detail parts of the shared row layout are blanked
                // or hidden because they do not apply here.
                holder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);  //库存
                holder.setTextView(R.id.tv_inq, "");   //咨询价

                // 展示
                holder.getItemView(R.id.ll_detail).setVisibility(View.GONE);
                // 选择
                holder.getItemView(R.id.layout_changeCount).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_count, "" + item.unitQuantity);
                holder.setVisibility(R.id.tv_selectCount, View.VISIBLE);
                // Quantity with its unit: 3 and 箱 give ×3箱.
                holder.setTextView(R.id.tv_selectCount, "×" + item.unitQuantity + item.curUnitName);
                holder.getItemView(R.id.layout_price).setVisibility(View.VISIBLE);
                if (isShowGoodItemPrice) {
                    // The unit price is per minimum unit: dealPrice 4.5 shows 4.5/ followed by
                    // minUntiName.
                    holder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.minUntiName);
                } else {
                    holder.setTextView(R.id.tv_price, "***/" + item.minUntiName);
                }
                // The count editor made visible above ends up hidden, so rows stay read-only and
                // the quantity appears only through tv_selectCount.
                holder.getItemView(R.id.layout_changeCount).setVisibility(View.GONE);

                double yunFee=item.totalExpressFee;  //运费
                double totalMoney = item.totalMoney + yunFee- item.promotionPrice;  //加上运费
                if (isShowGoodItemPrice) {
                    holder.setTextView(R.id.tv_yunfei, "¥ "+XNumberUtils.formatDouble(2, yunFee));    //运费
                    holder.setTextView(R.id.tv_money, "¥ "+XNumberUtils.formatDouble(2, totalMoney));
                } else {
                    holder.setTextView(R.id.tv_yunfei, "¥ ***");
                    holder.setTextView(R.id.tv_money, "¥ ***");
                }
                // Total in minimum units: 3 units at curUnitRate 12 give 36, followed by
                // minUntiName.
                String totalCount = XNumberUtils.formatDoubleXX(item.unitQuantity * item.curUnitRate) + item.minUntiName;  //总量
                holder.setTextView(R.id.tv_totalCount, totalCount);

                //是否有运费
                if(isB2bFreight==1) {
                    holder.setVisibility(R.id.layout_yunfei, View.VISIBLE);
                }else{
                    holder.setVisibility(R.id.layout_yunfei, View.GONE);
                }

                //活动赠品
                if (item.items == null || item.items.size() == 0) {
                    // The gift list is hidden when it is null or empty; otherwise a new adapter is
                    // built on every bind, so a recycled row never keeps another line's gifts.
                    holder.getItemView(R.id.listview_ggmx).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.listview_ggmx).setVisibility(View.VISIBLE);
                    XFixHeightListView listview_gift = (XFixHeightListView) holder.getItemView(R.id.listview_ggmx);
                    X1Adapter_ListView adapter_gift = new X1Adapter_ListView(R.layout.include_gift_item, item.items, null, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder holder, int position) {
                            // Gift rows read item.items from the outer row's captured bean, not
                            // from the outer list.
                            Bean_DataLine_dinghuoShopCart iaItem = item.items.get(position);
                            holder.setTextView(R.id.tv_productTypeName, iaItem.productTypeName);
                            XGlideUtils.loadImage(activity, iaItem.headImage, holder.getImageView(R.id.iv_giftheadImg), R.mipmap.defualt_rectangle, R.mipmap.defualt_rectangle);
                            holder.setTextView(R.id.tv_giftname, iaItem.itemName);
                            holder.setTextView(R.id.tv_giftspec, iaItem.specName);
                            if (isShowGoodItemPrice) {
                                holder.setTextView(R.id.tv_giftprice, "" + iaItem.dealPrice);
                            } else {
                                holder.setTextView(R.id.tv_giftprice, "***");
                            }
                            // Gifts show their own quantity field, not unitQuantity.
                            holder.setTextView(R.id.tv_giftcount, "" + iaItem.quantity);
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                        }

                        @Override
                        public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                        }
                    });
                    listview_gift.setAdapter(adapter_gift);
                }
                //套件明细
                final List<Bean_bmItems> bmItems = item.bmItems;
                if (bmItems == null || bmItems.size() == 0) {
                    // The whole kit section, toggle included, is hidden when there are no parts.
                    holder.setVisibility(R.id.ll_bmItems, View.GONE);
                } else {
                    holder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                    // userIsShowBom lives on the bean, so the expanded state follows the line
                    // across view recycling but is reset when update parses the JSON again.
                    if (item.userIsShowBom) {
                        holder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        holder.setTextView(R.id.tv_bmItems_show, "收起");
                        holder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                        XFixHeightListView list_bmItems = (XFixHeightListView) holder.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder holder, int position) {
                                Bean_bmItems bmItems1 = bmItems.get(position);
                                holder.setTextView(R.id.tv_name, bmItems1.itemName);
                                holder.setTextView(R.id.tv_spec, bmItems1.specName);
                                // A part's quantity uses realQuantity with the part's own unit.
                                holder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX2(bmItems1.realQuantity) + bmItems1.unit);
                                XGlideUtils.loadImage(activity, bmItems1.headImageFull, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                            }
                        });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {
                        // When collapsed, the nested list is hidden and no adapter is set on it.
                        holder.setVisibility(R.id.list_bmItems, View.GONE);
                        holder.setTextView(R.id.tv_bmItems_show, "展开");
                        holder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                final Bean_DataLine_dinghuoShopCart item = list.get(position);
                int id = view.getId();
                // Only the kit toggle reacts; taps elsewhere in the row do nothing.
                if (id == R.id.ll_bmItems_show) {
                    if (item.userIsShowBom) {
                        item.userIsShowBom = false;
                    } else {
                        item.userIsShowBom = true;
                    }
                    // The whole adapter is refreshed so the row rebinds with the flipped flag and
                    // swaps its label and icon.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }


        });
    }


}
