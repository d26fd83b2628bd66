/*
 * Checks each HTTP response delivered to notifyHttpResponse against the numeric "ResultInt" field.
 * Anything other than a JSONObject is ignored. Code 9999 clears the stored token and opens
 * LoginActivity, and code 8888 opens BindCompanyActivity.
 */
package com.talvonia.tryshopping.util.sdk.operation.base;

import com.talvonia.tryshopping.ui.mine.attestation.BindCompanyActivity;
import com.talvonia.tryshopping.util.sdk.android.base.BaseSDKHttpFragment;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import org.json.JSONObject;

public abstract class Base_Operation_Http_Fragment extends BaseSDKHttpFragment {

    @Override
    public void notifyHttpResponse(Object obj) {
        parseResponse(obj);
    }

    private void parseResponse(Object obj) {
        if (obj instanceof JSONObject) {
            parseJson((JSONObject) obj);
        }
    }

    /**
     * SDK的基础解析
     */
    private void parseJson(JSONObject obj) {
        // optInt yields 0 when the key is absent or not numeric, so such a response matches
        // neither branch and nothing happens.
        int result = obj.optInt("ResultInt");//获取返回码
        if (result == 9999) {//TOKEN失效,
            // The token is deleted before LoginActivity is started, so the login screen never sees
            // the expired token.
            api.delTokenDynamicUrl();//清除tokenId
            api.startActivitySerializable(getActivity(), LoginActivity.class, true);
        } else if (result == 8888) {//跳转绑定企业页面
            api.startActivitySerializable(getActivity(), BindCompanyActivity.class, true);
        }
    }
}
