/*
 * Connects a DemoDetailActivity's views to its fields and click handlers for ButterKnife. bind
 * looks up each view by id in source through the finder, casts it to the field's type and stores
 * it on the target. findRequiredView fails with the quoted field or method name when a view is
 * absent. The edit and share icons get DebouncingOnClickListener wrappers that forward to
 * OnClick_Edit and OnClick_Fxiang and drop rapid repeat taps. unbind nulls the five view fields
 * and leaves the click listeners on their views.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.ViewPager;

public class DemoDetailActivity$$ViewBinder<T extends DemoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.vPager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.tv_total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.tv_total, "field 'total'");
    view = (View) finder.findRequiredView(source, R.id.tv_current, "field 'current'");
    target.current = (TextView) finder.castView(view, R.id.tv_current, "field 'current'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail, "field 'detail'");
    target.detail = (TextView) finder.castView(view, R.id.tv_detail, "field 'detail'");
    view = (View) finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Edit();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.total = null;
    target.current = null;
    target.title = null;
    target.detail = null;
  }
}
