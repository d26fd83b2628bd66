package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class NavActivity$$ViewBinder<T extends NavActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp' and method 'onPageSelected'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    ((ViewPager) view).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_manager, "field 'iv_manager'");
    target.iv_manager = finder.castView(view, R.id.iv_manager, "field 'iv_manager'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tv_manager'");
    target.tv_manager = finder.castView(view, R.id.tv_manager, "field 'tv_manager'");
    view = finder.findRequiredView(source, R.id.iv_find, "field 'iv_find'");
    target.iv_find = finder.castView(view, R.id.iv_find, "field 'iv_find'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tv_find'");
    target.tv_find = finder.castView(view, R.id.tv_find, "field 'tv_find'");
    view = finder.findRequiredView(source, R.id.iv_renwu, "field 'iv_renwu'");
    target.iv_renwu = finder.castView(view, R.id.iv_renwu, "field 'iv_renwu'");
    view = finder.findRequiredView(source, R.id.tv_rewu, "field 'tv_rewu'");
    target.tv_rewu = finder.castView(view, R.id.tv_rewu, "field 'tv_rewu'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.iv_hasNewRW, "field 'iv_hasNewRW'");
    target.iv_hasNewRW = finder.castView(view, R.id.iv_hasNewRW, "field 'iv_hasNewRW'");
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
    target.iv_manager = null;
    target.tv_manager = null;
    target.iv_find = null;
    target.tv_find = null;
    target.iv_renwu = null;
    target.tv_rewu = null;
    target.iv_mine = null;
    target.tv_mine = null;
    target.iv_hasNewRW = null;
  }
}
