/*
 * A landscape activity that splits the screen into a left space and a right space.
 * getIsFixRightFragment picks the layout and decides which side is fixed. initView finds the two
 * spaces, paints the root background, sizes the spaces, puts the fixed fragment in place, and then
 * runs the subclass's setView and update in that order. The other side holds the fragments in
 * moreFragments, which can be swapped as a group and shown by name. Each side has a finish view
 * that is hidden once a fragment is placed on that side; clicking a finish view that is still
 * visible closes the activity.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 窗口： 横屏 。
 * 左右 布局，一侧为固定 Fragment，另一侧可以 放置 / 切换 Fragment，未放置 Fragment 的一侧点击后关闭窗口。
 */
public abstract class XActivity_Landscape_LeftRightFragment<T> extends XActivity<T> {

    /**
     * 获取 窗口背景颜色 。
     *   类似  "#77ff0000"  。
     * null / "" 被默认为 Color.parseColor("#99000000") ; 半透明黑色。
     * @return
     */
    public abstract String initBackgroundColor();

    /**
     * 固定空间 的 宽度，像素数字。
     * 小于 0 时 不修改 固定空间 的 宽度。
     * @return
     */
    public abstract int getFixSpaceWidth();

    /**
     * 固定 Fragment 是否在右边。
     *   true ： 固定右边的 Fragment。
     *   false ：固定左边的 Fragment。
     * @return
     */
    public abstract boolean getIsFixRightFragment();

    /**
     * 获取 右空间的 外围边距。
     * @return
     */
    public abstract int[] getRightSpaceMargin();

    /**
     * 获取 左空间的 外围边距。
     * @return
     */
    public abstract int[] getLeftSpaceMargin();

    /**
     * 获取 固定空间 的 默认显示的Fragment，可为 null。
     * @return
     */
    public abstract XFragment getFixFragment();

    // 另一侧空间显示的Fragment
    public List<XFragment> moreFragments = new ArrayList<XFragment>();
    /**
     * Only showFragment with isHideCurrentShowFragment true sets this, and setMoreFragments clears
     * it to null after hiding it.
     */
    public XFragment currentShowFragment;




    /*设置 左右 空间。*/
    public RelativeLayout x_layout_left_space;
    /**
     * Both spaces are null until initView runs, so anything that touches them before that point,
     * including initLeftRightSpaceSetting, fails.
     */
    public RelativeLayout x_layout_right_space;


    @Override
    public int getContentView() {
        // getIsFixRightFragment is called again by every method below instead of being cached, so
        // each call is assumed to return the same value as here. Otherwise the layout and the
        // container ids used later would not match.
        if(getIsFixRightFragment())
            return R.layout.x_layout_general_left_right_space_2;
        else
            return R.layout.x_layout_general_left_right_space_1;
    }

    @Override
    public void initView() {
        View x_layout_root = getItemView(R.id.x_layout_root);

        x_layout_left_space = (RelativeLayout) getItemView(R.id.x_layout_left_space);
        x_layout_right_space = (RelativeLayout) getItemView(R.id.x_layout_right_space);

        // 设置 背景 颜色。
        String backgroundColor = initBackgroundColor();
        // A null or empty colour falls back to the default, but any other string goes straight to
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse it. An ARGB
        // string such as "#77ff0000" gives a semi-transparent red.
        if( XStringUtils.isEmpty(backgroundColor)) {
            backgroundColor = "#99000000"; // 默认 半透明黑色
        }
        x_layout_root.setBackgroundColor(Color.parseColor(backgroundColor));

        // 初始化设置 左右 布局的 宽度/边距。
        initLeftRightSpaceSetting();

        // 设置 固定 Fragment。
        XFragment fristFragment = getFixFragment();

        // With no fixed fragment, both finish views stay visible, so a click on either side closes
        // the activity.
        if(fristFragment != null){
            if(getIsFixRightFragment()){
                setVisibility(R.id.x_layout_right_space_finish,View.GONE);
                api.replaceFragment(activity,R.id.x_layout_right_fragment,fristFragment);
            }else{
                setVisibility(R.id.x_layout_left_space_finish,View.GONE);
                api.replaceFragment(activity,R.id.x_layout_left_fragment,fristFragment);
            }
        }




        // The subclass hooks run only after the spaces are sized and the fixed fragment is placed,
        // so setView can rely on both.
        setView();
        update();
    }

    // module interface

    public abstract void update();

    public abstract void setView();


    // 设置

    /**
     * 替换 固定空间 的 Fragment。
     * @param fristFragment
     */
    public void setFixFragment(XFragment fristFragment){
        // Does the same as the fixed-fragment step in initView and can be called at any time after
        // it. A null argument is ignored, which leaves the current fragment in place.
        if(fristFragment != null){
            if(getIsFixRightFragment()){
                setVisibility(R.id.x_layout_right_space_finish,View.GONE);
                api.replaceFragment(activity,R.id.x_layout_right_fragment,fristFragment);
            }else{
                setVisibility(R.id.x_layout_left_space_finish,View.GONE);
                api.replaceFragment(activity,R.id.x_layout_left_fragment,fristFragment);
            }
        }

    }

    /**
     * 设置 另一侧空间 的 多个 fragment，名称含“固定”的旧 fragment 保留。
     * @param newLeftFragments
     */
    public void setMoreFragments(List<XFragment> newLeftFragments){
        // 隐藏 当前显示的 Fragment
        if(currentShowFragment != null){
            // The shown fragment is hidden before the removal loop, so a kept "固定" fragment is
            // hidden rather than left on screen.
            api.hideFragment(activity,currentShowFragment);
            currentShowFragment = null;
        }
        // 移除 名称不含“固定”的 旧 Fragment
        if(moreFragments.size() != 0) {
            // Removing through the iterator keeps the loop valid. Calling moreFragments.remove
            // inside a for-each loop would throw ConcurrentModificationException.
            for (Iterator<XFragment> iterator = moreFragments.listIterator(); iterator.hasNext(); ) {
                XFragment itemFragment = iterator.next();
                // For example, a fragment named "固定列表" stays, while "详情", "" or a null name is
                // removed both from the container and from the list.
                if(XStringUtils.isEmpty(itemFragment.fragmentName) || ! itemFragment.fragmentName.contains("固定")){
                    api.removeFragment(activity,itemFragment);
                    iterator.remove();
                }
            }
        }
        // Every new fragment is appended after the kept ones and handed to api.setFragment for the
        // non-fixed container with the flag true. None of them is recorded in currentShowFragment.
        if(newLeftFragments != null) {
            moreFragments.addAll(newLeftFragments);
            for (XFragment newFragment : newLeftFragments){
                if(getIsFixRightFragment()){
                    setVisibility(R.id.x_layout_left_space_finish,View.GONE);
                    api.setFragment(activity,R.id.x_layout_left_fragment,true,newFragment);
                }else{
                    setVisibility(R.id.x_layout_right_space_finish,View.GONE);
                    api.setFragment(activity,R.id.x_layout_right_fragment,true,newFragment);
                }
            }

        }
    }

    /**
     * 显示 Fragment。
     *
     * @param showFragment 要显示的 XFragment
     * @param isHideCurrentShowFragment 是否隐藏当前显示的Fragment
     */
    public void showFragment(XFragment showFragment,boolean isHideCurrentShowFragment){
        // With false, the new fragment is shown alongside the current one, and currentShowFragment
        // keeps pointing at the old fragment.
        if(isHideCurrentShowFragment) {
            api.showFragment(activity, true, showFragment, currentShowFragment);
            currentShowFragment = showFragment;
        }else{
            api.showFragment(activity, true, showFragment, null);
        }
    }

    /**
     * 使用名称 来显示 另一侧空间的 XFragment。
     * 没有的话，不做处理。
     * @param showFragmentName 要显示的 XFragment.name
     * @param isHideCurrentShowFragment 是否隐藏当前显示的Fragment
     */
    public void showFragmentByName(String showFragmentName,boolean isHideCurrentShowFragment){
        // Stops at the first fragment whose fragmentName matches. showFragmentName must not be
        // null, because equals is called on it.
        for (XFragment itemFragment : moreFragments){
            if(showFragmentName.equals(itemFragment.fragmentName)){
                showFragment(itemFragment,isHideCurrentShowFragment);
                return;
            }
        }
    }

    /**
     * Replaces the contents of the non-fixed container directly, without touching moreFragments or
     * currentShowFragment. A null argument is passed through unchecked.
     */
    public void setFixFragmentForOtherSpace(XFragment itemFragment) {
        if(getIsFixRightFragment()){
            setVisibility(R.id.x_layout_left_space_finish,View.GONE);
            api.replaceFragment(activity,R.id.x_layout_left_fragment,itemFragment);
        }else{
            setVisibility(R.id.x_layout_right_space_finish,View.GONE);
            api.replaceFragment(activity,R.id.x_layout_right_fragment,itemFragment);
        }
    }


    /**
     * The fixed side gets the given pixel width with full height, and the other side gets weight 1
     * so it fills the rest. A margin array is applied only when it has exactly four values, in the
     * order left, top, right, bottom. When the fixed width is below 0, the fixed side keeps its
     * layout params and its margins are not applied.
     */
    private void initLeftRightSpaceSetting() {
        if(getIsFixRightFragment()){

            int fixSpaceWidth = getFixSpaceWidth();
            if(fixSpaceWidth >= 0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(fixSpaceWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                int[] margin_rightSpace = getRightSpaceMargin();
                if(margin_rightSpace != null && margin_rightSpace.length == 4)
                    layoutParams.setMargins(margin_rightSpace[0], margin_rightSpace[1], margin_rightSpace[2], margin_rightSpace[3]);
                x_layout_right_space.setLayoutParams(layoutParams);
            }

            // Copies the params that the layout file already set, so only the weight and the
            // margins change.
            LinearLayout.LayoutParams left_layoutParams = new LinearLayout.LayoutParams(x_layout_left_space.getLayoutParams());
            left_layoutParams.weight = 1;
            int[] margin_leftSpace = getLeftSpaceMargin();
            if(margin_leftSpace != null && margin_leftSpace.length == 4)
                left_layoutParams.setMargins(margin_leftSpace[0], margin_leftSpace[1], margin_leftSpace[2], margin_leftSpace[3]);
            x_layout_left_space.setLayoutParams(left_layoutParams);

        }else{

            int fixSpaceWidth = getFixSpaceWidth();
            if(fixSpaceWidth >= 0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(fixSpaceWidth, LinearLayout.LayoutParams.MATCH_PARENT));

                int[] margin_leftSpace = getLeftSpaceMargin();
                if(margin_leftSpace != null && margin_leftSpace.length == 4)
                    layoutParams.setMargins(margin_leftSpace[0], margin_leftSpace[1], margin_leftSpace[2], margin_leftSpace[3]);
                x_layout_left_space.setLayoutParams(layoutParams);
            }

            LinearLayout.LayoutParams right_layoutParams = new LinearLayout.LayoutParams(x_layout_right_space.getLayoutParams());
            right_layoutParams.weight = 1;
            int[] margin_rightSpace = getRightSpaceMargin();
            if(margin_rightSpace != null && margin_rightSpace.length == 4)
                right_layoutParams.setMargins(margin_rightSpace[0], margin_rightSpace[1], margin_rightSpace[2], margin_rightSpace[3]);
            x_layout_right_space.setLayoutParams(right_layoutParams);
        }

        // 监听 Close Button
        getItemView(R.id.x_layout_left_space_finish).setOnClickListener(this);
        // Both finish views get this activity as their click listener whether or not they are
        // hidden, and onClick turns either click into finish().
        getItemView(R.id.x_layout_right_space_finish).setOnClickListener(this);
    }

    // event

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the two finish ids end the activity.
        super.onClick(v);
        if( v.getId() == R.id.x_layout_left_space_finish ||
                v.getId() == R.id.x_layout_right_space_finish){
            // 关闭窗口
            finish();
        }
    }
}
