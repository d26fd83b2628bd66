/*
 * Binds the views of the body-check detail screen into fields of BodyCheckDetailActivity. These
 * are three report text views, twelve image views, a question text view and a web view. bind finds
 * each view by id in the source and casts it to its field's type; no click handlers are attached
 * here. unbind nulls the same seventeen fields, so both methods must be changed together whenever
 * a field is added or removed.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class BodyCheckDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.BodyCheckDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each lookup. Every findRequiredView call fails with its description if the id
		// is absent from the source, so all seventeen views must exist in the layout.
		View view;
		view = finder.findRequiredView(source, R.id.tv_reportNo, "field 'tvReportNo'");
		target.tvReportNo = finder.castView(view, R.id.tv_reportNo, "field 'tvReportNo'");
		view = finder.findRequiredView(source, R.id.tv_reportDate, "field 'tvReportDate'");
		target.tvReportDate = finder.castView(view, R.id.tv_reportDate, "field 'tvReportDate'");
		view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
		target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
		// image1 to image12 are bound one by one. The activity later groups them by field name
		// into three rows of four, so each id must sit where its row expects it.
		view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
		target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
		view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
		target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
		view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
		target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
		view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
		target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
		view = finder.findRequiredView(source, R.id.image5, "field 'image5'");
		target.image5 = finder.castView(view, R.id.image5, "field 'image5'");
		view = finder.findRequiredView(source, R.id.image6, "field 'image6'");
		target.image6 = finder.castView(view, R.id.image6, "field 'image6'");
		view = finder.findRequiredView(source, R.id.image7, "field 'image7'");
		target.image7 = finder.castView(view, R.id.image7, "field 'image7'");
		view = finder.findRequiredView(source, R.id.image8, "field 'image8'");
		target.image8 = finder.castView(view, R.id.image8, "field 'image8'");
		view = finder.findRequiredView(source, R.id.image9, "field 'image9'");
		target.image9 = finder.castView(view, R.id.image9, "field 'image9'");
		view = finder.findRequiredView(source, R.id.image10, "field 'image10'");
		target.image10 = finder.castView(view, R.id.image10, "field 'image10'");
		view = finder.findRequiredView(source, R.id.image11, "field 'image11'");
		target.image11 = finder.castView(view, R.id.image11, "field 'image11'");
		view = finder.findRequiredView(source, R.id.image12, "field 'image12'");
		target.image12 = finder.castView(view, R.id.image12, "field 'image12'");
		view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
		target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
		view = finder.findRequiredView(source, R.id.rc_webview, "field 'rcWebview'");
		// castView converts to the field's declared type, here WebView, so a different view type
		// under rc_webview fails at bind time.
		target.rcWebview = finder.castView(view, R.id.rc_webview, "field 'rcWebview'");
	}
	
	@Override
	public void unbind(T target) {
		// Clearing the fields drops the view references the activity holds once the binding is
		// released.
		target.tvReportNo = null;
		target.tvReportDate = null;
		target.tvCompanyName = null;
		target.image1 = null;
		target.image2 = null;
		target.image3 = null;
		target.image4 = null;
		target.image5 = null;
		target.image6 = null;
		target.image7 = null;
		target.image8 = null;
		target.image9 = null;
		target.image10 = null;
		target.image11 = null;
		target.image12 = null;
		target.tvQuestion = null;
		target.rcWebview = null;
	}
}
