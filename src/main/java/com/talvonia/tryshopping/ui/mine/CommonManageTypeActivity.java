/*
 * Lets the user pick manage types from a two-level tree and returns the picks as JSON. initView
 * reads the single-choice flag and the preselected codes, then LoadDataTask fetches the tree. load
 * builds one titled section per top-level type, each hosting a ManageTypeFragment grid of that
 * type's children, and records every fragment in map. In single mode a fragment calls loadData
 * before recording a click, so every section is cleared first. On submit each fragment's select
 * set is gathered and returned under the "list" extra.
 */
package com.talvonia.tryshopping.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.request.ManageTypeRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.mine.ManageTypeResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonManageTypeActivity extends BaseActivity implements ManageTypeFragment.ManageListener {


    @Bind(R.id.ll_list)
    LinearLayout  linearLayout;
    /**
     * Maps a top-level type code to the fragment showing its children. Submit reads only this map,
     * so a duplicate code keeps only the last section's fragment.
     */
    private Map<String, Fragment> map = new HashMap<>();
    private List<ManageTypeBean> list;
    private boolean isSingle;
    private List<ManageTypeBean> stringList;
    /**
     * Type codes to preselect, passed unchanged to every section. This is null when the
     * two-argument createIntent opened the screen.
     */
    private String[] isSelected;

    @Override
    protected int getContentView() {
        return R.layout.manage_type;
    }

    public static Intent createIntent(Context context, boolean single) {
        return new Intent(context, CommonManageTypeActivity.class)
                .putExtra("is", single);
    }

    public static Intent createIntent(Context context, boolean single,String[] isSelected) {
        return new Intent(context, CommonManageTypeActivity.class)
                .putExtra("is", single)
                .putExtra("isSelected", isSelected);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        Intent intent = getIntent();
        // A missing extra yields false, which means multi-select.
        isSingle = intent.getBooleanExtra("is", false);
        isSelected = intent.getStringArrayExtra("isSelected");
        new LoadDataTask().send();
    }

    private class LoadDataTask extends AsyncHttpTask<ManageTypeResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ManageTypeRequest();
        }

        @Override
        public void onNormal(ManageTypeResponse res) {
            super.onNormal(res);
            // The response can arrive after the screen has started closing, so sections are not
            // built then.
            if (isFinishing()) return;

            load(res.getDataLine());
        }
    }

    @OnClick(R.id.tv_submit)
    public void OnClick_Submit() {
        // A fresh list on each submit keeps repeated taps from adding the same picks twice.
        stringList = new ArrayList<>();
        if (isSingle) {
            getAllSelected();
        } else {
            getAllSelected();
        }
        // The order of the result follows HashMap and HashSet iteration, not the order of sections
        // on screen.
        OkFinish(new Intent().putExtra("list", new Gson().toJson(stringList)));
    }

    /**
     * Appends the contents of every fragment's select set to stringList, so stringList must be
     * created before this is called.
     */
    public void getAllSelected() {
        for (Fragment fg : map.values()) {
            ManageTypeFragment mtf = (ManageTypeFragment) fg;
            for (ManageTypeBean bean : mtf.select) {
                stringList.add(bean);
            }
        }
    }

    public void load(List<ManageTypeBean> list) {
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // The row is inflated with no parent, so its root layout params are not applied, which
            // is why llRoot gets explicit params before it is added.
            View view = getLayoutInflater().inflate(R.layout.manage_type_item, null);
            LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
            Object obj1 = llRoot.getTag(R.id.tag_2);
            int oldNumColumns = 0;
            if (null != obj1) {
                oldNumColumns = (int) obj1;
            }
            ManageTypeBean mb = list.get(i);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(mb.getTypeName());
            FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
            // Each section's frame receives an id taken from its own root, so the replace
            // transaction below can target that section's container.
            int hashCode = llRoot.hashCode();
            content.setId(hashCode);
            List<ManageTypeBean> childrens = mb.getChildrens();
            boolean isSingle = this.isSingle;
            ManageTypeFragment mt = ManageTypeFragment.newInstance(childrens, isSingle, isSelected);
            map.put(mb.getTypeCode(), mt);
            // commitAllowingStateLoss does not throw if the response lands after the activity
            // state has been saved.
            fragmentManager.beginTransaction().replace(hashCode, mt).commitAllowingStateLoss();
            llRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(view);
        }
    }

    @Override
    public void loadData(ManageTypeBean typeCode, Fragment fragment) {
        if (isSingle) {
            //这是单选
            for (Fragment fg : map.values()) {
                ManageTypeFragment mtf = (ManageTypeFragment) fg;
                mtf.removeAllSelect();
            }
        }
    }
}
