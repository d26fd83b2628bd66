/*
 * Base activity that receives WeChat pay results. It hands its intent to XWeiXinUtils.handleIntent
 * on creation and on every new intent. For type 5 responses, errCode 0 goes to notifyPaySucceed
 * and any other code goes to notifyPayfailed with the code and message; other types are ignored.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XWXPayEntryActivity extends XActivity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        L.sdk("微信支付onPayFinish, errCode =" + resp.errCode);
        // 5 is the WeChat pay response type
        if (resp.getType() == 5) {
            // 0 is the success code, the same value as BaseResp.ErrCode.ERR_OK.
            if (resp.errCode == 0) {
                notifyPaySucceed();
            } else{
                notifyPayfailed(resp.errCode,resp.errStr);
            }
        }
    }

    @Override
    public void initView() {
        initialize();
        XWeiXinUtils.handleIntent(this, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Same ordering as creation: the new intent is stored first, then the activity is handed
        // to handleIntent.
        XWeiXinUtils.handleIntent(this, this);
    }

    public abstract void initialize();

    public abstract void notifyPaySucceed();

    public abstract void notifyPayfailed(int errorCode,String msg);
}
