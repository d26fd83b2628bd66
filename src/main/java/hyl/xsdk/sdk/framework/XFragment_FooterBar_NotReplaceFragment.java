/*
 * Base fragment that puts an XFooterBar into the inherited footer container and fills its content
 * layout with the fragments returned by setFragment. initView inflates and wires the footer bar
 * and calls updateFooterBar. It then installs the fragments into layout_fragment when the array is
 * non-null, and calls setView last.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

/**
 * 底部栏
 */
public abstract class XFragment_FooterBar_NotReplaceFragment extends XFragment {


    public XFooterBar xFooterBar;

    @Override
    public int getContentView() {
        return R.layout.x_activity_add_one_fragment;
    }

    @Override
    public void initView(View view) {
        View footerbarView=api.getView(getActivity(),R.layout.xfooterbar);
        // layout_xFooterBar was assigned by XFragment.init before it called initView.
        layout_xFooterBar.addView(footerbarView);
        xFooterBar =new XFooterBar(getActivity(),footerbarView);
        xFooterBar.setOnClickListener(this);
        updateFooterBar();
        Fragment[] fragments = setFragment();
        if(fragments!=null){
            api.setFragment(getActivity(), R.id.layout_fragment,false, fragments);
        }
        setView(view);
    }

    public abstract void setView(View view);

    public abstract void updateFooterBar();

    public abstract Fragment[] setFragment();


}
