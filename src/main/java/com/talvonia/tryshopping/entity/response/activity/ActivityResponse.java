/*
 * Extends PageResponse and adds only a list of ActivityItemBean items. The list is null when
 * unset.
 */
package com.talvonia.tryshopping.entity.response.activity;

import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ActivityResponse extends PageResponse {

    private List<ActivityItemBean> DataLine;

    public List<ActivityItemBean> getDataLine() {
        return DataLine;
    }
}
