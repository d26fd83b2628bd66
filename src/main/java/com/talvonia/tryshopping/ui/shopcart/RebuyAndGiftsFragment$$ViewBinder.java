/*
 * Connects RebuyAndGiftsFragment to its layout. bind looks up each required view by id in the
 * source, stores it in the matching package-visible field of the fragment, and attaches listeners
 * that call back into the fragment; unbind clears those field references. Both methods call the
 * parent binder first, so the inherited list views are handled before this class adds its own.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class RebuyAndGiftsFragment$$ViewBinder<T extends RebuyAndGiftsFragment> extends ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.et_Search, "field 'search' and method 'On_TextChanged'");
    target.search = finder.castView(view, R.id.et_Search, "field 'search'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.On_TextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'onClick'");
    target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_combi, "field 'tvCombi'");
    target.tvCombi = finder.castView(view, R.id.tv_combi, "field 'tvCombi'");
    view = finder.findRequiredView(source, R.id.tv_giveQty, "field 'tvGiveQty'");
    target.tvGiveQty = finder.castView(view, R.id.tv_giveQty, "field 'tvGiveQty'");
    view = finder.findRequiredView(source, R.id.ll_combi, "field 'llCombi' and method 'onClick'");
    target.llCombi = finder.castView(view, R.id.ll_combi, "field 'llCombi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toCombi, "field 'llToCombi'");
    target.llToCombi = finder.castView(view, R.id.ll_toCombi, "field 'llToCombi'");
    view = finder.findRequiredView(source, R.id.layout_zengpin_titleInfo, "field 'layout_zengpin_titleInfo'");
    target.layout_zengpin_titleInfo = finder.castView(view, R.id.layout_zengpin_titleInfo, "field 'layout_zengpin_titleInfo'");
    view = finder.findRequiredView(source, R.id.tv_zengpinInfo, "field 'tv_zengpinInfo'");
    target.tv_zengpinInfo = finder.castView(view, R.id.tv_zengpinInfo, "field 'tv_zengpinInfo'");
    // tv_submit calls the no-argument onClick, which hands the result back to the host screen; the
    // other clickable views pass themselves so the fragment can switch on their id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only field references are cleared; the listeners set in bind stay on the views, and the
    // submit, return, query and scan views were bound without fields, so there is nothing of
    // theirs to null.
    target.search = null;
    target.clearImg = null;
    target.tvCombi = null;
    target.tvGiveQty = null;
    target.llCombi = null;
    target.llToCombi = null;
    target.layout_zengpin_titleInfo = null;
    target.tv_zengpinInfo = null;
  }
}
