/*
 * ButterKnife binder that looks up views by id in MediaPromotionDetailH5Activity and assigns them
 * to its package-private fields, then attaches debounced click listeners that call OnClick_Zan,
 * OnClick_List and OnClick_Fxiang. bind must run before the activity touches these fields, and
 * unbind clears the five view fields.
 */
package com.talvonia.tryshopping.x_ui.media_promotion;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class MediaPromotionDetailH5Activity$$ViewBinder<T extends MediaPromotionDetailH5Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so
   * every id here must exist in the inflated content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.layout_bottombar, "field 'layout_bottombar'");
    target.layout_bottombar = finder.castView(view, R.id.layout_bottombar, "field 'layout_bottombar'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'zan' and method 'OnClick_Zan'");
    target.zan = finder.castView(view, R.id.iv_zan, "field 'zan'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Zan();
      }
    });
    view = finder.findRequiredView(source, R.id.et_context, "field 'context'");
    target.context = finder.castView(view, R.id.et_context, "field 'context'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    // rl_list is only given a click handler and is not stored in any field.
    view = finder.findRequiredView(source, R.id.rl_list, "method 'OnClick_List'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_List();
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
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.layout_bottombar = null;
    target.zan = null;
    target.context = null;
    target.count = null;
  }
}
