/*
 * Shows the exhibition_main_vivo5 layout through BaseFragment, adding nothing beyond the base view
 * setup.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;

public class ExhibitionFragment_Vivo5 extends BaseFragment {

    public ExhibitionFragment_Vivo5() {
    }

    @Override
    protected int getContentView() {
        return R.layout.exhibition_main_vivo5;
    }

    @Override
    public void xInitView(View view) {
        super.xInitView(view);
    }

}
