/*
 * Connects the navigation fragment's four view fields to the views with matching ids found through
 * the finder, and sets them back to null on unbind so the fragment no longer holds those views.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

import hyl.xsdk.sdk.framework.view.subview.imageview.XRoundImageView;

public class NavFragment$$ViewBinder<T extends NavFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the layout must
    // contain all four ids; the quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.elv, "field 'elv'");
    target.elv = finder.castView(view, R.id.elv, "field 'elv'");
    view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'iv_company_logo'");
    target.iv_company_logo = finder.castView(view, R.id.iv_company_logo, "field 'iv_company_logo'");
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tv_storeName'");
    target.tv_storeName = finder.castView(view, R.id.tv_storeName, "field 'tv_storeName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
  }

  @Override
  public void unbind(T target) {
    target.elv = null;
    target.iv_company_logo = null;
    target.tv_storeName = null;
    target.tv_userName = null;
  }
}
