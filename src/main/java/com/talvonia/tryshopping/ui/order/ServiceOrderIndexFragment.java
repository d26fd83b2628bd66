package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

/**
 * 服务收银: lists the service goods; plus and minus set the line's quantity in the member's shop
 * cart (extra "memberId" of the host activity), which the scan screen reloads on back.
 */
public class ServiceOrderIndexFragment extends ItemListFragment<Bean_DataLine_SearchGood2, ListView> {
    private String memberId;
    private final Map<Bean_DataLine_SearchGood2, Double> pendingQty = new HashMap<>();

    private double targetQty(Bean_DataLine_SearchGood2 item) {
        Double q = pendingQty.get(item);
        return q != null ? q : item.newShopCartQty;
    }

    private void sendQty(Bean_DataLine_SearchGood2 item, double quantity) {
        pendingQty.put(item, quantity);
        new MergeTask(item, quantity).send();
    }

    public static ServiceOrderIndexFragment newInstance() {
        return new ServiceOrderIndexFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberId = activity.getIntent().getStringExtra("memberId");
        apii.goodlist2(activity, 1, null, null, apii.getCurrentShouYinOrderType(), "Service", false, null, null, null, null,
                new XResponseListener2<Response_SearchGood2>() {
                    @Override
                    public void succeed(Response_SearchGood2 response, Map<String, String> headerMap) {
                        setData(response.DataLine);
                    }

                    @Override
                    public void failed(String code, String message) {
                        toast(message);
                    }
                });
    }

    @Override
    protected SingleTypeAdapter<Bean_DataLine_SearchGood2> createAdapter(List<Bean_DataLine_SearchGood2> items) {
        return new ServiceOrderIndexAdapter(activity, new ServiceOrderIndexAdapter.CounterEtChageListener() {
            @Override
            public void getChangeListener(Bean_DataLine_SearchGood2 item) {
            }

            @Override
            public void addOnClickListener(Bean_DataLine_SearchGood2 item) {
                sendQty(item, targetQty(item) + 1);
            }

            @Override
            public void delOnClickListener(Bean_DataLine_SearchGood2 item) {
                if (targetQty(item) > 0) {
                    sendQty(item, targetQty(item) - 1);
                }
            }
        });
    }

    private class MergeTask extends AsyncHttpTask<ShopCartMergeResponse> {
        private final Bean_DataLine_SearchGood2 item;
        private final double quantity;

        MergeTask(Bean_DataLine_SearchGood2 item, double quantity) {
            this.item = item;
            this.quantity = quantity;
        }

        @Override
        public void onNormal(ShopCartMergeResponse res) {
            item.newShopCartQty = quantity;
            notifyDataSetChanged();
        }

        @Override
        public void onFinish() {
            // A failed request also ends here, so later taps start again from the cart quantity.
            Double pending = pendingQty.get(item);
            if (pending != null && pending == quantity) {
                pendingQty.remove(item);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartMergeRequest(item.itemId, item.specId, quantity, memberId, null, apii.getCurrentShouYinOrderType(), null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
