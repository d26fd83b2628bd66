/*
 * Shows a list of staff proportion choices fetched from the server and lets the user pick one for
 * a given staff member. newInstance packs the main proportion, staff id and staff name into the
 * arguments, and onViewCreated reads them back and starts CommontypeTask, whose response fills the
 * list. Tapping a row first checks the choice with StockUtil.addProLimit. It then stores the
 * choice for that staff member through StockUtil.addProportion, returns the chosen code to the
 * calling activity and finishes it.
 */
package com.talvonia.tryshopping.ui.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.List;

public class ProportionDetailFragment extends ItemListFragment<CommonTypeBean, ListView> {


    private double mainProportion;
    private double otherProportion;
    private String staffId;
    private String staffName;
    /**
     * This bean is reused for the single selection the screen allows, because the activity
     * finishes right after the bean is filled and stored.
     */
    private ProportionBean proportionBean = new ProportionBean();


    @Override
    protected int getContentView() {
        return R.layout.fragment_proportion_detail;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainProportion = getArguments().getDouble("mainProportion");//主对象分摊
        staffId = getArguments().getString("staffId");//子对象id
        staffName = getArguments().getString("staffName");//子对象name
        otherProportion = Double.valueOf(StockUtil.getProportion("proportion", staffId));
        // The list starts empty and is filled only when the request succeeds in
        // CommontypeTask.onNormal.
        new CommontypeTask().send();
    }


    /**
     * Arguments must be set through this factory, because onViewCreated reads all three keys from
     * getArguments() and fails when there is no bundle.
     */
    public static ProportionDetailFragment newInstance(double mainProportion, String staffId, String staffName) {
        Bundle bundle = new Bundle();
        ProportionDetailFragment fragment = new ProportionDetailFragment();
        bundle.putDouble("mainProportion", mainProportion);
        bundle.putString("staffId", staffId);
        bundle.putString("staffName", staffName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);

        int dip0 = DisplayUtil.dip2px(8);
        absListView.setPadding(dip0, 0, dip0, 0);
    }


    @Override
    protected SingleTypeAdapter<CommonTypeBean> createAdapter(List<CommonTypeBean> items) {
        return new ProportionDetailAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, CommonTypeBean item) {
        super.onListItemClick(position, item);

        // A true result rejects the choice, so nothing is stored and the screen stays open.
        if (StockUtil.addProLimit(item.getCode(), staffId)) {
            return;
        }

        // The row code must parse as a number, such as "5" giving 5.0; otherwise Double.valueOf
        // throws NumberFormatException.
        proportionBean.setProportion(Double.valueOf(item.getCode()));
        proportionBean.setStaffId(staffId);
        proportionBean.setStaffName(staffName);
        StockUtil.addProportion("proportion", proportionBean);
        // The "code" extra carries the same string that ProportionFragment parses in
        // onActivityResult to rebalance its own share.
        getActivity().setResult(activity.RESULT_OK, new Intent().putExtra("code", item.getCode()));
        getActivity().finish();
    }

    private class CommontypeTask extends AsyncHttpTask<CommonTypeResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CommonTypeResponse res) {
            // Skips filling the list when the host activity is already closing, since the response
            // can arrive after the user has left.
            if (isFinishing()) return;
            setData(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            // Asks for the common type list named StaffProportion, and each returned entry becomes
            // one selectable row.
            return new CommonTypeRequest("StaffProportion");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
