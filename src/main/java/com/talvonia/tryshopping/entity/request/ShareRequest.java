/*
 * Builds a company share-URL request with three constructor overloads. The first takes all four
 * values, the second drops srId, and the third takes only the content type and share target. Any
 * field a shorter overload omits stays null. Every overload reads companyId from PreferenceUtil
 * under the key "CompanyId" while the object is being built, so that preference must already hold
 * a value when the request is created.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Company/getShareUrl")
public class ShareRequest extends BaseRequest {
    private String contentType;
    private String shareTarget;
    private String companyId;
    private String contentId;
    private String srId;

    public ShareRequest(String contentType, String shareTarget, String contentId, String srId) {
        this.contentType = contentType;
        this.shareTarget = shareTarget;
        this.contentId = contentId;
        this.srId = srId;
        this.companyId = PreferenceUtil.getString("CompanyId");
    }

    public ShareRequest(String contentType, String shareTarget, String contentId) {
        this.contentType = contentType;
        this.shareTarget = shareTarget;
        this.contentId = contentId;
        this.companyId = PreferenceUtil.getString("CompanyId");
    }

    public ShareRequest(String contentType, String shareTarget) {
        this.contentType = contentType;
        this.shareTarget = shareTarget;
        this.companyId = PreferenceUtil.getString("CompanyId");
    }
}
