/*
 * Carries one read-only string, gid, which is null when unset.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class NBoxResponse extends BaseResponse {

    private String gid;

    public String getGid() {
        return gid;
    }
}
