/*
 * Extends BaseResponse with one page string that is read-only and assigned nowhere in this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ManageAboutResponse extends BaseResponse {

    private String page;

    public String getPage() {
        return page;
    }
}
