/*
 * A base screen that puts a footer bar under a fragment area and adds every fragment returned by
 * setFragment through api.setFragment. After the footer is built, updateFooterBar runs, then
 * fragments are added only when the array is non-null, and setView runs last.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

public abstract class XActivity_FooterBar_NotReplaceFragment extends XActivity {

    public XFooterBar xFooterBar;

    public abstract void setView();
    public abstract void updateFooterBar();

    public abstract Fragment[] setFragment();

    @Override
    public void initView() {
        View footerbarView = api.getView(this, R.layout.xfooterbar);
        layout_xFooterBar.addView(footerbarView);

        xFooterBar = new XFooterBar(this, footerbarView);
        // The activity itself receives footer clicks, so subclasses handle them in onClick.
        xFooterBar.setOnClickListener(this);
        updateFooterBar();

        Fragment[] fragments = setFragment();
        if(fragments!=null){
            api.setFragment(this, R.id.layout_fragment, false, fragments);
        }
        setView();
    }

    @Override
    public int getContentView() {
        return R.layout.x_activity_add_one_fragment;
    }
}
