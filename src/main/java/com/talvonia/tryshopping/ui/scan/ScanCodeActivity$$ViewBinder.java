/*
 * Copies views from the inflated scan layout into ScanCodeActivity's fields and attaches its two
 * click handlers. bind looks up each layout id and stores the located view in the matching field.
 * It reuses one local variable, so each listener is set on the view fetched just before it. unbind
 * nulls every field that bind assigned, so the activity drops its view references.
 */
package com.talvonia.tryshopping.ui.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * Typed on T extends ScanCodeActivity, so the same binder also serves subclasses, which inherit
 * these fields.
 */
public class ScanCodeActivity$$ViewBinder<T extends ScanCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text names the field
        // in that error, so each string should keep matching the field it describes.
        view = finder.findRequiredView(source, R.id.iv_scanQ, "field 'mIvScanQ'");
        // castView converts the found View to the field's declared type and reports the same field
        // name if that cast fails.
        target.mIvScanQ = finder.castView(view, R.id.iv_scanQ, "field 'mIvScanQ'");
        view = finder.findRequiredView(source, R.id.iv_scanOrder, "field 'mIvScanOrder'");
        target.mIvScanOrder = finder.castView(view, R.id.iv_scanOrder, "field 'mIvScanOrder'");
        view = finder.findRequiredView(source, R.id.iv_scanLine, "field 'mIvScanLine'");
        target.mIvScanLine = finder.castView(view, R.id.iv_scanLine, "field 'mIvScanLine'");

        view = finder.findRequiredView(source, R.id.tv_scanQ, "field 'mScanQ'");
        target.mScanQ = finder.castView(view, R.id.tv_scanQ, "field 'mScanQ'");
        view = finder.findRequiredView(source, R.id.tv_scanLine, "field 'mScanLine'");
        target.mScanLine = finder.castView(view, R.id.tv_scanLine, "field 'mScanLine'");
        view = finder.findRequiredView(source, R.id.tv_scanOrder, "field 'mScanOrder'");
        target.mScanOrder = finder.castView(view, R.id.tv_scanOrder, "field 'mScanOrder'");

        view = finder.findRequiredView(source, R.id.et_query, "field 'queryTxt'");
        target.queryTxt = finder.castView(view, R.id.et_query, "field 'queryTxt'");
        // A single lookup feeds both the scanCount field and the click listener below, hence the
        // combined description.
        view = finder.findRequiredView(source, R.id.ll_scanCount, "field 'scanCount' and method 'onClick'");
        target.scanCount = finder.castView(view, R.id.ll_scanCount, "field 'scanCount'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // runs target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_scanCount, "field 'count'");
        target.count = finder.castView(view, R.id.tv_scanCount, "field 'count'");
        view = finder.findRequiredView(source, R.id.tv_scanYiSao, "field 'mYiSao'");
        target.mYiSao = finder.castView(view, R.id.tv_scanYiSao, "field 'mYiSao'");

        view = finder.findRequiredView(source, R.id.tv_shouyin, "field 'tvShouyin'");
        target.tvShouyin = finder.castView(view, R.id.tv_shouyin, "field 'tvShouyin'");
        view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'");
        target.tvKucun = finder.castView(view, R.id.tv_kucun, "field 'tvKucun'");
        view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
        target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
        view = finder.findRequiredView(source, R.id.iv_shouyin, "field 'ivShouyin'");
        target.ivShouyin = finder.castView(view, R.id.iv_shouyin, "field 'ivShouyin'");
        view = finder.findRequiredView(source, R.id.iv_kucun, "field 'ivKucun'");
        target.ivKucun = finder.castView(view, R.id.iv_kucun, "field 'ivKucun'");
        view = finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
        target.ivMember = finder.castView(view, R.id.iv_member, "field 'ivMember'");
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        // iv_query gets a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_query, "method 'OnClick_Query'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Query();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are reset here; the listeners set in bind stay on their views and still
        // reference target.
        target.mIvScanQ = null;
        target.mIvScanOrder = null;
        target.mIvScanLine = null;

        target.mScanQ = null;
        target.mScanLine = null;
        target.mScanOrder = null;

        target.queryTxt = null;
        target.scanCount = null;
        target.count = null;
        target.mYiSao = null;

        target.tvShouyin = null;
        target.tvKucun = null;
        target.tvMember = null;
        target.ivShouyin = null;
        target.ivKucun = null;
        target.ivMember = null;
        target.ivReturn = null;
        target.tvTitle = null;
    }
}
