/*
 * Shows the store list handed to StoreIndexActivity and returns the tapped store to the caller.
 * initView reads the list from the activity's intent and passes it to setData. A click writes
 * companyName and scId into returnIntent, sets RESULT_OK and finishes the activity. loadMoreTask
 * is left empty, so every row comes from the intent.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CompanyInfoBean;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.util.List;

/**
 * 认证门店（选择门店）
 */

public class StoreIndexFragment extends PageItemListFragment<CompanyInfoBean, ListView> {
    private List<CompanyInfoBean> companyInfoBeen;

    private Intent returnIntent = new Intent();

    private String companyName;
    private String scId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Reads the extra set by StoreIndexActivity.creatIntent; if the activity was started
        // without it, the list is null.
        companyInfoBeen = (List<CompanyInfoBean>) getActivity().getIntent().getSerializableExtra("companyInfoBeen");

        setData(companyInfoBeen);
    }

    public static StoreIndexFragment newInstance() {

        Bundle args = new Bundle();
        StoreIndexFragment fragment = new StoreIndexFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_store_index;
    }


    @Override
    protected SingleTypeAdapter<CompanyInfoBean> createAdapter(List<CompanyInfoBean> items) {
        return new StoreIndexAdapter(activity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onListItemClick(int position, CompanyInfoBean item) {
        super.onListItemClick(position, item);

        companyName = item.getCompanyName();
        scId = item.getScId();

        // returnIntent is a field, but the activity finishes after the first click, so it carries
        // a single choice.
        returnIntent.putExtra("companyName", companyName);
        returnIntent.putExtra("scId", scId);

        getActivity().setResult(activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    /**
     * Empty because the whole list arrives in the intent and there is nothing more to fetch.
     */
    @Override
    public void loadMoreTask() {

    }

    /**
     * 保存 activity，并改用子 Fragment 管理器
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.activity = activity;
        fragmentManager = getChildFragmentManager();
    }
}
