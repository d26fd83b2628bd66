/*
 * Wires StoreAddActivity's form to its layout. bind finds each view by resource id, casts it into
 * the matching package-private field of the activity, and gives clickable views a listener that
 * calls the activity's handler method. unbind clears the same fields so the activity no longer
 * holds them. bind must run before any handler or other activity code reads those fields, because
 * each handler uses the bound views directly.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class StoreAddActivity$$ViewBinder<T extends StoreAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, with the description text in its message, when the id is
   * absent from source, so a layout missing any of these ids stops binding at that view. The local
   * view is reused for every lookup, and target is final so the anonymous listeners can capture
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_storeName, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.et_storeName, "field 'storeName'");
    // This view is both stored in a field and given a click handler. DebouncingOnClickListener
    // drops further clicks that arrive before it re-enables, so a fast double tap calls
    // OnClick_BeginTime once.
    view = finder.findRequiredView(source, R.id.et_beginTime, "field 'beginTime' and method 'OnClick_BeginTime'");
    target.beginTime = finder.castView(view, R.id.et_beginTime, "field 'beginTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_BeginTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'endTime' and method 'OnClick_EndTime'");
    target.endTime = finder.castView(view, R.id.tv_endTime, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_EndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'city'");
    target.city = finder.castView(view, R.id.tv_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'address'");
    target.address = finder.castView(view, R.id.et_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.et_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.et_hzName, "field 'hzName'");
    target.hzName = finder.castView(view, R.id.et_hzName, "field 'hzName'");
    view = finder.findRequiredView(source, R.id.et_hzNumber, "field 'hzNumber'");
    target.hzNumber = finder.castView(view, R.id.et_hzNumber, "field 'hzNumber'");
    view = finder.findRequiredView(source, R.id.et_dzName, "field 'dzName'");
    target.dzName = finder.castView(view, R.id.et_dzName, "field 'dzName'");
    view = finder.findRequiredView(source, R.id.et_dzNumber, "field 'dzNumber'");
    target.dzNumber = finder.castView(view, R.id.et_dzNumber, "field 'dzNumber'");
    // The placeholder container and the image view for the same photo each get a handler, so the
    // picker opens whether the empty placeholder or the loaded image is tapped. The activity hides
    // the placeholder and shows the image once a photo is set.
    view = finder.findRequiredView(source, R.id.rl_storeImage, "field 'storeParent' and method 'OnClick_StoreImage'");
    target.storeParent = finder.castView(view, R.id.rl_storeImage, "field 'storeParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_StoreImage();
      }
    });
    // OnClick_StoreImageI runs the same steps as OnClick_StoreImage in the activity, so both views
    // for the store photo behave alike.
    view = finder.findRequiredView(source, R.id.iv_storeImages, "field 'storeImages' and method 'OnClick_StoreImageI'");
    target.storeImages = finder.castView(view, R.id.iv_storeImages, "field 'storeImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_StoreImageI();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_idCardImage, "field 'idCardParent' and method 'OnClick_IdCardImage'");
    target.idCardParent = finder.castView(view, R.id.rl_idCardImage, "field 'idCardParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_IdCardImage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idCardImages, "field 'idCardImages' and method 'OnClick_IdCardImages'");
    target.idCardImages = finder.castView(view, R.id.iv_idCardImages, "field 'idCardImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_IdCardImages();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_businessImage, "field 'businessParent' and method 'OnClick_BusinessImage'");
    target.businessParent = finder.castView(view, R.id.rl_businessImage, "field 'businessParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_BusinessImage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_businessImages, "field 'businessImages' and method 'OnClick_BusinessImagess'");
    target.businessImages = finder.castView(view, R.id.iv_businessImages, "field 'businessImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_BusinessImagess();
      }
    });
    // agree, logo, manageType and storeCode are only stored here. Taps on agree and logo are
    // handled through the separate container views bound below.
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.iv_agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.iv_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tv_manage_type, "field 'manageType'");
    target.manageType = finder.castView(view, R.id.tv_manage_type, "field 'manageType'");
    view = finder.findRequiredView(source, R.id.et_storeCode, "field 'storeCode'");
    target.storeCode = finder.castView(view, R.id.et_storeCode, "field 'storeCode'");
    // These containers are looked up only to receive click listeners and are kept in no field,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_iv_agree, "method 'OnClick_Agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_Agree();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'OnClick_Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logo, "method 'Onclick_LOGO'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick_LOGO();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manage_type, "method 'OnClick_Manage_Type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_Manage_Type();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Address, "method 'OnClick_SelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick_SelectCity();
      }
    });
  }

  /**
   * Sets back to null exactly the fields that bind assigned. The click listeners stay attached to
   * the views and still call into the target.
   */
  @Override public void unbind(T target) {
    target.storeName = null;
    target.beginTime = null;
    target.endTime = null;
    target.phoneNumber = null;
    target.city = null;
    target.address = null;
    target.remark = null;
    target.hzName = null;
    target.hzNumber = null;
    target.dzName = null;
    target.dzNumber = null;
    target.storeParent = null;
    target.storeImages = null;
    target.idCardParent = null;
    target.idCardImages = null;
    target.businessParent = null;
    target.businessImages = null;
    target.agree = null;
    target.logo = null;
    target.manageType = null;
    target.storeCode = null;
  }
}
