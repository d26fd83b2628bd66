/*
 * Lets the user pick gift items and submit them. On view creation, TrunGiftIndexTask loads the
 * list, marks every position unselected in isChoose and hands the rows to setData. Row taps flip
 * isChoose and add or remove the item id in shopCartIds. The submit click runs TrunGiftConfrimTask
 * with those ids, and on success the host activity finishes with RESULT_OK; TrunGiftIndexAdapter
 * reads the same isChoose while drawing.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.TrunGiftItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TrunGiftRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TurnGiftConfrimRequest;
import com.talvonia.tryshopping.entity.response.shopcart.TrunGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.TurnGiftConfrimResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrunGiftIndexFragment extends ItemListFragment<TrunGiftItemBean, ListView> {


    public static TrunGiftIndexFragment newInstance() {
        Bundle args = new Bundle();
        TrunGiftIndexFragment fragment = new TrunGiftIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ids of the chosen rows, in the order they were chosen, sent as they are on submit.
     */
    private List<String> shopCartIds = new ArrayList<>();

    /**
     * Keyed by position. The adapter holds this same map object, so entries must exist before rows
     * are drawn.
     */
    public Map<Integer, Boolean> isChoose = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new TrunGiftIndexTask().send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs TrunGiftIndexFragment$$ViewBinder.unbind, which releases the parent binder's views.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_trun_gift_index;
    }

    @Override
    protected SingleTypeAdapter<TrunGiftItemBean> createAdapter(List<TrunGiftItemBean> items) {
        return new TrunGiftIndexAdapter(activity, isChoose);
    }

    @Override
    public void onListItemClick(int position, TrunGiftItemBean item) {
        super.onListItemClick(position, item);
        // Toggling twice restores the state: tapping row 2 adds its id and sets true, and tapping
        // it again removes that id and sets false.
        if (isChoose.get(position)) {
            isChoose.put(position, false);
            shopCartIds.remove(item.getId());
        } else {
            shopCartIds.add(item.getId());
            isChoose.put(position, true);
        }
        // Redraws the rows so the adapter re-reads isChoose.
        notifyDataSetChanged();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int pading = DisplayUtil.dip2px(16);
        int padingbottom = DisplayUtil.dip2px(48);
        absListView.setPadding(pading, 0, pading, padingbottom);
    }

    public void onClick() {
        // Called from tv_submit. With nothing chosen, the request still goes out with an empty
        // list.
        new TrunGiftConfrimTask().send();
    }

    private class TrunGiftConfrimTask extends AsyncHttpTask<TurnGiftConfrimResponse> {

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNormal(TurnGiftConfrimResponse res) {
            // Skips setting the result when isFinishing() reports true.
            if (isFinishing()) {
                return;
            }
            // Returns RESULT_OK to whatever started the host activity, then closes it.
            getActivity().setResult(getActivity().RESULT_OK);
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new TurnGiftConfrimRequest(shopCartIds);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    private class TrunGiftIndexTask extends AsyncHttpTask<TrunGiftResponse> {

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }


        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNormal(TrunGiftResponse res) {
            if (isFinishing()) {
                return;
            }
            int len = res.getDataLine().size();
            for (int i = 0; i < len; i++) {
                // Every key from 0 to len - 1 is set before setData, so the adapter's lookups find
                // an entry: 3 lines give keys 0, 1 and 2.
                isChoose.put(i, false);
            }

            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new TrunGiftRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

}
