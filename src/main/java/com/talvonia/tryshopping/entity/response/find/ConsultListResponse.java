/*
 * One page of ConsultBean entries in a private DataLine with only a getter, so it reads null until
 * filled externally.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

// 发现 家居咨询列表 
public class ConsultListResponse extends PageResponse {

    private List<ConsultBean> DataLine;


    public List<ConsultBean> getDataLine() {
        return DataLine;
    }
}
