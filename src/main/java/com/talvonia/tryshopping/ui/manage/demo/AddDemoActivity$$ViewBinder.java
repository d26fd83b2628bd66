/*
 * Binds the views of the case add/edit screen to fields of an AddDemoActivity and forwards their
 * events to its handler methods. bind looks up each view by id through the Finder, which fails
 * with the quoted description if a required view is absent. It casts each view into the matching
 * target field and attaches listeners whose callbacks call the target's methods. unbind only nulls
 * the fields that bind filled; the listeners stay on the views.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class AddDemoActivity$$ViewBinder<T extends AddDemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleStr'");
    target.titleStr = finder.castView(view, R.id.tv_title, "field 'titleStr'");
    view = finder.findRequiredView(source, R.id.tv_selectedType, "field 'selectedType'");
    target.selectedType = finder.castView(view, R.id.tv_selectedType, "field 'selectedType'");
    view = finder.findRequiredView(source, R.id.tv_selectedStyle, "field 'selectedStyle'");
    target.selectedStyle = finder.castView(view, R.id.tv_selectedStyle, "field 'selectedStyle'");
    view = finder.findRequiredView(source, R.id.tv_selectedhType, "field 'selectedHType'");
    target.selectedHType = finder.castView(view, R.id.tv_selectedhType, "field 'selectedHType'");
    // One lookup serves both the size field and its text watcher; the cast to TextView holds
    // because EditText extends it.
    view = finder.findRequiredView(source, R.id.et_size, "field 'size' and method 'OnTextChanged'");
    target.size = finder.castView(view, R.id.et_size, "field 'size'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }
      // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback declared on
      // the target method, so OnTextChanged runs after the text has been updated.
      @Override
      public void afterTextChanged(Editable s) {
        target.OnTextChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'title'");
    target.title = finder.castView(view, R.id.et_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.iv_isCheck, "field 'isCheck' and method 'OnClick_Checked'");
    target.isCheck = finder.castView(view, R.id.iv_isCheck, "field 'isCheck'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // posts its reset, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Checked();
      }
    });
    // The save, type, style and house-type buttons get listeners only, with no field on the
    // target.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'OnClick_Save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Save();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_type, "method 'OnClick_TYPE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_TYPE();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_style, "method 'OnClick_Styel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Styel();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hType, "method 'OnClick_HType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_HType();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay attached and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.titleStr = null;
    target.selectedType = null;
    target.selectedStyle = null;
    target.selectedHType = null;
    target.size = null;
    target.title = null;
    target.remark = null;
    target.isCheck = null;
  }
}
