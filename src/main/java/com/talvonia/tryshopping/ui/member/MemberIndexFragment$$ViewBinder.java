/*
 * Binds the member list fragment's views to its fields and connects taps and text edits to its
 * handler methods. bind first lets the superclass bind the list views it shares with other list
 * fragments, then looks up each view by id, stores it on the target and attaches listeners that
 * call the target. unbind clears the same fields after the superclass has cleared its own, so the
 * fragment stops holding views that belong to a destroyed layout.
 */
package com.talvonia.tryshopping.ui.member;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment$$ViewBinder;
import com.talvonia.tryshopping.widgets.FilterTextView;

public class MemberIndexFragment$$ViewBinder<T extends MemberIndexFragment> extends ItemListFragment$$ViewBinder<T> {
  /**
   * In ButterKnife, findRequiredView throws if the id is not in the layout, and castView throws if
   * the view has the wrong type. The quoted description only names the field or method in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The same local is reused for each lookup, so each listener must be attached before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.sr_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.sr_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clearImg' and method 'OnClick_ClearInput'");
    target.clearImg = finder.castView(view, R.id.clear, "field 'clearImg'");
    // ButterKnife's debouncing listener ignores further taps that arrive before the current tap
    // has been handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_ClearInput();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news, "field 'news' and method 'OnClick_News'");
    target.news = finder.castView(view, R.id.tv_news, "field 'news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_News();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
    target.tv_noData = finder.castView(view, R.id.tv_noData, "field 'tv_noData'");
    view = finder.findRequiredView(source, R.id.tv_hyd, "field 'hyd' and method 'OnClick_Hyd'");
    target.hyd = finder.castView(view, R.id.tv_hyd, "field 'hyd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Hyd();
      }
    });
    view = finder.findRequiredView(source, R.id.et_Search, "field 'search' and method 'On_TextChanged'");
    target.search = finder.castView(view, R.id.et_Search, "field 'search'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.On_TextChanged();
      }
      // Only onTextChanged is used, so the other two callbacks are left empty.
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addMember, "field 'addIco'");
    target.addIco = finder.castView(view, R.id.iv_addMember, "field 'addIco'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterTxt'");
    target.filterTxt = finder.castView(view, R.id.filter_text, "field 'filterTxt'");
    view = finder.findRequiredView(source, R.id.iv_memberSlc, "field 'ivMemberSlc'");
    target.ivMemberSlc = finder.castView(view, R.id.iv_memberSlc, "field 'ivMemberSlc'");
    view = finder.findRequiredView(source, R.id.ll_selectAll, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = finder.castView(view, R.id.ll_selectAll, "field 'llSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick_submit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_submit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sendMessage, "field 'llSendMessage'");
    target.llSendMessage = finder.castView(view, R.id.ll_sendMessage, "field 'llSendMessage'");
    view = finder.findRequiredView(source, R.id.tv_fm, "field 'ft' and method 'OnClick'");
    target.ft = finder.castView(view, R.id.tv_fm, "field 'ft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
    // These two views are bound only to methods, not to fields, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.common_filter, "method 'OnClick_Filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Filter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_query, "method 'OnClick_Query'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Query();
      }
    });
  }

  /**
   * Only fields are nulled here. The listeners stay on the views, and each one still holds the
   * target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.refresh = null;
    target.clearImg = null;
    target.news = null;
    target.tv_noData = null;
    target.hyd = null;
    target.search = null;
    target.addIco = null;
    target.filterImg = null;
    target.filterTxt = null;
    target.ivMemberSlc = null;
    target.llSelectAll = null;
    target.tvSubmit = null;
    target.llSendMessage = null;
    target.ft = null;
  }
}
