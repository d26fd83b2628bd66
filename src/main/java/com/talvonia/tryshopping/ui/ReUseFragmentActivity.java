/*
 * Shows one fragment in the layout_reuse_fragment container, chosen by the string extra "0". The
 * fragmentLoaded flag links onCreate and onResume: it is set in onCreate when state is being
 * restored, so onResume loads a fragment only on a fresh start and only once.
 */
package com.talvonia.tryshopping.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.sdk.android.base.BaseSDKActivity;
import com.talvonia.tryshopping.x_ui.index.DiscoverFragment;
import com.talvonia.tryshopping.x_ui.index.ExhibitionFragment;

/**
 * 当只有一个Fragment重复使用的时候，就写此Activity，通过传参数(Intent)来决定加载哪一个Fragment
 * example:
 *
 * from:
 * Intent intent = new Intent(activity, ReUseFragmentActivity.class);
 * intent.putExtra("0", "data_of_zixun");
 * activity.startActivity(intent);
 */
public class ReUseFragmentActivity extends BaseSDKActivity {

    private boolean fragmentLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_reuse_fragment);
        // A non-null savedInstanceState means the activity is being recreated, so onResume skips
        // loading a new fragment.
        fragmentLoaded = savedInstanceState != null;
    }

    /**
     * Loads the fragment on the first resume only; later resumes keep the current fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentLoaded) {
            return;
        }
        // Set before loading so that every later onResume returns at the check above.
        fragmentLoaded = true;

        String tag_fragment = getIntent().getStringExtra("0");
        // Values other than these two load nothing, leaving the container empty.
        if (tag_fragment.equals("data_of_zixun")) {
            changeFragment(new DiscoverFragment());
        } else if (tag_fragment.equals("data_of_changjing")) {
            changeFragment(ExhibitionFragment.newInstance("main"));
        }
    }

    private void changeFragment(Fragment fragment){
        // Passes this activity and the container id so the fragment takes that container's place.
        api.replaceFragment(ReUseFragmentActivity.this, R.id.layout_reuse_fragment, fragment);
    }

}
