/*
 * Abstract activity base with a footer tab bar and one fragment container. initView inflates the
 * footer into layout_xFooterBar, sends its clicks to this activity and has the subclass update it.
 * It then calls setView, and finally replaces the content of layout_fragment with the single
 * fragment that setFragment returns.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

//带有底部栏的activity
//子Fragment替换到1个layout_fragment里面
public abstract class XActivity_FooterBar_ReplaceFragment extends XActivity {
    //部件
    public XFooterBar xFooterBar;

    //获得布局xml
    @Override
    public int getContentView() {
        return R.layout.x_activity_add_one_fragment;
    }

    //初始化视图
    @Override
    public void initView() {
        //底部标签
        View view_footerbar = api.getView(this, R.layout.xfooterbar);
        layout_xFooterBar.addView(view_footerbar);
        xFooterBar = new XFooterBar(this, view_footerbar);
        xFooterBar.setOnClickListener(this);
        updateFooterBar();

        // Here setView runs before the fragment is placed, the reverse of the adding variant, so
        // views it sets up are ready before the fragment loads.
        setView();
        //设置fragment，替换
        Fragment fragment = setFragment();
        // A null fragment leaves layout_fragment untouched.
        if (fragment != null) {
            api.replaceFragment(this, R.id.layout_fragment, fragment);
        }
    }

    //1、设置更新底部标签栏
    public abstract void updateFooterBar();

    //2、设置其他视图
    public abstract void setView();

    //3、设置fragment
    public abstract Fragment setFragment();
}
