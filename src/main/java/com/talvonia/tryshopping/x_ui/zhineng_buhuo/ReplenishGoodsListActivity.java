/*
 * Lists the goods proposed for a smart replenishment run, lets the user adjust each quantity, and
 * posts the edited list back as the run's items. The request object from the launching intent
 * supplies the search criteria and replenishment type for each paged fetch, and it later carries
 * the list on submit. Goods with a positive quantity are mirrored into a selection record stored
 * under a fixed tag. That record carries quantities to the goods-picking page and back: it is
 * rebuilt before that page opens and read again in onNewIntent. A quantity tap either steps the
 * value by one or opens a count editor, whose result is written through onActivityResult to the
 * remembered row.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountUnitModeActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Bean_replenishment_good;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_add_smart_replenishment;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_replenishment_goods;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplenishGoodsListActivity extends XBasePageListActivity {

    /**
     * Backing list shared by the adapter, paging, the selection record and the submit request;
     * each change to it is followed by an adapter notification.
     */
    private List<Bean_replenishment_good> list = new ArrayList<>();
    /**
     * Key for the stored selection record; the same string is passed to the goods-picking page and
     * compared in onNewIntent to recognise its return.
     */
    private String tag = "TAG_Add_Smart_Replenishment";

    @Override
    public void initializeView() {
        setSwipeRefreshLayoutEnable(false);

        // Cleared on each creation so selections left under this tag from an earlier visit do not
        // appear when returning from the picking page.
        apii.delAllUserSelectGHGL_forRecordList(tag);//清空数据
        setXTitleBar_CenterText("补货商品");
        setXTitleBar_RightImage(R.mipmap.tianjia);

        // The request is required: updateOfPage reads its searchBeans and replenishmentType, and
        // addSmartReplenishment fills and sends it.
        smartReplenishmentInfo = (Request_add_smart_replenishment) getIntent().getSerializableExtra("0");
        initTopBar();
        initBottomBar();
    }

    /**
     * Shows the server's totalCount, and is set to 0 when the list is cleared.
     */
    private TextView tv_zhong;

    private void initTopBar() {
        View topbar = api.getView(activity, R.layout.b_userselect_record_topbar_ghgl);
        tv_zhong = (TextView) topbar.findViewById(R.id.tv_zhong);
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);
    }

    /**
     * The shared bottom bar's submit button is relabelled as the run button; its clicks reach this
     * activity's onClick.
     */
    private void initBottomBar() {
        View bottombar = api.getView(activity, R.layout.common_bottombar);
        ((TextView) bottombar.findViewById(R.id.tv_submit)).setText("运行");
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
    }


    private Request_add_smart_replenishment smartReplenishmentInfo;

    /**
     * Fetches one page; the page index in the response decides whether the list is replaced or
     * extended.
     */
    @Override
    public void updateOfPage(int pageNo) {
        showLoad(false);//显示加载动画
        apii.getReplenishmentGoodsList(activity, pageNo, smartReplenishmentInfo.searchBeans, smartReplenishmentInfo.replenishmentType, new XResponseListener2<Response_replenishment_goods>() {
            @Override
            public void succeed(Response_replenishment_goods response, Map<String, String> headers) {
                hideLoad();
                if (response.data != null) {
                    PageIndex = response.data.pageIndex;
                    PageCount = response.data.pageCount;

                    // Page 0 or 1 means a fresh first page, so earlier rows are dropped; any other
                    // index appends to what is already loaded.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }
                    List<Bean_replenishment_good> list_temp = response.data.list;
                    if (list_temp != null && list_temp.size() > 0) {
                        list.addAll(list_temp);
                        // Mirrors the whole accumulated list, not just this page, into the
                        // selection record.
                        saveReplenishmentGood();
                    }
                    // Notified even when the page brings no rows, so a cleared first page still
                    // redraws.
                    adapter.notifyDataSetChanged();
                    tv_zhong.setText("" + response.data.totalCount);
                }
            }

            @Override
            public void failed(String errorCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Converts each good with a positive quantity into a selection bean, copying quantity into
     * userSelectQuantity, imageUrlFull into imageUrl and specPrice into dealPrice; onNewIntent
     * reverses this mapping. For quantities 2, 0 and 1.5, two beans are built. Nothing is written
     * when no good qualifies, so a record cleared beforehand stays empty.
     */
    private void saveReplenishmentGood() {
        List<Bean_DataLine_SearchGood2> beans = new ArrayList<>();
        for (Bean_replenishment_good good : list) {
            if (good.quantity > 0) {//数量大于0 字段赋值
                Bean_DataLine_SearchGood2 bean = new Bean_DataLine_SearchGood2();
                bean.userSelectQuantity = good.quantity;
                bean.itemId = good.itemId;
                bean.itemName = good.itemName;
                bean.specId = good.specId;
                bean.unit = good.unit;
                bean.imageUrl = good.imageUrlFull;
                bean.dealPrice = good.specPrice;
                beans.add(bean);
            }
        }
        if (beans.size() > 0) {
            apii.saveAllUserSelectGHGL_forRecordList(tag, beans);
        }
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
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_userselect_record_item_ghgl, new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add}, new int[]{R.id.iv_del, R.id.iv_add}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Remembered so the count editor's result can be written to this row later.
                curPosition = position;
                final Bean_replenishment_good item = list.get(position);
                switch (v.getId()) {
                    case R.id.iv_del:
                        // Stops the minus button at zero so quantities never go negative; one
                        // press on 0.5 gives 0.
                        if (item.quantity <= 0) {//数量不能小于0
                            return;
                        }
                        item.quantity = Math.max(0, item.quantity - 1);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_add:
                        // The plus button has no upper bound and keeps any fraction: 2.5 becomes
                        // 3.5.
                        item.quantity = item.quantity + 1;
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_count://启动页面选择数量
                        // Opens the count editor with the current quantity and unit under request
                        // code 666, which onActivityResult handles.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out, "", item.quantity, 0, 0, item.unit, item.unit, null);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                final Bean_replenishment_good item = list.get(position);

                //不需要显示的status
                holder.setVisibility(R.id.layout_yunfei, View.GONE);//运费费合计
                holder.setVisibility(R.id.ll_orderspec, View.GONE);
                holder.setVisibility(R.id.layout_kucun, View.GONE);

                XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_headImg));
                holder.setTextView(R.id.tv_name, item.itemName);
                // Unit price is shown per unit, for example 2.5 per box.
                holder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX2(item.specPrice) + "/" + item.unit);//商品单价
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.quantity));//商品数量
                holder.setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX2(item.quantity));//商品数量2
                holder.setTextView(R.id.tv_select_unit, item.unit);//选择单位
                // The row amount is quantity times unit price, computed before formatting: 3 × 2.5
                // gives 7.5.
                holder.setTextView(R.id.tv_money, "￥" + XNumberUtils.formatDoubleXX(item.quantity * item.specPrice));//商品金额
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Set on each row click and read only when the count editor returns.
     */
    private int curPosition;//修数量所对应的position

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                showClearDialog();
                break;
            case R.id.tv_submit: //运行
                doAddSmartReplenishment();
                break;
            case R.id.x_titlebar_right_iv:
                // The record is rebuilt from the current list before the picking page opens, so
                // that page sees the edited quantities; the tag is passed along so the page can
                // hand it back.
                apii.delAllUserSelectGHGL_forRecordList(tag);
                saveReplenishmentGood();
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, tag);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag_otherPage = intent.getStringExtra("0");
        // Only a return carrying this page's tag triggers the merge; other new intents leave the
        // list alone.
        if (tag_otherPage != null && tag_otherPage.equals(tag)) {
            List<Bean_DataLine_SearchGood2> beans = apii.getUserSelectRecordList_GHGL2(tag);
            L.sdk("----------------------" + XJsonUtils.obj2String(beans));
            for (Bean_DataLine_SearchGood2 bean : beans) {
                // A good already listed with the same itemId is overwritten in place and, being
                // the same object, is not appended again; an unknown itemId gets a fresh object,
                // which is appended unless the list already holds an equal one.
                Bean_replenishment_good draft = getReplenishmentGood(bean);
                draft.quantity = bean.userSelectQuantity;
                draft.itemId = bean.itemId;
                draft.itemName = bean.itemName;
                draft.specId = bean.specId;
                draft.unit = bean.unit;
                draft.imageUrlFull = bean.imageUrl;
                draft.specPrice = bean.dealPrice;
                if (!list.contains(draft)) {
                    list.add(draft);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search by itemId; the fallback object is not in the list, so the caller decides
     * whether to add it.
     */
    private Bean_replenishment_good getReplenishmentGood(Bean_DataLine_SearchGood2 bean) {
        for (Bean_replenishment_good replenishment_good : list) {
            if (replenishment_good.itemId.equals(bean.itemId)) {
                return replenishment_good;
            }
        }
        return new Bean_replenishment_good();
    }

    /**
     * Submits directly, or asks for confirmation first when any good has a quantity of exactly 0.
     */
    private void doAddSmartReplenishment() {
        // The loading view stays up while the zero-quantity dialog is shown; choosing cancel
        // hides it.
        showLoad(false);
        //检测是否存在数量为0的商品
        boolean noCount = false;
        for (Bean_replenishment_good good : list) {
            if (good.quantity == 0) {
                noCount = true;
                break;
            }
        }
        if (noCount) {
            api.createAlertDialog(activity, "提示", "存在补货数量为0的商品，是否继续运行？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Confirming submits the list with its zero-quantity goods included.
                            addSmartReplenishment();
                            break;
                        default:
                            hideLoad();
                            break;
                    }
                }
            }).show();
        } else {
            addSmartReplenishment();
        }

    }

    private void addSmartReplenishment() {
        // The request now refers to the live list, so the items sent are exactly the rows shown,
        // including any with zero quantity.
        smartReplenishmentInfo.items = list;
        apii.addSmartReplenishment(activity, smartReplenishmentInfo, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response_talvonia, Map<String, String> headers) {
                hideLoad();
                // On success, opens the smart replenishment list page; the loading view is hidden
                // first in both outcomes.
                api.startActivitySerializable(activity, SmartReplenishmentListActivity.class, true);
            }

            @Override
            public void failed(String errorCode, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Empties both the on-screen list and the stored record only on the positive button; the other
     * button just closes the dialog.
     */
    private void showClearDialog() {
        api.createAlertDialog(activity, "是否清空购物车?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        list.clear();
                        apii.delAllUserSelectGHGL_forRecordList(tag);
                        // The local list, count and the selection record stored under the tag
                        // are all reset.
                        tv_zhong.setText("0");
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 666: //修改数量
                if (data != null) {
                    // A missing extra reads as -1, and only values above zero are taken, so
                    // returning 0 from the editor leaves the quantity unchanged; lowering a good
                    // to zero is done with the minus button.
                    double count = data.getDoubleExtra("0", -1);
                    if (count > 0) {
                        list.get(curPosition).quantity = count;
                        adapter.notifyItemChanged(curPosition);
                    }
                }
                break;
        }
    }
}
