/*
 * Connects the detail screen's layout views to the activity's fields and click handlers. `bind`
 * looks up each view by its resource id under the given source, casts it and stores it in the
 * matching activity field. It then attaches click listeners to three icons, and each listener
 * forwards the tap to a no-argument activity method. `unbind` reverses only the field half by
 * nulling the ten view references.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MaterialDetailActivity$$ViewBinder<T extends MaterialDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound first, then click handlers. findRequiredView throws when an id is absent from
   * the source, and the quoted text names the field or method in that error, so every listed view
   * must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_itemCode, "field 'itemCode'");
    // castView returns the view typed as the field's declared type, so an id pointing at a
    // different widget class fails here rather than at first use.
    target.itemCode = finder.castView(view, R.id.tv_itemCode, "field 'itemCode'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.tv_goodsName, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.tv_saleCount, "field 'saleCount'");
    target.saleCount = finder.castView(view, R.id.tv_saleCount, "field 'saleCount'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_price, "field 'price'");
    // The pager is looked up by the id R.id.vp_ exactly as it stands and stored in the field vp.
    view = finder.findRequiredView(source, R.id.vp_, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp_, "field 'vp'");
    view = finder.findRequiredView(source, R.id.ll_no_spec, "field 'noSpec'");
    target.noSpec = finder.castView(view, R.id.ll_no_spec, "field 'noSpec'");
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'specParent'");
    target.specParent = finder.castView(view, R.id.ll_spec, "field 'specParent'");
    view = finder.findRequiredView(source, R.id.ll_has_spec, "field 'hasSpec'");
    target.hasSpec = finder.castView(view, R.id.ll_has_spec, "field 'hasSpec'");
    view = finder.findRequiredView(source, R.id.tv_price_you, "field 'hasSpecTxt'");
    target.hasSpecTxt = finder.castView(view, R.id.tv_price_you, "field 'hasSpecTxt'");
    // The edit, code and share icons are not kept in fields; the local view is reused just to
    // attach each listener.
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
    // ButterKnife's debouncing listener collapses rapid repeated taps, so OnClick_Edit cannot
    // start the edit screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Edit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "method 'OnClick_erCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_erCode();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fengxiang, "method 'OnClick_Fxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Fxiang();
      }
    });
  }

  /**
   * Only the ten view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.itemCode = null;
    target.goodName = null;
    target.saleCount = null;
    target.remark = null;
    target.price = null;
    target.vp = null;
    target.noSpec = null;
    target.specParent = null;
    target.hasSpec = null;
    target.hasSpecTxt = null;
  }
}
