/*
 * Lists the display lines that StockUtil derives from one GoodsBean and a place type, with add and
 * delete buttons on each line. The arguments carry the place type, the isTwo value, the goods and
 * the inventory-key flag; onCreate builds the list and onViewCreated shows it. Every add or delete
 * tap changes stock through StockUtil. Then updata rebuilds the list, tells the host activity
 * through GoodsDetailUpdateInterface and calls StockUtil.sendReceiverUpdateData.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.place.adapter.GoodsDetailLineItemAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

public class GoodsDetailLineItemFragment extends ItemListFragment<GoodsBean, ListView> {

    private List<GoodsBean> shopGoodsBeen;
    private String placeType;
    private int isTwo;
    private double shopCartQty;
    private GoodsBean goodsBean;
    private List<GoodsBean> displayList;
    private GoodsDetailUpdateInterface anInterface;
    boolean isHasInvQtyKey;
    public static GoodsDetailLineItemFragment newInstance(String placeType, int isTwo, GoodsBean gb, boolean isHasInvQtyKey) {
        Bundle args = new Bundle();
        args.putString("placeType", placeType);
        args.putInt("isTwo", isTwo);
        args.putSerializable("gb", gb);
        args.putBoolean("isHasInvQtyKey", isHasInvQtyKey);
        GoodsDetailLineItemFragment fragment = new GoodsDetailLineItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_no_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        placeType = bundle.getString("placeType");
        isTwo = bundle.getInt("isTwo");
        isHasInvQtyKey = bundle.getBoolean("isHasInvQtyKey",false);
        goodsBean = (GoodsBean) bundle.getSerializable("gb");
        // getArguments() must be non-null here, so the fragment has to be built with newInstance.
        displayList = StockUtil.getDisplayListBygb(placeType, goodsBean);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(displayList);
    }

    @Override
    public void onListItemClick(int position, GoodsBean item) {
        super.onListItemClick(position, item);
        // Scrolls the list so the clicked line becomes the selected position.
        getListView().setSelection(position);
    }

    private void updata() {
        // With a null placeType, the previous list is shown again unchanged.
        if (placeType != null)
            displayList = StockUtil.getDisplayListBygb(placeType, goodsBean);
        setData(displayList);
        anInterface.updateLineItem();
        StockUtil.sendReceiverUpdateData();
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        // The adapter receives the del and add listeners. Both read the line's GoodsBean from the
        // clicked view's tag, so the adapter has to tag its buttons with the item.
        return new GoodsDetailLineItemAdapter(activity, isTwo,isHasInvQtyKey, del, add);
    }

    private View.OnClickListener del = v -> {
        GoodsBean g = (GoodsBean) v.getTag();
        StockUtil.delDisplay(placeType, g, true);
        updata();
    };
    private View.OnClickListener add = v -> {
        GoodsBean g = (GoodsBean) v.getTag();
        StockUtil.addDisplay(placeType, g);
        updata();
    };

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Fixed height of 57dp per line, so 3 lines give a list 171dp tall.
        absListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(57) * displayList.size()));
        absListView.setDividerHeight(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GoodsDetailUpdateInterface, or this cast throws.
        anInterface = (GoodsDetailUpdateInterface) activity;
    }

    public interface GoodsDetailUpdateInterface {
        void updateLineItem();
    }
}
