/*
 * Abstract activity base with a footer tab bar and a fragment container. initView inflates the
 * footer into layout_xFooterBar, sends its clicks to this activity and has the subclass update it.
 * It then adds every fragment that setFragment returns into layout_fragment without replacing any,
 * and finally calls setView.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XFooterBar;

//带有底部栏的activity
//子Fragment直接添加到1个layout_fragment里面
public abstract class XActivity_FooterBar_NotReplaceFragment extends XActivity {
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

        //设置fragment，不替换
        Fragment[] fragments = setFragment();
        // A null array skips adding fragments; the false flag is what separates this class from
        // the replacing variant.
        if (fragments != null) {
            api.setFragment(this, R.id.layout_fragment, false, fragments);
        }

        setView();
    }

    //1、设置更新底部标签栏
    public abstract void updateFooterBar();

    //2、设置fragment
    public abstract Fragment[] setFragment();

    //3、设置界面
    public abstract void setView();
}
