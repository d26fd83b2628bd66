/*
 * Connects a ServiceFragment to its inflated layout. bind looks up three required views and stores
 * them in the fragment's fields. It then gives eight row views a click listener that forwards to
 * one no-argument handler each on the fragment. unbind sets the three fields back to null. bind
 * must run once the layout holding every listed id exists under source, because each lookup is
 * required rather than optional.
 */
package com.talvonia.tryshopping.ui.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.ll_tuiJian, "field 'tuiJian'");
    target.tuiJian = finder.castView(view, R.id.ll_tuiJian, "field 'tuiJian'");
    view = finder.findRequiredView(source, R.id._ll_statusService, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = finder.castView(view, R.id._ll_statusService, "field 'layoutStatusHeight'");
    view = finder.findRequiredView(source, R.id.sv_service, "field 'serviceScrollView'");
    target.serviceScrollView = finder.castView(view, R.id.sv_service, "field 'serviceScrollView'");
    // The same local is reused for each clickable row because only the listener needs it, so none
    // of these rows is kept as a field.
    view = finder.findRequiredView(source, R.id.ll_propertynotice, "method 'OnClick_Notice'");
    // DebouncingOnClickListener drops a second tap that comes in before the first has been
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Notice();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_propertyFree, "method 'OnClick_Free'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Free();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair, "method 'OnClick_Repair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Repair();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complain, "method 'OnClick_Complain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Complain();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delivery, "method 'OnClick_Delivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Delivery();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_credit, "method 'OnClick_Credit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Credit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_food, "method 'OnClick_Food'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Food();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_convenient, "method 'OnClick_Convenient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Convenient();
      }
    });
  }

  /**
   * Listeners set in bind stay attached to their views; only the three stored view references are
   * released here.
   */
  @Override public void unbind(T target) {
    target.tuiJian = null;
    target.layoutStatusHeight = null;
    target.serviceScrollView = null;
  }
}
