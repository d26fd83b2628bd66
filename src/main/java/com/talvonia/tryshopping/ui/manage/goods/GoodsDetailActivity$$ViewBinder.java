/*
 * Binds the product detail screen's views to GoodsDetailActivity's fields and connects its clicks
 * to the activity's methods. bind looks up each view by id in source and assigns it, or only
 * attaches a click handler. unbind clears the same fields afterward. The activity's view fields
 * have package access so this class, in the same package, can assign them. Several fields are
 * bound to ids with different names, such as noSpecCount to ll_specList and hasSpecTxt to
 * tv_price_you, so search by id when tracing a field to the layout.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each findRequiredView is followed by either castView or
    // setOnClickListener on that same view.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so a layout change that drops any id here makes binding fail as soon as it
    // runs.
    view = finder.findRequiredView(source, R.id.tv_itemCode, "field 'itemCode'");
    // castView converts the view to the field's declared type and uses the same description if
    // that type does not match.
    target.itemCode = finder.castView(view, R.id.tv_itemCode, "field 'itemCode'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.tv_goodsName, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.tv_saleCount, "field 'saleCount'");
    target.saleCount = finder.castView(view, R.id.tv_saleCount, "field 'saleCount'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.tv_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_shopCount, "field 'shopCount'");
    target.shopCount = finder.castView(view, R.id.tv_shopCount, "field 'shopCount'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'moneyCount'");
    target.moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'moneyCount'");
    view = finder.findRequiredView(source, R.id.ll_specList, "field 'noSpecCount'");
    target.noSpecCount = finder.castView(view, R.id.ll_specList, "field 'noSpecCount'");
    // addControl is both kept as a field and given a click handler, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.addControl, "field 'addControl' and method 'setAddControl'");
    target.addControl = finder.castView(view, R.id.addControl, "field 'addControl'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one fast double tap on the add button calls setAddControl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddControl();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'noSpecTotal'");
    target.noSpecTotal = finder.castView(view, R.id.tv_count, "field 'noSpecTotal'");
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
    // Views bound only for a click, like this one and the ones below, get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_del, "method 'Del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Del();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'Add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Add();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_AddShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_AddShopCart();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toShop, "method 'OnClick_ToShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_ToShop();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'OnClick_Edit'");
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
   * Nulls exactly the fifteen fields that bind assigned, so the activity stops holding its views;
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.itemCode = null;
    target.goodName = null;
    target.saleCount = null;
    target.remark = null;
    target.price = null;
    target.shopCount = null;
    target.moneyCount = null;
    target.noSpecCount = null;
    target.addControl = null;
    target.noSpecTotal = null;
    target.vp = null;
    target.noSpec = null;
    target.specParent = null;
    target.hasSpec = null;
    target.hasSpecTxt = null;
  }
}
