/*
 * Returns a full list of user types. It extends BaseResponse, so it carries no paging.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.UserTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class UserTypeResponse extends BaseResponse {
    private List<UserTypeBean> DataLine;

    public List<UserTypeBean> getDataLine() {
        return DataLine;
    }
}
