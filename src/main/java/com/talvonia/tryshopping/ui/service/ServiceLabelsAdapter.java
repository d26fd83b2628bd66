/*
 * Adapter that renders each Labels item with the service_label_item layout, writing its content
 * into the label text view.
 */
package com.talvonia.tryshopping.ui.service;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

public class ServiceLabelsAdapter extends SingleTypeAdapter<Labels> {
	public ServiceLabelsAdapter(Activity activity) {
		super(activity , R.layout.service_label_item);
	}

	@Override
	protected int[] getChildViewIds() {
		return new int[] {
				R.id.tv_labelname
		};
	}

	@Override
	protected void update(int position, Labels item){
		// Index 0 refers to the first id returned by getChildViewIds.
		setText(0 , item.getContent());
	}
}
