/*
 * Connects GoodsFragment's fields and handlers to the views in its inflated layout, after the
 * parent binder has done the same for the fields GoodsFragment inherits. bind looks up each id
 * once, casts it into the matching field, and attaches a listener that forwards the event to a
 * fragment method. unbind clears those fields again so the fragment holds no views after teardown.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class GoodsFragment$$ViewBinder<T extends com.talvonia.tryshopping.ui.manage.goods.GoodsFragment> extends com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its inherited fields first; the lookups below rely only on the same source.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
    target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap runs OnClick_ClearInput once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_ClearInput();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news_desc' and method 'OnClick_News'");
    target.news_desc = finder.castView(view, R.id.tv_news, "field 'news_desc'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_News();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'sale_desc' and method 'OnClick_Sale'");
    target.sale_desc = finder.castView(view, R.id.tv_sale, "field 'sale_desc'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Sale();
        }
      });
    // Only onTextChanged forwards, so On_TextChanged runs on every edit, including the setText("")
    // from OnClick_ClearInput, and keeps the clear icon in step with the text.
    view = finder.findRequiredView(source, R.id.et_search, "field 'queryText' and method 'On_TextChanged'");
    target.queryText = finder.castView(view, R.id.et_search, "field 'queryText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.On_TextChanged();
      }

      // Intentionally empty; TextWatcher requires all three callbacks.
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    // These four views are bound to fields only; they get no listener here.
    view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'price_desc'");
    target.price_desc = finder.castView(view, R.id.tv_order_by_txt, "field 'price_desc'");
    view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // From here on, views are looked up only to attach click handlers and are not kept in any
    // field.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Return();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_ADDGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_ADDGoods();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Price();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_query, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_scanCode();
        }
      });
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick_Filter();
        }
      });
  }

  /**
   * Clears exactly the fields assigned in bind, after the parent clears its own fields. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.clearImg = null;
    target.news_desc = null;
    target.sale_desc = null;
    target.queryText = null;
    target.price_desc = null;
    target.order_by_img = null;
    target.filterImg = null;
    target.filterTxt = null;
  }
}
