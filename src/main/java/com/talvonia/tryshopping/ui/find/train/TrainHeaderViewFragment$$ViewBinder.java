/*
 * Wires a TrainHeaderViewFragment to its layout. bind fetches the required rl_h, iv_head and
 * tv_title views into layout, head and title, and makes a click on the head image call
 * OnClick_Details. unbind nulls all three fields.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class TrainHeaderViewFragment$$ViewBinder<T extends TrainHeaderViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_h, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.rl_h, "field 'layout'");
    // A single lookup serves both the field and the click binding, which is why the message names
    // both.
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'head' and method 'OnClick_Details'");
    target.head = (ImageView) finder.castView(view, R.id.iv_head, "field 'head'");
    // DebouncingOnClickListener drops a click that follows another too closely, so quick double
    // taps open the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_Details();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.head = null;
    target.title = null;
  }
}
