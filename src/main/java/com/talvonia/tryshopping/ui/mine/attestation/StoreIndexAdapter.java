/*
 * Draws each store row: the company name and group name go into the first two child views, and the
 * brand logo is loaded into the image view.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CompanyInfoBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.ImageLoaderUtils;

public class StoreIndexAdapter extends SingleTypeAdapter<CompanyInfoBean> {
    public StoreIndexAdapter(Activity activity) {
        super(activity, R.layout.store_item);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_companyname, R.id.tv_groupname, R.id.company_photo};
    }

    @Override
    protected void update(int position, CompanyInfoBean item) {
        // Indexes 0, 1 and 2 follow the order of ids returned by getChildViewIds.
        setText(0, item.getCompanyName());
        setText(1, item.getGroupName());

        ImageLoaderUtils.loader(item.getBrandLogo(), (ImageView) view(2));
    }
}
