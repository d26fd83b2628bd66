/*
 * Extends PageResponse with a read-only DataLine list of TrainBean items, assigned nowhere in this
 * class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MyTrainListResponse extends PageResponse {

    private List<TrainBean> DataLine;

    public List<TrainBean> getDataLine() {
        return DataLine;
    }
}
