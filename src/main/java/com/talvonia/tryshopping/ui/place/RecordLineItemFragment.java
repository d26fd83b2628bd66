/*
 * Lists the line entries of one GoodsBean and lets the user add one, delete one or type an exact
 * quantity for each entry. Arguments set in newInstance are read in onCreate. A non-null scanType
 * other than "shouyin" uses StockUtil's stock lists and operations; otherwise it uses the display
 * lists keyed by placeType. Every click listener changes StockUtil's data and then calls updata,
 * which reloads the list, rebinds it and notifies other screens. The ListView is given a fixed
 * height of 56dp per entry.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.place.adapter.GoodsDetailLineItemAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

public class RecordLineItemFragment extends ItemListFragment<GoodsBean,ListView> {

    /**
     * isTwo is only forwarded to the adapter; scanType chooses between the stock and display
     * operations used in every listener.
     */
    private String placeType, scanType;
    private int isTwo;
    private List<GoodsBean> displayList;
    private GoodsBean goodsBean;

    /**
     * putSerializable means the goods are stored in the arguments Bundle as a Serializable and
     * read back in onCreate.
     */
    public static RecordLineItemFragment newInstance(String placeType, int isTwo, GoodsBean goodsBean, String scanType) {
        Bundle args = new Bundle();
        args.putString("placeType", placeType);
        args.putString("scanType", scanType);
        args.putInt("isTwo", isTwo);
        args.putSerializable("gb", goodsBean);
        RecordLineItemFragment fragment = new RecordLineItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        placeType = args.getString("placeType");
        scanType = args.getString("scanType");
        isTwo = args.getInt("isTwo");
        goodsBean = (GoodsBean) args.getSerializable("gb");
        // A null scanType or "shouyin" falls through to the display list; this same test is
        // repeated in every listener and in updata.
        if (scanType != null && !scanType.equals("shouyin")) {
            displayList = StockUtil.getStockListBygb(goodsBean);
        } else {
            displayList = StockUtil.getDisplayListBygb(placeType, goodsBean);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is bound here because onCreate builds it before any view exists.
        setData(displayList);
    }

    /**
     * On submit the typed number is compared with the entry's current total and only the
     * difference is applied. For example, total 3 and input 5 adds 2, input 1 removes 2, and input
     * 3 changes nothing beyond closing the dialog.
     */
    private View.OnClickListener editNum = v -> {
        GoodsBean item = (GoodsBean) v.getTag();
        // A one-element array lets the nested lambda assign the value, since captured locals must
        // be effectively final.
        final int[] goodsNum = {0};
        Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, item, placeType);
        dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v1 -> {
            EditText tvCount = dialogEditgoods.findViewById(R.id.tv_count);
            String num = tvCount.getText().toString();
            // Empty input returns before dismiss, so the dialog stays open.
            if (!StringUtil.isNotEmpty(num)) // 数字为空
                return;
            dialogEditgoods.dismiss();
            goodsNum[0] = Integer.valueOf(tvCount.getText().toString());
            if (goodsNum[0] > item.getCurrentTotal()) {
                int num2 = goodsNum[0] - (int) item.getCurrentTotal();
                if (scanType != null && !scanType.equals("shouyin"))
                    StockUtil.addNultiStock(item, num2);
                else
                    StockUtil.addMultiDisplay(placeType, item, num2);
                updata();
            }
            if (goodsNum[0] < item.getCurrentTotal()) {
                int num2 = (int) item.getCurrentTotal() - goodsNum[0];
                if (scanType != null && !scanType.equals("shouyin"))
                    StockUtil.delMultiStock(item, true, num2);
                else
                    StockUtil.delMultiDisplay(placeType, item, true, num2);
                updata();
            }
        });
    };

    private View.OnClickListener del = v -> {
        GoodsBean g = (GoodsBean) v.getTag();
        if (scanType != null && !scanType.equals("shouyin"))
            StockUtil.delStock(g, true);
        else
            StockUtil.delDisplay(placeType, g, true);
        updata();
    };

    private View.OnClickListener add = v -> {
        GoodsBean g = (GoodsBean) v.getTag();
        if (scanType != null && !scanType.equals("shouyin"))
            StockUtil.addStock(g);
        else
            StockUtil.addDisplay(placeType, g);
        updata();
    };

    /**
     * The list is reloaded from StockUtil before rebinding, and the broadcasts are sent
     * afterwards, so receivers react to data that has already changed.
     */
    private void updata() {
        if (scanType != null && !scanType.equals("shouyin"))
            displayList = StockUtil.getStockListBygb(goodsBean);
        else
            displayList = StockUtil.getDisplayListBygb(placeType, goodsBean);
        setData(displayList);
        AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.RECORD_RECEIVEFR));
        StockUtil.sendReceiverUpdateData();
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The adapter gets the three listeners; the items argument is not passed to it because
        // rows arrive through setData.
        return new GoodsDetailLineItemAdapter(activity, isTwo, del, add, editNum);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(56.0F) * displayList.size()
        ));
    }

}
