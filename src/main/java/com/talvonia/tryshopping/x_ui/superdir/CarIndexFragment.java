/*
 * Hosts a stack of car-browsing fragments inside its layout_fragment container, starting with a
 * CarListFragment. Child fragments move forward by adding and showing a new fragment while hiding
 * the current one. They move back by showing the previous one and then removing the current one.
 */
package com.talvonia.tryshopping.x_ui.superdir;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;

public class CarIndexFragment extends XBaseFragment {

    @Override
    public int getContentView() {
        return R.layout.b_fragment_cartype;
    }

    @Override
    public void setView(View view) {
        setXTitleBar_Hide();

        CarListFragment fragment = new CarListFragment();
        // Set before showing, so every later navigation from the list goes through this host.
        fragment.superFragment = this;
        showNewFragment(fragment, null);
    }

    public void showNewFragment(Fragment showFragment, Fragment hideFragment) {
        api.setFragment(this, R.id.layout_fragment, false, showFragment);
        api.showFragment(this, false, showFragment, hideFragment);
    }

    public void backToPreFragment(Fragment preFragment, Fragment currentFragment) {
        api.showFragment(this, false, preFragment, currentFragment);
        api.removeFragment(this, currentFragment);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

}
