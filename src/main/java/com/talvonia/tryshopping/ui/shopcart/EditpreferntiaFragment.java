/*
 * Shows the promotion plans passed in the host activity's intent as a single-choice list and
 * submits the chosen plan. The selection lives in isChoose, a position-to-boolean map shared with
 * EditPreferntiaAdapter. onViewCreated seeds it from each plan's isCurrent flag, and
 * onListItemClick moves it; both record planId. onClick, bound to the submit view, either updates
 * the plan of the given shop cart or confirms the plan for a member, and each task ends the
 * activity with RESULT_OK on success.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.shopcart.EditPreferentiaItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartConfirmRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartUpdatePlanRequest;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartConfirmResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartUpdatePlanResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditpreferntiaFragment extends ItemListFragment<EditPreferentiaItemBean,ListView>{

    public static EditpreferntiaFragment newInstance(){
        Bundle b=new Bundle();
        EditpreferntiaFragment fragment=new EditpreferntiaFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that plans is set before onViewCreated and onListItemClick take its
        // size.
        plans= (List<EditPreferentiaItemBean>) getActivity().getIntent().getSerializableExtra("plans");
        shopCartId=getActivity().getIntent().getStringExtra("shopCartId");
        memberId=getActivity().getIntent().getStringExtra("memberId");

    }
    private List<EditPreferentiaItemBean> plans;
    private String shopCartId;
    /**
     * Stays null until a plan is marked current or clicked, and both tasks send it as it is.
     */
    private String planId;
    private String memberId;
    @Override
    public void onListItemClick(int position, EditPreferentiaItemBean item) {
        super.onListItemClick(position, item);
        planId=item.getPlanId();
        int len=plans.size();
        for (int i = 0; i < len; i++) {
            // Clearing every position first keeps exactly one plan marked; for example, clicking
            // position 2 of 4 leaves {0:false, 1:false, 2:true, 3:false}.
            isChoose.put(i,false);
        }
        isChoose.put(position,true);
        notifyDataSetChanged();
        setData(plans);
    }

    //是否选中
    public Map<Integer, Boolean> isChoose = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int len=plans.size();
        for (int i = 0; i < len; i++) {
            // A plan whose isCurrent is "Y" starts selected; if several are, all of them are
            // marked and planId keeps the last one's id. getIsCurrent must not return null, since
            // equals is called on it.
            if (plans.get(i).getIsCurrent().equals("Y")){
                isChoose.put(i,true);
                planId=plans.get(i).getPlanId();
            }else{
                isChoose.put(i,false);
            }
        }

        // setData runs only after isChoose has an entry for every position, which the adapter's
        // lookup needs.
        setData(plans);
    }

    @Override
    protected int getContentView(){
        return R.layout.fragment_editpreferntia;
    }


    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding=DisplayUtil.dip2px(10);
        // 10 dp on each side and 48 dp below the last row, converted to pixels.
        absListView.setPadding(padding,0,padding,DisplayUtil.dip2px(48));
    }

    @Override
    protected SingleTypeAdapter<EditPreferentiaItemBean> createAdapter(List<EditPreferentiaItemBean> items) {
        // Rows come from setData(plans); the adapter receives this fragment's own isChoose map, so
        // selections made here show on redraw.
        return new EditPreferntiaAdapter(activity,isChoose);
    }


    TextView tvSubmit;
    public void onClick(){
        // With a shopCartId, the plan of that cart is updated; without one, the plan is confirmed
        // for memberId.
        if (StringUtil.isNotEmpty(shopCartId)){
         new  ShopCartUpdatePlanTask().send();
        }else{
            new ShopCartConfirmTask().send();
        }

    }

    private class ShopCartConfirmTask extends AsyncHttpTask<ShopCartConfirmResponse> {
        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(ShopCartConfirmResponse res) {
            // Nothing is set or finished when isFinishing() reports true.
            if (isFinishing())
                return;
            // The confirm path returns the chosen planId to the caller; the update path below
            // returns RESULT_OK with no extras.
            getActivity().setResult(Activity.RESULT_OK,new Intent().putExtra("planId",planId));
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartConfirmRequest(memberId,planId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }


    private class ShopCartUpdatePlanTask extends AsyncHttpTask<ShopCartUpdatePlanResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ShopCartUpdatePlanResponse res) {
            if (isFinishing())
                return;
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartUpdatePlanRequest(shopCartId,planId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
