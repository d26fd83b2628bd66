/*
 * Shows a fixed list of PurchaseDetailItem in a ListView. newInstance stores the list in the
 * arguments as a Gson JSON string, together with sType. onCreate turns the JSON back into list,
 * onViewCreated hands that list to setData, and createAdapter builds a PurchaseDetailItemAdapter
 * with the stored sType. Because the data lives in the arguments Bundle, a recreated fragment can
 * rebuild its list without the activity supplying it again.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.widgets.WrapFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailItemFragment extends ItemListFragment<PurchaseDetailItem, ListView> {
    private List<PurchaseDetailItem> list;
    private String sType;

    public static PurchaseDetailItemFragment newInstance(List<PurchaseDetailItem> list,String sType) {

        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(list));
        args.putString("sType",sType);
        PurchaseDetailItemFragment fragment = new PurchaseDetailItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_linearlayout;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // A fresh list on every onCreate keeps recreation from adding the items twice.
        list = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PurchaseDetailItem objects rather than generic maps.
            List<PurchaseDetailItem> list_arg = new Gson().fromJson(bundle.getString("list"), new TypeToken<List<PurchaseDetailItem>>() {
            }.getType());

            list.addAll(list_arg);
        }
        sType=bundle.getString("sType");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(list);

    }

    @Override
    protected SingleTypeAdapter<PurchaseDetailItem> createAdapter(List<PurchaseDetailItem> list) {
        // The list parameter is not passed on; rows come from the setData call in onViewCreated.
        return new PurchaseDetailItemAdapter(activity,sType);
    }

    @Override
    public void configListView(ListView mListView) {
        // After the base configuration, the ListView's parent is cast to WrapFrameLayout and told
        // to show all of its children, so that parent must be a WrapFrameLayout.
        super.configListView(mListView);
        ((WrapFrameLayout) mListView.getParent()).showAllChildren(true);
    }
}
