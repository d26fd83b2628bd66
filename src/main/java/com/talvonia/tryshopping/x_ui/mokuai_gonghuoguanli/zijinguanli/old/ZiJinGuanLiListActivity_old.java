/*
 * Fund-management screen with a two-page pager and a custom header. The header holds an account
 * side and a bond side, each with a total amount, and it is added into the base class's
 * layout_topbar. updateData puts ZhangHuFragment at index 0 and BaoZhengJinFragment at index 1.
 * Tapping a header side selects the matching pager page, and page changes call uiTopView to move
 * the highlight. The fragments call showZhangHuMoney and showBaoZhengJinMoney after their requests
 * succeed, so the header views must already exist by then.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.old;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ZiJinGuanLiListActivity_old extends XBaseViewPageActivity {

    /**
     * Clickable header halves that switch the pager. Both are registered with this activity as
     * their click listener in setView.
     */
    View layout_zhanghu;
    View layout_baozhengjin;

    TextView tv_zhanghu_money;
    TextView tv_zhanghu;
    TextView tv_baozhengjin_money;
    TextView tv_baozhengjin;

    ImageView iv_zhanghu;
    ImageView iv_baozhengjin;

    @Override
    public void setView() {

        // The status bar and the title bar use the same colour resource, so the header reads as
        // one block.
        api.setTopStatusBarBackgroundColor(activity, R.color.talvonia_color_4);

        setXTitleBar_BackgroundColor(R.color.talvonia_color_4);

        setXTitleBar_LeftImage(R.mipmap.common_left_write);
        setXTitleBar_CenterText("资金管理");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_HideBottomLine();

        // Inflated header holding both totals. Every view field in this class is looked up from it
        // here, so those fields stay null until setView has run.
        View topview = api.getView(activity, R.layout.c_topbar_zjgl);

        layout_zhanghu = topview.findViewById(R.id.layout_zhanghu);
        layout_baozhengjin = topview.findViewById(R.id.layout_baozhengjin);
        // Listeners are attached directly here because getOnClickListenerViewIds returns an empty
        // array.
        layout_zhanghu.setOnClickListener(this);
        layout_baozhengjin.setOnClickListener(this);

        tv_zhanghu_money = (TextView) topview.findViewById(R.id.tv_zhanghu_money);
        tv_zhanghu = (TextView) topview.findViewById(R.id.tv_zhanghu);
        tv_baozhengjin_money = (TextView) topview.findViewById(R.id.tv_baozhengjin_money);
        tv_baozhengjin = (TextView) topview.findViewById(R.id.tv_baozhengjin);

        iv_zhanghu = (ImageView) topview.findViewById(R.id.iv_zhanghu);
        iv_baozhengjin = (ImageView) topview.findViewById(R.id.iv_baozhengjin);

        layout_topbar.addView(topview);

        // Highlights the account side at start, matching page 0, where ZhangHuFragment sits.
        uiTopView(0);
    }

    /**
     * Only position 0 highlights the account side. Any other position highlights the bond side, so
     * the method relies on the pager having exactly the two pages built in updateData.
     */
    private void uiTopView(final int position) {

        // The selected side gets white text and a visible indicator image. The other side gets
        // colour talvonia_color_5 and an INVISIBLE image, which keeps its space in the layout.
        if (position == 0) {

            tv_zhanghu_money.setTextColor(Color.parseColor("#ffffff"));
            tv_zhanghu.setTextColor(Color.parseColor("#ffffff"));
            tv_baozhengjin_money.setTextColor(getResources().getColor(R.color.talvonia_color_5));
            tv_baozhengjin.setTextColor(getResources().getColor(R.color.talvonia_color_5));

            iv_zhanghu.setVisibility(View.VISIBLE);
            iv_baozhengjin.setVisibility(View.INVISIBLE);

        } else {

            tv_zhanghu_money.setTextColor(getResources().getColor(R.color.talvonia_color_5));
            tv_zhanghu.setTextColor(getResources().getColor(R.color.talvonia_color_5));
            tv_baozhengjin_money.setTextColor(Color.parseColor("#ffffff"));
            tv_baozhengjin.setTextColor(Color.parseColor("#ffffff"));

            iv_zhanghu.setVisibility(View.INVISIBLE);
            iv_baozhengjin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by ZhangHuFragment with the company AdvTotal. It needs setView to have assigned
     * tv_zhanghu_money first.
     */
    public void showZhangHuMoney(double zhanghuMoney) {

        tv_zhanghu_money.setText(XNumberUtils.formatDoubleXX(zhanghuMoney));
    }

    /**
     * Called by BaoZhengJinFragment with the company DepositTotal. Like showZhangHuMoney, it
     * depends on setView having run.
     */
    public void showBaoZhengJinMoney(double baozhengjinMoney) {

        tv_baozhengjin_money.setText(XNumberUtils.formatDoubleXX(baozhengjinMoney));
    }


    /**
     * The tab layout is turned off, and the custom header does the page switching. For this reason
     * the other tab settings below return empty values.
     */
    @Override
    public boolean setTabLayout_IsEnable() {
        return false;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return false;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return null;
    }

    @Override
    public String setTabLayout_DividerColor() {
        return null;
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return null;
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 0;
    }

    @Override
    public int setTabLayout_setTabMode() {
        return 0;
    }

    @Override
    public String setTabLayout_TabTextNormalColor() {
        return null;
    }

    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return null;
    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the header highlight to follow the pager, whether the page change came from a swipe or
     * from setCurrentItem in onClick.
     */
    @Override
    public void setViewPager_onPageScrolled(int position) {
        uiTopView(position);
    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public void updateData() {

        // Order matters: index 0 must be ZhangHuFragment and index 1 BaoZhengJinFragment. That
        // matches setCurrentItem in onClick and the position 0 check in uiTopView.
        List<Fragment> newfragesments = new ArrayList<>();

        newfragesments.add(new ZhangHuFragment());
        newfragesments.add(new BaoZhengJinFragment());

        // The first argument is null because the tab layout is disabled, so the pages have no
        // titles.
        updateViewPagerFragmentUI(null, newfragesments);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the header ids are matched here.
        super.onClick(v);
        int id = v.getId();
        // Ids other than the two header layouts fall through without effect.
        switch (id) {
            case R.id.layout_zhanghu:
                viewPager.setCurrentItem(0);
                break;
            case R.id.layout_baozhengjin:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
