/*
 * Extends PageResponse with a read-only DataLine list of ConsultBean items, assigned nowhere in
 * this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MyConsultListResponse extends PageResponse {

    private List<ConsultBean> DataLine;

    public List<ConsultBean> getDataLine() {
        return DataLine;
    }
}
