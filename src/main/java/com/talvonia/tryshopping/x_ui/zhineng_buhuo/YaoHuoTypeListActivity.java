/*
 * Lists selectable entries parsed from a JSON array of Bean_DataLine_SelectList, using each
 * entry's content string both as its display text and to recognise the earlier selection.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import com.talvonia.tryshopping.x_ui.common.CommonTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.List;

public class YaoHuoTypeListActivity extends CommonTypeListActivity<Bean_DataLine_SelectList> {

    @Override
    protected String getItemData(Bean_DataLine_SelectList bean) {
        return bean.content;
    }

    @Override
    protected boolean isOleSelect(Bean_DataLine_SelectList bean, String oldSelect) {
        return bean.content.equals(oldSelect);
    }


    @Override
    protected List getDataList(String jsonStr) {
        return XJsonUtils.jsonToListX(jsonStr, Bean_DataLine_SelectList.class);
    }
}
