/*
 * Asks for upload form parameters for an image, carrying only the upload type string the caller
 * chooses.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/GetUpyunFormParams")
public class UpLoadImageRequest extends BaseRequest {
    private String uploadType;

    public UpLoadImageRequest(String uploadType) {
        this.uploadType = uploadType;
    }

}
