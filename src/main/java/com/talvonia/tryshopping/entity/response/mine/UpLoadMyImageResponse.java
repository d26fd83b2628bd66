/*
 * Extends BaseResponse with one read-only ImageUrl string, assigned nowhere in this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class UpLoadMyImageResponse extends BaseResponse {

    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }
}
