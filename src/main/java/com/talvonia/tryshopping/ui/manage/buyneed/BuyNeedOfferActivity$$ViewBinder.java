/*
 * Connects BuyNeedOfferActivity's form views to its fields and its two buttons to its click
 * methods. bind finds each id in the source and casts the view into the matching field. It also
 * wires ll_submit to OnClick_Submit and iv_selectType to OnClick_SelectType. unbind drops the
 * field references again.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class BuyNeedOfferActivity$$ViewBinder<T extends BuyNeedOfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent
    // from the layout, so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
    target.type = finder.castView(view, R.id.tv_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_defaultPrice, "field 'defaultPrice'");
    target.defaultPrice = finder.castView(view, R.id.tv_defaultPrice, "field 'defaultPrice'");
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run OnClick_Submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_selectType, "method 'OnClick_SelectType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_SelectType();
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.type = null;
    target.goodsName = null;
    target.price = null;
    target.remark = null;
    target.defaultPrice = null;
  }
}
