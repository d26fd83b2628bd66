/*
 * Request tagged with ApiCode "System/Suggestion/Add" that wraps one scontent string, stored
 * unchanged with no length or empty check.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/Suggestion/Add")
public class FeedbackRequest extends BaseRequest {

    private String scontent;// 反馈内容

    public FeedbackRequest(String scontent) {
        this.scontent = scontent;
    }
}
