/*
 * Splits the screen into two side-by-side spaces. One space has a fixed width and holds a single
 * "fix" fragment; the other is weighted to fill the rest and holds a switchable list,
 * moreFragments. getIsFixRightFragment decides which layout is used, which side is fixed, and
 * which container each method targets. initView sets the background, sizes both spaces, places the
 * fix fragment, then calls setView and update. Fragment transactions go through api using the
 * inherited fragment field. Tapping either finish view closes the activity.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class XFragment_Landscape_LeftRight_ItemFragment<T> extends XFragment {

    //===================fragment标识自定义=================
    public List<XFragment> moreFragments = new ArrayList<>();//同样动作的所有Fragments集合
    /**
     * The fragment last shown by showFragment with hiding enabled. setMoreFragments hides it and
     * clears it.
     */
    public XFragment currentShowFragment;

    //===================holder布局=====================
    public RelativeLayout x_layout_left_space;//左边Fragment布局空间
    public RelativeLayout x_layout_right_space;//右边Fragment布局空间

    /** 是否固定右边的布局,true=右边为固定宽度空间,false=左边为固定宽度空间 */
    public abstract boolean getIsFixRightFragment();

    /** 获取固定空间的宽度,小于0时不设置宽度 */
    public abstract int getFixSpaceWidth();

    /** 初始化背景颜色,返回颜色字符串,null或""=默认#99000000 */
    public abstract String initBackgroundColor();

    /* 边距数组 = {marginLeft,marginTop,marginRight,marginBottom} */
    public abstract int[] getLeftSpaceMargin();
    /**
     * Each margin array is applied only when it is non-null and has exactly four entries;
     * otherwise it is ignored.
     */
    public abstract int[] getRightSpaceMargin();

    /** 需要显示的固定Fragment */
    public abstract XFragment getFixFragment();

    /** 更新数据 */
    public abstract void update();

    @Override
    public int getContentView() {
        // Layout variant 2 is used when the right side is fixed, and variant 1 when the left side
        // is fixed.
        if (getIsFixRightFragment() == true)
            return R.layout.x_layout_general_left_right_space_2;
        else
            return R.layout.x_layout_general_left_right_space_1;
    }

    @Override
    public void initView(View rootView) {
        View root = getItemView(R.id.x_layout_root);
        x_layout_left_space = (RelativeLayout) getItemView(R.id.x_layout_left_space);
        x_layout_right_space = (RelativeLayout) getItemView(R.id.x_layout_right_space);

        String backgroundColor = initBackgroundColor();
        // A null or empty string falls back to the default. Color.parseColor reads #AARRGGBB, so
        // the default is black at alpha 0x99. An unparsable string throws
        // IllegalArgumentException.
        if (XStringUtils.isEmpty(backgroundColor)) {
            backgroundColor = "#99000000";
        }
        root.setBackgroundColor(Color.parseColor(backgroundColor));
        // The spaces are sized before any fragment is placed in them.
        initLeftRightSpaceSetting();//初始化左右布局大小

        // A null fix fragment leaves the fixed space empty.
        XFragment mainFragment = getFixFragment();
        if (mainFragment != null) {
            if (getIsFixRightFragment() == true) {
                api.replaceFragment(fragment, R.id.x_layout_right_fragment, mainFragment);
            } else {
                api.replaceFragment(fragment, R.id.x_layout_left_fragment, mainFragment);
            }
        }

        // setView runs before update, so update can use any views that setView prepares.
        setView(rootView);
        update();
    }

    public abstract void setView(View rootView);

    /** 设置固定空间中的Fragment */
    public void setFixFragment(XFragment mainFragment) {
        if (mainFragment != null) {
            if (getIsFixRightFragment() == true) {
                api.replaceFragment(fragment, R.id.x_layout_right_fragment, mainFragment);
            } else {
                api.replaceFragment(fragment, R.id.x_layout_left_fragment, mainFragment);
            }
        }
    }

    /** 设置另一空间中的Fragments集合,名称含"固定"的Fragment保留 */
    public void setMoreFragments(List<XFragment> _leftFragments) {
        // The shown fragment is hidden first, so no stale fragment stays visible after the list is
        // rebuilt.
        if (currentShowFragment != null) {
            api.hideFragment(fragment, currentShowFragment);
            currentShowFragment = null;
        }
        if (moreFragments.size() != 0) {
            Iterator<XFragment> iterator = moreFragments.listIterator();
            XFragment itemFragment;
            while (iterator.hasNext()) {
                itemFragment = iterator.next();
                // Fragments whose fragmentName is empty or lacks the escaped marker string are
                // removed from their container and from the list. Marked fragments stay, and new
                // ones are appended after them. For example, [A(marked), B] plus [C] gives [A, C].
                // Iterator.remove avoids a ConcurrentModificationException.
                if (XStringUtils.isEmpty(itemFragment.fragmentName) || !itemFragment.fragmentName.contains("\u56fa\u5b9a")) {
                    api.removeFragment(fragment, itemFragment);
                    iterator.remove();
                }
            }
        }
        // A null argument only clears the unmarked fragments. The new fragments go into the
        // non-fixed space: the left space when the right side is fixed.
        if (_leftFragments != null) {
            moreFragments.addAll(_leftFragments);
            for (XFragment leftFragment : _leftFragments) {
                if (getIsFixRightFragment() == true) {
                    api.setFragment(fragment, R.id.x_layout_left_fragment, true, leftFragment);
                } else {
                    api.setFragment(fragment, R.id.x_layout_right_fragment, true, leftFragment);
                }
            }
        }
    }

    /** 显示指定的Fragment,isHideFixFragment=true时隐藏当前显示的Fragment */
    public void showFragment(XFragment leftFragment, boolean isHideFixFragment) {
        // With hiding on, the previous currentShowFragment is passed along with the new fragment,
        // and the new one becomes current. With hiding off, currentShowFragment is left unchanged,
        // so setMoreFragments will not hide this fragment later.
        if (isHideFixFragment) {
            api.showFragment(fragment, true, leftFragment, currentShowFragment);
            currentShowFragment = leftFragment;
        } else {
            api.showFragment(fragment, true, leftFragment, null);
        }
    }

    /** 根据名称显示moreFragments中的Fragment */
    public void showFragmentByName(String fragmentName, boolean isHideFixFragment) {
        // The search is linear and stops at the first name that matches, logging each name it
        // checks. fragmentName must be non-null because equals is called on it. If nothing
        // matches, nothing happens.
        for (XFragment itemFragment : moreFragments) {
            L.sdk("--fragmentName=" + itemFragment.fragmentName);
            if (fragmentName.equals(itemFragment.fragmentName)) {
                showFragment(itemFragment, isHideFixFragment);
                return;
            }
        }
    }

    /** 设置指定的Fragment到左右空间中的另一个空间中 */
    public void setFixFragmentForOtherSpace(XFragment leftFragment) {
        // This puts one fragment into the non-fixed container, but does not add it to
        // moreFragments.
        if (getIsFixRightFragment() == true) {
            api.replaceFragment(fragment, R.id.x_layout_left_fragment, leftFragment);
        } else {
            api.replaceFragment(fragment, R.id.x_layout_right_fragment, leftFragment);
        }
    }

    /** 初始化左右布局大小 */
    private void initLeftRightSpaceSetting() {
        // The fixed side gets fixSpaceWidth pixels and full height, while the other side copies
        // its existing params and gets weight 1 to fill the rest. A negative width keeps the
        // layout's own params for the fixed side. For example, a width of 300 with right margins
        // {0,0,10,0} gives a right space 300 px wide with a 10 px right margin, and the left space
        // takes what remains.
        if (getIsFixRightFragment() == true) {
            int fixSpaceWidth = getFixSpaceWidth();
            if (fixSpaceWidth >= 0) {
                LinearLayout.LayoutParams layoutParams_fix = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(fixSpaceWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                int[] margin_rightSpace = getRightSpaceMargin();
                if (margin_rightSpace != null && margin_rightSpace.length == 4) {
                    layoutParams_fix.setMargins(margin_rightSpace[0], margin_rightSpace[1], margin_rightSpace[2], margin_rightSpace[3]);
                }
                x_layout_right_space.setLayoutParams(layoutParams_fix);
            }

            LinearLayout.LayoutParams layoutParams_empty = new LinearLayout.LayoutParams(x_layout_left_space.getLayoutParams());
            layoutParams_empty.weight = 1;
            int[] margin_leftSpace = getLeftSpaceMargin();
            if (margin_leftSpace != null && margin_leftSpace.length == 4) {
                layoutParams_empty.setMargins(margin_leftSpace[0], margin_leftSpace[1], margin_leftSpace[2], margin_leftSpace[3]);
            }
            x_layout_left_space.setLayoutParams(layoutParams_empty);
        } else {
            int fixSpaceWidth = getFixSpaceWidth();
            if (fixSpaceWidth >= 0) {
                LinearLayout.LayoutParams layoutParams_fix = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(fixSpaceWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                int[] margin_leftSpace = getLeftSpaceMargin();
                if (margin_leftSpace != null && margin_leftSpace.length == 4) {
                    layoutParams_fix.setMargins(margin_leftSpace[0], margin_leftSpace[1], margin_leftSpace[2], margin_leftSpace[3]);
                }
                x_layout_left_space.setLayoutParams(layoutParams_fix);
            }

            LinearLayout.LayoutParams layoutParams_empty = new LinearLayout.LayoutParams(x_layout_right_space.getLayoutParams());
            layoutParams_empty.weight = 1;
            int[] margin_rightSpace = getRightSpaceMargin();
            if (margin_rightSpace != null && margin_rightSpace.length == 4) {
                layoutParams_empty.setMargins(margin_rightSpace[0], margin_rightSpace[1], margin_rightSpace[2], margin_rightSpace[3]);
            }
            x_layout_right_space.setLayoutParams(layoutParams_empty);
        }
        // Both finish views must exist in either layout, since setOnClickListener is called on the
        // lookup result directly.
        getItemView(R.id.x_layout_left_space_finish).setOnClickListener(this);
        getItemView(R.id.x_layout_right_space_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calling super keeps the title bar's back handling.
        super.onClick(v);

        if (v.getId() == R.id.x_layout_left_space_finish || v.getId() == R.id.x_layout_right_space_finish) {
            getActivity().finish();
        }
    }
}
