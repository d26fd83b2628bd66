/*
 * Lets the current user split a proportion between themselves and the other staff shown in the
 * list. On view creation the user's stored share, looked up by the "fid" preference, is either
 * shown or replaced by a stored default of 10. Tapping a staff row opens ProportionDetailActivity
 * with the user's current share. The returned value adjusts that share in onActivityResult, which
 * writes it back through StockUtil, and the submit button closes the activity with RESULT_OK.
 */
package com.talvonia.tryshopping.ui.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.place.GuideListBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.ArrayList;
import java.util.List;

public class ProportionFragment extends ItemListFragment<GuideListBean, ListView> {

    @Bind(R.id.tv_proportion)
    TextView tvProportion;
    @Bind(R.id.tv_staffName)
    TextView tvStaffName;

    private String userName;
    /**
     * Read from the host activity's intent rather than the fragment arguments; false when the
     * extra is absent.
     */
    private boolean isProportionPend;
    private List<GuideListBean> guideListBean = new ArrayList<>();
    private int mPosition;
    /**
     * The tapped staff member's stored share before the detail screen opens, kept for the
     * difference computed on return.
     */
    private double otherPro;
    private String staffId;

    private ProportionBean proportionBean = new ProportionBean();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userName = getArguments().getString("userName");
        isProportionPend = getActivity().getIntent().getBooleanExtra("isProportionPend", false);


        // Three cases follow. A stored non-zero share is shown, so 10.0 appears as "10.0". A zero
        // share with the pending flag shows "0". Otherwise a share of 10 is stored for the user
        // without setting tvProportion.
        double mProportion = StockUtil.getProportion("proportion", PreferenceUtil.getString("fid"));
        tvStaffName.setText(LoginManager.getUserName());
        if (mProportion != 0) {
            tvProportion.setText("" +mProportion);
        } else if ((mProportion == 0.0) && isProportionPend==true) {
            tvProportion.setText("0");
        }else {
            proportionBean.setProportion(Double.valueOf(10));
            proportionBean.setStaffId(PreferenceUtil.getString("fid"));
            proportionBean.setStaffName(LoginManager.getUserName());
            StockUtil.addProportion("proportion", proportionBean);
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_proportion;
    }


    @Override
    protected SingleTypeAdapter<GuideListBean> createAdapter(List<GuideListBean> items) {
        return new ProportionAdapter(activity);
    }


    public static ProportionFragment newInstance(String userName) {
        Bundle bundle = new Bundle();
        ProportionFragment fragment = new ProportionFragment();
        bundle.putString("userName", userName);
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
    public void onListItemClick(int position, GuideListBean item) {
        super.onListItemClick(position, item);

        mPosition = position;
        staffId = item.getStaffId();
        // Captured before launching so that onActivityResult can compare this staff member's old
        // share with the returned one.
        otherPro = Double.valueOf(StockUtil.getProportion("proportion", staffId));
        // tvProportion must hold numeric text here or Double.valueOf throws; onActivityResult
        // matches the request code 1000.
        startActivityForResult(ProportionDetailActivity.createIntent(activity, Double.valueOf(tvProportion.getText().toString()), item.getStaffId(), item.getStaffName()), 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled detail screen leaves the share and the stored value untouched.
        if (resultCode != activity.RESULT_OK) return;


        if (requestCode == 1000) {
            double resultPro = Double.valueOf(data.getStringExtra("code"));
            double nowPro = Double.valueOf(tvProportion.getText().toString());

            // Only the change to the other staff member's share is moved: with nowPro 10, otherPro
            // 2 and resultPro 5, the user keeps 10 - (5 - 2) = 7.
            double nowProResult = nowPro - (resultPro - otherPro);
            // Concatenating the double yields text such as "7.0", which parses back with
            // Double.valueOf on the next tap.
            tvProportion.setText("" + nowProResult);

            proportionBean.setProportion( nowProResult);
            proportionBean.setStaffId(PreferenceUtil.getString("fid"));
            proportionBean.setStaffName(LoginManager.getUserName());
            // Persists the user's new share under the fid id so the next onViewCreated reads it
            // back.
            StockUtil.addProportion("proportion", proportionBean);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // No extras are attached, so the caller only learns that the user confirmed.
                getActivity().setResult(activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }
}
