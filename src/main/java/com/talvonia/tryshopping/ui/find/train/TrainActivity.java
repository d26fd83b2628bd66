/*
 * Hosts the list of training items under the title set in initView, and gives that list a header
 * taken from a second fragment. initView creates TrainFragment, registers this activity as its
 * header source, then puts it in R.id.content. When the list asks for headers, getHeaderViews
 * builds a FrameLayout container and fills it with TrainHeaderViewFragment.
 */
package com.talvonia.tryshopping.ui.find.train;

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

/**导购培训
 */
public class TrainActivity extends BaseActivity implements IncludeHeaderView {

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TrainActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
		setTitle("导购培训");
        ItemListFragment fragment = TrainFragment.newInstance();
        // Registers this activity as the IncludeHeaderView the fragment asks for its header views.
        fragment.setHeaderView(this);
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

	@Override
	public List<View> getHeaderViews() {
		FrameLayout container = new FrameLayout(this);
        // A fragment transaction can only target a container that has an id. The activity's
        // hashCode() supplies one, so repeated calls reuse the same id.
        container.setId(hashCode());
        fragmentManager.beginTransaction().replace(container.getId(), TrainHeaderViewFragment.newInstance(), TrainHeaderViewFragment.class.getSimpleName()).commitAllowingStateLoss();
		return Lists.newArrayList(new View[]{container});
	}
}
