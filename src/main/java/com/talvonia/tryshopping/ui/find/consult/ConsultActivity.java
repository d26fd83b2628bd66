/*
 * Hosts the consult list fragment and gives it a header. initView sets the title, creates the list
 * fragment, registers this activity as its header provider, and commits it into the content
 * container. When the list asks for headers, getHeaderViews creates a FrameLayout, gives it an id,
 * and commits a ConsultHeaderViewFragment into it, tagged with that class's simple name.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.IncludeHeaderView;
import com.talvonia.tryshopping.ui.base.ItemListFragment;

import java.util.List;

public class ConsultActivity extends BaseActivity implements IncludeHeaderView {
    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ConsultActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("家居资讯");
        ItemListFragment fragment = ConsultFragment.newInstance();
        fragment.setHeaderView(this);
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public List<View> getHeaderViews() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The frame needs an id so the transaction can find it, and the activity's hash code is
        // used as that id.
        frameLayout.setId(hashCode());
        fragmentManager.beginTransaction().replace(frameLayout.getId(), ConsultHeaderViewFragment.newInstance(), ConsultHeaderViewFragment.class.getSimpleName()).commitAllowingStateLoss();
        return Lists.newArrayList(frameLayout);
    }
}
