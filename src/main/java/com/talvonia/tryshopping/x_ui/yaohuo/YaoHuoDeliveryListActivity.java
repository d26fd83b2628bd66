/*
 * Supplies the delivery-type rows for the shared type-list screen. It parses the passed JSON into
 * Bean_yaohuo_deliveryType items, shows each item's deliveryName, and marks the row whose name
 * equals the previous selection.
 */
package com.talvonia.tryshopping.x_ui.yaohuo;

import com.talvonia.tryshopping.x_ui.common.CommonTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.yaohuo.Bean_yaohuo_deliveryType;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.List;

public class YaoHuoDeliveryListActivity extends CommonTypeListActivity<Bean_yaohuo_deliveryType> {

    @Override
    protected String getItemData(Bean_yaohuo_deliveryType bean) {
        return bean.deliveryName;
    }

    @Override
    protected boolean isOleSelect(Bean_yaohuo_deliveryType bean,String oldSelect) {
        // equals is called on deliveryName, so a null name throws NullPointerException; a null
        // oldSelect simply gives false.
        return bean.deliveryName.equals(oldSelect);
    }

    @Override
    protected List getDataList(String jsonStr) {
        return XJsonUtils.jsonToListX(jsonStr, Bean_yaohuo_deliveryType.class);
    }


}
