/*
 * An activity for choosing an invoice type (none, general or special) and, for the last two, one
 * invoice header from a list loaded from the server, then sending that choice back. setView reads
 * a preselected header id from the intent, builds the list view and then calls update. update
 * fetches every header into allList, marks the preselected one and derives selectType from its
 * type. uiSelect filters allList into list, which backs the adapter, and restyles the three type
 * tags. A header click clears isUserSelect on every header in allList before setting it on one,
 * and tv_ok returns selectType with the selected header from the visible list.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.graphics.Color;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Response_kaipiaoList;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开票抬头选择
 */
public class SubmitDingHuoKaiPiaoSelectActivity extends XBaseActivity {
    /**
     * Id of the header to preselect, read in setView; when it is null, update resets the screen to
     * type 0.
     */
    String invoiceHeaderId;
    /**
     * Besides choosing which subset of allList is shown, this value is passed back as the result
     * on tv_ok.
     */
    int selectType;//0不需要开票，1普通发票，2专用发票

    @Override
    public int getContentView() {
        return R.layout.a_activity_dinghuo_kaipiao_select;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        // The extra key is the string "0"; a caller that omits it leaves the id null.
        this.invoiceHeaderId = getIntent().getStringExtra("0");
        initListView();
        // Must come after initListView, because the success callback reaches uiSelect, which uses
        // helper.recyclerView and helper.adapter.
        update();
    }

    /**
     * Loads the headers and then rebuilds the screen through uiSelect; on failure only a toast is
     * shown and the current lists stay as they are.
     */
    public void update() {
        showLoad();
        apii.kaipiaoList(activity, new XResponseListener2<Response_kaipiaoList>() {
            @Override
            public void succeed(Response_kaipiaoList response, Map<String, String> reqData) {
                hideLoad();
                // Clearing first makes a repeated call replace the data rather than append to it.
                allList.clear();
                List<Bean_DataLine_kaipiaoList> DataLine = response.DataLine;
                if (DataLine != null) allList.addAll(DataLine);
                // Example: with id "7" and a header whose id is "7" and type "general", that
                // header is marked selected, selectType becomes 1 and tab 1 opens. If no id
                // matches, selectType keeps its current value, which starts at 0.
                if (invoiceHeaderId != null) {
                    L.sdk("--invoiceHeaderId=" + invoiceHeaderId);
                    for (Bean_DataLine_kaipiaoList iitem : allList) {
                        if (invoiceHeaderId.equals(iitem.id)) {
                            iitem.isUserSelect = true;
                            // This match ignores case, like the filter in uiSelect, so the
                            // preselected header opens under the type that lists it.
                            if ("General".equalsIgnoreCase(iitem.type)) {
                                selectType = 1;
                            } else if ("Special".equalsIgnoreCase(iitem.type)) {
                                selectType = 2;
                            } else {
                                selectType = 0;
                            }
                            // Stops at the first match, so at most one header is marked here.
                            break;
                        }
                    }
                } else {
                    selectType = 0;
                }
                uiSelect();
            }

            @Override
            public void failed(String code, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Created once in initListView; its adapter and recyclerView are used by uiSelect and by the
     * click handler.
     */
    XRecyclerViewHelper helper;

    private void initListView() {
        // The adapter is bound to list, the filtered view, so every position here indexes list and
        // not allList.
        helper = new XRecyclerViewHelper(activity, R.id.listview, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_dinghuo_select_kaipiao,
                /** 1.配置点击事件，可不配置 */
                new int[]{R.id.iv_show}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_DataLine_kaipiaoList item = list.get(position);
                /** 5.通过判断获取点击事件的View进行相应处理 */
                if (view.getId() == R.id.iv_show) {
                    // Toggles the expanded details of this row only; it does not change the
                    // selection.
                    item.isUserShow = !item.isUserShow;
                    helper.adapter.notifyDataSetChanged();
                } else {
                    // Clicking a header that is already selected does nothing, so a selection
                    // cannot be cleared by tapping it again.
                    if (!item.isUserSelect) {
                        // The reset covers all of allList, including headers hidden under the
                        // other type, so a selection made under one tab is dropped when a header
                        // under the other tab is picked.
                        for (Bean_DataLine_kaipiaoList iitem : allList) {
                            iitem.isUserSelect = false;
                        }
                        item.isUserSelect = true;
                        helper.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

            /** 2.listView的适配器，对控件赋值 */
            @Override
            public void viewHolder(final X1BaseViewHolder vh, int position) {
                // Bank, address, email and receiver fields are filled only when the row is
                // expanded; a collapsed row just hides layout_moreInfo.
                final Bean_DataLine_kaipiaoList item = list.get(position);
                vh.setTextView(R.id.tv_name, item.name);

                if (item.isUserShow) {
                    vh.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                    vh.setImageView(R.id.iv_show, R.mipmap.zhankaihui_);
                    vh.setTextView(R.id.tv_shuihao, item.taxpayerNumber);
                    vh.setTextView(R.id.tv_khyinhang, item.bank);
                    vh.setTextView(R.id.tv_yhzhanghao, item.bankAccount);

                    vh.setTextView(R.id.tv_zcdizhi, item.address);
                    vh.setTextView(R.id.tv_zcdianhua, item.phone);
                    vh.setTextView(R.id.tv_email, item.email);


                    vh.setTextView(R.id.tv_sjdizhi, item.receivingAdress);
                    vh.setTextView(R.id.tv_sjren, item.receivingName);
                    vh.setTextView(R.id.tv_shuojihao, item.receivingPhone);
                } else {
                    vh.setVisibility(R.id.layout_moreInfo, View.GONE);
                    vh.setImageView(R.id.iv_show, R.mipmap.shouqihui_);
                }

                if (item.isUserSelect) {
                    vh.setImageView(R.id.iv_select, R.mipmap.d_xuanzhong);
                } else {
                    vh.setImageView(R.id.iv_select, R.mipmap.select_weixuanzhong);
                }
            }
        }));
        //3.调用方法设置默认是线性布局，不设置下拉刷新
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * The subset of allList for the current selectType; it is the list the adapter shows, and it
     * is rebuilt by uiSelect.
     */
    List<Bean_DataLine_kaipiaoList> list = new ArrayList<>();
    /**
     * Every header from the last successful fetch; selection flags live on these shared objects,
     * so they survive tab switches.
     */
    List<Bean_DataLine_kaipiaoList> allList = new ArrayList<>();

    /**
     * Rebuilds list from allList for selectType, highlights the matching tag with the same
     * background and colour scheme, and refreshes the adapter.
     */
    private void uiSelect() {
        list.clear();
        // For type 0 the list stays empty and the recycler view's visibility is left as it was, so
        // no rows show and no empty view either.
        if (selectType == 0) {
            setVisibility(R.id.tv_fptt, View.GONE);
            getTextView(R.id.tv_type0).setBackgroundResource(R.drawable.bg_5a821a_20_tag);
            getTextView(R.id.tv_type0).setTextColor(Color.parseColor("#0880c6"));
            getTextView(R.id.tv_type1).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type1).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_type2).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type2).setTextColor(Color.parseColor("#333333"));

            setVisibility(R.id.layout_no_list, View.GONE);
        } else if (selectType == 1) {
            setVisibility(R.id.tv_fptt, View.VISIBLE);
            getTextView(R.id.tv_type0).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type0).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_type1).setBackgroundResource(R.drawable.bg_5a821a_20_tag);
            getTextView(R.id.tv_type1).setTextColor(Color.parseColor("#0880c6"));
            getTextView(R.id.tv_type2).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type2).setTextColor(Color.parseColor("#333333"));

            for (Bean_DataLine_kaipiaoList iitem : allList) {
                // Matches ignore case, as in update, so "general" and "GENERAL" both appear under
                // tab 1.
                if ("General".equalsIgnoreCase(iitem.type)) {
                    list.add(iitem);
                }
            }
            L.sdk("----------普通发票=" + list.size());
            // The empty layout replaces the recycler view when no header of this type exists.
            if (list.size() == 0) {
                helper.recyclerView.setVisibility(View.GONE);
                setVisibility(R.id.layout_no_list, View.VISIBLE);
            } else {
                helper.recyclerView.setVisibility(View.VISIBLE);
                setVisibility(R.id.layout_no_list, View.GONE);
            }
        } else if (selectType == 2) {
            setVisibility(R.id.tv_fptt, View.VISIBLE);
            getTextView(R.id.tv_type0).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type0).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_type1).setBackgroundResource(R.drawable.bg_eee_20_tag);
            getTextView(R.id.tv_type1).setTextColor(Color.parseColor("#333333"));
            getTextView(R.id.tv_type2).setBackgroundResource(R.drawable.bg_5a821a_20_tag);
            getTextView(R.id.tv_type2).setTextColor(Color.parseColor("#0880c6"));

            for (Bean_DataLine_kaipiaoList iitem : allList) {
                // Same case-insensitive match as update, here for special headers.
                if ("Special".equalsIgnoreCase(iitem.type)) {
                    list.add(iitem);
                }
            }
            L.sdk("----------普通发票=" + list.size());
            if (list.size() == 0) {
                helper.recyclerView.setVisibility(View.GONE);
                setVisibility(R.id.layout_no_list, View.VISIBLE);
            } else {
                helper.recyclerView.setVisibility(View.VISIBLE);
                setVisibility(R.id.layout_no_list, View.GONE);
            }
        }
        // Needed after every rebuild because list is cleared and refilled in place.
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // These views are routed to onClick.
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.tv_type0, R.id.tv_type1, R.id.tv_type2};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ok:
                Bean_DataLine_kaipiaoList selectItem = null;
                // Type 0 needs no header, so selectItem stays null and is returned as such.
                if (selectType != 0) {
                    boolean isSelect = false;
                    // Only the visible list is searched, so a header selected under the other tab
                    // does not count; the user gets the toast instead.
                    for (Bean_DataLine_kaipiaoList iitem : list) {
                        if (iitem.isUserSelect) {
                            selectItem = iitem;
                            isSelect = true;
                            break;
                        }
                    }
                    if (!isSelect) {
                        toast("请选择发票");
                        return;
                    }
                }
                // Sends selectType and the chosen header, which is null for type 0, back to the
                // caller.
                api.startActivityWithResultSerializable(activity, selectType, selectItem);
                break;

            case R.id.tv_type0:
                // The guard skips a rebuild when the tapped tag is already active; switching tabs
                // keeps the selection flags on allList.
                if (selectType != 0) {
                    selectType = 0;
                    uiSelect();
                }
                break;
            case R.id.tv_type1:
                if (selectType != 1) {
                    selectType = 1;
                    uiSelect();
                }
                break;
            case R.id.tv_type2:
                if (selectType != 2) {
                    selectType = 2;
                    uiSelect();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade when the close button or any other path calls finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
