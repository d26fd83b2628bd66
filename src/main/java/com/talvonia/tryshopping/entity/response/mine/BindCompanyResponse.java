/*
 * Extends BaseResponse with a read-only DataLine list of CompanyInfoBean items, assigned nowhere
 * in this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.CompanyInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class BindCompanyResponse extends BaseResponse {

    private List<CompanyInfoBean> DataLine;

    public List<CompanyInfoBean> getDataLine() {
        return DataLine;
    }
}
