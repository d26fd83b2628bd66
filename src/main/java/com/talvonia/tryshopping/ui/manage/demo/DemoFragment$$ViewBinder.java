/*
 * Connects a DemoFragment's views and click handlers for ButterKnife. bind first lets
 * ItemListFragment$$ViewBinder bind the inherited views. It then finds each required view by id,
 * casts it and stores it on the target, failing with the quoted name if a view is missing. The
 * filter bar, return and add buttons only get DebouncingOnClickListener wrappers, which forward to
 * the fragment's OnClick_ methods and ignore rapid repeat taps. unbind calls the base unbind
 * first, then nulls the five fields set here.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class DemoFragment$$ViewBinder<T extends DemoFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    // This view is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'hot' and method 'OnClick_Hot'");
    target.hot = (TextView) finder.castView(view, R.id.tv_hot, "field 'hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Hot();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_news, "field 'news' and method 'OnClick_News'");
    target.news = (TextView) finder.castView(view, R.id.tv_news, "field 'news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_News();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = (ImageView) finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = (View) finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = (TextView) finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    view = (View) finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_AddBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AddBtn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.refresh = null;
    target.hot = null;
    target.news = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
