/*
 * Returns the fragment_exchange_goods layout id from getContentView and adds no other behavior.
 */
package com.talvonia.tryshopping.ui.exchange;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;

public class ExchangeGoodsFragment extends BaseFragment{
    @Override
    protected int getContentView() {
        return R.layout.fragment_exchange_goods;
    }


}
