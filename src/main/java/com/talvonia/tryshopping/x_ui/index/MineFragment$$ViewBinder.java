/*
 * Connects MineFragment's view fields and click handlers to the views of an inflated layout, and
 * later releases those references. bind runs once per view. It looks each view up by its resource
 * id as a required view. Where there is a field, it casts the view to that field's declared type
 * and stores it on the target. Where the view has a handler, it attaches a debouncing click
 * listener that calls one no-argument method on the target. unbind clears only the stored fields,
 * so bind must run before the fragment uses any of them.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, such as the fragment's inflated view. The views are
   * handled one after another in a fixed sequence. Lookup fails as soon as a required id is
   * absent, so a layout missing any of these ids stops the binding partway through.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view takes two steps: a required lookup, then castView to the target field's type. The
    // quoted text only names the field, so a failing lookup or cast can say which member it was
    // for.
    view = finder.findRequiredView(source, R.id.rl_info, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_info, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_sf, "field 'sf'");
    target.sf = finder.castView(view, R.id.tv_sf, "field 'sf'");
    view = finder.findRequiredView(source, R.id.tv_jioabanstate, "field 'tv_jioabanstate'");
    target.tv_jioabanstate = finder.castView(view, R.id.tv_jioabanstate, "field 'tv_jioabanstate'");
    view = finder.findRequiredView(source, R.id.tv_renzhengzhong, "field 'tvRenzhengzhong'");
    target.tvRenzhengzhong = finder.castView(view, R.id.tv_renzhengzhong, "field 'tvRenzhengzhong'");
    view = finder.findRequiredView(source, R.id.tv_groupNum, "field 'tvGroupNum'");
    target.tvGroupNum = finder.castView(view, R.id.tv_groupNum, "field 'tvGroupNum'");
    // This view is both stored in a field and given a handler, so the description names both. The
    // same pattern is used for llPerformance, llAward, attestationMine and passAttestation.
    view = finder.findRequiredView(source, R.id.ll_saleSituation, "field 'llSaleSituation' and method 'onClick_saleSituation'");
    target.llSaleSituation = finder.castView(view, R.id.ll_saleSituation, "field 'llSaleSituation'");
    // The listener holds the final target reference and calls the handler with no arguments; the
    // clicked view p0 is ignored. DebouncingOnClickListener ignores rapid repeat clicks, so a
    // quick double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_saleSituation();
      }
    });
    // Tapping the ll_performance row calls OnClick_Topic; the handler name and the row id differ.
    view = finder.findRequiredView(source, R.id.ll_performance, "field 'llPerformance' and method 'OnClick_Topic'");
    target.llPerformance = finder.castView(view, R.id.ll_performance, "field 'llPerformance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Topic();
      }
    });
    // ll_jiaoban is only stored, so the fragment can show or hide it. The hand-over tap handler is
    // attached to the separate id ll_jiaojieban further down.
    view = finder.findRequiredView(source, R.id.ll_jiaoban, "field 'll_jiaoban'");
    target.ll_jiaoban = finder.castView(view, R.id.ll_jiaoban, "field 'll_jiaoban'");
    view = finder.findRequiredView(source, R.id.ll_award, "field 'llAward' and method 'OnClick_award'");
    target.llAward = finder.castView(view, R.id.ll_award, "field 'llAward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_award();
      }
    });
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'userPhoto'");
    target.userPhoto = finder.castView(view, R.id.cover_user_photo, "field 'userPhoto'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'storeCode'");
    target.storeCode = finder.castView(view, R.id.tv_store, "field 'storeCode'");
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'StoreName'");
    target.StoreName = finder.castView(view, R.id.tv_storeName, "field 'StoreName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_attestationMine, "field 'attestationMine' and method 'OnClick_Attestation'");
    target.attestationMine = finder.castView(view, R.id.tv_attestationMine, "field 'attestationMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Attestation();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_defaultAttestation, "field 'defaultAttestation'");
    target.defaultAttestation = finder.castView(view, R.id.ll_defaultAttestation, "field 'defaultAttestation'");
    view = finder.findRequiredView(source, R.id.ll_passAttestation, "field 'passAttestation' and method 'OnClick_MyStoreInfo'");
    target.passAttestation = finder.castView(view, R.id.ll_passAttestation, "field 'passAttestation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_MyStoreInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accredit, "field 'accreditLayout'");
    target.accreditLayout = finder.castView(view, R.id.ll_accredit, "field 'accreditLayout'");
    // From here to the end, views only get a click handler and no field. unbind therefore has
    // nothing to clear for them, and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'OnClick_Setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Setting();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jiaojieban, "method 'OnClick_jiaojieban'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_jiaojieban();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'OnClick_Collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick_Collect();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_belongsTo, "method 'onClick_belongsTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_belongsTo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_faxian, "method 'onClick_faxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_faxian();
      }
    });
    // The handler is called by its name as it stands, onClick_elpCenter, so renaming the method
    // means changing this call too.
    view = finder.findRequiredView(source, R.id.ll_helpCenter, "method 'onClick_elpCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_elpCenter();
      }
    });
  }

  /**
   * Sets the same seventeen fields that bind assigned back to null, which lets the fragment drop
   * its views after its view is destroyed. Listeners are not removed, and any later code that
   * touches these fields will hit null.
   */
  @Override public void unbind(T target) {
    target.relativeLayout = null;
    target.sf = null;
    target.tv_jioabanstate = null;
    target.tvRenzhengzhong = null;
    target.tvGroupNum = null;
    target.llSaleSituation = null;
    target.llPerformance = null;
    target.ll_jiaoban = null;
    target.llAward = null;
    target.userPhoto = null;
    target.storeCode = null;
    target.StoreName = null;
    target.userName = null;
    target.attestationMine = null;
    target.defaultAttestation = null;
    target.passAttestation = null;
    target.accreditLayout = null;
  }
}
