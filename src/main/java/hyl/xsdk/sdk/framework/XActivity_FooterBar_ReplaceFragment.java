/*
 * A base screen that puts a footer bar under a fragment area and swaps one fragment into that area
 * with replaceV4Fragment. setView runs before setFragment is asked for the fragment, and a null
 * result leaves the area untouched.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

public abstract class XActivity_FooterBar_ReplaceFragment extends XActivity {

    public XFooterBar xFooterBar;

    public abstract void setView();
    public abstract void updateFooterBar();

    public abstract Fragment setFragment();

    @Override
    public void initView() {
        View footerbarView = api.getView(this, R.layout.xfooterbar);
        // The footer layout is added into the inherited layout_xFooterBar before the XFooterBar
        // wrapper is built over it, so updateFooterBar can reach the bar's views.
        layout_xFooterBar.addView(footerbarView);

        xFooterBar = new XFooterBar(this, footerbarView);
        xFooterBar.setOnClickListener(this);
        updateFooterBar();
        setView();
        Fragment fragment = setFragment();

        if(fragment!=null) {
            // setFragment is called once here. The fragment passed in is the one
            // that was null-checked.
            api.replaceV4Fragment(this, R.id.layout_fragment, fragment);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.x_activity_add_one_fragment;
    }
}
