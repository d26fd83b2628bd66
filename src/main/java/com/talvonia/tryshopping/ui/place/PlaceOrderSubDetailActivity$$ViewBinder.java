/*
 * Wires the detail activity's views and click handlers. Seven fields are looked up by id and cast
 * to their declared types, and five clickable views each get a listener that calls the matching
 * OnClick_ method on the target. unbind nulls only those seven fields and leaves the listeners on
 * the views.
 */
package com.talvonia.tryshopping.ui.place;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PlaceOrderSubDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.place.PlaceOrderSubDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails, with this description naming the field, when the id is absent from
    // the layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.iv_headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_goodcount, "field 'count'");
    target.count = finder.castView(view, R.id.tv_goodcount, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_gName, "field 'gName'");
    target.gName = finder.castView(view, R.id.tv_gName, "field 'gName'");
    view = finder.findRequiredView(source, R.id.tv_price_s, "field 'gPrice'");
    target.gPrice = finder.castView(view, R.id.tv_price_s, "field 'gPrice'");
    // The view with id fl_content_dialog becomes specLinearLayout, the container the activity
    // fills with one row per spec.
    view = finder.findRequiredView(source, R.id.fl_content_dialog, "field 'specLinearLayout'");
    target.specLinearLayout = finder.castView(view, R.id.fl_content_dialog, "field 'specLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'll_spec'");
    target.ll_spec = finder.castView(view, R.id.ll_spec, "field 'll_spec'");
    view = finder.findRequiredView(source, R.id.tv_saleQ, "field 'saleCount'");
    target.saleCount = finder.castView(view, R.id.tv_saleQ, "field 'saleCount'");
    // The submit view starts the add-to-cart flow in OnClick_Sub.
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Sub'");
    // DebouncingOnClickListener suppresses further clicks that arrive in quick succession, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Sub();
      }
    });
    // Both this view and iv_closeG lead to methods that only finish the activity.
    view = finder.findRequiredView(source, R.id.finish, "method 'OnClick_Finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Finish();
      }
    });
    // iv_add and iv_del change the quantity held by the activity and shown in the count field.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'OnClick_Add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Add();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "method 'OnClick_Del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Del();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_closeG, "method 'OnClick_Hide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Hide();
      }
    });
  }

  /**
   * Only fields are cleared here; the five listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.count = null;
    target.gName = null;
    target.gPrice = null;
    target.specLinearLayout = null;
    target.ll_spec = null;
    target.saleCount = null;
  }
}
