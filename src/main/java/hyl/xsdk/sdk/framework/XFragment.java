/*
 * Base fragment that places the subclass's content layout inside a shared title-bar frame and
 * routes clicks to itself. init inflates the content layout, falling back to a blank layout when
 * getContentView returns 0, and adds it to layout_content at full size. It then attaches this
 * fragment as the click listener for the listed ids, builds the XTitleBar titled with the activity
 * label, and looks up the header and footer containers. Finally it creates the view helper over
 * the content view and calls initView. The setXTitleBar_* methods are thin wrappers over XTitleBar
 * and depend on init having run.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XTitleBar;
import hyl.xsdk.sdk.framework.view.support.XViewHelper_for_RootView;

/*  子View需要重写的方法
   onClick()
   initView()
*/

public abstract class XFragment extends XSDKFragment implements View.OnClickListener {

    /**all subclass of xFragment with this layout: x_layout_general_titlebar*/
    @Override
    public int getFragmentLayout() {
        return R.layout.x_layout_general_titlebar;
    }

    public XTitleBar xTitleBar;
    /** 列出需要添加onClick事件的view的id */
    public int[] itemViewIds;

    /**
     * Header and footer containers from the frame layout. They are assigned in init before
     * initView runs, so subclasses can add views to them there.
     */
    public ViewGroup layout_xHeaderbar,layout_xFooterBar;

    @Override
    public void init(View root_view) {
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        View subView;
        if(getContentView()==0){      // 子类getContentView()返回0时使用空白布局
            subView=api.getView(getActivity(), R.layout.x_layout_general_blank);
        }else{  // 用子类getContentView()返回的布局
            subView=api.getView(getActivity(), getContentView());  // 用R.java找到View的布局
        }
        // MATCH_PARENT in both directions makes the content fill layout_content.
        subView.setLayoutParams(params);   // 设置View的参数
        ViewGroup layout_content=(ViewGroup)root_view.findViewById(R.id.layout_content);
        layout_content.addView(subView);

        // A null array means no click wiring at all.
        itemViewIds = setItemViewOnClickListener();
        if (itemViewIds != null) {
            for (int i = 0, size = itemViewIds.length; i < size; i++) {
                View itemview=getItemView(itemViewIds[i]);
                if(itemview instanceof AbsListView||itemview instanceof RecyclerView||itemview instanceof ScrollView){ // 列表和滚动控件不设置点击事件

                }else{
                    getItemView(itemViewIds[i]).setOnClickListener(this);
                }
            }
        }

        // The title bar and containers are set up before initView so subclasses can change them
        // there. The title starts as the activity's label.
        initXTitleBar(root_view);
        layout_xHeaderbar=(ViewGroup)getItemView(R.id.layout_xheaderbar);
        layout_xFooterBar=(ViewGroup)getItemView(R.id.layout_xfooterbar);
        // The view helper wraps the content view, not root_view.
        viewHelper=new XViewHelper_for_RootView(subView);
        initView(subView);
    }


    /** 内容布局的id */
    public abstract int getContentView();

    /** 初始化布局等相关东西*/
    public abstract void initView(View view);

    public abstract int[] setItemViewOnClickListener();

    /**
     * 初始化XTitleBar相关元素
     *
     * @param root_view
     */
    private void initXTitleBar(View root_view) {
        xTitleBar = new XTitleBar(root_view);
        xTitleBar.setOnClickListener(this);
        setXTitleBar_CenterText(api.getActivityLable(getActivity())); // 设置默认的名称
    }


//////////////////////////////////////////////////对XTitleBar的简单操作//////////////////////////////////////////////////

    public void setXTitleBar_LeftImage(int R_drawable) {
        // The image setters pass true, false with a drawable and null text; the text setters pass
        // false, true with -1 and the string.
        xTitleBar.setActionbarLeft(true, false, R_drawable, null, -1);
    }

    public void setXTitleBar_LeftText(String leftText) {
        xTitleBar.setActionbarLeft(false, true, -1, leftText, -1);
    }

    public void setXTitleBar_LeftTextColor(String color) {
        xTitleBar.setLeftTextColor(color);
    }

    public void setXTitleBar_LeftTextColor(int R_color) {
        xTitleBar.setLeftTextColor(R_color);
    }

    public void setXTitleBar_CenterText(String tv_String) {
        xTitleBar.setActionbarCenter(false, true, -1, tv_String, -1);
    }

    public void setXTitleBar_CenterTextColor(String color) {
        xTitleBar.setCenterTextColor(color);
    }

    public void setXTitleBar_CenterTextColor(int R_color) {
        xTitleBar.setCenterTextColor(R_color);
    }

    public void setXTitleBar_RightText(String tv_String) {
        xTitleBar.setActionbarRight(false, true, -1, tv_String, -1);
    }

    public void setXTitleBar_RightTextColor(String color) {
        xTitleBar.setRightTextColor(color);
    }

    public void setXTitleBar_RightTextColor(int R_color) {
        xTitleBar.setRightTextColor(R_color);
    }

    public void setXTitleBar_RightImage(int R_drawable) {
        xTitleBar.setActionbarRight(true, false, R_drawable, null, -1);
    }

    public void setXTitleBar_BackgroundColor(String color) {
        xTitleBar.setBackgroundTitleBarColor(color);
    }

    public void setXTitleBar_BackgroundColor(int R_color) {
        xTitleBar.setBackgroundTitleBarColor(R_color);
    }


    /** 设置XTitleBar的高度*/
    public void setXTitleBarHeight(int heihgt_dp) {
        // The height is given in dp and converted to pixels with api.dp2px before it reaches
        // XTitleBar.
        xTitleBar.setXTitleBarHeight(api.dp2px(heihgt_dp));
    }

    /** 设置XTitleBar的下面线的颜色*/
    public void setBottomLineColor(String color) {
        xTitleBar.setBottomLineColor(color);
    }

    /** 设置XTitleBar的下面线的颜色*/
    public void setBottomLineColor(int R_color) {
        xTitleBar.setBottomLineColor(R_color);
    }

    /** 设置XTitleBar的下面线不显示*/
    public void setXTitleBar_HideBottomLine() {
        xTitleBar.hideBottomLine();
    }

    /** 设置XTitleBar不显示*/
    public void setXTitleBar_Hide() {
        xTitleBar.hide();
    }

    /** 设置XTitleBar的左边去除不显示*/
    public void setXTitleBar_HideLeft() {
        // Both flags false, with no drawable and no text.
        xTitleBar.setActionbarLeft(false, false, -1, null, -1);
    }

}
