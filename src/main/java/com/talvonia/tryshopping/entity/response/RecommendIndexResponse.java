/*
 * Extends PageResponse and adds only a list of RecommendBean items. The list stays null when it is
 * never assigned.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.RecommendBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class RecommendIndexResponse extends PageResponse {

    private List<RecommendBean> DataLine;

    public List<RecommendBean> getDataLine() {
        return DataLine;
    }
}
