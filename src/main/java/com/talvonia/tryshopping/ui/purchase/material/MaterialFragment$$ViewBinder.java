/*
 * Connects MaterialFragment's layout to its fields and handlers using ButterKnife. bind first lets
 * the parent list binder attach its own views. It then looks up each required view by id, stores
 * it in the matching fragment field, and attaches listeners that forward clicks or text edits to
 * the fragment's methods. unbind mirrors this by calling the parent first and then clearing only
 * the stored view fields. Views wired only for clicks (return, add, price header, query, scan,
 * filter) get no field, so there is nothing to clear for them.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;

public class MaterialFragment$$ViewBinder<T extends MaterialFragment> extends ItemListFragment$$ViewBinder<T> {
  /**
   * source is the root the finder searches. findRequiredView fails with an error carrying the
   * quoted description when an id is missing from the layout. castView fails the same way when the
   * view is not of the field's type. A renamed or removed view therefore surfaces here at bind
   * time rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
    target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap normally reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_ClearInput();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news_desc' and method 'OnClick_News'");
    target.news_desc = finder.castView(view, R.id.tv_news, "field 'news_desc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_News();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'sale_desc' and method 'OnClick_Sale'");
    target.sale_desc = finder.castView(view, R.id.tv_sale, "field 'sale_desc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Sale();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'queryText' and method 'On_TextChanged'");
    target.queryText = finder.castView(view, R.id.et_search, "field 'queryText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.On_TextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_by_txt, "field 'price_desc'");
    target.price_desc = finder.castView(view, R.id.tv_order_by_txt, "field 'price_desc'");
    view = finder.findRequiredView(source, R.id.iv_order_by_img, "field 'order_by_img'");
    target.order_by_img = finder.castView(view, R.id.iv_order_by_img, "field 'order_by_img'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    // From here on, views are only given listeners and are never stored on the fragment.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'OnClick_Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Return();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addBtn, "method 'OnClick_ADDGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_ADDGoods();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc_price, "method 'OnClick_Price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Price();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_query, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scanCode, "method 'OnClick_scanCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_scanCode();
      }
    });
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views themselves.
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
