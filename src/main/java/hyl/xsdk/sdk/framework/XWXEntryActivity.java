/*
 * Base WeChat callback activity. initView runs the subclass initialize and then passes the
 * launching intent to the WeChat SDK, which calls back onReq or onResp on this activity. Share
 * responses with error code 0 go to notifyShareSucceed, and all others go to notifyShareFailed
 * with the SDK's code and text.
 */
package hyl.xsdk.sdk.framework;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XWXEntryActivity extends XActivity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信成功状态码为0，其他为失败.
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        L.sdk("微信分享onPayFinish, errCode =" + baseResp.errCode);
        // Only share responses (type 2) are handled; every other type is ignored.
        if (baseResp.getType() == 2) {
            if (baseResp.errCode==0) {
                notifyShareSucceed();
            }else{
                notifyShareFailed(baseResp.errCode,baseResp.errStr);
            }
        }
    }
    public abstract void notifyShareSucceed();
    public abstract void notifyShareFailed(int errCode,String errStr);
    @Override
    public void initView() {
        initialize();
        // handleIntent comes after initialize, so subclass setup is done before any callback
        // arrives.
        XWeiXinUtils.handleIntent(this, this);
    }

    public abstract void initialize();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleIntent and any later getIntent calls see
        // the new one.
        setIntent(intent);
        XWeiXinUtils.handleIntent(this, this);
    }
}
