/*
 * Lists the goods gathered for a stock check. The list, the total count and the total price are
 * all read back from StockUtil on each refresh. Row plus/minus taps, long-press delete, clear and
 * a returned successful submit each change StockUtil first and then call initDate, which redraws
 * the whole screen from it. Submit opens a five-entry menu whose choice starts a follow-up screen
 * with request code 1000; a RESULT_OK for that code empties the stock list.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.DisplayActivity;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

/**
 * 盘点
 */
public class StockScanFragment extends ItemListFragment<GoodsBean, ListView> {

    public static StockScanFragment newInstance() {
        Bundle args = new Bundle();
        StockScanFragment fragment = new StockScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_scan_fragment;
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The items argument is not used; the rows come from setData in initDate.
        return new StockScanAdapter(activity, add, del);
    }


    private View.OnClickListener add = v -> {
        GoodsBean goodsBean = (GoodsBean) v.getTag();
        StockUtil.addStock(goodsBean);
        initDate();
    };

    /**
     * Row minus passes true to delStock, while the long-press delete below passes false.
     */
    private View.OnClickListener del = v -> {
        GoodsBean goodsBean = (GoodsBean) v.getTag();
        StockUtil.delStock(goodsBean, true);
        initDate();
    };


    /**
     * The deletion happens only if the dialog's confirm callback runs; the return value comes
     * straight from the superclass and does not wait for the dialog.
     */
    @Override
    public boolean onListItemLongClick(int position, GoodsBean item) {
        AlertDialogUtil.show(activity, "确认删除吗？",
                (dialog, which) -> {
                    StockUtil.delStock(item, false);
                    initDate();
                });
        return super.onListItemLongClick(position, item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First fill of the list and totals, done after super so the count and price views are
        // already bound.
        initDate();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Example: 10dp is added on the left and right with no top padding, and 48dp is added at
        // the bottom of the list.
        int padding = DisplayUtil.dip2px(10);
        absListView.setPadding(padding, 0, padding, DisplayUtil.dip2px(48));
    }


    TextView count;
    TextView price;

    /**
     * Rebuilds the list, the count text and the price text from StockUtil. It needs count and
     * price bound, and it is only reached from onViewCreated or later user and result callbacks.
     */
    private void initDate() {
        List<GoodsBean> static_list = StockUtil.getStockList();
        Log.e("aaaa", "" + static_list);
        setData(static_list);

        //设置数量
        count.setText(StockUtil.getStockTotal() + "");
        //更新金额
        price.setText(Utils.MoneyFormat(StockUtil.getStockPrice()));

    }

    public void OnClick_Sub() {


        // With no goods added it shows a toast and opens no menu.
        if (StockUtil.getStockTotal() == 0) {
            toast("请先添加商品");
            return;
        }

        int[] res = {R.mipmap.menu_shoujiwangdianyulan,
                R.mipmap.menu_ruku, R.mipmap.menu_chuku,
                R.mipmap.menu_pandian, R.mipmap.menu_xiaoshoudingdan};
        String[] names = {"陈列", "入库", "出库", "盘点", "订单"};
        // The menu index picks the target: 0 display, 1 storage, 2 outStorage, 3 check. Every
        // other index, including 4 for the order entry, goes to the order confirmation screen.
        StockUtil.show(activity, res, names, 4, (dialog, which) -> {
            switch (which) {
                case 0:
                    startActivityForResult(DisplayActivity.createIntent(activity, "display", "display", null, null, null, null, true, null, null), 1000);
                    break;
                case 1:
                    startActivityForResult(DisplayActivity.createIntent(activity, "storage", "storage", null, null, null, null, true, null, null), 1000);
                    break;
                case 2:
                    startActivityForResult(DisplayActivity.createIntent(activity, "outStorage", "outStorage", null, null, null, null, true, null, null), 1000);
                    break;
                case 3:
                    startActivityForResult(DisplayActivity.createIntent(activity, "check", "check", null, null, null, null, true, null, null), 1000);
                    break;
                default:
                    startActivityForResult(NewConfirmOrderActivity.createIntent(activity, "stock"), 1000);
                    break;
            }


        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed follow-up screen leaves the stock list untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1000:
                //提交成功
                StockUtil.clearStock();
                initDate();
                break;
        }
    }

    /**
     * An empty list returns at once and shows no dialog; otherwise clearing waits for the user to
     * confirm.
     */
    public void OnClick_Clear() {
        if (StockUtil.getStockTotal() == 0)
            return;
        AlertDialogUtil.show(activity, "确认清除吗？",
                (dialog, which) -> {
                    StockUtil.clearStock();
                    initDate();
                });
    }

}
