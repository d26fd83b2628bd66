/*
 * Adapts the shared type-picker screen to deposit types: it parses rows from a JSON array of
 * Bean_depositType, shows orderDocTypeName for each, and marks as the previous choice any row
 * whose orderDocTypeId equals the old selection string.
 */
package com.talvonia.tryshopping.x_ui.member.depositOrder;

import com.talvonia.tryshopping.x_ui.common.CommonTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositType;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.List;

public class DepositTypeListActivity extends CommonTypeListActivity<Bean_depositType> {
    @Override
    protected String getItemData(Bean_depositType bean_depositType) {
        return bean_depositType.orderDocTypeName;
    }

    @Override
    protected boolean isOleSelect(Bean_depositType bean_depositType, String oldSelect) {
        return bean_depositType.orderDocTypeId.equals(oldSelect);
    }

    @Override
    protected List getDataList(String jsonStr) {
        return  XJsonUtils.jsonToListX(jsonStr, Bean_depositType.class);
    }
}
